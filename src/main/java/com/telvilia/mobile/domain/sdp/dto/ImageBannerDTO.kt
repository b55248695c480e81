/*
 * Banner item with an image, a style and an action, each nullable and null by default, built on
 * BaseItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo

data class ImageBannerDTO(
        val image: ProductDetailImage? = null,
        val style: StyleVO? = null,
        val action: ActionInfo? = null
) : BaseItemDTO()
