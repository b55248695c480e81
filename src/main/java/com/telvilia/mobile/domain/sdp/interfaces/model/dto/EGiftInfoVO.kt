package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * 상품 지원 E기프트 서버 정보 VO
 */
data class EGiftInfoVO(
        // GIF 아이콘 이미지
        val iconGifImage: SdpResourceVO? = null,
        // 아이콘 이미지
        val iconImage: SdpResourceVO? = null,
        // 이기프트 도움말
        val helpUrl: String = "",
        // 이기프트 가능 여부
        val canEGift: Boolean = false,
        // 말풍선 툴팁
        val tooltip: SpannedToolTipVO? = null,
        // 검증 타입
        val validationType: String? = null,
        // 타이틀 문구
        val title: List<TextAttributeVO>? = null,
        // 안내 url
        val infoUrl: String? = "",
        // 기본으로 선물하기 선택 여부
        val selectedAsDefault: Boolean = false,
        // 선물함에서 왔는지 여부
        val fromGiftStore: Boolean = false,
        // 선물하기 가능 수량
        val buyableQuantity: Int = 0,
        // 우측 버튼 라벨
        val rightButtonLabel: String? = "",
        // 우측 버튼 도움말 링크
        val rightButtonHelpLink: String? = "",
        val disabled: EGiftInfoVO? = null
) : VO
