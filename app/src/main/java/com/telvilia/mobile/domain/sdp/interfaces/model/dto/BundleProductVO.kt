/*
 * Holds a bundle's item ids with a default and an optional selected id; only those two ids can be
 * reassigned.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class BundleProductVO(
    val bundleId: String = "",
    var defaultBundleItemId: Long = 0L,
    var selectedBundleItemId: Long? = null,
    val bundleItems: List<Long> = arrayListOf(),
    val bundleItemType: String? = null
) : VO, Serializable
