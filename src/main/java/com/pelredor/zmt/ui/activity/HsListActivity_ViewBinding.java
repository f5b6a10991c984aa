/*
 * Binds the six views HsListActivity uses by id from the inflated source and clears them on
 * unbind. findRequiredViewAsType fails when an id is absent or has another type, so the layout
 * must hold all six.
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

public class HsListActivity_ViewBinding implements Unbinder {
    private HsListActivity target;

    public HsListActivity_ViewBinding(HsListActivity target, View source) {
        this.target = target;

        target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xRefreshView, "field 'xRefreshView'", XRefreshView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvFiliterType = Utils.findRequiredViewAsType(source, R.id.tvFiliterType, "field 'tvFiliterType'", TextView.class);
        target.rllyFliterType = Utils.findRequiredViewAsType(source, R.id.rlly_fliter_type, "field 'rllyFliterType'", RelativeLayout.class);
        target.tvFiliterStreet = Utils.findRequiredViewAsType(source, R.id.tvFiliterStreet, "field 'tvFiliterStreet'", TextView.class);
        target.rllyFliterStreet = Utils.findRequiredViewAsType(source, R.id.rlly_fliter_street, "field 'rllyFliterStreet'", RelativeLayout.class);
    }

    @Override

    public void unbind() {
        HsListActivity target = this.target;
        // target is cleared before the fields, so a second unbind hits this check and throws
        // rather than touching a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRefreshView = null;
        target.mRecyclerView = null;
        target.tvFiliterType = null;
        target.rllyFliterType = null;
        target.tvFiliterStreet = null;
        target.rllyFliterStreet = null;
    }
}
