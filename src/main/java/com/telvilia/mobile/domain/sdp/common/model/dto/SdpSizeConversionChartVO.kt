/*
 * Describes a size conversion chart as a header, one fixed size column, further size columns, two
 * background colours, footer rows and a coach mark. selectedSize is the only var, so it is the one
 * field that can change after construction.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class SdpSizeConversionChartVO(val title: String? = null,
                                    val header: List<TextAttributeVO>? = null,
                                    val fixedSize: SizeVO? = null,
                                    val sizes: List<SizeVO>? = null,
                                    val selectedBgColor: String? = null,
                                    val fixedColumnBgColor: String? = null,
                                    val footer: List<List<TextAttributeVO>>? = null,
                                    val coachMark: SdpResourceVO? = null,
                                    var selectedSize: String? = null) : VO, Serializable {

    /**
     * SizeVO implements Serializable because the chart's fixedSize and sizes fields hold it, and
     * Java serialization needs those field values to serialize.
     */
    data class SizeVO(val header: String? = null,
                      val sizeValues: List<String>? = null,
                      val selectedText: String? = null): VO, Serializable
}
