/*
 * Exercises the time-edit page through the module. It commits a header and finds it again by the
 * Dummy1 selection, fills one employee's calendar, and edits, cancels and commits a day's entry.
 * It also validates spreadsheet values and imports rows. Each test first selects a criterion and a
 * period on Dummy1.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;

import oracle.jbo.RowSet;
import oracle.jbo.domain.Number;

import org.junit.Test;

/**
 * The time-edit header, the employee calendar, the day editor and the spreadsheet import.
 */
public class TimeEditTest extends PageTest {
    /**
     * The ADF domain Timestamp for 2 Dec at midnight, the type chkBeforePopOpen takes and the
     * editor's AttenDt is compared with.
     */
    private static final oracle.jbo.domain.Timestamp DAY2 = new oracle.jbo.domain.Timestamp("2026-12-02 00:00:00");

    @Test
    public void newHeaderIsCommittedAndFoundAgain() throws Exception {
        select(51, "L2", "2026-12-01", "2026-12-03");
        am.enterNewInHeader();
        page("commit");
        am.setBindVarInMasterVO();
        // The committed header matches the selection, so filterHeaderVo gives Y; once ToDt moves
        // to 4 Dec it gives N.
        assertEquals("Y", am.filterHeaderVo());
        String doc = (String) attr("HcmTimeMoveEdit1", "DocId");
        // The id is the document type, a dash and a sequence value, so only its prefix is fixed.
        assertTrue(doc, doc.startsWith("28515-"));
        // USR_ID_MOD IS NULL picks the header before the later edit. Frequency 7 is what criterion
        // 51 gives, and the creator is user 1 from the scope set in start.
        assertEquals("51 L2 7 2026-12-01 00:00:00 2026-12-03 00:00:00 1",
                     query("SELECT TIME_CRT || ' ' || CRT_VAL || ' ' || TIME_FREQ || ' ' || PROC_FRM_DT || ' ' || " +
                           "PROC_TO_DT || ' ' || USR_ID_CREATE FROM HCM_TIME_MOVE_EDIT WHERE USR_ID_MOD IS NULL"));
        assertEquals("E2 E3", column("Emp2", "DocId"));
        // Switching the scope user to 2 before the edit makes user 2 the recorded modifier, and a
        // modification date is set.
        page("scope GLBL_APP_USR 2", "set HcmTimeMoveEdit1 CrtVal L1", "commit");
        assertEquals("L1 2", query("SELECT CRT_VAL || ' ' || USR_ID_MOD FROM HCM_TIME_MOVE_EDIT"));
        assertEquals("1", query("SELECT COUNT(*) FROM HCM_TIME_MOVE_EDIT WHERE USR_ID_MOD_DT IS NOT NULL"));
        page("set Dummy1 ToDt 2026-12-04");
        assertEquals("N", am.filterHeaderVo());
    }

    @Test
    public void calendarShowsTheEmployeesDays() throws Exception {
        select(52, "D2", "2026-12-01", "2026-12-03");
        am.filterCalOnEmpTblSelection("E2");
        // The calendar has one row per day of the inclusive 1–3 Dec period, so E2 gets three rows.
        assertEquals("E2 E2 E2", column("Calendar1", "EmpDocId"));
        assertEquals("2026-12-01 00:00:00.0 2026-12-02 00:00:00.0 2026-12-03 00:00:00.0", column("Calendar1", "AttenDt"));
        am.resetCalendarData();
        assertEquals("", column("Calendar1", "EmpDocId"));
    }

    @Test
    public void dayEditorEditsAndCancelsAnEntry() throws Exception {
        select(52, "D2", "2026-12-01", "2026-12-07");
        am.filterEmp();
        // There is no entry for 2 Dec yet, so the result is N; after the commit below, the same
        // check gives Y.
        assertEquals("N", am.chkBeforePopOpen(DAY2));
        page("create TimeCalendarEditorDetail1", "call editEmpCalendar Emp2 2026-12-02");
        assertEquals("E2", attr("TimeCalendarEditorDetail1", "EmpDocId"));
        assertEquals(DAY2, attr("TimeCalendarEditorDetail1", "AttenDt"));
        RowSet leaves = (RowSet) attr("TimeCalendarEditorDetail1", "LovLeaveVO1");
        // Exactly one of CL and SL is offered among the employee's leaves.
        assertEquals("the employee's leaves", 1, leaves.getFilteredRows("LeaveId", "CL").length +
                     leaves.getFilteredRows("LeaveId", "SL").length);
        page("set TimeCalendarEditorDetail1 TransInTime 09:00", "set TimeCalendarEditorDetail1 TransoutTime 19:30");
        am.setInOutTime();
        assertEquals(Timestamp.valueOf("2026-12-02 19:30:00"), attr("TimeCalendarEditorDetail1", "OutTime"));
        // 09:00 to 19:30 is 10.5 hours, and less an 8-hour day that leaves 2.50 at two decimals; a
        // missing out time gives 0.
        assertEquals(new Number(new java.math.BigDecimal("2.50")), am.calcExtraTime("09:00", "19:30"));
        assertEquals(new Number(0), am.calcExtraTime("09:00", null));
        page("set TimeCalendarEditorDetail1 ExtraTimeHr 2.5", "set TimeCalendarEditorDetail1 LeaveId CL", "commit");
        assertEquals("2.5 CL 2026-12-02 09:00:00", query("SELECT EXTRA_TIME_HR || ' ' || LEAVE_ID || ' ' || IN_TIME " +
                                                          "FROM HCM_TIME_MOVE_EDIT_DTL"));

        assertEquals("Y", am.chkBeforePopOpen(DAY2));
        page("set TimeCalendarEditorDetail1 ExtraTimeHr 4", "set TimeCalendarEditorDetail1 LeaveId SL");
        // Cancelling restores the committed 2.5 and CL over the unsaved 4 and SL.
        am.chkOnCancelPop();
        assertEquals("2.5 CL", attr("TimeCalendarEditorDetail1", "ExtraTimeHr") + " " +
                               attr("TimeCalendarEditorDetail1", "LeaveId"));
        // An in time of 00:00 leaves InTime null, while OutTime keeps its value.
        page("set TimeCalendarEditorDetail1 TransInTime 00:00");
        am.setInOutTime();
        assertNull(attr("TimeCalendarEditorDetail1", "InTime"));
        assertNotNull(attr("TimeCalendarEditorDetail1", "OutTime"));

        assertEquals("N", am.chkBeforePopOpen(new oracle.jbo.domain.Timestamp("2026-12-03 00:00:00")));
        page("create TimeCalendarEditorDetail1", "call editEmpCalendar Emp2 2026-12-03");
        // A new 3 Dec row with no saved entry keeps its null values on cancel.
        am.chkOnCancelPop();
        assertEquals("a day with no entry keeps its values", "null null",
                     attr("TimeCalendarEditorDetail1", "ExtraTimeHr") + " " + attr("TimeCalendarEditorDetail1", "LeaveId"));
    }

    @Test
    public void requeryKeepsANewRowOnTop() throws Exception {
        select(52, "D2", "2026-12-01", "2026-12-07");
        am.filterEmp();
        page("create TimeCalendarEditorDetail1", "call editEmpCalendar Emp2 2026-12-02", "commit",
             "create TimeCalendarEditorDetail1", "call editEmpCalendar Emp2 2026-12-03");
        // After the commit, the committed 2 Dec row and the new 3 Dec row are both listed, and the
        // new one stays current.
        assertEquals("E2 E2", column("TimeCalendarEditorDetail1", "EmpDocId"));
        assertEquals("2026-12-03 00:00:00.0", attr("TimeCalendarEditorDetail1", "AttenDt").toString());
    }

    @Test
    public void spreadsheetValuesAreCheckedAndImported() throws Exception {
        select(51, "L2", "2026-12-01", "2026-12-07");
        // EMP002 passes and EMP009 fails; a date passes only from 1 to 7 Dec inclusive, and
        // unparsable text fails.
        assertEquals("Y N", am.checkValidEmpId("EMP002") + " " + am.checkValidEmpId("EMP009"));
        assertEquals("N Y Y Y N N", am.checkValidAttnDt("30-Nov-2026") + " " + am.checkValidAttnDt("01-Dec-2026") + " " +
                     am.checkValidAttnDt("04-Dec-2026") + " " + am.checkValidAttnDt("07-Dec-2026") + " " +
                     am.checkValidAttnDt("08-Dec-2026") + " " + am.checkValidAttnDt("someday"));
        // A known leave name and an empty one pass; Long Leave fails.
        assertEquals("Y N Y", am.checkValidLeaveNm("Casual Leave") + " " + am.checkValidLeaveNm("Long Leave") + " " +
                     am.checkValidLeaveNm(""));
        // 25:00 and "late" fail as times; a null extra time passes.
        assertEquals("Y N Y N Y", am.checkValidInTime("09:15") + " " + am.checkValidInTime("25:00") + " " +
                     am.checkValidOutTime("18:00") + " " + am.checkValidOutTime("late") + " " +
                     am.checkValidExtraTime(null));

        // Quotes keep Casual Leave as one argument, and a bare null becomes null. EMP002 is stored
        // as E2, the leave name as CL, and the out time on the entry's day.
        page("call addEntryInDBFromExcel EMP002 2026-12-03 \"Casual Leave\" 09:00 18:00 1",
             "call addEntryInDBFromExcel EMP003 2026-12-04 \"Casual Leave\" null null null", "commit");
        assertEquals("E2 CL 1 2026-12-03 18:00:00", query("SELECT EMP_DOC_ID || ' ' || LEAVE_ID || ' ' || EXTRA_TIME_HR || ' ' || " +
                                               "TO_CHAR(OUT_TIME, 'YYYY-MM-DD HH24:MI:SS') FROM HCM_TIME_MOVE_EDIT_DTL " +
                                               "WHERE ATTEN_DT = DATE '2026-12-03'"));
        // The row imported with null times is stored with no leave id, and its creator is user 1
        // from the scope.
        assertEquals("E3 null 1", query("SELECT EMP_DOC_ID || ' ' || NVL(LEAVE_ID, 'null') || ' ' || USR_ID_CREATE " +
                                        "FROM HCM_TIME_MOVE_EDIT_DTL WHERE ATTEN_DT = DATE '2026-12-04'"));
    }
}
