/*
 * RecyclerView adapter that shows consult beans, one row each, with no click handling. It holds
 * the list by reference, and setItems swaps the whole list and redraws every row. There is a
 * single view type, so onCreateViewHolder always inflates the same row layout and onBindViewHolder
 * can cast straight to its ViewHolder.
 */
package com.pelredor.zmt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelredor.zmt.bean.CommunityConsultBean;
import com.sciov.nanshatong.R;

import java.util.List;

/**
 * Consult rows: title, content, time and the response.
 */
public final class ComunityConsultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CommunityConsultBean> items;

    public ComunityConsultAdapter(List<CommunityConsultBean> items, Context context) {
        this.items = items;
    }

    public void setItems(List<CommunityConsultBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing, so the adapter can be built before data
        // arrives.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The list must not change size without setItems or a notify call, or the position
        // RecyclerView asks for can fall outside it.
        CommunityConsultBean bean = items.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(bean.getConsultTitle());
        viewHolder.tvContent.setText(bean.getConsultContent());
        viewHolder.tvTime.setText(bean.getConsultTime());
        viewHolder.tvResponse.setText(bean.getConsultResponse());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_consult, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the four text views once per inflated row, so binding only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvTime;
        TextView tvResponse;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvResponse = (TextView) itemView.findViewById(R.id.tvResponse);
        }
    }
}
