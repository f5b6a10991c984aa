/*
 * Shared helpers for the Robolectric tests. They bring the app up from its launcher intent through
 * the splash to the home screen, and pump the main looper while background requests complete.
 * Others inspect or drive view trees: dump, search, drag and picker choice. startLauncher starts
 * StubServer before building any activity, and next replays the intent the previous activity
 * issued. NanshaGeocoder is a Robolectric shadow, active only where a test's configuration names
 * it, returning one fixed address.
 */
package com.pelredor.zmt;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import stub.StubServer;

/** Test helpers: the stub server, the main looper and the app's start from its launcher. */
public final class TestApp {
    private TestApp() {
    }

    /** Runs the main looper until done holds, while the app's background requests answer. */
    public static void idleUntil(Callable<Boolean> done) throws Exception {
        // The deadline is 15 s of wall time, not looper time: background threads run in real time,
        // so the loop sleeps 20 ms between drains instead of advancing a fake clock.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs every task already posted to the main looper, such as work handed back by
            // background threads, before the condition is tested.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            // The condition is tested before the deadline, so one that holds on the last pass
            // still returns normally.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Starts the launcher activity from the manifest, as the device does. */
    public static Activity startLauncher() {
        StubServer.start();
        // The launcher intent resolved from the package's manifest names the activity to build.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(launch);
    }

    /** Creates, starts and resumes the activity the intent names. */
    public static Activity start(Intent intent) {
        try {
            // The component's class is loaded by name; a class that is not an Activity fails with
            // ClassCastException from asSubclass, not with the AssertionError below.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, postCreate, resume and visible, so the returned activity
            // has an attached, visible window.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that the given one started last. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // intent can be taken only once.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // Matching the full class name makes a start of another activity, or of none, fail with
        // what was actually started.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
        }
        return type.cast(start(intent));
    }

    /** The splash screen, 1.5 s, then the home screen. */
    public static BossActivity startHome() {
        Activity splash = startLauncher();
        // 1500 ms of looper time covers the splash delay, which StartTest places between 1.4 s and
        // 1.5 s.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return next(splash, BossActivity.class);
    }

    /**
     * Returns an indented outline of the hierarchy, one line per view: simple class name, resource
     * entry name or numeric id, quoted text for TextViews, and a (gone) or (invisible) mark; each
     * child level adds two spaces.
     */
    public static String tree(View view, String indent) {
        StringBuilder out = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Ids of 0 or below, including View.NO_ID (-1), are omitted; ids with no resource entry
        // make the lookup throw, and the number is printed instead.
        if (view.getId() > 0) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof android.widget.TextView) {
            out.append(" \"").append(((android.widget.TextView) view).getText()).append('"');
        }
        out.append(view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " (gone)" : " (invisible)").append('\n');
        // A gone group's children are skipped, while invisible groups are still walked.
        if (view instanceof ViewGroup && view.getVisibility() != View.GONE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(tree(((ViewGroup) view).getChildAt(i), indent + "  "));
            }
        }
        return out.toString();
    }


    /** The first view of the tree that the test accepts, or null. */
    public static View find(View root, Predicate<View> test) {
        // Pre-order and depth first: a matching ancestor is returned before any of its descendants
        // are tested.
        if (test.test(root)) {
            return root;
        }
        // For a leaf view the instanceof test fails at once, so the loop never runs.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View hit = find(((ViewGroup) root).getChildAt(i), test);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }


    /** Drags a finger down (dy > 0) or up over the view and lets go. */
    public static void pull(View view, int dy) {
        // Press, two moves and a release at x=100: for dy=300 the y values are 100, 140, 400, 400,
        // and for dy=-300 they are 100, 60, -200, -200.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        int[] ys = {100, 100 + Integer.signum(dy) * 40, 100 + dy, 100 + dy};
        for (int i = 0; i < 4; i++) {
            // Down time 0 and event times 0 to 3 ms make the four events one gesture.
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, actions[i], 100, ys[i], 0));
        }
    }


    /** Chooses the row in the open picker and submits it; gives the picker's rows. */
    public static String[] pick(int row) {
        // Assumes the picker is the latest dialog shown; the first NumberPicker found in its
        // window is taken as the column.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker column = (NumberPicker) find(picker, v -> v instanceof NumberPicker);
        column.setValue(row);
        // 完成 (done) is the submit label; clicking it applies the value set just above.
        find(picker, v -> v instanceof TextView && "完成".contentEquals(((TextView) v).getText())).performClick();
        // The labels are read after the submit, for the caller to compare against the expected
        // rows.
        return column.getDisplayedValues();
    }

    /** Android's Geocoder, answering every fix with Nansha district, Guangzhou (the AMap stand-in makes a new Geocoder each time). */
    @Implements(Geocoder.class)
    public static class NanshaGeocoder {
        /**
         * Whatever the coordinates or maxResults, the answer is one address in the China locale
         * with province, city and district filled.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("广东省");
            address.setLocality("广州市");
            address.setSubLocality("南沙区");
            return Collections.singletonList(address);
        }
    }
}
