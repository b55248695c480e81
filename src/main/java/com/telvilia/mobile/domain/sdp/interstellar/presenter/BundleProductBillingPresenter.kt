/*
 * Shows the bundle billing step. requestBilling fetches the billing page from the billing url in
 * BundleBillingData. onBillingLoaded stores the page's header, footer, billing info and bottom
 * button in the model before rendering them. showBilling then builds the checkout url from the
 * stored billing price and opens checkout through the view.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

import com.telvilia.mobile.domain.sdp.common.model.dto.BillingPageVO
import com.telvilia.mobile.domain.sdp.interstellar.BundleBillingData
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleAttributeInteractor
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleProductAttributeLogger
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleProductBillingModel
import com.telvilia.mobile.domain.sdp.interstellar.view.BundleBillingView
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.util.UrlUtil

class BundleProductBillingPresenter(
    private val billingData: BundleBillingData,
    private val bundleAttributeInteractor: BundleAttributeInteractor,
    private val logger: BundleProductAttributeLogger,
) : MvpBasePresenterModel<BundleBillingView, BundleProductBillingModel>(),
    BundleBillingPresenter,
    BundleAttributeInteractor.BillingCallback {

    fun requestBilling() {
        // No request is made without a billing url; the result comes back to onBillingLoaded or
        // onBillingError.
        val url = billingData.getBillingUrl() ?: return
        bundleAttributeInteractor.fetchBilling(url, billingData.getBundleInfoPayload(), this)
    }

    fun showBilling() {
        // Without a checkout url nothing is opened and neither log is sent; if no billing info has
        // loaded yet, the url is used without prices.
        val url = billingData.getCheckoutUrl() ?: return
        val priceData = getModel().getBillingVO()?.getSummary()?.getBillingPrice()
        val checkoutUrl = appendParameters(url, priceData)

        getView().openCheckout(checkoutUrl, billingData)
        logger.logBillingPageConfirmClick()
        logger.logDirectPurchase()
    }

    fun logExposure() {
        logger.logBillingPageView()
    }

    override fun onBillingLoaded(response: BillingPageVO?) {
        // A null response leaves earlier model values untouched and only hides the loading
        // indicator.
        if (response == null) {
            getView().hideLoading()
            return
        }

        getModel().setHeaderVO(response.getHeader())
        getModel().setFooterVO(response.getFooter())
        getModel().setBillingVO(response.getBillingInfo())
        getModel().setButtonUnit(response.getBottomButton())
        updateView()
    }

    override fun onBillingError() {
        getView().hideLoading()
    }

    override fun createModel(): BundleProductBillingModel = BundleProductBillingModel()

    override fun detachView() {
        super.detachView()
        bundleAttributeInteractor.cancel()
    }

    protected fun updateView() {
        getView().setTitle(getModel().getHeaderVO()?.getTitle())
        getView().showBillingContent(
            getModel().getHeaderVO(),
            getModel().getFooterVO(),
            getModel().getBillingVO()?.getBillingGroups(),
        )
        getView().setBottomButton(getModel().getButtonUnit())
    }

    // Appends the prices only when none of their keys already appears in the url
    private fun appendParameters(url: String, queryMap: Map<String, Long>?): String {
        if (queryMap.isNullOrEmpty()) {
            return url
        }

        // Values become strings, and each key is tested as a plain substring of the whole url, so
        // a key found anywhere, even in the path, blocks all parameters. For example, a map of
        // salePrice to 1500 reaches UrlUtil as salePrice with the value "1500" only when salePrice
        // does not occur in the url.
        val queryParams = queryMap.map { (key, value) -> key to value.toString() }.toMap()
        val shouldAppend = queryParams.keys.all { key -> key !in url }
        return if (shouldAppend) UrlUtil.appendQueryParameters(url, queryParams) else url
    }
}
