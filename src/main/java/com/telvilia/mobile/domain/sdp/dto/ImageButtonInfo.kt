/*
 * Button made of an image, an id and an action, each nullable and null by default.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

data class ImageButtonInfo(
        val image: ProductDetailImage? = null,
        val id: String? = null,
        val action: ActionInfo? = null
):DTO
