// Stand-ins of the Oracle schema's stored functions (not the real packages), registered in H2 by
// functions.sql. Each computes its answer from its arguments and the tables, in the caller's
// transaction.
package host;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.Map;

public class DbFunctions {
    private static final String ORG = "CLD_ID = ? AND SLOC_ID = ? AND HO_ORG_ID = ? AND ORG_ID = ?";
    /** The employee column that each salary criterion picks by. */
    private static final Map<Integer, String> CRITERIA =
        Map.of(51, "LOC_ID", 52, "DEPT_ID", 53, "EMP_GRP_ID", 54, "DOC_ID");
    private static final String WF_DOC = "SLOC_ID = ? AND CLD_ID = ? AND ORG_ID = ? AND DOC_TYPE_ID = ? AND DOC_TXN_ID = ?";

    /** APP.get_txn_id: a new transaction id for the document type, never the same twice. */
    public static String getTxnId(Connection c, String cld, Integer sloc, String org, Integer usr, Integer docType,
                                  Integer zero) throws SQLException {
        return docType + "-" + one(c, "SELECT NEXT VALUE FOR APP.TXN_SEQ FROM DUAL");
    }

    /** APP.fn_get_timestamp: the day at the time of day "HH:MM"; null when the text is none. */
    public static Timestamp getTimestamp(Timestamp day, String time, Integer zero) {
        if (day == null || time == null || !time.matches("([01]?\\d|2[0-3]):[0-5]\\d")) {
            return null;
        }
        String[] hourMinute = time.split(":");
        return Timestamp.valueOf(day.toLocalDateTime().toLocalDate()
                                    .atTime(Integer.parseInt(hourMinute[0]), Integer.parseInt(hourMinute[1])));
    }

    /** FN_HCM_TIME_EDIT: replaces the org's calendar by the employee's days from..to; the number of days. */
    public static BigDecimal timeEdit(Connection c, String cld, Integer sloc, String hoOrg, String org,
                                      String empDocId, Timestamp from, Timestamp to) throws SQLException {
        update(c, "DELETE FROM HCM_TIME_CAL WHERE " + ORG, cld, sloc, hoOrg, org);
        int days = 0;
        if (from != null && to != null) {
            for (LocalDate d = from.toLocalDateTime().toLocalDate(); !d.isAfter(to.toLocalDateTime().toLocalDate());
                 d = d.plusDays(1), days++) {
                update(c, "INSERT INTO HCM_TIME_CAL (CLD_ID, SLOC_ID, HO_ORG_ID, ORG_ID, EMP_DOC_ID, ATTEN_DT) " +
                       "VALUES (?, ?, ?, ?, ?, ?)", cld, sloc, hoOrg, org, empDocId, Timestamp.valueOf(d.atStartOfDay()));
            }
        }
        return BigDecimal.valueOf(days);
    }

    /** FN_HCM_CALC_EXT_TM: the hours from in to out beyond an 8-hour day, never below 0. */
    public static BigDecimal extraTime(String empDocId, Timestamp in, Timestamp out) {
        if (in == null || out == null) {
            return null;
        }
        BigDecimal hours = BigDecimal.valueOf(out.getTime() - in.getTime())
                                     .divide(BigDecimal.valueOf(3_600_000), 2, RoundingMode.HALF_UP)
                                     .subtract(BigDecimal.valueOf(8));
        return hours.signum() < 0 ? BigDecimal.ZERO.setScale(2) : hours;
    }

    /**
     * HCM.FN_HCM_PROC_SAL: writes salary run docId and one salary row per employee of the org that
     * the criterion picks: basic salary, plus the period's extra hours at the employee's rate; the
     * number of employees.
     */
    public static BigDecimal processSalary(Connection c, String cld, Integer sloc, String hoOrg, String org,
                                           String critValue, Timestamp from, Timestamp to, String docId,
                                           Integer criterion) throws SQLException {
        String column = CRITERIA.get(criterion);
        if (column == null) {
            throw new SQLException("no salary criterion " + criterion);
        }
        update(c, "INSERT INTO HCM_SAL_PROC_TXN (CLD_ID, SLOC_ID, HO_ORG_ID, ORG_ID, DOC_ID, PROC_FRM_DT, " +
               "PROC_TO_DT, PROC_CRT, PROC_CRT_VAL, SAL_STATUS) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, 'P')",
               cld, sloc, hoOrg, org, docId, from, to, criterion, critValue);
        return BigDecimal.valueOf(update(c, "INSERT INTO HCM_SAL_PROC (CLD_ID, SLOC_ID, HO_ORG_ID, ORG_ID, DOC_ID, " +
            "EMP_DOC_ID, PROC_FRM_DT, PROC_TO_DT, TOT_EARN, TOT_ALLOW, TOT_REM, TOT_EXT_TIME_AMT, SAL_ARREAR_AMT, " +
            "TOT_GROSS, TOT_LOAN, TOT_MISC, TOT_TAX, TOTAL_DED, TOT_SAL_AMT) " +
            "SELECT CLD_ID, SLOC_ID, HO_ORG_ID, ORG_ID, CAST(? AS VARCHAR2(40)), DOC_ID, CAST(? AS DATE), " +
            "CAST(? AS DATE), EARN, 0, 0, EXT, 0, EARN + EXT, 0, 0, 0, 0, EARN + EXT FROM (" +
            "SELECT E.*, NVL(S.BASIC_SAL, 0) EARN, NVL(S.EXT_HR_RATE, 0) * NVL((SELECT SUM(D.EXTRA_TIME_HR) " +
            "FROM HCM_TIME_MOVE_EDIT_DTL D WHERE D.CLD_ID = E.CLD_ID AND D.SLOC_ID = E.SLOC_ID " +
            "AND D.HO_ORG_ID = E.HO_ORG_ID AND D.ORG_ID = E.ORG_ID AND D.EMP_DOC_ID = E.DOC_ID " +
            "AND D.ATTEN_DT BETWEEN ? AND ?), 0) EXT FROM HCM_EMP E LEFT JOIN HCM_EMP_SAL S ON S.EMP_DOC_ID = E.DOC_ID " +
            "WHERE E.CLD_ID = ? AND E.SLOC_ID = ? AND E.HO_ORG_ID = ? AND E.ORG_ID = ? AND E." + column + " = ?)",
            docId, from, to, from, to, cld, sloc, hoOrg, org, critValue));
    }

    /** APP.WF_GET_ID: the workflow set up for the document type, null if none. */
    public static String workflowId(Connection c, Integer sloc, String cld, String org, Integer docType,
                                    Integer zero) throws SQLException {
        return (String) one(c, "SELECT WF_ID FROM APP.WF_SETUP WHERE SLOC_ID = ? AND CLD_ID = ? AND ORG_ID = ? " +
                            "AND DOC_TYPE_ID = ?", sloc, cld, org, docType);
    }

    /** APP.WF_GET_CUR_USR: the addressee of the document's last step, null before the first. */
    public static BigDecimal currentUser(Connection c, Integer sloc, String cld, String org, Integer docType,
                                         String docTxnId, Integer zero) throws SQLException {
        return (BigDecimal) one(c, "SELECT USR_ID_TO FROM APP.WF_TXN WHERE " + WF_DOC +
                                " ORDER BY STEP DESC FETCH FIRST 1 ROWS ONLY", sloc, cld, org, docType, docTxnId);
    }

    /** APP.WF_GET_USR_LEVEL: the user's level in the workflow. */
    public static BigDecimal userLevel(Connection c, Integer sloc, String cld, String org, Integer usr, String wfId,
                                       String docTxnId, Integer zero) throws SQLException {
        return (BigDecimal) one(c, "SELECT USR_LEVEL FROM APP.WF_USR WHERE WF_ID = ? AND USR_ID = ?", wfId, usr);
    }

    /** APP.WF_INS_TXN: records a step of the document; the number of steps it now has. */
    public static BigDecimal insertStep(Connection c, Integer sloc, String cld, String org, Integer docType,
                                        Integer zero, String wfId, String docTxnId, Integer usrFrom, Integer usrTo,
                                        Integer levelFrom, Integer levelTo, String action, String remark,
                                        BigDecimal amount, String post) throws SQLException {
        int step = ((java.lang.Number) one(c, "SELECT COUNT(*) FROM APP.WF_TXN WHERE " + WF_DOC,
                                           sloc, cld, org, docType, docTxnId)).intValue() + 1;
        update(c, "INSERT INTO APP.WF_TXN (SLOC_ID, CLD_ID, ORG_ID, DOC_TYPE_ID, WF_ID, DOC_TXN_ID, STEP, USR_ID_FRM, " +
               "USR_ID_TO, LEVEL_FRM, LEVEL_TO, ACTION, REMARK, AMOUNT, POST) " +
               "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", sloc, cld, org, docType, wfId, docTxnId, step,
               usrFrom, usrTo, levelFrom, levelTo, action, remark, amount, post);
        return BigDecimal.valueOf(step);
    }

    /**
     * FN_HCM_PROC_LEAVE_BAL: deducts the leave days recorded from..to from the balances of salary
     * run docId's employees; the number of days deducted.
     */
    public static BigDecimal deductLeave(Connection c, String cld, Integer sloc, String hoOrg, String org,
                                         String critValue, Timestamp from, Timestamp to, String docId)
        throws SQLException {
        int days = 0;
        try (PreparedStatement st = prepare(c, "SELECT D.EMP_DOC_ID, D.LEAVE_ID, COUNT(*) FROM HCM_TIME_MOVE_EDIT_DTL D " +
                 "WHERE D.CLD_ID = ? AND D.SLOC_ID = ? AND D.HO_ORG_ID = ? AND D.ORG_ID = ? AND D.LEAVE_ID IS NOT NULL " +
                 "AND D.ATTEN_DT BETWEEN ? AND ? AND D.EMP_DOC_ID IN (SELECT P.EMP_DOC_ID FROM HCM_SAL_PROC P " +
                 "WHERE P.CLD_ID = D.CLD_ID AND P.SLOC_ID = D.SLOC_ID AND P.HO_ORG_ID = D.HO_ORG_ID " +
                 "AND P.ORG_ID = D.ORG_ID AND P.DOC_ID = ?) GROUP BY D.EMP_DOC_ID, D.LEAVE_ID",
                 cld, sloc, hoOrg, org, from, to, docId); ResultSet rs = st.executeQuery()) {
            while (rs.next()) {
                if (update(c, "UPDATE HCM_LEAVE_BAL SET LEAVE_BAL = LEAVE_BAL - ? WHERE " + ORG +
                           " AND EMP_DOC_ID = ? AND LEAVE_ID = ?", rs.getInt(3), cld, sloc, hoOrg, org,
                           rs.getString(1), rs.getString(2)) > 0) {
                    days += rs.getInt(3);
                }
            }
        }
        return BigDecimal.valueOf(days);
    }

    private static PreparedStatement prepare(Connection c, String sql, Object... args) throws SQLException {
        PreparedStatement st = c.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) {
            st.setObject(i + 1, args[i]);
        }
        return st;
    }

    private static Object one(Connection c, String sql, Object... args) throws SQLException {
        try (PreparedStatement st = prepare(c, sql, args); ResultSet rs = st.executeQuery()) {
            return rs.next() ? rs.getObject(1) : null;
        }
    }

    private static int update(Connection c, String sql, Object... args) throws SQLException {
        try (PreparedStatement st = prepare(c, sql, args)) {
            return st.executeUpdate();
        }
    }
}
