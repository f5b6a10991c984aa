/*
 * Finds the five views of a HosptailAdapter.ViewHolder inside its item view and stores them in the
 * holder's fields, then nulls them on unbind. All lookups happen in the constructor, and a binding
 * can be unbound once.
 */
package com.pelredor.zmt.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sciov.nanshatong.R;

public class HosptailAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets it to null, which is how a repeated unbind is caught.
     */
    private HosptailAdapter.ViewHolder target;

    public HosptailAdapter$ViewHolder_ViewBinding(HosptailAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: it throws if the id is not in the layout or the view is not of
        // the given class, with the quoted field name in the message.
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
        target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tvStreet, "field 'tvStreet'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        HosptailAdapter.ViewHolder target = this.target;
        // Calling unbind again throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPhoto = null;
        target.tvTitle = null;
        target.tvLevel = null;
        target.tvStreet = null;
        target.tvAddress = null;
    }
}
