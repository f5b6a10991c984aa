/*
 * Binds the service list fragment's four views by id and type and routes clicks on the street and
 * service-type rows to onViewClicked. The two row views are kept in fields so that unbind can
 * remove their click listeners as well as clear the fragment's fields. unbind throws if called a
 * second time, because the first call clears target.
 */
package com.pelredor.zmt.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sciov.nanshatong.R;
import com.zalvarel.library.view.refreshview.XRefreshView;

public class CommunityServiceListFragment_ViewBinding implements Unbinder {
  private CommunityServiceListFragment target;

  /**
   * Kept only so unbind can detach the click listener from this row.
   */
  private View streetsView;

  private View serviceView;

  public CommunityServiceListFragment_ViewBinding(
      final CommunityServiceListFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xRefreshView, "field 'xRefreshView'", XRefreshView.class);
    target.tvSelectStreets = Utils.findRequiredViewAsType(source, R.id.tvSelectStreets, "field 'tvSelectStreets'", TextView.class);
    target.tvSelectService = Utils.findRequiredViewAsType(source, R.id.tvSelectService, "field 'tvSelectService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlly_streets, "method 'onViewClicked'");
    streetsView = view;
    // DebouncingOnClickListener filters rapid repeated clicks and passes the rest to doClick,
    // which forwards the clicked view to the shared handler.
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
  public void unbind() {
    CommunityServiceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.xRefreshView = null;
    target.tvSelectStreets = null;
    target.tvSelectService = null;

    // Removing the listeners drops their reference to target, so the fragment is no longer
    // reachable through these views.
    streetsView.setOnClickListener(null);
    streetsView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
