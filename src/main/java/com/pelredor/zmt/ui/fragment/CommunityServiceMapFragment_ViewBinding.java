/*
 * The constructor looks up the map and the two labels by id and writes them straight into the
 * fragment's fields, then wires both selector rows to onViewClicked. The rows are kept in fields
 * so unbind can detach their listeners and drop every reference.
 */
package com.pelredor.zmt.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.sciov.nanshatong.R;

/**
 * Binds three views and two click targets to the fragment. unbind() undoes this and may run only
 * once.
 */
public class CommunityServiceMapFragment_ViewBinding implements Unbinder {
  private CommunityServiceMapFragment target;

  private View streetsView;

  private View serviceView;

  @UiThread
  public CommunityServiceMapFragment_ViewBinding(final CommunityServiceMapFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type; the quoted string
    // names the field in that error.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.tvSelectStreets = Utils.findRequiredViewAsType(source, R.id.tvSelectStreets, "field 'tvSelectStreets'", TextView.class);
    target.tvSelectService = Utils.findRequiredViewAsType(source, R.id.tvSelectService, "field 'tvSelectService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlly_streets, "method 'onViewClicked'");
    streetsView = view;
    // The debouncing listener collapses rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlly_service, "method 'onViewClicked'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityServiceMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else is cleared, so a second unbind reaches the null check
    // above and throws.
    this.target = null;

    target.mMapView = null;
    target.tvSelectStreets = null;
    target.tvSelectService = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the fragment.
    streetsView.setOnClickListener(null);
    streetsView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
