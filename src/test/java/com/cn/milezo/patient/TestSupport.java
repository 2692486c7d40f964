package com.cn.milezo.patient;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.contract.ApolloBinder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import android.widget.EditText;

import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.tool.UtilsApply;

import org.jaltafen.utils.share.DataShare;


import backend.BackendServer;

/**
 * Test support: one backend stand-in for the whole run (AsHttp reads "milezo.server" on every
 * request), running the main looper until the app's background work has come back, and following
 * the screens the app opens.
 */
public final class TestSupport {
    private static BackendServer backend;
    private static Object application;
    private static final AtomicInteger working = new AtomicInteger();

    private TestSupport() {
    }

    public static synchronized BackendServer backend() {
        // Robolectric makes a new application for each test, which is how a new test is noticed
        // here.
        if (RuntimeEnvironment.getApplication() != application) {
            application = RuntimeEnvironment.getApplication();
            // Earlier screens leave the event bus before earlier requests are drained, so late
            // answers reach none of them.
            unbindEarlierScreens();
            enableTaps();
            awaitEarlierRequests();
        }
        if (backend == null) {
            try {
                // Port 0 takes any free port, and the server lives for the whole JVM.
                backend = BackendServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("milezo.server", backend.url());
            // Runs once, so the io scheduler handler stays installed for the whole run.
            countBackgroundWork();
        }
        return backend;
    }

    /** The app's I/O work (its requests, the event bus's subscriptions) runs on threads whose tasks are counted. */
    private static void countBackgroundWork() {
        // A cached pool grows as needed, so a blocking request never waits for a free thread.
        final ExecutorService pool = Executors.newCachedThreadPool();
        final Scheduler io = Schedulers.from(r -> {
            // Counted before the task is handed to the pool, so loaded never sees zero between
            // hand-off and start.
            working.incrementAndGet();
            pool.execute(() -> {
                try {
                    r.run();
                } finally {
                    // Decremented in finally, so a task that throws still leaves the count.
                    working.decrementAndGet();
                }
            });
        });
        // Replaces what Schedulers.io() returns for every RxJava call made after this.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
    }

    /**
     * The screens have loaded: every request the app sent has come back and the main thread has
     * handled what came back (a background task posts its result before it ends).
     */
    public static boolean loaded() {
        // working is read first. A task posts its result before it ends, so at zero the result is
        // already queued, and an idle looper means it was handled.
        return working.get() == 0 && Shadows.shadowOf(android.os.Looper.getMainLooper()).isIdle();
    }

    /** A new test has begun: screens an earlier one left bound to the event bus answer none of its events. */
    @SuppressWarnings("unchecked")
    private static void unbindEarlierScreens() {
        try {
            Field f = Apollo.class.getDeclaredField("sBinders");
            f.setAccessible(true);
            Map<Object, ApolloBinder> binders = (Map<Object, ApolloBinder>) f.get(null);
            // Locks the map itself while unbinding and clearing.
            synchronized (binders) {
                for (ApolloBinder b : binders.values()) b.unbind();
                binders.clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the requests an earlier test sent come back now, not into this test's screens. */
    private static void awaitEarlierRequests() {
        try {
            waitFor(TestSupport::loaded);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** ButterKnife turns taps back on from a posted task, which is lost when a test ends before it runs. */
    private static void enableTaps() {
        try {
            Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            // A static field, so the target object is null.
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A customer that exists on the backend (registered there directly, with an SMS code the
     * stand-in made) and is signed in through the app's own password login screen.
     */
    public static RegisterUserBean signIn(String mobile, String name) throws Exception {
        backend();
        // The backend keeps the SMS code it made, and smsCode reads it back for the register form.
        post("v1/queuesms/send", "mobile", mobile);
        post("v1/customer/register", "step", "2", "mobile", mobile, "name", name, "sex", "1",
                "code", backend.smsCode(mobile), "password", UtilsApply.md5("pass1234"), "source", "android");
        Activity login = Robolectric.buildActivity(Activity_Login.class).setup().get();
        click(login, R.id.lay_psd_login);
        ((EditText) login.findViewById(R.id.edt_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.edt_psd)).setText("pass1234");
        click(login, R.id.txt_login);
        // Matching the mobile number keeps an earlier stored user from ending the wait.
        waitFor(() -> DataShare.getSerializableObject(RegisterUserBean.class) != null
                && mobile.equals(DataShare.getSerializableObject(RegisterUserBean.class).mobile));
        return DataShare.getSerializableObject(RegisterUserBean.class);
    }

    /** Taps a view, then runs the main looper (ButterKnife ignores a second tap until it has run). */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Posts a form to the backend stand-in and returns its answer. */
    public static String post(String path, String... keyValues) throws IOException {
        StringBuilder form = new StringBuilder();
        // Arguments come in key, value pairs, and an odd count throws. Only the values are
        // URL-encoded.
        for (int i = 0; i < keyValues.length; i += 2) {
            if (form.length() > 0) form.append('&');
            form.append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(backend().url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        // HttpURLConnection throws IOException here on an HTTP error status.
        try (InputStream in = c.getInputStream()) {
            // \A matches only at the start of input, so the single token is the whole body; an
            // empty body gives "".
            java.util.Scanner sc = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A");
            return sc.hasNext() ? sc.next() : "";
        }
    }

    /** Runs the main looper until the condition holds, for at most twenty seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Twenty-second deadline; a timeout fails with AssertionError instead of hanging.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idles before each check, so posted results are handled first.
            ShadowLooper.idleMainLooper();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // Gives background threads time to run between checks.
            Thread.sleep(10);
        }
    }

    /** Starts the screen that the given one opened last, or returns null when it opened none. */
    public static Activity next(Activity from) {
        // Consumes the intent, so a later call does not return it again.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, resume and makes the screen visible.
            Activity a = Robolectric.buildActivity(c, intent).setup().get();
            ShadowLooper.idleMainLooper();
            return a;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the shown text views below the given view, in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // An invisible or gone view hides its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
