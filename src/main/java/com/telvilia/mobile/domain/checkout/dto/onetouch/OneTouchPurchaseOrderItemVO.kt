/*
 * Holds the data for a one-touch purchase order button in checkout: button texts for the
 * in-progress and normal states, the request URL and payload for placing the order, several
 * follow-up URLs and a style object.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.checkout.dto.Data

/**
 * Every field is nullable and defaults to null, so an instance can be built from any subset of
 * values.
 */
@SubData(type = "CHECKOUT_ONE_CLICK_PURCHASE_ORDER_BTN")
data class OneTouchPurchaseOrderItemVO(
        val inProgressText: String? = null,
        val rdsInProgressText: List<RichTextItemVO<*>>? = null,
        val normalText: String? = null,
        val rdsNormalText: List<RichTextItemVO<*>>? = null,
        val orderButtonText: List<TextAttributeVO>? = null,
        val orderRequestUrl: String? = null,
        val orderRequestData: Map<String, Any>? = null,
        val underButtonText: String? = null,
        val wowSignupUrl: String? = null,
        val reLandingRequestUrl: String? = null,
        val redirectUrl: String? = null,
        val itemStyle: OneTouchPurchaseOrderItemStyleVO? = null
) : Data()
