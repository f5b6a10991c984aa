/*
 * Adapter that shows service type names in a grid. A tap posts a CommunityInfoEvent with the map
 * flag and the tapped position. No bean is sent, so the subscriber must index the same list in the
 * same order to know which type was chosen.
 */
package com.pelredor.zmt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelredor.zmt.bean.CommunityServiceBean;
import com.pelredor.zmt.event.CommunityInfoEvent;
import com.sciov.nanshatong.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Grid of service type names. A tap asks for the map of the tapped type, by its position.
 */
public final class ComunityServiceTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CommunityServiceBean> items;

    public ComunityServiceTypeAdapter(List<CommunityServiceBean> items, Context context) {
        this.items = items;
    }

    public void setItems(List<CommunityServiceBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list means zero cells.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvName.setText(items.get(position).getServiceTypeName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommunityInfoEvent event = new CommunityInfoEvent();
                event.setMap(true);
                event.setPosition(position);
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the cell itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_service_type, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
        }
    }
}
