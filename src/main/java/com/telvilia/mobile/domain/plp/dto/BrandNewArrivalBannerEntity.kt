/*
 * Holds the content of a brand new-arrival banner list item and lets extra data replace the
 * notice's subtitle without changing the original object. The update method looks up a nested map
 * under a fixed key and turns it into a text view object. It then returns a copy of the entity
 * that carries this text as the notice subtitle.
 */
package com.telvilia.mobile.domain.plp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.tool.DisplayItemToCDMAdapter
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.StyleVO

data class BrandNewArrivalBannerEntity(
    val subTitle: RdsTextViewVO? = null,
    val highlightTitle: GradientTextVO? = null,
    val highlightNotice: HighlightNoticeVO? = null,
    val style: StyleVO? = null,
    val logging: LoggingVO? = null
) : CommonListEntity, EntityExtraDataUpdatable {

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.BRAND_NEW_ARRIVAL_BANNER
    }

    override fun getLoggingVO(): LoggingVO? {
        return logging
    }

    override fun update(extraData: Map<String, *>?): CommonListEntity {
        // If extraData is null, the key is absent or its value is not a map, the safe cast yields
        // null and the same instance is returned unchanged.
        val extraText = extraData?.get(EXTRA_DATA_KEY_BRAND_NEW_ARRIVAL_NOTICE_TEXT)
            as? Map<*, *> ?: return this
        val extraVO = DisplayItemToCDMAdapter.getRdsTextViewVO(extraText)
        // With no existing highlightNotice, this stays null, so a new copy is returned without any
        // notice.
        val newHighlightNotice = this.highlightNotice?.copy(subTitle = extraVO)

        return this.copy(
            highlightNotice = newHighlightNotice
        )
    }

    companion object {
        const val EXTRA_DATA_KEY_BRAND_NEW_ARRIVAL_NOTICE_TEXT = "brandNewArrivalNoticeText"
    }
}
