/*
 * Pairs description text with an action; both default to null, so either may be absent.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

data class TextButtonInfo (
        val description: List<TextAttributeVO>? = null,
        val action: ActionInfo? = null
) : DTO
