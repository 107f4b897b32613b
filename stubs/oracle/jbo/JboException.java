// Stand-in for the ADF Business Components runtime (not the real library): written from this project's callers.
package oracle.jbo;

/**
 * The runtime's unchecked exception.
 */
public class JboException extends RuntimeException {
    public JboException(Exception cause) {
        super(cause.getMessage(), cause);
    }
}
