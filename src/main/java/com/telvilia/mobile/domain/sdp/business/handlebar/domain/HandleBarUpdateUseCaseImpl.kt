/*
 * Keeps the handle bar's repository state in step with product detail and with UI changes.
 * invoke(productDetail) first reports a success event to the callback in HandleBarPool under
 * instanceId. It then stores the detail's metaData and refresh URL, picks the widget list of the
 * page whose name the repository holds, and pushes it into handleBarData. The small update methods
 * only write through to the repository, and the page name they store decides which page a later
 * detail update uses.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.domain

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.sdp.business.handlebar.data.repository.HandleBarRepository
import com.telvilia.mobile.domain.sdp.business.handlebar.data.repository.getOptionItems
import com.telvilia.mobile.domain.sdp.business.handlebar.data.repository.getPageName
import com.telvilia.mobile.domain.sdp.business.handlebar.data.repository.setExpanded
import com.telvilia.mobile.domain.sdp.business.handlebar.data.repository.setLoading
import com.telvilia.mobile.domain.sdp.business.handlebar.data.repository.setMetaData
import com.telvilia.mobile.domain.sdp.business.handlebar.data.repository.setPageName
import com.telvilia.mobile.domain.sdp.business.handlebar.data.repository.setSelectedOption
import com.telvilia.mobile.domain.sdp.business.handlebar.data.repository.setUrl
import com.telvilia.mobile.domain.sdp.business.handlebar.dto.HandleBarResponseImpl
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.invokeCallbackById
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util.HandleBarPool
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItem
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent

import io.reactivex.rxjava3.core.Single

class HandleBarUpdateUseCaseImpl(
        private val instanceId: Int,
        private val repository: HandleBarRepository
) : HandleBarUpdateUseCase {


    /**
     * The success callback fires before the list update, so it is sent even if the update Single
     * later fails.
     */
    override fun invoke(productDetail: ProductDetail): Single<List<CommonListEntity>> {
        // Callback 호출
        invokeCallbackById(HandleBarPool, instanceId, HandleBarResponseImpl.obtainSuccessEvent(HandleBarEvent.EVENT_UPDATE, productDetail))
        return updateFromDetail(productDetail)
    }

    /**
     * These setters only write to the repository. setPageName must run before
     * invoke(productDetail) for that update to find the intended page.
     */
    override fun updateEGiftRelatedModel(isExpanded: Boolean) {
        repository.setExpanded(isExpanded)
    }

    override fun updateGiftWrappingRelatedModel(isLoading: Boolean) {
        repository.setLoading(isLoading)
    }

    override fun updateMetaData(metaData: String) {
        repository.setMetaData(metaData)
    }

    override fun updateOptionPickerModel(optionItem: OptionPickerItem) {
        repository.setSelectedOption(optionItem)
    }

    override fun updatePageName(pageName: String) {
        repository.setPageName(pageName)
    }

    override fun updateRequestParams(key: String, value: String) {
        repository.updateRequestParams(key, value)
    }


    /**
     * Empty metaData keeps the stored value. The refresh URL is always overwritten, even with
     * null.
     */
    private fun updateFromDetail(productDetail: ProductDetail): Single<List<CommonListEntity>> {
        productDetail.metaData.takeIf { !it.isNullOrEmpty() }?.let {
            repository.setMetaData(it)
        }
        repository.setUrl(productDetail.properties?.itemUpdate?.optionDismissedRefreshUrl)
        // If no page matches, or its widgetList is null or equal to the stored option items,
        // defaultWidgetList() is pushed instead of the page's list.
        return productDetail.pageList?.find {
            it?.page == repository.getPageName()
        }?.widgetList?.let {
            (if (it == repository.getOptionItems()) null else it)
        }?.let {
            // This calls the list overload with its default refresh value.
            invoke(it)
        } ?: run {
            invoke(defaultWidgetList())
        }
    }

    override fun invoke(list: List<CommonListEntity>, refresh: Boolean): Single<List<CommonListEntity>> {
        var updatedList: List<CommonListEntity>? = null
        // The list is passed as is when the cast to MutableList succeeds, so updateList may work
        // on the caller's instance; otherwise a copy is passed.
        repository.handleBarData.updateList((list as? MutableList<CommonListEntity>) ?: list.toMutableList(), refresh) {
            updatedList = list
        }

        // The Single reads updatedList at subscription time. It emits the list only if updateList
        // has already run its callback; otherwise it fails with "Not Update".
        return Single.create {
            updatedList.let { result ->
                if (result != null) {
                    it.onSuccess(result)
                } else {
                    it.onError(Throwable("Not Update"))
                }
            }
        }
    }

    /**
     * Failures are reported as an update event to the same instanceId callback.
     */
    override fun invoke(throwable: Throwable) {
        // Callback 호출
        invokeCallbackById(HandleBarPool, instanceId, HandleBarResponseImpl.obtainFailedEvent(HandleBarEvent.EVENT_UPDATE, throwable))
    }

}
