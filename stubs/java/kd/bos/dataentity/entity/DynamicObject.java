/*
 * Stand-in for the host platform's data row: one entity's row (typed by its MainEntityType) or an
 * untyped query row. Field names are case-insensitive; dotted paths walk through references.
 */
package kd.bos.dataentity.entity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.FieldProp;
import kd.bos.host.EntityStore;

public class DynamicObject {

    private final MainEntityType type;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public DynamicObject(MainEntityType type) {
        this.type = type;
    }

    public MainEntityType getDataEntityType() {
        return type;
    }

    /** The stored values by lower-case field name; references hold an id or a row. */
    public Map<String, Object> getValues() {
        return values;
    }

    public Object getPkValue() {
        return values.get("id");
    }

    public Object get(String path) {
        String key = path.toLowerCase();
        if (type == null) {
            return values.get(key);
        }
        int dot = key.indexOf('.');
        if (dot < 0) {
            return resolve(key, values.get(key));
        }
        String head = key.substring(0, dot);
        String rest = key.substring(dot + 1);
        Object ref = values.get(head);
        if (ref instanceof Long && "id".equals(rest)) {
            return ref;
        }
        Object target = resolve(head, ref);
        return target instanceof DynamicObject ? ((DynamicObject) target).get(rest) : null;
    }

    private Object resolve(String field, Object v) {
        FieldProp prop = type == null ? null : (FieldProp) type.findProperty(field);
        if (v instanceof Long && prop instanceof BasedataProp) {
            String refEntity = ((BasedataProp) prop).getBaseEntityId();
            DynamicObject row = EntityStore.get(refEntity, (Long) v);
            if (row == null) {
                row = new DynamicObject(EntityMetadataCache.getDataEntityType(refEntity));
                row.values.put("id", v);
            }
            return row;
        }
        return v;
    }

    public void set(String path, Object value) {
        String key = path.toLowerCase();
        if (type == null) {
            values.put(key, value);
            return;
        }
        FieldProp prop = (FieldProp) type.findProperty(key);
        if (prop == null && key.endsWith("_id")) {
            prop = (FieldProp) type.findProperty(key.substring(0, key.length() - 3));
            if (prop instanceof BasedataProp) {
                key = key.substring(0, key.length() - 3);
            } else {
                prop = null;
            }
        }
        if (prop == null) {
            int dot = key.indexOf('.');
            Object ref = dot < 0 ? null : get(key.substring(0, dot));
            if (ref instanceof DynamicObject) {
                ((DynamicObject) ref).set(key.substring(dot + 1), value);
                return;
            }
            throw new IllegalArgumentException(type.getName() + " has no field " + path);
        }
        values.put(key, prop.convert(value));
    }

    public long getLong(String path) {
        Object v = get(path);
        if (v instanceof DynamicObject) {
            v = ((DynamicObject) v).getPkValue();
        }
        if (v == null || "".equals(v)) {
            return 0L;
        }
        return v instanceof Number ? ((Number) v).longValue() : Long.parseLong(v.toString().trim());
    }

    public int getInt(String path) {
        return (int) getLong(path);
    }

    public boolean getBoolean(String path) {
        Object v = get(path);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        return v != null && ("1".equals(v.toString()) || "true".equalsIgnoreCase(v.toString()));
    }

    public String getString(String path) {
        Object v = get(path);
        return v == null ? null : v.toString();
    }

    public Date getDate(String path) {
        return (Date) get(path);
    }

    public BigDecimal getBigDecimal(String path) {
        Object v = get(path);
        return v == null ? null : new BigDecimal(v.toString());
    }

    public DynamicObject getDynamicObject(String path) {
        return (DynamicObject) get(path);
    }

    /** A copy whose references hold only ids, as the store keeps rows. */
    public DynamicObject copy(boolean idsOnly) {
        DynamicObject copy = new DynamicObject(type);
        values.forEach((k, v) -> copy.values.put(k, idsOnly && v instanceof DynamicObject
                ? ((DynamicObject) v).getPkValue() : v));
        return copy;
    }

    @Override
    public String toString() {
        return (type == null ? "row" : type.getName()) + values;
    }
}
