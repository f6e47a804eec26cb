/*
 * A checked exception that carries only a message, passed to Exception.
 */
package galois;

public final class GaloisFieldException extends Exception {

    public GaloisFieldException(String message) {
        super(message);
    }

}
