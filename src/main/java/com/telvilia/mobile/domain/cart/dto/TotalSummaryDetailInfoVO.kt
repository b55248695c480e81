/*
 * Holds the mutable, nullable parts of a cart total summary detail: view type, images, description
 * and price texts.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class TotalSummaryDetailInfoVO(
	var viewType: String?,
	var image: List<ImageVO>?,
	var description: List<TextAttributeVO>?,
	var price: List<TextAttributeVO>?
) : VO {
	/**
	 * viewType stays a String, and nothing here checks it against these names.
	 */
	enum class ViewType {
		NONE, LINE, CART_SUMMARIES_BORDER
	}
}
