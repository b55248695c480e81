/*
 * Carries what a cart tooltip shows: an optional image, text descriptions and display metadata,
 * while the nested enum lists the tooltip kinds.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class CartToolTipVO(val image: ImageVO? = null,
						 val descriptions: List<TextAttributeVO>? = null,
						 val metadata: MetaDataVO? = null) : VO {

	/**
	 * All fields have defaults, so absent values become null, zero durations or a tooltip that
	 * cannot be closed.
	 */
	data class MetaDataVO(
		val tintColor: String? = null,
		val fadingDuration: Long = 0L,						// 애니메이션 시간
		val displayDuration: Long = 0L,
		val url: String? = null,
		val closable: Boolean = false,
		val logging: LoggingVO? = null,
		val bottomArrowImage: ImageVO? = null
	) : VO

	// 장바구니 툴팁 종류
	enum class CartToolTipType {
		BOTTOM_FLOATING_TOOLTIP,
		WOW_SIGNUP_NUDGE,
		SAME_DAY_DELIVERY_NUDGE
	}
}
