/*
 * Declares the operations the DranoTroAM application module exposes to clients, on top of the
 * framework's ApplicationModule interface; DranoTroAMClient implements each one by forwarding it
 * by name. These signatures must stay in step with the method-name and type-name strings in that
 * class, because nothing checks the two against each other at compile time.
 */
package dranotro.model.module.common;

import java.math.BigDecimal;
import java.util.Date;

import oracle.jbo.ApplicationModule;
import oracle.jbo.Row;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Timestamp;

public interface DranoTroAM extends ApplicationModule {
    void setBindVarOnPageLoad();

    void enterNewInHeader();

    void filterEmp();

    void resetFilterEmp();

    void filterCalOnEmpTblSelection(String docId);

    void editEmpCalendar(Row empCurrentRo, Timestamp attenDt);

    String chkBeforePopOpen(Timestamp selectedDate);

    void chkOnCancelPop();

    String filterHeaderVo();

    void setBindVarInMasterVO();

    void resetCalendarData();

    void setInOutTime();

    void addEntryInDBFromExcel(String EmpId, Date attdt, String lvl_name,
                               String inTm, String OutTm, Number ExtraTm);

    String checkValidExtraTime(Number extraTimeHr);

    String checkValidInTime(String inTime);

    String checkValidOutTime(String OutTime);

    String checkValidEmpId(String EmpId);

    String checkValidLeaveNm(String leaveNm);

    BigDecimal salaryProcess();

    Number calcExtraTime(String inTime, String outTime);

    String checkValidAttnDt(String attDt);

    void setBindVarOnViewSalTF();

    String filterSalProcTxn();

    void filterSalProc();

    /**
     * DocNo is a String here but an Integer in getWfNo and pendingCheck.
     */
    Integer getUsrLvl(Integer SlocId, String CldId, String OrgId, Integer usr_id,
                      String WfNum, String DocNo);

    String getWfNo(Integer sloc_id, String cld_id, String org_id, Integer doc_no);

    /**
     * levelTo precedes levelFrm, and since both are Integer, passing them in the wrong order
     * compiles without complaint.
     */
    Integer insIntoTxn(Integer sloc_id, String cld_id, String pOrgId,
                       Integer DOC_NO, String WfNum, Integer usr_idFrm,
                       Integer usr_idTo, Integer levelTo, Integer levelFrm,
                       String action, String remark, Number amount, String post);

    Integer pendingCheck(Integer SlocId, String CldId, String OrgId,
                         Integer DocNo);

    void wfAction(String ret);

    String getUsrName(Integer usrId);
}
