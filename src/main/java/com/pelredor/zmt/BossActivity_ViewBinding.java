/*
 * Connects BossActivity's navigation field to the R.id.navigation view inside a given root view,
 * and clears it again on unbind.
 */
package com.pelredor.zmt;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.sciov.nanshatong.R;

public class BossActivity_ViewBinding implements Unbinder {
  private BossActivity target;

  public BossActivity_ViewBinding(BossActivity target, View source) {
    this.target = target;

    // Fails at bind time if the view is missing or has another type, instead of leaving the field
    // null.
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationBar.class);
  }

  @Override
  public final void unbind() {
    BossActivity target = this.target;
    // A second unbind throws, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation = null;
  }
}
