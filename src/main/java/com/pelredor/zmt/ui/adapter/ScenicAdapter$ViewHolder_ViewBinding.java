/*
 * Connects a scenic list row's view fields to the views in its inflated layout and later releases
 * them. The constructor fills the holder's five view fields from the source view, and unbind()
 * nulls them again.
 */
package com.pelredor.zmt.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sciov.nanshatong.R;

public class ScenicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScenicAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from the row layout or the view is not of the
   * requested type, so the layout and these field types must stay in step.
   */
  public ScenicAdapter$ViewHolder_ViewBinding(ScenicAdapter.ViewHolder target, View source) {
    this.target = target;
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tvStreet, "field 'tvStreet'", TextView.class);
  }

  @Override
  public final void unbind() {
    ScenicAdapter.ViewHolder target = this.target;
    // A second unbind finds no target and throws, so each binding can be released only once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.ivPhoto = null;
      target.tvAddress = null;
      target.tvTime = null;
      target.tvTitle = null;
      target.tvStreet = null;
    }
  }
}
