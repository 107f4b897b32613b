// Stand-in for the ADF Business Components runtime (not the real library): written from this project's callers.
package oracle.jbo.server;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.RowSet;

/**
 * A view instance: its definition's query run with its named binds, the rows fetched and its
 * current row. A view never executed runs its query at the first access to its rows.
 */
public class ViewObjectImpl implements RowSet {
    private static final Pattern BIND = Pattern.compile("(?<![\\w:]):([A-Za-z]\\w*)");

    final ApplicationModuleImpl am;
    final ViewDefImpl def;
    private final Map<String, Object> binds = new HashMap<>();
    private final Map<String, ViewObjectImpl> accessors = new HashMap<>();
    private List<ViewRowImpl> rows = new ArrayList<>();
    private int current = -1;
    private boolean executed;

    ViewObjectImpl(ApplicationModuleImpl am, ViewDefImpl def) {
        this.am = am;
        this.def = def;
    }

    public void setNamedWhereClauseParam(String name, Object value) {
        binds.put(name, value);
    }

    /**
     * Runs the query with its binds (one never set is null) and makes the first row current. New
     * entity rows not yet posted stay, at the top.
     */
    public void executeQuery() {
        List<ViewRowImpl> fetched = new ArrayList<>();
        for (ViewRowImpl row : rows) {
            if (row.entity != null && row.entity.isNew()) {
                fetched.add(row);
            }
        }
        List<Object> args = new ArrayList<>();
        Matcher m = BIND.matcher(def.query);
        StringBuilder sql = new StringBuilder();
        while (m.find()) {
            args.add(binds.get(m.group(1)));
            m.appendReplacement(sql, "?");
        }
        m.appendTail(sql);
        try (PreparedStatement st = am.getDBTransaction().prepare(sql.toString(), args)) {
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                fetched.add(fetch(rs));
            }
        } catch (SQLException ex) {
            throw new JboException(ex);
        }
        rows = fetched;
        current = rows.isEmpty() ? -1 : 0;
        executed = true;
    }

    private ViewRowImpl fetch(ResultSet rs) throws SQLException {
        ViewRowImpl row = newRow();
        if (def.entity != null) {
            Object[] values = new Object[def.entity.attrs.size()];
            for (AttributeDefImpl a : def.entity.attrs) {
                values[a.index] = AttributeDefImpl.convert(rs.getObject(a.column), a.type);
            }
            row.entity = am.getDBTransaction().entity(def.entity, values);
        }
        for (AttributeDefImpl a : def.attrs) {
            if (a.entityAttr == null && a.column != null) {
                row.values[a.index] = AttributeDefImpl.convert(rs.getObject(a.column), a.type);
            }
        }
        return row;
    }

    private ViewRowImpl newRow() {
        try {
            ViewRowImpl row = (ViewRowImpl) def.rowClass.getDeclaredConstructor().newInstance();
            row.view = this;
            row.values = new Object[def.attrs.size()];
            return row;
        } catch (ReflectiveOperationException ex) {
            throw new JboException(ex);
        }
    }

    /**
     * A new row; in an entity-based view a new instance of the entity's class, created through its
     * create.
     */
    public Row createRow() {
        ViewRowImpl row = newRow();
        if (def.entity != null) {
            row.entity = def.entity.newInstance(am.getDBTransaction());
            row.entity.create(null);
        }
        return row;
    }

    /**
     * Adds a row at the top of the row set; the current row stays current.
     */
    public void insertRow(Row row) {
        rows.add(0, (ViewRowImpl) row);
        current = current < 0 ? -1 : current + 1;
        executed = true;
    }

    public Row getCurrentRow() {
        ensureExecuted();
        return current < 0 ? null : rows.get(current);
    }

    public void setCurrentRow(Row row) {
        current = rows.indexOf(row);
    }

    public Row[] getFilteredRows(String attribute, Object value) {
        Object typed = AttributeDefImpl.convert(value, def.attr(attribute).type);
        return filter(row -> Objects.equals(row.getAttribute(attribute), typed));
    }

    public Row[] getFilteredRows(RowQualifier qualifier) {
        return filter(qualifier::matches);
    }

    private Row[] filter(Predicate<Row> test) {
        ensureExecuted();
        return rows.stream().filter(test).toArray(Row[]::new);
    }

    public long getEstimatedRowCount() {
        ensureExecuted();
        return rows.size();
    }

    public Row[] getAllRowsInRange() {
        return filter(row -> true);
    }

    /**
     * The names of the attributes that hold values, view accessors left out.
     */
    public String[] getAttributeNames() {
        return def.attrs.stream().filter(a -> a.accessor == null).map(a -> a.name).toArray(String[]::new);
    }

    public String getDefFullName() {
        return def.name;
    }

    /**
     * The executed rows of the view that an accessor attribute names; an accessor with binds runs
     * with the values of the row's attributes.
     */
    ViewObjectImpl accessor(AttributeDefImpl a, ViewRowImpl row) {
        ViewObjectImpl rowSet = accessors.computeIfAbsent(a.name, n -> new ViewObjectImpl(am, ViewDefImpl.find(a.accessor)));
        if (a.binds.isEmpty()) {
            rowSet.ensureExecuted();
        } else {
            a.binds.forEach((variable, attribute) -> rowSet.setNamedWhereClauseParam(variable, row.getAttribute(attribute)));
            rowSet.executeQuery();
        }
        return rowSet;
    }

    private void ensureExecuted() {
        if (!executed) {
            executeQuery();
        }
    }
}
