/*
 * Callback for an adapter event on a list item of type W, passing the view, the item, its position
 * and an untyped extra.
 */
package com.telvilia.mobile.domain.seller.dto;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;

public interface OnSellerAdapterEventListener<W extends ListItemEntity> {
    public void onAdapterEvent(ListItemEntity.ItemEvent event, View view, W target, int position, Object extra);
}
