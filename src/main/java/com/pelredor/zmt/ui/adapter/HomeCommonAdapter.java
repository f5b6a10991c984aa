/*
 * Shows HomeCommonBean entries as rows with a photo, name and tag, where the int type given at
 * construction decides both how the tag reads and which screen a tap opens. With type 1 the tag is
 * parsed as a code and looked up in EnumHospital, and a tap opens HsDetailActivity; any other type
 * shows the tag text as is and opens ScenicDetailActivity. No method here replaces the list after
 * construction.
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
import com.pelredor.zmt.bean.HomeCommonBean;
import com.pelredor.zmt.ui.activity.HsDetailActivity;
import com.pelredor.zmt.ui.activity.ScenicDetailActivity;
import com.sciov.nanshatong.R;
import com.zalvarel.library.util.AppUtils;

import java.util.List;

public final class HomeCommonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<HomeCommonBean> items;
    Context context;
    /**
     * Display mode: 1 selects the hospital path, any other value the scenic path.
     */
    int type;

    public HomeCommonAdapter(List<HomeCommonBean> items, Context context, int type)
    {
       this.items = items;
       this.context = context;
       this.type = type;
    }
    @Override
    public int getItemCount() {
        // Null list is treated as empty.
        return items != null ? items.size() : 0;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The list is typed, so no cast is needed here.
        final HomeCommonBean bean = items.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        Glide.with(context)
                .load("http://images.example/" + bean.getImage())
                .centerCrop()
                .placeholder(R.mipmap.icon_default_photo)
                .into(viewHolder.ivPhoto);
        viewHolder.tvTitle.setText(bean.getName());
        // Example: tag "2" with type 1 shows EnumHospital's text for code 2; with type 0 it shows
        // "2".
        if(type ==1)  viewHolder.tvTag.setText(EnumHospital.getTextByCode(AppUtils.parseInt(bean.getTag())));
        else viewHolder.tvTag.setText(bean.getTag());
        // A new listener is set on each bind so a recycled row opens its current bean.
        viewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             if(type==1) HsDetailActivity.start(context, bean);
             else ScenicDetailActivity.start(context, bean);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Row is attached by RecyclerView, hence attachToRoot false.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_home, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPhoto)
        ImageView ivPhoto;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvTag)
        TextView tvTag;
        View root;
        ViewHolder(View itemView) {
            super(itemView);
            // Fills ivPhoto, tvTitle and tvTag before any use; root keeps the whole row as the
            // click target.
            ButterKnife.bind(this, itemView);
            root = itemView;
        }
    }
}
