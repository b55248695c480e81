/*
 * Carries the footer's description text attributes and a flag marking a footer that follows a
 * multi-group list.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

class BundleAttributeFooter(
    val descriptionExpression: List<TextAttributeVO>?,
    val isFooterForMultiGroupList: Boolean
)
