/*
 * Click callbacks from the bundle option list. One selects an item and the other requests a
 * restock alert, and each receives the tapped item.
 */
package com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.adapter;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem;

import org.jetbrains.annotations.NotNull;

public interface OnBundleOptionItemClickListener {
    void onClickItem(@NotNull BundleSetListItem.BundleListItemVO item);
    void onClickRestockAlert(@NotNull BundleSetListItem.BundleListItemVO item);
}
