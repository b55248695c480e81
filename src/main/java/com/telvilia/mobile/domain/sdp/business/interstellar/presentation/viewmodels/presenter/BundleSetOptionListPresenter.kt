/*
 * Loads the option list for one bundle, shows it and logs impressions and clicks, and sends
 * out-of-stock restock requests. The presenter passes itself as the callback for both requests.
 * loadOptionList leads to the list callbacks: success stores the options in the model, updates the
 * view and logs the impression, and failure closes the view. requestOosRestock sends the request
 * and logs the click at once, and its callbacks only show a success or failure alert.
 */
package com.telvilia.mobile.domain.sdp.business.interstellar.presentation.viewmodels.presenter

import com.telvilia.mobile.domain.sdp.business.bundle.monitoring.logger.BundleSetLogInteractor
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.model.BundleSetInteractor
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.model.BundleSetOptionListModel
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget.BundleSetOptionView
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleOptionListVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpRestockVO
import com.telvilia.mobile.domain.sdp.util.BundleSetParams
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

/**
 * bundleInfo may be null. Then loadOptionList sends nothing, and the restock click log falls back
 * to -1 ids and an empty visit key.
 */
class BundleSetOptionListPresenter(
        private val bundleSetInteractor: BundleSetInteractor,
        private val bundleSetLogInteractor: BundleSetLogInteractor,
        private val bundleInfo: BundleInfoVO?,
        private val requestUrl: String,
        private val selectedVendorItemId: Long
) : MvpBasePresenterModel<BundleSetOptionView, BundleSetOptionListModel>(),
        BundleSetInteractor.BundleSetOptionListCallback,
        BundleSetInteractor.BundleSetOptionOosRestockCallback {

    override fun createModel(): BundleSetOptionListModel = BundleSetOptionListModel()

    /**
     * The model receives bundleItems even when it is null. The view update and impression log run
     * only for a non-null list, and the log also needs response.logging.
     */
    override fun onBundleSetOptionListSuccess(response: BundleOptionListVO) {
        model.setOptions(response.bundleItems)
        response.bundleItems?.run {
            view.updateOptionList(this)
            response.logging?.apply {
                // Tag the impression with the currently selected vendor item
                this.exposureSchema?.mandatory?.set("selectedBundleOptionVendorItemId", selectedVendorItemId.toString())
                // The impression is still logged when exposureSchema or its mandatory map is null,
                // just without the vendor item id tag.
                bundleSetLogInteractor.impressionLoggingBypass(this)
            }
        }
    }

    /**
     * Any failure, including a null throwable, closes the view instead of showing an error.
     */
    override fun onBundleSetOptionListFail(throwable: Throwable?) {
        view.close()
    }

    /**
     * With a null bundleInfo no request is made, so neither list callback fires and the view keeps
     * its current state.
     */
    fun loadOptionList() {
        bundleInfo?.let {
            bundleSetInteractor.requestBundleSetOptionList(
                    requestUrl,
                    BundleSetParams.createBundleProductPostDTO(it, selectedVendorItemId), this
            )
        }
    }

    fun requestOosRestock(url: String) {
        bundleSetInteractor.requestBundleSetOptionRestock(url, this)
        // The click is logged in this method right after the request is issued, not in the
        // callbacks, so it is recorded whether or not the restock succeeds.
        bundleSetLogInteractor.bundleOptionRestockClick(bundleInfo?.primaryItem?.productId ?: -1, bundleInfo?.primaryItem?.itemId ?: -1, bundleInfo?.primaryItem?.vendorItemId ?: -1
        , bundleInfo?.visitKey ?: "")
    }

    override fun onBundleSetOptionOosRestockSuccess(response: SdpRestockVO) {
        view.showRestockRequestSuccessAlert(response)
    }

    override fun onBundleSetOptionOosRestockFail(throwable: Throwable?) {
        view.showRestockRequestFailAlert()
    }

    /**
     * Only items that carry optionLogging produce a click log; others are ignored.
     */
    fun logOptionClick(bundleListItemVO: BundleSetListItem.BundleListItemVO) {
        bundleListItemVO.optionLogging?.apply {
            bundleSetLogInteractor.clickLoggingBypass(this)
        }
    }
}
