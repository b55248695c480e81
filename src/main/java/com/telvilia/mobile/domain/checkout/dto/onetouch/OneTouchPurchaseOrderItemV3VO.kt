/*
 * Holds the one-touch order button's data as a subtype of Data: display texts, enabled and
 * disabled button models, URLs, and a map of order request data, with no logic of its own.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.checkout.dto.Data

/**
 * Every property is nullable with a null default, so an instance may be built from any subset of
 * fields; nothing here checks which ones are present.
 */
@SubData(type = "CHECKOUT_ONE_CLICK_PURCHASE_ORDER_BTN_V3")
data class OneTouchPurchaseOrderItemV3VO(
        val inProgressText: String? = null,
        val normalText: String? = null,
        val orderButtonText: List<TextAttributeVO>? = null,
        val redirectUrl: String? = null,
        val orderButton: ContainerButtonVO? = null,
        val orderButtonDisabled: ContainerButtonVO? = null,
        val orderRequestUrl: String? = null,
        val orderRequestData: Map<String, Any>? = null,
        val underButtonText: String? = null,
        val wowSignupUrl: String? = null,
        val reLandingRequestUrl: String? = null
) : Data()
