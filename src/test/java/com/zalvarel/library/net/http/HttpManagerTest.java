package com.zalvarel.library.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.pelredor.zmt.TestApp;
import com.zalvarel.library.net.base.LifecycleState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/** HttpManager's request path and ProgressSubscriber's answers to it. */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {
    private final List<Object> got = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();

    @Test
    public void requestWorksOffTheMainThreadAndDeliversOnIt() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Thread[] worker = new Thread[1];
        Observable<String> call = Observable.fromCallable(() -> {
            worker[0] = Thread.currentThread();
            return "answer";
        });
        HttpManager.getInstance().requestWithFlags(call, new Recorder(activity), "cacheKey", LifecycleState.CREATE,
                PublishSubject.create(), true, false, true);
        assertTrue(got.isEmpty());
        TestApp.idleUntil(() -> got.contains("completed"));
        assertEquals("[answer, completed]", got.toString());
        assertNotSame(Looper.getMainLooper().getThread(), worker[0]);
        assertEquals(2, threads.size());
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
        assertSame(Looper.getMainLooper().getThread(), threads.get(1));
        // the loading dialog showed while the request ran and is gone once it ended
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof com.zalvarel.library.view.loading.ShapeLoadingDialog);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void failuresReachTheSubscriberAsMessagesOnTheMainThread() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Throwable[] errors = {new ApiException(), new UnknownHostException("city.example"), new ConnectException("refused"),
                new SocketTimeoutException("slow"), new NullPointerException(), new IOException("reset")};
        String[] messages = {"请求失败，请稍后再试...", "无法连接服务器...", "网络连接失败，请稍后再试...", "网络连接超时，请稍后再试...",
                "请检查网络...", "请求失败，请稍后再试..."};
        for (Throwable error : errors) {
            HttpManager.getInstance().request(Observable.error(error), new Recorder(activity), "cacheKey", LifecycleState.CREATE,
                    PublishSubject.create(), true, false);
        }
        // a null answer fails as a missing value
        HttpManager.getInstance().request(Observable.just(null), new Recorder(activity), "cacheKey", LifecycleState.CREATE,
                PublishSubject.create(), true, false);
        TestApp.idleUntil(() -> got.size() == errors.length + 1);
        List<Object> expected = new ArrayList<>(Arrays.asList(messages));
        expected.add("请检查网络...");
        expected.sort(null);
        got.sort(null);
        assertEquals(expected, got);
        for (Thread thread : threads) {
            assertSame(Looper.getMainLooper().getThread(), thread);
        }
    }

    /** Records what reaches the subscriber and on which thread. */
    private final class Recorder extends ProgressSubscriber<Object> {
        Recorder(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(Object response) {
            threads.add(Thread.currentThread());
            got.add(response);
        }

        @Override
        protected void onFailure(String message) {
            threads.add(Thread.currentThread());
            got.add(message);
        }

        @Override
        public void onCompleted() {
            threads.add(Thread.currentThread());
            got.add("completed");
            super.onCompleted();
        }
    }
}
