package com.telmezo.Onlivery_v3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.telmezo.Onlivery_v3.service.OnliveryFirebaseMessagingService;
import com.telmezo.Onlivery_v3.ui.splash.SplashActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import io.branch.referral.Branch;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * The device for tests and the start command: the app's task stack under Robolectric. It launches
 * SplashActivity as the launcher does, opens what the app starts, finishes what the app finishes,
 * hands results back, and lets the main looper's clock and the app's background calls run
 * (RxJava's io scheduler, AsyncTasks and the Facebook SDK's executor).
 */
public class Device {
    /** Intents that left the app (share, call, mail, store), oldest first. */
    public final List<Intent> outside = new ArrayList<>();
    /**
     * Work handed to RxJava's io scheduler to run now (the app's calls to the backend) or to the background
     * executor (AsyncTasks such as Branch's requests, the Facebook SDK's work) and not yet done.
     */
    private static final AtomicInteger calls = new AtomicInteger();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<IntentForResult> requests = new ArrayList<>();
    /** The notification the app posted last for a push message. */
    private Notification posted;
    /** The text of the last snackbar seen shown (a snackbar's timeout may pass within one settle). */
    private String snackbar;

    private Device() {
    }

    /** Points the app at the backend (before the app builds its service) and opens the launcher screen. */
    public static Device start(Backend backend) {
        return start(backend, null);
    }

    /**
     * As start(backend); with a link, the launcher screen is opened from it as a tapped link opens it
     * (ACTION_VIEW with the link as data). Branch's SDK sends its requests to the backend.
     */
    public static Device start(Backend backend, String link) {
        System.setProperty("api.base.url", backend.url());
        System.setProperty("facebook.url", backend.url() + "facebook");
        System.setProperty("web.url", backend.url() + "web/");
        Branch.getInstance().setBranchRemoteInterface(new BranchRemote(backend.url()));
        calls.set(0);
        RxJavaPlugins.setIoSchedulerHandler(Device::counting);
        // AsyncTasks (Branch's requests) and the Facebook SDK's work, counted, on threads that do not run out: the
        // SDK's install ping at each start of the app waits for ever for Google Play services' advertising id service
        // (bound, never connected), holding a thread of AsyncTask's bounded pool.
        Executor background = counting(Executors.newCachedThreadPool());
        ShadowPausedAsyncTask.overrideExecutor(background);
        FacebookSdk.setExecutor(background);
        // A normal permission of the manifest: granted at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        DeviceLocation.set(null, null, null); // a new device has no position yet
        Device device = new Device();
        device.launch(link == null ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        return device;
    }

    /** Closes every screen and opens the launcher screen again, as a tap on the app's icon does; what the app stored stays. */
    public void relaunch() {
        while (!stack.isEmpty()) {
            close(stack.size() - 1);
        }
        snackbar = null;
        launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    private void launch(Intent intent) {
        open(intent.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class), null);
        settle();
    }

    public Activity activity() {
        return stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T activity(Class<T> type) {
        Activity activity = activity();
        if (!type.isInstance(activity)) {
            throw new AssertionError("on " + activity.getClass().getSimpleName() + ", not " + type.getSimpleName()
                    + "\n" + screen());
        }
        return (T) activity;
    }

    /** Runs posted work, advances the clock to work due soon, and waits for the app's calls to the backend. */
    public void settle() {
        settle(3_000);
    }

    /** As settle(), also running work due within the given number of milliseconds of the clock. */
    public void settle(long horizonMillis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 15_000;
        int quiet = 0;
        while (quiet < 8 && System.currentTimeMillis() < end) {
            runDue(looper);
            List<View> shown = new ArrayList<>();
            for (View root : roots()) {
                collect(root, "snackbar_text", shown);
            }
            if (!shown.isEmpty()) {
                snackbar = ((TextView) shown.get(0)).getText().toString();
            }
            boolean moved = follow();
            Duration next = looper.getNextScheduledTaskTime();
            long due = next.toMillis() - android.os.SystemClock.uptimeMillis();
            if (moved || calls.get() > 0) {
                quiet = 0;
            } else if (next.toMillis() > 0 && due <= horizonMillis) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(due, 1)));
                horizonMillis -= Math.max(due, 1);
                quiet = 0;
                continue;
            } else {
                quiet++;
            }
            sleep();
        }
    }

    /**
     * Taps the n-th shown view with this id name, in a shown dialog first, then on the screen. As a
     * finger would, the tap reaches the nearest clickable view that holds it.
     */
    public void tap(String idName, int n) {
        View view = find(idName, n);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    public void tap(String idName) {
        tap(idName, 0);
    }

    /** Taps the shown view with this id name that shows this text. */
    public void tap(String idName, String text) {
        int n = 0;
        while (!text(idName, n).equals(text)) {
            n++;
        }
        tap(idName, n);
    }

    /** Puts text into the first shown field with this id name ("-": a field without an id). */
    public void type(String idName, String text) {
        View field = find(idName, 0);
        for (int n = 1; !(field instanceof EditText); n++) {
            field = find(idName, n);
        }
        ((EditText) field).setText(text);
        settle();
    }

    /** Scrolls the shown list with this id name down by its height, as a swipe does. */
    public void scroll(String idName) {
        View list = find(idName, 0);
        list.scrollBy(0, list.getHeight());
        settle();
    }

    /** Drags the thumb of the shown seek bar with this id name to that progress, as a finger does. */
    public void slide(String idName, int progress) {
        SeekBar bar = (SeekBar) find(idName, 0);
        int track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float x = bar.getPaddingLeft() + track * progress / (float) bar.getMax();
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, bar.getHeight() / 2f, 0));
        }
        settle();
    }

    /** Lets that much time pass on the device's clock and in real time, where the app's RxJava timers run. */
    public void pass(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; sleep()) {
            runDue(looper);
        }
        settle(millis);
    }

    /** Answers the foreground activity's permission request (Dexter's) as the user does in the system's dialog. */
    public void answerPermissions(boolean allow) {
        Activity top = activity();
        PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
        if (request == null) {
            throw new AssertionError("no permission request on " + top.getClass().getSimpleName());
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(top.getApplication()).grantPermissions(request.requestedPermissions);
        }
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    /**
     * Delivers a message (its fields as extras) as Firebase does; the notification the app posted
     * for it, or null.
     */
    public Notification push(Intent message) {
        List<Notification> before = notifications();
        Robolectric.buildService(OnliveryFirebaseMessagingService.class,
                message.setAction("com.google.firebase.MESSAGING_EVENT")).create().startCommand(0, 1);
        settle();
        for (Notification shown : notifications()) {
            if (!before.contains(shown)) {
                posted = shown;
                return shown;
            }
        }
        return null;
    }

    /**
     * Pulls the n-th shown list with this id name down to refresh: its spinner shows and the listener
     * the screen registered is called, as at the end of the gesture (Robolectric does not run the
     * spinner's animation, whose end calls it).
     */
    public void pull(String idName, int n) {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) find(idName, n);
        swipe.setRefreshing(true);
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        settle();
    }

    /** Opens the notification the app posted last, as a tap on it does: its content intent is sent. */
    public void openNotification() {
        if (posted == null || !notifications().contains(posted)) {
            throw new AssertionError("no notification shown");
        }
        open(shadowOf(posted.contentIntent).getSavedIntent(), null);
        settle();
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Chooses row n of the shown list or spinner with this id name, as picking it from its drop-down does. */
    public void pick(String idName, int n) {
        ((android.widget.AdapterView<?>) find(idName, 0)).setSelection(n);
        settle();
    }

    public void back() {
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            activity().onBackPressed();
        }
        settle();
    }

    /** The error the shown TextInputLayout with this id name shows, or null. */
    public String error(String idName) {
        CharSequence error = ((TextInputLayout) find(idName, 0)).getError();
        return error == null ? null : error.toString();
    }

    public String snackbar() {
        return snackbar;
    }

    /** The text of the n-th shown view with this id name. */
    public String text(String idName, int n) {
        return ((TextView) find(idName, n)).getText().toString();
    }

    public String text(String idName) {
        return text(idName, 0);
    }

    public View find(String idName, int n) {
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            collect(root, idName, found);
        }
        if (found.size() <= n) {
            throw new AssertionError("no view '" + idName + "' #" + n + "\n" + screen());
        }
        return found.get(n);
    }

    /** The foreground screen: activity, fragments, shown dialog, last toast, and the shown texts by id name. */
    public String screen() {
        StringBuilder out = new StringBuilder("screen: ").append(activity().getClass().getSimpleName());
        if (activity() instanceof FragmentActivity) {
            fragments(((FragmentActivity) activity()).getSupportFragmentManager().getFragments(), out);
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            out.append("\ntoast: ").append(toast);
        }
        if (snackbar != null) {
            out.append("\nsnackbar: ").append(snackbar);
        }
        for (View root : roots()) {
            texts(root, out);
        }
        return out.toString();
    }

    private void fragments(List<Fragment> fragments, StringBuilder out) {
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible()) {
                out.append(" > ").append(fragment.getClass().getSimpleName());
                fragments(fragment.getChildFragmentManager().getFragments(), out);
            }
        }
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = dialog();
        if (dialog != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(activity().getWindow().getDecorView());
        return roots;
    }

    /** The topmost dialog that still shows over the foreground activity (not over one below it), or null. */
    Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (!dialog.isShowing() || dialog.getWindow() == null) {
                continue;
            }
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (!(context instanceof Activity) || context == activity()) {
                return dialog;
            }
        }
        return null;
    }

    private static void collect(View view, String idName, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (idName.equals(name(view))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), idName, found);
            }
        }
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append('\n').append(name(view)).append(": ").append(shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    private static String name(View view) {
        try {
            return view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            return "-";
        }
    }

    /** Opens what the foreground activity started and drops what finished; true when the stack changed. */
    private boolean follow() {
        boolean moved = false;
        Activity top = activity();
        IntentForResult started;
        while ((started = shadowOf(top).getNextStartedActivityForResult()) != null) {
            shadowOf(top).getNextStartedActivity();
            open(started.intent, started);
            moved = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing() && stack.size() > 1) {
                close(i);
                moved = true;
            }
        }
        return moved;
    }

    private void open(Intent intent, IntentForResult request) {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            return; // the system's permission dialog: answered by answerPermissions
        }
        Class<? extends Activity> type = activityClass(intent);
        if (type == null) {
            outside.add(intent);
            if (request != null && request.requestCode >= 0) {
                // The other app returns nothing, as when its user backs out.
                shadowOf(activity()).receiveResult(intent, Activity.RESULT_CANCELED, null);
            }
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                close(stack.size() - 1);
            }
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass() == type) {
                    while (stack.size() > i) {
                        close(stack.size() - 1);
                    }
                    break;
                }
            }
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        if (request != null && request.requestCode >= 0) {
            // Started for a result, it knows its caller (Facebook's login screen checks that it has one).
            shadowOf(controller.get()).setCallingActivity(activity().getComponentName());
        }
        controller.setup();
        if (stack.size() > 0 && !translucent(controller.get())) { // one below a translucent one stays visible
            stack.get(stack.size() - 1).stop();
        }
        stack.add(controller);
        requests.add(request);
    }

    private void close(int index) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        IntentForResult request = requests.remove(index);
        Activity closing = controller.get();
        boolean top = index == stack.size();
        if (!top || stack.isEmpty()) {
            controller.pause().stop().destroy();
            return;
        }
        controller.pause();
        ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
        if (request != null && request.requestCode >= 0) {
            shadowOf(below.get()).receiveResult(request.intent, shadowOf(closing).getResultCode(),
                    shadowOf(closing).getResultIntent());
        }
        (translucent(closing) ? below : below.restart()).resume();
        controller.stop().destroy();
    }

    private static boolean translucent(Activity activity) {
        android.content.res.TypedArray theme = activity.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
        boolean translucent = theme.getBoolean(0, false);
        theme.recycle();
        return translucent;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        if (intent.getComponent() == null) {
            return null;
        }
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Runs the work that is due, a bounded number of tasks at a time: each frame of an endless
     * animation moves the clock on, so running until idle would never end.
     */
    private static void runDue(ShadowLooper looper) {
        for (int i = 0; i < 500 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
    }

    /**
     * The io scheduler, counting the work it is handed to run now until that work has run or has
     * been disposed of.
     */
    private static Scheduler counting(Scheduler io) {
        return new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = io.createWorker();
                List<AtomicBoolean> pending = new CopyOnWriteArrayList<>();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        if (delay > 0) {
                            return worker.schedule(run, delay, unit);
                        }
                        AtomicBoolean done = new AtomicBoolean();
                        pending.add(done);
                        calls.incrementAndGet();
                        Disposable task = worker.schedule(() -> {
                            try {
                                run.run();
                            } finally {
                                finish(done);
                            }
                        }, 0, unit);
                        return Disposables.fromAction(() -> {
                            task.dispose();
                            finish(done);
                        });
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                        pending.forEach(Device::finish);
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        };
    }

    /** The executor, counting the work it is handed (Branch's and the Facebook SDK's calls) until that work has run. */
    private static Executor counting(Executor executor) {
        return run -> {
            calls.incrementAndGet();
            executor.execute(() -> {
                try {
                    run.run();
                } finally {
                    calls.decrementAndGet();
                }
            });
        };
    }

    private static void finish(AtomicBoolean done) {
        if (done.compareAndSet(false, true)) {
            calls.decrementAndGet();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
