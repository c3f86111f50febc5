/*
 * Stand-in for the host platform's transactions over the in-memory store.
 */
package kd.bos.db.tx;

import kd.bos.host.EntityStore;

public final class TX {

    private TX() {
    }

    /** Opens a transaction; a rollback returns the store to what it is now. */
    public static TXHandle requiresNew() {
        return new TXHandle(EntityStore.snapshot());
    }
}
