/*
 * Binds the five view fields of EnvironmentActivity from the source view and nulls them on unbind.
 * No click handlers are attached, so unbind has only field references to clear.
 */
package com.pelredor.zmt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.zmt.view.MyWebView;
import com.sciov.nanshatong.R;

public class EnvironmentActivity_ViewBinding implements Unbinder {
  private EnvironmentActivity target;

  public EnvironmentActivity_ViewBinding(EnvironmentActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes binding fail at this point, before the
    // activity's initViews uses the views.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.ivWeather, "field 'ivWeather'", ImageView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tvWeather, "field 'tvWeather'", TextView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tvTemp, "field 'tvTemp'", TextView.class);
  }

  @Override
  public void unbind() {
    EnvironmentActivity target = this.target;
    // target is nulled before the fields are cleared, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvCity = null;
    target.ivWeather = null;
    target.tvWeather = null;
    target.tvTemp = null;
  }
}
