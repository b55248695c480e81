/*
 * Holds the display data for a gift cash-out choice at checkout: styled text runs for the title,
 * warning and description, plus icon, thumbnail, popup content, logging events and a checkbox.
 * Every field is nullable with no default, so each one must be passed explicitly.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * 선물 환금 옵션 Data Class
 */
data class GiftCashoutOption(
    val title : List<TextAttributeVO>?,
    val warningMsg : List<TextAttributeVO>?,
    val description : List<TextAttributeVO>?,
    val loggings : List<EventModel>?,
    val icon : CheckoutInfoIcon?,
    val thumbnail : CheckoutImageInfo?,
    val clickableCheckBox : ClickableCheckBox?,
    val popupData : CheckoutPopupData?
) : VO, Serializable {

    /**
     * Checkbox state that carries its own logging event. Unlike checked, enable is nullable, so
     * null stays distinct from the false default.
     */
    data class ClickableCheckBox(
        val checked : Boolean = false,
        val enable  : Boolean? = false,
        val logging : EventModel = EventModel()
    ) : VO, Serializable

}
