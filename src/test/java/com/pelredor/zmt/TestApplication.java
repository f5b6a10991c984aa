/*
 * Clears state that static fields would carry between tests before the app's own onCreate runs.
 */
package com.pelredor.zmt;

import butterknife.internal.DebouncingOnClickListener;

import com.pelredor.zmt.base.MyApplication;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * The app's application in tests (robolectric.properties): each test starts as a new process would,
 * with no screen of an earlier test left on the event bus and ButterKnife's click debounce open.
 */
public class TestApplication extends MyApplication {
    @Override
    public void onCreate() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // With the static field null, the next EventBus.getDefault() builds a new bus,
            // dropping subscribers left by an earlier test's activities.
            bus.set(null, null);
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // A click closes this shared flag until a task posted to the main looper reopens it; a
            // test ending in between would block the next test's first click.
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The reset comes first so the application's own onCreate already uses the new bus.
        super.onCreate();
    }
}
