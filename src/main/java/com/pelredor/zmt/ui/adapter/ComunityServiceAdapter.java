/*
 * Adapter for service point beans. Each row shows a photo loaded with Glide, the name, the address
 * and the phone number. A tap does not navigate by itself: it posts a CommunityInfoEvent marked as
 * a service list click and carrying the tapped bean, and the subscriber decides what to show.
 * Glide is given the constructor's context, so that context's lifetime bounds the image loads.
 */
package com.pelredor.zmt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelredor.zmt.bean.CommunityServiceBean;
import com.pelredor.zmt.event.CommunityInfoEvent;
import com.sciov.nanshatong.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Service point rows. A tap asks for the detail of the tapped point.
 */
public final class ComunityServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CommunityServiceBean> items;
    /**
     * Used by Glide on every bind.
     */
    Context context;

    public ComunityServiceAdapter(List<CommunityServiceBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setItems(List<CommunityServiceBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // final so the click listener captures the bean of this bind, which stays correct after
        // the row is recycled and bound again.
        final CommunityServiceBean bean = items.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The bean's image path is appended to a fixed base address, so a null path becomes the
        // text "null" in the address. centerCrop fills the view and trims the overflow, and the
        // placeholder shows until the load finishes.
        Glide.with(context).load("http://community.example/" + bean.getServicePointImage()).centerCrop().placeholder(R.mipmap.icon_default_photo).into(viewHolder.ivPhoto);
        viewHolder.tvTitle.setText(bean.getServicePointName());
        viewHolder.tvAddress.setText(bean.getServicePointAddress());
        viewHolder.tvPhone.setText(bean.getServicePointPhonenumber());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is built with setters, so only the click flag and the bean are set;
                // its other fields keep whatever defaults CommunityInfoEvent gives them.
                CommunityInfoEvent event = new CommunityInfoEvent();
                event.setServerListClick(true);
                event.setBean(bean);
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_service, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Finds the four views once per inflated row, so binding only fills them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        TextView tvTitle;
        TextView tvAddress;
        TextView tvPhone;

        ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.ivPhoto);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvAddress = (TextView) itemView.findViewById(R.id.tvAddress);
            tvPhone = (TextView) itemView.findViewById(R.id.tvPhone);
        }
    }
}
