/*
 * RxJava mapping function that takes an AddToCartResult and builds a list view state through the
 * mapper's mapDecreaseQuantityResult, keeping no state of its own.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult
import com.telvilia.mobile.domain.plp.presentation.mapper.ProductListViewStateMapper
import com.telvilia.mobile.domain.plp.presentation.viewstate.ProductListViewState

import io.reactivex.rxjava3.functions.Function

class DecreaseQuantityResultViewStateFunction(private val mapper: ProductListViewStateMapper) : Function<AddToCartResult, ProductListViewState> {
    override fun apply(t: AddToCartResult): ProductListViewState {
        return mapper.mapDecreaseQuantityResult(t)
    }
}
