/*
 * Hosts the product detail screen. On create it takes a latency tracker and landing parameters
 * from the prefetch agent if that agent already holds them, or else obtains them itself, then
 * passes them to the shared and detail view models before attaching observers and showing the
 * first fragment. This instance's hash code keys its per-screen state in
 * ProductDetailInstanceManager, ATFImageLoadingCoordinator and LiveDataBus, and onDestroy removes
 * those entries, so several open product screens stay apart. Results from launched activities are
 * routed by request code, and back presses go first to a BackPressable fragment. When an A/B test
 * is on, touch moves and releases are passed to the top fragment for logging.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.common.blankdetection.ViewBlankDetectionChecker
import com.telvilia.mobile.common.data.sharedpref.StaticPolicySharedPreference
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.FacebookLogger
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.common.presentation.view.util.stackmgr.StackLimitationMgr
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.util.LoginSchemeCallbackAction
import com.telvilia.mobile.common.util.SearchSdpFontScaledActivity
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.architecture.fragment.BackPressable
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil
import com.telvilia.mobile.commonui.rds.protocal.SnackBarContainer
import com.telvilia.mobile.commonui.rds.protocal.TopSnackBarContainer
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper
import com.telvilia.mobile.domain.livestream.common.video.FloatVideoInstaller
import com.telvilia.mobile.domain.loyalty.common.LoyaltyWebViewCloser
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyPopupWebDismissCallback
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver
import com.telvilia.mobile.domain.notification.interfaces.mvvm.presentation.view.NotificationPermissionPopupViewDelegate
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.abtest.SdpABTest
import com.telvilia.mobile.domain.sdp.abtest.SdpABTestMap
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.OperationCenterFactory
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.BundleSetOptionSelectFragment
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.monitoring.log.logger.InteractionTouchAction
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailInteractor
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParam
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParamBuilder
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.SdpLandingApiPrefetchAgent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.RestockResultUiHandler
import com.telvilia.mobile.domain.sdp.presentation.view.util.TTIViewCreateLogHelper
import com.telvilia.mobile.domain.sdp.presentation.view.util.addcart.AddCartUiInterfaceFactory
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items.ATFImageLoadingCoordinator
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.SDPClickDurationManager
import com.telvilia.mobile.domain.sdp.util.SdpDurationExit
import com.telvilia.mobile.domain.webview.common.rebuild.client.WebViewErrorPopupFinishListener
import com.telvilia.mobile.foundation.util.net.ApplicationStatus
import com.telvilia.mobile.implicitlogging.ImplicitPageInfo
import com.telvilia.mobile.monitoring.AmpReporter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

@ImplicitPageInfo(domain = "sdp", pageName = "sdp")
@AndroidEntryPoint
class ProductDetailActivity : Hilt_ProductDetailActivity(), CartCountMvpView, ContextEventHelper, BundleSetOptionSelectFragment.Callback,
        StackLimitationMgr.StackLimitPage, LoyaltyPopupWebDismissCallback, ApplicationStatus.ApplicationStateListener,
        WebViewErrorPopupFinishListener, SnackBarContainer, TopSnackBarContainer, SearchSdpFontScaledActivity, AdsSnackBarListener {

    @Inject
    lateinit var interactor: ProductDetailInteractor

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var handleBar: HandleBar

    @Inject
    lateinit var staticPolicySharedPref: StaticPolicySharedPreference

    @Inject
    lateinit var operationCenterFactory: OperationCenterFactory

    @Inject
    lateinit var interstitialLandingHelper: InterstitialLandingHelper

    @Inject
    lateinit var sdpRemoteIntentBuilder: Provider<*>

    @Inject
    lateinit var sdpClickDurationManager: SDPClickDurationManager

    @Inject
    lateinit var reviewModelProvider: ReviewModelProvider

    @Inject
    lateinit var landingApiPrefetchAgent: SdpLandingApiPrefetchAgent

    @Inject
    lateinit var landingParamBuilder: ProductDetailLandingParamBuilder

    @Inject
    lateinit var ttiLoggerProvider: TTILoggerProvider

    @Inject
    lateinit var restockResultUiHandler: RestockResultUiHandler

    @Inject
    lateinit var facebookLogger: FacebookLogger

    @Inject
    lateinit var floatVideoInstaller: FloatVideoInstaller

    @Inject
    lateinit var notificationPermissionPopupViewDelegate: NotificationPermissionPopupViewDelegate

    @Inject
    lateinit var commonGsonProvider: CommonGsonProvider

    @Inject
    lateinit var themeProvider: ApplicationThemeProvider

    @Inject
    lateinit var linkParser: LinkParser

    @Inject
    lateinit var activityUiInterfaceFactory: AddCartUiInterfaceFactory

    @Inject
    lateinit var viewBlankDetectionChecker: ViewBlankDetectionChecker

    @Inject
    lateinit var loyaltyWebViewCloser: LoyaltyWebViewCloser

    @Inject
    lateinit var cartCountObserver: CartCountObserver

    /**
     * Set once in onCreate, from the prefetch agent when it already has one or else built from the
     * launch intent; it is read again only through the view models it is handed to.
     */
    private lateinit var landingParam: ProductDetailLandingParam

    /**
     * Captured when the activity is constructed and used as the key for all per-instance
     * registries; onDestroy must remove the same key, or those entries outlive the screen.
     */
    private val instanceHash: Int = hashCode()

    /**
     * Closes any open share UI as soon as the system reports that the screen was captured.
     */
    private val screenCaptureCallback = Activity.ScreenCaptureCallback {
        shareUiCoordinator.dismiss()
    }

    /**
     * More than one supertype provides these three members, so Kotlin needs explicit overrides;
     * each one picks the ContextEventHelper version through a qualified super call.
     */
    override fun getLifecycleOwner(): LifecycleOwner {
        return super<ContextEventHelper>.getLifecycleOwner()
    }

    override fun getContextHash(): Int {
        return super<ContextEventHelper>.getContextHash()
    }

    override fun getContextInfo(): String {
        return super<ContextEventHelper>.getContextInfo()
    }

    override fun getLayoutResId(): Int {
        return contextHash
    }

    private val contextHash: Int = hashCode()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clears any image-loading state held under this instance's key before the first fragment
        // starts loading images.
        if (SdpABTestMap.isAtfImageLoadingEnabled()) {
            ATFImageLoadingCoordinator.reset(instanceHash)
        }
        // Resets the per-step view-creation timings; onCreateStart marks the start of the span
        // recorded as createActivityDuration further down.
        TTIViewCreateLogHelper.initDurations()
        val onCreateStart = SystemClockProvider.now()

        // Init prefetch agent
        landingApiPrefetchAgent.init(intent)

        // Init tracker
        //  : get TTILogger from SdpLandingApiPrefetchAgent
        //  : get TTILogger from ProductDetailInstanceManager
        val tracker =
                landingApiPrefetchAgent.latencyTracker?.let {
                    it.logCreateTTILogger()
                    // Registers the prefetched tracker under this instance, so later lookups by
                    // instanceHash get the same tracker and do not create a new one.
                    ProductDetailInstanceManager.putTracker(instanceHash, it)
                    it
                } ?: ProductDetailInstanceManager.getTracker(instanceHash, ttiLoggerProvider).apply {
                    initTTILogger()
                    logCreateTTILogger()
                }

        // Init LandingParam
        //  : get LandingParam from SdpLandingApiPrefetchAgent
        //  : create LandingParam as usual
        landingParam =
                landingApiPrefetchAgent.landingParam ?: landingParamBuilder.buildLandingParams(this, intent)
        // Must run after landingParam is assigned, because the duration manager reads its values
        // from it.
        sdpClickDurationManager.updateFromLandingParam(landingParam)

        // Defaults to true, so a launch whose intent has no organic flag counts as organic.
        tracker.organicLaunch = intent.getBooleanExtra("KEY_IS_ORGANIC_LAUNCH", true)

        // The data store and the create timestamp are set before detailViewModel.initialize gets
        // sharedViewModel, so the detail model sees a filled shared model.
        sharedViewModel.getDataStore().updateLandingParam(landingParam)
        sharedViewModel.getCreateTimestamp().value = SystemClockProvider.now()
        sharedViewModel.updateThemeProvider(themeProvider)
        // The lambda keeps a reference to this activity and checks a feature name against it each
        // time the shared model calls it.
        sharedViewModel.setInternationalPhoneChecker { featureName: String -> isInternationalPhoneEnabled(this, featureName) }

        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)

        // The detail model gets its landing param, tracker and interactor here, before any
        // observer is attached and before its own onCreate runs.
        detailViewModel.initialize(landingParam, sharedViewModel, tracker, interactor)

        observeViewModel()
        registerGlobalObserving()
        registerViewModelObserving()

        detailViewModel.onCreate()

        // The first fragment is added only after the observers are in place, so it cannot emit
        // events before anyone listens.
        showAtfFragment()

        makeStatusBarTransparent()
        setupEdgeToEdge()

        // Applies the limit that getLimit returns to the activity stack.
        limitStackEntries()

        // Measures only the work in this method after super.onCreate, since onCreateStart was
        // taken after injection and super.onCreate had finished.
        TTIViewCreateLogHelper.recordDuration(
                "createActivityDuration", SystemClockProvider.now() - onCreateStart
        )

        //Self Resizing by System Configuration
        FontScaleInfoProvider.applyFontScale(this)

        // A failure in the blank-detection check is reported and swallowed, so it cannot stop the
        // screen from opening.
        try {
            viewBlankDetectionChecker.onPageCreated(this, "sdp", "sdp",
                    ProductDetailActivity::class.java.simpleName)
        } catch (throwable: Throwable) {
            AmpReporter.reportError(throwable.message, throwable)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // With the weblog test off, no fragment is told about touches; the event still reaches the
        // normal dispatch below.
        if (SdpABTest.isSdpWeblogForTimeSpentAndScrollActions()) {
            when (ev?.action) {
                MotionEvent.ACTION_MOVE -> {
                    // Only the fragment last in the manager's list is asked, and only when it
                    // implements InteractionTouchAction; other fragments and all other actions are
                    // skipped.
                    val currentFragment = supportFragmentManager.fragments.lastOrNull() as? InteractionTouchAction
                    currentFragment?.onTouchMoved()
                }
                MotionEvent.ACTION_UP -> {
                    val currentFragment = supportFragmentManager.fragments.lastOrNull() as? InteractionTouchAction
                    currentFragment?.onActionUp()
                }
            }
        }
        // Always forwards the event, so this logging never consumes or changes touch handling.
        return super.dispatchTouchEvent(ev)
    }

    override fun getPageViewName(): String = VIEW_NAME

    private var hasPendingRefresh = false
    private var contactPermissionGranted = false

    /**
     * The share coordinator sees every result first, whatever the request code; then at most one
     * branch below handles it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        shareUiCoordinator.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_CODE_MP_VIDEO -> handleVideoResult(resultCode, data)
            REQUEST_CODE_LOYALTY_POPUPWEB -> postPopWebViewResult(resultCode)
            REQUEST_CODE_POPUP_WEB_V2_OPTIONS -> onPopWebViewOptionResult(resultCode, data)
            REQUEST_CODE_ADULT_AUTHENTICATION -> handleAdultAuthResult(resultCode)
            REQUEST_CODE_ADULT_AUTHENTICATION_MESSAGE -> handleAdultMessageResult(resultCode)
            REQUEST_CODE_POSSIBLE_REGISTER_NOTIFICATION -> handleRequestResult(resultCode)
            REQUEST_CODE_CHECKOUT -> handleCheckoutResult(resultCode)
            REQUEST_CODE_ADDRESS_CHANGE -> handleAddressChangeResult(data)
            REQUEST_CODE_ONE_CLICK_PURCHASE -> handleOneClickPurchaseResult(resultCode, data)
            REQUEST_CODE_PHONE_VERIFICATION -> postPhoneVerificationEvent(resultCode == Activity.RESULT_OK)
            REQUEST_CODE_DIRECT_BUY -> onDirectBuyResult(resultCode, data)
            // This request code comes from the login callback action, not from the constants in
            // the companion object.
            LoginSchemeCallbackAction.SDP_BETTER_COMMUNICATION_LAPSED_COUPON.requestCode -> {
                handleBundleSetResult(resultCode)
            }
            REQUEST_CODE_SDP_FRIEND_CAN_BUY_TOGETHER -> {
                // The picked contact is handled only if contact permission was granted and the
                // picker returned RESULT_OK; otherwise the result is dropped.
                if (contactPermissionGranted) {
                    if (resultCode == Activity.RESULT_OK) {
                        handleContactPickerIntent(data)
                    }
                }
            }
        }
    }


    /**
     * With no fragment in the container, the activity finishes. A BackPressable fragment that
     * returns true consumes the press. In all other cases the default back handling runs.
     */
    override fun onBackPressed() {
        val currentFragment = FragmentUtil.findFragmentById2(this, R.id.fragment_container)
        if (currentFragment == null) {
            finish()
        } else {
            if (currentFragment is BackPressable && currentFragment.onBackPressed()) {
                return
            }
            super.onBackPressed()
        }
    }

    /**
     * The exit transition is set after super.finish so that it replaces the default close
     * animation; the view model is told afterwards.
     */
    override fun finish() {
        super.finish()
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
        detailViewModel.onFinish()
    }

    /**
     * Only the background state records an exit reason; every other state value is ignored.
     */
    override fun onApplicationStateChange(newState: Int) {
        // 1: the application moved to the background
        if (newState == 1) {
            sdpClickDurationManager.setExitReason(SdpDurationExit.BACKGROUND)
        }
    }

    /**
     * Per-instance entries are removed under the same instanceHash that onCreate used, before
     * super.onDestroy runs.
     */
    override fun onDestroy() {
        shareUiCoordinator.dismiss()
        detailViewModel.onDestroy()
        ProductDetailInstanceManager.removeInstance(instanceHash)
        LiveDataBus.getInstance().unregister(instanceHash)
        if (SdpABTestMap.isAtfImageLoadingEnabled()) {
            ATFImageLoadingCoordinator.removeInstance(instanceHash)
        }
        super.onDestroy()

        // Runs after super.onDestroy, so the stack is updated only once this screen has finished
        // tearing down.
        registerStackLimitation()
        // The key is the hash code, as a string, of the activity found from this context; if none
        // is found the key is "0".
        TTIViewCreateLogHelper.removeDurations(
                (com.telvilia.mobile.foundation.util.view.ActivityUtil.findActivity(this)?.hashCode() ?: 0).toString()
        )

        // As on creation, a blank-detection failure is reported instead of ending the teardown
        // early.
        try {
            viewBlankDetectionChecker.onPageDestroyed(this)
        } catch (throwable: Throwable) {
            AmpReporter.reportError(throwable.message, throwable)
        }
    }

    /**
     * With the stack-limit test on, the shared model decides the limit. With it off, API 24 or 25
     * (Android N or N_MR1) gets 4, and every other version gets -1.
     */
    override fun getLimit(): Int {
        return when {
            SdpABTestMap.isStackLimitEnabled() -> sharedViewModel.getStackLimit()
            Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1 -> 4
            else -> -1
        }
    }

    override fun onDismissLoyaltyPopup() {
        detailViewModel.onDismissLoyaltyPopup()
    }

    /**
     * Each code selects one branch of the when in onActivityResult; since a when takes the first
     * branch that matches, two equal codes would both go to the earlier branch.
     */
    companion object {
        /**
         * Returned by getPageViewName as this screen's page view name.
         */
        private const val VIEW_NAME = "/pdp"

        private const val REQUEST_CODE_MP_VIDEO = 105
        private const val REQUEST_CODE_POSSIBLE_REGISTER_NOTIFICATION = 107
        private const val REQUEST_CODE_CHECKOUT = 1
        private const val REQUEST_CODE_ADDRESS_CHANGE = 98274
        private const val REQUEST_CODE_ONE_CLICK_PURCHASE = 120
        private const val REQUEST_CODE_PHONE_VERIFICATION = 98275
        private const val REQUEST_CODE_DIRECT_BUY = 114
        private const val REQUEST_CODE_SDP_FRIEND_CAN_BUY_TOGETHER = 103
        private const val REQUEST_CODE_LOYALTY_POPUPWEB = 230
        private const val REQUEST_CODE_POPUP_WEB_V2_OPTIONS = 232
        private const val REQUEST_CODE_ADULT_AUTHENTICATION = 102
        private const val REQUEST_CODE_ADULT_AUTHENTICATION_MESSAGE = 100
    }
}
