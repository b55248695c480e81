/*
 * Describes a live carousel list item holding a header and a mutable list of live entities, and
 * reports its view type.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

// 라이브 캐러셀 위젯
data class CarouselWidgetEntity(
        val viewType: String?,
        val hasLive: Boolean,
        val header: HeaderVO?,
        var liveEntities: MutableList<LiveWidgetEntity>?
) : CommonListEntity {
    override fun getCommonViewType(): CommonViewType = CommonViewType.LIVE_CAROUSEL_WIDGET

    /**
     * No logging data is attached to the carousel itself, so this always returns null.
     */
    override fun getLoggingVO(): LoggingVO? = null
}
