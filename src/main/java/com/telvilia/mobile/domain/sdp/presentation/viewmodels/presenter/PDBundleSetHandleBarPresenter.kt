/*
 * Drives a bundle-set handle-bar view: it shows one handle bar from the list held for the selected
 * set quantity and switches bars or quantities on request. Responses are cached per set index in
 * handleBarInfoByQuantity, so returning to a quantity already seen redraws from memory instead of
 * calling the interactor. refresh seeds that cache for set 1 and should run before the other
 * calls. requestQuantityChange sends a network request only on a cache miss, built from the bundle
 * info and the shared page metadata.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels.presenter

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.model.BundleSetInteractor
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.model.BundleSetInteractorImp
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleProductPostDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetHandleBarInfoVO
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.view.PDBundleSetHandleBarView
import com.telvilia.mobile.domain.sdp.util.PDBundleSetParams
import com.telvilia.mobile.foundation.util.UrlUtil

class PDBundleSetHandleBarPresenter(
        contextHash: Int,
        private val bundleSetInteractor: BundleSetInteractor,
        private val bundleInfo: BundleInfoVO,
        private var handleBarInfo: BundleSetHandleBarInfoVO,
        private val sharedViewModel: ProductDetailSharedViewModel
) : ProductDetailMvpBasePresenter<PDBundleSetHandleBarView>(contextHash) {
    /**
     * The set quantity now shown; it starts at 1, matching the cache entry that refresh seeds.
     */
    private var currentSetIndex: Int = 1

    /**
     * Position of the selected handle bar; it is kept across quantity changes so the same slot is
     * reselected in the new set when it exists there.
     */
    private var handleBarIndex: Int = 0

    /**
     * Handle-bar info keyed by set index; each successful response overwrites its entry, and
     * nothing is ever removed.
     */
    private val handleBarInfoByQuantity = HashMap<Int, BundleSetHandleBarInfoVO>()

    /**
     * Read from the shared data store on every access, so each request carries the metadata
     * current at that moment.
     */
    private val metaData: String
        get() = sharedViewModel.dataStore.metaData

    private var from = "SDP"

    init {
        // Replaces the SDP default with the origin carried in the constructor info;
        // requestQuantityChange later uses it to pick the params builder.
        from = handleBarInfo.from
    }

    /**
     * Fallback constructor that wraps the given network with default, empty inputs and a context
     * hash of 0.
     */
    constructor(network: CoupangNetwork) : this(0, BundleSetInteractorImp(network), BundleInfoVO(), BundleSetHandleBarInfoVO(), ProductDetailSharedViewModel())

    fun refresh() {
        // Seeds set 1 so that selectHandleBar and a later switch back to quantity 1 are served
        // without a request.
        handleBarInfoByQuantity[1] = handleBarInfo

        val handleBarVO = handleBarInfo.handleBars?.getOrNull(handleBarIndex)
        if (handleBarVO != null) {
            view().updateHandleBarContent(handleBarInfo, handleBarVO, currentSetIndex, handleBarIndex)
        } else {
            // A missing list or an index past its end closes the view rather than rendering
            // nothing.
            view().close()
        }
    }

    fun selectHandleBar(index: Int) {
        // Looks up the bar in the cached info for the current set; an out-of-range index or an
        // uncached set is ignored and leaves handleBarIndex unchanged.
        val handleBarVO = handleBarInfoByQuantity[currentSetIndex]?.handleBars?.getOrNull(index)
        if (handleBarVO != null) {
            handleBarIndex = index
            view().updateHandleBarContent(handleBarInfo, handleBarVO, currentSetIndex, handleBarIndex)
        }
    }

    fun logEvent(loggingVO: LoggingVO) {
        ComponentLogFacade.sendClickLogs(loggingVO)
    }

    fun requestQuantityChange(setIndex: Int, url: String?) {
        // Uses the cached set when present; otherwise it keeps the old info so the fail callback
        // can redraw it.
        handleBarInfo = handleBarInfoByQuantity[setIndex] ?: handleBarInfo

        // 다른 셋에 있는 현재 선택 BundleSet/HandleBar 정보
        val activeHandleBarVO = handleBarInfoByQuantity[setIndex]?.handleBars?.getOrNull(handleBarIndex)

        // Example: with handleBarIndex 2 and a cached set holding two bars, index 2 misses and bar
        // 0 is shown, while handleBarIndex stays 2.
        val cachedHandleBarVO = activeHandleBarVO ?: // 캐시된 값에서 찾기
                handleBarInfoByQuantity[setIndex]?.handleBars?.getOrNull(0) // 캐시된 첫번째값 불러오기

        if (cachedHandleBarVO != null) {
            currentSetIndex = setIndex
            view().updateHandleBarContent(handleBarInfo, cachedHandleBarVO, setIndex, handleBarIndex)
            return
        }

        // A cache miss with no URL leaves the state and the view untouched.
        url ?: return

        val decodedUrl = UrlUtil.decodeUrl(url)
        // The metadata is URL-encoded before it is added as a query parameter to the decoded URL.
        val appendedUrl = UrlUtil.appendMapParams(decodedUrl, mapOf("metaData" to UrlUtil.encodeUrl(metaData)))

        // from decides which items go into the request body: the selected items for SDP, otherwise
        // the see-more items.
        val params: BundleProductPostDTO = if(from == "SDP")
            PDBundleSetParams.buildSelectedItemsParams(bundleInfo, setIndex)
        else
            PDBundleSetParams.buildSeemoreItemsParams(bundleInfo, setIndex)
        // The !! throws a NullPointerException if appendMapParams returns null.
        bundleSetInteractor.requestBundleSetQuantityChange(appendedUrl!!, params,
                object : BundleSetInteractor.BundleSetQuantityChangeCallback {
                    override fun onBundleSetQuantityChangeSuccess(response: BundleSetHandleBarInfoVO) {
                        // State changes only once the server answers, so currentSetIndex still
                        // names the previous set until then.
                        handleBarInfo = response
                        currentSetIndex = setIndex
                        handleBarInfoByQuantity[setIndex] = response

                        // 다른 셋에 있는 현재 선택 BundleSet/HandleBar 정보
                        val handleBarVO = response.handleBars?.getOrNull(handleBarIndex) ?:
                        response.handleBars?.getOrNull(0)

                        if (handleBarVO != null) {
                            view().updateHandleBarContent(response, handleBarVO, currentSetIndex, handleBarIndex)
                        }
                    }

                    // On failure nothing is cached and currentSetIndex is unchanged, so the view
                    // is redrawn with the set shown before the request.
                    override fun onBundleSetQuantityChangeFail(t: Throwable) {
                        // 다른 셋에 있는 현재 선택 BundleSet/HandleBar 정보
                        val handleBarVO = handleBarInfo.handleBars?.getOrNull(handleBarIndex)
                                ?: handleBarInfo.handleBars?.getOrNull(0)

                        if (handleBarVO != null) {
                            view().updateHandleBarContent(handleBarInfo, handleBarVO, currentSetIndex, handleBarIndex)
                        }
                    }
                })
    }
}
