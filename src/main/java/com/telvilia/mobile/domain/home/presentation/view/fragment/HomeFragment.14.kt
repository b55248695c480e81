/*
 * Hosts the home screen as a fragment that ties its view to a shared home view model, which holds
 * most of the state, logging and login decisions. Set-up runs across lifecycle steps. onAttach
 * reads the arguments, onCreate wires the cart observer and section logger and starts the model,
 * onCreateView inflates the layout and insets, and onActivityCreated marks the view ready and
 * schedules delayed checks. Results from started activities and new intents are routed by request
 * code or extra into auto easy login, passkey, biometric and snackbar flows. onDestroyView and
 * onDestroy undo the wiring, remove the idle handler and cancel the stored job.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.data.sharedpref.FirstPurchaseSharedPref
import com.telvilia.mobile.common.dto.HomeSectionVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.AppLaunchLogger
import com.telvilia.mobile.common.logger.StartupStage
import com.telvilia.mobile.common.logger.util.IdGenerator
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.region.DisparityComponentProvider
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.util.AppIconChangeManager
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.promotionheader.PromotionHeaderAttachableLayout
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.commonui.widget.tooltip.ToolTipPopup
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.advertising.logger.AdUELogger
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.abtest.HomeABTestMap
import com.telvilia.mobile.domain.home.common.ActivityIntentActionInterface
import com.telvilia.mobile.domain.home.common.data.repository.HomeAutoEasyLoginRepository
import com.telvilia.mobile.domain.home.databinding.FragmentHomeBinding
import com.telvilia.mobile.domain.home.databinding.ViewHomeMainBinding
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger
import com.telvilia.mobile.domain.home.monitoring.logger.IHomeLogManager
import com.telvilia.mobile.domain.home.presentation.model.StartType
import com.telvilia.mobile.domain.home.presentation.view.handler.GnbAppBarController
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.SplashNudgeView
import com.telvilia.mobile.domain.home.util.PreloadingIdleHandler
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.module.LocalNotifyActionListener
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationModelProvider
import com.telvilia.mobile.domain.notification.interfaces.module.SnSNotificationManager
import com.telvilia.mobile.domain.notification.interfaces.optin.PushOptInPopupHandler
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.monitoring.AmpReporter
import com.telvilia.mobile.platform.member.biometric.BiometricRegistrationResult
import com.telvilia.mobile.platform.member.biometric.presentation.BiometricDialogController
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.AutoEasyLoginFailureType
import com.telvilia.mobile.platform.member.passkey.PasskeyDialogController
import com.telvilia.mobile.platform.member.passkey.PasskeyRegistrationResult
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.units.SnackBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Implements several listener and view interfaces so cart, nudge, notification, ad snackbar and
 * activity intent callbacks can be delivered directly to this fragment.
 */
@AndroidEntryPoint
class HomeFragment :
    Hilt_HomeFragment(),
    HomeFragmentInterface,
    IHomeLogManager,
    CartCountMvpView,
    SplashNudgeView.Listener,
    LocalNotifyActionListener,
    AdsSnackBarListener,
    ActivityIntentActionInterface {

    @Inject
    internal lateinit var adUELogger: AdUELogger

    @Inject
    internal lateinit var advertisingABTest: AdvertisingABTest

    @Inject
    internal lateinit var referrerStore: ReferrerStore

    @Inject
    lateinit var regionBehaviorProvider: RegionBehaviorProvider

    @Inject
    lateinit var snsNotificationManager: SnSNotificationManager

    @Inject
    lateinit var notificationModelProvider: NotificationModelProvider

    /**
     * Wrapped in dagger Lazy, so the initializer is not built at injection time but on its first
     * get() and then reused.
     */
    @Named(IoC.ADVERTISING_INITIALIZER)
    @Inject
    internal lateinit var advertisingInitializer: Lazy<AdvertisingInitializer>

    @Inject
    internal lateinit var reviewModelProvider: ReviewModelProvider

    /**
     * A Provider whose result type is nullable, so every get() result has to be null-checked by
     * whoever uses it.
     */
    @Named(IoC.MORE_VIEW_HOLDER_PROVIDER)
    @Inject
    internal lateinit var moreViewProvider: Provider<ViewHolderFactory?>

    @Named(IoC.HOME_SECTION_TRACKER_FACTORY)
    @Inject
    internal lateinit var factoryProvider: Provider<TrackingActionFactory<*>?>

    @Inject
    internal lateinit var serviceSelectionDescProvider: DisparityComponentProvider

    @Inject
    internal lateinit var schemeHandler: SchemeHandler

    @Inject
    internal lateinit var appLaunchLogger: AppLaunchLogger

    @Inject
    lateinit var passkeyRemoteIntentBuilderProvider: Provider<PasskeyRemoteIntentBuilder>

    @Inject
    lateinit var registerBiometricRemoteIntentBuilder: Provider<RegisterBiometricRemoteIntentBuilder>

    @Inject
    lateinit var pushOptInPopupHandler: PushOptInPopupHandler

    @Inject
    internal lateinit var rightFlexboxTooltipManager: TooltipManager

    @Inject
    internal lateinit var appIconChangeManager: AppIconChangeManager

    /**
     * Assigned only inside privateAreaProcessing, so it must not be read before that method has
     * run its branch.
     */
    lateinit var pageWidgetImpressionTracker: PageWidgetImpressionTracker
    /**
     * Guards sending the page widget impression; clearContentList sends it only while this is
     * still false.
     */
    private var isImpressionSent = false

    /**
     * Cleared by dismissBottomSheet after dismissing, so a second dismiss call does nothing.
     */
    private var bottomSheetFragment: BottomSheetDialogFragment? = null

    private lateinit var homeSectionLogger: HomeSectionLogger

    private lateinit var binding: ViewHomeMainBinding

    /**
     * Reads through binding, so it is usable only after onCreateView has assigned binding.
     */
    override val recyclerView get() = binding.contentList

    override fun getSplashNudgeView() = splashNudgeView

    /**
     * Backed by homeSectionLogger, which onCreate creates; reading this earlier throws because the
     * field is lateinit.
     */
    override val trackingAction: TrackingActionHolder.TrackingAction get() = homeSectionLogger

    /**
     * Set to true in onActivityCreated and never reset in the shown code.
     */
    private var activityCreated = false

    private lateinit var rootView: PromotionHeaderAttachableLayout

    private var homeSection: HomeSectionVO? = null

    private var startType: StartType? = null

    private var toolTipPopup: ToolTipPopup? = null
    private lateinit var gnbController: GnbAppBarController
    /**
     * Main-thread handler used for the delayed private area set-up.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Separate main-thread handler for the delayed refresh and the delayed login check posted from
     * onActivityCreated.
     */
    private val delayHandler = Handler(Looper.getMainLooper())
    private var splashNudgeView: SplashNudgeView? = null
    /**
     * Holds the nudge object received in onCustomizeNudgeShow before refreshNudgeState runs.
     */
    private var pendingData: Any? = null

    /**
     * Created and added to the main looper queue at most once, because of the null check in
     * privateAreaProcessing, and removed again in onDestroy.
     */
    private var preloadingIdleHandler: PreloadingIdleHandler? = null

    private var job: Job? = null

    private var toastManager: ToastManager? = null

    /**
     * Set when the delayed login check fires while the fragment is not resumed, so the request can
     * be made later instead of being dropped.
     */
    private var autoLoginPending = false

    /**
     * Both controllers are built at field initialisation with this fragment, before any lifecycle
     * callback, and later receive the results for request codes 1004 and 1006.
     */
    private val passkeyDialogController = PasskeyDialogController(this)
    private val biometricDialogController = BiometricDialogController(this)

    /**
     * The impression is logged only while the fragment is attached, which keeps getHomeViewModel
     * from being used after detach.
     */
    override fun loggingHomeImpression() {
        if (isAdded) {
            getHomeViewModel().logHomeImpression()
        }
    }

    /**
     * Runs after the activity exists and the view is created, so recyclerView is valid for the
     * layout listener registered here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activityCreated = true
        getHomeViewModel().onViewReady()
        refreshIfActive()
        getHomeViewModel().logOnActivityCreated()
        // A fresh page view id is generated for each call and handed to the model.
        getHomeViewModel().setPvIdToModel(IdGenerator.generateId(context))
        registerGlobalLayoutListener()
        scheduleLoginCheck()
        // Only the "A" group schedules an extra section refresh; every other group value falls
        // through without action.
        when (CommonABTestMap.getHomeRefreshGroup(false)) {
            "A" -> {
                // The refresh runs 500 ms later on delayHandler rather than at once.
                delayHandler.postDelayed({ refreshSections(this) }, 500)
            }
        }
    }

    /**
     * Posts a one-off check 200 ms ahead; it is skipped entirely when the session has no access
     * token.
     */
    private fun scheduleLoginCheck() {
        if (getHomeViewModel().getUserSession().getAccessToken() == null) {
            return
        }
        Runnable {
            // If the fragment is resumed when the runnable fires, login is requested now;
            // otherwise only the pending flag is set.
            if (isResumed) {
                requestAutoEasyLogin()
            } else {
                autoLoginPending = true
            }
        }.also {
            delayHandler.postDelayed(it, 200)
        }
    }

    override fun onActivityNewIntentAction(intent: Intent?) {
        // A missing intent or a missing extra both yield false, so the model is always told
        // whether to reload.
        val needReloadHome = intent?.getBooleanExtra("need_reload_home", false) ?: false
        getHomeViewModel().setNeedReloadHome(needReloadHome)

        // Single-account auto easy login request; the multi-account request below is checked
        // independently, so an intent carrying both flags triggers both calls in this order.
        if (intent?.getBooleanExtra("isAutoEasyLogin", false) == true) {
            getHomeViewModel().requestAutoEasyLogin(false, false)
        }

        // Only the exact strings "Y" and "N" change state, marking success or failure with the
        // Scheme entry point and an empty Account; any other value is ignored.
        intent?.takeIf { it.hasExtra("autoEasyLoginV2Result") }?.let {
            when (it.getStringExtra("autoEasyLoginV2Result")) {
                "Y" -> {
                    getHomeViewModel().updateAutoEasyLoginState(HomeAutoEasyLoginRepository.AutoEasyLoginState.Succeeded(
                        HomeAutoEasyLoginRepository.AutoEasyLoginState.EntryPoint.Scheme, Account()), true)
                }
                "N" -> {
                    getHomeViewModel().updateAutoEasyLoginState(HomeAutoEasyLoginRepository.AutoEasyLoginState.Failed(
                        HomeAutoEasyLoginRepository.AutoEasyLoginState.EntryPoint.Scheme, Account(), ""), true)
                }
            }
        }

        if (intent?.getBooleanExtra("isAutoEasyLoginMultiAccounts", false) == true) {
            getHomeViewModel().requestAutoEasyLogin(true, false)
        }

        // Same "Y"/"N" mapping, setting whether auto easy login is allowed for a user who failed
        // before; other values leave the setting untouched.
        intent?.takeIf { it.hasExtra("enableAutoEasyLoginFromFailedUser") }?.let {
            when (it.getStringExtra("enableAutoEasyLoginFromFailedUser")) {
                "Y" -> {
                    getHomeViewModel().setAutoEasyLoginFromFailedUser(true)
                }
                "N" -> {
                    getHomeViewModel().setAutoEasyLoginFromFailedUser(false)
                }
            }
        }
        // The block closing the mini view when needed is handed to FeatureControl.createFeature
        // together with the reload flag read above.
        FeatureControl.createFeature("CCO-3952") {
                closeMiniSdpIfNeeded(needReloadHome, this)
            }

        // Runs last, after all login state from the intent has been applied, because scrollToTop
        // itself may request auto easy login.
        scrollToTop()
    }

    /**
     * Dispatches on requestCode. Most branches act only on RESULT_OK, while the passkey and
     * biometric codes forward every result code to their controller.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every branch sits inside one try block, so an exception from any handler is logged and
        // not rethrown.
        try {
            when (requestCode) {
                // Data is passed on only for RESULT_OK; other result codes for 1025 are ignored.
                1025 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        handleProductUnlockResult(data)
                    }
                }
                1 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        // Example: RESULT_OK with gainedScoreText set shows that text next to the
                        // filled star icon in yellow, and no action text.
                        if (data?.getStringExtra("gainedScoreText") != null) {
                            showSnackBar(
                                icon = R.drawable.rds_ic_star_filled,
                                colorList = context.getColorSafely(R.color.rds_yellow_600),
                                text = data.getStringExtra("gainedScoreText"),
                                subText = "",
                                logging = null,
                                actionText = ""
                            )
                        }
                    }
                }
                // Differs from code 1 by first telling the model a score was gained and by passing
                // -1 and no colour instead of the star icon.
                1040 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        if (data?.getStringExtra("gainedScoreText") != null) {
                            getHomeViewModel().onScoreGained()
                            showSnackBar(
                                icon = -1,
                                colorList = null,
                                text = data.getStringExtra("gainedScoreText"),
                                subText = "",
                                logging = null,
                                actionText = ""
                            )
                        }
                    }
                }
                // A successful result records the first purchase as done in shared preferences.
                10086 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        FirstPurchaseSharedPref.setFirstPurchaseDone(true)
                    }
                }

                1005 -> {
                    if(resultCode == Activity.RESULT_OK) {
                        // Biometric registration is launched unless the result says the easy login
                        // registration UI was already shown; a null data or missing extra counts
                        // as not shown.
                        if(data?.getBooleanExtra("easyLoginRegistrationUiShown", false) != true) {
                            launchBiometricRegistration()
                        }
                    }
                }

                1006 -> {
                    biometricDialogController.onResult(
                        BiometricRegistrationResult.findByResultCode(resultCode)
                    )
                }

                // Shows the message from the result as a snackbar pinned to the top of the
                // activity content view, and only when both the content view and the message
                // exist.
                1007 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        val viewParent: ViewGroup? =
                            activity?.findViewById(android.R.id.content)
                        val message = data?.getStringExtra("notification_after_login")
                        if (viewParent != null && message != null) {
                            SnackBar.make(viewParent, duration = -4)
                                .withText(message).also {
                                    (it.view.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.TOP
                                }.show()
                        }
                    }
                }

                1003 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        // When data or the extra is missing, registerPasskey defaults to true.
                        launchPasskeyRegistration(data?.getBooleanExtra("registerPasskey", true) ?: true)
                    }
                }

                1004 -> {
                    passkeyDialogController.onResult(
                        PasskeyRegistrationResult.findByResultCode(resultCode)
                    )
                }

                else -> {
                    // Checked before the inner codes: any other request code returning RESULT_OK
                    // with isAutoEasyLogin set requests auto easy login and returns, so the inner
                    // branches never run for it.
                    val isAutoEasyLogin =
                        data != null && data.extras != null && data.extras!!.getBoolean("isAutoEasyLogin", false)
                    if (isAutoEasyLogin && resultCode == Activity.RESULT_OK) {
                        getHomeViewModel().requestAutoEasyLogin(false, false)
                        return
                    }
                    when (requestCode) {
                        // A cancel marks the address step as cancelled; an OK with easyLoginSwitch
                        // logs the account change nudge and requests multi-account auto login.
                        1009 -> {
                            if (resultCode == Activity.RESULT_CANCELED) {
                                getHomeViewModel().setAddressCancelled(true)
                            } else if (resultCode == Activity.RESULT_OK && data != null) {
                                if (data.getBooleanExtra("easyLoginSwitch", false)) {
                                    getAutoEasyLoginLogger().logAutoAttemptLoginAccountChangeSuccessNudgeImpression("home")
                                    getHomeViewModel().requestAutoEasyLogin(true, true)
                                }
                            }
                        }
                        // A cancel maps to Cancelled and result code 2 maps to Failed, both from
                        // the home bottom sheet entry point; other result codes change nothing.
                        1011 -> {
                            when (resultCode) {
                                Activity.RESULT_CANCELED -> {
                                    getHomeViewModel().updateAutoEasyLoginState(
                                        HomeAutoEasyLoginRepository.AutoEasyLoginState.Cancelled(
                                            HomeAutoEasyLoginRepository.AutoEasyLoginState.EntryPoint.HomeBottomSheet,
                                            Account()
                                        )
                                    )
                                }
                                2 -> {
                                    getHomeViewModel().updateAutoEasyLoginState(
                                        HomeAutoEasyLoginRepository.AutoEasyLoginState.Failed(
                                            HomeAutoEasyLoginRepository.AutoEasyLoginState.EntryPoint.HomeBottomSheet,
                                            Account(),
                                            ""
                                        )
                                    )
                                }
                            }
                        }
                        // Shows the add-friend tip snackbar when the result is OK.
                        1012 -> {
                            if (resultCode == Activity.RESULT_OK) {
                                showSnackBar(
                                    icon = R.drawable.line_snackbar_icon,
                                    colorList = null,
                                    text = getString(R.string.line_oa_add_friend_tips)
                                )
                            }
                        }
                        // Returns early when the registration UI was already shown; otherwise the
                        // model runs its default failure handling.
                        1030 -> {
                            if(resultCode == Activity.RESULT_OK ) {
                                if(data?.getBooleanExtra("easyLoginRegistrationUiShown", false) == true) {
                                    return
                                }
                                getHomeViewModel().handleAutoEasyLoginFailure()
                            }
                        }

                        // Same as 1030 but reports the failure as TOKEN_EXPIRED_B.
                        1031 -> {
                            if(resultCode == Activity.RESULT_OK) {
                                if(data?.getBooleanExtra("easyLoginRegistrationUiShown", false) == true) {
                                    return
                                }
                                getHomeViewModel().handleAutoEasyLoginFailure(AutoEasyLoginFailureType.TOKEN_EXPIRED_B)
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // Logs only the exception message through L.c; the result is otherwise dropped.
            L.c(context,"onActivityResult Exception: ${ex.message}")
        }
    }

    /**
     * show() returns a nullable flow; when it is null nothing is launched, and otherwise each
     * emission is collected in lifecycleScope, so collection stops with the fragment lifecycle.
     */
    private fun launchBiometricRegistration() = biometricDialogController.show()?.onEach { result ->
        when (
            PasskeyBiometricDialogManager.handleDialogResult(
                activity = this,
                defaultUserId = getHomeViewModel().getPasskeyDefaultUserId(),
                isPopup = false
            ) {
                DefaultPasskeyRegistrationCaller.registerPasskey(
                    activity = this@HomeFragment as Activity,
                    request = PasskeyRegistrationRequest(
                        passkeyModel = getHomeViewModel().getPasskeyModel(),
                        userId = getHomeViewModel().getPasskeyDefaultUserId()
                    ),
                    requestCode = Tags.Passkey.PASSKEY_REGISTRATION_INTENT_REQUEST_CODE
                )
            }
        ) {
            // The outcome of handleDialogResult decides navigation: Passkey opens passkey
            // creation, Biometric opens passkey settings, and Hidden does nothing.
            Passkey -> PasskeySettingsNavigator.navigateToCreatePasskey()
            Biometric -> PasskeySettingsNavigator.navigateToPasskeySettings()
            Hidden -> Unit
        }
    }?.launchIn(lifecycleScope)

    /**
     * Same flow as launchBiometricRegistration, except that the passkey dialog receives
     * registerPasskey so it can choose what to show.
     */
    private fun launchPasskeyRegistration(registerPasskey: Boolean) = passkeyDialogController.show(registerPasskey)?.onEach { result ->
        when (
            PasskeyBiometricDialogManager.handleDialogResult(
                activity = this,
                defaultUserId = getHomeViewModel().getPasskeyDefaultUserId(),
                isPopup = false
            ) {
                DefaultPasskeyRegistrationCaller.registerPasskey(
                    activity = this@HomeFragment as Activity,
                    request = PasskeyRegistrationRequest(
                        passkeyModel = getHomeViewModel().getPasskeyModel(),
                        userId = getHomeViewModel().getPasskeyDefaultUserId()
                    ),
                    requestCode = Tags.Passkey.PASSKEY_REGISTRATION_INTENT_REQUEST_CODE
                )
            }
        ) {
            Passkey -> PasskeySettingsNavigator.navigateToCreatePasskey()
            Biometric -> PasskeySettingsNavigator.navigateToPasskeySettings()
            Hidden -> Unit
        }
    }?.launchIn(lifecycleScope)

    /**
     * Reads the arguments here, before onCreate, so startType is ready when onCreate asks whether
     * to skip user agent loading.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A plain cast, so a section_info of another type throws, while the startType line uses a
        // safe cast that yields null instead.
        homeSection = arguments?.getSerializable("section_info") as HomeSectionVO?
        startType = arguments?.getSerializable("startType") as? StartType

        appLaunchLogger.appendStartupPoint("homeFragmentOnAttach")
    }

    /**
     * Runs handleBackPressed for its side effects and then returns the superclass result
     * unchanged.
     */
    override fun onBackPressed(): Boolean {
        handleBackPressed()
        return super.onBackPressed()
    }

    /**
     * Order matters: the cart observer is attached and the section logger created before initHome
     * and startObserving, so both exist once the model starts emitting.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (CommonABTestMap.isStartupTraceEnabled()) {
            appLaunchLogger.trace(StartupStage.HomePageCreate)
        }
        // The view model supplies the observer, which gets this fragment as its view and then
        // follows the fragment lifecycle.
        getCartCountObserver().setCartCountMvpView(this@HomeFragment)
        lifecycle.addObserver(getCartCountObserver())
        homeSectionLogger = getHomeViewModel().createHomeSectionLogger()
        // Only an explicit false triggers loading; a null answer is treated like true and skips
        // it.
        if (getHomeViewModel().shouldSkipUserAgentLoading(startType) == false) {
            // Loads the default WebView user agent; a failure is only reported
            runCatching { WebSettings.getDefaultUserAgent(context) }
                .exceptionOrNull()?.let { AmpReporter.report(it.message, it) }
        }
        // initHome runs before startObserving so the model is set up before observation begins.
        getHomeViewModel().initHome()
        getHomeViewModel().startObserving()

        getLanguagesConfigurationLogger().trackLanguages(activity)
    }

    /**
     * Inflates FragmentHomeBinding once, keeping its main binding for content access and its root
     * as the returned view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        FragmentHomeBinding.inflate(inflater).apply {
            binding = mainBinding
            rootView = root
        }

        // Built here with the fragment context; the six-argument showSnackBar shows nothing until
        // this has run.
        toastManager = ToastManager(requireContext())

        // Needs rootView, so it must stay after the inflate block.
        installWindowInsetsListener()
        if (CommonABTest.isLevelUp35Enabled()) {
            NewGnbUtils.setStatusBarColorRes(activity, R.color.rds_white)
        }
        initView()

        return rootView
    }

    /**
     * Acts only on the exact string "MLP_GW_EXCLUSIVE_NUDGE"; it stores it, refreshes the nudge
     * and closes any open bottom sheet.
     */
    override fun onCustomizeNudgeShow(`object`: Any?) {
        if (`object` == "MLP_GW_EXCLUSIVE_NUDGE") {
            pendingData = `object`
            refreshNudgeState()
            dismissBottomSheet()
        }
    }

    /**
     * Tears down observers, controllers and list state before super.onDestroy, then cancels the
     * job and removes the idle handler afterwards.
     */
    override fun onDestroy() {
        if (isBlockingUiVisible()) {
            lifecycle.removeObserver(getCartCountObserver())
        }
        // gnbController is released only under the same new GNB flag checked here.
        if (HomeABTestMap.isNewGnbEnabled()) {
            gnbController.release()
        }
        getHomeViewModel().logOnDestroy()
        clearContentList()
        pushOptInPopupHandler.stop()
        // Clears this fragment's ViewModelStore explicitly, which releases its view models.
        viewModelStore.clear()
        super.onDestroy()
        if (isImpressionSent) forceRestart()
        job?.cancel()
        // Removes the idle handler from the current thread's queue, which is the main queue that
        // privateAreaProcessing added it to.
        preloadingIdleHandler?.let {
            Looper.myQueue().removeIdleHandler(it)
        }
    }

    /**
     * Views are released before super.onDestroyView.
     */
    override fun onDestroyView() {
        releaseViews()
        super.onDestroyView()
    }

    /**
     * dismissAllowingStateLoss avoids the exception a plain dismiss would throw after state has
     * been saved.
     */
    private fun dismissBottomSheet() {
        bottomSheetFragment?.let {
            it.dismissAllowingStateLoss()
            bottomSheetFragment = null
        }
    }

    /**
     * Sets up impression tracking, stats, remote refresh and preloading, either after a configured
     * delay or at once, depending on the flag.
     */
    private fun privateAreaProcessing() {
        // In the delayed branch the work is posted on handler and abandoned if the fragment is no
        // longer added when it runs; only the immediate branch calls preloadingOnOpen.
        if (CommonABTest.isHomeHaltPrivateAreaProcessing()) {
            handler.postDelayed({
                if (!isAdded) {
                    return@postDelayed
                }
                pageWidgetImpressionTracker = PageWidgetImpressionTracker(this)
                addScrollListener()
                HomeStatsTracker.initFlushAndLifeCycleObserver(this)
                HomeStatsTracker.onResumeTracking()
                initRemoteRefresh()
                getHomeViewModel().onViewReady()
                refreshIfActive()
                registerGlobalLayoutListener()
                getHomeViewModel().setPvIdToModel(IdGenerator.generateId(requireContext()))
                // The null check keeps a second run from adding another idle handler to the queue.
                if (preloadingIdleHandler == null) {
                    preloadingIdleHandler = PreloadingIdleHandler()
                    Looper.myQueue().addIdleHandler(preloadingIdleHandler!!)
                }
            }, CommonABTest.getHomeHaltPrivateAreaProcessingMSecs().toLong())
        } else {
            getHomeViewModel().preloadingOnOpen()
            pageWidgetImpressionTracker = PageWidgetImpressionTracker(this)
            addScrollListener()
            HomeStatsTracker.initFlushAndLifeCycleObserver(this)
            HomeStatsTracker.onResumeTracking()
            initRemoteRefresh()
            getHomeViewModel().onViewReady()
            refreshIfActive()
            registerGlobalLayoutListener()
            getHomeViewModel().setPvIdToModel(IdGenerator.generateId(requireContext()))
            if (preloadingIdleHandler == null) {
                preloadingIdleHandler = PreloadingIdleHandler()
                Looper.myQueue().addIdleHandler(preloadingIdleHandler!!)
            }
        }
    }

    /**
     * The global layout listener fires on every layout pass and keeps the model's visible item
     * range current.
     */
    private fun registerGlobalLayoutListener() {
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener {
            if (!isAdded) {
                return@addOnGlobalLayoutListener
            }
            // Group C computes a sender item range first and passes it with the
            // LinearLayoutManager; every other group passes only the layout manager.
            when (CommonABTestMap.getHomeRefreshGroup()) {
                CommonABTestConsts.COMMON_HOME_PERFORMANCE_C -> {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val senderItemRange = getHomeViewModel().getSenderItemRange(layoutManager)
                        getHomeViewModel().setItemRange(layoutManager, senderItemRange)
                    }
                }
                else -> {
                    getHomeViewModel().setItemRange(recyclerView.layoutManager)
                }
            }
        }

        // doOnLayout runs once: immediately if the list is already laid out, otherwise after its
        // next layout.
        if (CommonABTest.isHacterNewsFeatureFlagOn()) {
            recyclerView.doOnLayout {
                if (!isAdded) {
                    return@doOnLayout
                }
                // RecyclerView 의 첫번째 데이터 설정
                val firstVisibleItemPosition =
                    (recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
                // The first visible adapter position is mapped to a module by the model and stored
                // as the first item in scroll.
                val firstModuleInScroll = getHomeViewModel().getFirstModuleInScroll(firstVisibleItemPosition)
                getHomeViewModel().setScrollFirstItem(firstModuleInScroll)
            }
        }
    }

    /**
     * Returns when the fragment is not added. Otherwise it detaches the adapter, releases the
     * section logger and stops it observing the lifecycle.
     */
    private fun clearContentList() {
        if (!isAdded) {
            return
        }
        binding.contentList.adapter = null
        homeSectionLogger.release()
        lifecycle.removeObserver(homeSectionLogger)

        // With the new GNB, stats tracking is paused; otherwise, with page widget impressions
        // enabled, a pending impression is sent once.
        if (HomeABTestMap.isNewGnbEnabled()) {
            HomeStatsTracker.onPauseTracking(isFragmentRecreated())
        } else if (HomeABTestMap.isPageWidgetImpressionEnabled()) {
            if (!isImpressionSent) {
                sendImpression()
            }
        }
    }

    /**
     * Insets are not handled below Lollipop, where the method returns at once.
     */
    private fun installWindowInsetsListener() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return
        }
        // Each inset dispatch passes the system top and bottom insets to the root layout so it can
        // update its state.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets ->
            rootView.updateStateFor(
                systemTopInset = insets.systemWindowInsetTop,
                systemBottomInset = insets.systemWindowInsetBottom
            )
            // Returns the same insets unconsumed, so they keep propagating to child views.
            insets
        }
    }

    /**
     * Both accessors delegate to the view model, which owns the logger and the cart observer.
     */
    fun getAutoEasyLoginLogger() = getHomeViewModel().getAutoEasyLoginLogger()

    fun getCartCountObserver(): CartCountObserver = getHomeViewModel().getCartCountObserver()

    /**
     * Closes any tooltip first and then either requests auto easy login or scrolls to the top.
     */
    private fun scrollToTop() {
        if (!isAdded) {
            return
        }
        getHomeViewModel().closeToolTip()

        // Example: when auto easy login is valid and the list cannot scroll up, meaning it is
        // already at the top, login is requested; when the list is scrolled down, it scrolls to
        // position 0 instead.
        if (true == getHomeViewModel()
                .isValidateAutoEasyLogin() && !binding.contentList.canScrollVertically(-1)
        ) {
            if (BuildConfig.DEBUG) {
                L.d("Requesting auto easy login request from App Intent Action")
            }
            requestAutoEasyLogin()
        } else {
            binding.contentList.scrollToPosition(0)
        }
    }

    /**
     * A null VO or a null snackbar returned by ToastManager ends the call; otherwise the snackbar
     * switches to slide animation.
     */
    override fun showSnackBar(snackbarVO: SnackbarVO?) {
        if (!isAdded) return
        // Builds a new ToastManager from the activity on each call instead of reusing the
        // toastManager field.
        val snackBar =
            ToastManager(requireActivity()).showSnackBar(snackbarVO ?: return) ?: return
        snackBar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE)
    }

    /**
     * Skips when the fragment is detached or has no activity.
     */
    override fun showSnackBar(
        icon: Int,
        colorList: ColorStateList?,
        text: String?,
        subText: String?,
        logging: LoggingVO?,
        actionText: String?
    ) {
        if (!isAdded || activity == null) {
            return
        }
        // Uses the manager created in onCreateView; while it is null, nothing is shown.
        toastManager?.showSnackBar(icon, colorList, text, subText, logging, actionText) ?: return
    }
}
