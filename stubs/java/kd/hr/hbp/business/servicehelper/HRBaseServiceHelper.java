/*
 * Stand-in for the host platform's entity service over the in-memory store. Answers whole rows (the
 * select list is not needed to read any field), ids as Long, references resolved from the store.
 */
package kd.hr.hbp.business.servicehelper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.host.EntityStore;
import kd.bos.orm.query.QFilter;

public class HRBaseServiceHelper {

    private final String entityName;

    public HRBaseServiceHelper(String entityName) {
        this.entityName = entityName;
    }

    public String getEntityName() {
        return entityName;
    }

    public DynamicObject generateEmptyDynamicObject() {
        return new DynamicObject(EntityMetadataCache.getDataEntityType(entityName));
    }

    public DynamicObject[] query(String selectFields, QFilter[] filters) {
        return EntityStore.select(entityName, filters).toArray(new DynamicObject[0]);
    }

    public DynamicObject[] load(String selectFields, QFilter[] filters) {
        return query(selectFields, filters);
    }

    public DynamicObject[] queryOriginalArray(String selectFields, QFilter[] filters) {
        return query(selectFields, filters);
    }

    public DynamicObject[] loadDynamicObjectArray(QFilter[] filters) {
        return query(null, filters);
    }

    public DynamicObject queryOne(String selectFields, QFilter[] filters) {
        DynamicObject[] rows = query(selectFields, filters);
        return rows.length == 0 ? null : rows[0];
    }

    /** Stores the rows, inserting or updating by id. */
    public void save(DynamicObject[] dataEntities) {
        for (DynamicObject dy : dataEntities) {
            EntityStore.put(dy);
        }
    }

    public void deleteByFilter(QFilter[] filters) {
        for (DynamicObject dy : query(null, filters)) {
            EntityStore.delete(entityName, dy.getLong("id"));
        }
    }
}
