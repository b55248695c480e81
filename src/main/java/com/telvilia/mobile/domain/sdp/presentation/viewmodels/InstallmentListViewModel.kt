/*
 * Drives the installment list page by feeding a widget list into InstallmentListModel and pushing
 * the state, page and logging data it builds into the base view model's LiveData.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.sdp.presentation.model.InstallmentListModel
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel

class InstallmentListViewModel(
    pageName: String,
    sharedViewModel: ProductDetailSharedViewModel?,
    private val widgets: List<*>?,
    crashlyticsWrapper: CrashlyticsWrapper
) : ProductDetailBaseViewModel<InstallmentListModel>(pageName, sharedViewModel, crashlyticsWrapper) {

    /**
     * Constructor widgets take priority; the shared page LiveData value is used only when widgets
     * is null, since updateWidgets returns Unit, which is non-null. If both are absent, the
     * cleared model publishes nothing.
     */
    override fun loadData() {
        baseModel.clear()
        widgets?.let {
            updateWidgets(it)
        } ?: sharedViewModel?.getPageLiveData(pageName)?.value?.let {
            updateWidgets(it)
        }
    }

    override fun updateWidgets(widgetList: List<*>) {
        baseModel.applyWidgets(widgetList)
        publishState()
    }

    override fun createModel(): InstallmentListModel {
        return InstallmentListModel(sharedViewModel)
    }

    fun publishState() {
        stateLiveData.value = baseModel.buildState()
        pageLiveData.value = baseModel.buildPageData()
        loggingLiveData.value = baseModel.buildLoggingData()
    }

    /**
     * Ignores null, empty, and lists equal element by element to the model's current widgets, so
     * repeated identical pushes do not publish again.
     */
    fun refreshWidgets(widgetList: List<*>?) {
        widgetList?.let {
            if (it.isNotEmpty() && it != baseModel.currentWidgets()) {
                updateWidgets(it)
            }
        }
    }

}
