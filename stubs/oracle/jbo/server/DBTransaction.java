// Stand-in for the ADF Business Components runtime (not the real library): written from this project's callers.
package oracle.jbo.server;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jbo.JboException;
import oracle.jbo.Key;

/**
 * The module's transaction on its JDBC connection: one entity instance per key, the new and
 * changed ones to post at commit.
 */
public class DBTransaction {
    private static final Pattern BLOCK = Pattern.compile("(?is)\\s*begin\\s*\\?\\s*:=\\s*(.*?)\\s*;\\s*end\\s*;\\s*");

    final Connection connection;
    private final Map<String, Map<Key, EntityImpl>> entities = new HashMap<>();
    private final Set<EntityImpl> changed = new LinkedHashSet<>();

    DBTransaction(Connection connection) {
        this.connection = connection;
        try {
            connection.setAutoCommit(false);
        } catch (SQLException ex) {
            throw new JboException(ex);
        }
    }

    /**
     * Prepares a statement; the Oracle block "begin ? := F(?,..);end;" runs as the JDBC call
     * "{? = call F(?,..)}"; the values it is given are passed on as JDBC values.
     */
    public CallableStatement createCallableStatement(String statement, int noRowsPrefetch) {
        Matcher m = BLOCK.matcher(statement);
        try {
            CallableStatement call = connection.prepareCall(m.matches() ? "{? = call " + m.group(1) + "}" : statement);
            return (CallableStatement) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { CallableStatement.class }, (proxy, method, args) -> {
                    if (method.getName().equals("setObject") && args.length == 2) {
                        args[1] = jdbc(args[1]);
                    }
                    try {
                        return method.invoke(call, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                });
        } catch (SQLException ex) {
            throw new JboException(ex);
        }
    }

    /**
     * A statement on the connection with the values bound in order.
     */
    PreparedStatement prepare(String sql, List<Object> args) throws SQLException {
        PreparedStatement st = connection.prepareStatement(sql);
        for (int i = 0; i < args.size(); i++) {
            st.setObject(i + 1, jdbc(args.get(i)));
        }
        return st;
    }

    /**
     * A value as JDBC takes it: a domain Number as a plain BigDecimal.
     */
    private static Object jdbc(Object value) {
        return value instanceof oracle.jbo.domain.Number ? new BigDecimal(value.toString()) : value;
    }

    /**
     * Posts every new and changed entity through its doDML, then commits the connection. A post
     * that fails undoes the others and leaves them to post again.
     */
    public void commit() {
        List<EntityImpl> posting = new ArrayList<>(changed);
        try {
            Savepoint before = connection.setSavepoint();
            try {
                for (EntityImpl e : posting) {
                    e.doDML(e.isNew() ? EntityImpl.DML_INSERT : EntityImpl.DML_UPDATE, new TransactionEvent());
                }
            } catch (RuntimeException ex) {
                connection.rollback(before);
                throw ex;
            }
            connection.commit();
        } catch (SQLException ex) {
            throw new JboException(ex);
        }
        for (EntityImpl e : posting) {
            e.posted();
            known(e.def).put(e.def.key(e.values), e);
        }
        changed.clear();
    }

    void changed(EntityImpl entity) {
        changed.add(entity);
    }

    /**
     * The instance already in the transaction for these fetched values, else a new one with them.
     */
    EntityImpl entity(EntityDefImpl def, Object[] values) {
        return known(def).computeIfAbsent(def.key(values), k -> {
            EntityImpl e = def.newInstance(this);
            e.fetched(values);
            return e;
        });
    }

    private Map<Key, EntityImpl> known(EntityDefImpl def) {
        return entities.computeIfAbsent(def.name, n -> new HashMap<>());
    }
}
