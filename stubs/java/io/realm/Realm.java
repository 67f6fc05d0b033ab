// Stand-in for the Realm runtime (io.realm): Realm's native library cannot load in a JVM. This is
// an in-memory object store, one per configuration path, guarded by one global lock.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * An open instance of a store. getDefaultInstance hands the calling thread the same instance until
 * every getDefaultInstance has been matched by a close, as Realm does. Objects read from the store
 * are the stored ones; copyFromRealm hands out detached deep copies.
 */
public class Realm implements Closeable {

    static final Object LOCK = new Object();
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final ThreadLocal<Map<String, Realm>> INSTANCES = ThreadLocal.withInitial(HashMap::new);
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    static File filesDir;
    private static RealmConfiguration defaultConfiguration;

    final Store store;
    private int openCount = 1;

    private Realm(Store store) {
        this.store = store;
    }

    public static void init(Context context) {
        filesDir = context.getFilesDir();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        String path = defaultConfiguration.path;
        Realm realm = INSTANCES.get().get(path);
        if (realm != null && !realm.isClosed()) {
            realm.openCount++;
            return realm;
        }
        synchronized (LOCK) {
            realm = new Realm(STORES.computeIfAbsent(path, key -> new Store()));
        }
        INSTANCES.get().put(path, realm);
        return realm;
    }

    /**
     * The last close of this thread's instance also drops the change listeners of its results.
     */
    public void close() {
        if (openCount > 0 && --openCount == 0) {
            synchronized (LOCK) {
                store.watched.removeIf(results -> results.realm == this);
            }
        }
    }

    public boolean isClosed() {
        return openCount == 0;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Runs the transaction under the global lock. If it throws, the objects it added or deleted
     * are taken out or put back and the exception goes on to the caller. Change listeners are
     * told afterwards.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (LOCK) {
            Map<Class<?>, List<RealmObject>> before = new HashMap<>();
            store.tables.forEach((clazz, rows) -> before.put(clazz, new ArrayList<>(rows)));
            try {
                transaction.execute(this);
            } catch (Throwable e) {
                store.tables.values().forEach(rows -> rows.forEach(Store::detach));
                store.tables.clear();
                store.tables.putAll(before);
                for (List<RealmObject> rows : before.values()) {
                    for (RealmObject row : rows) {
                        row.realmStore = store;
                        row.realmDeleted = false;
                    }
                }
                throw e;
            }
            for (RealmResults<?> results : store.watched) {
                results.storeChanged();
            }
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null);
    }

    /**
     * Runs the transaction at once; the result reaches the calling thread's looper later, as an
     * asynchronous transaction's does. A failure is thrown there.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        try {
            executeTransaction(transaction);
        } catch (RuntimeException e) {
            handler.post(() -> {
                throw new RuntimeException("Async transaction failed", e);
            });
            return;
        }
        if (onSuccess != null) {
            handler.post(onSuccess::onSuccess);
        }
    }

    /**
     * Stores a copy of the object, or, when a stored object has the same @PrimaryKey value, copies
     * its fields onto that one. Returns the stored object.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        synchronized (LOCK) {
            return store.upsert(object);
        }
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copyToRealmOrUpdate(object));
        }
        return stored;
    }

    /**
     * Stores copies of the objects; an object whose primary key is already stored updates that one.
     */
    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        return copyToRealmOrUpdate(objects);
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        synchronized (LOCK) {
            return copy(object);
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    public void deleteAll() {
        synchronized (LOCK) {
            store.tables.values().forEach(rows -> rows.forEach(Store::detach));
            store.tables.clear();
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }

    /**
     * The rows of one configuration, per model class in insertion order, and the results that have
     * change listeners.
     */
    static final class Store {
        final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
        final List<RealmResults<?>> watched = new ArrayList<>();

        List<RealmObject> table(Class<?> clazz) {
            return tables.computeIfAbsent(clazz, key -> new ArrayList<>());
        }

        @SuppressWarnings("unchecked")
        <E extends RealmModel> E upsert(E object) {
            RealmObject source = (RealmObject) object;
            if (source.realmStore == this) {
                return object;
            }
            List<RealmObject> rows = table(source.getClass());
            Field key = null;
            for (Field field : fields(source.getClass())) {
                if (field.isAnnotationPresent(PrimaryKey.class)) key = field;
            }
            if (key != null) {
                for (RealmObject row : rows) {
                    if (Objects.equals(get(key, row), get(key, source))) {
                        for (Field field : fields(row.getClass())) {
                            set(field, row, copy(get(field, source)));
                        }
                        return (E) row;
                    }
                }
            }
            RealmObject row = copy(source);
            row.realmStore = this;
            rows.add(row);
            return (E) row;
        }

        void delete(RealmObject object) {
            table(object.getClass()).removeIf(row -> row == object);
            detach(object);
        }

        static void detach(RealmObject object) {
            object.realmStore = null;
            object.realmDeleted = true;
        }
    }

    /**
     * The instance fields a model declares below RealmObject.
     */
    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, key -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = key; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            return fields;
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) return field;
        }
        throw new IllegalArgumentException("No field " + name + " in " + clazz.getSimpleName());
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A detached deep copy: models and lists are copied, other values are shared.
     */
    @SuppressWarnings("unchecked")
    static <T> T copy(T value) {
        if (value instanceof RealmObject) {
            try {
                Constructor<?> constructor = value.getClass().getDeclaredConstructor();
                constructor.setAccessible(true);
                Object copy = constructor.newInstance();
                for (Field field : fields(value.getClass())) {
                    set(field, copy, copy(get(field, value)));
                }
                return (T) copy;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if (value instanceof List) {
            RealmList<Object> copy = new RealmList<>();
            for (Object element : (List<?>) value) {
                copy.add(copy(element));
            }
            return (T) copy;
        }
        return value;
    }

    /**
     * What the results hold, down to field values, so a change listener can tell whether a
     * transaction changed them.
     */
    static Object state(Object value) {
        if (value instanceof RealmObject) {
            List<Object> state = new ArrayList<>();
            state.add(System.identityHashCode(value));
            for (Field field : fields(value.getClass())) {
                state.add(state(get(field, value)));
            }
            return state;
        }
        if (value instanceof List) {
            List<Object> state = new ArrayList<>();
            for (Object element : (List<?>) value) {
                state.add(state(element));
            }
            return state;
        }
        return value;
    }
}
