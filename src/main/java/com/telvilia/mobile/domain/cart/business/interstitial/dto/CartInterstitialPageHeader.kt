/*
 * Holds the interstitial page header's image, info popup, styled title parts and the logging for
 * info clicks and closing; as a data class it compares by value, and every field may be null.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class CartInterstitialPageHeader(
        val image: ImageVO? = null,
        val popup: PopupTemplateVO? = null,
        val title: List<TextAttributeVO>? = null,
        val infoClickLogging: LoggingVO? = null,
        val closeLogging: LoggingVO? = null
) : VO, Serializable
