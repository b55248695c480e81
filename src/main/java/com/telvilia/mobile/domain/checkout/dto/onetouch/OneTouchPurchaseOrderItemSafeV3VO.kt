/*
 * Holds what a one-touch order button needs: the button, rich text for its normal and in-progress
 * states, and URLs with a request payload for ordering, redirecting, signup and re-landing. Every
 * field is nullable and defaults to null.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.domain.checkout.dto.Data

/**
 * SubData ties this class to the one-click order button type string, separate from its Data
 * superclass.
 */
@SubData(type = "CHECKOUT_ONE_CLICK_PURCHASE_ORDER_BTN_SAFE_V3")
data class OneTouchPurchaseOrderItemSafeV3VO(
    val safeOrderButton: ButtonVO? = null,
    val rdsInProgressText: List<RichTextItemVO<*>>? = null,
    val rdsNormalText: List<RichTextItemVO<*>>? = null,
    val redirectUrl: String? = null,
    val orderRequestUrl: String? = null,
    val orderRequestData: Map<String?, Any?>? = null,
    val underButtonText: String? = null,
    val wowSignupUrl: String? = null,
    val reLandingRequestUrl: String? = null
) : Data()
