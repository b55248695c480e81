/*
 * Builds a standalone vendor item view for one entry of a group row and reports its select tap as
 * a CLICK event of type ILP_RATE_ITEM_SELECT with the entry's index. A new view is created on
 * every call, so nothing is reused between binds.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.content.Context;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.domain.travel.data.listitem.TravelIlpVendorItemListItem;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelIlpVendorItemView;

public class TravelListItemIlpVendorItemView
        extends TravelListGroupItemView<TravelIlpVendorItemListItem, TravelIlpVendorItemView> {
    @Override
    TravelIlpVendorItemView createItemView(Context context, final TravelIlpVendorItemListItem item, final int position,
                                           final OnTravelAdapterEventListener listener) {
        // The inherited wrapper field ends up holding the last item this instance built a view
        // for.
        this.wrapper = item;

        TravelIlpVendorItemView view = new TravelIlpVendorItemView(context);

        view.bindItem(item);

        view.setClickListener(new TravelIlpVendorItemView.OnClickEventListener() {
            @Override
            public void onClickSelect() {
                if (listener != null) {
                    // The event's view is the created child view, not the outer row's item view.
                    listener.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, view, item, position, TravelAdapterEventType.ILP_RATE_ITEM_SELECT);
                }
            }
        });

        return view;
    }

    @Override
    public void setLatencyLogger(SimpleLatencyLogger logger) {
        // do nothing
    }
}
