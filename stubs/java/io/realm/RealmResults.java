// Stand-in for the Realm runtime (io.realm): Realm's native library cannot load in a JVM.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A live query result: every read sees the store as it is now. Change listeners run on the looper
 * of the thread that added them, after a transaction that changed what the results hold.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    final Realm realm;
    private final RealmQuery<E> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private Handler handler;
    private Object lastState;

    RealmResults(RealmQuery<E> query) {
        this.realm = query.realm;
        this.query = query;
    }

    @Override
    public E get(int index) {
        return query.rows().get(index);
    }

    @Override
    public int size() {
        return query.rows().size();
    }

    public boolean deleteAllFromRealm() {
        synchronized (Realm.LOCK) {
            List<E> rows = query.rows();
            for (E row : rows) {
                realm.store.delete((RealmObject) row);
            }
            return !rows.isEmpty();
        }
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        synchronized (Realm.LOCK) {
            if (listeners.isEmpty()) {
                handler = new Handler(Looper.myLooper());
                lastState = Realm.state(query.rows());
                realm.store.watched.add(this);
            }
            listeners.add(listener);
        }
    }

    public void removeAllChangeListeners() {
        synchronized (Realm.LOCK) {
            listeners.clear();
            realm.store.watched.removeIf(results -> results == this);
        }
    }

    /**
     * Called after each transaction; the listeners run later, and only if the results changed.
     */
    void storeChanged() {
        handler.post(() -> {
            List<RealmChangeListener<RealmResults<E>>> toCall;
            synchronized (Realm.LOCK) {
                Object state = Realm.state(query.rows());
                if (realm.isClosed() || listeners.isEmpty() || state.equals(lastState)) return;
                lastState = state;
                toCall = new ArrayList<>(listeners);
            }
            for (RealmChangeListener<RealmResults<E>> listener : toCall) {
                listener.onChange(this);
            }
        });
    }
}
