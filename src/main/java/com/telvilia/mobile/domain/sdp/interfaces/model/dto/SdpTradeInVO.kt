/*
 * Holds the data for a trade-in block, which carries an icon, styled text lists, eligibility and
 * e-gift tip entries, and a see-more link, each with its own logging payload. Every field is
 * nullable, so any part may be absent.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * isOos is the only var, so the out-of-stock flag can be changed after the object is built. The
 * nested types also implement Serializable, so they do not block serializing the outer object.
 */
data class SdpTradeInVO(
    val iconImage: SdpResourceVO?,
    val title: List<TextAttributeVO>?,
    val subTitle: List<TextAttributeVO>?,
    val eligibility: List<EligibilityVO>?,
    val egiftTips: List<EligibilityVO>?,
    val seeMore: SeeMoreVO?,
    var isOos: Boolean?,
    val logging: LoggingVO?
) : VO, Serializable {


    /**
     * The same type serves both the eligibility and egiftTips lists. landingUrl defaults to null
     * and may be left out when constructing.
     */
    data class EligibilityVO(
            val landingUrl: String? = null,
            val image: SdpResourceVO?,
            val description: List<TextAttributeVO>?,
            val logging: LoggingVO?
        ): VO, Serializable

    data class SeeMoreVO(
            val label: List<TextAttributeVO>?,
            val link: String? = null,
            val backgroundColor: String? = null,
            val logging: LoggingVO?
        ) : VO, Serializable
}
