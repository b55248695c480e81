/*
 * Merges a bundle set's primary item and its other items into one list.
 */
@file:JvmName("BundleSetVOKt")

package com.telvilia.mobile.domain.sdp.interfaces.model.dto

fun BundleSetVO.getAllBundleItems(): List<BundleSetListItem.BundleListItemVO> {
    // The primary item goes first, and a null list or item adds nothing.
    return primaryItem?.let{
        listOf(primaryItem) + (bundleItems ?: emptyList())
    } ?: bundleItems ?: emptyList()
}
