/*
 * Holds optional flex-box layout, margin and cart-opening action data as a Data subtype; each of
 * the three fields defaults to null, so any may be absent.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.domain.checkout.dto.Data

/**
 * The annotation tags this class with a fixed sub-data type string.
 */
@SubData(type = "CHECKOUT_ONE_CLICK_PURCHASE_ADD_CART_SUCCESS_TITLE")
data class OneTouchPurchaseAddCartSuccessTitleItemVO(
    val flexBox: FlexBoxVO? = null,
    val margin: MarginVO? = null,
    val openCartAction: ActionVO<*>? = null
) : Data()
