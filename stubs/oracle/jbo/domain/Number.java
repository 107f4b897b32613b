// Stand-in for the ADF Business Components runtime (not the real library): written from this project's callers.
package oracle.jbo.domain;

import java.math.BigDecimal;
import java.sql.SQLException;

/**
 * A database number: a BigDecimal, so JDBC and callers take it as one.
 */
public class Number extends BigDecimal {
    public Number(int value) {
        super(value);
    }

    /**
     * @throws SQLException when there is no number to take
     */
    public Number(BigDecimal value) throws SQLException {
        super(present(value).unscaledValue(), value.scale());
    }

    private static BigDecimal present(BigDecimal value) throws SQLException {
        if (value == null) {
            throw new SQLException("no number");
        }
        return value;
    }
}
