/*
 * Callback through which list item views report a user or pager event, with the row view, its
 * wrapper, the position and an optional extra value.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;

public interface OnTravelAdapterEventListener<W extends TravelListItemWrapper> {
    void onAdapterEvent(ListItemEntity.ItemEvent eventType, View v, W wrapper, int position, Object obj);
}
