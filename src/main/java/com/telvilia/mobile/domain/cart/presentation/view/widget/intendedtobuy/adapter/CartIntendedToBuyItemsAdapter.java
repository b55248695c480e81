package com.telvilia.mobile.domain.cart.presentation.view.widget.intendedtobuy.adapter;

import com.telvilia.mobile.domain.cart.dto.IntendedToBuyItemVO;
import com.telvilia.mobile.domain.cart.dto.intendedtobuy.IntendedToBuyItemsEntityState;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter contract for intended-to-buy items: submit pushes a whole new entity state, and
 * onItemRemoved handles removal of a single item.
 */
public interface CartIntendedToBuyItemsAdapter {
    void onItemRemoved(@NotNull IntendedToBuyItemVO item);

    void submit(@NotNull IntendedToBuyItemsEntityState state);
}
