/*
 * Describes one selectable delivery instruction option, identified by a code, with a styled title
 * and separate icons for its selected and deselected states.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field defaults to null, so selected can be unset rather than false.
 */
data class DeliveryInstructionItem(
    val code: String? = null,
    val title: List<TextAttributeVO>? = null,
    val selectedIcon: ImageVO? = null,
    val deselectedIcon: ImageVO? = null,
    val selected: Boolean? = null
) : VO
