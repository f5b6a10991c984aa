/*
 * Finds the icon and label views of a HomeModuleAdapter.ViewHolder and stores them in the holder;
 * unbind nulls them and can run once per binding.
 */
package com.pelredor.zmt.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sciov.nanshatong.R;

public class HomeModuleAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeModuleAdapter.ViewHolder target;

    public HomeModuleAdapter$ViewHolder_ViewBinding(HomeModuleAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is of another class.
        target.ivModule = Utils.findRequiredViewAsType(source, R.id.ivModule, "field 'ivModule'", ImageView.class);
        target.tvModule = Utils.findRequiredViewAsType(source, R.id.tvModule, "field 'tvModule'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeModuleAdapter.ViewHolder target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivModule = null;
        target.tvModule = null;
    }
}
