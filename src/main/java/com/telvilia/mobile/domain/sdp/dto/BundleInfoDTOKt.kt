package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem

/**
 * 번들 전체 상품 리스트 확보
 * @return primaryItem과 bundleItems를 하나로 통합한 리스트 (primaryItem이 있으면 0번 인덱스에 삽입)
 */
fun BundleInfoDTO.collectBundleItems(): List<BundleSetListItem> {
    val primary = primaryItem
    // Never null: with both absent this is empty; a primary plus two bundleItems gives three,
    // primary first.
    return if (primary != null) {
        listOf(primary).plus(bundleItems ?: emptyList<BundleSetListItem.BundleListItemVO>())
    } else {
        bundleItems ?: emptyList()
    }
}
