/*
 * Stand-in for the host platform's business data helper: loads referenced rows that are held only as ids.
 */
package kd.bos.servicehelper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.host.EntityStore;

public final class BusinessDataServiceHelper {

    private BusinessDataServiceHelper() {
    }

    public static void loadRefence(Object[] dataEntities, MainEntityType type) {
        for (Object entity : dataEntities) {
            DynamicObject dy = (DynamicObject) entity;
            for (IDataEntityProperty property : type.getProperties()) {
                Object id = dy.getValues().get(property.getName().toLowerCase());
                if (property instanceof BasedataProp && id instanceof Long) {
                    DynamicObject row = EntityStore.get(((BasedataProp) property).getBaseEntityId(), (Long) id);
                    if (row != null) {
                        dy.getValues().put(property.getName().toLowerCase(), row);
                    }
                }
            }
        }
    }
}
