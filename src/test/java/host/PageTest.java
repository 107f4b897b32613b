package host;

import dranotro.model.module.common.DranoTroAM;

import java.nio.file.Path;
import java.sql.ResultSet;
import java.sql.Statement;

import oracle.jbo.Row;

import org.junit.Before;

/**
 * A session started as host.Tester starts it, on the test data, with the org's pageFlowScope set.
 */
public abstract class PageTest {
    protected Tester tester;
    protected DranoTroAM am;

    @Before
    public void start() throws Exception {
        tester = new Tester(Path.of(PageTest.class.getResource("/test-data.sql").toURI()).toString());
        am = tester.client;
        page("scope GLBL_APP_CLD_ID C1", "scope GLBL_APP_SERV_LOC 1", "scope GLBL_HO_ORG_ID HO1",
             "scope GLBL_APP_USR_ORG ORG1", "scope GLBL_APP_USR 1");
        am.setBindVarOnPageLoad();
    }

    protected void page(String... commands) throws Exception {
        for (String command : commands) {
            tester.execute(command);
        }
    }

    /** Sets the selection on Dummy1 as its input fields would. */
    protected void select(int criterion, String value, String from, String to) throws Exception {
        page("set Dummy1 Critaria " + criterion, "set Dummy1 CritariaValueId " + value, "set Dummy1 Fromdt " + from,
             "set Dummy1 ToDt " + to);
    }

    protected Row current(String view) {
        return tester.am.findViewObject(view).getCurrentRow();
    }

    protected Object attr(String view, String attribute) {
        return current(view).getAttribute(attribute);
    }

    /** The view's rows' values of one attribute, joined by spaces. */
    protected String column(String view, String attribute) {
        StringBuilder out = new StringBuilder();
        for (Row row : tester.am.findViewObject(view).getAllRowsInRange()) {
            out.append(out.length() > 0 ? " " : "").append(row.getAttribute(attribute));
        }
        return out.toString();
    }

    /** The first column of the first row of a query on the database, as text. */
    protected String query(String sql) throws Exception {
        try (Statement st = tester.connection.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            return rs.next() ? String.valueOf(rs.getObject(1)) : "none";
        }
    }
}
