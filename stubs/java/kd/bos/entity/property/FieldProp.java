/*
 * Stand-in for the host platform's plain field property: a name and a value type (text, long, int,
 * decimal, boolean, date, mlang) that values are converted to when set.
 */
package kd.bos.entity.property;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.Map;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;

public class FieldProp implements IDataEntityProperty {

    private final String name;
    private final String fieldType;

    public FieldProp(String name, String fieldType) {
        this.name = name;
        this.fieldType = fieldType;
    }

    @Override
    public String getName() {
        return name;
    }

    @SuppressWarnings("unchecked")
    public Object convert(Object value) {
        if (value == null || (!"text".equals(fieldType) && "".equals(value))) {
            return null;
        }
        switch (fieldType) {
            case "long":
                return value instanceof Number ? ((Number) value).longValue() : Long.valueOf(value.toString().trim());
            case "int":
                return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(value.toString().trim());
            case "decimal":
                return value instanceof BigDecimal ? value : new BigDecimal(value.toString().trim());
            case "boolean":
                return value instanceof Boolean ? value
                        : "1".equals(value.toString()) || "true".equalsIgnoreCase(value.toString());
            case "date":
                if (value instanceof Date) {
                    return value;
                }
                if (value instanceof Number) {
                    return new Date(((Number) value).longValue());
                }
                return Date.from(LocalDate.parse(value.toString().substring(0, 10))
                        .atStartOfDay(ZoneId.systemDefault()).toInstant());
            case "mlang":
                if (value instanceof LocaleString) {
                    return value;
                }
                return value instanceof Map ? new LocaleString((Map<String, String>) value) : new LocaleString(value.toString());
            default:
                return value.toString();
        }
    }
}
