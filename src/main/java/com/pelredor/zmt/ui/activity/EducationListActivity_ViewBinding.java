/*
 * Fills the view fields of EducationListActivity by id from the source view and clears them again
 * on unbind. findRequiredViewAsType fails if an id is absent or the view has another type, so the
 * activity layout must contain all six views.
 */
package com.pelredor.zmt.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sciov.nanshatong.R;
import com.zalvarel.library.view.refreshview.XRefreshView;

public class EducationListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses it to detect a repeated unbind.
   */
  private EducationListActivity target;

  public EducationListActivity_ViewBinding(EducationListActivity target, View source) {
    this.target = target;

    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xRefreshView, "field 'xRefreshView'", XRefreshView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvFiliterType = Utils.findRequiredViewAsType(source, R.id.tvFiliterType, "field 'tvFiliterType'", TextView.class);
    target.rllyFliterType = Utils.findRequiredViewAsType(source, R.id.rlly_fliter_type, "field 'rllyFliterType'", RelativeLayout.class);
    target.tvFiliterStreet = Utils.findRequiredViewAsType(source, R.id.tvFiliterStreet, "field 'tvFiliterStreet'", TextView.class);
    target.rllyFliterStreet = Utils.findRequiredViewAsType(source, R.id.rlly_fliter_street, "field 'rllyFliterStreet'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EducationListActivity target = this.target;
    // unbind works once only: target is cleared before the fields, so a second call throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected while the activity object itself
    // may still be alive.
    target.xRefreshView = null;
    target.mRecyclerView = null;
    target.tvFiliterType = null;
    target.rllyFliterType = null;
    target.tvFiliterStreet = null;
    target.rllyFliterStreet = null;
  }
}
