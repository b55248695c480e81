/*
 * Callback contract for a bundle option list: one method for tapping an item, one for its
 * restock-alert action, each given that item's non-null data.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bundle.option;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem;

import org.jetbrains.annotations.NotNull;

public interface OnBundleOptionItemClickListener {
	void onClickItem(@NotNull BundleSetListItem.BundleListItemVO itemData);
	void onClickRestockAlert(@NotNull BundleSetListItem.BundleListItemVO itemData);
}
