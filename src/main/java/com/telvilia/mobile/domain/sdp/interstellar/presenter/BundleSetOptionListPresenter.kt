/*
 * Loads the option variants of one selected bundle item and handles restock requests for
 * out-of-stock options. requestOptionList fetches the list with params built from bundleInfo and
 * selectedItemId, and the result lands in onSuccess(BundleOptionListVO). That method stores the
 * items in the model, shows them and sends an impression log. loadOptionsFromUrl asks for restock
 * data, whose result is shown through onSuccess(SdpRestockVO). One error callback shows a popup,
 * the other closes the view.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleOptionListVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpRestockVO
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleSetInteractor
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleSetLogInteractor
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleSetOptionListModel
import com.telvilia.mobile.domain.sdp.interstellar.view.BundleSetOptionView
import com.telvilia.mobile.domain.sdp.util.BundleSetParams
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

internal class BundleSetOptionListPresenter(private val bundleSetInteractor: BundleSetInteractor,
                                            private val bundleSetLogInteractor: BundleSetLogInteractor,
                                            private val bundleInfo: BundleInfoVO?,
                                            private val requestUrl: String,
                                            private val selectedItemId: Long) :
    MvpBasePresenterModel<BundleSetOptionView, BundleSetOptionListModel>(),
    BundleSetInteractor.BundleSetOptionListCallback,
    BundleSetInteractor.BundleSetOptionOosRestockCallback {

    override fun onError(throwable: Throwable?) {
        getView().showErrorPopup()
    }

    override fun onSuccess(response: BundleOptionListVO) {
        // The model takes the items even when they are null; showing and logging happen only for a
        // non-null list.
        getModel().items = response.bundleItems
        response.bundleItems?.run {
            getView().showBundleItems(this)
            response.logging?.apply {
                // Adds the selected item id, as a string, to the mandatory exposure fields before
                // the log is sent.
                exposureSchema?.mandatory?.put("selectedBundleOptionVendorItemId", selectedItemId.toString())
                bundleSetLogInteractor.sendImpressionLog(this)
            }
        }
    }

    override fun onLoadError(throwable: Throwable?) {
        getView().close()
    }

    override fun onSuccess(response: SdpRestockVO) {
        getView().showRestockResult(response)
    }

    override fun createModel(): BundleSetOptionListModel {
        return BundleSetOptionListModel()
    }

    fun requestOptionList() {
        bundleInfo ?: return
        bundleSetInteractor.fetchOptionList(requestUrl,
                BundleSetParams.createOptionListParams(bundleInfo, selectedItemId),
                this)
    }

    fun loadOptionsFromUrl(url: String) {
        bundleSetInteractor.fetchOptionOosRestock(url, this)

        // The click log is sent right after the request starts, without waiting for its result;
        // missing primary item fields become -1 or an empty string.
        bundleSetLogInteractor.logBundleSetClick(
                bundleInfo?.primaryItem?.productId ?: -1,
                bundleInfo?.primaryItem?.itemId ?: -1,
                bundleInfo?.primaryItem?.vendorItemId ?: -1,
                bundleInfo?.visitKey ?: "")
    }

    fun logOptionSelected(bundleListItemVO: BundleSetListItem.BundleListItemVO) {
        bundleListItemVO.optionLogging?.let {
            bundleSetLogInteractor.sendClickLog(it)
        }
    }
}
