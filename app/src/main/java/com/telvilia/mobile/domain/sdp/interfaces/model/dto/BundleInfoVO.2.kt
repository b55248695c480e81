package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Returns the zero-based index of the last page. With 3 items per page, 6 products give 1 and 7
 * give 2. An empty list gives -1 and a null list gives 0.
 */
fun BundleInfoVO.getPageCount() =
    bundleProducts?.let {
        if (bundleProducts.size % bundleItemCountPerPage == 0) {
            (bundleProducts.size / bundleItemCountPerPage) - 1
        } else {
            bundleProducts.size / bundleItemCountPerPage
        }
    } ?: 0

/**
 * Returns the bundleId of the first bundle listing itemId, or "" when none matches.
 */
fun BundleInfoVO.findBundleIdByItemId(itemId: Long): String {
    val bundleId =
        bundleProducts?.firstOrNull { bundle -> bundle.bundleItems.contains(itemId) }?.bundleId
    return bundleId ?: ""
}

/**
 * Deep copy made by a Java serialization round trip. Any failure, such as a field that is not
 * Serializable, returns null instead of throwing.
 */
fun BundleInfoVO.deepCopy(): BundleInfoVO? {
    try {
        val bos = ByteArrayOutputStream()
        val out = ObjectOutputStream(bos)
        out.writeObject(this)
        out.close()

        val bis = ByteArrayInputStream(bos.toByteArray())
        val ois = ObjectInputStream(bis)
        val clonedObj = ois.readObject() as BundleInfoVO
        ois.close()

        return clonedObj
    } catch (e: Exception) {
        return null
    }
}
