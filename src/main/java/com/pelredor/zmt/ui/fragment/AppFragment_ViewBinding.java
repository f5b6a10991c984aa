/*
 * Wires AppFragment's annotated view fields and click handler to its inflated layout, and undoes
 * that on unbind. The constructor assigns the eight view fields, then finds six clickable views.
 * It keeps each one in its own field and gives it a listener that forwards to onViewClicked.
 * unbind nulls the fragment's fields and removes those six listeners. The private view fields
 * exist so unbind can still reach the clickable views.
 */
package com.pelredor.zmt.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sciov.nanshatong.R;
import com.zalvarel.library.view.refreshview.XRefreshView;

public class AppFragment_ViewBinding implements Unbinder {
  private AppFragment target;

  private View consultView;

  private View infoView;

  private View guideView;

  private View onlineView;

  private View hospitalView;

  private View scenicView;

  /**
   * target is final because the anonymous listeners below capture it. Each lookup throws if the id
   * is missing from the layout or the view has a different type.
   */
  public AppFragment_ViewBinding(final AppFragment target, View source) {
    this.target = target;
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.ivWeather, "field 'ivWeather'", ImageView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tvWeather, "field 'tvWeather'", TextView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tvTemp, "field 'tvTemp'", TextView.class);
    target.hsRCV = Utils.findRequiredViewAsType(source, R.id.hsRCV, "field 'hsRCV'", RecyclerView.class);
    target.tvRCV = Utils.findRequiredViewAsType(source, R.id.tvRCV, "field 'tvRCV'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xRefreshView, "field 'xRefreshView'", XRefreshView.class);
    // The description string is what the exception message names if this view is missing from the
    // layout.
    View view = Utils.findRequiredView(source, R.id.rlly_consult, "method 'onViewClicked'");
    consultView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
    // handled, so a double tap starts only one screen. doClick passes the clicked view so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlly_info, "method 'onViewClicked'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlly_guide, "method 'onViewClicked'");
    guideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlly_onlie, "method 'onViewClicked'");
    onlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHospital, "method 'onViewClicked'");
    hospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvScenic, "method 'onViewClicked'");
    scenicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public final void unbind() {
    AppFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.tvCity = null;
      target.mRecyclerView = null;
      target.ivWeather = null;
      target.tvWeather = null;
      target.tvTemp = null;
      target.hsRCV = null;
      target.tvRCV = null;
      target.xRefreshView = null;
      // Listeners are removed rather than just dropped, so the views stop holding listeners that
      // reference the fragment.
      this.consultView.setOnClickListener(null);
      this.consultView = null;
      this.infoView.setOnClickListener(null);
      this.infoView = null;
      this.guideView.setOnClickListener(null);
      this.guideView = null;
      this.onlineView.setOnClickListener(null);
      this.onlineView = null;
      this.hospitalView.setOnClickListener(null);
      this.hospitalView = null;
      this.scenicView.setOnClickListener(null);
      this.scenicView = null;
    }
  }
}
