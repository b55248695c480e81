/*
 * Holds a toast alert's text as a list of text attributes.
 */
package com.telvilia.mobile.domain.order.dto.subpage

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * text defaults to null, so readers must handle a missing list.
 */
data class ToastAlertVO(

        var text: List<TextAttributeVO>? = null
) : VO, Serializable
