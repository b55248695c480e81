/*
 * Embeds a TravelDetailItemListFragment inside a list row when the list is hosted by
 * TravelDetailPageActivity. Each bind first reports a PAGE_SELECTED event, then builds a
 * TravelDetailItemListSource from the row item and the activity's log data and replaces the
 * fragment in the row's container. The item last placed in the container is kept as a view tag, so
 * rebinding an equal item keeps the current fragment. Any failure hides the container and is
 * logged.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.data.listitem.TravelItemListPageContainerListItem;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailItemListSource;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailItemListFragment;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailPageActivity;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

public class TravelListItemIlpDummyFragmentContainerView
        implements TravelListItemView<TravelItemListPageContainerListItem, TravelListItemIlpDummyFragmentContainerView.ViewHolder> {
    private void bindFragment(ViewHolder holder, TravelItemListPageContainerListItem item) {
        try {
            Activity activity = ActivityUtil.findActivity(holder.itemView.getContext());

            // In any other host activity the row is left as inflated, with no fragment.
            if (!(activity instanceof TravelDetailPageActivity)) {
                return;
            }

            TravelDetailPageActivity tdpActivity = (TravelDetailPageActivity) activity;
            FragmentManager fragmentManager = tdpActivity.getSupportFragmentManager();

            if (fragmentManager == null) {
                return;
            }

            // Margins are applied before the equality check, so they are refreshed even when the
            // existing fragment is kept.
            WidgetUtil.setMarginsFromVo(holder.container, item.getMargin());

            Object tag = holder.container.getTag(R.id.item_list_fragment_container);
            // The container's own id doubles as the tag key; an item equal to the tagged one means
            // the fragment already shows this data.
            if (tag instanceof TravelItemListPageContainerListItem) {
                TravelItemListPageContainerListItem containedItem = (TravelItemListPageContainerListItem) tag;

                if (item.equals(containedItem)) {
                    return;
                }
            }

            // Marks the container as holding this item for the equality check on the next bind.
            holder.container.setTag(R.id.item_list_fragment_container, item);

            // Fields are copied from the row item except the log data, which comes from the
            // activity, and the vendor item id, which is the item's rental-car representative
            // vendor item id.
            TravelDetailItemListSource source = TravelDetailItemListSource.create();

            source.setProductId(item.getProductId());
            source.setProductType(item.getProductType());
            source.setVendorItemPackageId(item.getVendorItemPackageId());
            source.setReservationId(item.getReservationId());
            source.setReservationType(item.getReservationType());
            source.setItemListLink(item.getLink());
            source.setShowCalendar(item.isShowCalendar());
            source.setCurrentValue(item.getCurrentValue());
            source.setLogDataInfo(tdpActivity.getLogDataInfo());
            source.setSearchFilters(item.getSearchFilters());
            source.setVendorItemId(item.getRentalCarRepresentativeVendorItemId());

            TravelDetailItemListFragment fragment = TravelDetailItemListFragment.newInstance(source);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace removes any fragment already in the container id; commitAllowingStateLoss
            // lets the commit run even after the activity has saved its state, without that change
            // being kept in the saved state.
            transaction.replace(R.id.item_list_fragment_container, fragment).commitAllowingStateLoss();
        } catch (Exception e) {
            // On failure the row collapses instead of showing an empty container.
            holder.container.setVisibility(View.GONE);
            new InternalLogImpl().log(getClass(), e);
        }
    }

    @Override
    public void bindViewHolder(ViewHolder holder, TravelItemListPageContainerListItem item, int position,
                               OnTravelAdapterEventListener listener) {
        // The event is sent on every bind, before the fragment check, so it fires even when the
        // fragment is kept; its extra argument is null.
        if (listener != null) {
            listener.onAdapterEvent(ListItemEntity.ItemEvent.PAGE_SELECTED, holder.itemView, item, position, null);
        }

        bindFragment(holder, item);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, TravelListItemType type) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.travel_list_item_type_ilp_dummy_fragment_layout, parent, false));
    }

    @Override
    public void setLatencyLogger(SimpleLatencyLogger logger) {
        // do nothing
    }

    /**
     * The container id is both the fragment container id and the tag key used by bindFragment.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.item_list_fragment_container);
        }
    }
}
