/*
 * Describes one delivery option as a serializable value object, with text lines, icons, a message
 * box, previous images, a logging event, a help link and flags for selection, delay and disabling.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Every property has a default, so it can be built with no arguments. isSelect is the only var, so
 * selection can change in place, and that change alters equals and hashCode.
 */
data class DeliveryOptItem(
    val title: List<TextAttributeVO>? = null,
    val subTitle: List<TextAttributeVO>? = null,
    val subtitleStartIcon: ImageVO? = null,
    val deliveryIcon: DeliveryIcon? = null,
    val sduiDeliveryIcon: UWidgetVO? = null,
    var isSelect: Boolean = false,
    val designatedDelivery: DesignatedDelivery? = null,
    val dawnOptType: String? = null,
    val delayPddOption: Boolean = false,
    val messageBox: MessageBoxVO? = null,
    val previousImages: List<ImageVO>? = null,
    val disable: Boolean = false,
    val logging: EventModel? = null,
    val checkoutId: Long = 0,
    val helpLink: TextButtonVO? = null,
) : VO, Serializable
