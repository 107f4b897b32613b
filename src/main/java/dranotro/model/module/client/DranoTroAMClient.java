/*
 * Forwards each operation of the DranoTroAM interface to the application module by name rather
 * than by direct call. Every method except the constructor passes three things to
 * riInvokeExportedMethod: the method name as a string, an array of fully qualified parameter type
 * names, and an array of argument values in the same order. It then casts the returned Object to
 * its declared return type, or ignores it in void methods. The name and type strings are plain
 * text, so the compiler cannot check them against the interface. Any signature change in
 * DranoTroAM has to be copied into the matching strings here by hand.
 */
package dranotro.model.module.client;

import dranotro.model.module.common.DranoTroAM;

import java.math.BigDecimal;
import java.util.Date;

import oracle.jbo.Row;
import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Timestamp;

/**
 * Implements DranoTroAM so callers can hold the interface type; the class keeps no fields, so each
 * call carries everything it needs in its two arrays.
 */
public class DranoTroAMClient extends ApplicationModuleImpl implements DranoTroAM {
    /**
     * This is the default constructor (do not remove).
     */
    public DranoTroAMClient() {
    }

    public void setBindVarOnPageLoad() {
        // Methods with no parameters pass null for both the type-name array and the value array,
        // not empty arrays, and every no-argument method below follows the same pattern; in void
        // methods _ret is never read.
        Object _ret =
            riInvokeExportedMethod(this, "setBindVarOnPageLoad", null, null);
        return;
    }

    public void enterNewInHeader() {
        Object _ret = riInvokeExportedMethod(this, "enterNewInHeader", null, null);
        return;
    }

    public void filterEmp() {
        Object _ret = riInvokeExportedMethod(this, "filterEmp", null, null);
        return;
    }

    public void resetFilterEmp() {
        Object _ret = riInvokeExportedMethod(this, "resetFilterEmp", null, null);
        return;
    }

    public void filterCalOnEmpTblSelection(String docId) {
        // The type array and the value array must match in length and order; here each has one
        // entry, so "java.lang.String" pairs with docId.
        Object _ret =
            riInvokeExportedMethod(this, "filterCalOnEmpTblSelection",
                                   new String[] { "java.lang.String" },
                                   new Object[] { docId });
        return;
    }

    public void editEmpCalendar(Row empCurrentRo, Timestamp attenDt) {
        // The Row argument is described by the interface name oracle.jbo.Row, matching the
        // declared parameter type rather than whatever class implements the row passed in.
        Object _ret =
            riInvokeExportedMethod(this, "editEmpCalendar",
                                   new String[] {
                                       "oracle.jbo.Row", "oracle.jbo.domain.Timestamp" },
                                   new Object[] { empCurrentRo, attenDt });
        return;
    }

    public String chkBeforePopOpen(Timestamp selectedDate) {
        Object _ret =
            riInvokeExportedMethod(this, "chkBeforePopOpen",
                                   new String[] { "oracle.jbo.domain.Timestamp" },
                                   new Object[] { selectedDate });
        // The cast to String passes null through unchanged, but a result of any other type throws
        // ClassCastException here, on the client side of the call.
        return (String)_ret;
    }

    public void chkOnCancelPop() {
        Object _ret = riInvokeExportedMethod(this, "chkOnCancelPop", null, null);
        return;
    }

    public String filterHeaderVo() {
        Object _ret = riInvokeExportedMethod(this, "filterHeaderVo", null, null);
        return (String)_ret;
    }

    public void setBindVarInMasterVO() {
        Object _ret =
            riInvokeExportedMethod(this, "setBindVarInMasterVO", null, null);
        return;
    }

    public void resetCalendarData() {
        Object _ret =
            riInvokeExportedMethod(this, "resetCalendarData", null, null);
        return;
    }

    public void setInOutTime() {
        Object _ret = riInvokeExportedMethod(this, "setInOutTime", null, null);
        return;
    }

    public void addEntryInDBFromExcel(String EmpId, Date attdt,
                                      String lvl_name, String inTm,
                                      String OutTm, Number ExtraTm) {
        // Six parameters mix java.util.Date for the date with oracle.jbo.domain.Number for extra
        // time, while inTm and OutTm travel as raw strings, so this method does no parsing or
        // checking of the times.
        Object _ret =
            riInvokeExportedMethod(this, "addEntryInDBFromExcel",
                                   new String[] {
                                       "java.lang.String", "java.util.Date",
                                       "java.lang.String",
                                       "java.lang.String", "java.lang.String",
                                       "oracle.jbo.domain.Number" },
                                   new Object[] {
                                       EmpId, attdt, lvl_name, inTm, OutTm,
                                       ExtraTm });
        return;
    }

    /**
     * This and the other checkValid methods down to checkValidAttnDt each forward one value and
     * return the resulting String as is; this class never inspects it.
     */
    public String checkValidExtraTime(Number extraTimeHr) {
        Object _ret =
            riInvokeExportedMethod(this, "checkValidExtraTime",
                                   new String[] { "oracle.jbo.domain.Number" },
                                   new Object[] { extraTimeHr });
        return (String)_ret;
    }

    public String checkValidInTime(String inTime) {
        Object _ret =
            riInvokeExportedMethod(this, "checkValidInTime",
                                   new String[] { "java.lang.String" },
                                   new Object[] { inTime });
        return (String)_ret;
    }

    public String checkValidOutTime(String OutTime) {
        Object _ret =
            riInvokeExportedMethod(this, "checkValidOutTime",
                                   new String[] { "java.lang.String" },
                                   new Object[] { OutTime });
        return (String)_ret;
    }

    public String checkValidEmpId(String EmpId) {
        Object _ret =
            riInvokeExportedMethod(this, "checkValidEmpId",
                                   new String[] { "java.lang.String" },
                                   new Object[] { EmpId });
        return (String)_ret;
    }

    public String checkValidLeaveNm(String leaveNm) {
        Object _ret =
            riInvokeExportedMethod(this, "checkValidLeaveNm",
                                   new String[] { "java.lang.String" },
                                   new Object[] { leaveNm });
        return (String)_ret;
    }

    public BigDecimal salaryProcess() {
        Object _ret = riInvokeExportedMethod(this, "salaryProcess", null, null);
        // The result is cast to java.math.BigDecimal, whereas calcExtraTime returns
        // oracle.jbo.domain.Number, so the two numeric results are different types.
        return (BigDecimal)_ret;
    }

    /**
     * Number here is oracle.jbo.domain.Number from the imports, not java.lang.Number; both times
     * go out as strings and the computed value comes back as that domain type.
     */
    public Number calcExtraTime(String inTime, String outTime) {
        Object _ret =
            riInvokeExportedMethod(this, "calcExtraTime",
                                   new String[] { "java.lang.String", "java.lang.String" },
                                   new Object[] { inTime, outTime });
        return (Number)_ret;
    }

    public String checkValidAttnDt(String attDt) {
        Object _ret =
            riInvokeExportedMethod(this, "checkValidAttnDt",
                                   new String[] { "java.lang.String" },
                                   new Object[] { attDt });
        return (String)_ret;
    }

    public void setBindVarOnViewSalTF() {
        Object _ret =
            riInvokeExportedMethod(this, "setBindVarOnViewSalTF", null, null);
        return;
    }

    public String filterSalProcTxn() {
        Object _ret =
            riInvokeExportedMethod(this, "filterSalProcTxn", null, null);
        return (String)_ret;
    }

    public void filterSalProc() {
        Object _ret = riInvokeExportedMethod(this, "filterSalProc", null, null);
        return;
    }

    /**
     * DocNo is a String in this signature, while getWfNo and pendingCheck take the document number
     * as an Integer, so a caller chaining these calls has to convert between the two.
     */
    public Integer getUsrLvl(Integer SlocId, String CldId, String OrgId,
                             Integer usr_id, String WfNum, String DocNo) {
        Object _ret =
            riInvokeExportedMethod(this, "getUsrLvl",
                                   new String[] {
                                       "java.lang.Integer", "java.lang.String",
                                       "java.lang.String",
                                       "java.lang.Integer",
                                       "java.lang.String", "java.lang.String" },
                                   new Object[] {
                                       SlocId, CldId, OrgId, usr_id, WfNum,
                                       DocNo });
        return (Integer)_ret;
    }

    public String getWfNo(Integer sloc_id, String cld_id, String org_id,
                          Integer doc_no) {
        Object _ret =
            riInvokeExportedMethod(this, "getWfNo",
                                   new String[] {
                                       "java.lang.Integer", "java.lang.String",
                                       "java.lang.String", "java.lang.Integer" },
                                   new Object[] {
                                       sloc_id, cld_id, org_id, doc_no });
        return (String)_ret;
    }

    /**
     * The thirteen entries of the type array line up position by position with the value array;
     * for example, position 12 is "oracle.jbo.domain.Number" for amount. levelTo comes before
     * levelFrm in both arrays, and since both are Integer, swapping them in one place only would
     * raise no error and would just send the levels reversed.
     */
    public Integer insIntoTxn(Integer sloc_id, String cld_id, String pOrgId,
                              Integer DOC_NO, String WfNum, Integer usr_idFrm,
                              Integer usr_idTo, Integer levelTo,
                              Integer levelFrm, String action, String remark,
                              Number amount, String post) {
        Object _ret =
            riInvokeExportedMethod(this, "insIntoTxn",
                                   new String[] {
                                       "java.lang.Integer", "java.lang.String",
                                       "java.lang.String", "java.lang.Integer",
                                       "java.lang.String", "java.lang.Integer",
                                       "java.lang.Integer",
                                       "java.lang.Integer",
                                       "java.lang.Integer",
                                       "java.lang.String", "java.lang.String",
                                       "oracle.jbo.domain.Number",
                                       "java.lang.String" },
                                   new Object[] {
                                       sloc_id, cld_id, pOrgId, DOC_NO, WfNum,
                                       usr_idFrm, usr_idTo, levelTo, levelFrm,
                                       action, remark, amount, post });
        return (Integer)_ret;
    }

    public Integer pendingCheck(Integer SlocId, String CldId, String OrgId,
                                Integer DocNo) {
        Object _ret =
            riInvokeExportedMethod(this, "pendingCheck",
                                   new String[] {
                                       "java.lang.Integer", "java.lang.String",
                                       "java.lang.String", "java.lang.Integer" },
                                   new Object[] {
                                       SlocId, CldId, OrgId, DocNo });
        return (Integer)_ret;
    }

    /**
     * The String is forwarded unchanged, and nothing on this side checks its value before the
     * call.
     */
    public void wfAction(String ret) {
        Object _ret =
            riInvokeExportedMethod(this, "wfAction",
                                   new String[] { "java.lang.String" },
                                   new Object[] { ret });
        return;
    }

    public String getUsrName(Integer usrId) {
        Object _ret =
            riInvokeExportedMethod(this, "getUsrName",
                                   new String[] { "java.lang.Integer" },
                                   new Object[] { usrId });
        return (String)_ret;
    }
}
