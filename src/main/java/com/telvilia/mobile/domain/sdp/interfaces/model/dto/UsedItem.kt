/*
 * Models the kinds of entry a used-item list can hold as one sealed hierarchy, so a `when` over
 * UsedItem can cover every case. Each concrete entry fixes its ItemType in the superclass call,
 * and the enum maps that type to an integer view type. FallbackVO passes no type, so its type is
 * null. No subclass passes logging or a provider, so logging stays null for them all, and
 * implicitLogDataProvider can only be assigned after construction.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.SeeMoreItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.implicitlogging.ImplicitLogData
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider

sealed class UsedItem(
    val type: ItemType? = null,
    val logging: LoggingVO? = null,
    var implicitLogDataProvider: ImplicitLogDataProvider? = null
) : VO, ImplicitLogDataProvider {

    /**
     * Returns null until a provider is assigned; after that it returns whatever the assigned
     * provider yields.
     */
    override fun provideImplicitLog(): ImplicitLogData? = implicitLogDataProvider?.provideImplicitLog()

    /**
     * Data-class equality covers only constructor fields, so two entries with the same content are
     * equal even if their logging providers differ.
     */
    data class UsedItemVO(
        val usedStatus: List<RichTextItemVO<*>>?=null,
        val priceInfo: List<RichTextItemVO<*>>?=null,
        val deliveryInfo :List<RichTextItemVO<*>>?=null,
        val action: ActionVO<*>?=null,
        val sduiPrice: UWidgetVO? = null,
    ) : UsedItem(type = ItemType.NORMAL)

    data class SingleUsedItemVO(
        val usedStatus: List<RichTextItemVO<*>>?=null,
        val priceInfo: List<RichTextItemVO<*>>?=null,
        val deliveryInfo :List<RichTextItemVO<*>>?=null,
        val action: ActionVO<*>?=null,
        val sduiPrice: UWidgetVO? = null,
    ) : UsedItem(type = ItemType.SINGLE)

    data class SeeMoreUsedItemVO(val seeMore: SeeMoreItemVO? = null) : UsedItem(type = ItemType.SEE_MORE)

    /**
     * Only this variant implements SelectableUsedItem, so only NORMAL_V2 entries carry selection
     * state, which defaults to false.
     */
    data class UsedItemV2VO(
        val usedStatus: List<RichTextItemVO<*>>?=null,
        val priceInfo: List<RichTextItemVO<*>>?=null,
        val deliveryInfo :List<RichTextItemVO<*>>?=null,
        val deliveryInfoFlexBox: FlexBoxVO? = null,
        val sduiDeliveryInfoFlexBox: UDynamicLayoutVO? = null,
        val action: ActionVO<*>?=null,
        val sduiPrice: UWidgetVO? = null,
        override val isSelected: Boolean = false,
    ) : UsedItem(type = ItemType.NORMAL_V2), SelectableUsedItem

    /**
     * A single shared instance whose type is null, so code that reads type or itemViewType must
     * handle null here.
     */
    object FallbackVO : UsedItem()

    /**
     * The view types are not the ordinals: NORMAL_V2 has ordinal 3 but itemViewType 4.
     */
    enum class ItemType(val itemViewType: Int) {
        NORMAL(0),
        SINGLE(1),
        SEE_MORE(2),
        NORMAL_V2(4)
    }

    interface SelectableUsedItem {
        val isSelected: Boolean
    }
}
