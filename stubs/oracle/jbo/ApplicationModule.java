// Stand-in for the ADF Business Components runtime (not the real library): written from this project's callers.
package oracle.jbo;

/**
 * An application module as its clients see it: the server-side module and its client proxy both
 * are one.
 */
public interface ApplicationModule {
}
