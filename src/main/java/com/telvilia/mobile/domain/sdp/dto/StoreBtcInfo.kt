/*
 * Groups the data for one widget entry as nullable fields: a header, three item slots of the same
 * type, an add-to-cart button and its request, tooltips, a promotion text box, logging and
 * free-shipping rich text.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Every parameter has a default, so a bare constructor call gives all-null fields with isFirstLoad
 * true; isFirstLoad is the only var, and btcList nests further instances of this same class.
 */
data class StoreBtcInfo(
    val vendorItemId: String? = null,
    val btcWidgetType: String? = null,
    val btcSize: Int? = null,
    val btcWidgetHeader: HeaderVO? = null,
    val primaryItem: StoreBtcItemInfo? = null,
    val bundleItem: StoreBtcItemInfo? = null,
    val additionalBundleItem: StoreBtcItemInfo? = null,
    val addToCartButton: ButtonVO? = null,
    val addToCartRequest: AddToCartInfo? = null,
    val setPromotionMessageBox: RdsTextViewVO? = null,
    val logging: LoggingVO? = null,
    var isFirstLoad: Boolean = true,
    val btcLayout: String? = null,
    val btcList: List<StoreBtcInfo>? = null,
    val btcId: String? = null,
    val addToCartTooltip: TooltipVO? = null,
    val setDiscountCheckBoxTooltip: TooltipVO? = null,
    val freeShippingSummary: List<RichTextItemVO<*>>? = null
) : DTO
