// Stand-in for the Realm runtime (io.realm): Realm's native library cannot load in a JVM.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
