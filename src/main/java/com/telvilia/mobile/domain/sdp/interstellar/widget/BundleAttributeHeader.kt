/*
 * Holds an optional image and description text attributes for a bundle attribute header.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO

class BundleAttributeHeader(
    val image: ImageVO?,
    val descriptionExpression: List<TextAttributeVO>?
)
