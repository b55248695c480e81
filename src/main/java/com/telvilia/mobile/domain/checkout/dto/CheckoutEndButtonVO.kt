/*
 * Carries a checkout end button's clickable info, title text, image and logging events.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.foundation.dto.VO

/**
 * No field has a default, so each argument must be passed explicitly, even when it is null.
 */
data class CheckoutEndButtonVO(val clickableInfo: ClickableInfo?,
                               val title: List<TextAttributeVO>?,
                               val image: ImageVO?,
                               val loggings: List<EventModel>?): VO {
}
