/*
 * Hosts a full-screen web page inside a fragment and connects it to native title bar, tab menu,
 * close button, snack bars, popups, bottom sheets, camera and gallery pickers, and login and
 * payment results. onCreateView reads the arguments, inflates and binds the views, builds the
 * title bar and tab menu, and registers every JavaScript bridge; onActivityCreated then loads the
 * first URL. The presenter drives most decisions and calls back through the view interface, while
 * WebView clients, chrome clients and bridges call back through the other interfaces this class
 * implements. Lifecycle changes are forwarded to the page as app events when the presenter enables
 * them, and onDetach destroys the WebView and clears all subscriptions.
 */
package com.telvilia.mobile.domain.webview.common.rebuild

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.telvilia.front.datamodel.common.definition.business.FeedbackBottomSheetVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.account.UserCertificate
import com.telvilia.mobile.common.account.toUserCertificate
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.data.datasource.SubscribeRemoteDataSourceImpl
import com.telvilia.mobile.common.data.repository.SubscribeRepositoryImpl
import com.telvilia.mobile.common.domain.SubmitProductSummaryFeedbackUseCase
import com.telvilia.mobile.common.domain.subscribe.ChangeSubscribeStateUseCaseImpl
import com.telvilia.mobile.common.domain.subscribe.CheckSubscribeStateUseCaseImpl
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.product.BottomSheetVO
import com.telvilia.mobile.common.dto.product.TitleBarInfoVO
import com.telvilia.mobile.common.dto.product.WishButtonVO
import com.telvilia.mobile.common.dto.rds.RdsPopupDialogButtonVO
import com.telvilia.mobile.common.dto.rds.RdsPopupDialogVO
import com.telvilia.mobile.common.dto.review.LLMReviewPayloadDTO
import com.telvilia.mobile.common.dto.review.LLMReviewPopupVO
import com.telvilia.mobile.common.dto.subscribe.OptInConsentResultResponse
import com.telvilia.mobile.common.dto.subscribe.PopupNudgingContentVO
import com.telvilia.mobile.common.dto.subscribe.PushOptInPopupVO
import com.telvilia.mobile.common.dto.subscribe.SubscribeResponse
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.event.webevent.dto.WebEvent
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.network.dto.HostUrlsProvider
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceXmlReadTask
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceXmlReadTaskFactory
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.wrapper.ViewableImpressionWrapper
import com.telvilia.mobile.commonui.device.CameraIntentUtil
import com.telvilia.mobile.commonui.device.permission.PermissionHelper
import com.telvilia.mobile.commonui.device.permission.RuntimePermissionDialog
import com.telvilia.mobile.commonui.fragment.ProductLLMReviewFeedbackCollectionBottomSheet
import com.telvilia.mobile.commonui.gnb.GnbBehavior
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.schema.AbTestExposureLog
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.gnb.titlebar.view.createToastPopup
import com.telvilia.mobile.commonui.gnb.titlebar.view.subscribe.SubscribeTitleBarListener
import com.telvilia.mobile.commonui.gnb.titlebar.view.subscribe.WishButtonClickListener
import com.telvilia.mobile.commonui.gnb.toRluxStyle
import com.telvilia.mobile.commonui.rds.RdsPopupUtils
import com.telvilia.mobile.commonui.widget.feedbacksheet.AISummaryFeedbackCollectionBottomSheet
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.domain.notification.interfaces.NotificationSingletonEntryPoint
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInDataProvider
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInHandler
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInStateHandler
import com.telvilia.mobile.domain.notification.interfaces.optin.PushOptInPopupHandler
import com.telvilia.mobile.domain.notification.interfaces.optin.UserGuideListener
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior
import com.telvilia.mobile.domain.notification.interfaces.push.PushToken
import com.telvilia.mobile.domain.webview.common.LiveChatImageUtil
import com.telvilia.mobile.domain.webview.common.OpenAppNotificationSettingsListener
import com.telvilia.mobile.domain.webview.common.R
import com.telvilia.mobile.domain.webview.common.RequestAppNotificationSettingsListener
import com.telvilia.mobile.domain.webview.common.WebViewBehavior
import com.telvilia.mobile.domain.webview.common.WebViewGalleryChooser
import com.telvilia.mobile.domain.webview.common.WebViewGalleryChooserHandler
import com.telvilia.mobile.domain.webview.common.WebViewScreenMode
import com.telvilia.mobile.domain.webview.common.WebViewUtil
import com.telvilia.mobile.domain.webview.common.extension.loadLeftIcon
import com.telvilia.mobile.domain.webview.common.extension.loadLogoImage
import com.telvilia.mobile.domain.webview.common.location.GeolocationJavaScriptInterface
import com.telvilia.mobile.domain.webview.common.logger.WebViewAdTracking
import com.telvilia.mobile.domain.webview.common.logger.WebViewAdTrackingProvider
import com.telvilia.mobile.domain.webview.common.model.JsonParserImpl
import com.telvilia.mobile.domain.webview.common.model.WebViewModel
import com.telvilia.mobile.domain.webview.common.model.WebViewTrackerLogger
import com.telvilia.mobile.domain.webview.common.rebuild.action.IWebviewAction
import com.telvilia.mobile.domain.webview.common.rebuild.action.WebviewActionFactory
import com.telvilia.mobile.domain.webview.common.rebuild.client.EcommerceChildWebviewClient
import com.telvilia.mobile.domain.webview.common.rebuild.client.EcommerceWebChromeClient
import com.telvilia.mobile.domain.webview.common.rebuild.client.ICrashCallback
import com.telvilia.mobile.domain.webview.common.rebuild.client.IPageBehavior
import com.telvilia.mobile.domain.webview.common.rebuild.client.IWebChromeClientAction
import com.telvilia.mobile.domain.webview.common.rebuild.client.IWebviewClientAction
import com.telvilia.mobile.domain.webview.common.rebuild.data.EcommerceWebViewUrlProvider
import com.telvilia.mobile.domain.webview.common.rebuild.presenter.EcommerceWebviewPresenter
import com.telvilia.mobile.domain.webview.common.rebuild.titlebar.ITitleBarAction
import com.telvilia.mobile.domain.webview.common.rebuild.view.EcommerceWebviewFragmentView
import com.telvilia.mobile.domain.webview.common.rebuild.view.WebviewBackInActivityListener
import com.telvilia.mobile.domain.webview.common.rebuild.webviewjs.IAddJavaScriptInterface
import com.telvilia.mobile.domain.webview.common.rebuild.webviewjs.WebAppLivechatJavaScriptInterface
import com.telvilia.mobile.domain.webview.common.rebuild.webviewjs.WebAppTitleBarInterface
import com.telvilia.mobile.domain.webview.common.rebuild.webviewjs.WebviewLiveChatInterface
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder
import com.telvilia.mobile.domain.webview.common.view.JoinUsSuccessCallback
import com.telvilia.mobile.domain.webview.common.view.LingoBottomSheetListener
import com.telvilia.mobile.domain.webview.common.view.RdsDialogListener
import com.telvilia.mobile.domain.webview.common.view.SnackBarListener
import com.telvilia.mobile.domain.webview.common.view.WebViewGnbInterface
import com.telvilia.mobile.domain.webview.common.view.WebViewProgressBarInterface
import com.telvilia.mobile.domain.webview.common.view.WebViewShowTabMenuAction
import com.telvilia.mobile.domain.webview.common.webviewjs.CloseControlCallbackInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppCartCountInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppCartRefreshInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppCartRefreshListener
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppCloseControlInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppFeedbackInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppGnbControlInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppOptInInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppProgressBarControlInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppRecommendInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppTrackingInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppUtilInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebEventInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebObserveViewLife
import com.telvilia.mobile.domain.webview.common.webviewjs.WebPaymentAuthInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebPaymentInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebViewableInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebViewedItemInfo
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.monitoring.AmpReporter
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider
import com.telvilia.mobile.permission.RuntimePermissions
import com.telvilia.mobile.platform.member.biz.core.joinus.MemberJoinUsSuccessCallback
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.bindSnackBar
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.parseThemeSafely
import com.telvilia.mobile.rds.parts.util.getColorCompat
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * One object implements every callback interface the presenter, the WebView clients, the crash
 * hook and the JavaScript bridges need, so each of them calls back into this same fragment
 * instance.
 */
@AndroidEntryPoint
open class EcommerceWebviewFragment :
    Hilt_EcommerceWebviewFragment<EcommerceWebviewFragmentView, EcommerceWebviewPresenter<EcommerceWebviewFragmentView, WebViewModel>>(),
    EcommerceWebviewFragmentView,
    ITitleBarAction,
    WebviewLiveChatInterface,
    WebViewProgressBarInterface,
    WebViewGnbInterface,
    WebViewShowTabMenuAction,
    IPageBehavior,
    View.OnClickListener,
    ResourceXmlReadTask.XmlAttributeValueCallback,
    ICrashCallback,
    IWebviewClientAction,
    IWebChromeClientAction,
    WebAppFeedbackInterface.Callback,
    RdsDialogListener {

    companion object {
        /**
         * Used as the default for the "view_type" argument; configureTitleBar only applies an
         * explicit style when viewType is greater than this value.
         */
        const val DEFAULT_TITLEBAR_STYLE_ID = -1

        /**
         * onActivityResult handles this request code by reading the "url_to_load" and
         * "clear_web_history" extras from a RESULT_OK intent.
         */
        const val REQ_CODE_ROCKET_PAY = 100

        private val TAG = EcommerceWebviewFragment::class.java.simpleName

        /**
         * The bundle becomes the fragment arguments, which readFragmentArguments reads each time
         * onCreateView runs.
         */
        fun createInstance(bundle: Bundle?): EcommerceWebviewFragment {
            return EcommerceWebviewFragment().apply { arguments = bundle }
        }
    }

    /**
     * The injected fields are filled by Hilt when the fragment attaches, so none of them may be
     * read before onAttach; onCreate and later callbacks can use them.
     */
    @Inject
    lateinit var webViewBehavior: WebViewBehavior

    @Inject
    lateinit var pushBehavior: PushBehavior

    @Inject
    lateinit var viewableImpressionLogManager: ViewableImpressionWrapper

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    @Inject
    lateinit var tabMenuHelper: TabMenuHelper

    @Inject
    lateinit var themeProvider: ApplicationThemeProvider

    @Inject
    lateinit var webViewAdTrackingProvider: WebViewAdTrackingProvider

    @Inject
    lateinit var urlParamsBuilderProvider: UrlParamsBuilderProvider

    @Inject
    lateinit var rocketPayModelProvider: RocketPayModelProvider

    @Inject
    lateinit var optInHandler: OptInHandler

    @Inject
    lateinit var optInDataProvider: OptInDataProvider

    @Inject
    lateinit var optInStateHandler: OptInStateHandler

    @Inject
    lateinit var pushToken: PushToken

    @Inject
    lateinit var commonGsonProvider: CommonGsonProvider

    @Inject
    lateinit var globalDispatcher: GlobalDispatcher

    @Inject
    lateinit var urlProvider: EcommerceWebViewUrlProvider

    @Inject
    lateinit var gnbBehavior: GnbBehavior

    @Inject
    lateinit var abTestMap: ABTestMap

    @Inject
    lateinit var hostUrlsProvider: HostUrlsProvider

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    /**
     * Its JavaScript callback is set in addGeolocationInterface and set back to null in onDestroy,
     * so after destruction it no longer posts scripts into this fragment's WebView.
     */
    @Inject
    lateinit var geolocationJavaScriptInterface: GeolocationJavaScriptInterface

    @Inject
    lateinit var submitProductSummaryFeedbackUseCase: SubmitProductSummaryFeedbackUseCase

    @Inject
    lateinit var fontScaleInfoProvider: FontScaleInfoProvider

    /**
     * Resolved from ModuleManager on first use; loadInitialUrl reads its member serial to decide
     * between the login path and the fallback path, and createPresenter snapshots its login state.
     */
    private val deviceUser: DeviceUser by lazy {
        ModuleManager.get(CommonModule.DEVICE_USER) as DeviceUser
    }

    /**
     * A second scheme handler taken from ModuleManager; parseUrl, onLoginSuccess and
     * handleRocketpayScheme go through this one, while loadInitialUrl uses the injected
     * schemeHandler.
     */
    private val schemeHandlerValue: SchemeHandler by lazy {
        ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler
    }

    /**
     * Created lazily by setupPushOptInHandler on the first opt-in popup and stopped in onDestroy.
     */
    private var pushOptInPopupHandler: PushOptInPopupHandler? = null

    /**
     * The main WebView bound from the layout; it stays null when inflation failed, so every use
     * goes through a safe call.
     */
    var webView: EcommerceWebView? = null
        private set
    private var progressBar: ProgressBar? = null
    private var titleBar: BaseTitleBar? = null
    var tabMenu: TabMenu? = null
        private set
    var closeButton: ImageView? = null
        private set
    /**
     * The inflated layout root; it is kept across view recreation so inflateWebViewLayout can
     * reuse it instead of inflating again.
     */
    protected var rootView: ViewGroup? = null
        private set
    /**
     * Full-size overlay added on top of the WebView; both snack bar paths show nothing unless it
     * is attached to a window.
     */
    protected var coordinatorLayout: CoordinatorLayout? = null
        private set

    /**
     * Built once by createGalleryChooser and reused for every file chooser request and its
     * permission and activity results.
     */
    private var galleryChooser: WebViewGalleryChooser? = null
    /**
     * Replaced on each requestRunCamera call; onResume and the code 1 permission result are
     * forwarded to whichever instance is current.
     */
    private var runtimePermissions: RuntimePermissions? = null
    private var resourceXmlTask: ResourceXmlReadTask? = null
    /**
     * Holds the last camera permission dialog so onDetach can dismiss it.
     */
    private var permissionDialog: Dialog? = null
    private var toastManager: ToastManager? = null
    /**
     * Only one subscribe toast is kept; it is cancelled before a new toast or an opt-in popup is
     * shown.
     */
    private var joinUsToast: Toast? = null

    /**
     * The first page to load, taken from the "web_url" argument and mapped by urlProvider;
     * configureTitleBar and onStart also read it, and updateUrl can replace it.
     */
    private var url: String? = null
    private var fallbackUrl: String? = null
    /**
     * targetUrl and fallbackUrl are set by the presenter through setUrls and used by
     * loadInitialUrl after the login screen returns; targetUrl is also written to the saved state
     * under "rUrl".
     */
    private var targetUrl: String? = null
    private var titleText: String? = null
    private var bannerId: String? = null
    private var logActionType: String? = null

    private var showTitleBarOption = false
    private var showTabMenuOption = false
    private var showCloseButtonOption = false
    /**
     * When true, every finished page triggers a cookie sync in onPageFinished.
     */
    private var shouldSyncCookie = false
    /**
     * One-shot flag: the next onPageFinished clears the WebView history and resets it to false.
     */
    private var shouldClearHistory = false
    /**
     * When true the progress bar is hidden in setupViews and startProgressBar and stopProgressBar
     * do nothing.
     */
    private var disableNativeLoading = false
    /**
     * Title bar style code from the "view_type" argument; configureTitleBar may overwrite it with
     * a replacement code.
     */
    private var viewType = 0
    var theme: Theme? = null
        private set
    private var webViewScreenMode: WebViewScreenMode? = null

    private var isCoupangLogin = false
    private var userCertificate: UserCertificate? = null

    /**
     * URI of the image for the live chat attachment; set from a gallery pick result or before a
     * camera capture starts, and cleared by clearLiveChatImageUri.
     */
    private var imageUri: Uri? = null
    /**
     * Set by the presenter; when false, dispatchAppEvent drops every keyboard and lifecycle event
     * instead of calling the page.
     */
    private var callJsOnAppEvent = false
    /**
     * Set false at the top of onResume and true at the end of onPause, so app events fired while
     * paused are not sent.
     */
    private var isPaused = false

    /**
     * customView, customViewCallback, originalOrientation and savedScrollY together describe the
     * one full-screen view the chrome client may show; they are set in onShowCustomView and
     * restored or cleared in onHideCustomView.
     */
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * The only child window allowed at a time; createChildWebView refuses a second one while this
     * is non-null.
     */
    private var childWebView: EcommerceWebView? = null
    private var originalOrientation = 0
    private var savedScrollY = 0
    /**
     * The three JavaScript callback names are empty until the page registers them; an empty name
     * means the native back, title bar close or floating close behaviour runs instead.
     */
    private var titleBarBackJsCallback = ""
    private var titleBarCloseJsCallback = ""
    private var webviewCloseJsCallback = ""

    /**
     * Read only once, at the end of addWebEventInterfaces during onCreateView, so
     * setAddJavaScriptInterface must be called before the view is created.
     */
    private var extraJsInterfaceProvider: IAddJavaScriptInterface? = null
    /**
     * Set in onAttach only when the host context implements the callback, and cleared in onDetach.
     */
    private var memberJoinUsCallback: MemberJoinUsSuccessCallback? = null
    private var joinUsCallback: JoinUsSuccessCallback? = null

    /**
     * Emits ON_PAUSE to each fingerprint interface's stop-listening action; it is completed in
     * onDetach, after which further onNext calls are ignored.
     */
    private val pageEventSubject: PublishSubject<Lifecycle.Event> = PublishSubject.create()
    /**
     * Collects the fingerprint subscriptions and cart refresh results; onDetach clears it, which
     * disposes everything it holds.
     */
    private val disposables = CompositeDisposable()
    /**
     * Last step of onBack, used only when no popup, no JavaScript back callback and no WebView
     * history apply.
     */
    private var backInActivityListener: WebviewBackInActivityListener? = null

    private val fallbackTitle = ""

    /**
     * Created with the no-argument Handler constructor, which binds it to the looper of the thread
     * that constructs the fragment.
     */
    private val uiHandler = Handler()

    /**
     * Both maps are handed to the advertising bridge at registration and read here only in
     * onPause; concurrent maps let the bridge thread and the main thread use them at the same
     * time.
     */
    private val viewedItemMap = ConcurrentHashMap<String, WebViewedItemInfo>()
    private val impressionItemMap = ConcurrentHashMap<String, WebViewAdTracking>()

    /**
     * Created on first use; shouldOverrideUrlLoading and parseCoupangUri both ask it for an action
     * per URI.
     */
    private val webviewActionFactory: WebviewActionFactory by lazy {
        WebviewActionFactory(abTestMap, hostUrlsProvider)
    }

    /**
     * One repository instance is shared by both subscribe use cases and by the title bar bridge.
     */
    private val subscribeRepository: SubscribeRepositoryImpl by lazy {
        SubscribeRepositoryImpl(SubscribeRemoteDataSourceImpl(coupangNetwork, commonGsonProvider))
    }
    private val changeSubscribeStateUseCase: ChangeSubscribeStateUseCaseImpl by lazy {
        ChangeSubscribeStateUseCaseImpl(deviceUser, subscribeRepository)
    }
    private val checkSubscribeStateUseCase: CheckSubscribeStateUseCaseImpl by lazy {
        CheckSubscribeStateUseCaseImpl(subscribeRepository)
    }

    /**
     * Bridges WebAppInterface callbacks to the presenter, which opens the system notification
     * settings.
     */
    private val openAppNotificationSettingsListener = object : OpenAppNotificationSettingsListener {
        override fun onOpenAppNotificationSettingsWithResult() {
            presenter.openNotificationSettings()
        }
    }

    /**
     * Answers the page immediately with the current notification permission state instead of going
     * through the presenter.
     */
    private val requestAppNotificationSettingsListener = object : RequestAppNotificationSettingsListener {
        override fun onRequestAppNotificationSettings() {
            notifyNotificationSettingsToWeb(pushBehavior.isNotificationEnabled())
        }
    }

    /**
     * Forwards the bottom sheet JSON string from the page to the presenter.
     */
    private val lingoBottomSheetListener = object : LingoBottomSheetListener {
        override fun onCalled(s: String?) {
            presenter.showLingoBottomSheet(s)
        }
    }

    /**
     * Bridge callbacks can arrive off the main thread, so the cart count refresh is moved onto the
     * UI thread; its disposable is tracked so onDetach clears it.
     */
    private val jsGnbCallback = object : WebAppCartRefreshListener {
        override fun onRefreshCartCount() {
            activity?.runOnUiThread {
                disposables.add(gnbBehavior.refreshCartTotalCount(tabMenuHelper, tabMenu))
            }
        }
    }

    /**
     * Forwards the snack bar JSON string from the page to the presenter, which parses it and calls
     * back into showSnackBar.
     */
    private val snackBarListener = object : SnackBarListener {
        override fun onCalled(s: String?) {
            presenter.showSnackBarFromJson(s)
        }
    }

    /**
     * Stores the page's close flag and close popup in the presenter; onBack and onCloseClick later
     * ask the presenter for that popup before doing anything else.
     */
    private val closeControlCallback = object : CloseControlCallbackInterface {
        override fun isClosedByEvent(isClosed: Boolean) {
            presenter?.setClosedByEvent(isClosed)
        }

        override fun onResponse(popupDialogVO: RdsPopupDialogVO?) {
            presenter?.setPopupDialog(popupDialogVO)
        }

        override fun setCloseAction(action: String?, callback: String?) {}
    }

    override fun getFragment(): Fragment = this

    // --- Lifecycle ---

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val testName = CommonABTestMap.AB_ENABLE_FONT_SCALING
        // The group is the first number listed for the test; first() throws if that list is empty.
        val testGroup = testName.numbers.first().toInt()
        val log = AbTestExposureLog.Builder(
            "webview",
            "webview",
            null, null, null, null,
            testGroup.toString(),
            ABTestManagerHolder.getManager().getOption(testGroup)
        )
            .setAppliedFontScale(fontScaleInfoProvider.fontScale.toString())
            .setSystemFontScale(fontScaleInfoProvider.systemFontScale.toString())
            .build()

        configureFontScaling()

        FluentLogger.createEventBuilder().log(log).send()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The arguments must be read before the views are set up, because setupViews, the title
        // bar choice and the tab menu all depend on the options they fill.
        readFragmentArguments()
        inflateWebViewLayout(inflater, container)
        bindViews()
        // Runs even when inflation failed and rootView is null; the view helpers all tolerate null
        // views.
        setupViews(rootView)
        createGalleryChooser()
        // Subscribes the presenter to web events only after the JavaScript bridges exist; onDetach
        // unsubscribes it.
        presenter?.subscribeWebEvents()
        return rootView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The join-us callback is taken from the host activity only when it implements the
        // interface, so onJoinUsSuccess does nothing otherwise.
        if (context is MemberJoinUsSuccessCallback) {
            memberJoinUsCallback = context
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from the background logs again with the same title,
        // URL and banner id.
        presenter?.logStart(titleText, url, bannerId)
        // The "access_type" argument is re-applied to the back arrow behaviour on every start, not
        // only the first.
        arguments?.getString("access_type")?.let { accessType ->
            presenter?.updateBackArrowBehavior(accessType)
        }
    }

    override fun onDestroy() {
        // Stops the geolocation bridge from posting scripts and stops the opt-in popup handler
        // before the fragment is destroyed.
        geolocationJavaScriptInterface.setJsCallback(null)
        pushOptInPopupHandler?.stop()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The image URI and target URL survive process death only in this bundle, under
        // "image_uri" and "rUrl".
        imageUri?.let { outState.putString("image_uri", it.toString()) }
        targetUrl?.let { outState.putString("rUrl", it) }
    }

    private fun readFragmentArguments() {
        // When no arguments are present, every field keeps its previous value; the defaults below
        // apply only to keys missing from an existing bundle.
        arguments?.let { args ->
            url = urlProvider.provide(args.getString("web_url"))
            titleText = args.getString("at_title")
            bannerId = args.getString("banner_id")
            // Defaults: title bar shown, tab menu hidden, cookie sync off, close button shown,
            // native loading enabled.
            showTitleBarOption = args.getBoolean("titlebar_show", true)
            showTabMenuOption = args.getBoolean("tabmenu_show", false)
            shouldSyncCookie = args.getBoolean("should_sync_cookie", false)
            viewType = args.getInt("view_type", DEFAULT_TITLEBAR_STYLE_ID)
            showCloseButtonOption = args.getBoolean("closebutton_show", true)
            disableNativeLoading = args.getBoolean("disable_native_loading")
            logActionType = args.getString("action_type_for_log")
            // When the application theme is RLUX, it overrides any theme argument. Otherwise the
            // "theme" argument is mapped through parseThemeSafely and may be null.
            theme =
                if (themeProvider.theme != Theme.RLUX) parseThemeSafely(args.getString("theme"))
                else Theme.RLUX
            // Assigns null when the "screen_mode" key is missing, which replaces any mode given
            // earlier through setScreenMode.
            webViewScreenMode = arguments?.getString("screen_mode")?.let { WebViewScreenMode.fromValue(it) }
        }
    }

    private fun inflateWebViewLayout(inflater: LayoutInflater, container: ViewGroup?) {
        try {
            // When the fragment keeps its root view across view recreation, the old view is
            // detached from its previous parent instead of inflating a new layout; a null parent
            // makes the cast throw into the catch below.
            if (rootView != null) {
                (rootView!!.parent as ViewGroup).removeAllViews()
            } else {
                rootView =
                    inflater.inflate(R.layout.webview_fragment_rebuild, container, false) as ViewGroup
            }
        } catch (e: Exception) {
            // A failure caused by the system WebView being unavailable shows an error toast and
            // finishes; any other inflation failure only finishes the activity.
            if (WebviewUtil.isWebViewUnavailable(e)) {
                webviewNotInstall()
            } else exit()
        }
    }

    private fun addCoordinatorLayout() {
        // Wrapped in an AppCompat theme context so the snack bar views inflated into it have the
        // theme attributes they need.
        val layout = CoordinatorLayout(
            ContextThemeWrapper(context, com.google.android.material.R.style.Theme_AppCompat)
        )
        coordinatorLayout = layout
        // Added last with MATCH_PARENT in both directions, so it sits above the WebView and covers
        // the whole root.
        rootView?.addView(layout, ViewGroup.LayoutParams(-1, -1))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        toastManager = ToastManager(requireActivity())
        // Loading starts here rather than in onCreateView, after the views and every JavaScript
        // bridge are in place.
        val headers = getExtraHeaders(this.url)
        val url = this.url
        if (url != null) {
            // Extra headers are sent only for non-image URLs and only when the subclass hook
            // returns a map; otherwise the URL is loaded plainly.
            if (!UrlUtil.isImageUrl(url) && headers != null) {
                webView?.loadUrl(url, headers)
            } else {
                webView?.loadUrl(url)
            }
        }
        // Called even when no URL was provided.
        webView?.let { WebViewUtil.onUrlLoaded(it) }
    }

    /**
     * Subclass hook for extra request headers on the first load; returning null sends none.
     */
    protected open fun getExtraHeaders(url: String?): MutableMap<String, String>? = null

    private fun bindViews() {
        tabMenu = rootView?.findViewById(R.id.tab_menu)
        progressBar = rootView?.findViewById(R.id.progress_bar)
        webView = rootView?.findViewById(R.id.webView)
        closeButton = rootView?.findViewById(R.id.close_btn_new)
        // Starts invisible; onResume decides whether the floating close button is shown.
        closeButton?.visibility = View.INVISIBLE
    }

    private fun setupViews(view: View?) {
        // Hiding the progress bar here pairs with the early returns in startProgressBar and
        // stopProgressBar.
        if (disableNativeLoading) progressBar?.visibility = View.GONE
        closeButton?.clearAnimation()
        // The title bar is built before the tab menu and the WebView setup, and the coordinator
        // overlay is added after the WebView is configured so it stays on top.
        setupTitleBarAndTheme(view, webViewScreenMode)
        refreshTabMenu()
        configureWebView()
        addCoordinatorLayout()
        setupKeyboardListener()
    }

    private fun configureWebView() {
        webView?.setVerticalScrollbarOverlay(true)
        // Registers this fragment as the page, chrome, client and crash callback of the main
        // WebView, so all of their events arrive in the overrides below.
        webView?.setIPageBehavior(this)
        webView?.setWebChromeClientAction(this)
        webView?.setWebviewClientAction(this)
        webView?.setICrashCallback(this)
        //fontScaling
        if (FontScaleInfoProvider.applyFontScaleForCart(context)
            ||
            FontScaleInfoProvider.applyFontScaleForPlp(context)
        ) {
            applyFontScale()
        }
        addWebEventInterfaces()
    }

    /**
     * Each bridge is exposed to page JavaScript under a fixed global name; objects added with
     * addJavascriptInterface become visible to the page on the next load, so this must finish
     * before onActivityCreated loads the URL.
     */
    private fun addWebEventInterfaces() {
        val ecommerceWebView = webView ?: return
        // The null slots leave those WebAppInterface features unset; the listeners passed in route
        // page requests to the presenter or back to the page.
        val webAppInterface = WebAppInterface(
            requireActivity(),
            null,
            null,
            snackBarListener,
            openAppNotificationSettingsListener,
            requestAppNotificationSettingsListener,
            null,
            lingoBottomSheetListener,
            ecommerceWebView
        )
        webAppInterface.setRdsDialogListener(this)
        ecommerceWebView.addJavascriptInterface(webAppInterface, "CoupangApp")
        ecommerceWebView.addJavascriptInterface(WebAppTrackingInterface(activity), "CoupangAppTracking")
        ecommerceWebView.addJavascriptInterface(WebAppRecommendInterface(activity), "CoupangRecommendStore")
        ecommerceWebView.addJavascriptInterface(WebAppUtilInterface(activity), "CoupangAppUtil")
        ecommerceWebView.addJavascriptInterface(
            WebAppLivechatJavaScriptInterface(this),
            "androidNativeImageInterface"
        )
        ecommerceWebView.addJavascriptInterface(
            WebAppGnbControlInterface(activity, this, this),
            "CoupangGnbControl"
        )
        ecommerceWebView.addJavascriptInterface(
            WebAppProgressBarControlInterface(activity, this),
            "CoupangProgressBarControl"
        )
        ecommerceWebView.addJavascriptInterface(
            WebAppFeedbackInterface(requireActivity(), commonGsonProvider, this),
            "WebAppFeedbackInterface"
        )
        // The fingerprint bridge's stop action is subscribed to pageEventSubject, so each ON_PAUSE
        // from onPause stops its listening.
        val wrfi = rocketPayModelProvider.getRocketpayWrapper()
            .createFingerprintInterface(requireContext(), ecommerceWebView)
        disposables.add(pageEventSubject.subscribe(wrfi.createStopListeningAction()))
        ecommerceWebView.addJavascriptInterface(wrfi, "RocketpayFingerprint")
        // The cart count bridge reads badge data from the application-wide notification entry
        // point.
        val badgeSharedPref = EntryPointAccessors.fromApplication(
            requireContext(),
            NotificationSingletonEntryPoint::class.java
        ).badgeSharedPref
        ecommerceWebView.addJavascriptInterface(WebAppCartCountInterface(badgeSharedPref), "CoupangCartCount")
        ecommerceWebView.addJavascriptInterface(WebAppCartRefreshInterface(jsGnbCallback), "CoupangCartRefresh")
        ecommerceWebView.addJavascriptInterface(
            WebAppCloseControlInterface(closeControlCallback),
            "CoupangCloseControl"
        )
        ecommerceWebView.addJavascriptInterface(WebPaymentAuthInterface(activity), "CoupangPaymentAuth")
        ecommerceWebView.addJavascriptInterface(WebPaymentInterface(activity), "CoupangPay")
        // The opt-in bridge is registered only when an activity is present, because it needs one.
        activity?.let { act ->
            webView?.addJavascriptInterface(
                WebAppOptInInterface(
                    act,
                    ecommerceWebView,
                    optInHandler,
                    optInDataProvider.optInData,
                    optInStateHandler,
                    pushToken
                ),
                "CoupangOptIn"
            )
        }
        // The title bar bridge gets this fragment as its title bar action target and shares the
        // same subscribe repository as the use cases.
        ecommerceWebView.addJavascriptInterface(
            WebAppTitleBarInterface(this, activity, subscribeRepository, commonGsonProvider.defaultGson),
            "CoupangSyncTitle"
        )
        // The advertising bridge receives the two maps that onPause later flushes through
        // viewableImpressionLogManager.
        ecommerceWebView.addJavascriptInterface(
            WebViewableInterface(
                requireContext(),
                viewedItemMap,
                impressionItemMap,
                viewableImpressionLogManager,
                webViewAdTrackingProvider
            ),
            "CoupangAdvertising"
        )
        // Registration sits inside a FeatureControl feature block, so whether the web event bridge
        // exists depends on that control.
        FeatureControl.createFeature("ECFS-55345") {
            ecommerceWebView.addJavascriptInterface(
                WebEventInterface(WebEventInterfaceDelegateImpl()),
                "CoupangWebEvent"
            )
        }
        ecommerceWebView.addJavascriptInterface(createObserveViewLife(), "CoupangObserveViewLife")
        addGeolocationInterface(ecommerceWebView)
        // Added last, so a subclass-provided bridge using a name already registered replaces the
        // earlier object for that name.
        extraJsInterfaceProvider?.addJavascriptInterface(ecommerceWebView)
    }

    private fun addGeolocationInterface(view: WebView) {
        // Scripts from the geolocation bridge are posted to the WebView's thread before
        // evaluateJavascript runs, because the bridge may call back from another thread.
        geolocationJavaScriptInterface.setJsCallback { script: String ->
            view.post { view.evaluateJavascript(script, null) }
        }
        view.addJavascriptInterface(geolocationJavaScriptInterface, "CoupangAppGeolocation")
    }

    private fun createObserveViewLife(): WebObserveViewLife {
        // Each view life state string from the page goes straight to the presenter.
        return WebObserveViewLife { state: String? ->
            presenter.onObserveViewLife(state)
        }
    }

    /**
     * Builds a child window WebView with only the util and fingerprint bridges and the shared
     * default settings; its chrome client routes back into this fragment and its client reports
     * page views and updates the session key.
     */
    private fun createEcommerceWebView(context: Context): EcommerceWebView {
        val ecommerceWebView = EcommerceWebView(context)
        ecommerceWebView.addJavascriptInterface(WebAppUtilInterface(activity), "CoupangAppUtil")
        val wrfi = rocketPayModelProvider.getRocketpayWrapper()
            .createFingerprintInterface(context, ecommerceWebView)
        // Each child creation adds another subscription to pageEventSubject; these stay in
        // disposables until onDetach.
        disposables.add(pageEventSubject.subscribe(wrfi.createStopListeningAction()))
        ecommerceWebView.addJavascriptInterface(wrfi, "RocketpayFingerprint")
        WebViewUtil.initSettings(ecommerceWebView)
        val webChromeClient = EcommerceWebChromeClient(context)
        webChromeClient.webChromeClientAction = this
        ecommerceWebView.setWebChromeClient(webChromeClient)

        val webViewClient = EcommerceChildWebviewClient(context)
        webViewClient.ecommerceWebviewFragmentView = this
        webViewClient.iPageBehavior = (object : IPageBehavior {
            override fun onPageFinished(webView: WebView?, url: String?) {
                // After every page finishes in the child, the session key is refreshed from
                // cookies using this fragment's context.
                webViewBehavior.updateSessionKeyByCookie(this@EcommerceWebviewFragment.context)
            }

            override fun onPageStarted(view: WebView?, url: String?) {
                if (view != null && view.context != null) {
                    var className: String? = null
                    // The class name stays null when the view's context has no activity, and the
                    // page view is still reported.
                    if (ActivityUtil.findActivity(view.context) != null) {
                        className = ActivityUtil.findActivity(view.context)?.componentName?.className
                    }
                    AmpReporter.reportWebviewPv(view.context, url, className)
                }
            }
        })

        // Takes focus so input goes to the new window instead of the hidden main WebView.
        ecommerceWebView.requestFocus()
        return ecommerceWebView
    }

    private fun toggleWebviewCloseButton(show: Boolean) {
        if (show) showWebviewViewCloseBtn() else hideWebviewViewCloseBtn()
    }

    private fun startResourceXmlReadTask() {
        // A new task is created on each call; its file paths arrive in onFilePathValue, and only
        // the most recent task is cancelled in onDetach.
        resourceXmlTask = ResourceXmlReadTaskFactory.create(context, this)
        resourceXmlTask?.execute()
    }

    private fun showRdsPopupTemplate(dialog: PopupTemplateVO) {
        RdsPopupUtils.buildFixDialog(context, dialog)
    }

    // --- Snack bar ---

    fun showSnackBar(
        style: Int,
        tintColor: ColorStateList?,
        message: String?,
        actionText: String? = null,
        action: ((View) -> Unit)? = null
    ) {
        // The snack bar may be requested from a bridge thread, so showing is moved to the UI
        // thread, where showSnackBarView rechecks that the fragment is still usable.
        activity?.let { act ->
            act.runOnUiThread { showSnackBarView(message, style, tintColor, actionText, action) }
        }
    }

    private fun showSnackBarView(
        message: String?,
        style: Int,
        tintColor: ColorStateList?,
        actionText: String?,
        action: ((View) -> Unit)?
    ) {
        // Silently drops the snack bar when the fragment is not added, the activity is gone, or
        // the overlay is not attached to a window.
        if (!isAdded) return
        val act = activity
        if (act == null || !ActivityUtil.isAlive(act)) return
        val layout = coordinatorLayout
        if (layout != null && layout.isAttachedToWindow) {
            val snackBar = SnackBar.makeWithDuration(layout, null, 0)
                .withText(message)
                .withIcon(style, tintColor)
            // An action button is added only when actionText is given; the click then calls the
            // optional action with the clicked view.
            if (actionText != null) {
                snackBar.withAction(actionText) { view -> action?.invoke(view) }
            }
            snackBar.show()
        }
    }

    private fun showSnackBarFromVO(location: SnackBar.Location, snackBarVO: SnackbarVO) {
        if (!isAdded) return
        val act = activity
        if (act == null || !ActivityUtil.isAlive(act)) return
        val layout = coordinatorLayout
        if (layout != null && layout.isAttachedToWindow) {
            val snackBar = SnackBar.makeWithLocationAndDuration(layout, null, 0, location)
            // The snack bar's content and styling come from the VO through bindSnackBar, using the
            // shared RDS extension service.
            bindSnackBar(
                snackBar,
                snackBarVO,
                null,
                null,
                RdsExtensionServiceProvider.getInstance(),
                true
            )
            snackBar.show()
        }
    }

    override fun showSnackBar(snackBarVO: SnackbarVO) {
        // The VO's location text must equal an enum constant name exactly, since valueOf throws
        // otherwise; a null location falls back to BOTTOM.
        val location = snackBarVO.location?.let { SnackBar.Location.valueOf(it) }
            ?: SnackBar.Location.BOTTOM
        activity?.runOnUiThread { showSnackBarFromVO(location, snackBarVO) }
    }

    // --- TitleBarAction callbacks ---

    override fun setTitleBarBackBtnImage(imageUrl: String) {}

    override fun setTitleBarBackBtnAction(jsCallback: String) {
        // Stores the page's back callback and rebinds the title bar back button to onBack, where
        // that callback is checked right after the close popup.
        titleBarBackJsCallback = jsCallback
        titleBar?.let { tb ->
            tb.buttonBack?.let { ClickHookDispatcher.setOnClickListener(it) { onBack() } }
        }
    }

    override fun setTitleBarCloseBtnImage(imageUrl: String) {}

    override fun showTitleBarCloseButton(show: Boolean) {
        showCloseButton(show)
    }

    override fun setTitleBarCloseBtnAction(jsCallback: String) {
        titleBarCloseJsCallback = jsCallback
        titleBar?.let { tb ->
            tb.availableButtonClose?.let {
                ClickHookDispatcher.setOnClickListener(it) {
                    // The title bar close button calls the page's callback with an empty string
                    // argument instead of closing the screen.
                    WebviewUtil.loadJsWithStringParam(webView, jsCallback, "")
                }
            }
        }
    }

    override fun showTitleBar(show: Boolean) {
        if (show) showTitleBar() else hideTitleBar()
    }

    open fun setupTitleBarAndTheme(view: View?, mode: WebViewScreenMode?) {
        // With "titlebar_show" false the title bar is hidden, but the screen theme below is
        // applied in either case.
        if (showTitleBarOption) {
            configureTitleBar(view)
        } else {
            hideTitleBar()
        }
        applyScreenTheme(theme, view)
    }

    fun applyScreenTheme(theme: Theme?, view: View?) {
        // RLUX uses a black status bar and every other theme, including null, the default one.
        if (theme == Theme.RLUX) {
            NewGnbUtils.setBlackStatusBar(activity)
        } else {
            NewGnbUtils.setDefaultStatusBar(activity)
        }
        // Full-screen mode lets the content draw behind a transparent status bar with light icons,
        // and every inset pass reports a status bar inset of 0 while returning the insets
        // unchanged.
        if (webViewScreenMode == WebViewScreenMode.FULL_SCREEN) {
            val window = activity?.window
            if (window != null) {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                NewGnbUtils.setStatusBarColor(activity, requireContext().getColorCompat(R.color.rds_transparent))
                WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
            }
            if (view != null) {
                ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                    NewGnbUtils.updateStatusBarInset(activity, 0)
                    insets
                }
            }
        }
    }

    private fun configureTitleBar(view: View?) {
        // Style priority: two specific page paths, then an explicit viewType, then a back-page
        // access reported by the presenter, then a URL containing a specific host fragment, and
        // finally the title and close style; every choice passes through toRluxStyle(theme).
        if (StringUtil.nullToEmpty(url).contains("/m/viewOptionsNotice.pang?coupangSrl=")
            || StringUtil.nullToEmpty(url).contains("/login/m/memberJoinFrm.pang")
        ) {
            titleBar = titleBarBuilder.build(activity, TitleBarStyle.WHITE_GNB_BACK_TITLE.toRluxStyle(theme), view)
        } else if (viewType > DEFAULT_TITLEBAR_STYLE_ID) {
            try {
                // Codes below 48 are replaced by the back and title style's code. Example:
                // viewType 10 becomes that code, while a viewType of -1 never reaches this branch.
                if (viewType < 48) viewType = TitleBarStyle.WHITE_GNB_BACK_TITLE.toRluxStyle(theme).code
                val titleBarStyle = TitleBarStyle.getTitleBarStyle(viewType)
                titleBar = titleBarBuilder.build(activity, titleBarStyle.toRluxStyle(theme), view)
            } catch (e: Exception) {
                // An unknown style code throws inside getTitleBarStyle; the error is only logged
                // and titleBar stays unset, so later title bar calls do nothing.
                L.d(TAG, e.message, e)
            }
        } else if (presenter.isMoveBackPageAccess(url)) {
            titleBar = titleBarBuilder.build(activity, TitleBarStyle.WHITE_GNB_BACK_TITLE.toRluxStyle(theme), view)
        } else if (StringUtil.nullToEmpty(url).contains("voyage.example")) {
            titleBar = titleBarBuilder.build(activity, TitleBarStyle.WHITE_GNB_BACK_TITLE.toRluxStyle(theme), view)
        } else {
            titleBar = titleBarBuilder.build(activity, TitleBarStyle.WHITE_GNB_TITLE_CLOSE.toRluxStyle(theme), view)
        }

        // The selected title bar gets the "at_title" text, is made visible, and is tagged with the
        // same parent screen as the tab menu.
        titleBar?.let { tb ->
            tb.setTitleTexts(titleText, null)
            tb.visibility = View.VISIBLE
            tb.setParentScreen("/web_view")
        }
    }

    private fun showSubscribeTitleBar(typeVO: TitleBarInfoVO.SubscribeTitleBar.SubscribeTypeVO?) {
        // A missing type leaves the current title bar untouched; otherwise titleBar is replaced by
        // a newly built bar of the server-given style.
        if (typeVO == null) return
        val titleBarStyle = TitleBarStyle.getTitleBarStyle(typeVO.titleBarIntStyle)
        titleBar = titleBarBuilder.build(context, titleBarStyle)
        titleBar?.setTitle(typeVO.title)
        // Only a bar implementing SubscribeTitleBarListener gets the wish button set up; its
        // clicks go to the presenter through onClickWishButton.
        val subscribeTitleBar = titleBar as? SubscribeTitleBarListener
        subscribeTitleBar?.initTitleBar(
            typeVO,
            object : WishButtonClickListener {
                override fun onClick(isWish: Boolean) {
                    onClickWishButton(isWish)
                }
            }
        )
    }

    private fun showCenterLogoTitleBar(titleBarInfo: TitleBarInfoVO.CenterLogoTitleBar) {
        val titleBarStyle = TitleBarStyle.WHITE_LOGO_CENTER_WITH_CLOSE
        // The logo bar always uses the centred logo with close style, sized from the server
        // values.
        titleBar = titleBarBuilder.build(context, titleBarStyle)

        titleBar?.let { tb ->
            tb.loadLogoImage(titleBarInfo.url, titleBarInfo.width, titleBarInfo.height)
        }
    }

    override fun showLeftIcon(url: String?, iconWidth: Int, iconHeight: Int, marginLeft: Int) {
        titleBar?.let { tb ->
            tb.loadLeftIcon(url, iconWidth, iconHeight, marginLeft)
        }
    }

    // --- TitleBarAction: server-driven title bar ---
    override fun updateTitleBar(titleBarInfo: TitleBarInfoVO) {
        // Only the subscribe and centre logo variants change the title bar; every other variant is
        // ignored.
        when (titleBarInfo) {
            is TitleBarInfoVO.SubscribeTitleBar -> showSubscribeTitleBar(
                titleBarInfo.entity
            )
            is TitleBarInfoVO.CenterLogoTitleBar -> showCenterLogoTitleBar(titleBarInfo)
            else -> {}
        }
    }

    override fun updateSubscribeState(
        wishButtonVO: WishButtonVO?,
        toastPopupVO: SubscribeResponse.SubscribeVO.ToastPopupVO?,
        isCallFromServer: Boolean
    ) {
        // A missing wish button skips everything, including the toast; the toast is shown only
        // while the activity is alive, after cancelling the previous one.
        if (wishButtonVO == null) return
        updateSubscribeWishButton(wishButtonVO, isCallFromServer)
        if (toastPopupVO == null || !ActivityUtil.isAlive(activity)) return

        joinUsToast?.cancel()
        joinUsToast = createToastPopup(toastPopupVO, rootView, context)
        joinUsToast?.show()
    }

    private fun updateSubscribeWishButton(wishButtonVO: WishButtonVO, isCalledFromServer: Boolean) {
        (titleBar as? SubscribeTitleBarListener)?.updateWishButtonStatus(wishButtonVO, isCalledFromServer)
    }

    override fun onClickWishButton(isSubscribed: Boolean) {
        presenter.onClickWishButton(isSubscribed)
    }

    private fun onWishListResult(resultCode: Int) {
        // Only RESULT_OK reports a click with isSubscribed false to the presenter; any other
        // result is ignored.
        if (resultCode == Activity.RESULT_OK) onClickWishButton(false)
    }

    // --- TabMenu ---

    override fun showTabMenu(show: Boolean) {
        // Stores the requested state before refreshing, so later refreshes keep honouring it.
        showTabMenuOption = show
        refreshTabMenu()
    }

    override fun setCategoryVO(vo: CategoryVO?) {
        tabMenu?.let { tabMenu ->
            tabMenu.setCategoryVO(vo)
            // Setting a category also enables category search on the tab menu.
            tabMenu.setAvailableInCategorySearch(true)
        }
    }

    open fun refreshTabMenu() {
        if (showTabMenuOption) showTabMenuWithType(tabMenu) else hideTabMenu(tabMenu)
    }

    private fun showTabMenuWithType(menu: TabMenu?) {
        menu?.setVisibility(View.VISIBLE)
        menu?.setParentScreen("/web_view")
        // The tab type comes from the "access_type" argument through the presenter; without that
        // argument bindData receives null.
        tabMenuHelper.bindData(menu, arguments?.getString("access_type")?.let {
            presenter?.toTabType(it)
        })
    }

    private fun hideTabMenu(menu: TabMenu?) {
        menu?.setVisibility(View.GONE)
        // Hiding also resets the option, so a later refreshTabMenu keeps the tab menu hidden until
        // showTabMenu(true) is called.
        showTabMenuOption = false
    }

    override fun isShowTab(): Boolean {
        return tabMenu?.visibility == View.VISIBLE
    }

    private fun reloadTabBadge() {
        // Badges are reloaded only while the tab menu is visible.
        if (tabMenu?.visibility == View.VISIBLE) {
            tabMenuHelper.reloadBadge(tabMenu)
        }
    }

    // --- GnbBehavior ---

    override fun gnbDim(isDim: Boolean) {
        NewGnbUtils.setTitleBarAndTabMenuState(titleBar, tabMenu, isDim)
    }

    // --- ProgressBar / Loading ---

    override fun startProgressBar() {
        // Both progress methods are no-ops when native loading is disabled, so page start and
        // finish events never show the bar.
        if (disableNativeLoading) return
        progressBar?.visibility = View.VISIBLE
    }

    override fun stopProgressBar() {
        if (disableNativeLoading) return
        progressBar?.visibility = View.GONE
    }

    // --- Keyboard ---

    private fun setupKeyboardListener() {
        // The keyboard listener is registered on the host activity, and every visibility change
        // becomes an app event for the page.
        SoftKeyboardUtil.setSoftKeyboardListener(activity) { keyboardVisible ->
            dispatchKeyboardEvent(keyboardVisible)
        }
    }

    private fun dispatchKeyboardEvent(keyboardVisible: Boolean) {
        if (keyboardVisible) {
            dispatchAppEvent("appKeyboardShow")
        } else {
            dispatchAppEvent("appKeyboardHide")
        }
    }

    private fun dispatchAppEvent(event: String) {
        activity
        val paused = isPaused
        // Events are sent only after the presenter enabled them and while not paused. onResume
        // clears isPaused before sending appViewOnResume, and onPause sends appViewOnPause before
        // setting isPaused, so both lifecycle events still get through.
        if (!callJsOnAppEvent || paused) return
        presenter?.invokeWebCallback(event)
    }

    // --- Lifecycle ---

    override fun onResume() {
        super.onResume()
        isPaused = false
        // The floating close button appears only when the title bar is hidden and the close option
        // is on; for example "titlebar_show" false with "closebutton_show" true shows it on each
        // resume until hideWebviewViewCloseBtn turns the option off.
        toggleWebviewCloseButton(!showTitleBarOption && showCloseButtonOption)
        dispatchAppEvent("appViewOnResume")

        // Permission and gallery helpers get a resume callback so they can finish flows that were
        // interrupted by a system dialog.
        runtimePermissions?.onResume()
        galleryChooser?.onResume()

        // On every resume the presenter rechecks the subscribe state, dispatches pending web
        // events, syncs notification settings and runs any pending JavaScript callback.
        presenter.checkSubscribeState()
        presenter.dispatchWebEvents()
        presenter.syncNotificationSettings()
        presenter.runPendingJsCallback()

        reloadTabBadge()
    }

    override fun onPause() {
        super.onPause()
        dispatchAppEvent("appViewOnPause")

        // Stops the fingerprint bridges' listening before the view counts as paused.
        pageEventSubject.onNext(Lifecycle.Event.ON_PAUSE)
        isPaused = true

        // Viewed item and impression logs are sent on each pause; viewed items are sent only when
        // their exposed and viewed times pass isLoggableTimeUrl.
        sendViewedItemLogs()
        sendViewableImpressions()

        presenter.onViewPaused()
    }

    override fun onDetach() {
        super.onDetach()
        joinUsCallback = null
        memberJoinUsCallback = null

        // The WebView is destroyed here, before the remaining cleanup, together with its root
        // view.
        WebViewUtil.destroyWebView(webView, rootView)
        // Cancels the last resource reading task and dismisses any open permission dialog.
        resourceXmlTask?.cancel(true)
        permissionDialog?.dismiss()
        permissionDialog = null

        presenter.unsubscribeWebEvents()

        // Clearing disposes the fingerprint and cart subscriptions; completing the subject
        // afterwards means it emits no further pause events.
        disposables.clear()
        pageEventSubject.onComplete()
    }

    private fun sendViewedItemLogs() {
        for ((key, value) in viewedItemMap) {
            if (viewableImpressionLogManager.isLoggableTimeUrl(value.exposedTime, value.viewedTime)) {
                viewableImpressionLogManager.sendLogWithParams(key, value.exposedTime, value.viewedTime)
            }
        }
    }

    private fun sendViewableImpressions() {
        // Sends a snapshot list of all impression entries at this moment.
        viewableImpressionLogManager.send(impressionItemMap.values.toList())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 1 is the default request code of loadLoginActivity; the initial URL is loaded
            // whatever the result code is.
            1 -> loadInitialUrl()

            REQ_CODE_ROCKET_PAY -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The returned URL is loaded only when it is non-empty, and its
                    // "clear_web_history" flag is applied when that page finishes.
                    val rUrl = data.getStringExtra("url_to_load")
                    if (StringUtil.isNotEmpty(rUrl)) {
                        loadUrl(rUrl)
                        shouldClearHistory = data.getBooleanExtra("clear_web_history", false)
                    }
                }
            }

            111 -> onWishListResult(resultCode)

            // 5567 is the activity result code given to the gallery chooser in
            // createGalleryChooser.
            5567 -> galleryChooser?.onActivityResult(requestCode, resultCode, data)

            10001 -> {
                // 10001 is the gallery pick started by launchCameraIntent; the picked URI becomes
                // imageUri before the result is reported to the page.
                if (data != null) imageUri = data.data
                handleCameraResult(resultCode)
            }

            // 10002 is the code passed to CameraIntentUtil.captureImageUri. For this code, imageUri
            // was already set by buildLivechatAttachImageUri before the camera started.
            10002 -> handleCameraResult(resultCode)
        }
    }

    private fun loadInitialUrl() {
        // A non-empty member serial takes the logged-in path; otherwise the fallback URL is used.
        if (StringUtil.isNotEmpty(deviceUser.memberSrl)) {
            val loadUrl =
                if (StringUtil.isNotEmpty(targetUrl) &&
                    Uri.parse(targetUrl).getBooleanQueryParameter("noCoupangK", false)
                ) {
                    targetUrl
                } else {
                    UrlParamsHandler.wrapWithBridge(targetUrl, coupangNetwork)
                }
            if (loadUrl != null) {
                val urlParamsBuilder =
                    urlParamsBuilderProvider.newUrlParamsBuilder(WebAuthUrlParamsBuilder::class.java)
                urlParamsBuilder?.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_TRUE)
                val stringBuilder = urlParamsBuilder?.builder
                if (stringBuilder != null) {
                    // The URL is appended encoded as the targetUrl parameter of the authentication
                    // URL. Example: "/cart?x=1" is appended as "&targetUrl=%2Fcart%3Fx%3D1".
                    stringBuilder.append("&targetUrl=")
                    stringBuilder.append(Uri.encode(loadUrl))
                }
                webView?.loadUrl(stringBuilder.toString())
                // History is cleared once this page finishes, so going back does not return to
                // pages loaded before the login.
                shouldClearHistory = true
            }
        } else {
            val url = fallbackUrl
            if (url != null) {
                // App-scheme fallback URLs go to the scheme handler instead of the WebView; the
                // history flag is set in either case.
                if (SchemeUtil.isAppSchemeUrl(url)) {
                    schemeHandler.handleUrl(context, url)
                } else {
                    webView?.loadUrl(url)
                }
                shouldClearHistory = true
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        when (requestCode) {
            // Code 0 comes from PermissionHelper.requestImagePermissionForFragment in requestChoosePicture,
            // and code 1 from RuntimePermissions.start(1) in requestRunCamera. Only granted
            // results are handed to runtimePermissions. A denial of either code shows the
            // permission-denied toast.
            0, 1 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A granted code 0 continues straight to the gallery pick with request code 10001,
                // the same path requestChoosePicture takes when permission was already held. Only
                // the first grant result is checked.
                if (requestCode == 0) launchCameraIntent()
                else runtimePermissions?.onResult(requestCode, permissions, grantResults)
            } else {
                toastManager?.showMessage(getString(com.telvilia.mobile.commonui.R.string.permission_denied))
            }
            // 5566 is the permission request code given to the gallery chooser in
            // createGalleryChooser.
            5566 -> galleryChooser?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    // --- WebChromeClient action ---

    override fun onShowCustomView(
        view: View?, orientation: Int?, callback: WebChromeClient.CustomViewCallback?
    ) {
        // A second show request while a custom view is up hides the current one and does not show
        // the new view.
        if (customView != null) {
            onHideCustomView()
            return
        }
        customView = view
        // The orientation to restore is the given value, else the activity's current requested
        // orientation, else 0.
        originalOrientation = orientation ?: (activity?.requestedOrientation ?: 0)
        customViewCallback = callback
        // The custom view is made immersive and full screen and laid over the whole decor view
        // with MATCH_PARENT size.
        customView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        activity?.let {
            it.window?.let { window ->
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                (window.decorView as FrameLayout).addView(customView, FrameLayout.LayoutParams(-1, -1))
            }
        }
        // The main WebView's scroll position is saved so onHideCustomView can restore it.
        webView?.let { savedScrollY = it.scrollY }
    }

    override fun onHideCustomView() {
        // Nothing is restored when the activity is gone; otherwise the full-screen flag is
        // cleared, the view removed and the orientation restored.
        activity?.let {
            it.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            (it.window?.decorView as FrameLayout).removeView(customView)
            webView?.let { wv ->
                wv.postDelayed({ wv.scrollTo(0, savedScrollY) }, 100)
            }
            customView = null
            it.requestedOrientation = originalOrientation
            // The chrome callback is told the view is hidden, then dropped, so a later show starts
            // fresh.
            customViewCallback?.onCustomViewHidden()
            customViewCallback = null
        }
    }

    override fun onShowFileChooser(
        webView: WebView, callback: ValueCallback<Array<Uri?>?>,
        params: WebChromeClient.FileChooserParams
    ): Boolean {
        // Makes sure the chooser exists; returning false tells the WebView this request will not
        // use the callback.
        val chooser = createGalleryChooser()
        val acceptTypes = params.acceptTypes
        return chooser?.onShowFileChooser(callback, acceptTypes) ?: false
    }

    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message
    ): Boolean {
        return createChildWebView(view, isDialog, isUserGesture, resultMsg)
    }

    override fun createChildWebView(
        view: WebView,
        isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message
    ): Boolean {
        // Only one child window is allowed and a missing context also refuses the request, in both
        // cases by returning false.
        if (childWebView != null) return false
        val context = context ?: return false
        val child = createEcommerceWebView(context)
        childWebView = child
        // The child covers the root at full size while the main WebView is hidden.
        rootView?.addView(child, FrameLayout.LayoutParams(-1, -1))
        webView?.visibility = View.GONE
        (resultMsg.obj as WebView.WebViewTransport).webView = childWebView
        resultMsg.sendToTarget()
        return true
    }

    override fun destroyChildWebView() {
        try {
            // Removes and destroys the child, clears the field so a new child may be created, and
            // shows and focuses the main WebView again; any exception is only logged.
            childWebView?.let { child ->
                rootView?.removeView(child)
                child.destroy()
            }
            childWebView = null
            webView?.let {
                it.visibility = View.VISIBLE
                it.requestFocus()
            }
        } catch (e: Exception) {
            L.d("URL", "destroyChildWebView " + e.message)
        }
    }

    override fun createGalleryChooser(): WebViewGalleryChooser? {
        if (galleryChooser == null) {
            // 5566 is the permission code and 5567 the activity result code; both result handlers
            // route these codes back to this chooser.
            galleryChooser = WebViewGalleryChooserHandler.Builder.forFragment(this).setRequestCodes(5566, 5567).build()
        }
        return galleryChooser
    }

    // --- IPageBehavior ---

    override fun onPageStarted(view: WebView?, url: String?) {
        startProgressBar()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        stopProgressBar()
        // Consumes the one-shot history flag at the end of the first page load after it was set.
        if (shouldClearHistory) {
            shouldClearHistory = false
            webView?.clearHistory()
        }
        // Cookies are synced after every finished page when the "should_sync_cookie" argument was
        // true.
        if (shouldSyncCookie) {
            webViewBehavior.syncCookie(context)
        }
    }

    // --- ICrashCallback ---

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // Returning true reports the renderer crash as handled while the host activity is
        // finished.
        exit()
        return true
    }

    // --- ResourceXmlReadTask.XmlAttributeValueCallback ---

    override fun onFilePathValue(filePaths: String?) {
        // Receives the file paths from the resource reading task started after camera permission
        // is granted and hands them to the presenter.
        presenter?.handleLivechatImage(filePaths)
    }

    // --- OnClickListener (closeButton) ---

    override fun onClick(v: View) {
        if (v == closeButton) onCloseClick()
    }

    private fun onCloseClick() {
        // Close priority: the page's close callback, then the presenter's close popup, then
        // finishing the activity.
        if (StringUtil.isNotEmpty(webviewCloseJsCallback)) {
            WebviewUtil.loadJsWithStringParam(webView, webviewCloseJsCallback, "")
        } else {
            val vo = presenter?.getPopupDialog()
            if (vo != null) showPopupDialog(vo)
            else exit()
        }
    }

    override fun onBack() {
        // Back priority: the presenter's close popup, then the page's back callback, then WebView
        // history, then the activity listener. Example: once the page has stored a popup, back
        // shows it even when history exists.
        val vo = presenter?.getPopupDialog()
        if (vo != null) {
            showPopupDialog(vo)
            return
        }
        if (StringUtil.isNotEmpty(titleBarBackJsCallback)) {
            WebviewUtil.loadJsWithStringParam(webView, titleBarBackJsCallback, "")
        } else if (canGoBack()) {
            webView?.goBack()
        } else {
            backInActivityListener?.onBack()
        }
    }

    fun canGoBack(): Boolean {
        // False when there is no WebView.
        return webView?.canGoBack() == true
    }

    // --- WebViewGnbInterface / WebViewShowTabMenuAction ---

    override fun getTitleName(): String {
        val tb = titleBar
        // Returns an empty title when the title bar is missing or not visible.
        return if (tb != null && tb.visibility == View.VISIBLE) tb.titleText else ""
    }

    override fun isShowTitleBar(): Boolean {
        val tb = titleBar
        return tb != null && tb.visibility == View.VISIBLE
    }

    override fun showShadowLine(show: Boolean) {
        titleBar?.let { NewGnbUtils.setShadowLineVisible(it, show) }
    }

    // --- ITitleBarAction ---

    override fun displayCloseButton() {
        // Both close button requests can come from bridge threads, so the view changes run on the
        // UI thread.
        activity?.runOnUiThread { showWebviewViewCloseBtn() }
    }

    override fun hideCloseButton() {
        activity?.runOnUiThread { hideWebviewViewCloseBtn() }
    }

    override fun hideTitleBarBackBtn() {
        val tb = titleBar
        tb?.buttonBack?.let { btn -> btn.setGone() }
    }

    override fun showTitleBarBackBtn() {
        val tb = titleBar
        tb?.buttonBack?.let { btn -> btn.setVisible() }
    }

    override fun hideTitleBarCloseBtn() {
        val tb = titleBar
        tb?.availableButtonClose?.let { btn -> btn.setGone() }
    }

    override fun showTitleBarCloseBtn() {
        val tb = titleBar
        // Showing the close button is posted to the button's queue, while hiding happens
        // immediately.
        tb?.availableButtonClose?.let { btn ->
            btn.post { btn.setVisible() }
        }
    }

    override fun hideWebviewViewCloseBtn() {
        closeButton?.clearAnimation()
        closeButton?.background = null
        closeButton?.setVisibility(View.GONE)
        // Turning the option off keeps onResume from showing the floating close button again.
        showCloseButtonOption = false
    }

    override fun showWebviewViewCloseBtn() {
        closeButton?.clearAnimation()
        closeButton?.setBackgroundResource(R.drawable.common_selector_iconbtn_close)
        closeButton?.visibility = View.VISIBLE
        // This fragment becomes the click listener, and onClick matches the view against
        // closeButton.
        closeButton?.let { ClickHookDispatcher.setOnClickListener(it, this) }
    }

    override fun setTitleName(titleName: String?) {
        val tb = titleBar
        // Titles are ignored while the title bar is hidden; the change is posted to the title
        // bar's queue.
        if (tb != null && tb.visibility == View.VISIBLE) {
            tb.post { tb.setTitle(titleName) }
        }
    }

    override fun hideTitleBar() {
        titleBar?.setVisibility(View.GONE)
    }

    override fun showTitleBar() {
        titleBar?.setVisibility(View.VISIBLE)
    }

    // --- EcommerceWebviewFragmentView ---

    override fun setCallJavascriptFuncWhenAppEventFired(flag: Boolean) {
        // Enables or disables every event sent through dispatchAppEvent.
        callJsOnAppEvent = flag
    }

    override fun setUrls(url: String?, fallbackUrl: String?) {
        // Stored for the login result; loadInitialUrl chooses between them.
        this.targetUrl = url
        this.fallbackUrl = fallbackUrl
    }

    override fun reloadWebView() {
        webView?.reload()
    }

    override fun exit() {
        // Finishes the whole host activity, not just this fragment.
        activity?.finish()
    }

    override fun setResultAndExit(resultCode: Int) {
        // Result-setting variants set the activity result first so it is in place when the
        // activity finishes.
        setResult(resultCode)
        exit()
    }

    override fun setResultWithIntent(resultCode: Int, data: Intent) {
        activity?.setResult(resultCode, data)
        exit()
    }

    override fun setResult(resultCode: Int) {
        activity?.setResult(resultCode)
    }

    override fun setWebviewCloseAction(jsCallback: String) {
        webviewCloseJsCallback = jsCallback
    }

    override fun setMoveBackpageWhenBackArrowPressed() {
        // The title bar close callback is replaced by the activity's back press.
        titleBar?.let { tb ->
            tb.setCloseCallback { activity?.onBackPressed() }
        }
    }

    override fun loadWebViewUrl(url: String) {
        // Posted to the WebView's queue so callers off the UI thread can use it.
        webView?.let { wv ->
            wv.post { wv.loadUrl(url) }
        }
    }

    override fun moveToMarket(marketIntent: Uri?) {
        val intent = Intent(Intent.ACTION_VIEW, marketIntent)
        // startActivity throws when no app can handle the intent.
        startActivity(intent)
    }

    override fun moveToMyCoupang(deepLink: String?, needFinish: Boolean?) {
        // A null finish flag counts as true. For RLUX the dispatcher gets the flag; for other
        // themes the fragment finishes its own activity after navigating.
        when (themeProvider.getTheme()) {
            Theme.RLUX -> globalDispatcher.moveToMyCoupang(activity, deepLink, needFinish != false)
            else -> {
                globalDispatcher.moveToMyCoupang(activity, deepLink)
                if (needFinish != false) exit()
            }
        }
    }

    override fun moveToMyCoupangNoHistory(deepLink: String?) {
        globalDispatcher.moveToMyCoupangNoHistory(activity, deepLink)
    }

    override fun moveToPurchaseWebView(intentUrl: String?) {
        globalDispatcher.moveToPurchaseWebView(this, intentUrl)
    }

    override fun notifyAppNotificationSettingsCompleteToWeb(isEnabled: Boolean) {
        webView?.let { wv ->
            wv.post {
                // The enabled state is written as a literal into the call, for example true
                // produces the callback called with true.
                wv.loadUrl("javascript:NativeService_openAppNotificationSettingsWithResultCallback($isEnabled)")
            }
        }
    }

    private fun notifyNotificationSettingsToWeb(isEnabled: Boolean) {
        webView?.let { wv ->
            wv.post {
                wv.loadUrl("javascript:NativeService_requestUserNotificationSettingsCallback($isEnabled)")
            }
        }
    }

    override fun openLingoBottomSheet(bottomSheetVO: BottomSheetVO) {
    }

    override fun showOptInPopup(
        popupVO: PushOptInPopupVO,
        needNudgingContentVO: PopupNudgingContentVO?
    ) {
        // Nothing happens while the activity is not alive; otherwise the subscribe toast is
        // cancelled and the popup handler is created on first use.
        if (!ActivityUtil.isAlive(activity)) return
        joinUsToast?.cancel()
        if (pushOptInPopupHandler == null) setupPushOptInHandler()
        pushOptInPopupHandler?.showOptInUserGuideView(
            requireActivity(),
            popupVO,
            needNudgingContentVO
        )
    }

    private fun setupPushOptInHandler() {
        // The handler comes from the application-wide notification entry point; a successful
        // consent updates the wish button as a server-driven change.
        if (activity == null) return
        pushOptInPopupHandler = EntryPointAccessors.fromApplication(
            requireActivity(),
            NotificationSingletonEntryPoint::class.java
        ).pushOptInPopupHandler
        pushOptInPopupHandler?.setUserGuideListener(object : UserGuideListener {
            override fun onCompleteSendConsent(response: OptInConsentResultResponse.OptInConsentResultVO) {
                response.wishButton?.let { updateSubscribeWishButton(it, true) }
            }
        })
    }

    override fun showFeedbackCollectionBottomSheet(
        bottomSheet: FeedbackBottomSheetVO,
        snackBarVO: SnackbarVO
    ) {
        showFeedbackSheet(bottomSheet, snackBarVO)
    }

    private fun showFeedbackSheet(bottomSheet: FeedbackBottomSheetVO, snackBarVO: SnackbarVO) {
        // The result listener is keyed by the sheet's request key and tied to the view lifecycle,
        // so it stops with the view; a later call replaces the listener for the same key.
        childFragmentManager.setFragmentResultListener(
            "ProductSummaryFeedbackCollectionBottomSheet",
            viewLifecycleOwner
        ) { _, bundle ->
            val feedbackUrl = bundle.getString("feedbackUrl")
            // API 33 and newer use the typed getSerializable; older versions cast the untyped
            // result, which becomes null for a different type.
            val payload: HashMap<*, *>? = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("payload", HashMap::class.java)
            } else {
                bundle.getSerializable("payload") as? HashMap<*, *>
            }
            // Feedback is sent only for a non-blank URL, but the snack bar is shown whenever a
            // result arrives.
            if (!feedbackUrl.isNullOrBlank()) {
                presenter.sendProductSummaryFeedback(feedbackUrl, payload as? Map<String, String>)
            }
            showSnackBar(snackBarVO)
        }
        AISummaryFeedbackCollectionBottomSheet.create(bottomSheet, false)
            .show(childFragmentManager, "FeedbackCollectionBottomSheet")
    }

    override fun showLLMReviewForm(llmReviewPopupVO: LLMReviewPopupVO) {
        showLlmReviewSheet(llmReviewPopupVO)
    }

    private fun showLlmReviewSheet(llmReviewPopupVO: LLMReviewPopupVO) {
        childFragmentManager.setFragmentResultListener(
            "ProductLLMReviewFeedbackCollectionBottomSheet",
            viewLifecycleOwner
        ) { _, bundle ->
            val payload: LLMReviewPayloadDTO? = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("payload", LLMReviewPayloadDTO::class.java)
            } else {
                bundle.getSerializable("payload") as? LLMReviewPayloadDTO
            }
            // The payload is serialized with Gson and passed to the page's named callback; a null
            // payload serializes as null, and any failure is swallowed by runCatching. Without a
            // callback name nothing is sent.
            llmReviewPopupVO.callbackFunctionName?.let { callbackFunctionName ->
                runCatching {
                    val json = commonGsonProvider.defaultGson.toJson(payload)
                    WebviewUtil.loadJsWithStringParam(webView, callbackFunctionName, json)
                }
            }
        }
        ProductLLMReviewFeedbackCollectionBottomSheet.newInstance(llmReviewPopupVO)
            .show(childFragmentManager, "LLMReviewFeedbackCollectionBottomSheet")
    }

    override fun showDialog(dialog: PopupTemplateVO) {
        // Moved to the UI thread because the request can come from a bridge.
        activity?.let { act ->
            act.runOnUiThread { showRdsPopupTemplate(dialog) }
        }
    }

    override fun showPopupDialog(popupDialogVO: RdsPopupDialogVO) {
        // A popup with neither title nor message is never shown: its logging is recorded as an
        // impression and the activity finishes.
        if (StringUtil.isEmpty(popupDialogVO.title) && StringUtil.isEmpty(popupDialogVO.message)) {
            presenter?.logImpression(popupDialogVO.logging)
            exit()
            return
        }

        val builder = RdsPopup.DefaultBuilder()
        popupDialogVO.title?.let { builder.setTitle(it) }
        popupDialogVO.message?.let { builder.setMessage(it) }

        // The close icon appears only when the close button is marked to be shown.
        popupDialogVO.closeButton?.let { button ->
            if (button.isShow) {
                builder.setCloseIconType(CloseIconType.BLACK)
                builder.setCloseButtonClickListener { _, f ->
                    onCloseButtonPopupClick(button, f)
                }
            }
        }

        popupDialogVO.confirmButton?.let { button ->
            builder.setPositiveButtonText(button.title)
            builder.setPositiveButtonClickListener { _, f ->
                onConfirmButtonPopupClick(button, f)
            }
        }

        popupDialogVO.cancelButton?.let { button ->
            builder.setNegativeButtonText(button.title)
            builder.setNegativeButtonClickListener { _, f ->
                onCancelButtonPopupClick(button, f)
            }
        }

        val f = builder.build()
        // The popup cannot be cancelled by back or outside touches, so the user must use one of
        // its buttons.
        f.setCancelable(false)
        f.showWithDefaultTag(activity)

        // The logging object is marked as not yet sent before each click log, so every showing can
        // log again.
        popupDialogVO.logging?.setLogSent(false)
        presenter?.logClick(popupDialogVO.logging)
    }

    /**
     * All three button handlers dismiss the popup first, then let the presenter act on the button
     * and log its impression.
     */
    private fun onCloseButtonPopupClick(button: RdsPopupDialogButtonVO, popup: RdsPopupFragment) {
        popup.dismiss()
        presenter?.handlePopupButton(button)
        presenter?.logImpression(button.logging)
    }

    private fun onConfirmButtonPopupClick(button: RdsPopupDialogButtonVO, popup: RdsPopupFragment) {
        popup.dismiss()
        presenter?.handlePopupButton(button)
        presenter?.logImpression(button.logging)
    }

    private fun onCancelButtonPopupClick(button: RdsPopupDialogButtonVO, popup: RdsPopupFragment) {
        popup.dismiss()
        presenter?.handlePopupButton(button)
        presenter?.logImpression(button.logging)
    }

    // --- WebviewLiveChatInterface ---

    override fun requestChoosePicture() {
        activity?.runOnUiThread {
            // When the image permission is already held the gallery pick starts right away;
            // otherwise a code 0 request is made and onRequestPermissionsResult continues the
            // flow.
            if (PermissionHelper.requestImagePermissionForFragment(this, 0)) {
                launchCameraIntent()
            }
        }
    }

    override fun requestRunCamera() {
        if (activity == null) return
        // Each call builds a new permission flow; a grant starts the resource reading task, an
        // already held permission does nothing, a denial shows the intro dialog and a permanent
        // denial the identify dialog.
        runtimePermissions = RuntimePermissions.Caller().setFragment(this)
            .withPermissions("android.permission.CAMERA")
            .setOnGranted { onCameraPermissionGranted() }
            .setOnAlreadyGranted { onCameraPermissionNoop() }
            .setOnDenied { handleCameraPermissionRationale() }
            .setOnPermanentDenied { handleCameraPermissionDeclined() }
            .start(1)
    }

    private fun onCameraPermissionGranted() {
        startResourceXmlReadTask()
    }

    private fun onCameraPermissionNoop() {}

    private fun handleCameraPermissionRationale() {
        // Both dialogs need the current permission flow and a context; the dialog is kept so
        // onDetach can dismiss it.
        val permissions = runtimePermissions ?: return
        val context = context
        if (context != null) {
            permissionDialog = RuntimePermissionDialog.createIntroDialog(context, permissions)
            permissionDialog?.let { TouchHookDispatcher.showDialog(it) }
        }
    }

    private fun handleCameraPermissionDeclined() {
        val permissions = runtimePermissions ?: return
        val context = context
        if (context != null) {
            permissionDialog = RuntimePermissionDialog.createIdentifyDialog(context, permissions)
            permissionDialog?.let { TouchHookDispatcher.showDialog(it) }
        }
    }

    private fun launchCameraIntent() {
        // The result comes back in onActivityResult with request code 10001, which sets imageUri
        // from the returned data.
        CameraIntentUtil.pickImageFromGallery(this, 10001)
    }

    private fun handleCameraResult(resultCode: Int) {
        // The page gets "cancelled" and the temporary file is deleted, "error" when no image URI
        // exists, otherwise "ready".
        if (resultCode != Activity.RESULT_OK) {
            notifyImageProcess("cancelled")
            clearLiveChatImageUri()
            return
        }
        if (imageUri == null) {
            notifyImageProcess("error")
            return
        }
        notifyImageProcess("ready")
    }

    private fun notifyImageProcess(state: String) {
        // The state is placed inside a quoted JavaScript string; for example "ready" calls the
        // page function with the string ready.
        webView?.loadUrl("javascript:onAndroidNativeImageProcess(\"$state\")")
    }

    private fun clearLiveChatImageUri() {
        LiveChatImageUtil.deleteTempFile(activity, imageUri)
        imageUri = null
    }

    override fun buildLivechatAttachImageUri(fileName: String?) {
        // The capture URI is set before the camera starts, which is why the 10002 result only
        // checks the result code.
        imageUri = CameraIntentUtil.captureImageUri(this, 10002, fileName)
    }

    override fun getImageData(): String {
        // The image is converted to a JSON result and then cleared, so a second call reads a null
        // URI.
        val data = LiveChatImageUtil.toJsonResult(activity, imageUri)
        clearLiveChatImageUri()
        return data
    }

    override fun onJoinUsSuccess(url: String?) {
        memberJoinUsCallback?.memberSuccessMyJoinUsDone(url)
    }

    override fun onLoginSuccess() {
        // An empty or missing target URL is skipped; otherwise it goes to the scheme handler.
        targetUrl?.takeIf { it.isNotEmpty() }?.let {
            schemeHandlerValue.handleUrl(context, it)
        }
    }

    // --- EcommerceWebviewFragmentView: webview ---

    override fun loadUrl(url: String?) {
        // A null URL is ignored.
        url?.let { webView?.loadUrl(it) }
    }

    override fun loadLoginActivity(
        returnUrl: String?,
        ageCheck: Boolean,
        entryFrom: String?,
        requestCode: Int?
    ) {
        // Without an explicit code the login result arrives as 1, which onActivityResult maps to
        // loadInitialUrl. The entry point value is what is passed as the return URL.
        val code = requestCode ?: 1
        val param = LoginParam.Builder()
            .setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .setReturnUrl(entryFrom)
            .build()
        Member.login(this, param, code)
    }

    override fun showFailedUploadToast() {
        Toast.makeText(
            activity,
            context?.getString(com.telvilia.mobile.commonui.R.string.webview_review_video_upload_fail_notification_text),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun webviewNotInstall() {
        Toast.makeText(
            activity,
            context?.getString(R.string.webview_page_error),
            Toast.LENGTH_SHORT
        ).show()
        exit()
    }

    override fun createPresenter(): EcommerceWebviewPresenter<EcommerceWebviewFragmentView, WebViewModel> {
        // The login state and certificate are snapshotted when the presenter is created; the use
        // case fields passed below are built lazily at this point, which needs the injected
        // network and Gson providers.
        isCoupangLogin = deviceUser.isCoupangLogin
        userCertificate = deviceUser.toUserCertificate()
        return EcommerceWebviewPresenter(
            WebViewTrackerLogger(
                activity,
                ModuleManager.get(CommonModule.REFERRER_STORE) as ReferrerStore
            ),
            coupangNetwork,
            JsonParserImpl(commonGsonProvider),
            deviceUser,
            pushBehavior,
            changeSubscribeStateUseCase,
            checkSubscribeStateUseCase,
            submitProductSummaryFeedbackUseCase
        )
    }

    override fun showCloseButton(show: Boolean) {
        // Both button helpers do nothing while there is no title bar or the bar has no such
        // button.
        val titleBar2 = titleBar
        if (titleBar2 != null) {
            if (show) {
                titleBar2.availableButtonClose?.let { it.setVisible() }
            } else {
                titleBar2.availableButtonClose?.let { it.setGone() }
            }
        }
    }

    override fun showBackButton(show: Boolean) {
        val titleBar2 = titleBar
        if (titleBar2 != null) {
            if (show) {
                titleBar2.buttonBack?.let { it.setVisible() }
            } else {
                titleBar2.buttonBack?.let { it.setGone() }
            }
        }
    }

    // --- Font scaling ---

    protected open fun applyFontScale() {
        // The scale is turned into a percentage and truncated; for example 1.5 becomes a text zoom
        // of 150.
        webView?.settings?.textZoom = (fontScaleInfoProvider.fontScale * 100).toInt()
    }

    protected open fun configureFontScaling() {
        // Called from onCreate, before any view exists.
        FontScaleInfoProvider.trackChangeFontScaleForCart(context)
        FontScaleInfoProvider.trackChangeFontScaleForPlp(context)
    }

    // --- Accessors ---

    fun setAddJavaScriptInterface(addJavaScriptInterface: IAddJavaScriptInterface?) {
        // Must be set before onCreateView, because the extra bridges are added only once during
        // WebView setup.
        extraJsInterfaceProvider = addJavaScriptInterface
    }

    fun setScreenMode(mode: WebViewScreenMode) {
        // readFragmentArguments runs later in onCreateView and overwrites this value from the
        // arguments.
        webViewScreenMode = mode
    }

    fun getCurrentUrl(): String? {
        // Reports the WebView's current URL, which may differ from the url field after navigation.
        return webView?.url
    }

    fun updateUrl(newUrl: String?) {
        // Null is ignored; the new value affects only later reads of url, such as the next
        // onActivityCreated load and title bar setup.
        if (newUrl != null) {
            url = newUrl
        }
    }

    fun setBackInActivityListener(listener: WebviewBackInActivityListener?) {
        backInActivityListener = listener
    }

    fun getContentView(): View? = rootView

    protected open fun getActionTypeForLog(): String? = logActionType

    // --- EcommerceWebviewFragmentView: IWebviewClientAction ---

    override fun shouldOverrideUrlLoading(webView: WebView, uri: Uri, context: Context): Boolean {
        // The factory picks an action for the URI; with no action, false lets the WebView load the
        // URL itself.
        val action: IWebviewAction? =
            webviewActionFactory.createAction(uri, context, webView, this)
        return action?.action() ?: false
    }

    override fun parseUrl(url: String?): Boolean {
        return schemeHandlerValue.handleUrl(getContext(), url)
    }

    override fun parseCoupangUri(uri: Uri): Boolean {
        val context = context
        val webView = webView
        // Uses this fragment's main WebView regardless of which view raised the event, and returns
        // false without a context or WebView.
        return if (context == null || webView == null) false
        else webviewActionFactory.createAction(uri, context, webView, this)?.action() ?: false
    }

    override fun getCurrentActivity(): Activity? {
        return activity
    }

    override fun handleRocketpayScheme(view: WebView?, url: Uri?) {
        schemeHandlerValue.handleUrl(activity, url.toString())
    }

    private class WebEventInterfaceDelegateImpl : WebEventInterface.WebEventInterfaceDelegate {
        /**
         * Null events are dropped; every other event is queued on the shared WebEventManager
         * queue.
         */
        override fun notifyEvent(event: WebEvent?) {
            event?.let {
                WebEventManager.getEventQueue().addEvent(it)
            }
        }
    }
}
