// Stand-in for the ADF Business Components runtime (not the real library): written from this project's callers.
package oracle.jbo.server;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jbo.JboException;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Timestamp;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * One attribute of an entity or view definition, as the definition's XML gives it, and the
 * conversion of values to its declared type.
 */
public class AttributeDefImpl {
    final String name;
    final int index;
    final Class<?> type;
    /** The column it is read from and written to; null for a transient attribute or an accessor. */
    final String column;
    final boolean key;
    /** For a view accessor: the definition of the view whose rows it gives. */
    final String accessor;
    /** For a view accessor: its target's binds ("Bind" elements, Variable and Attribute) and the row attributes they take. */
    final Map<String, String> binds = new LinkedHashMap<>();
    /** For an attribute of an entity-based view: the entity attribute behind it. */
    final AttributeDefImpl entityAttr;

    private AttributeDefImpl(Element e, int index, EntityDefImpl entity) {
        this.name = e.getAttribute("Name");
        this.index = index;
        this.accessor = e.getTagName().equals("ViewAccessor") ? e.getAttribute("ViewObjectName") : null;
        // In an entity-based view an attribute without a Type is the entity attribute of that name.
        this.entityAttr = entity != null && accessor == null && !e.hasAttribute("Type") ?
                          entity.attr(name) : null;
        try {
            this.type = entityAttr != null ? entityAttr.type :
                        Class.forName(accessor != null ? "oracle.jbo.RowSet" : e.getAttribute("Type"));
        } catch (ClassNotFoundException ex) {
            throw new JboException(ex);
        }
        this.column = entityAttr != null ? entityAttr.column :
                      e.hasAttribute("ColumnName") ? e.getAttribute("ColumnName") : null;
        this.key = "true".equals(e.getAttribute("PrimaryKey"));
        NodeList bindings = e.getElementsByTagName("Bind");
        for (int i = 0; i < bindings.getLength(); i++) {
            Element bind = (Element) bindings.item(i);
            binds.put(bind.getAttribute("Variable"), bind.getAttribute("Attribute"));
        }
    }

    /**
     * Reads the XML of a definition, "a.b.Name" from the resource a/b/Name.xml.
     */
    static Element definition(String name) {
        String path = name.replace('.', '/') + ".xml";
        try (InputStream in = AttributeDefImpl.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalArgumentException("no definition " + path);
            }
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        } catch (Exception ex) {
            throw new JboException(ex);
        }
    }

    /**
     * The attributes and accessors of a definition, indexed in the order they stand.
     */
    static List<AttributeDefImpl> attributes(Element definition, EntityDefImpl entity) {
        List<AttributeDefImpl> attrs = new ArrayList<>();
        for (Node n = definition.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && ((Element) n).getTagName().matches("Attribute|ViewAttribute|ViewAccessor")) {
                attrs.add(new AttributeDefImpl((Element) n, attrs.size(), entity));
            }
        }
        return attrs;
    }

    static AttributeDefImpl find(List<AttributeDefImpl> attrs, String name, String owner) {
        for (AttributeDefImpl a : attrs) {
            if (a.name.equals(name)) {
                return a;
            }
        }
        throw new JboException(new IllegalArgumentException(owner + " has no attribute " + name));
    }

    /**
     * Converts a value to a declared type: text to numbers and timestamps ("2026-12-01" or
     * "2026-12-01 09:00:00"), dates to Timestamp, numbers to the declared kind of number.
     */
    public static Object convert(Object value, Class<?> type) {
        if (value == null || type.isInstance(value)) {
            return value;
        }
        String text = value.toString().trim();
        if (type == String.class) {
            return value.toString();
        } else if (type == Integer.class) {
            return value instanceof java.lang.Number ? ((java.lang.Number) value).intValue() : Integer.valueOf(text);
        } else if (type == Long.class) {
            return value instanceof java.lang.Number ? ((java.lang.Number) value).longValue() : Long.valueOf(text);
        } else if (type == BigDecimal.class) {
            return new BigDecimal(text);
        } else if (type == Number.class) {
            try {
                return new Number(new BigDecimal(text));
            } catch (SQLException ex) {
                throw new JboException(ex);
            }
        } else if (type == Timestamp.class || type == java.util.Date.class) {
            if (value instanceof java.util.Date) {
                return new Timestamp(((java.util.Date) value).getTime());
            }
            return new Timestamp(text.length() == 10 ? text + " 00:00:00" : text);
        }
        throw new JboException(new IllegalArgumentException("cannot make a " + type.getName() + " of " + text));
    }
}
