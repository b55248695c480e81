/*
 * Pairs an add-to-cart result with a callback string in one view state; unlike the preload data,
 * both fields are required and non-null.
 */
package com.telvilia.mobile.domain.plp.hybrid.viewstate

import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult
import com.telvilia.mobile.foundation.arch.ViewState
import com.telvilia.mobile.foundation.dto.VO

data class ProductListAddToCartResultState(
    val result: AddToCartResult,
    val callback: String
) : ViewState, VO
