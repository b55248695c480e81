/*
 * RxJava consumer that publishes each received list view state to the given LiveData.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import androidx.lifecycle.MutableLiveData

import com.telvilia.mobile.domain.plp.presentation.viewstate.ProductListViewState

import io.reactivex.rxjava3.functions.Consumer

class AddToCartResultRenderConsumer(private val data: MutableLiveData<ProductListViewState>) : Consumer<ProductListViewState> {
    override fun accept(v: ProductListViewState) {
        // Setting value directly means accept must run on the main thread.
        data.value = v
    }
}
