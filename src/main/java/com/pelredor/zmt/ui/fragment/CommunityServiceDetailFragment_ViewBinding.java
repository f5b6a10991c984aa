/*
 * Connects the seven views of the service detail layout to the fragment's fields by id, checking
 * each view's type, so the fragment can fill them in initViews. unbind drops the target and sets
 * every field to null, so later reads of those fields find null rather than a detached view.
 */
package com.pelredor.zmt.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.zmt.view.MyWebView;
import com.sciov.nanshatong.R;

public class CommunityServiceDetailFragment_ViewBinding implements Unbinder {
  private CommunityServiceDetailFragment target;

  /**
   * Each lookup fails with the quoted field name if the id is missing or the view has another
   * type.
   */
  public CommunityServiceDetailFragment_ViewBinding(CommunityServiceDetailFragment target,
      View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvCharger = Utils.findRequiredViewAsType(source, R.id.tvCharger, "field 'tvCharger'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.webIntruduce = Utils.findRequiredViewAsType(source, R.id.webIntruduce, "field 'webIntruduce'", MyWebView.class);
  }

  @Override
  public void unbind() {
    CommunityServiceDetailFragment target = this.target;
    // Guards against a double unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvCharger = null;
    target.tvTime = null;
    target.webIntruduce = null;
  }
}
