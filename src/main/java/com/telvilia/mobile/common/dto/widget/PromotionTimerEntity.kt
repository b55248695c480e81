/*
 * Defines an immutable countdown-timer widget model for a common list, carrying colours, sizes,
 * rich-text expressions and logging data, and answering the list's diffing and impression-logging
 * interfaces. Unless they are passed in, each instance gets a random uniqueId and a creation time
 * at construction. Item identity rests on that uniqueId alone.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.StyledWidgetEntity
import com.telvilia.mobile.common.dto.UpdatableItem
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.IImpressionLoggable
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.foundation.dto.VO

import java.util.UUID

data class PromotionTimerEntity(
    override val type: String? = null,
    override val url: String? = null,
    val uniqueId: String = UUID.randomUUID().toString(),
    val createTime: Long = SystemClockProvider.now(),
    val viewType: String? = null,
    val countdownMillis: Long? = null,
    val background: String? = null,
    val foreground: String? = null,

    val timeTextColor: String? = null,
    val border: BorderVO? = null,
    override val style: StyleVO? = null,
    val timeTextExpression: List<RichTextItemVO<*>>? = null,
    val textExpression: List<RichTextItemVO<*>>? = null,
    val suffixTextExpression: List<RichTextItemVO<*>>? = null,
    val timerBoxWidth: Int? = null,
    val timerBoxHeight: Int? = null,
    val timerFontSize: Int? = null,
    val dividerFontSize: Int? = null,
    val dividerWidth: Int? = null,
    val dividerColor: String? = null,
    val timerMargin: MarginVO? = null,

    val logging: LoggingVO? = null,
) : CommonListEntity, IImpressionLoggable, UpdatableItem, MlpWidget, StyledWidgetEntity, VO {
    /**
     * Resolved on every read from viewType, so it always reflects the current viewType value.
     */
    override val commonViewType: CommonViewType
        get() = CommonViewType.findCommonViewType(viewType)

    /**
     * Reports no section-level impressions; impression logging and general logging both return the
     * same logging value.
     */
    override fun getImpressionSectionsLoggingVO(): List<LoggingVO>? = null

    override fun getImpressionLoggingVO(): LoggingVO? = logging

    override fun getLoggingVO(): LoggingVO? = logging

    override fun getName(): String? = type

    /**
     * Uses data-class equality over every property, uniqueId and createTime included, so two
     * separately built entities with identical display fields still compare unequal.
     */
    override fun isContentSameWith(entity: CommonListEntity?): Boolean = this == entity

    /**
     * Matches only another PromotionTimerEntity with the same uniqueId; copy() keeps uniqueId, so
     * an updated copy counts as the same item while fresh instances never do.
     */
    override fun isItemSameWith(entity: CommonListEntity?): Boolean =
        entity is PromotionTimerEntity && uniqueId.equals(entity.uniqueId)
}
