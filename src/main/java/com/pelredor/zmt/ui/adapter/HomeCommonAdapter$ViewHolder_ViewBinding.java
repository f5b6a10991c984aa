/*
 * Finds the photo, title and tag views of a HomeCommonAdapter.ViewHolder in its item view and
 * stores them in the holder; unbind clears them and may be called only once.
 */
package com.pelredor.zmt.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sciov.nanshatong.R;

public class HomeCommonAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeCommonAdapter.ViewHolder target;

    public HomeCommonAdapter$ViewHolder_ViewBinding(HomeCommonAdapter.ViewHolder target, View source) {
        this.target = target;

        // Required lookup: throws if the id is absent or the view has the wrong class, naming the
        // field in the message.
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeCommonAdapter.ViewHolder target = this.target;
        // Nulling target first makes a repeated unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPhoto = null;
        target.tvTitle = null;
        target.tvTag = null;
    }
}
