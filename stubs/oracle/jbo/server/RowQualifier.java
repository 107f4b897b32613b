// Stand-in for the ADF Business Components runtime (not the real library): written from this project's callers.
package oracle.jbo.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jbo.Row;

/**
 * An in-memory filter of a view's rows: conditions Attr='value' joined by AND, in any case and
 * spacing. A row matches when the text of each attribute equals its value.
 */
public class RowQualifier {
    private static final Pattern CONDITION = Pattern.compile("(\\w+)\\s*=\\s*'([^']*)'\\s*(?:(?i)and\\s*|$)");

    private final ViewObjectImpl view;
    private final Map<String, String> conditions = new LinkedHashMap<>();

    public RowQualifier(ViewObjectImpl view) {
        this.view = view;
    }

    public void setWhereClause(String clause) {
        conditions.clear();
        Matcher m = CONDITION.matcher(clause.trim());
        int end = 0;
        while (m.find() && m.start() == end) {
            view.def.attr(m.group(1));
            conditions.put(m.group(1), m.group(2));
            end = m.end();
        }
        if (end != clause.trim().length()) {
            throw new IllegalArgumentException("unreadable condition: " + clause);
        }
    }

    boolean matches(Row row) {
        return conditions.entrySet().stream()
                         .allMatch(c -> String.valueOf(row.getAttribute(c.getKey())).equals(c.getValue()));
    }
}
