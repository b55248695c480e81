/*
 * Holds one brand link's images, brand info, icon URL, link URL and logging, reports view type
 * NONE, and hands its logging field out through loggingVO.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.BrandInfoVO
import com.telvilia.mobile.foundation.dto.VO

data class LinkBrandEntity(
        val backgroundImages: List<ImageVO>?,
        val brandInfo: BrandInfoVO?,
        val brandIconUrl: String?,
        val linkUrl:String?,
        val logging: LoggingVO?
) : CommonListEntity, VO {
    override val commonViewType: CommonViewType
        get() = CommonViewType.NONE

    override val loggingVO: LoggingVO?
        get() = logging
}
