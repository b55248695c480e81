/*
 * Bundles a button's click info, text-attribute title, image and logging events; the fields have
 * no defaults, so callers must pass each one, null included.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.foundation.dto.VO

data class EndButtonVO(
    val clickableInfo: ClickableInfo?,
    val title: List<TextAttributeVO>?,
    val image: ImageVO?,
    val loggings: List<EventModel>?
): VO
