/*
 * Drives the one-touch purchase screen through chained server calls: the one-click purchase API,
 * then the landing request it points to, and a payment order that callers start through
 * requestOrder. Each step stores its response on the model. It then tells the view to show items,
 * open a scheme, a checkout or payment page, show an alert, or close. Error messages from the
 * server body and from exceptions go to handleOrderResult. View and click logs are sent once, when
 * the presenter is constructed.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.presenter

import android.net.Uri
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.contract.OneTouchPurchaseContract
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.OneTouchPurchaseIntentDTO
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.OneTouchPurchaseModel
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.ex.handleOrderResult
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.ex.sendClickLog
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.ex.sendErrorLog
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.ex.sendRequestUrlLog
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.ex.sendTrackEvent
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.ex.sendTrackEvents
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.ex.sendViewLog
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.model.interactor.OneTouchPurchaseInteractor
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.model.interactor.OneTouchPurchaseLogInteractor
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.model.interactor.OneTouchPurchaseTTILoggerInteractorImpl
import com.telvilia.mobile.domain.order.util.CheckoutIntentUtil
import com.telvilia.mobile.domain.order.util.OneClickPurchaseLogUtil
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class OneTouchPurchasePresenter(
        val ttiLoggerInteractor: OneTouchPurchaseTTILoggerInteractorImpl,
        private val intentDTO: OneTouchPurchaseIntentDTO?,
        val interactor: OneTouchPurchaseInteractor,
        val logInteractor: OneTouchPurchaseLogInteractor
) : MvpBasePresenterModel<OneTouchPurchaseContract.View, OneTouchPurchaseModel>(), OneTouchPurchaseContract.Presenter {

    companion object {
        /**
         * Body key under which the vendor items are placed in the one-click purchase request.
         */
        const val REQUEST_BODY_PARAMS_VENDORITEMS = "vendorItems"
    }

    /**
     * Runs once per presenter instance, during construction.
     */
    init {
        sendViewLog()
        sendClickLog()
    }

    /**
     * The model is built from the intent DTO, which may be null.
     */
    override fun createModel(): OneTouchPurchaseModel {
        return OneTouchPurchaseModel(intentDTO)
    }

    /**
     * Property form of view(), used in requestOrder's success branch.
     */
    val view: OneTouchPurchaseContract.View
        get() = view()

    override fun requestOneClickPurchaseApi() {
        // Without a request URL on the model, nothing is sent and the view is not touched.
        val requestUrl = model().oneClickPurchaseRequestUrl ?: return

        val requestParam = mutableMapOf<String, Any>()

        // The vendorItems entry is added only when buildVendorItems returns non-null.
        val vendorItems = CheckoutIntentUtil.buildVendorItems(model().vendorItemId.toString(), model().quantity)
        vendorItems?.let {
            requestParam[REQUEST_BODY_PARAMS_VENDORITEMS] = it
        }

        // Every query parameter of the request URL is also copied into the body and overwrites
        // vendorItems if the URL has a parameter of that name. A repeated parameter contributes
        // only its first value. For example, "...?a=1&a=2" puts a="1".
        if (!Uri.parse(requestUrl).queryParameterNames.isNullOrEmpty()) {
            Uri.parse(requestUrl).queryParameterNames.forEach { key ->
                val value = Uri.parse(requestUrl).getQueryParameter(key) ?: return@forEach
                requestParam[key] = value
            }
        }

        // On success the response is stored. If it carries a landingUrl, the landing request
        // follows with its postData; otherwise nothing further happens. On error, the server
        // message and the exception message each go to handleOrderResult when present, so both can
        // run.
        interactor.requestApi(
                requestUrl = requestUrl,
                requestParam = requestParam,
                success = { data ->
                    model().oneTouchPurchaseApi = data
                    data.landingUrl?.let { url ->
                        requestOneClickPurchaseLanding(url, data.postData)
                    }
                },
                error = { dto, e ->
                    view().hideLoading()
                    dto?.getrMessage()?.let { handleOrderResult(it) }
                    e?.let { handleOrderResult(it.localizedMessage) }
                }
        )
    }

    override fun requestOneClickPurchaseLanding(requestUrl: String, requestParam: Map<String, Any>?) {
        // Loading is hidden in the error branch and in the success branch when data is present. A
        // null success response skips every step, including hideLoading.
        view().showLoading()
        // The start time is taken before the request so the detailed landing log can record the
        // interval.
        val landingStartTime = OneClickPurchaseLogUtil.formatCurrentTime()
        OneClickPurchaseLogUtil.logLanding("one_click_purchase_land_from_sdp_v2")
        // The TTI interceptors are passed in so the landing request is timed under the
        // CheckoutLanding key.
        interactor.requestLanding(
                requestUrl = requestUrl,
                requestParam = requestParam,
                trackingLogInterceptor = ttiLoggerInteractor.getInterceptors(),
                success = { response ->
                    response?.let { data ->
                        model().landing = data

                        view().hideLoading()
                        // dataList is rebuilt from the new landing before bindModel shows it.
                        model().buildDataList()
                        val endTime = OneClickPurchaseLogUtil.formatCurrentTime()

                        // available decides between rendering the order form here and leaving the
                        // screen. When available, it logs success, reports orderFormLoadSuccess,
                        // binds, and sends tracking with the selected index. Otherwise the user is
                        // redirected and the screen closes.
                        if (data.available) {

                            OneClickPurchaseLogUtil.logLandingWithDetails("one_click_purchase_land_from_sdp_v2", true, true, landingStartTime, endTime)
                            sendRequestUrlLog(data.directLoggingUrls?.orderFormLoadSuccess)
                            bindModel()

                            data.tracking?.let {
                                sendTrackEvents(it, model().selectedIndex, "load")
                            }
                        } else {
                            OneClickPurchaseLogUtil.logLandingWithDetails("one_click_purchase_land_from_sdp_v2", true, false, landingStartTime, endTime)
                            // redirectUrl takes precedence over checkoutRequestUrl. If neither is
                            // set, the screen still closes with nothing opened.
                            data.redirectUrl?.let {
                                view().openScheme(it)
                            } ?: run {
                                model().checkoutRequestUrl?.let { url ->
                                    view().openCheckoutPage(url, model().checkoutPostData)
                                }
                            }

                            view().close()
                        }
                    }
                },
                error = { dto, e ->
                    view().hideLoading()

                    val endTime = OneClickPurchaseLogUtil.formatCurrentTime()
                    OneClickPurchaseLogUtil.logLandingWithDetails("one_click_purchase_land_from_sdp_v2", true, false, landingStartTime, endTime)
                    dto?.rData?.redirectUrl?.let { url ->
                        view().openScheme(url)
                        // A redirectUrl in the error body opens a scheme and closes the screen
                        // instead of showing the server message. The exception message is still
                        // handled afterwards.
                        view().close()
                    } ?: run {
                        dto?.let { handleOrderResult(it.getrMessage()) }
                    }
                    e?.let { handleOrderResult(it.localizedMessage) }
                }
        )
        // Called after requestLanding returns, not from its callbacks, so it runs once per landing
        // attempt whatever the outcome.
        sendErrorLog()
    }

    /**
     * Sends the payment order and routes the result to the view. A successful response sends its
     * tracking entries first, then picks one view action.
     */
    fun requestOrder(requestUrl: String, requestParam: Map<String, Any>?, ignoreCutOffDateValidation: Boolean) {
        requestParam?.let {
            // The flag is written only when both requestParam["data"] and its "eventData" entry
            // are maps. For example, {data={eventData={}}} with true becomes
            // eventData={ignoreCutOffDateValidation=true}. The caller's map is changed in place.
            val paramData = (it["data"] as? MutableMap<Any?, Any?>)
            (paramData?.get("eventData") as? MutableMap<Any?, Any?>)?.let { map ->
                map["ignoreCutOffDateValidation"] = ignoreCutOffDateValidation
            }
        }

        // paymentStart is logged before the request, and a null landing passes null on.
        sendRequestUrlLog(model().landing?.directLoggingUrls?.paymentStart)
        view().showLoading()
        interactor.requestPayment(
                requestUrl = requestUrl,
                requestParam = requestParam,
                success = { response ->
                    view().hideLoading()
                    model().payment = response

                    response?.tracking?.forEach {
                        // Each tracking entry in the payment response is sent on its own before
                        // the view is told where to go.
                        sendTrackEvent(it)
                    }


                    when {
                        // Only the first matching case runs. A paymentUrl opens first. Otherwise a
                        // false needPayment with a successReturnUrl opens that URL; a null
                        // needPayment does not count as false. After that, a system alert is
                        // preferred over a business alert, and if nothing matches only hideLoading
                        // has run.
                        response?.extraData?.orderFinishResult?.paymentUrl != null -> view.openPaymentPage(response.extraData!!.orderFinishResult!!.paymentUrl!!)
                        response?.extraData?.orderFinishResult?.needPayment == false && response.extraData!!.orderFinishResult!!.successReturnUrl != null -> view.openPaymentPage(response.extraData!!.orderFinishResult!!.successReturnUrl!!)
                        response?.popupData?.systemAlert != null -> view.showSystemAlert(response.popupData!!.systemAlert!!)
                        response?.popupData?.businessAlert != null -> view.showPopup(response.popupData!!.businessAlert!!)
                    }

                },
                error = { dto, e ->
                    view().hideLoading()
                    dto?.getrMessage()?.let { handleOrderResult(it) }
                    e?.let { handleOrderResult(it.localizedMessage) }
                }
        )
    }

    /**
     * Shows progress and renders the model's dataList. After a landing, this is reached only once
     * buildDataList has run.
     */
    protected override fun bindModel() {
        view().showProgress()
        view().showItems(model().dataList)
    }
}
