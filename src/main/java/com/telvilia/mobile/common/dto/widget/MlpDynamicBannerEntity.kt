/*
 * Describes one banner widget as a data class whose fields are all nullable and default to null,
 * so any subset can be given. It serves the list, widget and impression-logging interfaces by
 * returning its own fields. Only the view type is converted, through
 * CommonViewType.findCommonViewType.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.IImpressionLoggable
import com.telvilia.mobile.foundation.dto.VO

data class MlpDynamicBannerEntity(
    override val type: String? = null,
    override val url: String? = null,
    val viewType: String? = null,
    val style: StyleVO? = null,
    val textToImgOffsetX: Int? = null,
    val textToImgOffsetY: Int? = null,
    val image: ImageVO? = null,
    val textExpression: List<RichTextItemVO<*>>? = null,
    val textAlign: String? = null,
    val endButton: RichTextItemVO<*>? = null,
    val logging: LoggingVO? = null,
    val textAreas: List<MlpTextLinkArea>? = null,
    val scaleType: String? = null,
    val divider: DividerVO? = null,
    val rightDynamicView: MlpDynamicViewItemVO? = null,
) : CommonListEntity, MlpWidget, IImpressionLoggable, VO {

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.findCommonViewType(viewType)
    }

    override fun getDividerVO(): DividerVO? {
        return divider
    }

    /**
     * Delegates to getLoggingVO, so impression logging and general logging share the one logging
     * field.
     */
    override fun getImpressionLoggingVO(): LoggingVO? {
        return getLoggingVO()
    }

    override fun getLoggingVO(): LoggingVO? {
        return logging
    }

    /**
     * Reports no per-section impression logging for this banner.
     */
    override fun getImpressionSectionsLoggingVO(): List<LoggingVO?>? {
        return null
    }
}
