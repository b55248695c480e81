package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.VO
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
