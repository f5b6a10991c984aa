package com.pelredor.zmt.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sciov.nanshatong.R;

 class ScenicAdapter$ViewHolder extends RecyclerView.ViewHolder {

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
   * Same view as the one passed to super. It is assigned after binding.
   */
  View itemView;

  ScenicAdapter$ViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.itemView = itemView;
  }
}
