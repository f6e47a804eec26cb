/*
 * Builds exponent and logarithm tables for a binary finite field of the given size, then
 * multiplies and inverts by table lookup. Polynomials over the field (GenericGFPoly) share its
 * zero and one and call its multiply and logTable.
 */
package galois;

public final class GaloisField {

    public static final GaloisField FIELD_4096 = new GaloisField(0x1069, 4096, 1);
    public static final GaloisField FIELD_1024 = new GaloisField(0x409 , 1024, 1);
    public static final GaloisField FIELD_64 = new GaloisField(0x43,   64,   1);
    public static final GaloisField FIELD_16 = new GaloisField(0x13,   16,   1);

    public static final GaloisField FIELD_256_AES = new GaloisField(0x11D, 256, 0);
    public static final GaloisField FIELD_256_QR = new GaloisField(0x12D, 256, 1);

    public static final GaloisField DEFAULT_FIELD = FIELD_256_QR;
    public static final GaloisField SMALL_FIELD = FIELD_64;

    public final int primitive;
    public final int size;
    public final int generatorBase;

    public final int[] expTable;
    public final int[] logTable;

    public final GenericGFPoly zero;
    public final GenericGFPoly one;

    public GaloisField(final int primitive, final int size, final int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];

        // Each step multiplies by x; once the value reaches size it is reduced by XOR with
        // primitive and masked. In FIELD_16 (0x13) the values run 1, 2, 4, 8, then 16 becomes (16
        // ^ 0x13) & 15 = 3.
        int x = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }

        // Stops one short of size, so each value keeps its first exponent; callers must guard 0
        // before reading logTable, as multiply and inverse do.
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zero = new GenericGFPoly(this, new int[]{0});
        this.one = new GenericGFPoly(this, new int[]{1});
    }

    public GenericGFPoly buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return zero;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GenericGFPoly(this, coefficients);
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // Uses exp(size - 1 - log a); in FIELD_16, inverse(2) = expTable[14] = 9, and multiply(2,
        // 9) gives expTable[15 % 15] = 1.
        return expTable[size - logTable[a] - 1];
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Adds logs modulo size - 1; in FIELD_16, multiply(2, 8) gives expTable[(1 + 3) % 15] = 3.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    @Override
    public String toString() {
        return "GF(0x"
                + Integer.toHexString(primitive)
                + ',' + size + ')';
    }

}
