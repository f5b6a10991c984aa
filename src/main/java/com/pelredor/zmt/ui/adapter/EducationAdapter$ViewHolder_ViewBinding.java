/*
 * Finds the five views of an EducationAdapter.ViewHolder inside its item view and stores them in
 * the holder's fields, then nulls those fields again when unbind is called. All lookups happen in
 * the constructor, and each binding can be unbound only once.
 */
package com.pelredor.zmt.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sciov.nanshatong.R;

public class EducationAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; unbind sets this to null, which is how a repeated unbind is
     * detected.
     */
    private EducationAdapter.ViewHolder target;

    public EducationAdapter$ViewHolder_ViewBinding(EducationAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: it throws if the id is missing from the layout or the view is
        // not of the given class, and the quoted field name goes into the message.
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
        target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tvStreet, "field 'tvStreet'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        EducationAdapter.ViewHolder target = this.target;
        // A second unbind throws rather than quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPhoto = null;
        target.tvTitle = null;
        target.tvLevel = null;
        target.tvStreet = null;
        target.tvAddress = null;
    }
}
