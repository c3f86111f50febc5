/*
 * Stand-in for the host platform's query filter: field, operator (=, !=, in, not in, <, <=, >, >=,
 * like, is null, is not null) and value; and/or join further filters in place. Numbers compare as
 * numbers ("1" equals 1), booleans accept "1"/"true", dates compare by day, references by their id.
 */
package kd.bos.orm.query;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String property;
    private final String cp;
    private final Object value;
    private final List<QFilter> ands = new ArrayList<>();
    private final List<QFilter> ors = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp.trim().toLowerCase();
        this.value = value;
    }

    public QFilter and(QFilter filter) {
        ands.add(filter);
        return this;
    }

    public QFilter and(String property, String cp, Object value) {
        return and(new QFilter(property, cp, value));
    }

    public QFilter or(QFilter filter) {
        ors.add(filter);
        return this;
    }

    public boolean test(DynamicObject row) {
        return (matches(row) && ands.stream().allMatch(f -> f.test(row))) || ors.stream().anyMatch(f -> f.test(row));
    }

    private boolean matches(DynamicObject row) {
        Object actual = row.get(property);
        switch (cp) {
            case "=":
                return same(actual, value);
            case "!=":
            case "<>":
                return !same(actual, value);
            case "in":
                return values(value).stream().anyMatch(v -> same(actual, v));
            case "not in":
                return values(value).stream().noneMatch(v -> same(actual, v));
            case "is null":
                return actual == null || "".equals(actual);
            case "is not null":
                return actual != null && !"".equals(actual);
            case "like":
                // Only % becomes a wildcard in this stub, and the pattern is matched against the
                // whole text as a Java regular expression. SQL LIKE differs in two ways: there an
                // underscore stands for any one character, while here it is a plain character; and
                // here dots, brackets and other regex signs act as regex syntax. For example,
                // "a.b%" becomes "a.b.*", which matches "axb1".
                return actual != null && actual.toString().matches(value.toString().replace("%", ".*"));
            default:
                Integer c = compare(actual, value);
                return c != null && (cp.equals("<") ? c < 0 : cp.equals("<=") ? c <= 0 : cp.equals(">") ? c > 0 : c >= 0);
        }
    }

    private static Collection<?> values(Object value) {
        if (value instanceof Collection) {
            return (Collection<?>) value;
        }
        if (value instanceof Object[]) {
            return Arrays.asList((Object[]) value);
        }
        if (value instanceof long[]) {
            return Arrays.stream((long[]) value).boxed().toList();
        }
        return Collections.singletonList(value);
    }

    private static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        Integer c = compare(a, b);
        return c != null && c == 0;
    }

    private static Integer compare(Object a, Object b) {
        a = a instanceof DynamicObject ? ((DynamicObject) a).getPkValue() : a;
        b = b instanceof DynamicObject ? ((DynamicObject) b).getPkValue() : b;
        if (a == null || b == null) {
            return null;
        }
        try {
            if (a instanceof Date || b instanceof Date) {
                return day(a).compareTo(day(b));
            }
            if (a instanceof Boolean || b instanceof Boolean) {
                return Boolean.compare(bool(a), bool(b));
            }
            if (a instanceof Number || b instanceof Number) {
                return new BigDecimal(a.toString().trim()).compareTo(new BigDecimal(b.toString().trim()));
            }
        } catch (RuntimeException e) {
            return null;
        }
        return a.toString().compareTo(b.toString());
    }

    private static LocalDate day(Object v) {
        return v instanceof Date ? ((Date) v).toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
                : LocalDate.parse(v.toString().substring(0, 10));
    }

    private static boolean bool(Object v) {
        return v instanceof Boolean ? (Boolean) v : "1".equals(v.toString()) || "true".equalsIgnoreCase(v.toString());
    }

    @Override
    public String toString() {
        return property + " " + cp + " " + value + (ands.isEmpty() ? "" : " and " + ands) + (ors.isEmpty() ? "" : " or " + ors);
    }
}
