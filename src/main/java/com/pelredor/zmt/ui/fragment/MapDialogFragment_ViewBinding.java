/*
 * Looks up the eight views of the dialog layout by id and writes them into MapDialogFragment's
 * fields, and clears them again in unbind. No click listeners are wired here: the fragment sets
 * its own in initViews, so unbind has no listeners to remove.
 */
package com.pelredor.zmt.ui.fragment;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sciov.nanshatong.R;

public class MapDialogFragment_ViewBinding implements Unbinder {
  private MapDialogFragment target;

  public MapDialogFragment_ViewBinding(MapDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvCharger = Utils.findRequiredViewAsType(source, R.id.tvCharger, "field 'tvCharger'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.rlly_root = Utils.findRequiredViewAsType(source, R.id.rlly_root, "field 'rlly_root'", RelativeLayout.class);
    target.rlly_content = Utils.findRequiredViewAsType(source, R.id.rlly_content, "field 'rlly_content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapDialogFragment target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views once the layout is gone.
    target.ivClose = null;
    target.ivPhoto = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvCharger = null;
    target.tvPhone = null;
    target.rlly_root = null;
    target.rlly_content = null;
  }
}
