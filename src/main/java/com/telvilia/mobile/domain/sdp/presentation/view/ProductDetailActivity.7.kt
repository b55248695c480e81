/*
 * Glue code for the product detail screen: it forwards values from observers to this activity's
 * handlers or to detailViewModel, dropping nulls where the handler needs a value. It posts events
 * on LiveDataBus channels keyed by event class, property name, product detail instance id and, for
 * fragment-scoped events, context info. It also opens login and the contact picker, and makes
 * theme, legacy-state and offer-list decisions from A/B flags, the SDK level and landing params.
 * contactPermissionGranted and internationalPhoneEnabled gate the contact picker and the
 * international phone check.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.ContactsContract
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.telvilia.front.datamodel.common.definition.action.ToastVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.presentation.view.util.stackmgr.StackLimitationMgr
import com.telvilia.mobile.common.util.SearchSdpFontScaledActivity
import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.UpdateItemCartStateUseCase
import com.telvilia.mobile.commonui.rds.protocal.SnackBarContainer
import com.telvilia.mobile.commonui.rds.protocal.TopSnackBarContainer
import com.telvilia.mobile.commonui.rds.renderengine.di.UWidgetActivityEntryPoint
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyPopupWebDismissCallback
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.sdp.abtest.SdpABTestMap
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.BundleSetOptionSelectFragment
import com.telvilia.mobile.domain.sdp.dto.RestockConfirmInfo
import com.telvilia.mobile.domain.sdp.dto.TradeInProductInfo
import com.telvilia.mobile.domain.sdp.dto.VideoConfigKtVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SimilarProductResponse
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.VideoEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParam
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.addcart.AddCartUiInterface
import com.telvilia.mobile.domain.sdp.presentation.viewstate.WishToastViewState
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.webview.common.rebuild.client.WebViewErrorPopupFinishListener
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.net.ApplicationStatus
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.implicitlogging.ImplicitPageInfo
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.platform.rds.theme.Theme
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlin.reflect.KCallable

@ImplicitPageInfo(domain = "sdp", pageName = "sdp")
@AndroidEntryPoint
class ProductDetailActivity : Hilt_ProductDetailActivity(), CartCountMvpView, ContextEventHelper, BundleSetOptionSelectFragment.Callback,
        StackLimitationMgr.StackLimitPage, LoyaltyPopupWebDismissCallback, ApplicationStatus.ApplicationStateListener, WebViewErrorPopupFinishListener, SnackBarContainer, TopSnackBarContainer, SearchSdpFontScaledActivity, AdsSnackBarListener {
    private val activityViewModel: Lazy<*>
    /**
     * Resolved on first read of value, which getAddCartUi performs, so the add-to-cart UI object
     * is not built until something asks for it.
     */
    private val addCartUi: Lazy<AddCartUiInterface>
    /**
     * False by default, so openContactPicker does nothing until this flag is set to true.
     */
    private var contactPermissionGranted = false
    /**
     * When false, isInternationalPhoneEnabled returns false without consulting the view model's
     * phone number helper.
     */
    private var internationalPhoneEnabled = false

    private var currentFragment : Fragment? = null

    /**
     * Rebuilds playback settings from a returned intent and posts them to the VideoEvent
     * videoConfig channel. Results other than RESULT_OK, or a null intent, are ignored, so nothing
     * is posted.
     */
    private fun handleVideoResult(resultCode: Int, intent: Intent?) {
        if (intent == null || resultCode != Activity.RESULT_OK) {
            return
        }
        // Missing extras fall back to position 0 and volume 0f; an intent carrying only a position
        // of 1500 yields position 1500 and volume 0f.
        val videoConfigKtVO = VideoConfigKtVO(
                intent.getIntExtra("VIDEO_PLAY_POSITION_EXTRA", 0),
                intent.getFloatExtra("VIDEO_VOLUME_EXTRA", 0f)
        )
        // Unlike position and volume, a missing autoplay extra defaults to true, so playback is
        // marked as playing.
        videoConfigKtVO.isPlaying = intent.getBooleanExtra("VIDEO_AUTOPLAY_EXTRA", true)
        // The property reference is used only for its name, which becomes the middle segment of
        // the bus key.
        val callable: KCallable<*> = VideoEvent::videoConfig
        // Posts on the event bus; off the main thread it uses postValue and reports the call
        if (Looper.getMainLooper() == Looper.myLooper()) {
            val data: MutableLiveData<Any?>?
            if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                data = null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                // With instance id 3 the key is
                // com.telvilia.mobile.domain.sdp.presentation.event.activity.VideoEvent/videoConfig/3,
                // separating channels of different product detail instances.
                var key = VideoEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                val annotation = VideoEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                // Fragment-scoped events get getContextInfo appended, giving each context its own
                // channel within one instance; other scopes share the channel across the instance.
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.info(
                    "EventHelper",
                    javaClass.simpleName + " post " + VideoEvent::class.java.simpleName + "::" + callable.name + " [" + key + "]"
                )
                // The safe cast yields null when the channel is not a BusMutableLiveData, and the
                // later null-safe call then skips the post silently.
                data = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
            }
            // setValue delivers synchronously to active observers and is allowed only on the main
            // thread, which the looper check above guarantees.
            data?.setValue(videoConfigKtVO)
        } else {
            val data: LiveDataBus.BusMutableLiveData<Any?>?
            if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                data = null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                var key = VideoEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                val annotation = VideoEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.info(
                    "EventHelper",
                    javaClass.simpleName + " post " + VideoEvent::class.java.simpleName + "::" + callable.name + " [" + key + "]"
                )
                data = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
            }
            // postValue hands the value to the main thread later; if several posts happen before
            // it runs, observers see only the last value.
            data?.postValue(videoConfigKtVO)
            // The exception is created only to be reported; it is never thrown, so the post above
            // still goes ahead.
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    /**
     * A null review value is dropped, so openReview only ever receives a non-null string.
     */
    private fun forwardToOpenReview(activity: ProductDetailActivity, value: String?) {
        if (value != null) {
            activity.openReview(value)
        }
    }

    /**
     * Applies the function to the value immediately on the caller's thread; the other numbered
     * invoke helpers below behave the same way.
     */
    private fun <T> invokeFirstCallback2(function: (T) -> kotlin.Unit, value: T) {
        function(value)
    }

    private fun <T> invokeSecondCallback2(function: (T) -> kotlin.Unit, value: T) {
        function(value)
    }

    /**
     * Switches tracking on in sdpClickDurationManager, which updateClickDuration later feeds.
     */
    private fun enableClickDurationTracking() {
        sdpClickDurationManager.setTrackingEnabled(true)
    }

    /**
     * With the shared view model check flag on, the answer comes from the shared view model;
     * otherwise it is true only on API 24 and 25, so API 26 gives false.
     */
    private fun shouldUseViewModelState(): Boolean {
        if (SdpABTestMap.isSharedViewModelCheckEnabled()) {
            return sharedViewModel.isLegacyDeviceMode()
        }
        return Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25
    }

    /**
     * The message is passed through even when null, leaving null handling to updateMessage.
     */
    private fun passStringToViewModel(activity: ProductDetailActivity, message: String?) {
        activity.detailViewModel.updateMessage(message)
    }

    private fun forwardToastToHandler(activity: ProductDetailActivity, vo: ToastVO) {
        activity.showToastAndFinish(vo)
    }

    /**
     * The drawer-or-snackbar decision is wrapped in a lambda handed to
     * FeatureControl.createFeature under that key, so whether and when it runs depends on that
     * call.
     */
    private fun checkSimilarProductFeature(activity: ProductDetailActivity, response: SimilarProductResponse) {
        FeatureControl.createFeature("ECFS-86898") { handleSimilarProductResponse(response, activity) }
    }

    /**
     * All three must hold: API 34 or later, the A/B flag on, and a theme other than RLUX. On API
     * 33 this is false whatever the flag or theme.
     */
    private fun shouldApplyNonRluxTheme(): kotlin.Boolean {
        return Build.VERSION.SDK_INT >= 34 && SdpABTestMap.isNonRluxThemeEnabled() && themeProvider.theme != Theme.RLUX
    }

    private fun forwardToPlanOptionView(activity: ProductDetailActivity, value: String?) {
        if (value != null) {
            activity.showPlanOptionView(value)
        }
    }

    private fun <T> invokeThirdCallback(function: (T) -> kotlin.Unit, value: T) {
        function(value)
    }

    /**
     * A present widget opens the drawer with the whole response; otherwise the response's message
     * is shown in a snack bar instead.
     */
    private fun handleSimilarProductResponse(response: SimilarProductResponse, activity: ProductDetailActivity) {
        if (response.similarProductWidget != null) {
            activity.showSimilarProductDrawer(response)
        } else {
            activity.showSnackBar2(SnackbarVO(response.message))
        }
    }

    /**
     * The first call triggers creation of the lazy value; later calls return the same instance.
     */
    private fun getAddCartUi(): AddCartUiInterface {
        return addCartUi.value
    }

    /**
     * True only when the landing param, its params map and a "style" entry all exist and equal
     * "OFFER_LIST" exactly. Any missing level returns false, and a non-String style value makes
     * the cast throw.
     */
    private fun isOfferListStyle(): Boolean {
        val param: ProductDetailLandingParam? = sharedViewModel.getLandingParamHolder().getLandingParam()
        if (param != null) {
            val map = param.params
            if (map != null) {
                val style = map["style"] as String?
                if (style != null) {
                    return "OFFER_LIST" == style
                }
            }
        }
        return false
    }

    private fun forwardLoggingToViewModel(activity: ProductDetailActivity, vo: LoggingVO) {
        activity.detailViewModel.sendLog(vo)
    }

    private fun forwardToConfirmDialog(activity: ProductDetailActivity, message: String) {
        activity.showConfirmDialog(message)
    }

    private fun <T> invokeFourthCallback(function: (T) -> kotlin.Unit, value: T) {
        function(value)
    }

    /**
     * The view model's duration info is set before recording, so the manager holds current info
     * when recordDuration runs.
     */
    private fun updateClickDuration(duration: Long) {
        sdpClickDurationManager.setDurationInfo(detailViewModel.getClickDurationInfo())
        sdpClickDurationManager.recordDuration(duration)
    }

    /**
     * Null is passed through to updateToggleState as is.
     */
    private fun forwardBooleanToViewModel(activity: ProductDetailActivity, value: Boolean?) {
        activity.detailViewModel.updateToggleState(value)
    }

    private fun <T> invokeFifthCallback(function: (T) -> kotlin.Unit, value: T) {
        function(value)
    }

    /**
     * The event payload is ignored; only the failure string resource is shown as a snack bar.
     */
    private fun showSimilarProductFailure(activity: ProductDetailActivity, event: Void?) {
        activity.showSnackBar2(SnackbarVO(activity.getResources().getString(com.telvilia.mobile.domain.sdp.R.string.similar_product_request_failure)))
    }

    /**
     * Puts loginSource into the extras bundle, keeps auto close off and takes popup style and
     * transparency from the caller.
     */
    private fun launchLogin(loginSource: String, popupStyle: kotlin.Boolean, transparent: kotlin.Boolean) {
        val bundle = Bundle()
        bundle.putString("loginSource", loginSource)
        val create = LoginParam.Builder()
                .addFlags(67108864)
                .setExtras(bundle)
                .setAutoClose(false)
                .setPopupStyle(popupStyle)
                .setTransparent(transparent)
                .build()
        // Passes 101 as the request code, so the login result can be told apart from other
        // activity results.
        Member.login(this, create, 101)
    }

    /**
     * Null is forwarded unchanged to updateSwitchState.
     */
    private fun forwardSwitchStateToViewModel(activity: ProductDetailActivity, value: Boolean?) {
        activity.detailViewModel.updateSwitchState(value)
    }

    /**
     * The payload carries nothing; the call only dismisses the bundle set dialog.
     */
    private fun onBundleSetDialogDismissRequested(activity: ProductDetailActivity, event: Void?) {
        activity.dismissBundleSetDialog()
    }

    private fun <T> invokeSixthCallback(function: (T) -> kotlin.Unit, value: T) {
        function(value)
    }

    /**
     * Fetches the update use case once from the Hilt entry point, then forwards each
     * AddToCartResult while this activity is at least started. detailViewModel must be ready
     * before this runs.
     */
    private fun observeCartUpdates() {
        val updateItemCartStateUseCase = EntryPointAccessors.fromActivity(this, UWidgetActivityEntryPoint::class.java).getUpdateItemCartStateUseCase()
        val data = detailViewModel.getAddToCartResult()

        data.observe(
            this,
        ) { result: AddToCartResult ->
            updateCartItemState(updateItemCartStateUseCase, result)
        }
    }

    /**
     * A null popup is skipped, so showRdsPopup never receives null.
     */
    private fun forwardPopupToHandler(activity: ProductDetailActivity, vo: PopupTemplateVO?) {
        if (vo != null) {
            activity.showRdsPopup(vo)
        }
    }

    private fun <T> invokeSeventhCallback(function: (T) -> kotlin.Unit, value: T) {
        function(value)
    }

    /**
     * Posts trade-in info on the BodyEvent tradeInProductInfo channel, keyed from the passed
     * activity's context hash and info with the same rules as the video result.
     */
    private fun postTradeInInfo(activity: ProductDetailActivity, info: TradeInProductInfo) {
        val callable: KCallable<*> = BodyEvent::tradeInProductInfo
        if (Looper.getMainLooper() == Looper.myLooper()) {
            val data: MutableLiveData<Any?>?
            if (activity.getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                data = null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(activity.getContextHash())
                var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + activity.getContextInfo()
                }
                L.info(
                    "EventHelper",
                    activity.javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" + callable.name + " [" + key + "]"
                )
                data = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
            }
            data?.setValue(info)
        } else {
            val data: LiveDataBus.BusMutableLiveData<Any?>?
            if (activity.getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                data = null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(activity.getContextHash())
                var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + activity.getContextInfo()
                }
                L.info(
                    "EventHelper",
                    activity.javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" + callable.name + " [" + key + "]"
                )
                data = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
            }
            // As above, a post from a background thread is queued to the main thread and also
            // reported.
            data?.postValue(info)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    /**
     * Hands each result straight to the use case, which applies it to item cart state.
     */
    private fun updateCartItemState(updateItemCartStateUseCase: UpdateItemCartStateUseCase, result: AddToCartResult) {
        updateItemCartStateUseCase.updateItemCartState(result)
    }

    private fun <T> invokeEighthCallback(function: (T) -> kotlin.Unit, value: T) {
        function(value)
    }

    /**
     * The flag is passed unchanged to postGiftCardVerificationEvent.
     */
    private fun forwardGiftCardVerification(activity: ProductDetailActivity, value: kotlin.Boolean) {
        activity.postGiftCardVerificationEvent(value)
    }

    /**
     * Null durations are dropped, so updateClickDuration only records real values.
     */
    private fun forwardDurationToHandler(activity: ProductDetailActivity, duration: Long?) {
        if (duration != null) {
            activity.updateClickDuration(duration)
        }
    }

    private fun <T> invokeNinthCallback(function: (T) -> kotlin.Unit, value: T) {
        function(value)
    }

    /**
     * With PAC card issuance enabled the activity's own postClosePacEvent is used; otherwise a
     * closePac signal is posted on the BodyEvent bus channel.
     */
    private fun handleBodyEventVoid(activity: ProductDetailActivity, event: Void?) {
        if (CommonABTest.isPacWowCardIssuanceEnabled()) {
            activity.postClosePacEvent()
        } else {
            val callable: KCallable<*> = BodyEvent::closePac
            // The event carries no data, so Unit is posted as a plain signal.
            val unit = Unit
            if (Looper.getMainLooper() == Looper.myLooper()) {
                val data: MutableLiveData<Any?>?
                if (activity.getContextHash() == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    data = null
                } else {
                    val instanceId = ProductDetailInstanceManager.getInstanceId(activity.getContextHash())
                    var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                    val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = key + "/" + activity.getContextInfo()
                    }
                    L.info(
                        "EventHelper",
                        activity.javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" + callable.name + " [" + key + "]"
                    )
                    data = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
                }
                data?.setValue(unit)
            } else {
                val data: LiveDataBus.BusMutableLiveData<Any?>?
                if (activity.getContextHash() == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    data = null
                } else {
                    val instanceId = ProductDetailInstanceManager.getInstanceId(activity.getContextHash())
                    var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                    val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = key + "/" + activity.getContextInfo()
                    }
                    L.info(
                        "EventHelper",
                        activity.javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" + callable.name + " [" + key + "]"
                    )
                    data = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
                }
                // Off the main thread the signal is queued with postValue and the call is reported
                // without being thrown.
                data?.postValue(unit)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }
        }
    }

    /**
     * False whenever the flag is off; when on, the helper decides, and a null phone number is
     * passed through to it.
     */
    private fun isInternationalPhoneEnabled(activity: ProductDetailActivity, phoneNumber: String?): kotlin.Boolean {
        return if (activity.internationalPhoneEnabled) activity.detailViewModel.getPhoneNumberHelper().isInternationalPhone(phoneNumber) else false
    }

    private fun <T> invokeTenthCallback(function: (T) -> kotlin.Unit, value: T) {
        function(value)
    }

    /**
     * The event info goes directly to handleEventAction.
     */
    private fun forwardEventInfo2(activity: ProductDetailActivity, info: EventInfo) {
        activity.handleEventAction(info)
    }

    /**
     * A null wish toast state is ignored.
     */
    private fun forwardWishToast(activity: ProductDetailActivity, state: WishToastViewState?) {
        if (state != null) {
            activity.showWishToast(state)
        }
    }

    /**
     * The restock result goes to handleRestockSuccessResult unchanged.
     */
    private fun forwardRestockInfo(activity: ProductDetailActivity, info: RestockConfirmInfo) {
        activity.handleRestockSuccessResult(info)
    }

    private fun <T> invokeEleventhCallback(function: (T) -> kotlin.Unit, value: T) {
        function(value)
    }

    /**
     * Returns early unless contactPermissionGranted is true, then opens a phone contact picker
     * under request code 103.
     */
    private fun openContactPicker() {
        if (!this.contactPermissionGranted) {
            return
        }
        try {
            startActivityForResult(
                Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI),
                103
            )
        } catch (e: Exception) {
            ToastUtil.showResourceToast(this, com.telvilia.mobile.domain.sdp.R.string.error_toast_on_read_contacts)
        }
    }

    /**
     * A null pair is ignored. Otherwise first must be a DealListVO and second a Bundle, or the
     * casts throw.
     */
    private fun forwardDealListPair(activity: ProductDetailActivity, pair: Pair<*, *>?) {
        if (pair != null) {
            activity.showListPopup(pair.first as DealListVO, pair.second as Bundle)
        }
    }

    private fun <T> invokeTwelfthCallback(function: (T) -> kotlin.Unit, value: T) {
        function(value)
    }

    /**
     * Reports the simple class name of the first fragment in the support fragment manager's list,
     * or null when the list is empty.
     */
    private fun reportTopFragmentName(activity: ProductDetailActivity) {
        val fragment = activity.supportFragmentManager.fragments.firstOrNull()
        activity.detailViewModel.setTopFragmentName(fragment?.javaClass?.simpleName)
    }

    companion object {
    }
}
