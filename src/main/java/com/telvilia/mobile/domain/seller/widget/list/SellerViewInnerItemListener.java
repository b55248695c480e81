/*
 * Callback for an item's position changes or view events; the adapter reports server-driven item
 * clicks through onItemViewEvent.
 */
package com.telvilia.mobile.domain.seller.widget.list;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;

public interface SellerViewInnerItemListener {
    void onItemPositionEvent(ListItemEntity item, int newPosition);

    void onItemViewEvent(ListItemEntity item, View view);
}
