/*
 * Binds the seven views ScenicDetailActivity uses and attaches a debounced click listener to
 * tvSubmit that calls onViewClicked with no argument. unbind clears target first, so a second call
 * throws, and then clears the fields and detaches the listener.
 */
package com.pelredor.zmt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.zmt.view.MyWebView;
import com.sciov.nanshatong.R;
import com.zalvarel.library.view.CustomTitlebar;

public class ScenicDetailActivity_ViewBinding implements Unbinder {
    private ScenicDetailActivity target;

    private View submitView;

    public ScenicDetailActivity_ViewBinding(final ScenicDetailActivity target, View view) {
        this.target = target;

        target.customTitlebar = Utils.findRequiredViewAsType(view, R.id.customTitlebar, "field 'customTitlebar'", CustomTitlebar.class);
        target.ivPhoto = Utils.findRequiredViewAsType(view, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(view, R.id.tvTime, "field 'tvTime'", TextView.class);
        // tvSubmit is found once and then cast, so the same View serves as the field and as the
        // click source. The description names both uses for the error raised if the id is missing.
        View submit = Utils.findRequiredView(view, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(submit, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        // Kept only so unbind can remove the listener after target's fields are cleared.
        submitView = submit;
        submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", MyWebView.class);
    }

    @Override

    public void unbind() {
        ScenicDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customTitlebar = null;
        target.ivPhoto = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvSubmit = null;
        target.tvAddress = null;
        target.webView = null;

        // The listener captured target, so detaching it stops the view from keeping the activity
        // reachable.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
