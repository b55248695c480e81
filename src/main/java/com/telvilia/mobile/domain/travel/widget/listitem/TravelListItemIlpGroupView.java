/*
 * Shows a group row that stacks a child view for each entry of its entity list inside a container.
 * Each bind clears the container and, for each wrapper, asks TravelListItemType for its view;
 * group item views then build a fresh child view for it, so children are rebuilt on every bind
 * rather than recycled. Entries whose view is not a TravelListGroupItemView, or whose wrapper is
 * not a TravelListGroupItemWrapper, are skipped.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.data.listitem.TravelIlpGroupListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListGroupItemWrapper;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class TravelListItemIlpGroupView implements TravelListItemView<TravelIlpGroupListItem, TravelListItemIlpGroupView.ViewHolder> {
    private void bindGroup(ViewHolder holder, TravelIlpGroupListItem item, OnTravelAdapterEventListener listener) {
        // Cleared before the empty check so a recycled holder never keeps children from an earlier
        // item.
        holder.container.removeAllViews();

        if (item == null || CollectionUtil.isEmpty(item.getEntityList())) {
            // A null item or empty entity list hides the whole row body.
            WidgetUtil.setVisibleOrGone(holder.layout, false);
            return;
        }

        bindEntities(holder, item, listener);
        WidgetUtil.setMarginsFromVo(holder.layout, item.getMargin());
    }

    private void bindEntities(ViewHolder holder, TravelIlpGroupListItem item, OnTravelAdapterEventListener listener) {
        if (item == null || CollectionUtil.isEmpty(item.getEntityList())) {
            WidgetUtil.setVisibleOrGone(holder.layout, false);
            return;
        }

        int size = item.getEntityList().size();
        for (int index = 0; index < size; index++) {
            TravelListItemWrapper wrapper = item.getEntityList().get(index);
            TravelListItemView view = TravelListItemType.findItemView(wrapper);

            if (!(view instanceof TravelListGroupItemView)) {
                continue;
            }

            TravelListGroupItemView childView = (TravelListGroupItemView) view;

            if (!(wrapper instanceof TravelListGroupItemWrapper)) {
                continue;
            }

            TravelListGroupItemWrapper typeWrapper = (TravelListGroupItemWrapper) wrapper;
            // The divider flag follows the index in the full entity list, not the children
            // actually added: with 3 entries, indices 0 and 1 get a divider and index 2 does not,
            // even when entry 2 is skipped.
            typeWrapper.setHasDivider(index < size - 1);

            // The child gets its index and the listener, so its events carry that index as their
            // position.
            holder.container.addView(childView.createItemView(holder.layout.getContext(), typeWrapper, index, listener));
        }
    }

    @Override
    public void bindViewHolder(ViewHolder holder, TravelIlpGroupListItem item, int position,
                               final OnTravelAdapterEventListener listener) {
        bindGroup(holder, item, listener);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, TravelListItemType type) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_list_item_type_ilp_group_layout, parent, false));
    }

    @Override
    public void setLatencyLogger(SimpleLatencyLogger logger) {
        // do nothing
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View layout;
        LinearLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            container = (LinearLayout) itemView.findViewById(R.id.item_list_container);
        }
    }
}
