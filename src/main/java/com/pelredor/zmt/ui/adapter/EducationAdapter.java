/*
 * Shows EducationBean entries as rows with a photo, name, level text, street and address, and
 * opens EducationDetailActivity for the tapped entry. onCreateViewHolder inflates the
 * item_hospital layout, ViewHolder binds its views through ButterKnife, and onBindViewHolder fills
 * them from the bean at that position. The list is raw and each bound element is cast to
 * EducationBean, so any element that reaches a row must be one or the cast throws. setItems swaps
 * the list and redraws all rows.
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
import com.pelredor.zmt.bean.EducationBean;
import com.pelredor.zmt.bean.EnumSchool;
import com.pelredor.zmt.bean.EnumStreet;
import com.pelredor.zmt.ui.activity.EducationDetailActivity;
import com.sciov.nanshatong.R;
import com.zalvarel.library.util.AppUtils;

import java.util.List;

public final class EducationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to load images with Glide and to start the detail screen.
     */
    Context context;
    private List items;

    public EducationAdapter(List items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Keeps the caller's list reference, and notifyDataSetChanged rebinds all visible rows because
     * no finer change is known.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the click listener can capture it; a new listener is set on each bind, so a
        // recycled row opens the bean it currently shows.
        final EducationBean bean = (EducationBean) items.get(position);
        EducationAdapter.ViewHolder viewHolder = (EducationAdapter.ViewHolder) holder;
        // The bean's image path is appended to a fixed prefix; the placeholder shows while loading
        // and centerCrop fills the view.
        Glide.with(context)
                .load("http://images.example/" + bean.getImage())
                .centerCrop()
                .placeholder(R.mipmap.icon_default_photo)
                .into(viewHolder.ivPhoto);
        viewHolder.tvTitle.setText(bean.getName());
        viewHolder.tvLevel.setText(EnumSchool.getTextByArray(bean.getTag()));
        // Both branches set text because rows are recycled and an old street would otherwise
        // remain; e.g. street "5" parses to 5 and shows "•" followed by EnumStreet's text for 5,
        // while 0 leaves it blank.
        if(AppUtils.parseInt(bean.getStreet())==0) viewHolder.tvStreet.setText("");
        else viewHolder.tvStreet.setText("•" + EnumStreet.getTextByCode(AppUtils.parseInt(bean.getStreet())));
        viewHolder.tvAddress.setText(bean.getAddress());
        viewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EducationDetailActivity.start(context, bean);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed so
        // layout params apply.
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
         * The whole item view, used as the click target.
         */
        View root;

        ViewHolder(View itemView) {
            super(itemView);
            // Must run before any field is used, since it fills the annotated views from itemView.
            ButterKnife.bind(this, itemView);
            root = itemView;
        }
    }
}
