// Stand-in for the ADF Business Components runtime (not the real library): written from this project's callers.
package oracle.jbo.server;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The server side of an application module: the view instances its definition declares and its
 * transaction. The definition's XML is "AppModule" with ComponentClass and ClientProxyName, and
 * "ViewUsage" elements (Name, ViewObjectName).
 */
public class ApplicationModuleImpl implements ApplicationModule {
    private final Map<String, ViewObjectImpl> views = new HashMap<>();
    private DBTransaction transaction;
    private String clientProxyName;

    /**
     * Creates the module of that definition ("dranotro.model.module.DranoTroAM") on a connection.
     */
    public static ApplicationModuleImpl createRootApplicationModule(String definition, Connection connection) {
        Element e = AttributeDefImpl.definition(definition);
        try {
            ApplicationModuleImpl am = (ApplicationModuleImpl) Class.forName(e.getAttribute("ComponentClass"))
                                                                   .getDeclaredConstructor().newInstance();
            am.transaction = new DBTransaction(connection);
            am.clientProxyName = e.getAttribute("ClientProxyName");
            NodeList usages = e.getElementsByTagName("ViewUsage");
            for (int i = 0; i < usages.getLength(); i++) {
                Element usage = (Element) usages.item(i);
                am.views.put(usage.getAttribute("Name"),
                             new ViewObjectImpl(am, ViewDefImpl.find(usage.getAttribute("ViewObjectName"))));
            }
            return am;
        } catch (ReflectiveOperationException ex) {
            throw new JboException(ex);
        }
    }

    /**
     * A new client proxy of the definition's class, bound to this module.
     */
    public ApplicationModule createClientProxy() {
        try {
            oracle.jbo.client.remote.ApplicationModuleImpl proxy =
                (oracle.jbo.client.remote.ApplicationModuleImpl) Class.forName(clientProxyName)
                                                                      .getDeclaredConstructor().newInstance();
            proxy.bind(this);
            return proxy;
        } catch (ReflectiveOperationException ex) {
            throw new JboException(ex);
        }
    }

    public ViewObjectImpl findViewObject(String name) {
        return views.get(name);
    }

    public DBTransaction getDBTransaction() {
        return transaction;
    }
}
