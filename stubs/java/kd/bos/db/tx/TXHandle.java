/*
 * Stand-in for the host platform's transaction handle: markRollback restores, on close, the store as
 * it was when the transaction began.
 */
package kd.bos.db.tx;

import kd.bos.host.EntityStore;

public class TXHandle implements AutoCloseable {

    private final Object snapshot;
    private boolean rollback;

    TXHandle(Object snapshot) {
        this.snapshot = snapshot;
    }

    public void markRollback() {
        rollback = true;
    }

    @Override
    public void close() {
        if (rollback) {
            EntityStore.restore(snapshot);
        }
    }
}
