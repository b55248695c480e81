/*
 * Holds the settings for a cart tooltip: its look, text, timing, logging and an optional reminder
 * section, all as read-only values that implement VO. Gson reads the JSON key forceShowTooltip
 * into isForceShowTooltip, and every other field uses its own name as its key. Object fields are
 * nullable, while built through the constructor the timings hideTimemillis and
 * refreshDelayMilliseconds default to zero and the flags to false.
 */
package com.telvilia.mobile.common.dto.cart

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.HeaderEntryVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.annotations.SerializedName

/**
 * 장바구니 툴팁 모델
 */
data class CartToolTipVO(
    val backgroundColor: String? = null,
    val cutOffDate: CartCutOffDateVO? = null,
    @SerializedName(value = "forceShowTooltip") val isForceShowTooltip: Boolean? = null,
    val logging: LoggingVO? = null,
    val title: List<TextAttributeVO>? = null,
    val contents: List<HeaderEntryVO>? = null,
    val hideTimemillis: Long = 0,
    val sessionOnceKey: String? = null,
    val ghostLogging: LoggingVO? = null,
    val tabContent: RdsTextViewVO? = null,
    val hideCloseButton: Boolean = false,
    val refreshDelayMilliseconds: Long = 0,
    val reminderInfo: ReminderInfoVO? = null,
    val overlapSize: Int? = null,
    val thumbnails: List<RoundedImageVO>? = null,
    val viewType: TooltipViewType? = null,
    val showMiniCount: Boolean = false,
    val featureKey: FeatureKey? = null,
) : VO {

    /**
     * Reminder section of the tooltip, with a product image and name, rich-text content, an action
     * or redirection URL, an arrow image, its own logging and an exposure strategy; every field is
     * optional and defaults to null.
     */
    data class ReminderInfoVO(
        val productImage: ImageVO? = null,
        val content: List<RichTextItemVO<*>>? = null,
        val productName: List<RichTextItemVO<*>>? = null,
        val action: ActionVO<*>? = null,
        val redirectionUrl: String? = null,
        val arrowImage: ImageVO? = null,
        val logging: LoggingVO? = null,
        val exposureStrategy: ExposureStrategyVO? = null
    ) : VO
}
