/*
 * Carries a view type, a hasLive flag and a replaceable list of live entities. It always reports
 * BEST_VOD_WIDGET as its view type and returns no logging data.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

data class BestVodWidgetEntity(val viewType: String?,
                               val hasLive: Boolean,
                               var liveEntities: List<LiveWidgetEntity>?) : CommonListEntity {
    override fun getCommonViewType(): CommonViewType = CommonViewType.BEST_VOD_WIDGET

    override fun getLoggingVO(): LoggingVO? = null
}
