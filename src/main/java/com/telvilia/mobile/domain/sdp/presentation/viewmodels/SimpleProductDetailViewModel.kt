/*
 * Receives widget lists through updateWidgets, stores them on the base model and publishes the
 * model's full entity list through modelData. loadData does no work, so data arrives only through
 * updateWidgets. The casts rely on baseModel being the SimpleProductDetailModel returned by
 * createModel.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.model.SimpleProductDetailModel

class SimpleProductDetailViewModel(
    pageName: String,
    sharedViewModel: ProductDetailSharedViewModel?,
    crashlyticsWrapper: CrashlyticsWrapper
) : ProductDetailBaseViewModel<SimpleProductDetailModel>(pageName, sharedViewModel, crashlyticsWrapper) {

    private val _modelLiveData = MutableLiveData<List<*>>()
    val modelData: LiveData<List<*>> = _modelLiveData

    override fun loadData() {
    }

    override fun updateWidgets(widgetList: List<*>) {
        (baseModel as SimpleProductDetailModel).setEntities(widgetList)
        publishModel()
    }

    override fun createModel(): SimpleProductDetailModel {
        return SimpleProductDetailModel(sharedViewModel)
    }

    /**
     * Can be called on its own to re-emit the current entities without changing them.
     */
    fun publishModel() {
        _modelLiveData.value = (baseModel as SimpleProductDetailModel).getAllEntities()
    }
}
