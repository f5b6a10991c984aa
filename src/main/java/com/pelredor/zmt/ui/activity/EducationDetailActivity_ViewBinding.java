/*
 * Connects EducationDetailActivity's @BindView fields and its order-button click to views found in
 * the inflated layout, and clears them in unbind. tvBtnOrder is both a bound field and a click
 * target, so the view is looked up once and then cast. That same view is kept in orderView so
 * unbind can remove its listener. Lookups fail if a required id is absent or has the wrong type.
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

public class EducationDetailActivity_ViewBinding implements Unbinder {
  private EducationDetailActivity target;

  private View orderView;

  public EducationDetailActivity_ViewBinding(final EducationDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvComsume = Utils.findRequiredViewAsType(source, R.id.tvComsume, "field 'tvComsume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBtnOrder, "field 'tvBtnOrder' and method 'onViewClicked'");
    // castView checks the type of the view already found, so the button is not looked up a second
    // time.
    target.tvBtnOrder = Utils.castView(view, R.id.tvBtnOrder, "field 'tvBtnOrder'", TextView.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tvIntroduce, "field 'tvIntroduce'", TextView.class);
    target.webIntruduce = Utils.findRequiredViewAsType(source, R.id.webIntruduce, "field 'webIntruduce'", MyWebView.class);
  }

  @Override
  public void unbind() {
    EducationDetailActivity target = this.target;
    // A second call to unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvTitle = null;
    target.tvComsume = null;
    target.tvBtnOrder = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvIntroduce = null;
    target.webIntruduce = null;

    // Detaching the listener stops the button from calling back into the activity after unbind.
    orderView.setOnClickListener(null);
    orderView = null;
  }
}
