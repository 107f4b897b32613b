// Stand-in for the ADF Business Components runtime (not the real library): written from this project's callers.
package oracle.jbo.domain;

/**
 * A database date and time: a java.sql.Timestamp, printed as one ("2026-12-01 00:00:00.0").
 */
public class Timestamp extends java.sql.Timestamp {
    public Timestamp(long time) {
        super(time);
    }

    /**
     * @param value the text of a java.sql.Timestamp, "yyyy-mm-dd hh:mm:ss[.f...]"
     */
    public Timestamp(String value) {
        super(java.sql.Timestamp.valueOf(value).getTime());
        setNanos(java.sql.Timestamp.valueOf(value).getNanos());
    }

    public java.sql.Date dateValue() {
        return new java.sql.Date(getTime());
    }
}
