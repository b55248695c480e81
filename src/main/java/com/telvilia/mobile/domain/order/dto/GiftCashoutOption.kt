/*
 * Serializable value object for one gift cashout option. It holds title, warning and description
 * as lists of text attributes, plus event models, an icon, a thumbnail, popup data and an optional
 * nested checkbox state.
 */
package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class GiftCashoutOption(
    val title: List<TextAttributeVO>?,
    val warningMsg: List<TextAttributeVO>?,
    val description: List<TextAttributeVO>?,
    val loggings: List<EventModel>?,
    val icon: CheckoutInfoIcon?,
    val thumbnail: CheckoutImageInfo?,
    val clickableCheckBox: ClickableCheckBox?,
    val popupData: CheckoutPopupData?) : VO, Serializable {

    data class ClickableCheckBox(
        val checked: Boolean = false,
        val enable: Boolean? = false,
        val logging: EventModel = EventModel()) : VO, Serializable {
    }
}
