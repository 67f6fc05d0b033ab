// Stand-in for the Realm runtime (io.realm): Realm's native library cannot load in a JVM.
package io.realm;

import java.util.ArrayList;

/**
 * A list field of a model; the store keeps its own deep copy of it.
 */
public class RealmList<E> extends ArrayList<E> {
}
