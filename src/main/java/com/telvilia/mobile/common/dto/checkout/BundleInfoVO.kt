/*
 * Describes one bundle: its mapping id, type, item type and the required list of item ids.
 */
package com.telvilia.mobile.common.dto.checkout

import com.telvilia.mobile.foundation.dto.VO

data class BundleInfoVO(
    val bundleMappingId : String? = null,
    val bundleType : String? = null,
    val bundleItemIds : List<Long>,
    val bundleItemType : String? = null
) : VO
