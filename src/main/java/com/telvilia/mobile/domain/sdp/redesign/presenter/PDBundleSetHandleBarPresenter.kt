/*
 * Drives the bundle-set handle bar view: handle-bar info for each bundle quantity is cached by
 * bundle index, shown at once on a hit and otherwise requested from the interactor, then the
 * chosen bar goes to the view. All methods share the current info, the shown bundle index and the
 * selected bar index, which carries over across quantity changes. showDefaultHandleBar should run
 * first, because it seeds the cache entry for index 1 that selectHandleBar needs for the default
 * bundle.
 */
package com.telvilia.mobile.domain.sdp.redesign.presenter

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetHandleBarInfoVO
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleSetInteractor
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleSetInteractorImp
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.redesign.utility.PDBundleSetParams
import com.telvilia.mobile.domain.sdp.redesign.view.PDBundleSetHandleBarView
import com.telvilia.mobile.foundation.util.UrlUtil

class PDBundleSetHandleBarPresenter(
    instanceId: Int = 0,
    private val bundleSetInteractor: BundleSetInteractor = BundleSetInteractorImp(),
    private val bundleInfo: BundleInfoVO = BundleInfoVO(),
    private var handleBarInfo: BundleSetHandleBarInfoVO = BundleSetHandleBarInfoVO(),
    private val sharedViewModel: ProductDetailSharedViewModel = ProductDetailSharedViewModel(),
) : ProductDetailMvpBasePresenter<PDBundleSetHandleBarView>(instanceId) {
    /**
     * Keyed by bundle index; filled only by showDefaultHandleBar and successful quantity requests,
     * and never cleared.
     */
    private val handleBarCache = HashMap<Int, BundleSetHandleBarInfoVO>()
    private var selectedIndex = 0
    private var currentBundleIndex:Int = 1
    private val metaData: String?
        get() = sharedViewModel.sharedDataStore.metaData

    fun sendLog(loggingVO: LoggingVO) {
        ComponentLogFacade.log(loggingVO)
    }

    fun changeQuantity(bundleIndex: Int, quantityUpdateUrl: String?) {
        // Use the cached handle bars for this quantity if present, otherwise request them
        handleBarInfo = handleBarCache[bundleIndex] ?: handleBarInfo
        // Falls back to the first bar when the saved selection is out of range, e.g. selectedIndex
        // 2 on a two-bar list shows bar 0, while selectedIndex itself is passed on unchanged.
        val handleBar = handleBarCache[bundleIndex]?.handleBars?.getOrNull(selectedIndex)
            ?: handleBarCache[bundleIndex]?.handleBars?.getOrNull(0)
        if (handleBar != null) {
            currentBundleIndex = bundleIndex
            getView().showHandleBar(handleBarInfo, handleBar, bundleIndex, selectedIndex)
        } else if (quantityUpdateUrl != null) {
            // With no cached bar and a null URL nothing happens; otherwise the decoded URL gets
            // the shared metaData as an encoded query parameter and is posted with params built
            // from bundleInfo and the requested index.
            bundleSetInteractor.changeQuantity(
                UrlUtil.addQueryParams(
                    UrlUtil.decode(quantityUpdateUrl),
                    mapOf("metaData" to UrlUtil.encode(metaData))
                ),
                PDBundleSetParams.getPostParamsForQuantity(
                    bundleInfo,
                    bundleIndex
                ),
                object : BundleSetInteractor.BundleSetQuantityChangeCallback {
                    override fun onSuccess(response: BundleSetHandleBarInfoVO) {
                        handleBarInfo = response
                        currentBundleIndex = bundleIndex
                        handleBarCache[bundleIndex] = response
                        val handleBar =
                            response.handleBars?.getOrNull(selectedIndex) ?: response.handleBars?.getOrNull(0)
                        if (handleBar != null) {
                            getView().showHandleBar(response, handleBar, currentBundleIndex, selectedIndex)
                        }
                    }

                    // Redisplays the previous info with the unchanged currentBundleIndex, so the
                    // view stays on the last bundle shown.
                    override fun onError(throwable: Throwable?) {
                        val handleBar =
                            handleBarInfo.handleBars?.getOrNull(selectedIndex) ?: handleBarInfo.handleBars?.getOrNull(0)
                        if (handleBar != null) {
                            getView().showHandleBar(handleBarInfo, handleBar, currentBundleIndex, selectedIndex)
                        }
                    }
                })
        }
    }

    fun showDefaultHandleBar() {
        // Caches the initial info under index 1, the starting value of currentBundleIndex, so
        // going back to 1 needs no request.
        handleBarCache[1] = handleBarInfo
        // When there is no bar at the selected index the view is closed instead.
        handleBarInfo.handleBars?.getOrNull(selectedIndex)?.let {
            getView().showHandleBar(handleBarInfo, it, currentBundleIndex, selectedIndex)
        } ?: getView().close()
    }

    fun selectHandleBar(index: Int) {
        // An out-of-range index or an uncached current bundle leaves both selectedIndex and the
        // view untouched.
        handleBarCache[currentBundleIndex]?.handleBars?.getOrNull(index)?.let {
            selectedIndex = index
            getView().showHandleBar(handleBarInfo, it, currentBundleIndex, selectedIndex)
        }
    }
}
