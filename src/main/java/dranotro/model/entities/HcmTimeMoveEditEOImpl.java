package dranotro.model.entities;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.context.FacesContext;

import oracle.jbo.AttributeList;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;
import oracle.jbo.server.TransactionEvent;

/**
 * Header row. Its five-part key ends in DocId, which comes from a stored function when the row is
 * created.
 */
public class HcmTimeMoveEditEOImpl extends EntityImpl {
    /**
     * AttributesEnum: generated enum for identifying attributes and accessors. DO NOT MODIFY.
     */
    public enum AttributesEnum {
        CldId,
        SlocId,
        HoOrgId,
        OrgId,
        DocId,
        TimeCrt,
        CrtVal,
        TimeFreq,
        ProcFrmDt,
        ProcToDt,
        UsrIdCreate,
        UsrIdCreateDt,
        UsrIdMod,
        UsrIdModDt;
        private static AttributesEnum[] vals = null;
        private static final int firstIndex = 0;

        public int index() {
            // The index is the declaration position. Inserting or reordering constants shifts
            // every index constant derived from it.
            return firstIndex() + ordinal();
        }

        public static final int firstIndex() {
            return firstIndex;
        }

        public static int count() {
            return firstIndex() + staticValues().length;
        }

        /**
         * A race between threads can call values() twice. Both arrays hold the same constants, so
         * callers see the same result.
         */
        public static final AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }

    public static final int CLDID = AttributesEnum.CldId.index();
    public static final int SLOCID = AttributesEnum.SlocId.index();
    public static final int HOORGID = AttributesEnum.HoOrgId.index();
    public static final int ORGID = AttributesEnum.OrgId.index();
    public static final int DOCID = AttributesEnum.DocId.index();
    public static final int TIMECRT = AttributesEnum.TimeCrt.index();
    public static final int CRTVAL = AttributesEnum.CrtVal.index();
    public static final int TIMEFREQ = AttributesEnum.TimeFreq.index();
    public static final int PROCFRMDT = AttributesEnum.ProcFrmDt.index();
    public static final int PROCTODT = AttributesEnum.ProcToDt.index();
    public static final int USRIDCREATE = AttributesEnum.UsrIdCreate.index();
    public static final int USRIDCREATEDT = AttributesEnum.UsrIdCreateDt.index();
    public static final int USRIDMOD = AttributesEnum.UsrIdMod.index();
    public static final int USRIDMODDT = AttributesEnum.UsrIdModDt.index();

    /**
     * This is the default constructor (do not remove).
     */
    public HcmTimeMoveEditEOImpl() {
    }

    /**
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        return EntityDefImpl.findDefObject("dranotro.model.entities.HcmTimeMoveEditEO");
    }


    /**
     * Gets the attribute value for CLD_ID using the alias name CldId.
     * @return the CLD_ID
     */
    public String getCldId() {
        return (String) getAttributeInternal(CLDID);
    }

    /**
     * Sets <code>value</code> as the attribute value for CLD_ID using the alias name CldId.
     * @param value value to set the CLD_ID
     */
    public void setCldId(String value) {
        setAttributeInternal(CLDID, value);
    }

    /**
     * Gets the attribute value for SLOC_ID using the alias name SlocId.
     * @return the SLOC_ID
     */
    public Integer getSlocId() {
        return (Integer) getAttributeInternal(SLOCID);
    }

    /**
     * Sets <code>value</code> as the attribute value for SLOC_ID using the alias name SlocId.
     * @param value value to set the SLOC_ID
     */
    public void setSlocId(Integer value) {
        setAttributeInternal(SLOCID, value);
    }

    /**
     * Gets the attribute value for HO_ORG_ID using the alias name HoOrgId.
     * @return the HO_ORG_ID
     */
    public String getHoOrgId() {
        return (String) getAttributeInternal(HOORGID);
    }

    /**
     * Sets <code>value</code> as the attribute value for HO_ORG_ID using the alias name HoOrgId.
     * @param value value to set the HO_ORG_ID
     */
    public void setHoOrgId(String value) {
        setAttributeInternal(HOORGID, value);
    }

    /**
     * Gets the attribute value for ORG_ID using the alias name OrgId.
     * @return the ORG_ID
     */
    public String getOrgId() {
        return (String) getAttributeInternal(ORGID);
    }

    /**
     * Sets <code>value</code> as the attribute value for ORG_ID using the alias name OrgId.
     * @param value value to set the ORG_ID
     */
    public void setOrgId(String value) {
        setAttributeInternal(ORGID, value);
    }

    /**
     * Gets the attribute value for DOC_ID using the alias name DocId.
     * @return the DOC_ID
     */
    public String getDocId() {
        return (String) getAttributeInternal(DOCID);
    }

    /**
     * Sets <code>value</code> as the attribute value for DOC_ID using the alias name DocId.
     * @param value value to set the DOC_ID
     */
    public void setDocId(String value) {
        setAttributeInternal(DOCID, value);
    }

    /**
     * Gets the attribute value for TIME_CRT using the alias name TimeCrt.
     * @return the TIME_CRT
     */
    public Integer getTimeCrt() {
        return (Integer) getAttributeInternal(TIMECRT);
    }

    /**
     * Sets <code>value</code> as the attribute value for TIME_CRT using the alias name TimeCrt.
     * @param value value to set the TIME_CRT
     */
    public void setTimeCrt(Integer value) {
        setAttributeInternal(TIMECRT, value);
    }

    /**
     * Gets the attribute value for CRT_VAL using the alias name CrtVal.
     * @return the CRT_VAL
     */
    public String getCrtVal() {
        return (String) getAttributeInternal(CRTVAL);
    }

    /**
     * Sets <code>value</code> as the attribute value for CRT_VAL using the alias name CrtVal.
     * @param value value to set the CRT_VAL
     */
    public void setCrtVal(String value) {
        setAttributeInternal(CRTVAL, value);
    }

    /**
     * Gets the attribute value for TIME_FREQ using the alias name TimeFreq.
     * @return the TIME_FREQ
     */
    public Integer getTimeFreq() {
        return (Integer) getAttributeInternal(TIMEFREQ);
    }

    /**
     * Sets <code>value</code> as the attribute value for TIME_FREQ using the alias name TimeFreq.
     * @param value value to set the TIME_FREQ
     */
    public void setTimeFreq(Integer value) {
        setAttributeInternal(TIMEFREQ, value);
    }

    /**
     * Gets the attribute value for PROC_FRM_DT using the alias name ProcFrmDt.
     * @return the PROC_FRM_DT
     */
    public Timestamp getProcFrmDt() {
        return (Timestamp) getAttributeInternal(PROCFRMDT);
    }

    /**
     * Sets <code>value</code> as the attribute value for PROC_FRM_DT using the alias name ProcFrmDt.
     * @param value value to set the PROC_FRM_DT
     */
    public void setProcFrmDt(Timestamp value) {
        setAttributeInternal(PROCFRMDT, value);
    }

    /**
     * Gets the attribute value for PROC_TO_DT using the alias name ProcToDt.
     * @return the PROC_TO_DT
     */
    public Timestamp getProcToDt() {
        return (Timestamp) getAttributeInternal(PROCTODT);
    }

    /**
     * Sets <code>value</code> as the attribute value for PROC_TO_DT using the alias name ProcToDt.
     * @param value value to set the PROC_TO_DT
     */
    public void setProcToDt(Timestamp value) {
        setAttributeInternal(PROCTODT, value);
    }

    /**
     * Gets the attribute value for USR_ID_CREATE using the alias name UsrIdCreate.
     * @return the USR_ID_CREATE
     */
    public Integer getUsrIdCreate() {
        return (Integer) getAttributeInternal(USRIDCREATE);
    }

    /**
     * Sets <code>value</code> as the attribute value for USR_ID_CREATE using the alias name UsrIdCreate.
     * @param value value to set the USR_ID_CREATE
     */
    public void setUsrIdCreate(Integer value) {
        setAttributeInternal(USRIDCREATE, value);
    }

    /**
     * Gets the attribute value for USR_ID_CREATE_DT using the alias name UsrIdCreateDt.
     * @return the USR_ID_CREATE_DT
     */
    public Timestamp getUsrIdCreateDt() {
        return (Timestamp) getAttributeInternal(USRIDCREATEDT);
    }

    /**
     * Sets <code>value</code> as the attribute value for USR_ID_CREATE_DT using the alias name UsrIdCreateDt.
     * @param value value to set the USR_ID_CREATE_DT
     */
    public void setUsrIdCreateDt(Timestamp value) {
        setAttributeInternal(USRIDCREATEDT, value);
    }

    /**
     * Gets the attribute value for USR_ID_MOD using the alias name UsrIdMod.
     * @return the USR_ID_MOD
     */
    public Integer getUsrIdMod() {
        return (Integer) getAttributeInternal(USRIDMOD);
    }

    /**
     * Sets <code>value</code> as the attribute value for USR_ID_MOD using the alias name UsrIdMod.
     * @param value value to set the USR_ID_MOD
     */
    public void setUsrIdMod(Integer value) {
        setAttributeInternal(USRIDMOD, value);
    }

    /**
     * Gets the attribute value for USR_ID_MOD_DT using the alias name UsrIdModDt.
     * @return the USR_ID_MOD_DT
     */
    public Timestamp getUsrIdModDt() {
        return (Timestamp) getAttributeInternal(USRIDMODDT);
    }

    /**
     * Sets <code>value</code> as the attribute value for USR_ID_MOD_DT using the alias name UsrIdModDt.
     * @param value value to set the USR_ID_MOD_DT
     */
    public void setUsrIdModDt(Timestamp value) {
        setAttributeInternal(USRIDMODDT, value);
    }

    /**
     * @param cldId key constituent
     * @param slocId key constituent
     * @param hoOrgId key constituent
     * @param orgId key constituent
     * @param docId key constituent
     *
     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(String cldId, Integer slocId, String hoOrgId,
                                       String orgId, String docId) {
        // The value order must match the parameter order cldId, slocId, hoOrgId, orgId, docId.
        return new Key(new Object[] { cldId, slocId, hoOrgId, orgId, docId });
    }
    
    /**
     * Evaluates an EL expression against the current JSF request. Outside a faces request
     * FacesContext.getCurrentInstance() returns null and this throws. A result of null is returned
     * as is.
     */
    public Object resolvEl(String data){
        FacesContext facesContext = FacesContext.getCurrentInstance();
        ELContext elContext = facesContext.getELContext();
        ExpressionFactory expressionFactory = facesContext.getApplication().getExpressionFactory();
        ValueExpression exp =
            expressionFactory.createValueExpression(elContext, data, Object.class);
        return exp.getValue(elContext);
    }

    /**
     * Add attribute defaulting logic in this method.
     * @param attributeList list of attribute names/values to initialize the row
     */
    protected void create(AttributeList attributeList) {
        // These four values are read once and reused for the setters and the stored-function
        // binds, so the row and its DocId always agree. A missing scope value makes toString throw
        // NullPointerException. Non-numeric text makes parseInt throw NumberFormatException, and
        // no row is created.
        final String cld = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
        final Integer sloc = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
        final String org = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
        final Integer usr = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}").toString());
        
        setCldId(cld);
        setSlocId(sloc);
        setOrgId(org);
        setHoOrgId(resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString());
        setUsrIdCreate(usr);
        // The creation time is taken from the application server clock at create, not from the
        // database.
        setUsrIdCreateDt(new Timestamp(System.currentTimeMillis()));

        
        // DocId is the only key part not read from page-flow scope, so it alone tells apart header
        // rows that share CldId, SlocId, HoOrgId and OrgId. The binds go in order cld, sloc, org,
        // usr, 28515, 0, matching the six placeholders. The stored function is called on every
        // create, before the row is ever posted. A null result leaves DocId null.
        final String rslt= (String)callStoredFunction(Types.VARCHAR, "APP.get_txn_id(?,?,?,?,?,?)", new Object[] {cld,sloc,org,usr,28515,0});
        System.out.println("doc id for header is- >>"+rslt);
        // DocId is set before super.create, so the primary key is complete when the framework
        // registers the new row.
        setDocId(rslt);
        super.create(attributeList);
    }

    /**
     * Row locking is skipped for this entity.
     */
    public void lock() {
    }

    /**
     * Custom DML update/insert/delete logic here.
     * @param operation the operation type
     * @param e the transaction event
     */
    protected void doDML(int operation, TransactionEvent e) {
        if(operation == DML_UPDATE)
        {
            // doDML runs at post time, so a commit made where no FacesContext exists fails here.
            // Only updates are stamped, and the stamp is set before super.doDML so it goes out in
            // the same UPDATE.
            setUsrIdMod(Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}").toString()));
            setUsrIdModDt(new Timestamp(System.currentTimeMillis()));
        }
        super.doDML(operation, e);
    }
    
    /**
     * Runs a database function through the entity's own transaction, so the call sees changes
     * already posted but not yet committed in it. stmt must be a call expression whose placeholder
     * count equals bindVars.length. A null bindVars means a call with no arguments.
     */
    protected Object callStoredFunction(int sqlReturnType, String stmt, Object[] bindVars) {
        CallableStatement st = null;
        try {
            // The expression is wrapped as "begin ? := stmt;end;", so placeholder 1 is always the
            // return value. Caller binds therefore start at index 2: with three bind values they
            // land on 2, 3 and 4.
            st =getDBTransaction().createCallableStatement("begin ? := " + stmt + ";end;", 0);
            st.registerOutParameter(1, sqlReturnType);
            if (bindVars != null)
                for (int z = 0; z < bindVars.length; z++)
                    st.setObject(z + 2, bindVars[z]);
            st.executeUpdate();
            // The Java type returned follows sqlReturnType. With Types.VARCHAR it is a String,
            // which is what the cast in create relies on.
            return st.getObject(1);
            
        } catch (SQLException e) {
            // SQLException is checked, so it is rethrown as the unchecked JboException that the
            // framework reports to the caller.
            throw new JboException(e);  
        } finally {
            // The statement is closed on every path. An exception from close propagates and takes
            // the place of any exception already leaving the try block.
            if (st != null)
                try {
                    st.close();
                } catch (SQLException e) {
                    throw new JboException(e);      
                }
        }
    }
    
}
