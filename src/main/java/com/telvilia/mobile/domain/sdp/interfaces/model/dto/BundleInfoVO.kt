package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * 번들 정보입니다.
 */
data class BundleInfoVO(
    val bundleType: String? = null,
    val primaryItem: BundlePrimaryVO? = null,
    val primarySeeMoreItem: BundlePrimaryVO? = null,
    val defaultVisibleBundleCount: Int = 0,      // 펼치기 전 번들 표시 갯수
    val bundleItemCountPerPage: Int = 0,
    val noSelectionMessage: String? = null,
    val maxSelectableItemCount: Int? = null,
    val maxSelectableItemMessage: String? = null,
    val viewType: String? = null,
    val bundleProducts: MutableList<BundleProductVO>? = null,
    var visitKey: String? = null,
    var selectedBundleProductIds: MutableMap<Long, BundleProductPostItemVO> = mutableMapOf(),
    var optionalSelectProductIds: MutableMap<Long, BundleProductPostItemVO> = mutableMapOf(),
    var selectedBundleItemIds: MutableSet<BundleProductPostItemVO>? = null,
    // 더보기 내 선택된 productIds
    var selectedSeemoreBundleItemIds: MutableSet<BundleProductPostItemVO> = mutableSetOf(),
    // 더보기 내 선택된 optionIds
    var selectedSeemoreOptionItemIds: MutableSet<BundleProductPostItemVO> = mutableSetOf(),
    // 선택된 번들 상품의 옵션을 관리
    var selectedOptionItemIds: MutableSet<BundleProductPostItemVO> = mutableSetOf(),
    var bundleUrl: String? = null
) : VO, Serializable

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
