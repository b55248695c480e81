/*
 * Holds the data for one option item as a DTO: basic item info, regular and subscription prices,
 * delivery, stock, benefits, reviews, badge groups, layout pieces and styling. Every field is
 * nullable and defaults to null or false, so any subset may be filled. Only selected and
 * implicitLog are var and can change after construction.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optionlist.OptionListItemViewType
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.implicitlogging.ImplicitLogData
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider

/**
 * Badges come in FlexBoxVO and UDynamicLayoutVO forms, and price as both PriceInfo and UWidgetVO.
 * selected and defaultShow are nullable and default to false, so they are null only when null is
 * passed explicitly.
 */
data class OptionItemInfo(
    val itemBasicInfo: ItemBasicInfo? = null,
    val priceInfo: PriceInfo? = null,
    val subscribePriceInfo: PriceInfo? = null,
    val deliveryInfo: ItemDeliveryInfo? = null,
    val stockInfo: StockInfo? = null,
    val benefitsInfo: ItemBenefitInfo? = null,
    val priceWidget: UWidgetVO? = null,
    var selected: Boolean? = false,
    val deliveryDateOption: DeliveryDateOptionInfo? = null,
    val action: ActionInfo? = null,
    val viewType: OptionListItemViewType? = null,
    val defaultShow: Boolean? = false,
    val style: String? = null,
    val thumbnailImage: ImageVO? = null,
    val review: ReviewInfo? = null,
    val topBadgeGroupInfo: FlexBoxVO? = null,
    val sduiTopBadgeGroupInfo: UDynamicLayoutVO? = null,
    val bottomBadgeGroupInfo: FlexBoxVO? = null,
    val reviewSummaryInfo: ReviewSummaryInfo? = null,
    val messageBoxInfo: MessageBoxInfo? = null,
    val contentFlexbox: FlexBoxVO? = null,
    val bottomButton: BottomButtonItemDTO? = null,
    val backgroundColor: String? = null,
    val topBadgeGroupInfoAboveItemName: FlexBoxVO? = null,
    val sduiTopBadgeGroupInfoAboveItemName: UDynamicLayoutVO? = null,
    val sduiPrice: UWidgetVO? = null,
    var implicitLog: ImplicitLogData? = null
) : DTO, ImplicitLogDataProvider {
    /**
     * Returns whatever implicitLog holds at call time, so reassigning it changes what the logger
     * receives; the result is null when none was set.
     */
    override fun provideImplicitLog(): ImplicitLogData? = implicitLog
}
