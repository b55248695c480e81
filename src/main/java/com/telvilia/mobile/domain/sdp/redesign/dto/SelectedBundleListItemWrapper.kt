package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem
import com.telvilia.mobile.foundation.dto.VO

/**
 * SDP 번들 옵션 중 선택된 상품을 구분한다
 */
data class SelectedBundleListItemWrapper(val bundleListItem:BundleSetListItem.BundleListItemVO, val lastItemId:Long) : VO
