/*
 * Tracks one bundle's item ids, its default and selected item, and the item type, all
 * serializable.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable
import java.util.ArrayList

/**
 * Every field has a default, so BundleProductVO() gives empty ids and default item 0, and copy()
 * shares the same bundleItems list.
 */
data class BundleProductVO(val bundleId: String = "",
                           var defaultBundleItemId: Long = 0L,
                           var selectedBundleItemId: Long? = null,
                           val bundleItems: MutableList<Long> = ArrayList(),
                           val bundleItemType: String? = null )
    : VO, Serializable
