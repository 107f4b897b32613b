// Stand-in for the ADF Business Components runtime (not the real library): written from this project's callers.
package oracle.jbo.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.JboException;
import oracle.jbo.Key;

import org.w3c.dom.Element;

/**
 * An entity definition: its table, its class and its attributes, read from its XML
 * ("Entity" with DBObjectName, RowClass, and "Attribute" elements with Name, Type, ColumnName,
 * PrimaryKey).
 */
public class EntityDefImpl {
    private static final Map<String, EntityDefImpl> definitions = new HashMap<>();

    final String name;
    final String table;
    final Class<?> entityClass;
    final List<AttributeDefImpl> attrs;

    private EntityDefImpl(String name) {
        Element e = AttributeDefImpl.definition(name);
        this.name = name;
        this.table = e.getAttribute("DBObjectName");
        try {
            this.entityClass = e.hasAttribute("RowClass") ? Class.forName(e.getAttribute("RowClass")) : EntityImpl.class;
        } catch (ClassNotFoundException ex) {
            throw new JboException(ex);
        }
        this.attrs = AttributeDefImpl.attributes(e, null);
    }

    public static synchronized EntityDefImpl findDefObject(String name) {
        return definitions.computeIfAbsent(name, EntityDefImpl::new);
    }

    AttributeDefImpl attr(String attribute) {
        return AttributeDefImpl.find(attrs, attribute, name);
    }

    Object[] keyValues(Object[] values) {
        return attrs.stream().filter(a -> a.key).map(a -> values[a.index]).toArray();
    }

    Key key(Object[] values) {
        return new Key(keyValues(values));
    }

    /**
     * A new instance of the entity's class in the transaction, with no values yet.
     */
    EntityImpl newInstance(DBTransaction transaction) {
        try {
            EntityImpl entity = (EntityImpl) entityClass.getDeclaredConstructor().newInstance();
            entity.init(this, transaction);
            return entity;
        } catch (ReflectiveOperationException ex) {
            throw new JboException(ex);
        }
    }
}
