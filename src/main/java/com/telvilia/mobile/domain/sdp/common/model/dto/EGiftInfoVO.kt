/*
 * Carries an item's e-gift option settings as an immutable value object of icons, tooltip, title
 * text, links, quantity and flags.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property has a default, so EGiftInfoVO() gives canEGift false and buyableQuantity 0, and
 * disabled nests another instance of this same type.
 */
data class EGiftInfoVO(
        val iconGifImage: SdpResourceVO? = null,
        val iconImage: SdpResourceVO? = null,
        val helpUrl: String = "",
        val canEGift: Boolean = false,
        val tooltip: SpannedToolTipVO? = null,
        val validationType: String? = null,
        val title: List<TextAttributeVO>? = null,
        val infoUrl: String? = "",
        val selectedAsDefault: Boolean = false,
        val fromGiftStore: Boolean = false,
        val buyableQuantity: Int = 0,
        val rightButtonLabel: String? = "",
        val rightButtonHelpLink: String? = "",
        val disabled: EGiftInfoVO? = null) : VO
