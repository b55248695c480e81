/*
 * Describes a switch outcome: a scroll-to-top flag defaulting to false, the source page, optional
 * string-to-string extra parameters, and a completion snackbar.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.foundation.dto.VO

data class CartRocketMarketSwitchResultVO(
    val scrollToTop: Boolean = false,
    val fromPage: String? = null,
    val extraParams: Map<String, String>? = null,
    val completeSnackBar: SnackbarVO? = null,
) : VO
