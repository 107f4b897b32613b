// Stand-in for the ADF Business Components runtime (not the real library): written from this project's callers.
package oracle.jbo;

/**
 * Names and values that a new row starts with; the runtime here hands none over.
 */
public interface AttributeList {
}
