// Stand-in for the Realm runtime (io.realm): Realm's native library cannot load in a JVM.
package io.realm;

/**
 * Base class of the models. A stored object knows its store until it is deleted.
 */
public abstract class RealmObject implements RealmModel {

    transient Realm.Store realmStore;
    transient boolean realmDeleted;

    /**
     * False once the object was deleted from the store; an object never stored stays valid.
     */
    public boolean isValid() {
        return !realmDeleted;
    }

    public void deleteFromRealm() {
        synchronized (Realm.LOCK) {
            realmStore.delete(this);
        }
    }
}
