/*
 * Represents a polynomial over one GaloisField, with coefficients stored from the highest degree
 * down and kept without leading zeros, so zero is only ever the one-element array {0}. Addition
 * and subtraction are the same XOR step because the fields are binary, and products go through the
 * field's multiply. Every operation returns either a new polynomial or a shared one (this, the
 * other operand or the field's zero) rather than changing an array.
 */
package galois;

public final class GenericGFPoly {
    public final GaloisField field;

    public final int[] coefficients;

    public GenericGFPoly(final GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        // Strips leading zeros: {0, 0, 5, 3} becomes {5, 3} and {0, 0} becomes {0}; otherwise the
        // caller's array itself is kept, not copied.
        int coefficientsLength = coefficients.length;
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }

    public GenericGFPoly addOrSubtract(final GenericGFPoly other) {
        // GaloisField does not override equals, so this is an identity test: two fields built with
        // the same parameters are still rejected.
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }

        int[] smallerCoefficients = this.coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;

        // Lower-degree terms line up at the end; e.g. {1, 2, 3} + {4, 5} copies 1, then 2^4 = 6
        // and 3^5 = 6, giving {1, 6, 6}; equal inputs cancel to zero via the constructor.
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = (smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i]);
        }

        return new GenericGFPoly(field, sumDiff);
    }

    public int evaluateAt(int a) {
        if (a == 0) {
            return getCoefficient(0);
        }
        int[] coefficients = this.coefficients;
        // At 1 every power is 1, so the value is the XOR of all coefficients.
        if (a == 1) {
            int result = 0;
            for (int coefficient : coefficients) {
                result ^= coefficient;
            }
            return result;
        }
        // Horner's rule from the highest coefficient; in FIELD_16, {1, 1} at 2 gives multiply(2,
        // 1) ^ 1 = 3.
        int result = coefficients[0];
        int size = coefficients.length;
        for (int i = 1; i < size; i++) {
            result = field.multiply(a, result) ^ coefficients[i];
        }
        return result;
    }

    public int getCoefficient(final int i) {
        // i counts up from the constant term; a negative i or one above the degree throws
        // ArrayIndexOutOfBoundsException.
        return coefficients[coefficients.length - 1 - i];
    }

    public int getDegree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        // Relies on the constructor's normalisation: only the zero polynomial has a zero leading
        // coefficient.
        return coefficients[0] == 0;
    }

    public GenericGFPoly scale(final int scalar) {
        if (scalar == 0) {
            return field.zero;
        }
        if (scalar == 1) {
            return this;
        }
        int size = coefficients.length;
        int[] product = new int[size];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new GenericGFPoly(field, product);
    }

    public GenericGFPoly multiply(final GenericGFPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (isZero() || other.isZero()) {
            return field.zero;
        }
        int[] aCoefficients = this.coefficients;
        int aLength = aCoefficients.length;
        int[] bCoefficients = other.coefficients;
        int bLength = bCoefficients.length;
        // Convolution: each pair of terms adds (XOR) its field product into degree i + j.
        int[] product = new int[aLength + bLength - 1];
        for (int i = 0; i < aLength; i++) {
            int aCoeff = aCoefficients[i];
            for (int j = 0; j < bLength; j++) {
                product[i + j] ^= field.multiply(aCoeff, bCoefficients[j]);
            }
        }
        return new GenericGFPoly(field, product);
    }

    public GenericGFPoly multiplyByMonomial(final int degree, final int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return field.zero;
        }
        int size = coefficients.length;
        // The extra degree slots at the end stay 0, which shifts every term up by degree.
        int[] product = new int[size + degree];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GenericGFPoly(field, product);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(getDegree() * 8);
        // Prints from the highest degree, writing a coefficient as a power of a and leaving out a
        // 1 except on the constant; in FIELD_16, {1, 2, 1} prints "x^2 + ax + 1".
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    int alphaPower = field.logTable[coefficient];
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }

}
