/*
 * Runs the startup splash screen: it shows a cached theme image, a cached static or GIF campaign
 * image, or an asset-based animation, and reacts to one-shot events from SplashViewModel. Those
 * events lead to the main screen, onboarding, the app store, the mobile web or an app restart, or
 * show update, inspection, error, progress, language and snackbar UI. onViewCreated subscribes
 * handleSplashViewState to the view model's uiState and handleSplashViewEvent to its eventStream
 * on the view lifecycle, then starts loadSplashData. Views are reached through a binding that
 * exists only between onCreateView and onDestroyView, so view access tolerates null. When the host
 * implements MainActivityInterface, onStart switches the window to a transparent fullscreen status
 * bar and onStop restores it.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.ui.view

import android.animation.Animator
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.telvilia.mobile.cache.CacheUtil
import com.telvilia.mobile.common.abtest.schema.FeatureTracking
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.i18n.locale.ApplicationLanguageProvider
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.logger.AppLaunchLogger
import com.telvilia.mobile.common.logger.AutoEasyLoginLogger
import com.telvilia.mobile.common.logger.SplashType
import com.telvilia.mobile.common.logger.StartupStage
import com.telvilia.mobile.common.network.dto.HostUrlsProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.common.wrapper.DialogWrapper
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.login.AutoEasyLoginSnackBar
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.eng.common.EngMode
import com.telvilia.mobile.domain.eng.common.EngModeOnOffChecker
import com.telvilia.mobile.domain.home.common.AppStartTimeTracker
import com.telvilia.mobile.domain.home.common.MainActivityInterface
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder
import com.telvilia.mobile.domain.home.common.dto.SplashAnimationVO
import com.telvilia.mobile.domain.home.common.dto.SplashStyleVO
import com.telvilia.mobile.domain.intro.common.logger.IntroLogger
import com.telvilia.mobile.domain.intro.common.region.DefaultRegionProvider
import com.telvilia.mobile.domain.intro.common.region.MarketPreferenceInitializer
import com.telvilia.mobile.domain.intro.databinding.FragmentIntroBinding
import com.telvilia.mobile.domain.startup.onboarding.ui.view.OnboardingActivity
import com.telvilia.mobile.domain.startup.splash.model.IntroObserver
import com.telvilia.mobile.domain.startup.splash.model.interactor.logger.LatencyLogger
import com.telvilia.mobile.domain.startup.splash.mvvm.ui.viewmodel.SplashViewModel
import com.telvilia.mobile.domain.startup.splash.mvvm.ui.viewstate.SplashUiViewState
import com.telvilia.mobile.domain.startup.splash.mvvm.ui.viewstate.SplashViewEvent
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.i18n.region.RegionCode
import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.rds.extension.util.applyGradientStyle
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import com.google.android.material.snackbar.BaseTransientBottomBar
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Locale
import javax.inject.Inject
import com.telvilia.mobile.domain.intro.R as IntroR

/**
 * Hilt generates the Hilt_SplashFragment base class and injects the lateinit fields below when the
 * fragment is attached, so none of them may be read before then.
 */
@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {
    @Inject
    lateinit var mainRemoteIntentBuilder: MainRemoteIntentBuilder

    @Inject
    lateinit var engModeOnOffChecker: EngModeOnOffChecker

    @Inject
    lateinit var deviceUser: DeviceUser

    @Inject
    lateinit var latencyLogger: LatencyLogger

    @Inject
    lateinit var dialogWrapper: DialogWrapper

    @Inject
    lateinit var globalDispatcher: GlobalDispatcher

    @Inject
    lateinit var hostUrlsProvider: HostUrlsProvider

    @Inject
    lateinit var crashlyticsWrapper: CrashlyticsWrapper

    @Inject
    lateinit var appStartTimerTracker: AppStartTimeTracker

    @Inject
    lateinit var regionBehaviorProvider: RegionBehaviorProvider

    @Inject
    lateinit var localeBehaviorProvider: LocaleBehaviorProvider

    @Inject
    lateinit var defaultRegionProvider: DefaultRegionProvider

    @Inject
    lateinit var marketPreferenceInitializer: MarketPreferenceInitializer

    @Inject
    lateinit var autoEasyLoginLogger: AutoEasyLoginLogger

    @Inject
    lateinit var appLaunchLogger: AppLaunchLogger

    @Inject
    lateinit var introLogger: IntroLogger

    @Inject
    lateinit var applicationLanguageProvider: ApplicationLanguageProvider

    /**
     * Holds the decor view's system UI flags from before the splash changed them; it stays null
     * unless onStart ran under a MainActivityInterface host, and restoreSystemUi writes it back
     * only when non-null.
     */
    private var savedSystemUiVisibility: Int? = null
    private var isResumed: Boolean = false
    private var pendingMoveToMain: SplashViewEvent.MoveToMainActivity? = null
    /**
     * Holds the single progress dialog opened by showProgress so that dismissProgressDialog can
     * close it; it is reset to null after every dismiss attempt.
     */
    private var currentDialog: Dialog? = null

    /**
     * Non-null only between onCreateView and onDestroyView, so callbacks that arrive after the
     * view is gone find null and skip their view work.
     */
    private var binding: FragmentIntroBinding? = null

    // The source intent is only forwarded when the app was not started organically.
    private val launchIntentLazy: kotlin.Lazy<Intent?> =
        kotlin.lazy {
            // requireActivity throws if this is first read while detached; the result is cached on
            // first access, so a later change to the activity's intent is not seen.
            val intent = requireActivity().intent
            if (intent == null || isOrganicStart) null else intent
        }
    private var autoLoginSnackBar: AutoEasyLoginSnackBar? = null

    /**
     * Shared by the error-message and retry dialogs, so both map buttons to view model actions
     * through onErrorDialogClick.
     */
    private val dialogClickListener: DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { dialog, which -> onErrorDialogClick(dialog, which) }
    private val viewModelLazy by viewModels<SplashViewModel>()

    private val splashBinding: FragmentIntroBinding?
        get() = binding

    private val launchIntent: Intent?
        get() = launchIntentLazy.value

    /**
     * Routes each one-shot event from the view model to exactly one UI action; the when is
     * exhaustive over SplashViewEvent, so adding an event type requires a branch here.
     */
    private fun handleSplashViewEvent(event: SplashViewEvent) {
        when (event) {
            is SplashViewEvent.MoveToMainActivity -> {
                moveToMainActivity(event.withAnim)
            }

            is SplashViewEvent.ShowInspectionDialog -> {
                showInspectionDialog(event.title, event.notice, event.closingFlag)
            }

            is SplashViewEvent.ShowIntroErrorMsgDialog -> {
                showErrorMessageDialog(event.message)
            }

            is SplashViewEvent.ShowIntroErrorRetryDialog -> {
                showRetryDialog()
            }

            is SplashViewEvent.MoveToMarket -> handleMarketRedirect()
            is SplashViewEvent.ShowForcedUpdateDialog -> showForcedUpdateDialog()
            is SplashViewEvent.ShowOptionalUpdateDialog -> showOptionalUpdateDialog()
            is SplashViewEvent.MoveToCoupangMobileWebActivity -> {
                openMobileWeb()
            }

            is SplashViewEvent.FinishIntro -> finishActivity()
            is SplashViewEvent.MoveToOnboarding -> moveToOnboarding()
            is SplashViewEvent.ShowProgress -> showProgress()
            is SplashViewEvent.DismissProgress -> dismissProgressDialog()
            is SplashViewEvent.ShowLanguageSelectionDialog -> showLanguageSelectionDialog(event.languages)
            is SplashViewEvent.RestartApp -> restartApp()
            is SplashViewEvent.ShowAutoLoginSnackBar -> showAutoLoginSnackBar(event.account)
            is SplashViewEvent.ShowMarketSwitchNudge -> showMarketSwitchNudge(event.marketSwitch)
        }
    }

    /**
     * Routes the current splash presentation state; the theme and campaign branches request the
     * next startup step immediately, while the animation branch does so only when there is no
     * asset or the animation fails.
     */
    private fun handleSplashViewState(state: SplashUiViewState) {
        when (state) {
            is SplashUiViewState.SplashThemeViewState -> handleThemeState(state)
            is SplashUiViewState.SplashCCMViewState -> handleCcmState(state)
            is SplashUiViewState.SplashAnimationViewState -> {
                showLottieAnimation(state.animation)
            }
        }
    }

    /**
     * Shows a locally cached theme image; the next startup step is requested first, so navigation
     * proceeds in parallel with the image being drawn.
     */
    private fun handleThemeState(state: SplashUiViewState.SplashThemeViewState) {
        moveToNextAfterAnimation()

        val theme = state.theme
        val imageName = theme.imageName
        val backgroundColor = theme.backgroundColor
        val cacheRootPath = requireContext().cacheDir

        // The image is read only from the app's cache directory under a fixed sub-folder; nothing
        // is downloaded here.
        val imagePath = CacheUtil.buildFilePath(cacheRootPath, "_CoupangLongCache", imageName)
        // createFromPath returns null for a missing or undecodable file, which sends control to
        // the fallback branch below.
        val drawable = Drawable.createFromPath(imagePath)
        if (drawable != null) {
            splashBinding?.splashImg?.let {
                it.setImageDrawable(drawable)
                it.visibility = View.VISIBLE
            }

            // An empty color string leaves the default background; otherwise the string is parsed
            // by WidgetUtil and applied.
            if (backgroundColor.isNotEmpty()) {
                splashBinding?.splashBackground?.setBackgroundColor(WidgetUtil.parseColor(backgroundColor))
            }
            setAdSplash(true, SplashType.Image)
            appLaunchLogger.trace(StartupStage.SplashExtendEnd)
        } else {
            // Fallback: the plain logo is shown, cached theme data is cleared in the view model,
            // and the launch is logged as a non-ad splash.
            splashBinding?.splashLogo?.setVisible()
            viewModel.clearSplashThemeData()
            setAdSplash(false, SplashType.None)
            appLaunchLogger.trace(StartupStage.SplashExtendEnd)
        }
    }

    /**
     * Shows a cached campaign image that is either a static image or a GIF, applies its background
     * and logo styling, and records the ad-splash type for the launch logger.
     */
    private fun handleCcmState(state: SplashUiViewState.SplashCCMViewState) {
        moveToNextAfterAnimation()

        val file = state.data.image?.url
        val backgroundColor = state.data.backgroundColor
        val backgroundGradient = state.data.style
        val logoColor = state.data.logoColor
        // The GIF decision uses only the URL suffix and is case-sensitive: ".../banner.gif" is a
        // GIF, while ".../banner.GIF" or a GIF served without the suffix takes the static-image
        // path.
        val isGifImage = file?.endsWith(".gif") == true
        val cacheRootPath = context?.cacheDir
        // The matching cached file name is picked from the file set, so a GIF URL reads the gif
        // entry and any other URL reads the image entry.
        val fileName = (if (isGifImage) state.data.cacheFileSet.gif else state.data.cacheFileSet.image)
        val imagePath = File(cacheRootPath, fileName)

        // Without a URL or a cached file on disk, the plain logo is shown and the launch is logged
        // as a non-ad splash; no image load is attempted.
        if (file == null || !imagePath.exists()) {
            splashBinding?.splashLogo?.setVisible()
            setAdSplash(false, SplashType.None)
            return
        }

        splashBinding
            ?.ccmSplashImg
            ?.let { ccmSplashImg ->
                ccmSplashImg.setVisible()

                if (isGifImage) {
                    // The Glide signature is the file's last-modified time, so a file rewritten at
                    // the same path gets a new cache key instead of a stale cached GIF; for
                    // example, a timestamp of 1000 becoming 2000 changes the key.
                    val cacheKey = ObjectKey(imagePath.lastModified().toString())
                    val requestBuilder = Glide.with(ccmSplashImg).asGif()
                    requestBuilder
                        .j()
                        .load(imagePath)
                        .signature(cacheKey)
                        .r0(
                            object : RequestListener<GifDrawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<GifDrawable?>,
                                    isFirstResource: Boolean,
                                ): Boolean {
                                    // Load failure swaps the campaign view for the plain logo;
                                    // returning false keeps Glide's normal failure handling on the
                                    // target.
                                    ccmSplashImg.setGone()
                                    splashBinding?.splashLogo?.let { splashLogo -> splashLogo.setVisible() }
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: GifDrawable,
                                    model: Any,
                                    target: Target<GifDrawable?>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean,
                                ): Boolean {
                                    // Background and logo styling are applied only once the GIF is
                                    // ready, so a failed load leaves the default background.
                                    applyBackgroundStyle(backgroundColor, logoColor, backgroundGradient)

                                    appLaunchLogger.trace(StartupStage.SplashExtendEnd)
                                    return false
                                }
                            },
                        ).into(ccmSplashImg)

                    // The GIF ad type is recorded as soon as the request is issued, before the
                    // load succeeds or fails.
                    setAdSplash(true, SplashType.Gif)
                } else {
                    // A static image is decoded synchronously on the calling thread, and styling
                    // is applied only if decoding succeeded.
                    val drawable = Drawable.createFromPath(imagePath.path)
                    if (drawable != null) {
                        splashBinding?.ccmSplashImg?.setImageDrawable(drawable)

                        applyBackgroundStyle(backgroundColor, logoColor, backgroundGradient)

                        setAdSplash(true, SplashType.Image)
                        appLaunchLogger.trace(StartupStage.SplashExtendEnd)
                    } else {
                        // On a decode failure the ad-splash flag is not set and no extend-end
                        // trace is written in this branch.
                        ccmSplashImg.setGone()
                        splashBinding?.splashLogo?.let { splashLogo -> splashLogo.setVisible() }
                        return
                    }
                }
            }
    }

    /**
     * Plays a splash animation from an app asset named by the animation data; with no asset name
     * it records a non-ad splash and moves on immediately.
     */
    private fun showLottieAnimation(animation: SplashAnimationVO) {
        val binding = binding ?: return

        val file = animation.lottieKey?.assetName
        if (!file.isNullOrEmpty()) {
            // The animation ad type is recorded before playback starts, so it is logged even if
            // the animation later fails.
            setAdSplash(true, SplashType.Animation)

            binding.splashLottie.setVisible()
            binding.splashLottie.setAnimation(file)

            // The failure listener keeps startup from stalling: it falls back to the logo and
            // requests the next step.
            binding.splashLottie.setFailureListener { error -> onLottieFailure(binding, error) }

            binding.splashLottie.g(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation1: Animator) {
                    // The view model is told the animation's configured duration when playback
                    // actually begins, not when the view is set up.
                    viewModel.onSplashAnimationStart(animation.animationTime)
                    // Null is passed as the plain color, so only a gradient from the animation's
                    // style can change the background here.
                    applyBackgroundStyle(null, animation.logoColor, animation.style)
                }

                override fun onAnimationEnd(animation1: Animator) {}

                override fun onAnimationCancel(animation1: Animator) {}

                override fun onAnimationRepeat(animation1: Animator) {}
            })

            binding.splashLottie.u()
        } else {
            setAdSplash(false, SplashType.None)
            moveToNextAfterAnimation()
        }
    }

    private val viewModel: SplashViewModel
        get() = viewModelLazy

    /**
     * The lifecycle observer is attached before any other setup, and the latency logger is
     * initialised before its onCreate timing point is taken.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(IntroObserver(requireActivity(), deviceUser, crashlyticsWrapper))
        latencyLogger.initLatencyLogger()
        latencyLogger.onCreateTtiLogger()

        val activity = activity
        // Only hosts implementing MainActivityInterface are notified; other hosts get no callback.
        if (activity is MainActivityInterface) {
            activity.onSplashFragmentCreate()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching to the container, as the fragment framework adds the returned
        // root itself.
        binding = FragmentIntroBinding.inflate(inflater, container, false)
        return binding?.getRoot()
    }

    override fun onDestroy() {
        // Clearing the store before super clears this fragment's view models on every destroy, so
        // SplashViewModel state is not kept across a recreation.
        viewModelStore.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Dropping the binding releases the views; later callbacks see null and skip their view
        // updates.
        binding = null
        pendingMoveToMain = null

        // An indefinite auto-login snackbar is dismissed here, since it would otherwise stay
        // attached to a view that is being destroyed.
        autoLoginSnackBar?.let { snackBar ->
            if (snackBar.isShown) {
                snackBar.dismiss()
            }
        }
        autoLoginSnackBar = null

        appLaunchLogger.collectNode("splash_fragment_on_destroy_view")
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        // Logs queued earlier, for example the restart log from restartApp, are sent once the
        // fragment is resumed.
        introLogger.sendPendingLogs()
        // Device resolution logging runs only when engineering mode is on; see showDeviceInfo2.
        showDeviceInfo2()
        appLaunchLogger.appendParams("splashFragmentOnResume", true)
        appLaunchLogger.collectNode("splash_fragment_on_resume")
    }

    override fun onStart() {
        super.onStart()

        appLaunchLogger.trace(StartupStage.IntroPageAppear)

        val activity = activity
        if (activity is MainActivityInterface) {
            // Window changes are made only under MainActivityInterface hosts, matching the restore
            // in onStop, so saving and restoring always come in pairs.
            saveSystemUiAndApplyFlags()
        }

        // The intro view is logged only for organic launches, not for deep-link or other
        // non-organic starts.
        if (isOrganicStart) {
            viewModel.logIntroView()
        }

        appLaunchLogger.appendParams("splashFragmentOnStart", true)
        appLaunchLogger.collectNode("splash_fragment_on_start")
    }

    override fun onStop() {
        val fragmentActivity = activity
        if (fragmentActivity is MainActivityInterface) {
            restoreSystemUi()
        }

        // The root is hidden rather than removed, so the splash does not flash if the activity
        // comes back to the foreground.
        binding?.root?.let { root ->
            root.setInvisible()
        }

        latencyLogger.onStopTtiLogger()

        appLaunchLogger.trace(StartupStage.IntroPageDisappear)
        // The stop node is collected before the accumulated launch data is submitted, so this
        // final node is included in the submission.
        appLaunchLogger
            .collectNode("splash_fragment_on_stop")
            .submitWithSourceTag("splash_fragment_on_stop")

        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        appLaunchLogger.collectNode("splash_fragment_on_view_created")

        // A missing argument bundle or referrer becomes an empty string before it reaches the view
        // model.
        val referrer =
            arguments
                ?.getString(KEY_REFERRER)
                .orEmpty()
        viewModel.setReferrer(referrer)

        // Subscriptions are made on the view lifecycle and before loadSplashData, so results of
        // the load are delivered and observers stop when the view is destroyed.
        observeLiveEvent(viewModel.eventStream, viewLifecycleOwner, ::handleSplashViewEvent)
        viewModel.uiState.observe(
            viewLifecycleOwner,
            ::handleSplashViewState,
        )
        viewModel.loadSplashData(isOrganicStart)

        latencyLogger.onViewCreatedTtiLogger()
    }

    /**
     * Shared handler for the error and retry dialogs: positive retries startup, neutral exits, and
     * negative opens the mobile web; any other button id does nothing.
     */
    private fun onErrorDialogClick(
        @Suppress("UNUSED_PARAMETER") dialog: DialogInterface,
        buttonId: Int,
    ) {
        when (buttonId) {
            DialogInterface.BUTTON_POSITIVE -> viewModel.retryIntro()
            DialogInterface.BUTTON_NEUTRAL -> viewModel.onExitIntro()
            DialogInterface.BUTTON_NEGATIVE -> viewModel.openCoupangWeb()
        }
    }

    /**
     * Replaces a failed animation with the static logo and still requests the next startup step,
     * so a broken asset never blocks navigation.
     */
    private fun onLottieFailure(
        binding: FragmentIntroBinding,
        @Suppress("UNUSED_PARAMETER") error: Throwable,
    ) {
        val splashLogo = binding.splashLogo
        splashLogo.setVisible()
        binding.splashLottie.setGone()

        moveToNextAfterAnimation()
        appLaunchLogger.trace(StartupStage.SplashExtendEnd)
    }

    /**
     * Opens the configured mobile web URL in an external app; if no activity can handle it, a
     * short toast is shown instead.
     */
    private fun openMobileWeb() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(hostUrlsProvider.hostUrls.mobileWebUrl)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(requireContext(), R.string.msg_no_search_filter_result_top, Toast.LENGTH_SHORT).show()
        }
        // The activity is finished whether or not the browser launch succeeded.
        finishActivity()
    }

    /**
     * With closeApp true, the host is flagged to exit and confirming sends the kill broadcast;
     * with closeApp false, the dialog only closes on confirm.
     */
    private fun showInspectionDialog(
        title: String?,
        message: String?,
        closeApp: Boolean,
    ) {
        // Dialogs are skipped when the activity is no longer alive, and BadTokenException from a
        // window that has already gone is swallowed below.
        if (!isActivityAlive) return

        try {
            val positiveClickListener: DialogInterface.OnClickListener? =
                if (closeApp) {
                    doExitApp()
                    DialogInterface.OnClickListener { dialog, which -> onInspectionDialogClick(dialog, which) }
                } else {
                    null
                }

            CommonDialog.showAlertMixed(
                requireContext(),
                title,
                message,
                R.string.str_identify,
                -1,
                positiveClickListener,
            )
        } catch (_: WindowManager.BadTokenException) {
        }

        // The start-time tracker is cancelled even if showing the dialog threw, because this
        // launch no longer ends on the main screen.
        appStartTimerTracker.cancel()
    }

    /**
     * The middle button, which opens the web, is offered only in the KR region; for other regions
     * null is passed, so only the reload and close buttons remain.
     */
    private fun showErrorMessageDialog(message: String?) {
        if (!isActivityAlive) return

        try {
            val isKorea = isKoreaRegion()
            val dialog =
                com.telvilia.mobile.commonui.widget.dialog.CommonDialog
                    .createAlert(
                        requireContext(),
                        null,
                        message,
                        getString(R.string.str_reload),
                        if (isKorea) {
                            getString(R.string.str_go_web)
                        } else {
                            null
                        },
                        getString(R.string.str_close),
                        dialogClickListener,
                    )
            // Non-cancelable, so the user must choose one of the buttons handled by
            // onErrorDialogClick.
            dialog.setCancelable(false)
            TouchHookDispatcher.showDialog(dialog)
        } catch (_: WindowManager.BadTokenException) {
        }

        appStartTimerTracker.cancel()
    }

    /**
     * Same structure as the error dialog but with a fixed data-request message and yes/no labels;
     * the same click handler retries, exits or opens the web.
     */
    private fun showRetryDialog() {
        if (!isActivityAlive) return

        try {
            val isKorea = isKoreaRegion()
            val dialog =
                com.telvilia.mobile.commonui.widget.dialog.CommonDialog
                    .createAlert(
                        requireContext(),
                        null,
                        getString(R.string.msg_data_request),
                        getString(R.string.str_yes),
                        if (isKorea) {
                            getString(R.string.str_go_web)
                        } else {
                            null
                        },
                        getString(R.string.str_no),
                        dialogClickListener,
                    )
            dialog.setCancelable(false)
            TouchHookDispatcher.showDialog(dialog)
        } catch (_: WindowManager.BadTokenException) {
        }

        appStartTimerTracker.cancel()
    }

    /**
     * Any button on a closing inspection dialog ends the app through the kill broadcast.
     */
    private fun onInspectionDialogClick(
        @Suppress("UNUSED_PARAMETER") dialog: DialogInterface,
        @Suppress("UNUSED_PARAMETER") which: Int,
    ) {
        sendKillBroadcast()
    }

    /**
     * Forced update: the only handled button is the negative one, which proceeds with the update;
     * cancelling the dialog notifies the view model and kills the app.
     */
    private fun showForcedUpdateDialog() {
        appStartTimerTracker.cancel()
        if (!isActivityAlive) return

        try {
            val dialog =
                CommonDialog.createAlertByResIds(
                    requireContext(),
                    IntroR.string.title_text_23,
                    IntroR.string.intro_update,
                    0,
                    0,
                    IntroR.string.str_update_now,
                ) { dialog, which ->
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        viewModel.onForcedUpdateProceed()
                    }
                }
            // Touches outside are ignored, but cancel by back press is still possible and leads to
            // the cancel listener's kill path.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnCancelListener { d ->
                d.dismiss()
                viewModel.onCancelForcedUpdate()
                sendKillBroadcast()
            }

            // The host is flagged to exit before the dialog is shown.
            doExitApp()
            TouchHookDispatcher.showDialog(dialog)
        } catch (_: WindowManager.BadTokenException) {
        }

        appStartTimerTracker.cancel()
    }

    /**
     * Optional update: positive proceeds, negative refuses, and cancelling (also by touching
     * outside) reports a cancel; the app keeps running in every case.
     */
    private fun showOptionalUpdateDialog() {
        appStartTimerTracker.cancel()
        if (!isActivityAlive) return

        try {
            val dialog =
                CommonDialog.createAlertByResIds(
                    requireContext(),
                    R.string.title_text_23,
                    IntroR.string.intro_update,
                    R.string.str_update_later,
                    0,
                    R.string.str_update_now,
                ) { dialog, which ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> viewModel.onOptionalUpdateProceed()
                        DialogInterface.BUTTON_NEGATIVE -> viewModel.onOptionalUpdateRefuse()
                    }
                }
            dialog.setCanceledOnTouchOutside(true)
            dialog.setOnCancelListener { d ->
                d.dismiss()
                viewModel.onCancelOptionalUpdate()
            }
            TouchHookDispatcher.showDialog(dialog)
        } catch (_: WindowManager.BadTokenException) {
        }

        appStartTimerTracker.cancel()
    }

    /**
     * Shows an indefinite snackbar suggesting a market switch; nothing is shown when switching is
     * unsupported, when the view is gone, or for regions other than KR and TW.
     */
    private fun showMarketSwitchNudge(isMarketSwitchSupported: Boolean) {
        if (!isMarketSwitchSupported) return

        val container = binding?.snackBarContainer ?: return
        val regionCode = regionBehaviorProvider.getRegionBehavior().selectedRegion.regionCode
        val message =
            when (regionCode) {
                RegionCode.KR -> getString(IntroR.string.market_switch_to_kr)
                RegionCode.TW -> getString(IntroR.string.market_switch_to_tw)
                else -> return
            }
        SnackBar.obtain(container, duration = BaseTransientBottomBar.LENGTH_INDEFINITE)
            .withText(message)
            .show()
    }

    /**
     * The single path by which the splash UI asks the view model to advance, always tagged as
     * animation completed whatever the trigger.
     */
    private fun moveToNextAfterAnimation() {
        viewModel.moveToNextStep(SplashViewModel.MoveToNextRequestSource.SPLASH_ANIMATION_COMPLETED)
    }

    private fun moveToMarket() {
        globalDispatcher.moveToMarket(requireContext(), deviceUser)
    }

    /**
     * Sends an implicit broadcast with action "kill" and a MIME type for the app's receivers, then
     * finishes this activity unless it is already finishing.
     */
    private fun sendKillBroadcast() {
        val intent = Intent("kill")
        intent.type = "com.telvilia.mobile/killAll"
        requireContext().sendBroadcast(intent)
        if (!requireActivity().isFinishing) {
            requireActivity().finish()
        }
    }

    private fun finishActivity() {
        requireActivity().finish()
    }

    /**
     * Onboarding receives the forwarded launch intent (null for organic starts) and the organic
     * flag; this activity then finishes and the start-time tracker is cancelled. Nothing happens
     * if the activity is already finishing.
     */
    private fun moveToOnboarding() {
        if (!requireActivity().isFinishing) {
            startActivity(
                OnboardingActivity.createIntent(
                    requireContext(),
                    launchIntent,
                    isOrganicStart,
                ),
            )
            requireActivity().finish()
            appStartTimerTracker.cancel()
        }
    }

    /**
     * Inside a MainActivityInterface host, the home fragment is requested in place; any other host
     * starts the main activity through the remote intent builder.
     */
    private fun moveToMainActivity(withAnim: Boolean = true) {
        val fragmentActivity = activity
        if (fragmentActivity is MainActivityInterface) {
            fragmentActivity.requestHomeFragment(false, withAnim)
        } else {
            startRemoteIntent()
        }
    }

    /**
     * Order matters: caches are cleared first, the store is opened next, and the kill broadcast
     * then finishes the app.
     */
    private fun handleMarketRedirect() {
        clearCacheDirectories()
        moveToMarket()
        sendKillBroadcast()
    }

    /**
     * Walks the parent of the cache directory and passes every entry except "lib" to
     * deleteRecursively; any exception, including a null listing, is swallowed so the market
     * redirect still proceeds.
     */
    private fun clearCacheDirectories() {
        try {
            val cacheDirectory = requireContext().cacheDir
            val fileDirectory = File(cacheDirectory.parent)

            if (fileDirectory.exists()) {
                val files = fileDirectory.list()
                for (file in files) {
                    if ("lib" != file) {
                        deleteRecursively(File(fileDirectory, file))
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    private fun deleteRecursively(file: File?): Boolean {
        if (file != null && file.isDirectory) {
            val children = file.list()
            for (child in children) {
                if (!deleteRecursively(File(file, child))) {
                    return false
                }
            }
            return file.delete()
        }
        return false
    }

    /**
     * True for a launcher-style start (ACTION_MAIN with no data) or when the "is_organic_start"
     * extra is true; for example, a VIEW intent carrying a URI is non-organic unless that extra is
     * set. It is re-evaluated on each read and needs an attached activity.
     */
    private val isOrganicStart: Boolean
        get() =
            (Intent.ACTION_MAIN == requireActivity().intent?.action && null == requireActivity().intent?.data) ||
                requireActivity().intent?.getBooleanExtra("is_organic_start", false) == true

    /**
     * Checked before creating dialogs so that nothing is shown on a finishing or destroyed
     * activity.
     */
    private val isActivityAlive: Boolean
        get() = ActivityUtil.isActivityAlive(activity)

    /**
     * Records on the launch logger whether the splash shown counts as an ad, together with its
     * kind.
     */
    private fun setAdSplash(
        isAdSplash: Boolean,
        type: SplashType,
    ) {
        appLaunchLogger.setIsAdSplash(isAdSplash, type)
    }

    /**
     * Only MainActivityInterface hosts are flagged; for other hosts this does nothing.
     */
    private fun doExitApp() {
        val fragmentActivity = requireActivity()
        if (fragmentActivity is MainActivityInterface) {
            fragmentActivity.setDoExitApp(true)
        }
    }

    companion object {
        const val KEY_NEED_ADDRESS_FETCHING = "need_address_fetching"
        const val KEY_REFERRER = "referrer"
        const val KEY_APP_EXECUTE_TYPE = "app_execute_type"

        /**
         * Builds the fragment with its arguments in a Bundle, so they survive recreation;
         * onViewCreated reads the referrer from it.
         */
        fun newInstance(
            needAddressFetching: Boolean,
            referrer: String,
            appExecuteType: String,
        ): SplashFragment {
            val fragment = SplashFragment()
            val args = Bundle()
            args.putBoolean(KEY_NEED_ADDRESS_FETCHING, needAddressFetching)
            args.putString(KEY_REFERRER, referrer)
            args.putString(KEY_APP_EXECUTE_TYPE, appExecuteType)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * The main screen is opened with CLEAR_TOP, and the source intent is attached only for
     * non-organic starts, where launchIntent is non-null; this activity then finishes.
     */
    private fun startRemoteIntent() {
        if (!requireActivity().isFinishing) {
            mainRemoteIntentBuilder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            launchIntent?.let(mainRemoteIntentBuilder::setSourceIntent)
            mainRemoteIntentBuilder.setIsOrganicStart(isOrganicStart)
            mainRemoteIntentBuilder.start(requireActivity())
            requireActivity().finish()
        }
    }

    /**
     * Compares the currently selected region, so the answer follows the user's region choice at
     * call time.
     */
    private fun isKoreaRegion(): Boolean = regionBehaviorProvider.getRegionBehavior().selectedRegion.regionCode == RegionCode.KR

    /**
     * Shows the language picker as a child-fragment dialog; selections and confirmations are
     * forwarded to the view model, and an impression is logged once it is shown.
     */
    private fun showLanguageSelectionDialog(languages: List<LanguageSelectionItem>) {
        val dialog =
            SplashScrollableLanguageSelectionDialog.newInstance(
                languages,
                SplashLanguageSelectionDelegateImpl(context),
                object : SplashScrollableLanguageSelectionDialog.OnLanguageSelectListener {
                    override fun onLanguageSelected(language: String) {
                        viewModel.logLanguageClick(language)
                    }

                    override fun onLanguageConfirmed(
                        locale: Locale,
                        language: String,
                        isNeedToRestartApp: Boolean,
                    ) {
                        viewModel.onLanguageConfirmed(locale, language, isNeedToRestartApp)
                    }

                    // Dismissal without confirming continues to the main screen, while a confirmed
                    // dismissal does nothing here because the view model handles the confirmation.
                    override fun onDialogDismissed(reason: SplashScrollableLanguageSelectionDialog.DismissReason) {
                        when (reason) {
                            SplashScrollableLanguageSelectionDialog.DismissReason.NONE -> {
                                moveToMainActivity()
                            }

                            SplashScrollableLanguageSelectionDialog.DismissReason.CONFIRM -> {}
                        }
                    }
                },
            )
        dialog.showDialog(childFragmentManager)
        viewModel.logLanguageSettingImpression()
    }

    private fun restartApp() {
        // The restart log is queued before the context check, so it is recorded even if the
        // fragment has detached.
        introLogger.addPendingLog(createRestartLog())

        val context = context ?: return
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        if (launchIntent != null) {
            // The restart waits 1000 ms and then checks again that the fragment is added and the
            // activity alive, so a fragment that has gone away triggers nothing.
            Handler(Looper.getMainLooper()).postDelayed({
                if (isAdded && ActivityUtil.isActivityAlive(activity)) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(launchIntent)
                    // The launcher intent is started in a fresh task first, then the process is
                    // terminated, so the app comes back in a new process.
                    Runtime.getRuntime().exit(0)
                }
            }, 1000L)
        }
    }

    /**
     * Builds a feature-tracking event named FORCED_RESTART with the app language (empty when none
     * is set) and the selected language tag.
     */
    private fun createRestartLog(): SchemaModel {
        val appLanguage = applicationLanguageProvider.getApplicationLanguage() ?: ""
        val selectedLanguage = localeBehaviorProvider.getLocaleBehavior().getSelectedLanguage().languageTag
        return FeatureTracking
            .Builder()
            .setFeatureName("FORCED_RESTART")
            .setSchemaName("feature_tracking")
            .putExtra("App-Language", appLanguage)
            .putExtra("Selected-Language", selectedLanguage)
            .build()
    }

    /**
     * Opens a non-cancelable progress dialog and keeps it in currentDialog; failures while
     * creating or showing it are swallowed.
     */
    private fun showProgress() {
        if (!isActivityAlive) return
        try {
            currentDialog = dialogWrapper.createProgressDialogCoupang(requireActivity(), null)
            currentDialog?.let { dialog ->
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                TouchHookDispatcher.showDialog(dialog)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Dismisses only a showing dialog on a live activity, but clears the reference in every case
     * so a stale dialog is never dismissed later.
     */
    private fun dismissProgressDialog() {
        if (isActivityAlive) {
            try {
                if (currentDialog != null && currentDialog!!.isShowing) {
                    currentDialog?.dismiss()
                }
            } catch (_: Exception) {
            }
        }

        currentDialog = null
    }

    /**
     * Needs both the snackbar container and a user name; without either, no snackbar is shown and
     * no impression is logged.
     */
    private fun showAutoLoginSnackBar(account: Account) {
        val snackbarContainer = binding?.snackBarContainer ?: return
        val userName = account.userName ?: return

        // The snackbar is kept in a field so that onDestroyView can dismiss it; its cancel action
        // stops auto login in the view model.
        autoLoginSnackBar =
            AutoEasyLoginSnackBar.makeLayout(snackbarContainer, BaseTransientBottomBar.LENGTH_INDEFINITE, null) {
                setStartIcon(IntroR.drawable.ic_progress_spinner_animated)
                setMessage(
                    userName,
                    getString(IntroR.string.member_easy_login_auto_login_in_progress_prefix),
                    getString(IntroR.string.member_easy_login_auto_login_in_progress_suffix),
                )
                setActionText(getString(IntroR.string.member_str_cancel)) {
                    viewModel.cancelAutoLogin()
                }
            }.apply {
                setAnimateOut(false)
                show()
            }
        viewModel.logAutoLoginProgressNudgeImpression()
    }

    private fun showDeviceInfo2() {
        // Logging happens only when engineering mode is on; normal builds skip the display queries
        // entirely.
        if (engModeOnOffChecker.isOn(EngMode.ON)) {
            val display = requireActivity().windowManager.defaultDisplay
            val displayMetrics = DisplayMetrics()
            display.getMetrics(displayMetrics)
            val screenDensity = resources.displayMetrics.density
            // Pixels are converted to dp by dividing by the density; for example, 1080 px / 2.625
            // gives about 411.4 dp.
            val height = displayMetrics.heightPixels / screenDensity
            val width = displayMetrics.widthPixels / screenDensity
            val deviceResolutionInfo =
                (
                    DeviceInfoUtil.getResolution(requireContext()).toString() +
                        "/" + screenDensity + "density/" +
                        "width:" + displayMetrics.widthPixels + "px/" +
                        "height:" + displayMetrics.heightPixels + "px/" +
                        "width:" + width + "dp/" +
                        "height:" + height + "dp"
                )
            L.d(SplashFragment::class.java.simpleName, "showDeviceInfo()" + deviceResolutionInfo)
        }
    }

    /**
     * The current flags are saved before the fullscreen flags replace them, so restoreSystemUi can
     * return the window to its pre-splash state.
     */
    private fun saveSystemUiAndApplyFlags() {
        val window = requireActivity().window
        savedSystemUiVisibility = window.decorView.systemUiVisibility
        applyFullscreenFlags(window)
    }

    private fun applyFullscreenFlags(window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Lays content out behind the status bar and asks for dark status bar icons, which suits
        // the transparent bar set below.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        @Suppress("DEPRECATION")
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Undoes applyFullscreenFlags: clears the bar-background flag, restores the saved visibility
     * if one was recorded, and sets a white status bar.
     */
    private fun restoreSystemUi() {
        val window = requireActivity().window
        window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        val currentVisibility = savedSystemUiVisibility
        if (currentVisibility != null) {
            window.decorView.systemUiVisibility = currentVisibility
        }
        NewGnbUtils.setStatusBarColorRes(activity, IntroR.color.rds_white)
    }

    /**
     * Styles the splash background and brand logo from server-supplied values; null or empty
     * values leave the current look unchanged.
     */
    private fun applyBackgroundStyle(
        backgroundColorValue: String?,
        logoColorValue: String?,
        style: SplashStyleVO?,
    ) {
        // A gradient from the style takes precedence over a plain background color.
        val backgroundGradient = style?.backgroundGradient
        if (backgroundGradient != null) {
            binding?.splashBackground?.applyGradientStyle(backgroundGradient)
        } else if (!backgroundColorValue.isNullOrEmpty()) {
            binding?.splashBackground?.setBackgroundColor(WidgetUtil.parseColor(backgroundColorValue))
        }

        // The brand logo is shown and tinted only when a logo color is given; for example,
        // "#FFFFFF" tints it white, while an empty value leaves it hidden or unchanged.
        if (!logoColorValue.isNullOrEmpty()) {
            binding?.splashBrandLogo?.setVisible()
            binding?.splashBrandLogo?.drawable?.setTint(WidgetUtil.parseColor(logoColorValue))
        }
    }
}
