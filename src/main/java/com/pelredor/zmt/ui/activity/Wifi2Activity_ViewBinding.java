/*
 * Finds the views of Wifi2Activity inside the given source view and writes them into the
 * activity's fields, and unbind undoes all of it. The two clickable views are kept in fields so
 * unbind can remove their listeners after clearing the activity fields. Binding throws when a
 * required view is missing or has the wrong type.
 */
package com.pelredor.zmt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sciov.nanshatong.R;

/**
 * Binds the four views of Wifi2Activity and sends clicks on tvChangeNet and tvMap to
 * onViewClicked.
 */
public class Wifi2Activity_ViewBinding implements Unbinder {
  private Wifi2Activity target;

  private View changeNetView;

  private View mapView;

  public Wifi2Activity_ViewBinding(final Wifi2Activity target, View source) {
    this.target = target;

    View view;
    target.ivConnectStatus = Utils.findRequiredViewAsType(source, R.id.ivConnectStatus, "field 'ivConnectStatus'", ImageView.class);
    target.tvConnectStatus = Utils.findRequiredViewAsType(source, R.id.tvConnectStatus, "field 'tvConnectStatus'", TextView.class);
    // The description string appears in the error message if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tvChangeNet, "field 'tvChangeNet' and method 'onViewClicked'");
    target.tvChangeNet = Utils.castView(view, R.id.tvChangeNet, "field 'tvChangeNet'", TextView.class);
    changeNetView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first is handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMap, "field 'tvMap' and method 'onViewClicked'");
    target.tvMap = Utils.castView(view, R.id.tvMap, "field 'tvMap'", TextView.class);
    mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Wifi2Activity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivConnectStatus = null;
    target.tvConnectStatus = null;
    target.tvChangeNet = null;
    target.tvMap = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the activity.
    changeNetView.setOnClickListener(null);
    changeNetView = null;
    mapView.setOnClickListener(null);
    mapView = null;
  }
}
