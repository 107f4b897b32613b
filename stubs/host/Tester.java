// The start (the host's part, not the pages): an in-memory H2 database in Oracle mode, the
// request context, and DranoTroAMImpl created from its definition, driven by commands as the
// pages would act.
package host;

import dranotro.model.module.DranoTroAMImpl;
import dranotro.model.module.common.DranoTroAM;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jbo.Row;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.ViewObjectImpl;

import org.h2.tools.RunScript;

/**
 * Commands, one a line (a value in double quotes may hold spaces; null is null):
 * <pre>
 * scope NAME VALUE        set pageFlowScope.NAME
 * set VIEW ATTR VALUE     set an attribute of VIEW's current row
 * create VIEW             a new row, inserted and made current
 * row VIEW N              make row N (from 1) current
 * call METHOD ARG...      call a DranoTroAM method through DranoTroAMClient, print what it returns
 * show VIEW               list VIEW's rows, * on the current one
 * commit                  commit the transaction
 * </pre>
 * Arguments: data files to load after the schema (default: the demo data).
 */
public class Tester {
    private static final Pattern WORD = Pattern.compile("\"([^\"]*)\"|(\\S+)");

    public final Connection connection = DriverManager.getConnection("jdbc:h2:mem:;MODE=Oracle");
    public final RequestContext request = new RequestContext();
    public final DranoTroAMImpl am;
    public final DranoTroAM client;

    public Tester(String... dataFiles) throws Exception {
        for (String script : new String[] { "dranotro/model/schema.sql", "host/functions.sql" }) {
            run(connection, new InputStreamReader(Tester.class.getClassLoader().getResourceAsStream(script),
                                                  StandardCharsets.UTF_8));
        }
        if (dataFiles.length == 0) {
            run(connection, new InputStreamReader(Tester.class.getResourceAsStream("demo.sql"), StandardCharsets.UTF_8));
        }
        for (String file : dataFiles) {
            run(connection, Files.newBufferedReader(Path.of(file)));
        }
        am = (DranoTroAMImpl) ApplicationModuleImpl.createRootApplicationModule("dranotro.model.module.DranoTroAM",
                                                                                connection);
        client = (DranoTroAM) am.createClientProxy();
    }

    private static void run(Connection connection, Reader script) throws Exception {
        try (Reader in = script) {
            RunScript.execute(connection, in);
        }
    }

    public static void main(String[] args) throws Exception {
        Tester tester = new Tester(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank() || line.trim().startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            try {
                tester.execute(line);
            } catch (Exception ex) {
                Throwable cause = ex instanceof InvocationTargetException ? ex.getCause() : ex;
                System.out.println("error: " + cause);
            }
        }
    }

    /**
     * Runs one command line.
     */
    public void execute(String line) throws Exception {
        List<String> w = new ArrayList<>();
        Matcher m = WORD.matcher(line);
        while (m.find()) {
            w.add(m.group(1) != null ? m.group(1) : m.group(2).equals("null") ? null : m.group(2));
        }
        switch (w.get(0)) {
        case "scope" -> request.pageFlowScope.put(w.get(1), w.get(2));
        case "set" -> currentRow(w.get(1)).setAttribute(w.get(2), w.get(3));
        case "create" -> {
            Row row = view(w.get(1)).createRow();
            view(w.get(1)).insertRow(row);
            view(w.get(1)).setCurrentRow(row);
        }
        case "row" -> view(w.get(1)).setCurrentRow(view(w.get(1)).getAllRowsInRange()[Integer.parseInt(w.get(2)) - 1]);
        case "call" -> {
            Method method = method(w.get(1), w.size() - 2);
            Object[] args = new Object[w.size() - 2];
            for (int i = 0; i < args.length; i++) {
                Class<?> type = method.getParameterTypes()[i];
                args[i] = type == Row.class ? currentRow(w.get(i + 2)) : AttributeDefImpl.convert(w.get(i + 2), type);
            }
            Object result = method.invoke(client, args);
            if (method.getReturnType() != void.class) {
                System.out.println(w.get(1) + " = " + result);
            }
        }
        case "show" -> show(view(w.get(1)));
        case "commit" -> am.getDBTransaction().commit();
        default -> throw new IllegalArgumentException("no command " + w.get(0));
        }
    }

    private ViewObjectImpl view(String name) {
        ViewObjectImpl view = am.findViewObject(name);
        if (view == null) {
            throw new IllegalArgumentException("no view " + name);
        }
        return view;
    }

    private Row currentRow(String name) {
        Row row = view(name).getCurrentRow();
        if (row == null) {
            throw new IllegalStateException(name + " has no current row");
        }
        return row;
    }

    private static Method method(String name, int parameters) {
        for (Method m : DranoTroAM.class.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == parameters) {
                return m;
            }
        }
        throw new IllegalArgumentException("no method " + name + " of " + parameters + " parameters");
    }

    /**
     * Lists the rows under the attribute names, or the bundle's labels where it has them.
     */
    private void show(ViewObjectImpl view) {
        ResourceBundle labels = ResourceBundle.getBundle("dranotro.view.bundle.Resource");
        String def = view.getDefFullName();
        String[] names = view.getAttributeNames();
        Row current = view.getCurrentRow();
        StringBuilder out = new StringBuilder(labels.containsKey(def + "_LABEL") ? labels.getString(def + "_LABEL") + "\n" : "");
        out.append(" ");
        for (String name : names) {
            String key = def + "." + name + "_LABEL";
            out.append(" | ").append(labels.containsKey(key) ? labels.getString(key) : name);
        }
        for (Row row : view.getAllRowsInRange()) {
            out.append("\n").append(row == current ? "*" : " ");
            for (String name : names) {
                out.append(" | ").append(row.getAttribute(name));
            }
        }
        System.out.println(out);
    }
}
