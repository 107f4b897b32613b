/*
 * Scopes this application module's view objects to the session ids read from pageFlowScope, and
 * drives two flows: time and attendance editing, and salary processing with workflow steps. The
 * current row of Dummy1 holds the criteria, criteria value and period, and most methods read it,
 * so that row must exist before they run. Popup editing keeps a snapshot of one editor row in
 * instance fields between chkBeforePopOpen and chkOnCancelPop. Excel import runs the check*
 * validators and then addEntryInDBFromExcel for each line. Database logic is reached through
 * callStoredFunction, and wfAction is the one place that commits the transaction.
 */
package dranotro.model.module;

import dranotro.model.module.common.DranoTroAM;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.context.FacesContext;

import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.RowQualifier;
import oracle.jbo.server.ViewObjectImpl;

public class DranoTroAMImpl extends ApplicationModuleImpl implements DranoTroAM {

    /**
     * chkBeforePopOpen stores the found row's ExtraTimeHr and LeaveId here and sets isRowExist to
     * "Y" ("N" when it finds none). chkOnCancelPop restores them onto the current editor row.
     */
    private Object extraTime = null;
    private Object leave = null;
    /**
     * Reset to "N" at the start of every chkBeforePopOpen call, so a cancel after a popup that
     * found no row leaves the editor row untouched.
     */
    private String isRowExist = "N";

    /**
     * This is the default constructor (do not remove).
     */
    public DranoTroAMImpl() {
    }

    /**
     * Container's getter for Dummy1.
     * @return Dummy1
     */
    public ViewObjectImpl getDummy1() {
        return (ViewObjectImpl) findViewObject("Dummy1");
    }

    /**
     * Container's getter for Test1.
     * @return Test1
     */
    public ViewObjectImpl getTest1() {
        return (ViewObjectImpl) findViewObject("Test1");
    }

    /**
     * Container's getter for Emp1.
     * @return Emp1
     */
    public ViewObjectImpl getEmp1() {
        return (ViewObjectImpl) findViewObject("Emp1");
    }

    /**
     * Container's getter for Calendar1.
     * @return Calendar1
     */
    public ViewObjectImpl getCalendar1() {
        return (ViewObjectImpl) findViewObject("Calendar1");
    }


    /**
     * Container's getter for Emp2.
     * @return Emp2
     */
    public ViewObjectImpl getEmp2() {
        return (ViewObjectImpl) findViewObject("Emp2");
    }

    /**
     * Container's getter for LovLeave.
     * @return LovLeave
     */
    public ViewObjectImpl getLovLeave() {
        return (ViewObjectImpl) findViewObject("LovLeave");
    }

    /**
     * Container's getter for HcmTimeMoveEdit1.
     * @return HcmTimeMoveEdit1
     */
    public ViewObjectImpl getHcmTimeMoveEdit1() {
        return (ViewObjectImpl) findViewObject("HcmTimeMoveEdit1");
    }

    /**
     * Evaluates an EL expression in the current FacesContext and returns its raw value. It needs
     * an active JSF request. Callers here apply toString() to the result, so a missing
     * pageFlowScope key ends in a NullPointerException.
     */
    public Object resolvEl(String data) {
        FacesContext facesContext = FacesContext.getCurrentInstance();
        ELContext elContext = facesContext.getELContext();
        ExpressionFactory expressionFactory =
            facesContext.getApplication().getExpressionFactory();
        ValueExpression exp =
            expressionFactory.createValueExpression(elContext, data, Object.class);
        return exp.getValue(elContext);
    }

    /**
     * Container's getter for EmpGroupPrf1.
     * @return EmpGroupPrf1
     */
    public ViewObjectImpl getEmpGroupPrf1() {
        return (ViewObjectImpl) findViewObject("EmpGroupPrf1");
    }


    /**
     * Container's getter for TimeCalendarEditorDetail1.
     * @return TimeCalendarEditorDetail1
     */
    public ViewObjectImpl getTimeCalendarEditorDetail1() {
        return (ViewObjectImpl) findViewObject("TimeCalendarEditorDetail1");
    }

    /**
     * Sets the four session ids on EmpGroupPrf1 and Emp1 before running them, because executeQuery
     * uses whatever bind values are set at that moment. Dummy1 is re-run with no binds.
     * GLBL_APP_SERV_LOC must be integer text: "12" binds 12, and non-numeric text throws
     * NumberFormatException.
     */
    public void setBindVarOnPageLoad() {
        String org = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
        String cld = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
        Integer sloc =
            Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
        String hoOrg = resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString();
        getEmpGroupPrf1().setNamedWhereClauseParam("BindOrgId", org);
        getEmpGroupPrf1().setNamedWhereClauseParam("BindCldId", cld);
        getEmpGroupPrf1().setNamedWhereClauseParam("BindSlocId", sloc);
        getEmpGroupPrf1().setNamedWhereClauseParam("BindHoOrgId", hoOrg);

        getEmp1().setNamedWhereClauseParam("BindOrgId", org);
        getEmp1().setNamedWhereClauseParam("BindCldId", cld);
        getEmp1().setNamedWhereClauseParam("BindSlocId", sloc);
        getEmp1().setNamedWhereClauseParam("BindHoOrgId", hoOrg);

        getEmpGroupPrf1().executeQuery();
        getEmp1().executeQuery();
        getDummy1().executeQuery();
    }


    /**
     * Container's getter for Emp3.
     * @return Emp3
     */
    public ViewObjectImpl getEmp3() {
        return (ViewObjectImpl) findViewObject("Emp3");
    }

    /**
     * Container's getter for LovCritaira1.
     * @return LovCritaira1
     */
    public ViewObjectImpl getLovCritaira1() {
        return (ViewObjectImpl) findViewObject("LovCritaira1");
    }

    /**
     * Same scoping for Emp3 and HcmSalProc1. filterSalProc then re-runs HcmSalProc1, narrowed to
     * PARAM_DOC_TXN_ID, but only when that parameter is set.
     */
    public void setBindVarOnViewSalTF() {
        System.out.println("goning To view salary");
        String org = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
        String cld = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
        Integer sloc =
            Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
        String hoOrg = resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString();

        getEmp3().setNamedWhereClauseParam("BindOrgId", org);
        getEmp3().setNamedWhereClauseParam("BindCldId", cld);
        getEmp3().setNamedWhereClauseParam("BindSlocId", sloc);
        getEmp3().setNamedWhereClauseParam("BindHoOrgId", hoOrg);
        
        getHcmSalProc1().setNamedWhereClauseParam("BindCldId", cld);
        getHcmSalProc1().setNamedWhereClauseParam("BindOrgId", org);
        getHcmSalProc1().setNamedWhereClauseParam("BindSlocId", sloc);
        getHcmSalProc1().setNamedWhereClauseParam("BindHoOrgId", hoOrg);

        getEmp3().executeQuery();
        getHcmSalProc1().executeQuery();
        filterSalProc();
    }



    /**
     * Only the four session binds are set here. Any other bind on HcmTimeMoveEdit1 keeps its
     * earlier value for this query.
     */
    public void setBindVarInMasterVO() {
        
            String org = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
            String cld = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
            Integer sloc =
                Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
            String hoOrg = resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString();

        ViewObjectImpl edit=getHcmTimeMoveEdit1();
        edit.setNamedWhereClauseParam("BindCldId", cld);
        edit.setNamedWhereClauseParam("BindSlocId", sloc);
        edit.setNamedWhereClauseParam("BindHoOrgId", hoOrg);
        edit.setNamedWhereClauseParam("BindOrgId", org);
        
        edit.executeQuery();
                
        }

    /**
     * Container's getter for LovLocations1.
     * @return LovLocations1
     */
    public ViewObjectImpl getLovLocations1() {
        return (ViewObjectImpl) findViewObject("LovLocations1");
    }

    /**
     * Container's getter for LovDepartment1.
     * @return LovDepartment1
     */
    public ViewObjectImpl getLovDepartment1() {
        return (ViewObjectImpl) findViewObject("LovDepartment1");
    }

    /**
     * Container's getter for LovEmpGroup1.
     * @return LovEmpGroup1
     */
    public ViewObjectImpl getLovEmpGroup1() {
        return (ViewObjectImpl) findViewObject("LovEmpGroup1");
    }

    /**
     * Container's getter for LovEmpName1.
     * @return LovEmpName1
     */
    public ViewObjectImpl getLovEmpName1() {
        return (ViewObjectImpl) findViewObject("LovEmpName1");
    }

    /**
     * Copies the Dummy1 filter row into a new header row. The mapping is Critaria to TimeCrt,
     * CritariaValueId to CrtVal, Frequency to TimeFreq, Fromdt to ProcFrmDt and ToDt to ProcToDt.
     * These are the same attributes that filterHeaderVo later matches on. Dummy1 must have a
     * current row.
     */
    public void enterNewInHeader() {
        ViewObjectImpl vo=getDummy1();
        ViewObjectImpl vo1=getHcmTimeMoveEdit1();
        Row ro=vo1.createRow();
        ro.setAttribute("TimeCrt", vo.getCurrentRow().getAttribute("Critaria"));
        ro.setAttribute("CrtVal", vo.getCurrentRow().getAttribute("CritariaValueId"));
        ro.setAttribute("TimeFreq", vo.getCurrentRow().getAttribute("Frequency"));
        ro.setAttribute("ProcFrmDt", vo.getCurrentRow().getAttribute("Fromdt"));
        ro.setAttribute("ProcToDt", vo.getCurrentRow().getAttribute("ToDt"));
        
        vo1.insertRow(ro);
        // Making the new row current lets later steps, and bound pages, work on it instead of the
        // earlier current header.
        vo1.setCurrentRow(ro);
        // Refreshes Emp2 so the employee list follows the criteria just copied into the header.
        filterEmp();
        
    }

    /**
     * Binds the session ids on Emp2, then puts CritariaValueId into exactly one of BindLocId,
     * BindDeptId, BindGrpId or BindDocId, chosen by Critaria. The other three are set to null so
     * values from an earlier criteria do not stay in force. For example, Critaria 52 binds
     * CritariaValueId to BindDeptId and nulls the rest.
     */
    public void filterEmp() {
        String cld = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
        Integer sloc =
            Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
        String hoOrg = resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString();
        String org = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
        System.out.println("inside filter emp");
        ViewObjectImpl vo = getEmp2();
        ViewObjectImpl vo2 = getDummy1();
        Row ro = vo2.getCurrentRow();
        vo.setNamedWhereClauseParam("BindOrgId", org);
        vo.setNamedWhereClauseParam("BindCldId", cld);
        vo.setNamedWhereClauseParam("BindSlocId", sloc);
        vo.setNamedWhereClauseParam("BindHoOrgId", hoOrg);

        // The attribute's own equals is called with an Integer argument. A null Critaria therefore
        // throws NullPointerException, and a Critaria outside 51–54 leaves all four criteria binds
        // null.
        if (ro.getAttribute("Critaria").equals(51)) {
            System.out.println("inside loc wise filter-" +
                               vo2.getCurrentRow().getAttribute("CritariaValueId"));
            vo.setNamedWhereClauseParam("BindLocId",
                                        vo2.getCurrentRow().getAttribute("CritariaValueId"));
        } else {
            vo.setNamedWhereClauseParam("BindLocId", null);
        }
        if (ro.getAttribute("Critaria").equals(52)) {
            vo.setNamedWhereClauseParam("BindDeptId",
                                        vo2.getCurrentRow().getAttribute("CritariaValueId"));
        } else {
            vo.setNamedWhereClauseParam("BindDeptId", null);
        }
        if (ro.getAttribute("Critaria").equals(53)) {
            vo.setNamedWhereClauseParam("BindGrpId",
                                        vo2.getCurrentRow().getAttribute("CritariaValueId"));
        } else {
            vo.setNamedWhereClauseParam("BindGrpId", null);
        }
        if (ro.getAttribute("Critaria").equals(54)) {
            vo.setNamedWhereClauseParam("BindDocId",
                                        vo2.getCurrentRow().getAttribute("CritariaValueId"));
        } else {
            vo.setNamedWhereClauseParam("BindDocId", null);
        }
        vo.executeQuery();
        System.out.println("aft filter row count- " + vo.getEstimatedRowCount());
        System.out.println("current Row OF emp aft search---" +
                           vo.getCurrentRow());
    }


    /**
     * Binds the literal "^" as BindOrgId on Emp2 and HcmTimeMoveEdit1, then re-runs those two and
     * Dummy1. The other binds on those view objects keep their current values.
     */
    public void resetFilterEmp() {
        ViewObjectImpl vo = getEmp2();
        ViewObjectImpl vo2 = getDummy1();
        ViewObjectImpl vo3 = getHcmTimeMoveEdit1();

        vo.setNamedWhereClauseParam("BindOrgId", "^");
        vo3.setNamedWhereClauseParam("BindOrgId", "^");
        vo.executeQuery();
        vo2.executeQuery();
        vo3.executeQuery();

    }

    /**
     * Does nothing unless both arguments are non-null. It writes the employee's DocId and the date
     * onto the current row of TimeCalendarEditorDetail1 and then re-runs that view object. That
     * view object must already have a current row, or setAttribute throws.
     */
    public void editEmpCalendar(Row row, Timestamp dt) {

        if (row != null && dt != null) {
            System.out.println("Inside AM param not null");
            System.out.println("date is ---" + dt);
            System.out.println("doc Id in pop is--" + row.getAttribute("DocId"));
            ViewObjectImpl vo = getTimeCalendarEditorDetail1();
            Row ro = vo.getCurrentRow();
            System.out.println("current row in editor detail is --" + ro);
            ro.setAttribute("EmpDocId", row.getAttribute("DocId"));
            ro.setAttribute("AttenDt", dt);
            System.out.println("current row in editor detail is --" + ro);
            vo.executeQuery();
        }

    }

   

    /**
     * An empty or null docId leaves everything as it is. Dummy1 dates that are unset are passed as
     * null. FN_HCM_TIME_EDIT runs before Calendar1 is queried, in the same transaction, so the
     * query reads the database as it stands after the call. The function result is only printed.
     */
    public void filterCalOnEmpTblSelection(String docId) {
        if (docId != null && docId.length() > 0) {
                    Timestamp frmDt = null;
                    Timestamp toDt = null;
                    ViewObjectImpl vo2 = getDummy1();
                    if (vo2.getCurrentRow().getAttribute("Fromdt") != null) {
                        frmDt =
                                (Timestamp) vo2.getCurrentRow().getAttribute("Fromdt");
                    }
                    if (vo2.getCurrentRow().getAttribute("ToDt") != null) {
                        toDt =
                                (Timestamp) vo2.getCurrentRow().getAttribute("ToDt");
                    }
                    String cld = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
                    Integer sloc =
                        Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
                    String org = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
                    String hoOrg = resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString();

                    // Arguments bind in array order to placeholders 2–8, because placeholder 1
                    // holds the NUMERIC result (see callStoredFunction).
                    Object rslt =
                        callStoredFunction(Types.NUMERIC, "FN_HCM_TIME_EDIT(?,?,?,?,?,?,?)",
                                           new Object[] { cld, sloc, hoOrg, org, docId, frmDt,
                                                          toDt });
                    System.out.println("result is --" + rslt);
                    getCalendar1().setNamedWhereClauseParam("BindOrgId", org);
                    getCalendar1().setNamedWhereClauseParam("BindCldId", cld);
                    getCalendar1().setNamedWhereClauseParam("BindSlocId", sloc);
                    getCalendar1().setNamedWhereClauseParam("BindHoOrgId", hoOrg);
                    getCalendar1().executeQuery();
                }
            }
        

    /**
     * Only BindOrgId is changed, to an empty string, before re-running Calendar1. The other
     * Calendar1 binds keep their values.
     */
    public void resetCalendarData() {

    getCalendar1().setNamedWhereClauseParam("BindOrgId", "");

    getCalendar1().executeQuery();
    }



 

    /**
     * Looks, among the rows of TimeCalendarEditorDetail1, for the one belonging to Emp2's current
     * employee on date dt. If it finds one, it snapshots ExtraTimeHr and LeaveId, makes that row
     * current for the popup and returns "Y". Otherwise it returns "N". When Emp2 has no current
     * row, the result is "N" and the snapshot fields keep their old values.
     */
    public String chkBeforePopOpen(Timestamp dt) {
        isRowExist="N";
        if (getEmp2().getCurrentRow() != null) {
            String doc = getEmp2().getCurrentRow().getAttribute("DocId").toString();
        
                ViewObjectImpl vo = getTimeCalendarEditorDetail1();

                RowQualifier rq=new RowQualifier(vo);
                System.out.println("date in side filter -->>"+dt);
                // dt and doc are placed into the clause as quoted text literals. When several rows
                // match, only the first is snapshotted and made current.
                rq.setWhereClause("AttenDt='" + dt + "' AND EmpDocId='" + doc + "'");
                Row ro[]=vo.getFilteredRows(rq);
                System.out.println("filtered rows length--"+ro.length);
                if(ro.length>0){
                    extraTime=ro[0].getAttribute("ExtraTimeHr");
                    leave=ro[0].getAttribute("LeaveId");
                    getTimeCalendarEditorDetail1().setCurrentRow(ro[0]);
                    isRowExist="Y";
                    System.out.println("at popup open row found or not--"+isRowExist);
                    return "Y";
                }else{
                    return "N";
                
                
            }
        }else{
        return "N";
        }
       
    }

    /**
     * Undoes popup edits to ExtraTimeHr and LeaveId only. Changes to other attributes stay. It
     * writes to whatever row is current, so the editor's currency must not have moved since
     * chkBeforePopOpen. isRowExist is not reset here, so a second cancel restores the same values
     * again.
     */
    public void chkOnCancelPop() {
        System.out.println("row found at cancel --"+isRowExist);
        if(isRowExist.equalsIgnoreCase("Y")){
            System.out.println("row found settting previous value");
            
        
        ViewObjectImpl vo = getTimeCalendarEditorDetail1();
        vo.getCurrentRow().setAttribute("ExtraTimeHr", extraTime);
        vo.getCurrentRow().setAttribute("LeaveId", leave);
        }
    }

    /**
     * Container's getter for HcmSalProc1.
     * @return HcmSalProc1
     */
    public ViewObjectImpl getHcmSalProc1() {
        return (ViewObjectImpl) findViewObject("HcmSalProc1");
        
    }

    /**
     * Searches HcmTimeMoveEdit1 for a header whose ProcFrmDt, ProcToDt and CrtVal match Dummy1's
     * Fromdt, ToDt and CritariaValueId. TimeCrt and TimeFreq are not compared. On a match, the
     * first such row becomes current and the method returns "Y". Otherwise currency is unchanged
     * and it returns "N".
     */
    public String filterHeaderVo() {
        ViewObjectImpl vo=getHcmTimeMoveEdit1();
        Row ro=getDummy1().getCurrentRow();
        
        RowQualifier rq = new RowQualifier(vo);
        // Values are joined in as quoted text, so a null attribute appears in the clause as the
        // word null inside quotes.
        rq.setWhereClause("ProcFrmDt='"+ro.getAttribute("Fromdt")+"' AND ProcToDt='"+ro.getAttribute("ToDt")+"' AND CrtVal='"+ro.getAttribute("CritariaValueId")+"'");
        Row rw[]=vo.getFilteredRows(rq);
        if(rw.length>0){
            vo.setCurrentRow(rw[0]);
            System.out.println("Doc id for existing--"+rw[0].getAttribute("DocId"));
            return "Y";
        }
        return "N";
    }

    /**
     * Turns the TransInTime and TransoutTime text on the current editor row into InTime and
     * OutTime timestamps on AttenDt, using APP.fn_get_timestamp. If either text is null, neither
     * timestamp changes. Each side is handled on its own: with "09:30" in and "00:00" out, InTime
     * gets the function result and OutTime becomes null.
     */
    public void setInOutTime() {
        
        Row ro=getTimeCalendarEditorDetail1().getCurrentRow();
        
        if(ro.getAttribute("TransInTime")!=null && ro.getAttribute("TransoutTime")!=null){
        if(ro.getAttribute("TransInTime").equals("00:00")){//intime 00:00
            System.out.println("intime 0 found");
            ro.setAttribute("InTime", null);
            
        }else{
        Object in=
            callStoredFunction(Types.TIMESTAMP, "APP.fn_get_timestamp(?,?,?)",
                               new Object[] { ro.getAttribute("AttenDt"),ro.getAttribute("TransInTime"),0 });
        System.out.println("Intime to set --"+in);
        ro.setAttribute("InTime",in);
        }
        if(ro.getAttribute("TransoutTime").equals("00:00")){
            System.out.println("outtime 0 found");
            ro.setAttribute("OutTime", null);
            
        }else{
        Object out=
            callStoredFunction(Types.TIMESTAMP, "APP.fn_get_timestamp(?,?,?)",
                               new Object[] { ro.getAttribute("AttenDt"),ro.getAttribute("TransoutTime"),0 });
        System.out.println("outTime to set --"+out);
        ro.setAttribute("OutTime", out);
        }
        }
    }

    /**
     * Returns 0 when either time text is null. Otherwise both texts become timestamps on the
     * current editor row's AttenDt. FN_HCM_CALC_EXT_TM is then called with EmpDocId and the two
     * timestamps, and its result is returned as a Number.
     */
    public Number calcExtraTime(String in, String Out) {
        Number extTime=new Number(0);
        if(in!=null && Out!=null){
        Row ro= getTimeCalendarEditorDetail1().getCurrentRow();
        Object empDoc=ro.getAttribute("EmpDocId");
        Object attDate=ro.getAttribute("AttenDt");
        Object in1=
            callStoredFunction(Types.TIMESTAMP, "APP.fn_get_timestamp(?,?,?)",
                               new Object[] { attDate,in ,0});
        // The function result is rebuilt as an oracle.jbo.domain.Timestamp from its text form. A
        // null result throws NullPointerException here.
        Timestamp intym=new Timestamp(in1.toString());
        Object out=
            callStoredFunction(Types.TIMESTAMP, "APP.fn_get_timestamp(?,?,?)",
                               new Object[] { attDate,Out,0 });
        Timestamp outtym=new Timestamp(out.toString());
        System.out.println("in time for extra calc--"+in1);
        System.out.println("out time for extra calc--"+out);
        // The cast holds because callStoredFunction returns a NUMERIC out parameter as a
        // BigDecimal.
        BigDecimal rslt=(BigDecimal)
            callStoredFunction(Types.NUMERIC, "FN_HCM_CALC_EXT_TM(?,?,?)",
                               new Object[] { empDoc,intym, outtym});
        System.out.println("extra Time is---"+extraTime);
        // If the Number constructor throws SQLException, the exception is dropped and the caller
        // gets 0.
        try {
            extTime=new Number(rslt);
        } catch (SQLException e) {
        }
        return extTime;
            
            }
       return extTime;
    }

    /**
     * Reads the filter from Dummy1. Critaria must be non-null integer text; the dates and the
     * criteria value may be null and are then passed as null. It first obtains a new transaction
     * document id from APP.get_txn_id, which must exist before HCM.FN_HCM_PROC_SAL because that id
     * is its eighth argument. The function's NUMERIC result is returned as is.
     */
    public BigDecimal salaryProcess() {
        Timestamp frmDt = null;
        Timestamp toDt = null;
        Integer crt;
        String docCrtId=null;
        ViewObjectImpl vo2=getDummy1();
        // A null Critaria throws NullPointerException, and non-integer text throws
        // NumberFormatException, before any database call runs.
        crt=Integer.parseInt(vo2.getCurrentRow().getAttribute("Critaria").toString()) ;
        if (vo2.getCurrentRow().getAttribute("Fromdt") != null) {
            frmDt =
                    (Timestamp) vo2.getCurrentRow().getAttribute("Fromdt");
        }
        if (vo2.getCurrentRow().getAttribute("ToDt") != null) {
            toDt = (Timestamp) vo2.getCurrentRow().getAttribute("ToDt");
        }
        if(vo2.getCurrentRow().getAttribute("CritariaValueId")!=null){
        docCrtId=vo2.getCurrentRow().getAttribute("CritariaValueId").toString();
        }
        String cld = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
        Integer sloc =
            Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
        String hoOrg = resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString();
        String org = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
        
        // The user id must be integer text, the same rule as GLBL_APP_SERV_LOC.
        Integer usr =Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}").toString());

        String doc=(String) callStoredFunction(Types.VARCHAR,
                               "APP.get_txn_id(?,?,?,?,?,?)",
                               new Object[] { cld, sloc, org, usr,29502,0 });
        System.out.println("criteria value in function---"+docCrtId);
        System.out.println("from date in function--"+frmDt);
        System.out.println("To date in function--"+toDt);
        System.out.println("doc id passing in salry processs---"+doc);
        System.out.println("criteria passing in salry processs function---"+crt);
        BigDecimal rslt =
            (BigDecimal)callStoredFunction(Types.NUMERIC, "HCM.FN_HCM_PROC_SAL(?,?,?,?,?,?,?,?,?)",
                               new Object[] { cld, sloc, hoOrg, org,docCrtId,frmDt,toDt,doc,crt }); 
                               
        System.out.println("Salary Process Result is--" + rslt);
        return rslt;
    }

    /**
     * Calls a stored function with the given bind variables and returns
     * its result as the requested SQL type.
     */
    protected Object callStoredFunction(int sqlReturnType, String stmt,
                                        Object[] bindVars) {
        // Every stored function call in this class goes through this method.
        CallableStatement st = null;
        try {
            // The text is wrapped as "begin ? := stmt;end;", so placeholder 1 receives the return
            // value and stmt's own markers become 2 onward. For example,
            // "APP.WF_GET_ID(?,?,?,?,?)" with five bind values fills indexes 2–6.
            st =
                    getDBTransaction().createCallableStatement("begin ? := " + stmt +
                                                               ";end;",
                                                               0);
            st.registerOutParameter(1, sqlReturnType);
            // A null array binds only the output. The number of bind values must equal the number
            // of markers in stmt.
            if (null != bindVars) {
                for (int z = 0; z < bindVars.length; z++)
                    st.setObject(z + 2, bindVars[z]);
            }
            st.executeUpdate();
            // getObject returns the JDBC default Java type for the registered code: BigDecimal for
            // NUMERIC, String for VARCHAR. Callers cast or apply toString accordingly.
            return st.getObject(1);
        } catch (SQLException e) {
            // SQLException becomes the unchecked JboException, so callers do not declare it.
            // Database errors therefore reach the caller and are not returned as a value.
            throw new JboException(e);
        } finally {
            // The statement is closed whether the call succeeds or throws. An exception thrown
            // while closing replaces any exception already leaving the try block.
            if (st != null) {
                try {
                    st.close();
                } catch (SQLException e) {
                    throw new JboException(e);
                }
            }
        }
    }

    /**
     * Re-runs Emp2 with the four session binds and checks whether any fetched row has EmpId equal
     * to empId. BindLocId, BindDeptId, BindGrpId and BindDocId are not reset here, so values left
     * by filterEmp still narrow the search. The query also replaces Emp2's rows for any page bound
     * to it.
     */
    public String checkValidEmpId(String empId) {
        String cld_id=null;
        Integer sloc_id;
        String org_id=null;
        String ho_org_id=null;
        
       cld_id=resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
       
         sloc_id = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
       
         org_id=resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
       
        ho_org_id=resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString(); 
        
        getEmp2().setNamedWhereClauseParam("BindOrgId", org_id);
        getEmp2().setNamedWhereClauseParam("BindSlocId", sloc_id);
        getEmp2().setNamedWhereClauseParam("BindHoOrgId", ho_org_id);
        getEmp2().setNamedWhereClauseParam("BindCldId", cld_id);
        getEmp2().executeQuery();

        Row[] fr = getEmp2().getFilteredRows("EmpId", empId);
        if (fr.length > 0) {
            return "Y";
        } else {
            return "N";
        }

    }

    /**
     * Returns "N" when the text does not parse as day, short month name and four-digit year in the
     * default locale, or when it falls before Dummy1's Fromdt or after its ToDt. Otherwise it
     * returns "Y". Any exception, including a null Fromdt or ToDt, is caught and gives "N".
     */
    public String checkValidAttnDt(String attnDt) {
       
        java.util.Date atdt=null;
        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
        
        String flg="Y";
        try {
            atdt=format.parse(attnDt);
            
            java.sql.Date strtDt=((oracle.jbo.domain.Timestamp)getDummy1().getCurrentRow().getAttribute("Fromdt")).dateValue();
                                                          
            java.sql.Date endDt=((oracle.jbo.domain.Timestamp)getDummy1().getCurrentRow().getAttribute("ToDt")).dateValue();
                                                                    
                                                                    
            // compareTo compares instants. The parsed date is midnight of its day, while
            // dateValue() comes from the stored timestamps.
            if(strtDt.compareTo(atdt)>0){
            if(!strtDt.toString().equals(atdt.toString())){
            flg="N";
            }
            }else if(atdt.compareTo(endDt)>0){
            if(!atdt.toString().equals(endDt.toString())){
            flg="N";
            }
            }
        } catch (Exception e) {
            System.out.println("Error during parse");
            e.printStackTrace();
              flg="N";
        }
        return flg;
    }

    /**
     * A null or empty leave name is accepted as "Y". Otherwise LovLeave is queried with
     * BindEmpDocId null and searched by LeaveNm. addEntryInDBFromExcel, by contrast, binds the
     * employee's DocId when it looks up the same name.
     */
    public String checkValidLeaveNm(String leaveNm) {
        if(leaveNm!=null&&leaveNm.length()>0){
            String cld_id=null;
            Integer sloc_id;
            String org_id=null;
            String ho_org_id=null;
            
           cld_id=resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
           
             sloc_id = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
           
             org_id=resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
           
            ho_org_id=resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString(); 
                    
            
           
            getLovLeave().setNamedWhereClauseParam("BindCldId", cld_id);
                    
            getLovLeave().setNamedWhereClauseParam("BindEmpDocId",null);
            getLovLeave().setNamedWhereClauseParam("BindHoOrgId", ho_org_id);
            getLovLeave().setNamedWhereClauseParam("BindOrgId", org_id);
            getLovLeave().setNamedWhereClauseParam("BindSlocId", sloc_id);
            getLovLeave().executeQuery();

            Row[] frleave = getLovLeave().getFilteredRows("LeaveNm",leaveNm);
            
            System.out.println("No. of filtered Rows ="+frleave.length);
            
            
            if(frleave.length>0){
                return "Y";
                
            }else{
                
               return "N";
            }
            
        }else{
            return "Y";
        }
    }

    /**
     * Null text returns "Y". Otherwise the text is combined with the current time through
     * APP.fn_get_timestamp, and the result must rebuild as a Timestamp from its text. Any failure
     * in that rebuild, including a null result, returns "N". A database error comes from
     * callStoredFunction outside the try and propagates as JboException instead of returning "N".
     */
    public String checkValidInTime(String inTime) {
        Object object = null;
        if(inTime!=null){
            object =
                callStoredFunction(Types.TIMESTAMP, "APP.fn_get_timestamp(?,?,?)",
                                   new Object[] { new Timestamp(System.currentTimeMillis()), inTime,0 });

        try {
            Timestamp t=new Timestamp(object.toString());
            
        } catch (Exception e) {
            
            return "N";
        }
        }
        
       
        return "Y";
    }

    /**
     * Same check as checkValidInTime, applied to the out-time text.
     */
    public String checkValidOutTime(String outTime) {
        Object object=null;
        if(outTime!=null){
            object =
                callStoredFunction(Types.TIMESTAMP, "APP.fn_get_timestamp(?,?,?)",
                                   new Object[] { new Timestamp(System.currentTimeMillis()), outTime,0 });

        try {
            Timestamp t=new Timestamp(object.toString());
        } catch (Exception e) {
            return "N";
        }
        }
        return "Y";
       
       
        
    }

    /**
     * Returns "Y" for every input, null included.
     */
    public String checkValidExtraTime(Number extraTimeHr) {
        return "Y";
    }

    /**
     * Builds one TimeCalendarEditorDetail1 row from a spreadsheet line and inserts it into the
     * view object. Nothing is committed here. An unknown EmpId leaves EmpDocId null and an unknown
     * leave name leaves LeaveId null, with no exception. Each call re-runs Emp2 and LovLeave,
     * replacing their current row sets.
     */
    public void addEntryInDBFromExcel(String empId, Date attDt,
                                      String leaveNm, String inTime,
                                      String outTime, Number extHr) {
   
        System.out.println("Entry in VO for empid==>" + empId);
        String cld_id=null;
        Integer sloc_id;
        String org_id=null;
        String ho_org_id=null;
        String userid=null;
        
       cld_id=resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
       
         sloc_id = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
       
         org_id=resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
       
        ho_org_id=resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString(); 
                
        userid=resolvEl("#{pageFlowScope.GLBL_APP_USR}").toString();            
                
        Row r = getTimeCalendarEditorDetail1().createRow();
        r.setAttribute("CldId", cld_id);
        r.setAttribute("SlocId", sloc_id);
        r.setAttribute("HoOrgId", ho_org_id);
        r.setAttribute("OrgId", org_id);
        getEmp2().setNamedWhereClauseParam("BindOrgId", org_id);
        getEmp2().setNamedWhereClauseParam("BindSlocId", sloc_id);
        getEmp2().setNamedWhereClauseParam("BindHoOrgId", ho_org_id);
        getEmp2().setNamedWhereClauseParam("BindCldId", cld_id);
        getEmp2().executeQuery();

        Row[] fr = getEmp2().getFilteredRows("EmpId", empId);
        if(fr.length>0){
            r.setAttribute("EmpDocId", fr[0].getAttribute("DocId"));
        }else{
            r.setAttribute("EmpDocId", null);
        }
            getLovLeave().setNamedWhereClauseParam("BindCldId", cld_id);
                    
            // The leave lookup is scoped to the employee just found, or to a null employee when
            // EmpId did not match.
            getLovLeave().setNamedWhereClauseParam("BindEmpDocId",fr.length>0 ? fr[0].getAttribute("DocId") : null);
            getLovLeave().setNamedWhereClauseParam("BindHoOrgId", ho_org_id);
            getLovLeave().setNamedWhereClauseParam("BindOrgId", org_id);
            getLovLeave().setNamedWhereClauseParam("BindSlocId", sloc_id);
            getLovLeave().executeQuery();

            Row[] frleave = getLovLeave().getFilteredRows("LeaveNm",leaveNm);

            if(frleave.length>0){
                r.setAttribute("LeaveId", frleave[0].getAttribute("LeaveId"));
            }else{
                r.setAttribute("LeaveId", null);
            }
            // AttenDt must be set before the time conversions below, because they read it back
            // from r as the date part.
            r.setAttribute("AttenDt", attDt);
            r.setAttribute("ExtraTimeHr",extHr );
            r.setAttribute("UsrIdCreate", userid);
            r.setAttribute("UsrIdCreateDt",new Timestamp(System.currentTimeMillis()));
            // Null in or out text stores a null timestamp. Otherwise the text is converted on
            // AttenDt, the same way setInOutTime does, but "00:00" gets no special case here.
            if(inTime!=null){
               Object object = callStoredFunction(Types.TIMESTAMP, "APP.fn_get_timestamp(?,?,?)",
                                  new Object[] { r.getAttribute("AttenDt"), inTime,0 });
                r.setAttribute("InTime",object);
               }else{
               r.setAttribute("InTime", null);
           }
            if(outTime!=null){
               Object object = callStoredFunction(Types.TIMESTAMP, "APP.fn_get_timestamp(?,?,?)",
                                  new Object[] { r.getAttribute("AttenDt"), outTime,0 });
                r.setAttribute("OutTime",object);
            
            }else{
                r.setAttribute("OutTime", null);
            }
            getTimeCalendarEditorDetail1().insertRow(r);
        
        System.out.println(":Inserted Row="+ r.getAttribute("EmpDocId") + " " + r.getAttribute("LeaveId") + " " +
                           r.getAttribute("AttenDt") + " " + r.getAttribute("InTime") + " " + r.getAttribute("OutTime") + " " +
                           r.getAttribute("ExtraTimeHr"));
    }

    /**
     * The session values are read before the null check, so they must exist even when
     * PARAM_DOC_TXN_ID is absent. Without that parameter, HcmSalProc1 keeps its earlier binds and
     * rows.
     */
    public void filterSalProc(){
        String org = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
        String cld = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
        Integer sloc =
            Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
        String hoOrg = resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString();
        if(resolvEl("#{pageFlowScope.PARAM_DOC_TXN_ID}")!=null){
        String doc=resolvEl("#{pageFlowScope.PARAM_DOC_TXN_ID}").toString();
        System.out.println("at filter sal proc doc is---"+doc+"cld--"+cld+"sloc--"+sloc+"ho-"+hoOrg+"org-"+org);
        getHcmSalProc1().setNamedWhereClauseParam("BindDocTxnId",doc);
        getHcmSalProc1().setNamedWhereClauseParam("BindCldId",cld);
        getHcmSalProc1().setNamedWhereClauseParam("BindOrgId", org);
        getHcmSalProc1().setNamedWhereClauseParam("BindSlocId", sloc);
        getHcmSalProc1().setNamedWhereClauseParam("BindHoOrgId", hoOrg);
        getHcmSalProc1().executeQuery();
            
        }
    }

    /**
     * Container's getter for HcmSalProcTxn1.
     * @return HcmSalProcTxn1
     */
    public ViewObjectImpl getHcmSalProcTxn1() {
        return (ViewObjectImpl) findViewObject("HcmSalProcTxn1");
    }
    /**
     * Re-runs HcmSalProcTxn1 for the session, then finds the first fetched transaction whose
     * ProcFrmDt, ProcToDt, ProcCrtVal and ProcCrt equal Dummy1's Fromdt, ToDt, CritariaValueId and
     * Critaria. It returns that row's DocId as text, or "N" when nothing matches.
     */
    public String filterSalProcTxn() {
        String org = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
        String cld = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
        Integer sloc =
            Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
        String hoOrg = resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString();

        getHcmSalProcTxn1().setNamedWhereClauseParam("BindCldId", cld);
        getHcmSalProcTxn1().setNamedWhereClauseParam("BindOrgId", org);
        getHcmSalProcTxn1().setNamedWhereClauseParam("BindSlocId", sloc);
        getHcmSalProcTxn1().setNamedWhereClauseParam("BindHoOrgId", hoOrg);
        getHcmSalProcTxn1().executeQuery();
        
        Row ro=getDummy1().getCurrentRow();
        Object crt=ro.getAttribute("Critaria");
        
        RowQualifier rq=new RowQualifier(getHcmSalProcTxn1());
        rq.setWhereClause("ProcFrmDt='"+ro.getAttribute("Fromdt")+"' AND ProcToDt='"+ro.getAttribute("ToDt")+"' AND ProcCrtVal='"+ro.getAttribute("CritariaValueId")+"'"+"And ProcCrt='"+crt+"'");
        
        Row[] r=getHcmSalProcTxn1().getFilteredRows(rq);
        System.out.println("lenght in salproctxn---"+r.length);
        if(r.length>0){
            String docTxn=r[0].getAttribute("DocId").toString();
            System.out.println("doc txn in salproctxn is--"+docTxn);
            return docTxn;
        }
        return "N";
    }

    /**
     * Container's getter for AppSecUsr1.
     * @return AppSecUsr1
     */
    public ViewObjectImpl getAppSecUsr1() {
        return (ViewObjectImpl) findViewObject("AppSecUsr1");
    }

    /**
     * Requires integer GLBL_APP_SERV_LOC. AppSecUsr1 is scoped only by that id before the UsrId
     * lookup. Returns the user's name, or null when no fetched row has that UsrId.
     */
    public String getUsrName(Integer usrId) {
        Integer sloc =
            Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
        getAppSecUsr1().setNamedWhereClauseParam("BindSlocId", sloc);
        
        getAppSecUsr1().executeQuery();

        Row[] r = getAppSecUsr1().getFilteredRows("UsrId", usrId);
        if (r.length > 0) {
            return (String) r[0].getAttribute("UsrName");
        }

        return null;
    }

    /**
     * java.sql.Types codes passed as the return type to callStoredFunction. INTEGER and NUMBER
     * hold the same code.
     */
    private static int INTEGER = Types.NUMERIC;
    private static int DATE = Types.DATE;
    private static int STRING = Types.VARCHAR;
    private static int NUMBER = Types.NUMERIC;
    
    /**
     * Returns the workflow number text from APP.WF_GET_ID. A null result throws
     * NullPointerException at toString.
     */
    public String getWfNo(Integer sloc_id, String cld_id, String org_id,
                          Integer doc_no) {

        System.out.println("Sloc=" + sloc_id + " and cld_id=" + cld_id +
                           "and org_id=" + org_id + " and doc_no=" + doc_no);
        Object obj =
            this.callStoredFunction(STRING, "APP.WF_GET_ID(?,?,?,?,?)",
                                    new Object[] { sloc_id, cld_id, org_id,
                                                   doc_no, 0 });
        System.out.println("WFNO in AMimpl:" + obj.toString());
        return obj.toString();
    }

    /**
     * The transaction document id comes from HcmSalProc1's current row, which must exist and have
     * a DocId. A null function result returns null. Otherwise the result text is parsed, so a
     * result of 105 returns 105.
     */
    public Integer pendingCheck(Integer sloc_id, String cld_id,
                                String org_id, Integer doc_no) {
       
        Row curr = getHcmSalProc1().getCurrentRow();
        
            
            String docIdTxn = curr.getAttribute("DocId").toString();
            System.out.println("DOCIDTXN--" + docIdTxn);
                    
        Object obj =
            this.callStoredFunction(NUMBER, "APP.WF_GET_CUR_USR(?,?,?,?,?,?)",
                                    new Object[] { sloc_id, cld_id, org_id,
                                                   doc_no, docIdTxn, 0 });
        Integer usrId = null;
        if(obj!=null){
         usrId = Integer.parseInt(obj.toString());
        }
        System.out.println("User id pending in impl--" + usrId);
        return usrId;
    }

    /**
     * The function result must be non-null integer text, or the parse throws.
     */
    public Integer getUsrLvl(Integer sloc_id, String cld_id,
                             String org_id, Integer usr_id, String Wfno,
                             String doctxn) {
        Object obj =
            this.callStoredFunction(NUMBER, "APP.WF_GET_USR_LEVEL(?,?,?,?,?,?,?)",
                                    new Object[] { sloc_id, cld_id, org_id,
                                                   usr_id, Wfno, doctxn, 0 });


        return Integer.parseInt(obj.toString());
    }

    /**
     * The transaction document id is taken from PARAM_DOC_TXN_ID. In the call, userlevelFrm comes
     * before userlevelTo, the reverse of this method's parameter order, so callers must pass
     * levels by parameter name, not position. A literal 0 fills the fifth argument. The result
     * must be integer text.
     */
    public Integer insIntoTxn(Integer sloc_id, String cld_id,
                              String pOrgId, Integer DOCNO, String wfNum,
                              Integer USR_ID_FRM, Integer USR_ID_TO,
                              Integer userlevelTo, Integer userlevelFrm,
                              String action, String remark, Number amount,
                              String post) {
        Row curr = getHcmSalProc1().getCurrentRow();
        String docIdTxn = resolvEl("#{pageFlowScope.PARAM_DOC_TXN_ID}").toString();
        Object obj =
            this.callStoredFunction(NUMBER, "APP.WF_INS_TXN(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                                    new Object[] { sloc_id, cld_id, pOrgId,
                                                   DOCNO, 0, wfNum, docIdTxn,
                                                   USR_ID_FRM, USR_ID_TO,
                                                   userlevelFrm, userlevelTo,
                                                   action, remark, amount,
                                                   post });

        return Integer.parseInt(obj.toString());

    }

    /**
     * A null ret does nothing and commits nothing. Otherwise the HcmSalProcTxn1 row whose DocId
     * equals PARAM_DOC_TXN_ID is made current; at least one such row must be among the fetched
     * rows, or r[0] throws. For "F", "R" and "V", IncrStat is set to "P". For "A", SalStatus is
     * set to "A" and FN_HCM_PROC_LEAVE_BAL is called for that row's criteria value, period and
     * DocId.
     */
    public void wfAction(String ret) {
           System.out.println("return from Wf = " + ret);
                   if(ret!=null){
                       String docIdTxn = resolvEl("#{pageFlowScope.PARAM_DOC_TXN_ID}").toString();
                       Row[] r=getHcmSalProcTxn1().getFilteredRows("DocId", docIdTxn);
                     System.out.println("current row in salProcTxn---"+r[0]);
                     getHcmSalProcTxn1().setCurrentRow(r[0]);
                        Row curr = getHcmSalProcTxn1().getCurrentRow();
                                       if (ret.equals("F")) {
                                           curr.setAttribute("IncrStat", "P");
                                       } else if (ret.equals("R")) {
                                           curr.setAttribute("IncrStat", "P");
                                       }
                                       // This chain is separate from the one above, so "A" fails
                                       // it and reaches the approval branch, while "F" and "R"
                                       // pass through it unchanged.
                                       if (ret.equals("V")) {
                                           curr.setAttribute("IncrStat", "P");
                                       } else if (ret.equals("A")) {
                                           curr.setAttribute("SalStatus", "A");
                                           System.out.println("Approved--");
                                           String cld = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
                                           Integer sloc =
                                               Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
                                           String org = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
                                           String hoOrg = resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString();
                                           String txndoc=curr.getAttribute("DocId").toString();
                                           String crtVal=curr.getAttribute("ProcCrtVal").toString();
                                          Timestamp frmDt=(Timestamp)curr.getAttribute("ProcFrmDt");
                                            Timestamp toDt=(Timestamp)curr.getAttribute("ProcToDt");
                                           
                                                callStoredFunction(Types.NUMERIC, "FN_HCM_PROC_LEAVE_BAL(?,?,?,?,?,?,?,?)",
                                                                   new Object[] { cld, sloc, hoOrg, org,crtVal,frmDt,toDt,txndoc });

                                       }
               
               
                   // Runs for every non-null ret, including values matched by no branch. It
                   // commits all pending changes in this application module's transaction, not
                   // only the row updated here.
                   getDBTransaction().commit();
                   }
                }

}
