/*
 * Connects CommunityMainActivity's @BindView fields and its @OnClick handler to views found in the
 * inflated layout, and unbind reverses this. The constructor looks up each id under source and
 * fails if a required view is absent or has the wrong type. The four clickable views all route to
 * the same onViewClicked(View), which tells them apart by id. Each one is kept in a field so
 * unbind can detach its listener.
 */
package com.pelredor.zmt.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sciov.nanshatong.R;

public class CommunityMainActivity_ViewBinding implements Unbinder {
  private CommunityMainActivity target;

  /**
   * The four view fields hold the clickable views only so that unbind can later remove their
   * listeners.
   */
  private View introduceView;

  private View infoView;

  private View peopleView;

  private View consumeView;

  public CommunityMainActivity_ViewBinding(final CommunityMainActivity target, View source) {
    this.target = target;

    View view;
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tvStreet, "field 'tvStreet'", TextView.class);
    target.rvCommunity = Utils.findRequiredViewAsType(source, R.id.rvCommunity, "field 'rvCommunity'", RecyclerView.class);
    target.rvServiceType = Utils.findRequiredViewAsType(source, R.id.rvServiceType, "field 'rvServiceType'", RecyclerView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvIntroduce, "method 'onViewClicked'");
    introduceView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not add the same
    // fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_info, "method 'onViewClicked'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_people, "method 'onViewClicked'");
    peopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_consume, "method 'onViewClicked'");
    consumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityMainActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields leaves no view reachable through it after unbind.
    target.tvCity = null;
    target.tvStreet = null;
    target.rvCommunity = null;
    target.rvServiceType = null;
    target.ivBg = null;

    // Removing the listeners stops the old views from calling back into the activity.
    introduceView.setOnClickListener(null);
    introduceView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    peopleView.setOnClickListener(null);
    peopleView = null;
    consumeView.setOnClickListener(null);
    consumeView = null;
  }
}
