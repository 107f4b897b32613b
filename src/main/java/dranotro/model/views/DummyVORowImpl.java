package dranotro.model.views;

import dranotro.model.module.DranoTroAMImpl;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.context.FacesContext;

import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.ViewRowImpl;

/**
 * Row class for a view made of calculated attributes. Several getters compute their result instead
 * of returning what the matching setter stored.
 */
public class DummyVORowImpl extends ViewRowImpl {
    /**
     * Each index equals the enum constant's ordinal, so the enum order must match the attribute
     * order of the view definition.
     */
    public static final int DUMMY = AttributesEnum.Dummy.index();
    public static final int CRITARIA = AttributesEnum.Critaria.index();
    public static final int ORGID = AttributesEnum.OrgId.index();
    public static final int EMPCODE = AttributesEnum.EmpCode.index();
    public static final int CLDID = AttributesEnum.CldId.index();
    public static final int SLOCID = AttributesEnum.SlocId.index();
    public static final int HOORGID = AttributesEnum.HoOrgId.index();
    public static final int CRITARIAVALUEID = AttributesEnum.CritariaValueId.index();
    public static final int CITARIAVALUENM = AttributesEnum.CitariaValueNm.index();
    public static final int SWITCHLOV = AttributesEnum.switchLov.index();
    public static final int FREQUENCY = AttributesEnum.Frequency.index();
    public static final int FROMDT = AttributesEnum.Fromdt.index();
    public static final int TODT = AttributesEnum.ToDt.index();
    public static final int TRANSLABEL = AttributesEnum.TransLabel.index();
    public static final int NOOFDAYS = AttributesEnum.NoOfDays.index();
    public static final int LOVLOCATIONSVO1 =
        AttributesEnum.LovLocationsVO1.index();
    public static final int LOVCRITAIRAVO1 =
        AttributesEnum.LovCritairaVO1.index();
    public static final int LOVEMPGROUPVO1 =
        AttributesEnum.LovEmpGroupVO1.index();
    public static final int LOVDEPARTMENTVO1 =
        AttributesEnum.LovDepartmentVO1.index();
    public static final int LOVEMPNAMEVO1 =
        AttributesEnum.LovEmpNameVO1.index();
    public static final int LOVFREQUENCYVO1 =
        AttributesEnum.LovFrequencyVO1.index();

    /**
     * This is the default constructor (do not remove).
     */
    public DummyVORowImpl() {
    }

    /**
     * Gets the attribute value for the calculated attribute Dummy.
     * @return the Dummy
     */
    public String getDummy() {
        return (String)getAttributeInternal(DUMMY);
    }

    /**
     * Gets the attribute value for the calculated attribute Critaria.
     * @return the Critaria
     */
    public Integer getCritaria() {
        return (Integer)getAttributeInternal(CRITARIA);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute Critaria.
     * @param value value to set the Critaria
     */
    public void setCritaria(Integer value) {
        setAttributeInternal(CRITARIA, value);
    }

    /**
     * Evaluates an EL expression in the current JSF request. Outside a Faces request
     * FacesContext.getCurrentInstance() returns null, and every getter that uses this method then
     * fails.
     */
    public Object resolvEl(String data) {
        FacesContext fctx = FacesContext.getCurrentInstance();
        ELContext elctx = fctx.getELContext();
        ExpressionFactory elfactory =
            fctx.getApplication().getExpressionFactory();
        ValueExpression valueExp =
            elfactory.createValueExpression(elctx, data, Object.class);
        return valueExp.getValue(elctx);
    }

    /**
     * Gets the attribute value for the calculated attribute OrgId.
     * @return the OrgId
     */
    public String getOrgId() {
        // This always reads the page flow scope value and never the stored attribute, so a value
        // passed to setOrgId is not returned here. A missing scope value throws
        // NullPointerException at toString.
        return resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute OrgId.
     * @param value value to set the OrgId
     */
    public void setOrgId(String value) {
        setAttributeInternal(ORGID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute EmpCode.
     * @return the EmpCode
     */
    public Number getEmpCode() {
        return (Number)getAttributeInternal(EMPCODE);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute EmpCode.
     * @param value value to set the EmpCode
     */
    public void setEmpCode(Number value) {
        setAttributeInternal(EMPCODE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute CldId.
     * @return the CldId
     */
    public String getCldId() {
        return resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute CldId.
     * @param value value to set the CldId
     */
    public void setCldId(String value) {
        setAttributeInternal(CLDID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute SlocId.
     * @return the SlocId
     */
    public Integer getSlocId() {
        // Throws NumberFormatException if the scope value is not a whole number.
        return Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute SlocId.
     * @param value value to set the SlocId
     */
    public void setSlocId(Integer value) {
        setAttributeInternal(SLOCID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute HoOrgId.
     * @return the HoOrgId
     */
    public String getHoOrgId() {
        return resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString();
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute HoOrgId.
     * @param value value to set the HoOrgId
     */
    public void setHoOrgId(String value) {
        setAttributeInternal(HOORGID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute CritariaValueId.
     * @return the CritariaValueId
     */
    public String getCritariaValueId() {
        return (String)getAttributeInternal(CRITARIAVALUEID);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute CritariaValueId.
     * @param value value to set the CritariaValueId
     */
    public void setCritariaValueId(String value) {
        setAttributeInternal(CRITARIAVALUEID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute CitariaValueNm.
     * @return the CitariaValueNm
     */
    public String getCitariaValueNm() {
        return (String)getAttributeInternal(CITARIAVALUENM);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute CitariaValueNm.
     * @param value value to set the CitariaValueNm
     */
    public void setCitariaValueNm(String value) {
        setAttributeInternal(CITARIAVALUENM, value);
    }

    /**
     * Gets the attribute value for the calculated attribute switchLov.
     * @return the switchLov
     */
    public String getswitchLov() {
        return (String)getAttributeInternal(SWITCHLOV);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute switchLov.
     * @param value value to set the switchLov
     */
    public void setswitchLov(String value) {
        setAttributeInternal(SWITCHLOV, value);
    }

    /**
     * Gets the attribute value for the calculated attribute Frequency.
     * @return the Frequency
     */
    public Integer getFrequency() {
        // With no Critaria, the stored attribute is returned unchanged.
        if (getCritaria() != null) {
            DranoTroAMImpl am =
                (DranoTroAMImpl)getApplicationModule();
            // Every call rebinds and reruns both queries, even on the branch that returns a fixed
            // 7. Each read of Frequency therefore costs two queries.
            am.getEmpGroupPrf1().setNamedWhereClauseParam("BindOrgId",
                                                         getOrgId());
            am.getEmpGroupPrf1().setNamedWhereClauseParam("BindCldId",
                                                         getCldId());
            am.getEmpGroupPrf1().setNamedWhereClauseParam("BindSlocId",
                                                         getSlocId());
            am.getEmpGroupPrf1().setNamedWhereClauseParam("BindHoOrgId",
                                                         getHoOrgId());
            // The query must run before getFilteredRows below, which only searches rows already
            // fetched into the row set.
            am.getEmpGroupPrf1().executeQuery();

            am.getEmp1().setNamedWhereClauseParam("BindOrgId", getOrgId());
            am.getEmp1().setNamedWhereClauseParam("BindCldId", getCldId());
            am.getEmp1().setNamedWhereClauseParam("BindSlocId", getSlocId());
            am.getEmp1().setNamedWhereClauseParam("BindHoOrgId", getHoOrgId());
            am.getEmp1().executeQuery();
            // Critaria 51 or 52 gives a fixed frequency of 7. Critaria 53 looks up a group whose
            // GrpId is CritariaValueId. Critaria 54 looks up an employee whose DocId is
            // CritariaValueId and then reads that employee's group.
            if (getCritaria().intValue() == 51 ||
                getCritaria().intValue() == 52) {
                return 7;
            } else if (getCritaria().intValue() == 53 &&
                       getCritariaValueId() != null) {
                Row[] row =
                    am.getEmpGroupPrf1().getFilteredRows("GrpId", getCritariaValueId());
                if (row.length > 0) {
                    // SalProcFreq must be set and numeric. A null value throws at toString, and a
                    // non-numeric value throws NumberFormatException.
                    return Integer.parseInt(row[0].getAttribute("SalProcFreq").toString());
                }
            } else if (getCritaria().intValue() == 54 &&
                       getCritariaValueId() != null) {
                Row[] row =
                    am.getEmp1().getFilteredRows("DocId", getCritariaValueId());
                if (row.length > 0) {
                    // Frequency comes from the employee's group
                    Object grpId = row[0].getAttribute("EmpGrpId");
                    Row[] grpRows = am.getEmpGroupPrf1().getFilteredRows("GrpId", grpId);
                    if (grpRows.length > 0) {
                        return Integer.parseInt(grpRows[0].getAttribute("SalProcFreq").toString());
                    }
                }
            }

        }
        // Reached when no branch found a matching row, for example an unknown group id.
        return (Integer)getAttributeInternal(FREQUENCY);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute Frequency.
     * @param value value to set the Frequency
     */
    public void setFrequency(Integer value) {
        setAttributeInternal(FREQUENCY, value);
    }

    /**
     * Gets the attribute value for the calculated attribute Fromdt.
     * @return the Fromdt
     */
    public Timestamp getFromdt() {
        return (Timestamp)getAttributeInternal(FROMDT);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute Fromdt.
     * @param value value to set the Fromdt
     */
    public void setFromdt(Timestamp value) {
        setAttributeInternal(FROMDT, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ToDt.
     * @return the ToDt
     */
    public Timestamp getToDt() {
        return (Timestamp)getAttributeInternal(TODT);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute ToDt.
     * @param value value to set the ToDt
     */
    public void setToDt(Timestamp value) {
        setAttributeInternal(TODT, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TransLabel.
     * @return the TransLabel
     */
    public String getTransLabel() {
        if (getCritaria() != null) {
            // Uses the label of the criteria list row whose AttId equals Critaria. The stored
            // value is returned when no row matches.
            Row[] row = this.getLovCritairaVO1().getFilteredRows("AttId", getCritaria());
            if (row.length > 0) {
                return row[0].getAttribute("AttNm").toString();
            }
        }
        return (String)getAttributeInternal(TRANSLABEL);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute TransLabel.
     * @param value value to set the TransLabel
     */
    public void setTransLabel(String value) {
        setAttributeInternal(TRANSLABEL, value);
    }

    /**
     * Gets the attribute value for the calculated attribute NoOfDays.
     * @return the NoOfDays
     */
    public Integer getNoOfDays() {
        // Days are derived only when the frequency is 9 and Critaria is set, and each getFrequency
        // call here reruns its two queries.
        if (getFrequency() != null && getFrequency().intValue() == 9 && getCritaria() != null) {
            DranoTroAMImpl am =
                (DranoTroAMImpl)getApplicationModule();
            if (getCritaria().intValue() == 53 &&
                getCritariaValueId() != null) {
                Row[] row =
                    am.getEmpGroupPrf1().getFilteredRows("GrpId", getCritariaValueId());
                if (row.length > 0) {
                    int days = 0;
                    // A null FreqDays gives 0 days here.
                    if (row[0].getAttribute("FreqDays") != null)
                        days = Integer.parseInt(row[0].getAttribute("FreqDays").toString());
                    return days;
                }
            } else if (getCritaria().intValue() == 54 &&
                       getCritariaValueId() != null) {
                Row[] row =
                    am.getEmp1().getFilteredRows("DocId", getCritariaValueId());
                if (row.length > 0) {
                    Object grpId = row[0].getAttribute("EmpGrpId");
                    Row[] grpRows = am.getEmpGroupPrf1().getFilteredRows("GrpId", grpId);
                    if (grpRows.length > 0) {
                        // FreqDays is parsed without a null check on this path, so it must be set
                        // for the employee's group.
                        return Integer.parseInt(grpRows[0].getAttribute("FreqDays").toString());
                    }
                }
            }
        }
        // Returned when the frequency is not 9 or no matching row was found.
        return (Integer)getAttributeInternal(NOOFDAYS);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute NoOfDays.
     * @param value value to set the NoOfDays
     */
    public void setNoOfDays(Integer value) {
        setAttributeInternal(NOOFDAYS, value);
    }

    /**
     * Gets the view accessor RowSet LovLocationsVO1.
     * @return the LovLocationsVO1
     */
    public RowSet getLovLocationsVO1() {
        return (RowSet)getAttributeInternal(LOVLOCATIONSVO1);
    }

    /**
     * Gets the view accessor RowSet LovCritairaVO1.
     * @return the LovCritairaVO1
     */
    public RowSet getLovCritairaVO1() {
        return (RowSet)getAttributeInternal(LOVCRITAIRAVO1);
    }

    /**
     * Gets the view accessor RowSet LovEmpGroupVO1.
     * @return the LovEmpGroupVO1
     */
    public RowSet getLovEmpGroupVO1() {
        return (RowSet)getAttributeInternal(LOVEMPGROUPVO1);
    }

    /**
     * Gets the view accessor RowSet LovDepartmentVO1.
     * @return the LovDepartmentVO1
     */
    public RowSet getLovDepartmentVO1() {
        return (RowSet)getAttributeInternal(LOVDEPARTMENTVO1);
    }

    /**
     * Gets the view accessor RowSet LovEmpNameVO1.
     * @return the LovEmpNameVO1
     */
    public RowSet getLovEmpNameVO1() {
        return (RowSet)getAttributeInternal(LOVEMPNAMEVO1);
    }

    /**
     * Gets the view accessor RowSet LovFrequencyVO1.
     * @return the LovFrequencyVO1
     */
    public RowSet getLovFrequencyVO1() {
        return (RowSet)getAttributeInternal(LOVFREQUENCYVO1);
    }

    /**
     * Generated enumerator of attribute indices.
     * Note: an alternative, more convenient way to access attributes is through
     * Java accessors, refer to java accessor methods in this Row implementation.
     * Rather than accessing attributes by name, a compiler can check the use of
     * Java accessors statically, and the compiler can detect errors.
     */
    public static enum AttributesEnum {
        Dummy, Critaria, OrgId, EmpCode, CldId, SlocId, HoOrgId,
        CritariaValueId, CitariaValueNm, switchLov, Frequency, Fromdt, ToDt,
        TransLabel, NoOfDays, LovLocationsVO1, LovCritairaVO1, LovEmpGroupVO1,
        LovDepartmentVO1, LovEmpNameVO1, LovFrequencyVO1;
        /**
         * Lazily cached copy of values(). Callers share this one array, so they must not modify
         * it.
         */
        private static AttributesEnum[] vals = null;
        private static final int firstIndex = 0;

        private AttributesEnum() {
        }

        public int index() {
            // firstIndex is 0, so an index equals the ordinal. For example, Frequency is index 10.
            return firstIndex() + ordinal();
        }

        /**
         * Return the first index of the attributes.
         */
        public static final int firstIndex() {
            return firstIndex;
        }

        /**
         * Return the count of the attributes.
         */
        public static int count() {
            // With firstIndex 0 this is the number of constants: 15 attributes plus 6 accessors
            // gives 21.
            return AttributesEnum.firstIndex() +
                AttributesEnum.staticValues().length;
        }

        /**
         * Return an array of all enum values.
         */
        public static final AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }
}
