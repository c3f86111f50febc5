/*
 * Stand-in for the host platform's ORM: id generation over the in-memory store.
 */
package kd.bos.orm;

import kd.bos.host.EntityStore;

public class ORM {

    public static ORM create() {
        return new ORM();
    }

    public long genLongId(String entityNumber) {
        return EntityStore.nextId();
    }

    public long[] genLongIds(String entityNumber, int count) {
        long[] ids = new long[count];
        for (int i = 0; i < count; i++) {
            ids[i] = EntityStore.nextId();
        }
        return ids;
    }
}
