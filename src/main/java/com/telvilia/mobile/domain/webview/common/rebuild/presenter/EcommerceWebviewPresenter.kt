/*
 * Drives a shopping web view screen by turning page requests into calls on the fragment view and
 * keeping per-screen state in the WebViewModel. For notifications, openNotificationSettings marks
 * isLoading before the user leaves for system settings; on return, syncNotificationIfLoggedIn
 * compares the stored isFinished flag with the current permission, reports a newly granted
 * permission to the server and always tells the page the result. Web events flow through a store
 * id: subscribeWebEvents registers it, dispatchWebEvents reads the queued events and
 * unsubscribeWebEvents releases it. Subscribe-state, wish and feedback requests each keep one Rx
 * Disposable, which is replaced on every call and disposed in unbindView.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.presenter

import android.net.Uri
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.domain.SubmitProductSummaryFeedbackUseCase
import com.telvilia.mobile.common.domain.subscribe.ChangeSubscribeStateUseCase
import com.telvilia.mobile.common.domain.subscribe.CheckSubscribeStateUseCase
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.BottomSheetVO
import com.telvilia.mobile.common.dto.rds.RdsPopupDialogButtonVO
import com.telvilia.mobile.common.dto.rds.RdsPopupDialogVO
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.event.webevent.dto.WebEvent
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior
import com.telvilia.mobile.domain.webview.common.model.JsonParser
import com.telvilia.mobile.domain.webview.common.model.WebViewLogger
import com.telvilia.mobile.domain.webview.common.model.WebViewModel
import com.telvilia.mobile.domain.webview.common.rebuild.view.EcommerceWebviewFragmentView
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.util.StringUtil
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The three use cases default to null; the method that relies on each one returns at once, doing
 * nothing, when it is absent.
 */
open class EcommerceWebviewPresenter<T : EcommerceWebviewFragmentView, U : WebViewModel>(
    private val webViewTrackerLogger: WebViewLogger,
    private val network: CoupangNetwork,
    private val jsonParser: JsonParser,
    private val deviceUser: DeviceUser,
    private val pushBehavior: PushBehavior,
    private val changeSubscribeStateUseCase: ChangeSubscribeStateUseCase? = null,
    private val checkSubscribeStateUseCase: CheckSubscribeStateUseCase? = null,
    private val submitProductSummaryFeedbackUseCase: SubmitProductSummaryFeedbackUseCase? = null) :
    MvpBasePresenterModel<T, U>() {

    /**
     * Each disposable holds the single pending request of its kind; a new call disposes the
     * previous one first, so only the latest result reaches the view.
     */
    private var wishSubscription: Disposable? = null
    private var subscribeStateSubscription: Disposable? = null
    private var feedbackSubscription: Disposable? = null
    private var closedByEvent: Boolean = false

    override fun createModel(): U {
        return WebViewModel() as U
    }

    private fun sendPushSettingsToServer() {
        pushBehavior.sendSystemPushSettingsToServer(null)
    }

    /**
     * True only for the two listed access types; null or any other string gives false.
     */
    fun isMoveBackPageAccess(accessType: String?): Boolean =
        "MY_COUPANG" == accessType || "THANK_YOU_PAGE_TO_MAIN" == accessType

    fun syncNotificationSettings() {
        val wasFinished = getModel().isFinished
        val finished = checkNotificationEnabled()
        // The server is told only on a change to enabled: stored false and now true sends; true to
        // true, or any change to false, does not.
        if (wasFinished != finished && finished) {
            sendPushSettingsToServer()
        }
        // The flag is stored regardless, so the next comparison starts from the latest permission
        // state.
        getModel().isFinished = finished
        getView().notifyAppNotificationSettingsCompleteToWeb(finished)
    }

    private fun checkNotificationEnabled(): Boolean = pushBehavior.isNotificationEnabled()

    private fun exitIfRequired() {
        // Exits only while the screen is marked visible; onViewPaused clears the flag, so a close
        // event read while paused leaves the screen open.
        if (getModel().isVisible) {
            getView().exit()
        }
    }

    private fun isWowCardApplicationComplete(event: WebEvent): Boolean {
        // Missing parameters mean false; otherwise both the rocket-pay completion event name and
        // the reason value must match.
        val map = event.parameters ?: return false
        return event.eventName.equals(LoyaltyWebEventType.LOYALTY_ROCKETPAY_COMPLETE.value) &&
                map["reason"] == "wowCardApplicationComplete"
    }

    fun logStart(displayName: String?, landingUrl: String?, linkedActivity: String?) {
        webViewTrackerLogger.logStartEvent(displayName, landingUrl, linkedActivity)
    }


    fun openNotificationSettings() {
        // isLoading records that the user went to system settings; syncNotificationIfLoggedIn does
        // nothing until it is set.
        getModel().isLoading = true
        pushBehavior.openNotificationSystemSetting()
    }

    fun refreshNotificationState() {
        // Updates the stored flag without telling the server or the page, so a later sync sees no
        // change unless the permission changes again.
        getModel().isFinished = pushBehavior.isNotificationEnabled()
    }


    fun setNotificationState(visible: Boolean) {
        getModel().isVisible = visible
    }

    fun syncNotificationIfLoggedIn() {
        // Both a logged-in user and the pending-settings flag are required; isLoading is not reset
        // here, so each later call while logged in syncs again.
        if (deviceUser.isCoupangLogin && getModel().isLoading) {
            syncNotificationSettings()
        }
    }

    fun updateBackArrowBehavior(accessType: String) {
        if (isMoveBackPageAccess(accessType)) {
            getView().setMoveBackpageWhenBackArrowPressed()
        }
    }

    fun handleWebViewLogin(url: String?): Boolean {
        if (url != null && url.startsWith("/auth/webViewLogin.pang")) {
            val targetUrl = Uri.parse(url).getQueryParameter("targetUrl")
            targetUrl?.contains(network.coupangUrl.subscriptionPurchaseUrl)
        }
        return false
    }

    /**
     * Only two access types map to a tab; every other value returns null.
     */
    fun toTabType(accessType: String): TabType? {
        if ("MY_COUPANG" == accessType) {
            return TabType.MYCOUPANG2
        }
        return if ("CATEGORY2" == accessType) {
            TabType.CATEGORY2
        } else null
    }

    fun runPendingJsCallback() {
        // The stored name becomes a guarded call, e.g. "onResume" gives javascript:if(typeof
        // window.onResume === 'function'){ window.onResume(); }, so a missing page function causes
        // no script error.
        getModel().pageTitle?.let {pageTitle->
            getView().loadWebViewUrl(
                String.format(
                    "javascript:if(typeof window.%1\$s === 'function'){ window.%1\$s(); }",
                    pageTitle
                )
            )
        }
    }

    fun handlePopupButton(popupDialogButtonVO: RdsPopupDialogButtonVO) {
        // A button without an action scheme does nothing.
        popupDialogButtonVO.actionScheme?.let { scheme ->
            getView().parseCoupangUri(Uri.parse(scheme))
        }
    }

    fun logImpression(param: LoggingVO?) {
        ComponentLogFacade.sendExposureLogs(param)
    }

    fun logClick(param: LoggingVO?) {
        ComponentLogFacade.sendClickLogs(param)
    }

    fun showSnackBarFromJson(snackBarJson: String?) {
        // The snackbar is shown only when the parser returns an object; null input or a parse that
        // yields null shows nothing.
        jsonParser.fromJsonWithDefaultGson(snackBarJson, SnackbarVO::class.java)?.let { vo ->
            getView().showSnackBar(vo)
        }
    }

    fun showLingoBottomSheet(param: String?) {
        jsonParser.fromJsonWithDefaultGson(param, BottomSheetVO::class.java)?.let { vo ->
            getView().openLingoBottomSheet(vo)
        }
    }

    fun handleLivechatImage(path: String?) {
        // When StringUtil.isEmpty reports the path empty, a failed-upload toast is shown instead
        // of building the attachment URI.
        if (!StringUtil.isEmpty(path)) {
            getView().buildLivechatAttachImageUri(path)
        } else {
            getView().showFailedUploadToast()
        }
    }

    fun subscribeWebEvents() {
        val eventStore = WebEventManager.getEventStore()
        // Each call takes a fresh id from the store; it is kept in the model so dispatch and
        // unsubscribe can find the same subscription.
        val webEventId = eventStore.newId()
        eventStore.subscribeWebEvents(
            webEventId,
            LoyaltyWebEventType.LOYALTY_REFRESH.value,
            LoyaltyWebEventType.LOYALTY_ROCKETPAY_COMPLETE.value,
            LoyaltyWebEventType.WEBVIEW_CLOSE.value
        )
        getModel().webEventId = webEventId
    }

    fun dispatchWebEvents() {
        // Without a stored id, meaning no subscription or one already released, nothing is
        // dispatched.
        val webEventId = getModel().webEventId ?: return
        val list = WebEventManager.getEventStore().getWebEventList(webEventId)
        // One reload is triggered no matter how many refresh events are queued.
        if (list.any { it.eventName.equals(LoyaltyWebEventType.LOYALTY_REFRESH.value) }) {
            getView().reloadWebView()
        }
        // A wow-card completion exits even when the screen is not visible, unlike the close events
        // handled below.
        if (list.any { isWowCardApplicationComplete(it) }) {
            getView().exit()
        }
        // Every close event calls exitIfRequired, so visibility decides whether the screen closes.
        list.forEach { webEvent ->
            if (webEvent.eventName == LoyaltyWebEventType.WEBVIEW_CLOSE.value) {
                exitIfRequired()
            }
        }
    }

    fun unsubscribeWebEvents() {
        getModel().webEventId?.let {
            WebEventManager.getEventStore().unsubscribeAllWebEvents(it)
            // Clearing the id makes later dispatchWebEvents calls return early.
            getModel().webEventId = null
        }
    }

    fun checkSubscribeState() {
        if (checkSubscribeStateUseCase == null) return
        subscribeStateSubscription?.dispose()
        // Errors are ignored, and so is any result other than Success; a Success updates the wish
        // button with no toast popup and false as the last argument.
        subscribeStateSubscription = checkSubscribeStateUseCase.invoke(Unit)
            .subscribe({ result ->
                if (result is CheckSubscribeStateUseCase.Result.Success) {
                    getView().updateSubscribeState(result.wishButton, null, false)
                }
            }, {
            })
    }

    fun onClickWishButton(wished: Boolean, isRocketWow: Boolean = true) {
        if (changeSubscribeStateUseCase == null) return
        wishSubscription?.dispose()
        // Each result type maps to one view action: Success updates the button with its toast and
        // true as the last argument, an opt-in result shows both popups, and a login result opens
        // login with its code; other results and errors do nothing.
        wishSubscription = changeSubscribeStateUseCase.invoke(
            ChangeSubscribeStateUseCase.Param(wished, isRocketWow)
        ).subscribe({ result ->
            when (result) {
                is ChangeSubscribeStateUseCase.Result.Success -> {
                    getView().updateSubscribeState(
                        result.wishButton, result.toastPopup, true
                    )
                }
                is ChangeSubscribeStateUseCase.Result.ShowOptInPopup -> {
                    getView().showOptInPopup(result.appOptInPopup, result.systemOptInPopup)
                }
                is ChangeSubscribeStateUseCase.Result.MoveLoginPage -> {
                    getView().loadLoginActivity(
                        "WISH_LOGIN",
                        false,
                        null,
                        result.code
                    )
                }
                else -> { }
            }
        }, {
        })
    }

    fun sendProductSummaryFeedback(contentID: String?, payload: Map<String, String>?) {
        if (submitProductSummaryFeedbackUseCase == null) return
        feedbackSubscription?.dispose()
        val param = SubmitProductSummaryFeedbackUseCase.Param(contentID, payload)
        // The outcome is ignored on success and on error; the disposable exists only so that a
        // newer submission or unbindView can cancel it.
        feedbackSubscription = submitProductSummaryFeedbackUseCase.invoke(param)
            .subscribe({ }, { })
    }

    fun getPopupDialog(): RdsPopupDialogVO? = getModel().popupDialog


    fun setPopupDialog(popupDialog: RdsPopupDialogVO?) {
        getModel().popupDialog = popupDialog
    }

    fun setClosedByEvent(closedByEvent: Boolean) {
        this.closedByEvent = closedByEvent
    }

    /**
     * Keeps the page's view-life callback; runPendingJsCallback calls it on resume.
     */
    fun onObserveViewLife(callback: String?) {
        getModel().pageTitle = callback
    }

    fun onViewPaused() {
        getModel().isVisible = false
    }

    fun saveLastUrl(url: String?) {
        getModel().pageTitle = url
    }

    fun invokeWebCallback(callback: String?) {
        // Runs only while a view is bound, and builds the same guarded call used by
        // runPendingJsCallback for the given callback name.
        if (isBound){
            getView().let { fragmentView ->
                String.format("javascript:if(typeof window.%1\$s === 'function'){ window.%1\$s(); }", callback)
                    .let { jsCode ->
                        fragmentView.loadUrl(jsCode)
                    }
            }
        }
    }
    override fun unbindView() {
        // Pending requests are disposed before the base unbinds the view, so their callbacks do
        // not reach a detached view.
        wishSubscription?.dispose()
        subscribeStateSubscription?.dispose()
        feedbackSubscription?.dispose()
        super.unbindView()
    }

    companion object
}
