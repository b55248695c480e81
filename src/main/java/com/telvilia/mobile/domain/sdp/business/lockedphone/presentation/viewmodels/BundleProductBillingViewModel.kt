/*
 * Loads a billing page for a bundle, caches its pieces, exposes them as LiveData and sends
 * checkout requests as one-shot events. loadBillingPage calls the use case with the billing URL
 * and bundle payload. Each success goes through onBillingPageLoaded, which stores the header,
 * footer, billing info, bottom button and whole page in fields, then calls updateView and
 * logPageView. onCheckoutClick reads the cached summary prices, so a click before any load
 * succeeds sends the checkout URL without prices. The subscription is tied to the lifecycle scope
 * and is also disposed in onCleared.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.domain.sdp.business.lockedphone.domain.GetBundleBillingUseCase
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleBillingData
import com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.logger.BundleAttributeLogger
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.viewstate.BillingViewInfoState
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.viewstate.CheckoutInfoState
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.AttributeHeaderFooterVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BillingPageVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleProductBillingVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ButtonUnitVO
import com.telvilia.mobile.domain.sdp.util.SingleLiveEvent
import com.telvilia.mobile.domain.sdp.util.clearValue
import com.telvilia.mobile.domain.sdp.util.setValueFrom
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider

import io.reactivex.rxjava3.disposables.Disposable

class BundleProductBillingViewModel(
    private val billingData: BundleBillingData,
    private val logger: BundleAttributeLogger,
    private val getBundleBillingUseCase: GetBundleBillingUseCase,
    private val linkParser: LinkParser
) : AutoDisposeViewModel() {

    private val _title = MutableLiveData<String?>()
    val title: LiveData<String?>
        get() = _title

    private val _bottomButton = MutableLiveData<ButtonUnitVO?>()
    val bottomButton: LiveData<ButtonUnitVO?>
        get() = _bottomButton

    private val _billingViewInfo = MutableLiveData<BillingViewInfoState>()
    val billingViewInfo: LiveData<BillingViewInfoState>
        get() = _billingViewInfo

    /**
     * One-shot event, so a checkout state is not delivered again when an observer re-subscribes.
     */
    private val checkoutInfoEvent = SingleLiveEvent<CheckoutInfoState>()
    val checkoutLiveData: LiveData<CheckoutInfoState>
        get() = checkoutInfoEvent

    private val toBillingPageEvent = SingleLiveEvent<BillingPageVO>()
    val toBillingPageLiveData: LiveData<BillingPageVO>
        get() = toBillingPageEvent

    /**
     * Null until the first successful load; each later success overwrites all five.
     */
    private var header: AttributeHeaderFooterVO? = null
    private var footer: AttributeHeaderFooterVO? = null
    private var billingInfo: BundleProductBillingVO? = null
    private var bottomButtonUnit: ButtonUnitVO? = null
    private var billingPage: BillingPageVO? = null
    private var disposable: Disposable? = null

    /**
     * Null until a page has loaded, since it returns the cached page.
     */
    fun getImplicitLogDataProvider(): ImplicitLogDataProvider? {
        return billingPage
    }

    private fun onBillingPageLoaded(billingPage: BillingPageVO) {
        header = billingPage.header
        footer = billingPage.footer
        billingInfo = billingPage.billingInfo
        bottomButtonUnit = billingPage.bottomButton
        this.billingPage = billingPage

        // Both calls read the fields rather than the parameter, so the fields must be assigned
        // first.
        updateView()
        logPageView()
    }

    private fun updateView() {
        _title.value = header?.title
        _billingViewInfo.value = BillingViewInfoState(
            header, footer, billingInfo?.billingGroups, billingPage?.newUIStyle ?: false
        )
        _bottomButton.value = bottomButtonUnit
    }

    fun logPageView() {
        // Falls back to the header description texts joined with no separator, then to an empty
        // string.
        val optionCombination = header?.optionCombination
            ?: header?.description?.map { it.text }?.joinToString("") ?: ""
        val billingAttribute =
            billingInfo?.billingGroups?.flatMap { it.billingItems ?: emptyList() }
                ?.flatMap { item ->
                    ArrayList<String>().apply {
                        item.title?.description?.let { addAll(it.map { it.text } + " ") }
                        item.value?.let { addAll(it.map { it.text }) }
                        item.explanation?.let { addAll(it.map { it.text }) }
                        add("\n")
                    }.filter { it.isNotEmpty() }
                }?.joinToString("")

        // The view is logged only when the page has a summary; billingAttribute is still null if
        // there are no groups.
        billingInfo?.summary?.let {
            logger.logBillingPageView(billingAttribute, optionCombination)
        }
    }

    fun onCheckoutClick() {
        // Does nothing when there is no checkout URL.
        billingData.checkoutUrl?.let { url ->
            val finalCheckoutUrl = appendPriceQuery(
                url, billingInfo?.summary?.billingPrice
            )
            checkoutInfoEvent.setValueFrom(CheckoutInfoState(finalCheckoutUrl, billingData))

            logger.logBillingPageConfirmClick()
            logger.logSdpDirectPurchase()
        }
    }

    fun loadBillingPage() {
        billingData.billingUrl?.let { url ->

            if (disposable != null && !disposable!!.isDisposed) {
                disposeQuietly(disposable)
            }

            disposable = getBundleBillingUseCase
                .execute(url, billingData.bundleInfoPayload)
                .to(AutoDispose.autoDisposable<BillingPageVO>(lifecycleScopeProvider))
                .subscribe({ onBillingPageLoaded(it) }, { onBillingPageError() })
        }
    }

    private fun onBillingPageError() {
        toBillingPageEvent.clearValue()
    }

    private fun appendPriceQuery(url: String, prices: Map<String, Long>?): String {
        // With prices {"price": 1000}, a URL that has no "price" gets price=1000 added; a URL
        // containing "price" anywhere, even inside another word, is returned unchanged.
        if (prices.isNullOrEmpty()) return url
        // leave the url untouched when it already carries any of the price keys
        if (prices.keys.any { key -> url.contains(key) }) return url
        val params = prices.mapValues { it.value.toString() }
        // Falls back to the unchanged URL when the parser returns null.
        return linkParser.appendQueryParameters(url, params) ?: url
    }

    override fun onCleared() {
        super.onCleared()
        disposeQuietly(disposable)
        disposable = null
    }
}
