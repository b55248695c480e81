/*
 * Models one product entry in a cart bottom sheet. It extends the shared cart product item with
 * badges, merged nudge types, a title and quantity logging. It also holds add-to-cart and delete
 * requests with their buttons and logging, and the action and logging for a product click.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyAddToCartRequest
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyDeleteRequest

/**
 * Calls the no-argument constructor of CartProductItem, so that superclass must be open or
 * abstract and provide one. urgencyNudgeV2 is the only var here and can change after creation.
 */
class CartBottomSheetItem(
        val badgeMap: Map<String, CartAdditionalBadgeItem>? = null,
        val mergedNudgeTypes: List<String>? = null,
        var urgencyNudgeV2: Boolean = false,
        val quantityLogging: LoggingVO? = null,
        val title: RdsTextViewVO? = null,
        val addToCartButton: ButtonVO? = null,
        val deleteRequest: IntendedToBuyDeleteRequest? = null,
        val deleteButtonLogging: LoggingVO? = null,
        val productClickAction: ActionVO<*>? = null,
        val productClickLogging: LoggingVO? = null,
        val addToCartRequest: IntendedToBuyAddToCartRequest? = null
) : CartProductItem()
