package dranotro.model.entities;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.context.FacesContext;

import oracle.jbo.AttributeList;
import oracle.jbo.Key;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;
import oracle.jbo.server.TransactionEvent;

/**
 * Detail row. Its six-part key ends in EmpDocId and AttenDt, so one row exists per employee
 * document and attendance timestamp within CldId, SlocId, HoOrgId and OrgId.
 */
public class HcmTimeMoveEditDtlEOImpl extends EntityImpl {
    /**
     * AttributesEnum: generated enum for identifying attributes and accessors. DO NOT MODIFY.
     */
    public enum AttributesEnum {
        CldId,
        SlocId,
        HoOrgId,
        OrgId,
        EmpDocId,
        AttenDt,
        LeaveId,
        ExtraTimeHr,
        UsrIdCreate,
        UsrIdCreateDt,
        UsrIdMod,
        UsrIdModDt,
        InTime,
        OutTime,
        DedCh;
        private static AttributesEnum[] vals = null;
        private static final int firstIndex = 0;

        public int index() {
            // The index is the declaration position. Inserting or reordering constants shifts
            // every index constant computed from it, including those used by the accessors.
            return firstIndex() + ordinal();
        }

        public static final int firstIndex() {
            return firstIndex;
        }

        public static int count() {
            return firstIndex() + staticValues().length;
        }

        public static final AttributesEnum[] staticValues() {
            // Caches values(), which returns a new array on every call. A race between threads may
            // fill it twice, but with equal contents.
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }

    /**
     * Computed once at class load. Accessors pass these indexes to getAttributeInternal and
     * setAttributeInternal.
     */
    public static final int CLDID = AttributesEnum.CldId.index();
    public static final int SLOCID = AttributesEnum.SlocId.index();
    public static final int HOORGID = AttributesEnum.HoOrgId.index();
    public static final int ORGID = AttributesEnum.OrgId.index();
    public static final int EMPDOCID = AttributesEnum.EmpDocId.index();
    public static final int ATTENDT = AttributesEnum.AttenDt.index();
    public static final int LEAVEID = AttributesEnum.LeaveId.index();
    public static final int EXTRATIMEHR = AttributesEnum.ExtraTimeHr.index();
    public static final int USRIDCREATE = AttributesEnum.UsrIdCreate.index();
    public static final int USRIDCREATEDT = AttributesEnum.UsrIdCreateDt.index();
    public static final int USRIDMOD = AttributesEnum.UsrIdMod.index();
    public static final int USRIDMODDT = AttributesEnum.UsrIdModDt.index();
    public static final int INTIME = AttributesEnum.InTime.index();
    public static final int OUTTIME = AttributesEnum.OutTime.index();
    public static final int DEDCH = AttributesEnum.DedCh.index();

    /**
     * This is the default constructor (do not remove).
     */
    public HcmTimeMoveEditDtlEOImpl() {
    }

    /**
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        return EntityDefImpl.findDefObject("dranotro.model.entities.HcmTimeMoveEditDtlEO");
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
     * Gets the attribute value for EMP_DOC_ID using the alias name EmpDocId.
     * @return the EMP_DOC_ID
     */
    public String getEmpDocId() {
        return (String) getAttributeInternal(EMPDOCID);
    }

    /**
     * Sets <code>value</code> as the attribute value for EMP_DOC_ID using the alias name EmpDocId.
     * @param value value to set the EMP_DOC_ID
     */
    public void setEmpDocId(String value) {
        setAttributeInternal(EMPDOCID, value);
    }

    /**
     * Gets the attribute value for ATTEN_DT using the alias name AttenDt.
     * @return the ATTEN_DT
     */
    public Timestamp getAttenDt() {
        return (Timestamp) getAttributeInternal(ATTENDT);
    }

    /**
     * Sets <code>value</code> as the attribute value for ATTEN_DT using the alias name AttenDt.
     * @param value value to set the ATTEN_DT
     */
    public void setAttenDt(Timestamp value) {
        setAttributeInternal(ATTENDT, value);
    }

    /**
     * Gets the attribute value for LEAVE_ID using the alias name LeaveId.
     * @return the LEAVE_ID
     */
    public String getLeaveId() {
        return (String) getAttributeInternal(LEAVEID);
    }

    /**
     * Sets <code>value</code> as the attribute value for LEAVE_ID using the alias name LeaveId.
     * @param value value to set the LEAVE_ID
     */
    public void setLeaveId(String value) {
        setAttributeInternal(LEAVEID, value);
    }

    /**
     * Gets the attribute value for EXTRA_TIME_HR using the alias name ExtraTimeHr.
     * @return the EXTRA_TIME_HR
     */
    public oracle.jbo.domain.Number getExtraTimeHr() {
        return (oracle.jbo.domain.Number) getAttributeInternal(EXTRATIMEHR);
    }

    /**
     * Sets <code>value</code> as the attribute value for EXTRA_TIME_HR using the alias name ExtraTimeHr.
     * @param value value to set the EXTRA_TIME_HR
     */
    public void setExtraTimeHr(oracle.jbo.domain.Number value) {
        setAttributeInternal(EXTRATIMEHR, value);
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
     * Gets the attribute value for IN_TIME using the alias name InTime.
     * @return the IN_TIME
     */
    public Timestamp getInTime() {
        return (Timestamp) getAttributeInternal(INTIME);
    }

    /**
     * Sets <code>value</code> as the attribute value for IN_TIME using the alias name InTime.
     * @param value value to set the IN_TIME
     */
    public void setInTime(Timestamp value) {
        setAttributeInternal(INTIME, value);
    }

    /**
     * Gets the attribute value for OUT_TIME using the alias name OutTime.
     * @return the OUT_TIME
     */
    public Timestamp getOutTime() {
        return (Timestamp) getAttributeInternal(OUTTIME);
    }

    /**
     * Sets <code>value</code> as the attribute value for OUT_TIME using the alias name OutTime.
     * @param value value to set the OUT_TIME
     */
    public void setOutTime(Timestamp value) {
        setAttributeInternal(OUTTIME, value);
    }

    /**
     * Gets the attribute value for DED_CH using the alias name DedCh.
     * @return the DED_CH
     */
    public String getDedCh() {
        return (String) getAttributeInternal(DEDCH);
    }

    /**
     * Sets <code>value</code> as the attribute value for DED_CH using the alias name DedCh.
     * @param value value to set the DED_CH
     */
    public void setDedCh(String value) {
        setAttributeInternal(DEDCH, value);
    }

    /**
     * @param cldId key constituent
     * @param slocId key constituent
     * @param hoOrgId key constituent
     * @param orgId key constituent
     * @param empDocId key constituent
     * @param attenDt key constituent
     *
     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(String cldId, Integer slocId, String hoOrgId,
                                       String orgId, String empDocId, Timestamp attenDt) {
        // The value order must match the parameter order cldId, slocId, hoOrgId, orgId, empDocId,
        // attenDt. Any other order builds a key that finds no row.
        return new Key(new Object[] { cldId, slocId, hoOrgId, orgId, empDocId,
                       attenDt });
    }

    /**
     * Evaluates an EL expression in the current JSF request. Outside a faces request
     * FacesContext.getCurrentInstance() returns null and this throws. A null result is passed back
     * unchanged, and callers that call toString on it fail.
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
     * Add attribute defaulting logic in this method.
     * @param attributeList list of attribute names/values to initialize the row
     */
    protected void create(AttributeList attributeList) {
        // Each value comes from page-flow scope, so the row can only be created inside a task flow
        // that has set them. A missing value makes toString throw NullPointerException.
        // Non-integer text makes parseInt throw NumberFormatException. Either way, no row is
        // created.
        final String cld = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
        final Integer sloc = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
        final String org = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
        final Integer usr = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}").toString());
        
        // The key parts and creator are set before super.create, so they are in place when the
        // framework registers the new row.
        setCldId(cld);
        setSlocId(sloc);
        setOrgId(org);
        setHoOrgId(resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString());
        setUsrIdCreate(usr);
        // Every new row starts with DedCh "N", whatever the caller intends to set later.
        this.setDedCh("N");
        // The creation time comes from the application server clock at create, not from the
        // database.
        setUsrIdCreateDt(new Timestamp(System.currentTimeMillis()));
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
        // Only updates are stamped. Inserts keep the creation fields set in create, and deletes
        // change nothing here.
        if(operation == DML_UPDATE)
        {
            // doDML runs when the transaction posts, so committing where no FacesContext exists
            // throws here. The modifier fields are set before super.doDML so they are written in
            // the same UPDATE.
            setUsrIdMod(Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}").toString()));
            setUsrIdModDt(new Timestamp(System.currentTimeMillis()));
        }
        super.doDML(operation, e);
    }
}
