/*
 * Builds a standalone travel item view for one entry of a group row and reports fold toggles as a
 * CLICK event of type ILP_RATE_ITEM_FOLDING with the entry's index. A new view is created on every
 * call, so nothing is reused between binds.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.content.Context;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.domain.travel.data.listitem.TravelIlpTravelItemListItem;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelIlpTravelItemView;

public class TravelListItemIlpTravelItemView
        extends TravelListGroupItemView<TravelIlpTravelItemListItem, TravelIlpTravelItemView> {
    @Override
    TravelIlpTravelItemView createItemView(Context context, final TravelIlpTravelItemListItem item, final int position,
                                           final OnTravelAdapterEventListener listener) {
        // The inherited wrapper field ends up holding the last item this instance built a view
        // for.
        this.wrapper = item;

        TravelIlpTravelItemView view = new TravelIlpTravelItemView(context);

        view.bindItem(item);

        view.setClickListener(new TravelIlpTravelItemView.OnClickEventListener() {
            @Override
            public void onClickFolding(boolean isFolded) {
                if (listener != null) {
                    // isFolded is not forwarded; the event only names the folding action.
                    listener.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, view, item, position, TravelAdapterEventType.ILP_RATE_ITEM_FOLDING);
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
