/*
 * Callbacks for a bundle option list: one reports that an item was selected, the other that the
 * item's detail was requested.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem

interface OnBundleOptionItemClickListener {
    fun onBundleItemSelected(bundleItem: BundleSetListItem.BundleListItemVO)
    fun onBundleItemDetailClick(item: BundleSetListItem.BundleListItemVO)
}
