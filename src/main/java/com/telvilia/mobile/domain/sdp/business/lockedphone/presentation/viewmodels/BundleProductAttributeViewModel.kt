/*
 * Drives a multi-page attribute picker for a bundled product: it loads the option pages, tracks
 * which page is shown, re-prices the bundle as choices change, and on the last page hands off to a
 * billing page or a checkout URL. fetchAttribute is the entry call, and its response fills
 * optionPages and currentBilling before updateView publishes the pages and may start a price
 * request. Selections arrive through onAttributeItemSelected, which records them in the shared
 * BundleAttributePageSnapshot and requests either a billing page alone or price plus discount. URL
 * building, navigation and the confirm action all read optionPages and currentIndex, so they do
 * nothing until a load or selection has set optionPages. The UI receives results only through
 * LiveData, with one-shot SingleLiveEvent streams for loading, errors, popups and navigation.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.business.lockedphone.domain.BundlePriceAndDiscountResponse
import com.telvilia.mobile.domain.sdp.business.lockedphone.domain.GetBundleAttributeUseCase
import com.telvilia.mobile.domain.sdp.business.lockedphone.domain.GetBundleBillingUseCase
import com.telvilia.mobile.domain.sdp.business.lockedphone.domain.GetBundleDiscountUseCase
import com.telvilia.mobile.domain.sdp.business.lockedphone.domain.GetBundlePriceAndDiscountUseCase
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleInfoPayload
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleProductData
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.DiscountPayload
import com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.logger.BundleAttributeLogger
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.model.BundleAttributeUrlProvider
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.viewstate.AttributeFilterPopupInfoState
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.viewstate.ToBillingPageInfoState
import com.telvilia.mobile.domain.sdp.interfaces.model.BundleAttributePageSnapshot
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.AttributeOptionGroupType
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.AttributePageVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BillingPageVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleProductAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ButtonUnitVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeDetailVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SelectedBundleParams
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.UpdatableAttributePages
import com.telvilia.mobile.domain.sdp.util.SingleLiveEvent
import com.telvilia.mobile.domain.sdp.util.clearValue
import com.telvilia.mobile.domain.sdp.util.setValueFrom
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Subscriptions are bound to lifecycleScopeProvider through AutoDispose, and onCleared also
 * disposes the two tracked requests.
 */
class BundleProductAttributeViewModel(
    private val productData: BundleProductData,
    private val urlProvider: BundleAttributeUrlProvider,
    private val logger: BundleAttributeLogger,
    private val pageSnapshot: BundleAttributePageSnapshot,
    private val attributeUseCase: GetBundleAttributeUseCase,
    private val billingUseCase: GetBundleBillingUseCase,
    private val discountUseCase: GetBundleDiscountUseCase,
    private val priceAndDiscountUseCase: GetBundlePriceAndDiscountUseCase
) : AutoDisposeViewModel() {

    /**
     * Null until the attribute response or a selection supplies pages; while null, URL builders
     * return null and navigation is a no-op.
     */
    private var optionPages: List<AttributePageVO>? = null
    /**
     * Position in optionPages; buildPriceUrl and buildDiscountUrl index pages directly with it, so
     * it must stay within the list, which the first and last page checks in the public navigation
     * calls guard.
     */
    private var currentIndex: Int = 0
    /**
     * Last billing page received; re-emitted by updateView, read for the checkout price and for
     * contract logging.
     */
    private var currentBilling: BillingPageVO? = null
    /**
     * Seeded from productData and overwritten by each attribute response, then copied into
     * ToBillingPageInfoState.
     */
    @Volatile
    private var newUiStyle: Boolean = productData.isNewUIStyle
    @Volatile
    private var telco: Boolean = productData.isTelco
    /**
     * Limits logContractView to the first billing page this ViewModel applies.
     */
    private var contractPageLogged = false
    /**
     * Kept whole so implicitLogData can expose it.
     */
    private var attributeData: BundleProductAttributeVO? = null

    /**
     * The previous request of each kind is passed to disposeQuietly before a new one starts, so
     * each field tracks only the latest subscription.
     */
    private var attributeDisposable: Disposable? = null
    private var priceDisposable: Disposable? = null

    private val _loading = SingleLiveEvent<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _error = SingleLiveEvent<Unit>()
    val error: LiveData<Unit> = _error

    private val _filterVisibility = SingleLiveEvent<Boolean>()
    val filterVisibility: LiveData<Boolean> = _filterVisibility

    /**
     * Full page list for the view; the reload path publishes -1 as the index, while a selection
     * publishes the view index it came from.
     */
    private val _attributePages = MutableLiveData<UpdatableAttributePages>()
    val attributePages: LiveData<UpdatableAttributePages> = _attributePages

    private val _attributePage = MutableLiveData<AttributePageVO>()
    val attributePage: LiveData<AttributePageVO> = _attributePage

    private val _billingPage = MutableLiveData<BillingPageVO>()
    val billingPageData: LiveData<BillingPageVO> = _billingPage

    private val _title = MutableLiveData<List<TextAttributeVO>?>()
    val title: LiveData<List<TextAttributeVO>?> = _title

    private val _index = MutableLiveData<Int>()
    val index: LiveData<Int> = _index

    private val _bottomButton = MutableLiveData<ButtonUnitVO?>()
    val bottomButton: LiveData<ButtonUnitVO?> = _bottomButton

    private val _toBillingPage = SingleLiveEvent<ToBillingPageInfoState>()
    val toBillingPage: LiveData<ToBillingPageInfoState> = _toBillingPage

    private val _filterPopup = SingleLiveEvent<AttributeFilterPopupInfoState>()
    val filterPopup: LiveData<AttributeFilterPopupInfoState> = _filterPopup

    private val _checkout = SingleLiveEvent<String>()
    val checkout: LiveData<String> = _checkout

    private val _scheme = SingleLiveEvent<String>()
    val scheme: LiveData<String> = _scheme

    /**
     * Returns the vendor item ids the snapshot holds for one option group type; used to list the
     * telco discount choices.
     */
    private fun getOptionsByType(type: AttributeOptionGroupType): List<Long> =
        pageSnapshot.collectVendorItemIds(type)

    fun logPageView() {
        logger.logAttributePageView()
    }

    private fun getSelectedOptions(targetType: Set<AttributeOptionGroupType>? = null): List<SelectedBundleParams> =
        pageSnapshot.buildBundleParamsByType(targetType)

    private fun selectedParams(): MutableList<SelectedBundleParams> =
        pageSnapshot.buildSelectedParams()

    /**
     * Sorts the snapshot's selections by vendorItemId, then puts an entry built from the product's
     * own vendorItemId and 1 first, e.g. selections 30 and 12 give [product, 12, 30]; only the
     * checkout URL uses this ordering.
     */
    private fun buildSelectedParams(): MutableList<SelectedBundleParams> =
        selectedParams().apply {
            sortWith(compareBy { it.vendorItemId })
            add(0, SelectedBundleParams(productData.vendorItemId, 1))
        }

    private fun updateView() {
        val pages = optionPages
        if (pages != null) {
            // The snapshot takes the new groups and reports whether a price request is needed;
            // pages are published before showPage so header and button match the list.
            val shouldPrice = pageSnapshot.replaceOptionGroups(pages)
            _attributePages.value = UpdatableAttributePages(pages, -1)
            showPage(currentIndex)
            // A page carrying bundle info is priced even when the snapshot does not ask for it.
            if (shouldPrice || (bundleInfos != null)) requestPriceData()
        } else {
            emitAttributeError()
        }
        // Runs after either branch, so a billing page from the response is shown even when pages
        // are missing.
        currentBilling?.let { _billingPage.value = it }
    }

    /**
     * A non-empty discount URL on the current page selects the combined price and discount
     * request; otherwise only the billing page is fetched.
     */
    private fun requestPriceData() {
        val selected = selectedParams()
        if (!buildDiscountUrl().isNullOrEmpty()) {
            requestPriceAndDiscount(selected)
        } else {
            requestBillingData(selected)
        }
    }

    /**
     * No bound check here; onConfirmClick calls this only when isAtLastPage is false.
     */
    private fun moveToNext() {
        val pages = optionPages ?: return
        if (pages.isNotEmpty()) showPage(++currentIndex)
    }

    private fun moveToPrevious() {
        val pages = optionPages ?: return
        if (pages.isNotEmpty()) showPage(--currentIndex)
    }

    /**
     * Null or empty pages count as the first page, so tryMoveToPrevious reports false.
     */
    private fun isAtFirstPage(): Boolean =
        optionPages.let { it.isNullOrEmpty() || currentIndex <= 0 }

    /**
     * Null or empty pages never count as last, so onConfirmClick steps forward, which then returns
     * early.
     */
    private fun isAtLastPage(): Boolean =
        optionPages.let { !it.isNullOrEmpty() && currentIndex >= it.size - 1 }

    /**
     * Returns silently when no price URL can be built, i.e. when optionPages is null or empty.
     */
    private fun requestBillingData(options: List<SelectedBundleParams>) {
        val url = buildPriceUrl(options) ?: return
        val bundleInfoPayload = bundleInfos?.let { BundleInfoPayload(it) }
        priceDisposable?.takeIf { !it.isDisposed }?.let { disposeQuietly(it) }
        priceDisposable = billingUseCase.fetchBillingPage(url, bundleInfoPayload)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe({ onBillingLoaded(it) }, { onRequestError() })
    }

    /**
     * With no options passed, the snapshot's current selections are used for the price URL.
     */
    private fun requestPriceAndDiscount(options: List<SelectedBundleParams>? = null) {
        val priceBuildUrl = buildPriceUrl(options ?: selectedParams())
        val bundleInfoPayload = bundleInfos?.let { BundleInfoPayload(it) }
        val discountBuildUrl = buildDiscountUrl()
        var discountPayload: DiscountPayload? = null

        // Only a null URL skips the payload; an empty string still builds one.
        if (discountBuildUrl != null) {
            val types = getOptionsByType(AttributeOptionGroupType.TELCO_DISCOUNT_TYPE)
            val selectedOptions = getSelectedOptions()
            // The cache key lists typeId:vendorItemId for every selection, e.g.
            // PHONE:100,TELCO_DISCOUNT_TYPE:200 with made-up values.
            val cacheKey = selectedOptions.joinToString(",") { "${it.typeId}:${it.vendorItemId}" }
            // One request entry per telco discount option; the telco group takes that option's id
            val discounts = types.map { discountId ->
                selectedOptions.joinToString(",") { p ->
                    if (p.typeId == "TELCO_DISCOUNT_TYPE") "$discountId:${p.quantity}"
                    else "${p.vendorItemId}:${p.quantity}"
                }
            }

            // With those selections at quantity 1 and telco options [200, 201], requestDatas
            // becomes ["100:1,200:1", "100:1,201:1"].
            discountPayload = DiscountPayload(
                requestDatas = discounts,
                cacheKey = cacheKey
            )
        }

        priceDisposable?.takeIf { !it.isDisposed }?.let { disposeQuietly(it) }
        // Loading is cleared on both success and failure below, so the indicator cannot stay on
        // after a response.
        _loading.setValueFrom(true)
        priceDisposable = priceAndDiscountUseCase(
            priceBuildUrl,
            bundleInfoPayload,
            discountBuildUrl,
            discountPayload,
            true
        )
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe({
                _loading.setValueFrom(false)
                // A response with no billing page is treated the same as a failed request.
                if (it.billingPageVO == null) onRequestError()
                else handlePriceResponse(it)
            }, {
                _loading.setValueFrom(false)
                onRequestError()
            })
    }

    /**
     * Builds the URL from the current page's clickUrlPattern; null when there are no pages.
     */
    private fun buildPriceUrl(attributes: List<SelectedBundleParams>?): String? {
        val pages = optionPages
        return if (!pages.isNullOrEmpty()) {
            val current = pages[currentIndex]
            urlProvider.getBundlePriceUrl(current.clickUrlPattern, attributes)
        } else {
            null
        }
    }

    /**
     * Uses the current page's discountPriceUrl with no selections; the result decides which price
     * request is made.
     */
    private fun buildDiscountUrl(): String? {
        val pages = optionPages
        return if (!pages.isNullOrEmpty()) {
            val current = pages[currentIndex]
            urlProvider.getBundlePriceUrl(current.discountPriceUrl, emptyList())
        } else {
            null
        }
    }

    /**
     * Bundle info of the current page, or null when the index has no page; it is sent as the
     * request payload and passed on to the billing page.
     */
    private val bundleInfos: List<BundleInfoVO>?
        get() = optionPages?.getOrNull(currentIndex)?.bundleInfo

    /**
     * An index without a page still publishes the index, with null title and button.
     */
    private fun showPage(index: Int) {
        val page = optionPages?.getOrNull(index)
        _title.value = page?.header?.title
        _index.value = index
        _bottomButton.value = page?.bottomButton
    }

    fun showFilterPopup(index: Int, title: String, selectedCount: Int, totalCount: Int) {
        _filterPopup.setValueFrom(
            AttributeFilterPopupInfoState(
                productId = productData.productId,
                itemId = productData.itemId,
                vendorItemId = productData.vendorItemId,
                index = index,
                title = title,
                selectedCount = selectedCount,
                totalCount = totalCount,
                logData = productData.logData
            )
        )
    }

    /**
     * Does nothing when the provider has no attribute URL; a repeat call replaces any request
     * still running.
     */
    fun fetchAttribute() {
        val url = urlProvider.attributeUrl ?: return
        attributeDisposable?.takeIf { !it.isDisposed }?.let { disposeQuietly(it) }
        attributeDisposable = attributeUseCase(url)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(::onAttributeLoaded) { onAttributeError() }
    }

    /**
     * Uses the header's optionCombination, else the description texts joined without separators
     * (["A","B"] gives "AB"), else an empty string.
     */
    fun logContractView() {
        val currentBilling = currentBilling
        if (currentBilling != null) {
            val optionCombination = currentBilling.header?.optionCombination
                ?: currentBilling.header?.description?.map { it.text }.orEmpty().joinToString("")
            logger.logContractPageView(optionCombination)
        }
    }

    /**
     * The caller's page list replaces optionPages before pricing, so the URL builders read the
     * updated pages.
     */
    fun onAttributeItemSelected(
        optionPages: List<AttributePageVO>?,
        selectedOption: SdpAttributeDetailVO,
        selectedGroupId: Long,
        selectedItemId: Long,
        viewIndex: Int,
        isLast: Boolean
    ) {
        this.optionPages = optionPages
        if (optionPages != null) {
            val selected = pageSnapshot.applyBundleSelection(
                optionPages = optionPages,
                selectedGroupId = selectedGroupId,
                selectedItemId = selectedItemId
            )
            _attributePages.value = UpdatableAttributePages(optionPages, viewIndex)
            // Only the last selection can take the discount path; earlier ones always fetch the
            // billing page alone.
            if (isLast) {
                val discountBuildUrl = buildDiscountUrl()
                if (!discountBuildUrl.isNullOrEmpty()) requestPriceAndDiscount(selected)
                else requestBillingData(selected)
            } else {
                requestBillingData(selected)
            }
        }
        // Logged even when optionPages is null and no request is made.
        logger.logAttributeItemClick(selectedOption)
    }

    private fun onAttributeLoaded(it: BundleProductAttributeVO) {
        applyAttributeData(it)
    }

    private fun onAttributeError() {
        emitAttributeError()
    }

    /**
     * All fields are set before updateView, which reads optionPages, currentIndex and
     * currentBilling.
     */
    private fun applyAttributeData(response: BundleProductAttributeVO) {
        optionPages = response.optionPages
        currentBilling = response.billingPage
        attributeData = response
        newUiStyle = response.newUIStyle
        telco = response.telco
        logger.updateTelco(response.telco)
        updateView()
    }

    private fun emitAttributeError() {
        _error.clearValue()
    }

    private fun onBillingLoaded(it: BillingPageVO) {
        applyBilling(it)
    }

    private fun onRequestError() {
        emitBillingError()
    }

    private fun applyBilling(response: BillingPageVO) {
        currentBilling = response
        _billingPage.value = response
        // The filter is hidden once the snapshot reports every group as a dummy; it is never shown
        // again from here.
        if (pageSnapshot.hasAllDummyGroup()) {
            _filterVisibility.setValueFrom(false)
        }
        if (!contractPageLogged) {
            contractPageLogged = true
            logContractView()
        }
    }

    private fun emitBillingError() {
        _error.clearValue()
    }

    private fun handlePriceResponse(response: BundlePriceAndDiscountResponse) {
        applyPriceAndDiscount(response)
    }

    /**
     * Billing is applied before the attribute page, so a missing billing page still lets the
     * attribute page through.
     */
    private fun applyPriceAndDiscount(response: BundlePriceAndDiscountResponse) {
        response.billingPageVO?.let { applyBilling(it) }
        response.attributePageVO?.let { applyAttributePage(it) }
    }

    private fun applyAttributePage(page: AttributePageVO) {
        _attributePage.value = page
    }

    /**
     * Returns false when already at the first page or before pages exist, so the caller can handle
     * back itself.
     */
    fun tryMoveToPrevious(): Boolean {
        if (isAtFirstPage()) return false
        moveToPrevious()
        return true
    }
    /**
     * Both fields are cleared after disposal so no handle to a finished request is kept.
     */
    override fun onCleared() {
        super.onCleared()
        disposeQuietly(attributeDisposable)
        disposeQuietly(priceDisposable)
        attributeDisposable = null
        priceDisposable = null
    }

    /**
     * On the last page this checks out; on any other page it advances one page.
     */
    fun onConfirmClick() {
        if (isAtLastPage()) {
            // A null checkout URL ends the call here, so the confirm-click log below is skipped.
            val url = urlProvider.getCheckoutUrl(
                buildSelectedParams(),
                currentBilling?.billingInfo?.summary?.billingPrice
            ) ?: return
            // Uses the unsorted selections, unlike the checkout URL above.
            val priceUrl = buildPriceUrl(selectedParams())
            if (priceUrl != null) {
                _toBillingPage.setValueFrom(
                    ToBillingPageInfoState(
                        productId = productData.productId,
                        itemId = productData.itemId,
                        vendorItemId = productData.vendorItemId,
                        priceUrl = priceUrl,
                        buyUrl = url,
                        bundleInfos = bundleInfos,
                        implicitLogData = productData.logData,
                        quantity = productData.quantity,
                        isRebuildSdp = productData.isRebuildSdp,
                        isNewUIStyle = newUiStyle,
                        isTelco = telco
                    )
                )
            } else {
                // Reached only when the provider returns no price URL for a non-empty page list.
                _checkout.setValueFrom(url)
            }
        } else {
            // Reached also when pages are missing, where moveToNext returns without change.
            moveToNext()
        }
        // Takes the last text of the last page's button title, or an empty string when any part is
        // missing.
        val finalBuyButtonText = optionPages?.lastOrNull()?.bottomButton?.title?.lastOrNull()?.text.orEmpty()
        logger.logAttributePageConfirmClick(finalBuyButtonText)
    }

    fun onAttributeInfoClick(scheme: String) {
        _scheme.setValueFrom(scheme)
        logger.logAttributeInfoClick(scheme)
    }


    /**
     * Null until the first attribute response is applied.
     */
    val implicitLogData: ImplicitLogDataProvider?
        get() = attributeData

}
