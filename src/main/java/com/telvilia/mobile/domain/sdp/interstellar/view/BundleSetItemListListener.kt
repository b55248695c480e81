/*
 * Callbacks a bundle-set item list raises: item taps, remove requests and selection changes for
 * product items, plus onEmptyAction.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem

interface BundleSetItemListListener {
    fun onItemClicked(bundleSetListItem: BundleSetListItem.BundleListItemVO)
    fun onItemRemoveRequested(bundleSetListItem: BundleSetListItem.BundleListItemVO)
    fun onItemSelectionChanged(bundleSetListItem: BundleSetListItem.BundleListItemVO)
    fun onEmptyAction()
}
