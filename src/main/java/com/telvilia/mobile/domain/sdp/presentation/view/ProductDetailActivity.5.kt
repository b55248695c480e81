/*
 * Hosts the product detail screen. It wires contact-permission callbacks, stretches a bottom-sheet
 * dialog to full height, and republishes verification and web-popup results as events on a shared
 * LiveDataBus. It also runs blank-screen detection and routes login, scheme, event-info and
 * adult-auth inputs to the view models or to activity methods. Pending gift-card and phone
 * checkout info lives in sharedViewModel; the two verification methods read it, post events keyed
 * to this screen instance, and then clear it so each pending checkout is answered once. Every
 * event post builds its channel key from the event class, the method name, the instance index and,
 * for fragment-scoped events, the context info.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.Manifest.permission
import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.presentation.view.util.stackmgr.StackLimitationMgr
import com.telvilia.mobile.common.util.SearchSdpFontScaledActivity
import com.telvilia.mobile.commonui.rds.protocal.SnackBarContainer
import com.telvilia.mobile.commonui.rds.protocal.TopSnackBarContainer
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyPopupWebDismissCallback
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.BundleSetOptionSelectFragment
import com.telvilia.mobile.domain.sdp.dto.action.SdpPopUpAdultAuthActionVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.CheckoutEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ShareEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.withChecked
import com.telvilia.mobile.domain.webview.common.rebuild.client.WebViewErrorPopupFinishListener
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.net.ApplicationStatus
import com.telvilia.mobile.implicitlogging.ImplicitPageInfo
import com.telvilia.mobile.monitoring.AmpReporter
import com.telvilia.mobile.permission.RuntimePermissions
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.telvilia.mobile.rds.units.bottomsheet.RDSBottomSheetBehavior

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.reflect.KCallable

@ImplicitPageInfo(domain = "sdp", pageName = "sdp")
@AndroidEntryPoint
class ProductDetailActivity :
    Hilt_ProductDetailActivity(), CartCountMvpView, ContextEventHelper, BundleSetOptionSelectFragment.Callback,
    StackLimitationMgr.StackLimitPage, LoyaltyPopupWebDismissCallback, ApplicationStatus.ApplicationStateListener,
    WebViewErrorPopupFinishListener, SnackBarContainer, TopSnackBarContainer, SearchSdpFontScaledActivity,
    AdsSnackBarListener {

    /**
     * Both injected fields are lateinit, so reading either one before Hilt has injected them
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var gsonProvider: CommonGsonProvider

    /**
     * Built on the first real permission request and then kept, so later requests reuse the same
     * configured object instead of registering the callbacks again.
     */
    private var runtimePermissions: RuntimePermissions? = null
    /**
     * Starts false. requestContactPermission returns before touching runtimePermissions for as
     * long as this stays false.
     */
    private var contactPermissionGranted = false

    private var currentFragment: Fragment? = null
    /**
     * Both view models come from viewModels(), so they are created lazily, scoped to this
     * activity, and kept across configuration changes. sharedViewModel holds the pending checkout
     * info and the scheme action used further down.
     */
    private val sharedViewModel: ProductDetailSharedViewModel by viewModels()
    private val detailViewModel: ProductDetailActivityViewModel by viewModels()

    private var secondaryFragment: Fragment? = null

    /**
     * The first call builds a READ_CONTACTS request with request code 4. Grant runs onBodyInit,
     * denial runs runBodyUpdate, and completion runs onResumeTasks, each with this activity. Any
     * later call only calls requestNow on the stored object.
     */
    private fun requestContactPermission() {
        if (contactPermissionGranted.not()) return
        when (runtimePermissions) {
            null -> {
                runtimePermissions = RuntimePermissions.with(this)
                    .permission(permission.READ_CONTACTS)
                    .onGranted { onBodyInit(this) }
                    .onDenied { runBodyUpdate(this) }
                    .onFinished { onResumeTasks(this) }
                    .request(4)
            }
            else -> runtimePermissions?.requestNow()
        }
    }

    /**
     * Three views are looked up by id and each is set to MATCH_PARENT height. Any id that is not
     * found in the dialog is skipped by its ?.let, so a missing view does not stop the others from
     * being adjusted.
     */
    private fun adjustBottomSheetLayout(dialog: BaseBottomSheetDialog, dialogInterface: DialogInterface) {
        //BottomSheetDialog sheet 의 containerCl 의 높이를 MatchParent (전체) 로 설정
        val containerCl = dialog.findViewById<View>(R.id.containerCl)
        containerCl?.let {
            // Assigning the changed params back goes through View.setLayoutParams, which requests
            // a new layout pass. Only changing the height field would not schedule one.
            it.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
                .also { layoutParam -> it.layoutParams = layoutParam }
        }
        //BottomSheetDialog sheet 의 contentFl 의 높이를 MatchParent (전체) 로 설정
        val contentFl = dialog.findViewById<View>(R.id.contentFl)
        contentFl?.let {
            it.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
                .also { layoutParam -> it.layoutParams = layoutParam }
        }

        // The sheet view is stretched like the two views above, and its behavior also gets a state
        // callback.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            it.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
                .also { layoutParam -> it.layoutParams = layoutParam }

            val rdsBehavior = RDSBottomSheetBehavior.from(it)
            val callback = object : RDSBottomSheetBehavior.RDSBottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // When the sheet reaches the hidden state it is put straight back to
                        // collapsed, so dragging it away never leaves it hidden. Every other state
                        // is ignored.
                        RDSBottomSheetBehavior.STATE_HIDDEN -> {
                            rdsBehavior.state = RDSBottomSheetBehavior.STATE_COLLAPSED
                        }
                        RDSBottomSheetBehavior.STATE_COLLAPSED -> {}
                        RDSBottomSheetBehavior.STATE_DRAGGING -> {}
                        RDSBottomSheetBehavior.STATE_SETTLING -> {}
                        RDSBottomSheetBehavior.STATE_EXPANDED -> {}
                        RDSBottomSheetBehavior.STATE_HALF_EXPANDED -> {}
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            }

            rdsBehavior.addCallback(callback)

        }
    }

    /**
     * Returns at once when no gift-card checkout info is pending. Otherwise it posts checked to
     * BodyEvent::onGiftCardInfoVerified. Only when checked is true does it then post the info from
     * withChecked("CHECK_GIFT_CARD_INFO") to CheckoutEvent::requestCheckout. The body event always
     * goes out before the checkout event. The pending info is cleared in both cases.
     */
    private fun postGiftCardVerificationEvent(checked: Boolean) {
        val checkoutInfo = sharedViewModel.getGiftCardCheckoutInfo() ?: return

        // Posts to this instance's event channel; off the main thread the value is posted asynchronously and reported
        val bodyCallable: KCallable<*> = BodyEvent::onGiftCardInfoVerified
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // A context hash of 0 is treated as invalid. The event is only logged and then
            // dropped, not queued for later.
            val liveData: MutableLiveData<Any?>? = if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                // The instance index puts each product screen on its own channels. Example: with
                // index 2 the key is
                // "com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent/onGiftCardInfoVerified/2".
                val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(getContextHash())
                var key = BodyEvent::class.java.canonicalName + "/" + bodyCallable.name + "/" + instanceIndex
                // If the event class has no ProductDetailEvent annotation, the ?. yields null and
                // no suffix is added. Only the exact scope "SCOPE_FRAGMENT" appends the context
                // info.
                if (BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.verbose(
                    "EventHelper",
                    javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                        bodyCallable.name + " [" + key + "]"
                )
                // If the channel is not a BusMutableLiveData, the as? cast gives null and the post
                // below silently does nothing.
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
            }
            // setValue must run on the main thread, and it delivers to active observers before
            // this call returns.
            liveData?.value = checked
        } else {
            val liveData: LiveDataBus.BusMutableLiveData<Any?>? = if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(getContextHash())
                var key = BodyEvent::class.java.canonicalName + "/" + bodyCallable.name + "/" + instanceIndex
                if (BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.verbose(
                    "EventHelper",
                    javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                        bodyCallable.name + " [" + key + "]"
                )
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
            }
            // postValue hands the value to the main thread later. If several posts happen before
            // that thread runs, observers only see the last value.
            liveData?.postValue(checked)
            // The post above still takes effect; this line only records an exception for crash
            // collection so off-main-thread posting shows up.
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }

        // A false result stops here, so no checkout is requested for an unverified gift card.
        if (checked) {
            val checkoutCallable: KCallable<*> = CheckoutEvent::requestCheckout
            val checkedInfo = checkoutInfo.withChecked("CHECK_GIFT_CARD_INFO")
            if (Looper.getMainLooper() == Looper.myLooper()) {
                val liveData: MutableLiveData<Any?>? = if (getContextHash() == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(getContextHash())
                    var key = CheckoutEvent::class.java.canonicalName + "/" + checkoutCallable.name + "/" + instanceIndex
                    if (CheckoutEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                        key = key + "/" + getContextInfo()
                    }
                    L.verbose(
                        "EventHelper",
                        javaClass.simpleName + " post " + CheckoutEvent::class.java.simpleName + "::" +
                            checkoutCallable.name + " [" + key + "]"
                    )
                    LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
                }
                liveData?.value = checkedInfo
            } else {
                val liveData: LiveDataBus.BusMutableLiveData<Any?>? = if (getContextHash() == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(getContextHash())
                    var key = CheckoutEvent::class.java.canonicalName + "/" + checkoutCallable.name + "/" + instanceIndex
                    if (CheckoutEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                        key = key + "/" + getContextInfo()
                    }
                    L.verbose(
                        "EventHelper",
                        javaClass.simpleName + " post " + CheckoutEvent::class.java.simpleName + "::" +
                            checkoutCallable.name + " [" + key + "]"
                    )
                    LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
                }
                liveData?.postValue(checkedInfo)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }
        }
        // Cleared whether checked was true or false, so a repeated call returns early at the top.
        sharedViewModel.setGiftCardCheckoutInfo(null)
    }

    /**
     * Unlike the gift-card path, this posts no body event. It posts only the checkout request,
     * marked "CHECK_PHONE_VERIFICATION", and only when checked is true. The pending phone info is
     * cleared either way.
     */
    private fun postPhoneVerificationEvent(checked: Boolean) {
        val bodyCheckoutInfo = sharedViewModel.getPhoneCheckoutInfo() ?: return
        if (checked) {
            // Posts to this instance's event channel; off the main thread the value is posted asynchronously and reported
            val checkoutCallable: KCallable<*> = CheckoutEvent::requestCheckout
            val checkedInfo = bodyCheckoutInfo.withChecked("CHECK_PHONE_VERIFICATION")
            if (Looper.getMainLooper() == Looper.myLooper()) {
                val liveData: MutableLiveData<Any?>? = if (getContextHash() == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(getContextHash())
                    var key = CheckoutEvent::class.java.canonicalName + "/" + checkoutCallable.name + "/" + instanceIndex
                    if (CheckoutEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                        key = key + "/" + getContextInfo()
                    }
                    L.verbose(
                        "EventHelper",
                        javaClass.simpleName + " post " + CheckoutEvent::class.java.simpleName + "::" +
                            checkoutCallable.name + " [" + key + "]"
                    )
                    LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
                }
                liveData?.value = checkedInfo
            } else {
                val liveData: LiveDataBus.BusMutableLiveData<Any?>? = if (getContextHash() == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(getContextHash())
                    var key = CheckoutEvent::class.java.canonicalName + "/" + checkoutCallable.name + "/" + instanceIndex
                    if (CheckoutEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                        key = key + "/" + getContextInfo()
                    }
                    L.verbose(
                        "EventHelper",
                        javaClass.simpleName + " post " + CheckoutEvent::class.java.simpleName + "::" +
                            checkoutCallable.name + " [" + key + "]"
                    )
                    LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
                }
                liveData?.postValue(checkedInfo)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }
        }
        // Clearing here also means that a later handleLoginResult(true) with no new pending info
        // posts nothing.
        sharedViewModel.setPhoneCheckoutInfo(null)
    }

    /**
     * Works on the activity passed in, which need not be this instance. The view model is updated
     * before launchLogin runs, so anything launchLogin triggers already sees the new string.
     */
    private fun forwardStringToViewModel(activity: ProductDetailActivity, value: String) {
        activity.detailViewModel.updateString(value)
        activity.launchLogin(value, false, false)
    }

    /**
     * urlString must not be null: the !! throws NullPointerException before openWebView is
     * reached.
     */
    private fun forwardNonNullString(activity: ProductDetailActivity, urlString: String?) {
        activity.openWebView(urlString!!)
    }

    /**
     * Only Activity.RESULT_OK (-1) maps to true. RESULT_CANCELED (0), and every other code, posts
     * false to ShareEvent::onPopWebViewResult.
     */
    private fun postPopWebViewResult(resultCode: Int) {
        val succeeded = resultCode == Activity.RESULT_OK
        // Posts to this instance's event channel; off the main thread the value is posted asynchronously and reported
        val shareCallable: KCallable<*> = ShareEvent::onPopWebViewResult
        if (Looper.getMainLooper() == Looper.myLooper()) {
            val liveData: MutableLiveData<Any?>? = if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(getContextHash())
                var key = ShareEvent::class.java.canonicalName + "/" + shareCallable.name + "/" + instanceIndex
                if (ShareEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.verbose(
                    "EventHelper",
                    javaClass.simpleName + " post " + ShareEvent::class.java.simpleName + "::" +
                        shareCallable.name + " [" + key + "]"
                )
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
            }
            liveData?.value = succeeded
        } else {
            val liveData: LiveDataBus.BusMutableLiveData<Any?>? = if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(getContextHash())
                var key = ShareEvent::class.java.canonicalName + "/" + shareCallable.name + "/" + instanceIndex
                if (ShareEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.verbose(
                    "EventHelper",
                    javaClass.simpleName + " post " + ShareEvent::class.java.simpleName + "::" +
                        shareCallable.name + " [" + key + "]"
                )
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
            }
            liveData?.postValue(succeeded)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    /**
     * Does nothing when detection is turned off for "sdp" or when the content root is not found.
     * Anything the checker throws, including Errors, is caught and sent to AmpReporter instead of
     * propagating into the activity.
     */
    private fun checkViewBlank() {
        try {
            if (!getViewBlankDetectionChecker().isDetectionEnabled("sdp")) return
            val rootView = findViewById<View>(android.R.id.content)
            if (rootView != null) {
                // The root passed in is android.R.id.content, so the check covers the whole
                // inflated screen rather than a single fragment.
                getViewBlankDetectionChecker().checkBlank(rootView, null, "sdp", "sdp", ProductDetailActivity::class.simpleName, 0f, null, null, null, true)
            }
        } catch (e: Throwable) {
            AmpReporter.reportError(e.message, e)
        }
    }

    /**
     * When the user is not logged in, this opens phone number verification with request code 98275
     * and stops. When logged in, it answers the pending phone checkout with checked = true. That
     * does nothing if no phone info is still pending.
     */
    private fun handleLoginResult(activity: ProductDetailActivity, loggedIn: Boolean) {
        if (loggedIn.not()) {
            Member.openPhoneNumberVerification3(activity, 98275)
            return
        }
        activity.postPhoneVerificationEvent(true)
    }

    /**
     * Only the exact class name "scheme" is handled; null or any other name returns. A pending
     * action is processed once and then set to null, so a second call finds nothing. Because this
     * assigns value, it must run on the main thread.
     */
    private fun handleSchemeAction(activity: ProductDetailActivity, className: String?) {
        val componentName = className ?: return
        if (componentName != "scheme") return
        activity.sharedViewModel.getSchemeActionLiveData().value?.let {
            activity.processAction(it)
            activity.sharedViewModel.getSchemeActionLiveData().value = null
        }
    }

    /**
     * Passes the info straight to the passed activity's detailViewModel without any filtering.
     */
    private fun forwardEventInfo(activity: ProductDetailActivity, info: EventInfo) {
        activity.detailViewModel.onEventInfoReceived(info)
    }

    /**
     * Shows the adult-auth popup on the activity passed in, not necessarily on this instance.
     */
    private fun handleAdultAuthAction(activity: ProductDetailActivity, action: SdpPopUpAdultAuthActionVO) {
        activity.showAdultAuthPopup(action)
    }

    /**
     * Invokes the function synchronously on the calling thread; anything it throws reaches the
     * caller.
     */
    private fun dispatchFunctionCall(output: Function1<Any?, Unit>, input: Any?) {
        output.invoke(input)
    }

    /**
     * Behaves the same as dispatchFunctionCall: a direct, synchronous call whose exceptions
     * propagate.
     */
    private fun dispatchFunctionCallAlt(fn: Function1<Any?, Unit>, arg: Any?) {
        fn.invoke(arg)
    }

}
