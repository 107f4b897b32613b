// Stand-in for the ADF Business Components runtime (not the real library): written from this project's callers.
package oracle.jbo.server;

/**
 * The post that an entity's doDML belongs to; the project's code reads nothing of it.
 */
public class TransactionEvent {
}
