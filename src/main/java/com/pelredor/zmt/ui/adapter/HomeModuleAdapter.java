/*
 * Shows CatalogBean entries as icon-and-name tiles. A tap does not navigate from here; it posts an
 * event on the default EventBus, so whatever subscribes decides what happens. Rows come from
 * item_module, views are bound through ButterKnife in ViewHolder, and setItems swaps the list and
 * redraws all tiles.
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

import com.pelredor.zmt.bean.CatalogBean;
import com.pelredor.zmt.event.CatalogClickEvents;
import com.sciov.nanshatong.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public final class HomeModuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; getItemCount then reports no tiles.
     */
    private List<CatalogBean> items;

    public HomeModuleAdapter(List<CatalogBean> items, Context context)
    {
        this.items = items;
    }

    /**
     * Keeps the given reference and redraws all rows, since which items changed is not known.
     */
    public void setItems(List<CatalogBean> items)
    {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CatalogBean bean = items.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The icon comes from a local resource id, so no image loading or placeholder is involved.
        viewHolder.ivModule.setImageResource(bean.getResId());
        viewHolder.tvModule.setText(bean.getName());
        // A fresh listener per bind makes a recycled tile post the event for the bean it now
        // shows.
        viewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap only builds a CatalogClickEvents from the code name and isUse flag and
                // hands it to EventBus. The flag is passed on unchecked, so the receiver decides
                // what false means.
                EventBus.getDefault().post(new CatalogClickEvents(bean.getCodeName(), bean.isUse()));
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_module, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivModule)
        ImageView ivModule;
        @BindView(R.id.tvModule)
        TextView tvModule;
        /**
         * The whole tile view, used as the click target.
         */
        View root;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills ivModule and tvModule from itemView; must run before onBindViewHolder touches
            // them.
            ButterKnife.bind(this, itemView);
            root = itemView;
        }
    }
}
