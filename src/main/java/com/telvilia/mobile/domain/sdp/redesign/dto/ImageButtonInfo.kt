/*
 * Pairs an optional image with an optional action; both default to null, so either may be absent.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

data class ImageButtonInfo (
    val image: ProductDetailImage? = null,
    val action: ActionInfo? = null
) : DTO
