@file:JvmName("BundleSetVOKt")

package com.telvilia.mobile.domain.sdp.common.model.dto

/**
 * The primary item (if any) followed by the bundle items; empty when neither is present.
 */
fun BundleSetVO.combineItems(): List<BundleSetListItem> {
    // The primary item always comes first: P with [A, B] gives [P, A, B], and P alone gives [P].
    val newList: List<BundleSetListItem>? = primaryItem?.let { listOf(it) + (bundleItems ?: emptyList()) }
    // Without a primary item, bundleItems is returned as is.
    return newList ?: bundleItems ?: return emptyList()
}
