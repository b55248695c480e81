/*
 * RxJava mapping function that turns an add-to-cart result into a list view state by delegating to
 * the mapper's mapAddToCartResult, keeping no state of its own.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult
import com.telvilia.mobile.domain.plp.presentation.mapper.ProductListViewStateMapper
import com.telvilia.mobile.domain.plp.presentation.viewstate.ProductListViewState

import io.reactivex.rxjava3.functions.Function

class AddToCartResultViewStateFunction(private val mapper: ProductListViewStateMapper) : Function<AddToCartResult, ProductListViewState> {
    override fun apply(t: AddToCartResult): ProductListViewState {
        return mapper.mapAddToCartResult(t)
    }
}
