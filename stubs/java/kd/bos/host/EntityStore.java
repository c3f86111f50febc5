/*
 * Stand-in for the host platform's database: an in-memory entity store, one table of rows by id for
 * each entity. Rows are kept with references as ids and handed out as copies. The seed is a JSON
 * object of entity number -> list of rows (dates as yyyy-MM-dd, references as ids); keys starting with "_"
 * are comments.
 */
package kd.bos.host;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.core.type.TypeReference;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.openapi.common.util.JacksonUtil;
import kd.bos.orm.query.QFilter;

public final class EntityStore {

    private static Map<String, LinkedHashMap<Long, DynamicObject>> tables = new HashMap<>();
    private static long lastId;

    private EntityStore() {
    }

    /** Empties the store and loads the seed. */
    @SuppressWarnings("unchecked")
    public static synchronized void load(InputStream seed) throws IOException {
        Map<String, Object> data = JacksonUtil.MAPPER.readValue(seed, new TypeReference<Map<String, Object>>() { });
        tables = new HashMap<>();
        lastId = 0L;
        data.forEach((entity, rows) -> {
            if (!entity.startsWith("_")) {
                for (Map<String, Object> values : (List<Map<String, Object>>) rows) {
                    DynamicObject row = new DynamicObject(EntityMetadataCache.getDataEntityType(entity));
                    values.forEach(row::set);
                    put(row);
                }
            }
        });
    }

    public static synchronized long nextId() {
        return ++lastId;
    }

    public static synchronized DynamicObject get(String entity, Long id) {
        DynamicObject row = table(entity).get(id);
        return row == null ? null : row.copy(false);
    }

    public static synchronized List<DynamicObject> select(String entity, QFilter[] filters) {
        List<DynamicObject> rows = new ArrayList<>();
        for (DynamicObject row : table(entity).values()) {
            if (filters == null || Arrays.stream(filters).allMatch(f -> f == null || f.test(row))) {
                rows.add(row.copy(false));
            }
        }
        return rows;
    }

    /** Stores the row (a new id when it has none) and answers its id. */
    public static synchronized long put(DynamicObject row) {
        long id = row.getLong("id");
        if (id == 0L) {
            id = nextId();
            row.set("id", id);
        }
        lastId = Math.max(lastId, id);
        table(row.getDataEntityType().getName()).put(id, row.copy(true));
        return id;
    }

    public static synchronized boolean delete(String entity, Long id) {
        return table(entity).remove(id) != null;
    }

    /** The store as it is now, for a transaction to return to. */
    public static synchronized Object snapshot() {
        Map<String, LinkedHashMap<Long, DynamicObject>> copy = new HashMap<>();
        tables.forEach((entity, rows) -> copy.put(entity, new LinkedHashMap<>(rows)));
        return copy;
    }

    @SuppressWarnings("unchecked")
    public static synchronized void restore(Object snapshot) {
        tables = (Map<String, LinkedHashMap<Long, DynamicObject>>) snapshot;
    }

    private static LinkedHashMap<Long, DynamicObject> table(String entity) {
        return tables.computeIfAbsent(entity, e -> new LinkedHashMap<>());
    }
}
