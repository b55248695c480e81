/*
 * Describes an information block made of title, description and button text attributes, an image,
 * a general logging entry and a separate one for button events.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * No property has a default, so every argument must be passed, even when it is null, and all
 * values are read-only vals.
 */
data class SdpBlockInfoVO (
    val title: List<TextAttributeVO>?,
    val description: List<TextAttributeVO>?,
    val button: List<TextAttributeVO>?,
    val image: ImageVO?,
    val logging: LoggingVO?,
    val btnEventLogging: LoggingVO?
) : VO, Serializable
