/*
 * Bundles a list of ThumbnailMediaVO, a theme string and an optional product detail button, and
 * each defaults to null.
 */
package com.telvilia.mobile.common.dto.product.displayitem

import com.telvilia.mobile.common.dto.widget.MlpDynamicViewItemVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class FullProductThumbnailInfoVO(
    val medias: List<ThumbnailMediaVO>? = null,
    val theme: String? = null,
    val productDetailButton: MlpDynamicViewItemVO? = null,
): Serializable, VO
