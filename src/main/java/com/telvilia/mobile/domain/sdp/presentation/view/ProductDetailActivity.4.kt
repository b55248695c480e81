/*
 * Hosts the product detail screen: wires many view-model LiveData streams to handlers and forwards
 * some results to other screen parts through LiveDataBus channels. Those event channels are keyed
 * by BodyEvent's class name, the event method name and this screen's instance id, plus context
 * info when BodyEvent is fragment-scoped. On Android 15 and later it pads the decor view's bottom
 * to clear system bars, cutout and keyboard. It also tracks a floating fragment, forwards share
 * and string actions, records click-duration properties and turns one-click purchase results into
 * a quantity sync or a cancel action.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.common.dto.widget.StatusBarTheme
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.presentation.view.util.stackmgr.StackLimitationMgr
import com.telvilia.mobile.common.util.SearchSdpFontScaledActivity
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.rds.protocal.SnackBarContainer
import com.telvilia.mobile.commonui.rds.protocal.TopSnackBarContainer
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.checkout.common.dto.CancelActionVO
import com.telvilia.mobile.domain.loyalty.common.LoyaltyWebViewCloser
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyPopupWebDismissCallback
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.mvvm.mornitoring.logger.RequestNotificationPermissionLogger
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.bundle.presentation.view.ProductBundleSeeMoreFragment
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.BundleSetOptionSelectFragment
import com.telvilia.mobile.domain.sdp.dto.VideoConfigKtVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.Property
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParamBuilder
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.SdpLandingApiPrefetchAgent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.addcart.AddCartUiInterfaceFactory
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.webview.common.rebuild.client.WebViewErrorPopupFinishListener
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.net.ApplicationStatus
import com.telvilia.mobile.implicitlogging.ImplicitPageInfo
import com.telvilia.mobile.permission.RuntimePermissions
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import kotlin.reflect.KCallable

/**
 * Implements many callback and container interfaces so other components can reach this activity
 * directly; observers registered below are bound to its lifecycle and are removed when it is
 * destroyed.
 */
@AndroidEntryPoint
@ImplicitPageInfo(domain = "sdp", pageName = "sdp")
class ProductDetailActivity : Hilt_ProductDetailActivity(), CartCountMvpView, ContextEventHelper,
    BundleSetOptionSelectFragment.Callback, StackLimitationMgr.StackLimitPage, LoyaltyPopupWebDismissCallback,
    ApplicationStatus.ApplicationStateListener, WebViewErrorPopupFinishListener, SnackBarContainer, TopSnackBarContainer, SearchSdpFontScaledActivity,
    AdsSnackBarListener {

    /**
     * Injected by Hilt during onCreate, so addCartUi, which is created lazily from this factory,
     * must not be read before injection has run.
     */
    @Inject
    lateinit var addCartUiInterfaceFactory: AddCartUiInterfaceFactory

    /**
     * Set to true by recordProperty once a click-duration property has been recorded.
     */
    private var willBeRefreshed: Boolean = false

    private val addCartUi by lazy { addCartUiInterfaceFactory.create() }

    /**
     * Checked by recordProperty before it appends the default tracker to the click-duration
     * manager's tracker list.
     */
    private var addedDefaultTracker = false
    private var toast: Toast? = null
    private var isPendedFloatingBlankCheck = false

    /**
     * Accessing this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var runtimePermissions: RuntimePermissions

    @Inject
    lateinit var landingApiPrefetchAgent: SdpLandingApiPrefetchAgent

    @Inject
    lateinit var landingParamBuilder: ProductDetailLandingParamBuilder

    @Inject
    lateinit var loyaltyWebViewCloser: LoyaltyWebViewCloser

    /**
     * Both view models are scoped to this activity, created on first access, and survive
     * configuration changes, so their LiveData replays the latest value to observers registered
     * after recreation.
     */
    private val detailViewModel: ProductDetailActivityViewModel by viewModels()
    private val sharedViewModel: ProductDetailSharedViewModel by viewModels()

    private var currentFragment: Fragment? = null
    /**
     * Kept so dismissFloatingFragment can remove the fragment by its tag and then forget it.
     */
    private var floatingFragment: Fragment? = null

    private var itemSelectFragment: ProductBundleSeeMoreFragment? = null
    private var installmentFragment: InstallmentListFragment? = null

    private var tempSchemeProductId: String? = null

    /**
     * Registers the stack limitation listener only when shouldUseViewModelState() is true;
     * otherwise this screen takes no part in stack limiting.
     */
    private fun limitStackEntries() {
        if (shouldUseViewModelState()) {
            StackLimitationMgr.addListener(this, stackLimitationListener)
        }
    }

    /**
     * Removal goes by tag, so this has effect only if the plan option view was added under exactly
     * this tag.
     */
    private fun dismissPlanOptionView() {
        FragmentUtil.removeFragmentByTag(this, "PAGE_PLAN_OPTION_VIEW")
    }

    private fun setupEdgeToEdge() {
        // Android 15 이상에서 시스템 바/디스플레이 컷아웃/IME 하단 인셋만큼 decorView 하단 패딩 적용
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) return

        // The listener returns the insets unchanged, so child views still receive them. The types
        // are combined, so each side takes the largest value: a 48px navigation bar with a 300px
        // keyboard gives bars.bottom = 300.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { decorView, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                    or WindowInsetsCompat.Type.displayCutout()
                    or WindowInsetsCompat.Type.ime())
            // Only the bottom padding is replaced and the other three sides keep their current
            // values, so repeated inset dispatches set the bottom padding rather than add to it.
            decorView.setPadding(decorView.paddingLeft, decorView.paddingTop, decorView.paddingRight, bars.bottom)
            insets
        }
        // Runs after the listener is installed and, like it, only on Android 15 and later because
        // of the early return above.
        NewGnbUtils.applyNavigationBarStyle(this, getColor(R.color.rds_transparent), StatusBarTheme.DARK)
    }

    private fun onVideoConfig(vo: VideoConfigKtVO) {
        applyVideoConfig(vo)
    }

    /**
     * Call once per activity instance: each call adds new lambda observers, so a second call would
     * make every emission reach its handler twice.
     */
    private fun registerViewModelObserving() {
        with(detailViewModel) {
            // Observers run only while the activity is at least STARTED; a value emitted while
            // stopped is delivered on return to the foreground.
            kickoffLiveData.observe(this@ProductDetailActivity) { refreshDetailData() }
            noResultLinkLiveData.observe(this@ProductDetailActivity) { handleNoResultLink(it) }
            sdpAdultAuthActionVoLiveData.observe(this@ProductDetailActivity) { handleAdultAuthAction(it) }
            sdpAdultLifeActionVoLiveData.observe(this@ProductDetailActivity) { handleAdultLifeActionVO() }
            toastActionVoLiveData.observe(this@ProductDetailActivity) { onActionResponse(it) }
            currentUrlActionVoLiveData.observe(this@ProductDetailActivity) { handleCurrentUrlAction(it) }
            productViewEventPublicLiveData.observe(this@ProductDetailActivity) { publishProductViewEvent() }
            sdpPopUpLiveData.observe(this@ProductDetailActivity) { showSdpPopUp() }
            restockConfirmInfoLiveData.observe(this@ProductDetailActivity) { showRestockConfirmPopup(it) }
            restockConfirmInfoUpdateLiveData.observe(this@ProductDetailActivity) { updateRestockConfirmPopup(it) }
            restockFailedSignalLiveData.observe(this@ProductDetailActivity) { onRestockFailed() }
            interstitialLaunchLiveData.observe(this@ProductDetailActivity) { launchLoginForInterstitial(it) }
            goLoginLiveData.observe(this@ProductDetailActivity) { goLogin() }
            sdpSearchBarTextLiveData.observe(this@ProductDetailActivity) { setSearchBarText(it) }
            actionVoLiveData.observe(this@ProductDetailActivity) { handleActionVO(it) }
            actionInfoLiveData.observe(this@ProductDetailActivity) { handleActionInfo(it) }
            extraParamsLiveData.observe(this@ProductDetailActivity) { handleExtraParams(it) }
            // Not an observer. It sets the logging domain on the notification permission delegate
            // before any popup events arrive.
            notificationPermissionPopupViewDelegate.setDomain(RequestNotificationPermissionLogger.Domain.SDP)
            showRestockPopup.observe(this@ProductDetailActivity) { launchRestockBottomSheet() }
            dismissRestockPopup.observe(this@ProductDetailActivity) { dismissRestockBottomSheet() }
            schemeUrlLiveData.observe(this@ProductDetailActivity) { handleSchemeUrl(it) }
            analyticsTrackerEventLiveData.observe(this@ProductDetailActivity) { sendAnalyticsEvent(it) }
            sdpVideoSdkReadyLiveData.observe(this@ProductDetailActivity) { onSdpVideoSdkReady(it) }
            sdpVideoAutoPlayLiveData.observe(this@ProductDetailActivity) { onSdpVideoAutoPlay() }
            webToSdkLiveData.observe(this@ProductDetailActivity) { handleWebToSdk(it) }
            sdpVideoUnloadLiveData.observe(this@ProductDetailActivity) { onSdpVideoUnload() }
            // A similar-product failure is passed on through postSimilarProductFailed to whoever
            // listens on the BodyEvent channel.
            similarProductFailedLiveData.observe(this@ProductDetailActivity) { postSimilarProductFailed(it) }
            clickDurationPropertyLiveData.observe(this@ProductDetailActivity) { recordProperty(it) }
            clickDurationStateLiveData.observe(this@ProductDetailActivity) { onClickDurationStateChanged(it) }
            clickDurationPropertyUpdateLiveData.observe(this@ProductDetailActivity) { updateClickDurationProperty(it) }
            bzTrackingLiveData.observe(this@ProductDetailActivity) { sendBzTracking(it) }
            similarProductSucceededLiveData.observe(this@ProductDetailActivity) { onSimilarProductsLoaded(it) }
            productSetSwipeLiveData.observe(this@ProductDetailActivity) { onProductSetSwipe() }
            tradeInProductInfoLiveData.observe(this@ProductDetailActivity) { showTradeInProductInfo(it) }
            launchPaymentPopupLiveData.observe(this@ProductDetailActivity) { onLaunchPaymentPopup(it) }
        }
        // The shared view model's observers are registered after all detail view model observers.
        observeSharedViewModel()
    }

    /**
     * If getContextHash() returns 0 the event is dropped after a debug log. A channel that is not
     * a BusMutableLiveData also yields null through the safe cast, so nothing is delivered and no
     * error is raised.
     */
    private fun postSimilarProductFailed(error: Throwable?) {
        val callable: KCallable<*> = BodyEvent::onSimilarProductFailed
        // Events go to the LiveDataBus channel keyed by BodyEvent's canonical name, the method
        // name and this screen's instance id, for example
        // "com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent/onSimilarProductFailed/<instanceId>".
        // On the main thread the value is set synchronously. From any other thread it is posted
        // and the off-thread call is reported to the crash collector.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            val liveData: MutableLiveData<Any?>?
            if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                liveData = null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                // A fragment-scoped BodyEvent gets the context info appended, so only subscribers
                // using the same suffix receive the event.
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.log(
                    "EventHelper",
                    javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                        callable.name + " [" + key + "]"
                )
                liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
            }
            // Setting value on the main thread dispatches to active observers before this call
            // returns.
            liveData?.value = error
        } else {
            val liveData: LiveDataBus.BusMutableLiveData<Any?>?
            if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                liveData = null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.log(
                    "EventHelper",
                    javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                        callable.name + " [" + key + "]"
                )
                liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
            }
            // postValue hands delivery to the main thread. If it is called several times before
            // that thread runs, only the last value is delivered.
            liveData?.postValue(error)
            // The report is made on every off-thread call, whether or not a channel was found.
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    /**
     * Does nothing when no floating fragment is held. The reference is cleared only after the
     * removal call has been made.
     */
    private fun dismissFloatingFragment() {
        val fragment = floatingFragment
        if (fragment != null) {
            FragmentUtil.removeFragmentByTag(this, fragment.tag)
            floatingFragment = null
        }
    }

    /**
     * A null share value is ignored and shareProduct is not called.
     */
    private fun onShareVO(vo: ShareVO?) {
        if (vo != null) {
            shareProduct(vo)
        }
    }

    /**
     * A null property skips the manager update, but the default tracker step and the refresh flag
     * still run. addedDefaultTracker is not changed here, so each call appends the default tracker
     * again while the flag stays false.
     */
    private fun recordProperty(property: Property?) {
        property?.let { sdpClickDurationManager.updateProperty(it) }
        if (!addedDefaultTracker) {
            sdpClickDurationManager.getTrackers().add(sdpClickDurationManager.getDefaultTracker())
        }

        willBeRefreshed = true
    }

    /**
     * The sheet opens fixed at fullscreen, skips the collapsed state and cannot be dragged, so it
     * cannot be swiped down. The show listener receives both the dialog and the DialogInterface
     * passed to it.
     */
    private fun createFullscreenBottomSheet(): BaseBottomSheetDialog {
        val dialog = BaseBottomSheetDialog.Builder(this, BaseBottomSheetDialog.BottomSheetStyle.FIXED_FULLSCREEN)
            .setSkipCollapsed(true)
            .setDraggable(false)
            .build()
        dialog.setOnShowListener { onFullscreenBottomSheetShow(dialog, it) }
        return dialog
    }

    /**
     * The quantity sync runs for every result code, before the cancel check. For example, extras
     * with the sync flag true and extra_sync_quantity = 3 post 3 on the BodyEvent onQuantitySynced
     * channel.
     */
    private fun handleOneClickPurchaseResult(resultCode: Int, data: Intent?) {
        // 동기화할 수량이 전달된 경우 BodyEvent로 수량 전달
        if (data?.getBooleanExtra("extra_sync_quantity_to_sdp", false) == true) {
            // A missing quantity extra reads as -1. That value, and 0, fail the positive check
            // below, so no sync event is sent.
            val quantity = data?.getIntExtra("extra_sync_quantity", -1) ?: -1
            if (quantity > 0) {
                val callable: KCallable<*> = BodyEvent::onQuantitySynced
                // Same channel lookup and main-thread split as in postSimilarProductFailed, but
                // keyed by onQuantitySynced and carrying the Int quantity.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    val liveData: MutableLiveData<Any?>?
                    if (getContextHash() == 0) {
                        L.d("EventHelper", "Invalid context hash")
                        liveData = null
                    } else {
                        val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                        var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                        val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                        if (annotation?.scope == "SCOPE_FRAGMENT") {
                            key = key + "/" + getContextInfo()
                        }
                        L.log(
                            "EventHelper",
                            javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                                callable.name + " [" + key + "]"
                        )
                        liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
                    }
                    liveData?.value = quantity
                } else {
                    val liveData: LiveDataBus.BusMutableLiveData<Any?>?
                    if (getContextHash() == 0) {
                        L.d("EventHelper", "Invalid context hash")
                        liveData = null
                    } else {
                        val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                        var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                        val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                        if (annotation?.scope == "SCOPE_FRAGMENT") {
                            key = key + "/" + getContextInfo()
                        }
                        L.log(
                            "EventHelper",
                            javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                                callable.name + " [" + key + "]"
                        )
                        liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
                    }
                    liveData?.postValue(quantity)
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
                }
            }
        }

        // Only a cancelled result continues here. A URL under KEY_DATA goes to the scheme handler
        // first, then a CancelActionVO, if present, goes to the view model.
        if (resultCode == Activity.RESULT_CANCELED) {
            data?.getStringExtra("KEY_DATA")?.let { schemeHandler.handleUrl(this, it) }

            // The extra is read as a plain Serializable and kept only if it casts to
            // CancelActionVO; any other type is silently ignored.
            val serializableExtra: Serializable? = data?.getSerializableExtra("directBuyCancelAction")
            (serializableExtra as? CancelActionVO)?.let { cancelActionVO ->
                detailViewModel.handlePurchaseCancelled(cancelActionVO)
            }
        }
    }

    /**
     * Forwards the action string, null included, to the view model, which decides how to treat it.
     */
    private fun processStringAction(action: String?) {
        detailViewModel.handleStringAction(
            action
        )
    }

}
