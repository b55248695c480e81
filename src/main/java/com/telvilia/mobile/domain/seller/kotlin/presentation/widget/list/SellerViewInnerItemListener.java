/*
 * Callback for items nested inside a seller list view. A swipe reports the item and an integer
 * event type; a click reports the item and the tapped view. Every argument may be null.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.list;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;

import org.jetbrains.annotations.Nullable;

public abstract interface SellerViewInnerItemListener {
    public abstract void onInnerItemSwipe(@Nullable ListItemEntity item, int eventType);

    public abstract void onInnerItemClick(@Nullable ListItemEntity item, @Nullable View v);
}
