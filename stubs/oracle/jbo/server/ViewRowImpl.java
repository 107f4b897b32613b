// Stand-in for the ADF Business Components runtime (not the real library): written from this project's callers.
package oracle.jbo.server;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.Row;

/**
 * A row of a view. Its own attributes live here, those of an entity-based view in its entity.
 * getAttribute and setAttribute go through the row's (or else the entity's) own accessor where
 * its class declares one, so that computed getters run.
 */
public class ViewRowImpl implements Row {
    ViewObjectImpl view;
    Object[] values;
    EntityImpl entity;

    public Object getAttribute(String name) {
        AttributeDefImpl a = view.def.attr(name);
        Method m = accessor(this, "get" + name, 0);
        if (m != null) {
            return invoke(m, this);
        }
        if (a.entityAttr != null && (m = accessor(entity, "get" + name, 0)) != null) {
            return invoke(m, entity);
        }
        return getAttributeInternal(a.index);
    }

    public void setAttribute(String name, Object value) {
        AttributeDefImpl a = view.def.attr(name);
        Object typed = AttributeDefImpl.convert(value, a.type);
        Method m = accessor(this, "set" + name, 1);
        if (m != null) {
            invoke(m, this, typed);
        } else if (a.entityAttr != null && (m = accessor(entity, "set" + name, 1)) != null) {
            invoke(m, entity, typed);
        } else {
            setAttributeInternal(a.index, typed);
        }
    }

    /**
     * An accessor gives the executed rows of its view; an entity attribute comes from the entity.
     */
    protected Object getAttributeInternal(int index) {
        AttributeDefImpl a = view.def.attrs.get(index);
        if (a.accessor != null) {
            return view.accessor(a, this);
        }
        return a.entityAttr != null ? entity.getAttributeInternal(a.entityAttr.index) : values[index];
    }

    protected void setAttributeInternal(int index, Object value) {
        AttributeDefImpl a = view.def.attrs.get(index);
        if (a.entityAttr != null) {
            entity.setAttributeInternal(a.entityAttr.index, value);
        } else {
            values[index] = value;
        }
    }

    public ApplicationModule getApplicationModule() {
        return view.am;
    }

    /**
     * The entity behind the row; a view here has one entity usage, at index 0.
     */
    protected EntityImpl getEntity(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("no entity usage " + index);
        }
        return entity;
    }

    /**
     * The public method of that name and parameter count that the object's own class declares, not
     * one of the runtime's.
     */
    private static Method accessor(Object target, String name, int parameters) {
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == parameters &&
                !m.getDeclaringClass().getName().startsWith("oracle.jbo.") && m.getDeclaringClass() != Object.class) {
                return m;
            }
        }
        return null;
    }

    private static Object invoke(Method m, Object target, Object... args) {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause();
            }
            throw new JboException(ex);
        } catch (IllegalAccessException ex) {
            throw new JboException(ex);
        }
    }
}
