/*
 * Holds the optional content for a recently viewed product banner: a rich-text description,
 * images, a request URL, a bottom sheet, a style and logging data, each null by default.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

data class RecentlyViewedProductBannerVO(
        val description: List<RichTextItemVO<*>>? = null,
        val imageList: List<ProductDetailImage>? = null,
        val requestUrl: String? = null,
        val bottomSheet: BottomSheetContainerVO? = null,
        val style: StyleVO? = null,
        val logging: LoggingVO? = null
) : VO {
    fun sendLogOnly(): Boolean {
        // Ignores logging, so a banner built with only logging set returns true; any non-null
        // content field, even an empty imageList, makes it false.
        return description == null && imageList == null && requestUrl == null && style == null && bottomSheet == null
    }
}
