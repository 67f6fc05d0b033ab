// Stand-in for the Realm runtime (io.realm): Realm's native library cannot load in a JVM.
package io.realm;

/**
 * Marks a class whose objects the store can hold.
 */
public interface RealmModel {
}
