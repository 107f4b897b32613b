// Stand-in for the ADF Business Components runtime (not the real library): written from this project's callers.
package oracle.jbo.client.remote;

import java.lang.reflect.InvocationTargetException;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;

/**
 * The client side of an application module: each call goes by method name and parameter type
 * names to the server-side module the proxy is bound to.
 */
public class ApplicationModuleImpl implements ApplicationModule {
    private ApplicationModule server;

    public void bind(ApplicationModule server) {
        this.server = server;
    }

    /**
     * Calls the method of that name and those parameter types (null arrays: none) on the server
     * module that the proxy is bound to, returns its result and rethrows what it throws.
     */
    protected Object riInvokeExportedMethod(Object proxy, String method, String[] types, Object[] args) {
        Object target = ((ApplicationModuleImpl) proxy).server;
        try {
            Class<?>[] parameters = new Class<?>[types == null ? 0 : types.length];
            for (int i = 0; i < parameters.length; i++) {
                parameters[i] = Class.forName(types[i]);
            }
            return target.getClass().getMethod(method, parameters).invoke(target, args == null ? new Object[0] : args);
        } catch (InvocationTargetException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause();
            }
            throw new JboException((Exception) ex.getCause());
        } catch (ReflectiveOperationException ex) {
            throw new JboException(ex);
        }
    }
}
