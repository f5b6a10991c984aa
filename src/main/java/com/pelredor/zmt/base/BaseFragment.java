/*
 * Fragment counterpart of the activity base. onCreateView builds the same base layout, fills its
 * content frame with the subclass layout, binds views, registers on EventBus, shows or hides the
 * titlebar, and then calls initViews with the saved state. Binding, registration and the DESTROY
 * event follow the view's life and are undone in onDestroyView, so a fragment whose view is
 * recreated registers and binds again for each new view.
 */
package com.pelredor.zmt.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import rx.subjects.PublishSubject;

import com.sciov.nanshatong.R;
import com.zalvarel.library.event.BaseEvent;
import com.zalvarel.library.net.base.LifecycleState;
import com.zalvarel.library.view.CustomTitlebar;
import com.zalvarel.library.view.TitlebarClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements View.OnTouchListener {
    /**
     * Gets CREATE on each onCreateView and DESTROY on each onDestroyView, so it tracks the view
     * rather than the fragment.
     */
    protected PublishSubject<LifecycleState> lifecycleSubject;
    protected CustomTitlebar titlebar;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    private Unbinder unbinder;

    public BaseFragment() {
        this.lifecycleSubject = PublishSubject.create();
    }

    protected abstract int getLayoutId();

    protected abstract int getTitleResId();

    /**
     * False sets the titlebar to GONE, so it takes no space.
     */
    protected abstract boolean hasTitlebar();

    /**
     * Receives the bundle passed to onCreateView, which is null on first creation.
     */
    protected abstract void initViews(final Bundle savedInstanceState);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEventBus(final BaseEvent event) {
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.lifecycleSubject.onNext(LifecycleState.CREATE);
        final View root = layoutInflater.inflate(R.layout.layout_base, viewGroup, false);
        // Through onTouch, the root consumes every touch its children leave unhandled, so presses
        // don't reach views beneath a fragment laid over another.
        root.setOnTouchListener(this);
        ((FrameLayout) root.findViewById(R.id.llContent)).addView(LayoutInflater.from(this.getContext()).inflate(this.getLayoutId(), null));
        this.unbinder = ButterKnife.bind(this, root);
        EventBus.getDefault().register(this);
        this.titlebar = (CustomTitlebar) root.findViewById(R.id.baseTitlebar);
        this.titlebar.setVisibility(this.hasTitlebar() ? View.VISIBLE : View.GONE);
        this.titlebar.setClickListener(new TitlebarClickListener() {
            @Override
            public final void onClick(final View view) {
                if (view.getId() == R.id.iv_left) {
                    // The back icon pops the top back-stack entry instead of finishing the
                    // activity.
                    BaseFragment.this.getFragmentManager().popBackStack();
                }
            }
        });
        if (this.getTitleResId() != 0) {
            this.titlebar.setTitle(this.getString(this.getTitleResId()));
        }
        this.initViews(bundle);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Clears the bound fields; views must not be reached through them after this.
        this.unbinder.unbind();
        this.lifecycleSubject.onNext(LifecycleState.DESTROY);
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        return true;
    }
}
