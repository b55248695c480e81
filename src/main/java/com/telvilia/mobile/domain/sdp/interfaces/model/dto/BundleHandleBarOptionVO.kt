/*
 * Wraps a nullable list of text attributes; title has no default, so every construction must pass
 * it.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class BundleHandleBarOptionVO(
        val title: List<TextAttributeVO>?
) : VO, Serializable
