/*
 * Describes a button with required label text parts and an optional logging object, link string
 * and end icon.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Implements Serializable, which for Java serialization needs every field type to be serializable
 * too.
 */
data class LabelButtonVO
    (val label: List<TextAttributeVO>, val logging: LoggingVO?, val link: String?, val endIcon: ImageVO?): VO, Serializable
