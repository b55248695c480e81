/*
 * Runs a paged bundle option flow. loadAttributes fetches the option pages and billing page
 * through the interactor, which calls back into onAttributeLoaded, onBillingLoaded or the error
 * callbacks on this presenter. The model keeps the pages, the billing page and the current page
 * index, which it holds in its instance id. The page snapshot keeps the selected bundle items.
 * Each selection change re-renders the pages and requests a fresh billing page for the current
 * page's click url, and goNext steps through the pages until the last one hands the selection to
 * checkout or to a plain url.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

import com.telvilia.mobile.domain.sdp.common.model.BundleAttributePageSnapshot
import com.telvilia.mobile.domain.sdp.common.model.dto.AttributePageVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BillingPageVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleProductAttributeVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SelectedBundleParams
import com.telvilia.mobile.domain.sdp.common.model.dto.UpdatableAttributePages
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleAttributeInteractor
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleAttributeLogger
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleAttributeUrlProvider
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleProductAttributeModel
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleProductData
import com.telvilia.mobile.domain.sdp.interstellar.view.BundleAttributeView
import com.telvilia.mobile.domain.sdp.vo.BundleInfoPayload
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class BundleProductAttributePresenter(
    private val productData: BundleProductData,
    private val urlProvider: BundleAttributeUrlProvider,
    private val bundleAttributeInteractor: BundleAttributeInteractor,
    private val logger: BundleAttributeLogger,
    private val bundleAttributePageSnapshot: BundleAttributePageSnapshot,
) : MvpBasePresenterModel<BundleAttributeView, BundleProductAttributeModel>(),
    BundleAttributePresenter,
    BundleAttributeInteractor.AttributeCallback,
    BundleAttributeInteractor.BillingCallback {

    fun loadAttributes() {
        // No request is made when the provider has no base url; the result arrives in
        // onAttributeLoaded or onAttributeError.
        val url = urlProvider.baseUrl ?: return
        bundleAttributeInteractor.fetchAttribute(url, this)
    }

    fun updatePages(
        source: List<AttributePageVO>?,
        item: SdpAttributeDetailVO,
        previousVendorItemId: Long,
        currentVendorItemId: Long,
        needToScrollGroupIndex: Int,
    ) {
        // The new pages are stored first so the snapshot, the view and requestBundle all work on
        // them; when source is null only the click log below runs.
        getModel().setAttributePages(source)
        getModel().getAttributePages()?.let { pages ->
            val selectedParams = bundleAttributePageSnapshot.updateSelectionWithDisabled(
                pages,
                previousVendorItemId,
                currentVendorItemId,
            )
            // Unlike updateView, which passes -1, this passes the group index the view should
            // scroll to.
            getView().updatePages(UpdatableAttributePages(pages, needToScrollGroupIndex))
            requestBundle(selectedParams)
        }

        logger.logOptionItemClick(item)
    }

    fun showBundleDetail(count: Int, title: String, index: Int, groupIndex: Int) {
        getView().openAttributeDetail(productData.productId, productData.itemId, productData.vendorItemId, count, title, index, groupIndex)
    }

    fun tryGoPrevious(): Boolean {
        // Returns false on the first page or when there are no pages, so the caller learns that no
        // page change happened.
        if (isFirstPage()) {
            return false
        }

        movePrevious()
        return true
    }

    fun goNext() {
        if (isLastPage()) {
            // The selection is sorted and prefixed with the main product's vendor item before it
            // goes into the attribute url; if buildAttributeUrl returns null, the method ends
            // without logging the confirm click.
            val selectedParams = buildSelectedParams()
            val priceData = getModel().getBillingPage()?.getBillingInfo()?.getSummary()?.getBillingPrice()
            val url = urlProvider.buildAttributeUrl(selectedParams, priceData) ?: return
            val clickUrl = buildClickUrl(getSelectedParams())
            val bundleInfoList = getCurrentBundleInfo()

            // The in-app checkout needs both a click url for the current page and a ready model;
            // otherwise the attribute url is opened directly.
            if (clickUrl != null && getModel().isReady()) {
                getView().loadBundleCheckout(productData.productId, productData.itemId, productData.vendorItemId, clickUrl, url, bundleInfoList, productData.logData, productData.quantity, productData.isRebuildSdp)
            } else {
                getView().openUrl(url)
            }
        } else {
            // Reached on any page that isn't last and also when there are no pages, in which case
            // moveNext returns without changing anything.
            moveNext()
        }

        logger.logOptionPageConfirmClick()
    }

    fun requestCurrentBundle() {
        requestBundle(getSelectedParams())
    }

    fun openScheme(scheme: String) {
        getView().openScheme(scheme)
        logger.logOptionInfoClick(scheme)
    }

    fun logExposure() {
        logger.logOptionPageView()
    }

    override fun detachView() {
        super.detachView()
        bundleAttributeInteractor.cancel()
    }

    override fun onAttributeLoaded(response: BundleProductAttributeVO?) {
        // A null response only hides the loading indicator; the stored pages and billing page stay
        // as they were.
        if (response == null) {
            getView().hideLoading()
            return
        }

        getModel().setAttributePages(response.getOptionPages())
        getModel().setBillingPage(response.getBillingPage())
        updateView()
    }

    override fun onBillingLoaded(response: BillingPageVO?) {
        // The response is stored even when null, replacing any earlier billing page.
        getModel().setBillingPage(response)
        getModel().getBillingPage()?.let {
            getView().showBilling(it)
            // With a billing page, the view is disabled only when the snapshot reports non-dummy
            // attributes; without one it is disabled in every case.
            if (bundleAttributePageSnapshot.hasNonDummyAttributes()) {
                getView().setEnabled(false)
            }
        } ?: getView().setEnabled(false)
    }

    override fun onAttributeError() {
        getView().hideLoading()
    }

    override fun onBillingError() {
        getView().hideLoading()
    }

    override fun createModel(): BundleProductAttributeModel = BundleProductAttributeModel()

    private fun requestBundle(selectedBundleParams: List<SelectedBundleParams>) {
        val clickUrl = buildClickUrl(selectedBundleParams)
        val bundleInfo = getCurrentBundleInfo()
        // No payload is sent when the current page has no bundle info, and nothing is fetched when
        // no click url can be built.
        val payload = bundleInfo?.let { BundleInfoPayload(it) }
        clickUrl?.let {
            bundleAttributeInteractor.fetchBilling(it, payload, this)
        }
    }

    private fun movePrevious() {
        val pages = getModel().getAttributePages()
        if (pages.isNullOrEmpty()) {
            return
        }

        val model = getModel()
        // The model's instance id serves as the current page index, and showPage renders the page
        // at the new index.
        model.setInstanceId(model.getInstanceId() - 1)
        showPage(getModel().getInstanceId())
    }

    private fun moveNext() {
        val pages = getModel().getAttributePages()
        if (pages.isNullOrEmpty()) {
            return
        }

        val model = getModel()
        model.setInstanceId(model.getInstanceId() + 1)
        showPage(getModel().getInstanceId())
    }

    private fun showPage(index: Int) {
        // getOrNull yields null for an index outside the pages, so the title and bottom button are
        // then set to null while the index is still selected.
        val page: AttributePageVO? = getModel().getAttributePages()?.getOrNull(index)

        getView().setTitle(page?.getHeader()?.getTitle())
        getView().selectAttributePage(index)
        getView().setBottomButton(page?.getBottomButton())
    }

    private fun isFirstPage(): Boolean {
        val pages = getModel().getAttributePages()
        // An empty or null page list counts as the first page, so tryGoPrevious returns false.
        return pages.isNullOrEmpty() || getModel().getInstanceId() <= 0
    }

    private fun isLastPage(): Boolean {
        val pages = getModel().getAttributePages()
        // Example with three pages: index 2 gives 2 >= 2, so it is last; with no pages it is never
        // last.
        return !pages.isNullOrEmpty() && getModel().getInstanceId() >= pages.size - 1
    }

    private fun getCurrentBundleInfo(): List<BundleInfoVO>? {
        val pages = getModel().getAttributePages()
        if (pages.isNullOrEmpty()) {
            return null
        }

        // Reads the bundle info of the page at the current index, or null when the index is
        // outside the pages.
        return pages.getOrNull(getModel().getInstanceId())?.getBundleInfo()
    }

    private fun buildClickUrl(selectedBundleParams: List<SelectedBundleParams>?): String? {
        val pages = getModel().getAttributePages()
        if (pages.isNullOrEmpty()) {
            return null
        }

        // The click url pattern comes from the page at the current index and is filled with the
        // given selected items.
        val page = pages[getModel().getInstanceId()]
        return urlProvider.buildUrlWithItems(page.getClickUrlPattern(), selectedBundleParams)
    }

    private fun getSelectedParams(): MutableList<SelectedBundleParams> = bundleAttributePageSnapshot.getSelectedBundleParams()

    // Selected items sorted by vendor item id, with the main product's vendor item first
    private fun buildSelectedParams(): List<SelectedBundleParams> {
        val selectedParams = getSelectedParams()
        selectedParams.sortWith { o1, o2 -> compareParams(o1, o2) }
        // Inserted after sorting so the main vendor item stays at index 0, with the value 1.
        selectedParams.add(0, SelectedBundleParams(productData.vendorItemId, 1))
        return selectedParams
    }

    private fun compareParams(o1: SelectedBundleParams?, o2: SelectedBundleParams?): Int {
        // Missing items or ids count as 0, and only the sign of the Long difference is returned
        // because the comparator needs an Int; ids 5 and 9 give a gap of -4 and so -1.
        val gap = (o1?.getVendorItemId() ?: 0L) - (o2?.getVendorItemId() ?: 0L)
        return if (gap < 0) {
            -1
        } else if (gap > 0) {
            1
        } else {
            0
        }
    }

    protected fun updateView() {
        val pages = getModel().getAttributePages()
        if (pages == null) {
            getView().hideLoading()
        } else {
            // The snapshot's setAttributePages reports whether billing must be refreshed; billing
            // is also requested whenever the current page carries bundle info.
            val shouldRefreshBilling = bundleAttributePageSnapshot.setAttributePages(pages)
            getView().updatePages(UpdatableAttributePages(pages, -1))
            showPage(getModel().getInstanceId())

            if (shouldRefreshBilling || getCurrentBundleInfo() != null) {
                requestCurrentBundle()
            }
        }

        // Any stored billing page is shown in both branches, even when there are no pages.
        getModel().getBillingPage()?.let(getView()::showBilling)
    }
}
