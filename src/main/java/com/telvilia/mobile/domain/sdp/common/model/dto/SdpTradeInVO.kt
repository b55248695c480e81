/*
 * Holds trade-in content as nullable, serializable data classes: an outer record with icon, styled
 * title and subtitle, two entry lists, an optional see-more item and logging data, plus the two
 * nested records it uses.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * isOos is the only var, so it can be changed after construction, and equals and hashCode use its
 * current value.
 */
data class SdpTradeInVO(val iconImage: SdpResourceVO?,
                        val title: List<TextAttributeVO>?,
                        val subTitle: List<TextAttributeVO>?,
                        val eligibility: List<EligibilityVO>?,
                        val egiftTips: List<EligibilityVO>?,
                        val seeMore: SeeMoreVO?,
                        var isOos: Boolean?,
                        val logging: LoggingVO?): VO, Serializable {

    data class SeeMoreVO(val label: List<TextAttributeVO>?,
                         val link: String? = null,
                         val backgroundColor: String? = null,
                         val logging: LoggingVO?): VO, Serializable

    /**
     * Serves both eligibility and egiftTips; only landingUrl has a default, so the other three
     * must be passed, even as null.
     */
    data class EligibilityVO(val landingUrl: String? = null,
                             val image: SdpResourceVO?,
                             val description: List<TextAttributeVO>?,
                             val logging: LoggingVO?): VO, Serializable
}
