// Stand-in for the ADF Business Components runtime (not the real library): written from this project's callers.
package oracle.jbo;

/**
 * The rows of a view.
 */
public interface RowSet {
    /**
     * The rows already in the set whose attribute equals the value.
     */
    Row[] getFilteredRows(String attribute, Object value);
}
