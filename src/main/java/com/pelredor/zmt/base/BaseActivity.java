/*
 * Wraps every subclass screen in a shared frame: onCreate makes the status bar see-through,
 * inflates the base layout, places the subclass layout from getLayoutId in its content frame,
 * binds views, registers on the default EventBus, sets up the titlebar and finally calls
 * initViews. The lifecycle callbacks push CREATE, PAUSE, STOP and DESTROY into lifecycleSubject so
 * outside code can react as the screen winds down. Touch dispatch hides the soft keyboard when a
 * press lands outside the focused text field. addFragment keeps one back stack whose entries are
 * keyed by fragment class name.
 */
package com.pelredor.zmt.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import rx.subjects.PublishSubject;

import com.sciov.nanshatong.R;
import com.zalvarel.library.event.BaseEvent;
import com.zalvarel.library.net.base.LifecycleState;
import com.zalvarel.library.util.AppUtils;
import com.zalvarel.library.view.CustomTitlebar;
import com.zalvarel.library.view.TitlebarClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Created per instance in the constructor. As a PublishSubject it hands each state only to
     * subscribers present at that moment, so anything subscribing after onCreate never sees
     * CREATE. No START or RESUME state is ever emitted.
     */
    public final PublishSubject<LifecycleState> lifecycleSubject;
    /**
     * Assigned in onCreate; getTitlebar returns null before then.
     */
    private CustomTitlebar titlebar;

    public BaseActivity() {
        this.lifecycleSubject = PublishSubject.create();
    }

    /**
     * If a back-stack entry named after the fragment's class already exists, popBackStackImmediate
     * unwinds to it and returns true. The entries above it are popped, the entry itself stays, and
     * the passed instance goes unused. Otherwise the fragment is added to R.id.base_fragment with
     * its class name as both tag and back-stack name, which is what lets a later call find it by
     * name.
     */
    protected final void addFragment(final Fragment fragment, final boolean addToBackStack, final int containerId) {
        this.invalidateOptionsMenu();
        final String name = fragment.getClass().getName();
        if (!this.getSupportFragmentManager().popBackStackImmediate(name, 0)) {
            final FragmentTransaction beginTransaction = this.getSupportFragmentManager().beginTransaction();
            beginTransaction.add(R.id.base_fragment, fragment, name).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            beginTransaction.addToBackStack(name);
            beginTransaction.commit();
        }
    }

    /**
     * Layout resource inflated into the content frame of the base layout.
     */
    protected abstract int getLayoutId();

    public final CustomTitlebar getTitlebar() {
        return this.titlebar;
    }

    /**
     * Return 0 to leave the titlebar title untouched; any other value is read as a string
     * resource.
     */
    protected abstract int getTitleResId();

    /**
     * Runs last in onCreate, after views are bound and the titlebar is configured.
     */
    protected abstract void initViews();

    @Override
    public boolean dispatchTouchEvent(final MotionEvent motionEvent) {
        boolean touchOutside = false;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            final View currentFocus = this.getCurrentFocus();
            checkFocus:
            {
                if (currentFocus == null || !(currentFocus instanceof EditText)) {
                    break checkFocus;
                }
                final int[] location = {0, 0};
                // Compares the event coordinates with the view's position in the window. Example:
                // an EditText at (100, 200) sized 300 by 50 spans x 100 to 400 and y 200 to 250,
                // so a press at (150, 260) lies below it and hides the keyboard. Points exactly on
                // an edge count as outside.
                currentFocus.getLocationInWindow(location);
                final int left = location[0];
                final int top = location[1];
                final int bottom = currentFocus.getHeight() + top;
                final int right = left + currentFocus.getWidth();
                // A touch outside the focused EditText hides the keyboard
                if (motionEvent.getX() <= left || motionEvent.getX() >= right || motionEvent.getY() <= top || motionEvent.getY() >= bottom) {
                    touchOutside = true;
                }
                if (touchOutside) {
                    AppUtils.hideSoftInput(this);
                }
                return super.dispatchTouchEvent(motionEvent);
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEventBus(final BaseEvent event) {
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Emitted before the content view exists, so subscribers can't rely on views at this
        // point.
        this.lifecycleSubject.onNext(LifecycleState.CREATE);
        // The stable fullscreen layout draws content behind a transparent status bar. On 19 and
        // 20 the status bar is made translucent instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setStatusBarColor(Color.TRANSPARENT);
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // The subclass layout is inflated with no parent, so layout_ attributes on its root are
        // ignored and the frame's default parameters apply.
        this.setContentView(R.layout.layout_base);
        final FrameLayout frameLayout = (FrameLayout) this.findViewById(R.id.llContent);
        frameLayout.addView(LayoutInflater.from(this).inflate(this.getLayoutId(), null));
        // Binding searches only the content frame, so bound fields must refer to views of the
        // subclass layout. The titlebar lies outside the frame and is looked up on the whole
        // window instead.
        ButterKnife.bind(this, frameLayout);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        (this.titlebar = (CustomTitlebar) this.findViewById(R.id.baseTitlebar)).setClickListener(new TitlebarClickListener() {
            @Override
            public final void onClick(final View view) {
                // Only the left icon is handled, and it closes the activity.
                if (view.getId() == R.id.iv_left) {
                    BaseActivity.this.finish();
                }
            }
        });
        if (this.getTitleResId() != 0) {
            this.titlebar.setTitle(this.getString(this.getTitleResId()));
        }
        this.initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy and emits DESTROY last, so subscribers hear it once
        // teardown has happened.
        EventBus.getDefault().unregister(this);
        this.lifecycleSubject.onNext(LifecycleState.DESTROY);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.lifecycleSubject.onNext(LifecycleState.PAUSE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.lifecycleSubject.onNext(LifecycleState.STOP);
    }
}
