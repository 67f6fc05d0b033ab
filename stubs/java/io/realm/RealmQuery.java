// Stand-in for the Realm runtime (io.realm): Realm's native library cannot load in a JVM.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stored objects of one class whose named fields equal the given values.
 */
public class RealmQuery<E extends RealmModel> {

    final Realm realm;
    private final Class<E> clazz;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    /**
     * The matching stored objects now, in insertion order.
     */
    @SuppressWarnings("unchecked")
    List<E> rows() {
        List<E> rows = new ArrayList<>();
        synchronized (Realm.LOCK) {
            for (RealmObject row : realm.store.table(clazz)) {
                boolean matches = true;
                for (int i = 0; i < fieldNames.size(); i++) {
                    matches &= Objects.equals(Realm.get(Realm.field(clazz, fieldNames.get(i)), row), values.get(i));
                }
                if (matches) rows.add((E) row);
            }
        }
        return rows;
    }

    public E findFirst() {
        List<E> rows = rows();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    /**
     * The largest value of a numeric field, or null when nothing matches.
     */
    public Number max(String fieldName) {
        Number max = null;
        synchronized (Realm.LOCK) {
            Field field = Realm.field(clazz, fieldName);
            for (E row : rows()) {
                Number value = (Number) Realm.get(field, row);
                if (value != null && (max == null || value.doubleValue() > max.doubleValue())) max = value;
            }
        }
        return max;
    }
}
