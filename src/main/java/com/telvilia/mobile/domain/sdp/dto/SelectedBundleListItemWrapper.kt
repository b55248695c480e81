/*
 * Pairs a chosen BundleListItemVO with a lastItemId; both are required, non-null constructor
 * arguments.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem
import com.telvilia.mobile.foundation.dto.VO

data class SelectedBundleListItemWrapper(
    val bundleListItem: BundleSetListItem.BundleListItemVO,
    val lastItemId: Long
): VO
