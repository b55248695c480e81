/*
 * Adds helpers to BundleInfoVO for cloning an instance, finding the bundle that holds a vendor
 * item id, and working out paging. The lookups scan bundleProducts in list order, so when an id
 * appears in several bundles, the first one wins.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Deep copy through Java serialization; returns null if the copy fails.
 */
fun BundleInfoVO.deepCopy(): BundleInfoVO? {
    var newObj: BundleInfoVO? = null

    try {
        val baos = ByteArrayOutputStream()
        val oos = ObjectOutputStream(baos)
        oos.writeObject(this)

        // Closing the stream flushes its buffer into baos; without it, toByteArray could return a
        // truncated stream.
        oos.close()

        val bais = ByteArrayInputStream(baos.toByteArray())
        val ois = ObjectInputStream(bais)
        // Any failure up to here, including a nested value that can't be serialized, ends in the
        // empty catch and leaves newObj null.
        newObj = ois.readObject() as BundleInfoVO

        ois.close()
    } catch (e: Exception) {

    }

    return newObj
}

fun AdditionalBundleOptionItemVO.findBundleInfoForOption(bundleInfos: List<BundleInfoVO>?): BundleInfoVO? {
    // A bundle whose bundleProducts is null fails the == true test and is skipped.
    return bundleInfos?.firstOrNull { bundleInfo ->
        bundleInfo.bundleProducts?.any { bundleProduct ->
            bundleProduct.bundleItems.toSet().contains(this.vendorItemId)
        } == true
    }
}

fun BundleInfoVO.getBundleIdByVendorItemId(selectedVendorItemId: Long): String {
    val bundleProduct = bundleProducts?.firstOrNull { it.bundleItems.toSet().contains(selectedVendorItemId) }

    // Gives an empty string when nothing matches or bundleProducts is null.
    return bundleProduct?.bundleId ?: ""
}

fun BundleInfoVO.getLastPageIndex(): Int {
    val lastPageCount = bundleProducts?.size ?: return 0

    // Returns the zero-based last page, so bundleItemCountPerPage must be positive. With 5 per
    // page, 10 products give 1 and 11 give 2.
    return if (lastPageCount % bundleItemCountPerPage == 0) lastPageCount / bundleItemCountPerPage - 1 else lastPageCount / bundleItemCountPerPage
}
