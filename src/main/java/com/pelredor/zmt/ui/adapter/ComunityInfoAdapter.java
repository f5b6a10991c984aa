/*
 * Adapter for community information beans that shows the title and time per row. What a click does
 * depends on openList, which is fixed at construction. When it is set, any row posts a
 * CommunityInfoEvent on the default EventBus for whichever screen subscribes; otherwise the row
 * opens WebViewActivity with the bean's content and title. The two-argument constructor chooses
 * the second mode.
 */
package com.pelredor.zmt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelredor.zmt.bean.CommunityInfoBean;
import com.pelredor.zmt.event.CommunityInfoEvent;
import com.pelredor.zmt.ui.activity.WebViewActivity;
import com.sciov.nanshatong.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Community information rows. On the community screen (openList true) a tap opens the whole
 * information list; in that list a tap shows the item's HTML content.
 */
public final class ComunityInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CommunityInfoBean> items;
    /**
     * Kept for starting WebViewActivity from a click.
     */
    Context context;
    private boolean openList;

    public ComunityInfoAdapter(List<CommunityInfoBean> items, Context context) {
        this(items, context, false);
    }

    public ComunityInfoAdapter(List<CommunityInfoBean> items, Context context, boolean openList) {
        this.items = items;
        this.context = context;
        this.openList = openList;
    }

    public void setItems(List<CommunityInfoBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before data arrives.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // final so the listener created below captures the bean of this bind. A recycled row gets
        // a new listener on its next bind, so a tap always uses the bean it currently shows.
        final CommunityInfoBean bean = items.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(bean.getInfoTitle());
        // The time string is shown exactly as received; nothing formats it here.
        viewHolder.tvTime.setText(bean.getGmtGreate());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In list mode the event carries only the flag and not the tapped bean, so every
                // row posts the same event.
                if (openList) EventBus.getDefault().post(new CommunityInfoEvent(true));
                else WebViewActivity.startWebView(context, bean.getInfoContent(), bean.getInfoTitle(), true, true, false);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_info, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
        }
    }
}
