/*
 * Holds the data for a roulette widget shown in a common list: reward entries, a reward index,
 * board and wheel images, buttons, popups and an inactive state. List diffing treats uniqueId as
 * the item's identity and full data-class equality as content sameness. The same logging object
 * serves both impression and general logging. The view type is resolved from viewType by
 * CommonViewType.findCommonViewType.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.UpdatableItem
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.logger.IImpressionLoggable
import com.telvilia.mobile.foundation.dto.VO
import java.util.UUID

data class RouletteEntity(
    val type: String? = null,
    val viewType: String? = null,
    val uniqueId: String = UUID.randomUUID().toString(),
    val titleBanner: ImageVO? = null,
    val rewards: List<RewardInfo>? = null,
    val rewardIndex: Int? = null,
    val boardBackgroundUrl: String? = null,
    val wheelUrl: String? = null,
    val disclaimer: List<TextAttributeVO>? = null,
    val textButton: TextButtonVO? = null,
    val extraDataUrl: String? = null,
    val button: ContainerButtonVO? = null,
    val bottomButton: ButtonVO? = null,
    val backgroundGradient: List<String>? = null,
    val secondPopup: PopupTemplateVO? = null,
    val rouletteErrorPopup: PopupTemplateVO? = null,
    val rewardsInactiveInfo: RouletteInactiveInfo? = null,
    val inactive: Boolean = false,
    val popupCancelMode: String? = null,
    val autoStart: Boolean? = null,
    val logging: LoggingVO? = null
) : CommonListEntity, UpdatableItem, IImpressionLoggable, Widget, VO {
    override fun getCommonViewType(): CommonViewType = CommonViewType.findCommonViewType(viewType)
    override val impressionLoggingVO: LoggingVO?
        get() = logging
    override val loggingVO: LoggingVO?
        get() = logging

    override val name: String?
        get() = type

    override fun isContentSameWith(entity: CommonListEntity?): Boolean {
        // Data-class equality compares every constructor property, uniqueId included, so content
        // matches only when the ids also match.
        return this.equals(entity)
    }

    override fun isItemSameWith(entity: CommonListEntity?): Boolean {
        // A null argument or any other entity type fails the type check and returns false before
        // the ids are compared.
        return entity is RouletteEntity && this.uniqueId == (entity as RouletteEntity?)?.uniqueId
    }
    /**
     * Always null, so no per-section impression logging is reported.
     */
    override val impressionSectionsLoggingVO: List<LoggingVO>?
        get() = null
}
