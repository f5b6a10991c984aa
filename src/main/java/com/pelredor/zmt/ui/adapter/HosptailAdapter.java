/*
 * Shows HomeCommonBean entries as rows with a photo, name, hospital level, street and address, and
 * opens HsDetailActivity for the tapped entry. onCreateViewHolder inflates item_hospital,
 * ViewHolder binds its views through ButterKnife, and onBindViewHolder fills them from the bean at
 * that position. The list is raw and each bound element is cast to HomeCommonBean, so anything
 * that reaches a row must be one or the cast throws. setItems swaps the list and redraws all rows.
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
import com.pelredor.zmt.bean.EnumHospital;
import com.pelredor.zmt.bean.EnumStreet;
import com.pelredor.zmt.bean.HomeCommonBean;
import com.pelredor.zmt.ui.activity.HsDetailActivity;
import com.sciov.nanshatong.R;
import com.zalvarel.library.util.AppUtils;

import java.util.List;

public final class HosptailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for Glide image loading and for starting the detail screen.
     */
    Context context;
    private List items;

    public HosptailAdapter(List items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Keeps the caller's list reference and rebinds all visible rows, since no finer change is
     * known.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the click listener can capture it; each bind sets a new listener, so a recycled
        // row opens the bean it currently shows.
        final HomeCommonBean bean = (HomeCommonBean) items.get(position);
        HosptailAdapter.ViewHolder viewHolder = (HosptailAdapter.ViewHolder) holder;
        // The image path is appended to a fixed prefix; the placeholder shows while loading and
        // centerCrop fills the view.
        Glide.with(context)
                .load("http://images.example/" + bean.getImage())
                .centerCrop()
                .placeholder(R.mipmap.icon_default_photo)
                .into(viewHolder.ivPhoto);
        viewHolder.tvTitle.setText(bean.getName());
        // The tag is parsed as a number and looked up in EnumHospital; e.g. tag "3" shows
        // EnumHospital's text for code 3.
        viewHolder.tvLevel.setText(EnumHospital.getTextByCode(AppUtils.parseInt(bean.getTag())));
        // Both branches set text so a recycled row never keeps an old street; e.g. street "4"
        // shows "•" plus EnumStreet's text for 4, while a value that parses to 0 leaves it blank.
        if(AppUtils.parseInt(bean.getStreet())==0) viewHolder.tvStreet.setText("");
        else viewHolder.tvStreet.setText("•" + EnumStreet.getTextByCode(AppUtils.parseInt(bean.getStreet())));
        viewHolder.tvAddress.setText(bean.getAddress());
        viewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HsDetailActivity.start(context, bean);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row; parent supplies the layout
        // params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hospital, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPhoto)
        ImageView ivPhoto;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvLevel)
        TextView tvLevel;
        @BindView(R.id.tvStreet)
        TextView tvStreet;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        /**
         * Whole item view, used as the click target.
         */
        View root;

        ViewHolder(View itemView) {
            super(itemView);
            // Must run before the fields are used, since it fills the annotated views from
            // itemView.
            ButterKnife.bind(this, itemView);
            root = itemView;
        }
    }
}
