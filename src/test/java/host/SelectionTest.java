/*
 * Checks what page load and the Dummy1 selection fields produce: the org binding and a cleared
 * selection after load, the frequency and days each criterion and value give, the Emp2 list per
 * criterion, and the bundle labels Tester's show prints.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Page load, the selection values on Dummy1, the employee list by criterion and the labels.
 */
public class SelectionTest extends PageTest {
    @Test
    public void pageLoadBindsTheOrgAndGivesAFreshSelection() throws Exception {
        select(53, "G2", "2026-12-01", "2026-12-07");
        // Page load runs again after a G2 selection. Emp1 still lists every employee and Critaria
        // is cleared, while OrgId and SlocId come from the scope values start set, with SlocId as
        // the number 1.
        am.setBindVarOnPageLoad();
        assertEquals("E1 E2 E3", column("Emp1", "DocId"));
        assertEquals("G1 G2 G3", column("EmpGroupPrf1", "GrpId"));
        assertNull(attr("Dummy1", "Critaria"));
        assertEquals("ORG1", attr("Dummy1", "OrgId"));
        assertEquals(1, attr("Dummy1", "SlocId"));
    }

    @Test
    public void frequencyFollowsTheCriterion() throws Exception {
        page("set Dummy1 Frequency 30");
        // The cases run in turn on one Dummy1 row; each is a criterion, a value and the expected
        // frequency.
        for (String[] c : new String[][] { { "51", "L1", "7" }, { "52", "D2", "7" }, { "53", "G2", "9" },
                                           { "54", "E3", "30" }, { "53", "G7", "30" }, { "54", "E9", "30" } }) {
            page("set Dummy1 Critaria " + c[0], "set Dummy1 CritariaValueId " + c[1]);
            assertEquals(c[0] + " " + c[1], Integer.valueOf(c[2]), attr("Dummy1", "Frequency"));
        }
        assertEquals("Employee", attr("Dummy1", "TransLabel"));
    }

    @Test
    public void daysComeFromTheGroupForFrequencyNine() throws Exception {
        page("set Dummy1 NoOfDays 3", "set Dummy1 Frequency 9");
        // With only frequency 9 set, the hand-set 3 stays until a criterion and value are chosen.
        // G2 then gives 10, E2 also gives 10, and E1 gives 3 again.
        assertEquals("no criterion yet", 3, attr("Dummy1", "NoOfDays"));
        page("set Dummy1 Critaria 53", "set Dummy1 CritariaValueId G2");
        assertEquals(10, attr("Dummy1", "NoOfDays"));
        page("set Dummy1 Critaria 54", "set Dummy1 CritariaValueId E2");
        assertEquals(10, attr("Dummy1", "NoOfDays"));
        page("set Dummy1 CritariaValueId E1");
        assertEquals(3, attr("Dummy1", "NoOfDays"));
    }

    @Test
    public void employeesFollowEachCriterionAlone() throws Exception {
        String[][] cases = { { "51", "L2", "E2 E3" }, { "52", "D1", "E1 E3" }, { "53", "G2", "E2" }, { "54", "E3", "E3" } };
        for (String[] c : cases) {
            select(Integer.parseInt(c[0]), c[1], "2026-12-01", "2026-12-07");
            am.filterEmp();
            assertEquals(c[0], c[2], column("Emp2", "DocId"));
        }
        // resetFilterEmp empties Emp2, so its column joins to the empty string.
        am.resetFilterEmp();
        assertEquals("", column("Emp2", "DocId"));
    }

    @Test
    public void listsAreHeadedByTheBundlesLabels() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        // Tester's show prints to System.out, so the output is captured here and the stream is
        // restored in finally even if a command fails.
        System.setOut(new PrintStream(shown, true));
        try {
            page("show LovDepartment1", "show LovEmpGroup1", "show AppSecUsr1");
        } finally {
            System.setOut(out);
        }
        String text = shown.toString();
        // A header shows the bundle's label where it has one (Department) and falls back to the
        // attribute name (DeptId); * marks the current row.
        assertTrue(text, text.contains("| DeptId | Department\n* | D1 | Accounts"));
        assertTrue(text, text.contains("| GrpId | Employee Group\n* | G1 | Staff"));
        assertTrue(text, text.contains("App Sec Usr Vo\n"));
    }
}
