/*
 * Binds the view fields of HsDetailActivity and routes clicks on the order button to onViewClicked
 * through ButterKnife's DebouncingOnClickListener, which ignores rapid repeat clicks. The clicked
 * view is kept in orderView so that unbind can detach the listener as well as clearing the fields.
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

public class HsDetailActivity_ViewBinding implements Unbinder {
  private HsDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View orderView;

  public HsDetailActivity_ViewBinding(final HsDetailActivity target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvComsume = Utils.findRequiredViewAsType(source, R.id.tvComsume, "field 'tvComsume'", TextView.class);
    // The view is looked up once and used both as the tvBtnOrder field and as the click source.
    View view = Utils.findRequiredView(source, R.id.tvBtnOrder, "field 'tvBtnOrder' and method 'onViewClicked'");
    target.tvBtnOrder = Utils.castView(view, R.id.tvBtnOrder, "field 'tvBtnOrder'", TextView.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is the final constructor argument, so the listener keeps calling the same
        // activity.
        target.onViewClicked();
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.webIntruduce = Utils.findRequiredViewAsType(source, R.id.webIntruduce, "field 'webIntruduce'", MyWebView.class);
  }

  @Override
  public void unbind() {
    HsDetailActivity target = this.target;
    // target is nulled first, so a second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvTitle = null;
    target.tvComsume = null;
    target.tvBtnOrder = null;
    target.tvAddress = null;
    target.webIntruduce = null;

    // Removing the listener drops the anonymous class that holds the activity.
    orderView.setOnClickListener(null);
    orderView = null;
  }
}
