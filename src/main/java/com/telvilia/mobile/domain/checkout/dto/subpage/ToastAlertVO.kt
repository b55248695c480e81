/*
 * Carries toast alert text as a list of text attributes, null unless set.
 */
package com.telvilia.mobile.domain.checkout.dto.subpage

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class ToastAlertVO(
        var text: List<TextAttributeVO>? = null
) : VO, Serializable
