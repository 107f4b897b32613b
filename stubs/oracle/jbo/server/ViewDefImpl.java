// Stand-in for the ADF Business Components runtime (not the real library): written from this project's callers.
package oracle.jbo.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.JboException;

import org.w3c.dom.Element;

/**
 * A view definition, read from its XML: "ViewObject" with RowClass and EntityUsage, its
 * "SQLQuery" with named binds (:BindName), then "ViewAttribute" (Name, Type, ColumnName; no
 * ColumnName: transient; no Type in an entity-based view: the entity attribute of that name) and
 * "ViewAccessor" (Name, ViewObjectName) elements in attribute order.
 */
final class ViewDefImpl {
    private static final Map<String, ViewDefImpl> definitions = new HashMap<>();

    final String name;
    final String query;
    final Class<?> rowClass;
    final EntityDefImpl entity;
    final List<AttributeDefImpl> attrs;

    private ViewDefImpl(String name) {
        Element e = AttributeDefImpl.definition(name);
        this.name = name;
        this.query = e.getElementsByTagName("SQLQuery").item(0).getTextContent().trim();
        try {
            this.rowClass = e.hasAttribute("RowClass") ? Class.forName(e.getAttribute("RowClass")) : ViewRowImpl.class;
        } catch (ClassNotFoundException ex) {
            throw new JboException(ex);
        }
        this.entity = e.hasAttribute("EntityUsage") ? EntityDefImpl.findDefObject(e.getAttribute("EntityUsage")) : null;
        this.attrs = AttributeDefImpl.attributes(e, entity);
    }

    static synchronized ViewDefImpl find(String name) {
        return definitions.computeIfAbsent(name, ViewDefImpl::new);
    }

    AttributeDefImpl attr(String attribute) {
        return AttributeDefImpl.find(attrs, attribute, name);
    }
}
