// Stand-in for the Realm runtime (io.realm): Realm's native library cannot load in a JVM.
package io.realm;

import java.io.File;

/**
 * Names a store. Its path is the name in the files folder given to Realm.init, so each app data
 * folder has its own stores.
 */
public class RealmConfiguration {

    final String path;

    private RealmConfiguration(String path) {
        this.path = path;
    }

    public static class Builder {
        private final File dir = Realm.filesDir;
        private String name = "default.realm";

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * Nothing to migrate: the store lives in memory only.
         */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(dir, name).getPath());
        }
    }
}
