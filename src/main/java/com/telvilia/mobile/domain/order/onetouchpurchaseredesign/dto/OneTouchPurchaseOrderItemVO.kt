/*
 * An order entry for the purchase list, with button texts and the URL and data for submitting.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto

import com.telvilia.mobile.domain.order.dto.Data

data class OneTouchPurchaseOrderItemVO(
    val inProgressText:String? = null,
    val normalText:String? = null,
    val orderRequestUrl: String? = null,
    val orderRequestData: Map<String, Any>?
): Data()
