/*
 * Shows scenic spots in a RecyclerView, one row per HomeCommonBean. onCreateViewHolder inflates
 * the row layout and ViewHolder binds its views. onBindViewHolder fills those views from the item
 * at that position and makes the row open the detail screen for that item. setItems swaps the
 * whole list and redraws every row.
 */
package com.pelredor.zmt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelredor.zmt.bean.EnumStreet;
import com.pelredor.zmt.bean.HomeCommonBean;
import com.pelredor.zmt.ui.activity.ScenicDetailActivity;
import com.sciov.nanshatong.R;
import com.zalvarel.library.util.AppUtils;

import java.util.List;

public final class ScenicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Raw list whose elements are cast to HomeCommonBean when bound; it may be null, which
   * getItemCount treats as an empty list.
   */
  private List items;
  Context context;

  public ScenicAdapter(List items, Context context) {
    this.items = items;
    this.context = context;
  }

  public final void setItems(List items) {
    this.items = items;
    this.notifyDataSetChanged();
  }

  @Override
  public final int getItemCount() {
    int count;
    if (this.items != null) {
      count = this.items.size();
    } else {
      count = 0;
    }

    return count;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    HomeCommonBean bean = (HomeCommonBean) items.get(position);
    ViewHolder viewHolder = (ViewHolder) holder;
    // The bean holds only a relative image path, which is appended to a fixed base address; the
    // placeholder shows while the image loads.
    Glide.with(context).load("http://portal.example/" + bean.getImage()).centerCrop().placeholder(R.mipmap.icon_default_photo).into(viewHolder.ivPhoto);
    viewHolder.tvTitle.setText(bean.getName());
    // The street arrives as a numeric code in string form and is turned into its display label
    // through EnumStreet.
    viewHolder.tvStreet.setText(EnumStreet.getTextByCode(AppUtils.parseInt(bean.getStreet())));
    viewHolder.tvAddress.setText(bean.getAddress());
    viewHolder.tvTime.setText(bean.getTime());
    // A new listener is set on every bind and replaces the one left by the row's previous item, so
    // a recycled row opens the bean it currently shows.
    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View v) {
        ScenicDetailActivity.start(context, bean);
      }
    });
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the row itself; the parent is still passed
    // so the row's layout params are resolved against it.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scenic, parent, false);
    return new ViewHolder(view);
  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;

    @BindView(R.id.tvAddress)
    TextView tvAddress;

    @BindView(R.id.tvStreet)
    TextView tvStreet;

    @BindView(R.id.tvTime)
    TextView tvTime;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Holds its own reference to the row view, shadowing the superclass field of the same name; it
     * is set after binding and used for the click listener.
     */
    View itemView;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      this.itemView = itemView;
    }
  }
}
