/*
 * The activity hosts the product detail page and coordinates the overlays shown on top of it. Hilt
 * fills the lateinit fields, the view models are resolved lazily, and several helpers are built on
 * first access. handleSchemeUrl receives dismissal scheme URLs, closes the overlay named by the
 * page parameter, reports the dismissal to detailViewModel unless dismissReason is 0, and
 * refreshes with requestUrl when that parameter has text. postClosePacEvent sends a Unit signal
 * over an event-bus channel keyed per instance. onDirectBuyResult turns the direct-buy result into
 * a refresh or a cancel action, and handleEventAction turns a raw action map into an ActionVO and
 * dispatches it.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.blankdetection.ViewBlankDetectionChecker
import com.telvilia.mobile.common.data.sharedpref.StaticPolicySharedPreference
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.FacebookLogger
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.common.presentation.view.util.stackmgr.StackLimitationMgr
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.util.LoginSchemeCallbackActionMapper
import com.telvilia.mobile.common.util.SearchSdpFontScaledActivity
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.rds.protocal.SnackBarContainer
import com.telvilia.mobile.commonui.rds.protocal.TopSnackBarContainer
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper
import com.telvilia.mobile.domain.checkout.common.dto.CancelActionVO
import com.telvilia.mobile.domain.livestream.common.video.FloatVideoInstaller
import com.telvilia.mobile.domain.loyalty.common.LoyaltyWebViewCloser
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyPopupWebDismissCallback
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver
import com.telvilia.mobile.domain.notification.interfaces.mvvm.presentation.view.NotificationPermissionPopupViewDelegate
import com.telvilia.mobile.domain.plp.common.util.hasText
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.bundle.presentation.view.ProductBundleSeeMoreFragment
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.OperationCenterFactory
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.BundleSetOptionSelectFragment
import com.telvilia.mobile.domain.sdp.data.extractor.ProductDetailExtractor
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailInteractor
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParam
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParamBuilder
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.SdpLandingApiPrefetchAgent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.RestockResultUiHandler
import com.telvilia.mobile.domain.sdp.presentation.view.util.addcart.AddCartUiInterfaceFactory
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.ProductDetailActivityViewModel
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.SDPClickDurationManager
import com.telvilia.mobile.domain.webview.common.rebuild.client.WebViewErrorPopupFinishListener
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.net.ApplicationStatus
import com.telvilia.mobile.i18n.currency.CurrencyBehaviorProvider
import com.telvilia.mobile.implicitlogging.ImplicitPageInfo
import com.telvilia.mobile.permission.RuntimePermissions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.internal.LinkedTreeMap
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import kotlin.reflect.KCallable

@ImplicitPageInfo(
    domain = "sdp",
    pageName = "sdp"
)
@AndroidEntryPoint
class ProductDetailActivity : Hilt_ProductDetailActivity(), CartCountMvpView, ContextEventHelper,
    BundleSetOptionSelectFragment.Callback, StackLimitationMgr.StackLimitPage, LoyaltyPopupWebDismissCallback,
    ApplicationStatus.ApplicationStateListener, WebViewErrorPopupFinishListener, SnackBarContainer,
    TopSnackBarContainer, SearchSdpFontScaledActivity, AdsSnackBarListener {

    @Inject
    lateinit var interactor: ProductDetailInteractor

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var handleBar: HandleBar

    @Inject
    lateinit var staticPolicyPreference: StaticPolicySharedPreference

    @Inject
    lateinit var loginSchemeCallbackActionMapper: LoginSchemeCallbackActionMapper

    @Inject
    lateinit var operationCenterFactory: OperationCenterFactory

    @Inject
    lateinit var interstitialLandingHelper: InterstitialLandingHelper

    /**
     * The Provider defers building MainNavigationPageComponents until get() is called.
     */
    @Inject
    lateinit var provider: Provider<MainNavigationPageComponents>

    @Inject
    lateinit var clickDurationManager: SDPClickDurationManager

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
    lateinit var gsonProvider: CommonGsonProvider

    @Inject
    lateinit var network: CoupangNetwork

    @Inject
    lateinit var reviewModelProvider: ReviewModelProvider

    @Inject
    lateinit var currencyBehaviorProvider: CurrencyBehaviorProvider

    @Inject
    lateinit var themeProvider: ApplicationThemeProvider

    @Inject
    lateinit var linkParser: LinkParser

    @Inject
    lateinit var landingApiPrefetchAgent: SdpLandingApiPrefetchAgent

    @Inject
    lateinit var landingParamBuilder: ProductDetailLandingParamBuilder

    @Inject
    lateinit var addCartUiInterfaceFactory: AddCartUiInterfaceFactory

    private var hasPendingRefresh: Boolean = false

    private var addedDefaultTracker = false

    private var toast: Toast? = null

    private var hasPendingBlankCheck: Boolean = false
    private var runtimePermissions: RuntimePermissions? = null
    private var contactPermissionGranted = false

    private var internationalPhoneEnabled = false
    @Inject
    lateinit var blankDetectionChecker: ViewBlankDetectionChecker

    @Inject
    lateinit var loyaltyWebViewCloser: LoyaltyWebViewCloser

    private var landingParam: ProductDetailLandingParam? = null

    private var dialogFragment: DialogFragment? = null
    private var currentFragment: Fragment? = null

    private var bundleSeeMoreFragment: ProductBundleSeeMoreFragment? = null
    private var bottomSheetDialog: BottomSheetDialogFragment? = null
    private var installmentListFragment: InstallmentListFragment? = null

    private var secondaryFragment: Fragment? = null
    private var similarProductFragment: Fragment? = null

    @Inject
    lateinit var cartCountObserver: CartCountObserver

    /**
     * dagger.Lazy creates PostActivityDelegateHolder on the first get() and returns that same
     * instance on every later call.
     */
    @Inject
    lateinit var lazyDelegate: dagger.Lazy<PostActivityDelegateHolder>

    /**
     * viewModels() returns a Lazy, so the view model is resolved on first access, is scoped to
     * this activity and survives configuration changes.
     */
    private val sharedViewModelLazy = viewModels<ProductDetailSharedViewModel>()

    private val activityViewModelLazy = viewModels<ProductDetailActivityViewModel>()

    /**
     * The callback only exists on API 34 and above and is null on older devices, so any use of it
     * has to handle null; once registered, it reports the top fragment name when a screenshot is
     * taken.
     */
    private val screenCaptureCallback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        Activity.ScreenCaptureCallback {
            reportTopFragmentName()
        }
    } else null

    /**
     * The share coordinator is created on first access, not at construction, so it can use
     * injected fields that are set after the constructor runs.
     */
    private val shareUiCoordinator by lazy { createShareUiCoordinator() }
    /**
     * Captured once at construction; unless hashCode is overridden, this is the identity hash of
     * this instance.
     */
    val instanceHash = hashCode()
    private val operationCenter by lazy { createOperationCenter() }

    /**
     * The identity hash string is appended to event keys whose event class is annotated with
     * SCOPE_FRAGMENT, which keeps those channels separate per activity instance.
     */
    override var contextInfo = System.identityHashCode(this).toString()

    private val addCartUi by lazy { createAddCartUiHandler() }

    /**
     * Every instance shares this value, so ProductDetailInstanceManager.getInstanceId is what
     * tells instances apart in event keys. A value of 0 would make postClosePacEvent skip posting.
     */
    override val contextHash: Int = R.layout.activity_product_detail_overlay_thumbnail // ProductDetailActivity 에서는 static 하게 고정된 layout id 사용

    /**
     * This is held as a Lazy object rather than a by-delegate, so code can call isInitialized()
     * without creating the listener.
     */
    private val stackLimitationListenerLazy = lazy { createStackLimitationListener() }

    /**
     * The key follows the pattern canonical class name / callable name / instance id. For example,
     * with instanceId 3 it is
     * "com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent/closePac/3", and "/"
     * plus contextInfo is appended for fragment scope.
     */
    private fun postClosePacEvent() {
        val callable: KCallable<*> = BodyEvent::closePac
        // Resolve the event bus channel keyed by event class, callable and instance
        val liveData = if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            var key = "${BodyEvent::class.java.canonicalName}/${callable.name}/$instanceId"
            // The annotation is read by reflection at runtime. If BodyEvent has no
            // ProductDetailEvent annotation, scope is null and the key gets no contextInfo suffix.
            val scope = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope
            if (scope == "SCOPE_FRAGMENT") {
                key = "$key/$contextInfo"
            }
            L.b(
                "EventHelper",
                "${javaClass.simpleName} post ${BodyEvent::class.java.simpleName}::${callable.name} [$key]"
            )
            // The safe cast yields null if the channel has a different type, and in that case the
            // setValue and postValue calls below do nothing.
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Unit>
        }

        // LiveData.setValue may only run on the main thread. Off the main thread, the value is
        // posted to be delivered later, and an exception is sent to the error collector so the
        // off-thread call can be traced.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            liveData?.setValue(Unit)
        } else {
            liveData?.postValue(Unit)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }

        // This runs whether or not the channel was found, so the loyalty web view is closed even
        // when no event was posted.
        loyaltyWebViewCloser.tryCloseLoyaltyWebView()
    }

    /**
     * Codes other than OK and CANCELED are ignored. A null intent leads to no refresh and no
     * cancel action.
     */
    private fun onDirectBuyResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                // A refresh happens only when the extra is explicitly true; if it is absent, the
                // default false applies.
                if (data?.getBooleanExtra("refreshPreviousPage", false) == true) {
                    detailViewModel.refreshPage()
                }
            }
            Activity.RESULT_CANCELED -> {
                // The safe cast yields null when the extra is missing or is not a CancelActionVO,
                // and then no cancel handling runs.
                val cancelAction = data?.getSerializableExtra("directBuyCancelAction") as? CancelActionVO
                cancelAction?.let { detailViewModel.handleDirectBuyCancelAction(it) }
            }
        }
    }

    /**
     * The action is only handled when params["action"] is a LinkedTreeMap, the map type Gson
     * produces for untyped JSON objects. Any other shape, or a null eventInfo, is silently
     * ignored.
     */
    private fun handleEventAction(eventInfo: EventInfo?) {
        val action = eventInfo?.params?.get("action")

        (action as? LinkedTreeMap<*, *>)?.let { linkedTreeMap ->
            ProductDetailExtractor.createSDPGsonBuilder(gsonProvider).create().run {
                // Converting the map back to a JsonTree and parsing it with the SDP Gson builder
                // applies that builder's adapters when the typed ActionVO is built.
                val actionVO = fromJson<ActionVO>(toJsonTree(linkedTreeMap), ActionVO::class.java)
                CommonActionHandler.dispatchAction(this@ProductDetailActivity, actionVO)
            }
        }
    }

    /**
     * A null or blank URL returns early, so no overlay is closed and no dismissal or refresh is
     * reported.
     */
    private fun handleSchemeUrl(schemeUrl: String?) {
        if (schemeUrl.isNullOrBlank()) return

        // Either parameter may be null. A null page skips the overlay switch, but the dismissal
        // and refresh steps below still run.
        val page = SchemeUtil.getQueryParameter2(schemeUrl, "page")
        val widgetName = SchemeUtil.getQueryParameter2(schemeUrl, "widgetName")
        page?.let {
            // An unrecognized page closes nothing, yet it still goes through the dismissal and
            // requestUrl steps.
            when (it) {
                "PAGE_INSTALLMENTS" -> dismissInstallmentList()
                "PAGE_PAC_HANDLEBAR" -> dismissBundleSetDialog()
                "PAGE_BUNDLE_SEEMORE" -> removeSeeMoreFragment()
                "PAGE_HANDLEBAR" -> dismissBundleSetDialog()
                "PAGE_BUNDLE_HANDLEBAR" -> dismissBundleSetDialog()
                "PAGE_ATC_HANDLEBAR" -> dismissBundleSetDialog()
                "PAGE_PRICING_HANDLEBAR" -> dismissBundleSetDialog()
                "PAGE_OPTION_PICKER" -> {
                    // The presented fragment is removed before the view model is told, and the
                    // view model receives widgetName even when it is null.
                    removePresentedFragment()
                    detailViewModel.onOptionPickerDismissed(widgetName)
                }
                "PAGE_CE_OPTION_PICKER" -> {
                    removePresentedFragment()
                    detailViewModel.onOptionPickerDismissed(widgetName)
                }
                "PAGE_TWO_PRICE_HANDLEBAR" -> {
                    // The page refresh is requested before the dialog closes.
                    detailViewModel.refreshPage()
                    dismissBundleSetDialog()
                }
                "PAGE_SUBSCRIBE_HANDLEBAR" -> dismissBundleSetDialog()
                "PAGE_FASHION_HANDLEBAR" -> dismissBundleSetDialog()
                "PAGE_FASHION_OPTION_PICKER" -> dismissBundleSetDialog()
                "PAGE_ATC_FASHION_HANDLEBAR" -> dismissBundleSetDialog()
                "PAGE_INSURANCE_RECOMMEND" -> dismissBottomSheet()
                else -> {
                }
            }
        }

        // For example, "0" skips onPageDismissed, "1" reports it, and an absent or non-numeric
        // value becomes null and is also reported.
        val dismissReason = SchemeUtil.getQueryParameter2(schemeUrl, "dismissReason")?.toIntOrNull()
        if (dismissReason == null || dismissReason != 0) {
            // The page passed here may be null when the URL had no page parameter.
            detailViewModel.onPageDismissed(page)
        }

        val requestUrl =
            SchemeUtil.getQueryParameter2(schemeUrl, "requestUrl")
        // The refresh with requestUrl is separate from the page switch, so an overlay close and a
        // refresh can both come from the same URL.
        if (requestUrl.hasText) {
            detailViewModel.refreshPage(url = requestUrl)
        }
    }

    companion object
}
