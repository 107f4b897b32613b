/*
 * Drives salary runs through the application module on the test data and checks them against the
 * database. The run helper selects a 1–7 Dec period, processes the run and puts the run's id in
 * pageFlowScope, where later salary-view and workflow calls read it. The tests cover counts per
 * criterion, listed names and totals, recorded workflow steps and the status each action leaves.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * Salary processing, the salary view and the approval workflow.
 */
public class SalaryTest extends PageTest {
    /** Runs the salary for a selection and returns the run's DocId, set as the task flow sets it. */
    private String run(int criterion, String value) throws Exception {
        select(criterion, value, "2026-12-01", "2026-12-07");
        am.salaryProcess();
        // Here filterSalProcTxn returns the new run's DocId; before any run it returns "N", as the
        // second test shows.
        String doc = am.filterSalProcTxn();
        page("scope PARAM_DOC_TXN_ID " + doc);
        return doc;
    }

    @Test
    public void eachCriterionPicksItsEmployees() throws Exception {
        // Each case is a criterion, a value and the expected employee count; E9 expects 0, so a
        // value matching no employee gives an empty run, not an error.
        String[][] cases = { { "51", "L2", "2" }, { "52", "D1", "2" }, { "53", "G1", "1" }, { "54", "E3", "1" },
                             { "54", "E9", "0" } };
        for (String[] c : cases) {
            select(Integer.parseInt(c[0]), c[1], "2026-12-01", "2026-12-07");
            assertEquals(c[0] + " " + c[1], new BigDecimal(c[2]), am.salaryProcess());
        }
    }

    @Test
    public void salaryRunIsListedWithNames() throws Exception {
        select(52, "D2", "2026-12-01", "2026-12-07");
        assertEquals("N", am.filterSalProcTxn());
        am.filterEmp();
        // Enters 2.5 extra hours on 2 Dec, inside the run's period, for the employee of the
        // current Emp2 row; the 375.0 extra-time amount below comes from these hours.
        page("create TimeCalendarEditorDetail1", "call editEmpCalendar Emp2 2026-12-02",
             "set TimeCalendarEditorDetail1 ExtraTimeHr 2.5", "commit");
        String doc = run(51, "L2");
        // The id is the document type, a dash and a sequence value, as the transaction-id function
        // builds it, so a fresh database's first run ends in -1.
        assertEquals(doc, "29502-1", doc);
        am.setBindVarOnViewSalTF();
        assertEquals("E2 E3", column("HcmSalProc1", "EmpDocId"));
        assertEquals("Bina Chetan", column("HcmSalProc1", "TransEmpNm"));
        // Each total is basic salary plus the extra-time amount, so the first employee's 18375.0
        // includes the 375.0 asserted next.
        assertEquals("18375.0 20000", column("HcmSalProc1", "TotSalAmt"));
        assertEquals("375.0", attr("HcmSalProc1", "TotExtTimeAmt").toString());
        run(53, "G1");
        am.filterSalProc();
        assertEquals("E1", column("HcmSalProc1", "EmpDocId"));
    }

    @Test
    public void workflowStepsAreRecorded() throws Exception {
        run(51, "L2");
        am.setBindVarOnViewSalTF();
        assertEquals("WF1", am.getWfNo(1, "C1", "ORG1", 29502));
        assertNull(am.pendingCheck(1, "C1", "ORG1", 29502));
        assertEquals(Integer.valueOf(2), am.getUsrLvl(1, "C1", "ORG1", 2, "WF1", "29502-1"));
        assertEquals("Ravi", am.getUsrName(2));
        assertNull(am.getUsrName(7));
        // Each recorded step returns the document's step count: 1 here and 2 after the next call.
        // pendingCheck then gives the last step's addressee: user 2, then user 1.
        assertEquals(Integer.valueOf(1), am.insIntoTxn(1, "C1", "ORG1", 29502, "WF1", 1, 2, 2, 1, "F", "check",
                                                       new oracle.jbo.domain.Number(38000), "N"));
        assertEquals(Integer.valueOf(2), am.pendingCheck(1, "C1", "ORG1", 29502));
        assertEquals(Integer.valueOf(2), am.insIntoTxn(1, "C1", "ORG1", 29502, "WF1", 2, 1, 1, 2, "R", "no", null, "N"));
        assertEquals(Integer.valueOf(1), am.pendingCheck(1, "C1", "ORG1", 29502));
        // The query lists the columns in the call's argument order, so step 1 reads back as
        // passed: 1, 2, 2, 1, 38000.
        assertEquals("1 2 2 1 38000", query("SELECT USR_ID_FRM || ' ' || USR_ID_TO || ' ' || LEVEL_TO || ' ' || " +
                                            "LEVEL_FRM || ' ' || AMOUNT FROM APP.WF_TXN WHERE STEP = 1"));
    }

    @Test
    public void workflowActionsSetTheStatus() throws Exception {
        page("create TimeCalendarEditorDetail1", "set TimeCalendarEditorDetail1 EmpDocId E2",
             "set TimeCalendarEditorDetail1 AttenDt 2026-12-02", "set TimeCalendarEditorDetail1 LeaveId CL",
             "create TimeCalendarEditorDetail1", "set TimeCalendarEditorDetail1 EmpDocId E2",
             "set TimeCalendarEditorDetail1 AttenDt 2026-12-09", "set TimeCalendarEditorDetail1 LeaveId CL", "commit");
        run(52, "D2");
        // IncrStat is reset to N before every action, so each assertion shows what that action
        // alone writes. No action leaves P and clears IncrStat; F, R and V each give P P.
        page("set HcmSalProcTxn1 IncrStat N");
        am.wfAction(null);
        assertEquals("P null", query("SELECT SAL_STATUS || ' ' || NVL(INCR_STAT, 'null') FROM HCM_SAL_PROC_TXN"));
        for (String code : new String[] { "F", "R", "V" }) {
            page("set HcmSalProcTxn1 IncrStat N");
            am.wfAction(code);
            assertEquals(code, "P P", query("SELECT SAL_STATUS || ' ' || INCR_STAT FROM HCM_SAL_PROC_TXN"));
        }
        am.wfAction("A");
        // The rollback drops anything uncommitted on the connection the module uses, so the status
        // and balance asserted below show that wfAction("A") committed its own changes.
        tester.connection.rollback();
        assertEquals("A P", query("SELECT SAL_STATUS || ' ' || INCR_STAT FROM HCM_SAL_PROC_TXN"));
        // Of E2's two CL days, only 2 Dec lies in the run's 1–7 Dec period; 9 Dec falls outside
        // it.
        assertEquals("7", query("SELECT LEAVE_BAL FROM HCM_LEAVE_BAL WHERE EMP_DOC_ID = 'E2'"));
    }
}
