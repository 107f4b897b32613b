// Stand-in for the ADF Business Components runtime (not the real library): written from this project's callers.
package oracle.jbo.server;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import oracle.jbo.AttributeList;
import oracle.jbo.JboException;

/**
 * One row of an entity's table in the transaction. It is new until posted, unmodified as fetched,
 * and modified once an attribute is set; commit posts new and modified ones through doDML.
 */
public class EntityImpl {
    public static final int DML_INSERT = 1;
    public static final int DML_UPDATE = 2;

    private static final int INITIALIZED = 0, NEW = 1, UNMODIFIED = 2, MODIFIED = 3;

    EntityDefImpl def;
    private DBTransaction transaction;
    Object[] values;
    /** The key values as fetched or last posted, which an update finds the row by. */
    private Object[] postedKey;
    private int state = INITIALIZED;

    void init(EntityDefImpl def, DBTransaction transaction) {
        this.def = def;
        this.transaction = transaction;
        this.values = new Object[def.attrs.size()];
    }

    /**
     * Takes the values of a row just fetched.
     */
    void fetched(Object[] fetchedValues) {
        values = fetchedValues;
        posted();
    }

    void posted() {
        state = UNMODIFIED;
        postedKey = def.keyValues(values);
    }

    boolean isNew() {
        return state == NEW;
    }

    protected Object getAttributeInternal(int index) {
        return values[index];
    }

    protected void setAttributeInternal(int index, Object value) {
        if (state == UNMODIFIED) {
            lock();
            state = MODIFIED;
            transaction.changed(this);
        }
        values[index] = value;
    }

    /**
     * Makes this a new row of the transaction, to be inserted at commit.
     */
    protected void create(AttributeList attributeList) {
        state = NEW;
        transaction.changed(this);
    }

    /**
     * Locks the row in the database before its first change.
     */
    public void lock() {
        execute("SELECT 1 FROM " + def.table + " WHERE " + keyColumns() + " FOR UPDATE", Arrays.asList(postedKey));
    }

    /**
     * Inserts the row, or updates it by its key as fetched.
     */
    protected void doDML(int operation, TransactionEvent e) {
        List<Object> args = new ArrayList<>(Arrays.asList(values));
        if (operation == DML_INSERT) {
            execute("INSERT INTO " + def.table + " (" +
                    def.attrs.stream().map(a -> a.column).collect(Collectors.joining(", ")) + ") VALUES (" +
                    def.attrs.stream().map(a -> "?").collect(Collectors.joining(", ")) + ")", args);
        } else if (operation == DML_UPDATE) {
            args.addAll(Arrays.asList(postedKey));
            execute("UPDATE " + def.table + " SET " +
                    def.attrs.stream().map(a -> a.column + " = ?").collect(Collectors.joining(", ")) +
                    " WHERE " + keyColumns(), args);
        }
    }

    public DBTransaction getDBTransaction() {
        return transaction;
    }

    private String keyColumns() {
        return def.attrs.stream().filter(a -> a.key).map(a -> a.column + " = ?").collect(Collectors.joining(" AND "));
    }

    private void execute(String sql, List<Object> args) {
        try (PreparedStatement st = transaction.prepare(sql, args)) {
            st.execute();
        } catch (SQLException ex) {
            throw new JboException(ex);
        }
    }
}
