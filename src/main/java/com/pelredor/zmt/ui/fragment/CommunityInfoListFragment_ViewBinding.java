/*
 * Binds the list fragment's RecyclerView and XRefreshView fields from the inflated layout.
 * Utils.findRequiredViewAsType fails when a view with the expected id or type is absent, and
 * unbind clears both fields.
 */
package com.pelredor.zmt.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sciov.nanshatong.R;
import com.zalvarel.library.view.refreshview.XRefreshView;

public class CommunityInfoListFragment_ViewBinding implements Unbinder {
  private CommunityInfoListFragment target;

  public CommunityInfoListFragment_ViewBinding(CommunityInfoListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xRefreshView, "field 'xRefreshView'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    CommunityInfoListFragment target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.xRefreshView = null;
  }
}
