/*
 * Groups an image with description text, a trailing image, a main action and an error action;
 * every field is nullable and defaults to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

data class ImageActionInfo(
    val image : ProductDetailImage? = null,
    val description : List<TextAttributeVO>? = null,
    val endImage : ProductDetailImage? = null,
    val action : ActionInfo? =null,
    val errorAction : ActionInfo? = null,
):DTO
