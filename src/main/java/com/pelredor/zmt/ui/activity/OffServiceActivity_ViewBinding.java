/*
 * Wires the four menu rows of OffServiceActivity to onViewClicked through
 * DebouncingOnClickListener, which ignores clicks that follow too closely on one already being
 * handled. The clicked view is passed through so the activity can switch on its id.
 */
package com.pelredor.zmt.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sciov.nanshatong.R;

public class OffServiceActivity_ViewBinding implements Unbinder {
    private OffServiceActivity target;

    /**
     * These views are kept only so that unbind can detach their listeners.
     */
    private View consultView;
    private View infoView;
    private View guideView;
    private View onlineView;

    public OffServiceActivity_ViewBinding(final OffServiceActivity target, View view) {
        this.target = target;

        // findRequiredView fails if the layout lacks the row, and the description string names the
        // method for that error.
        consultView = Utils.findRequiredView(view, R.id.rlly_consult, "method 'onViewClicked'");
        consultView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        infoView = Utils.findRequiredView(view, R.id.rlly_info, "method 'onViewClicked'");
        infoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        guideView = Utils.findRequiredView(view, R.id.rlly_guide, "method 'onViewClicked'");
        guideView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        onlineView = Utils.findRequiredView(view, R.id.rlly_onlie, "method 'onViewClicked'");
        onlineView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override

    public void unbind() {
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener captured target, so removing it stops the row views from keeping the
        // activity reachable.
        consultView.setOnClickListener(null);
        consultView = null;
        infoView.setOnClickListener(null);
        infoView = null;
        guideView.setOnClickListener(null);
        guideView = null;
        onlineView.setOnClickListener(null);
        onlineView = null;
    }
}
