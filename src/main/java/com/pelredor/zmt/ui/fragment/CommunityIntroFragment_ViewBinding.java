/*
 * Looks up the intro fragment's photo, name and web-brief views by id and type in the given root
 * view and assigns them to its fields. unbind clears those fields and throws if called twice,
 * because the first call sets target to null.
 */
package com.pelredor.zmt.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.zmt.view.MyWebView;
import com.sciov.nanshatong.R;

public class CommunityIntroFragment_ViewBinding implements Unbinder {
  private CommunityIntroFragment target;

  public CommunityIntroFragment_ViewBinding(CommunityIntroFragment target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.webIntruduce = Utils.findRequiredViewAsType(source, R.id.webIntruduce, "field 'webIntruduce'", MyWebView.class);
  }

  @Override
  public void unbind() {
    CommunityIntroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvName = null;
    target.webIntruduce = null;
  }
}
