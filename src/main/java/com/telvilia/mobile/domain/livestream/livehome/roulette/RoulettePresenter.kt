/*
 * Connects the roulette view with two interactors: one for spinning and saving results, and one
 * for push-subscription status and the marketing push switch. Each user action shows the loading
 * indicator and passes this presenter as the callback. Each callback implemented with a body hides
 * the indicator first, then forwards data or shows a toast. unbindView calls the base unbind and
 * then cancels pending work in both interactors.
 */
package com.telvilia.mobile.domain.livestream.livehome.roulette

import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.livehome.model.RouletteDto
import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeManualDto
import com.telvilia.mobile.domain.livestream.livehome.model.SubscriptionDto
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushContract
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.foundation.mvp.MvpBasePresenter

class RoulettePresenter(
    private val interactor: RouletteContract.Interactor,
    private val manualPushInteractor: ManualPushContract.Interactor
) : MvpBasePresenter<RouletteContract.View>(), RouletteContract.Presenter<RouletteContract.View>,
    RouletteContract.ViewCallback, ManualPushContract.Callback,
    ManualPushContract.MarketingPushCallback {

    /**
     * Integer division truncates toward zero, e.g. 583 gives (583-569)/7 = 2, 575 gives 6/7 = 0,
     * and 563 gives -6/7 = 0.
     */
    override fun getRealIndex(index: Int): Int {
        return (index - 569) / 7
    }

    override fun landing(source: String?) {
        getView().showLoading(true)
        manualPushInteractor.queryManualPushStatus(this, source = source)
    }

    override fun landingSuccess() {
        getView().showLoading(false)
    }

    /**
     * Only String errors produce a toast; any other type, including null or a network error, just
     * hides the loader.
     */
    override fun onLandingError(errorStr: Any?) {
        getView().showLoading(false)
        when (errorStr) {
            is String -> {
                getView().showToastMessage(errorStr)
            }
        }
    }

    override fun onQueryPushStatusFailed(errorStr: String) {
        getView().showLoading(false)
        getView().showToastMessage(errorStr, true)
    }

    override fun onQueryPushStatusSuccess(subscriptionDto: SubscriptionDto) {
        getView().showLoading(false)
        getView().landingSuccess(subscriptionDto)
    }

    override fun onSubscribeManualPushFailed(errorStr: String) {
        getView().showLoading(false)
        getView().showToastMessage(errorStr)
    }

    /**
     * A null errorStr is treated as success and opens the marketing push; any string is shown as
     * the error.
     */
    override fun onSubscribeManualPushResult(errorStr: String?) {
        getView().showLoading(false)
        if (errorStr == null) {
            getView().marketingPushOpened()
        } else {
            getView().showToastMessage(errorStr)
        }
    }

    override fun onSubscribeManualPushSuccess(manualDto: SubscribeManualDto) {
        getView().showLoading(false)
        getView().subscribeManualPushSuccess(manualDto)
    }

    override fun openMarketingPushSwitch() {
        getView().showLoading(true)
        manualPushInteractor.openMarketingPush(true, this)
    }

    /**
     * Blank strings and every non-string value, including null and HttpNetworkError, fall back to
     * the localized default roulette tip.
     */
    override fun runFailed(errorStr: Any?) {
        getView().showLoading(false)
        when (errorStr) {
            is String -> {
                val error = if (errorStr.isBlank()) {
                    getLocalizedString(R.string.roulette_default_error_tip)
                } else {
                    errorStr
                }
                getView().showToastMessage(error)
            }
            else -> getView().showToastMessage(getLocalizedString(R.string.roulette_default_error_tip))
        }
    }

    override fun runSuccess(data: RouletteDto) {
        getView().showLoading(false)
        // Only the part total, hit index and status are passed to the view here, while saveSuccess
        // hands over the whole DTO.
        getView().runSuccess(
            data.turntablePartTotal,
            data.turntableHitIndex,
            data.status
        )
    }

    override fun saveResult(index: Int, source: String) {
        getView().showLoading(true)
        interactor.saveResult(index, source, this)
    }

    /**
     * Uses the same fallback rules as runFailed: a non-blank string is shown, and anything else
     * shows the default tip.
     */
    override fun saveResultFailed(errorStr: Any?) {
        getView().showLoading(false)
        when (errorStr) {
            is String -> {
                val error = if (errorStr.isBlank()) {
                    getLocalizedString(R.string.roulette_default_error_tip)
                } else {
                    errorStr
                }
                getView().showToastMessage(error)
            }
            else -> getView().showToastMessage(getLocalizedString(R.string.roulette_default_error_tip))
        }
    }

    override fun saveSuccess(data: RouletteDto) {
        getView().showLoading(false)
        getView().saveSuccess(data)
    }

    override fun subscribeManualPush(subscribe: Boolean, source: String) {
        getView().showLoading(true)
        manualPushInteractor.subscribeManualPush(subscribe, "activity", null, this, 0)
    }

    override fun tryRun(source: String) {
        getView().showLoading(true)
        interactor.tryRun(source, this)
    }

    /**
     * The base unbind runs before cancelling, so the view is detached first and then both
     * interactors' in-flight requests are stopped.
     */
    override fun unbindView() {
        super.unbindView()
        interactor.cancel()
        manualPushInteractor.cancelRequest()
    }

    override fun onUnsubscribeManualPushFailed(errorStr: String) {
    }

    override fun onUnsubscribeManualPushSuccess(manualDto: SubscribeManualDto) {
    }

}
