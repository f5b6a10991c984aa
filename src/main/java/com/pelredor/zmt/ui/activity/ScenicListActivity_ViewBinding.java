/*
 * Looks up the four views that ScenicListActivity declares with @BindView in the given source view
 * and stores them in its fields, then clears them again on unbind.
 */
package com.pelredor.zmt.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sciov.nanshatong.R;
import com.zalvarel.library.view.refreshview.XRefreshView;

public class ScenicListActivity_ViewBinding implements Unbinder {
    private ScenicListActivity target;

    public ScenicListActivity_ViewBinding(ScenicListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name when an id is missing from the
        // layout or has another view type.
        target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xRefreshView, "field 'xRefreshView'", XRefreshView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvFiliterStreet = Utils.findRequiredViewAsType(source, R.id.tvFiliterStreet, "field 'tvFiliterStreet'", TextView.class);
        target.rllyFliterStreet = Utils.findRequiredViewAsType(source, R.id.rlly_fliter_street, "field 'rllyFliterStreet'", RelativeLayout.class);
    }

    @Override
    public final void unbind() {
        ScenicListActivity target = this.target;
        // unbind may run only once: the first call drops the target, so a second call throws
        // instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRefreshView = null;
        target.mRecyclerView = null;
        target.tvFiliterStreet = null;
        target.rllyFliterStreet = null;
    }
}
