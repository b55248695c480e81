/*
 * Models an info widget with a style, a list of products and a position for that list, where each
 * product has an image, a URL and logging data.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class IntuitiveInfoVO(
    val style: StyleVO? = null,
    val productListPosition: PositionVO? = null,
    val productInfoList: List<ProductInfoVO>? = null
): VO, Serializable {

    /**
     * Both offsets default to 0F when omitted.
     */
    data class PositionVO(
        val left: Float = 0F,
        val bottom: Float = 0F
    ): VO, Serializable

    /**
     * Each field is optional and defaults to null.
     */
    data class ProductInfoVO(
        val image: com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO? = null,
        val url: String? = null,
        val logging: LoggingVO? = null
    ): VO, Serializable

}
