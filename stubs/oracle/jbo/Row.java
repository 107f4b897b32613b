// Stand-in for the ADF Business Components runtime (not the real library): written from this project's callers.
package oracle.jbo;

/**
 * One row of a view, read and written by attribute name.
 */
public interface Row {
    Object getAttribute(String name);

    void setAttribute(String name, Object value);
}
