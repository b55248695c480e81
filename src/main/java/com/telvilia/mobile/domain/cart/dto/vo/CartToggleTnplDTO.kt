/*
 * Bundles nullable cart response parts: Tnpl flag data, total summary, coupon badge, an optional
 * max-quantity snackbar and layout pieces keyed by string. Every field defaults to null.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.foundation.dto.DTO

data class CartToggleTnplDTO(
    val cartTNPLFlag: CartTnplFlagVO? = null,
    val totalSummary: CartTotalSummary? = null,
    val couponBadge: CartAdditionalInfo? = null,
    val maxQuantityLimitSnackBar: SnackbarVO? = null,
    val layoutMap: Map<String, LegoPieceVO<*>>? = null
) : DTO
