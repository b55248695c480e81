package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.foundation.dto.VO

/**
 * 주문서의 와우 쿠폰 등록 유도 모듈.
 *
 * @param backgroundColor 배경 색상
 * @param leftIcon 왼쪽에 위치할 아이콘 정보
 * @param text 본문 텍스트 정보
 * @param linkTitle 링크 부분 텍스트 정보
 * @param clickableInfo 클릭에 의한 동작 정보
 * @param loggings 이벤트 로깅 모델
 */
data class CheckoutWowCouponNudgeVO(
        val backgroundColor: String? = null,
        val leftIcon: ImageVO? = null,
        val text: List<TextAttributeVO>? = null,
        val linkTitle: List<TextAttributeVO>? = null,
        val clickableInfo: ClickableInfo? = null,
        val loggings: List<EventModel>? = null
) : VO
