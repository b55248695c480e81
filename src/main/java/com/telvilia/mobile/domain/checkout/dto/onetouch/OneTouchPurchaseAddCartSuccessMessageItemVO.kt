/*
 * Models the add-to-cart success message item as a Data subtype holding an optional message box
 * and margin.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.domain.checkout.dto.Data

/**
 * Both fields default to null, so an instance may carry neither.
 */
@SubData(type = "CHECKOUT_ONE_CLICK_PURCHASE_ADD_CART_SUCCESS_MESSAGE")
data class OneTouchPurchaseAddCartSuccessMessageItemVO(
    val messageBox: MessageBoxVO? = null,
    val margin: MarginVO? = null
) : Data()
