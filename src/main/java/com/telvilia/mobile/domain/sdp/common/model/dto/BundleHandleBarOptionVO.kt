/*
 * Holds a nullable title made of text attributes; it implements Serializable so it can pass
 * through Java serialization.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class BundleHandleBarOptionVO(
        val title: List<TextAttributeVO>?
) : VO, Serializable
