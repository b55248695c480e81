/*
 * Adapts ProductListViewStateMapper.mapCartOperation to an RxJava Function, so a stream of cart
 * operation results can be turned into ProductListViewState values; it keeps no state of its own.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationResult
import com.telvilia.mobile.domain.plp.presentation.mapper.ProductListViewStateMapper
import com.telvilia.mobile.domain.plp.presentation.viewstate.ProductListViewState

import io.reactivex.rxjava3.functions.Function

internal class ProductUnitCartResultMapper(
    private val mapper: ProductListViewStateMapper,
) : Function<CartOperationResult, ProductListViewState> {
    override fun apply(result: CartOperationResult): ProductListViewState = mapper.mapCartOperation(result)
}
