/*
 * Writes each received ProductListViewState into the given MutableLiveData through setValue, so it
 * must be invoked on the main thread.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import androidx.lifecycle.MutableLiveData

import com.telvilia.mobile.domain.plp.presentation.viewstate.ProductListViewState

import io.reactivex.rxjava3.functions.Consumer

internal class ProductUnitCartStatePoster(
    private val data: MutableLiveData<ProductListViewState>,
) : Consumer<ProductListViewState> {
    override fun accept(value: ProductListViewState) {
        data.value = value
    }
}
