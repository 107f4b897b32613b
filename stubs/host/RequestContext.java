// Stand-in for the pages' request (not a JSF implementation): the FacesContext that the task flow
// would make current, with the pageFlowScope values it sets.
package host;

import java.util.HashMap;
import java.util.Map;

import javax.el.ELContext;
import javax.el.ELManager;
import javax.el.ExpressionFactory;
import javax.faces.application.Application;
import javax.faces.application.ApplicationWrapper;
import javax.faces.context.FacesContextWrapper;

/**
 * Made current on creation: its Application gives EL's ExpressionFactory, and its ELContext
 * defines the bean pageFlowScope as a map, so an unset key gives null.
 */
public class RequestContext extends FacesContextWrapper {
    public final Map<String, Object> pageFlowScope = new HashMap<>();
    private final ELManager el = new ELManager();
    private final Application application = new ApplicationWrapper() {
        @Override
        public ExpressionFactory getExpressionFactory() {
            return ELManager.getExpressionFactory();
        }
    };

    public RequestContext() {
        el.defineBean("pageFlowScope", pageFlowScope);
        setCurrentInstance(this);
    }

    @Override
    public ELContext getELContext() {
        return el.getELContext();
    }

    @Override
    public Application getApplication() {
        return application;
    }
}
