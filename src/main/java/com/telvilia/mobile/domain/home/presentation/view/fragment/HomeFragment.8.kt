/*
 * Runs the home screen fragment. It mostly turns HomeViewModel LiveData streams into calls on
 * handler methods. prepareObserving ties every stream to viewLifecycleOwner. Events wrapped in
 * EventObserver feed the loading, tooltip, notification, review, login and nudge handlers. Plain
 * state values such as the product list and header state are applied directly. The handlers share
 * binding, gnbController, initialTitleBarState and guideSkipped. For this reason prepareObserving
 * and the view-touching handlers can only run while a view exists and after binding and
 * gnbController are assigned. applyServerDrivenTitleBar uses up the saved title bar snapshot once,
 * then clears it.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.push.LocalNotifyInfoVO
import com.telvilia.mobile.common.feature.CommonFeatures
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.Fallbackable
import com.telvilia.mobile.common.mornitoring.referrer.PageViewName
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.view.RdsSearchBar
import com.telvilia.mobile.commonui.login.AutoEasyLoginSnackBar
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController
import com.telvilia.mobile.commonui.widget.tooltip.ToolTipPopup
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.common.ActivityIntentActionInterface
import com.telvilia.mobile.domain.home.common.data.repository.HomeAutoEasyLoginRepository
import com.telvilia.mobile.domain.home.common.module.HomeDataStore
import com.telvilia.mobile.domain.home.common.module.HomeModelProvider
import com.telvilia.mobile.domain.home.databinding.ViewHomeMainBinding
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger
import com.telvilia.mobile.domain.home.monitoring.logger.IHomeLogManager
import com.telvilia.mobile.domain.home.presentation.navigation.landing.dispatcher.HomeIntentDispatcher
import com.telvilia.mobile.domain.home.presentation.view.handler.GnbAppBarController
import com.telvilia.mobile.domain.home.presentation.view.handler.RecyclerSectionViewCreateHandler
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.SplashNudgeView
import com.telvilia.mobile.domain.home.presentation.viewmodels.HomeViewModel
import com.telvilia.mobile.domain.home.presentation.viewstate.ExpandedLogoViewState
import com.telvilia.mobile.domain.home.presentation.viewstate.HomeLoadingViewState
import com.telvilia.mobile.domain.home.util.PreloadingIdleHandler
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.module.LocalNotifyActionListener
import com.telvilia.mobile.domain.notification.interfaces.module.UnSupportedParentException
import com.telvilia.mobile.foundation.arch.EventObserver
import com.telvilia.mobile.foundation.arch.observeEvent
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.performance.FramesCollector
import com.telvilia.mobile.i18n.region.RegionCode
import com.telvilia.mobile.platform.member.biometric.presentation.BiometricDialogController
import com.telvilia.mobile.platform.member.passkey.PasskeyDialogController
import com.telvilia.mobile.rds.units.SnackBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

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

    /**
     * Bound to the main looper, so any work posted through it runs on the UI thread whichever
     * thread posts it.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var hasInitialized = false

    private var isFirstVisible = false

    private var isNudgeHandled = false

    @Inject
    lateinit var homeDataStore: HomeDataStore

    @Inject
    lateinit var homeModelProvider: HomeModelProvider

    @Inject
    lateinit var homeIntentDispatcher: HomeIntentDispatcher

    /**
     * viewModels() creates the view model lazily on first access and scopes it to this fragment,
     * so it outlives view recreation and configuration changes.
     */
    private val homeViewModel: HomeViewModel by viewModels()
    private var preloadingIdleHandler: PreloadingIdleHandler? = null

    /**
     * Assigned once the view is inflated; postAutoEasyLoginState and
     * showLoginCrossMarketAccountNudge read it, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewHomeMainBinding
    private var adapter: CommonListAdapter? = null
    private lateinit var scrollListener: RecyclerView.OnScrollListener

    private var toolTipPopup: ToolTipPopup? = null

    private var sectionLogger: HomeSectionLogger? = null

    private var splashNudgeView: SplashNudgeView? = null

    private var sectionListCreateHandler: RecyclerSectionViewCreateHandler? = null

    private var exposureTrackingController: NewExposureTrackingController? = null

    /**
     * Read by applyServerDrivenTitleBar for the title bar, GNB container and gradation line, so it
     * must be assigned before that handler runs.
     */
    private lateinit var gnbController: GnbAppBarController

    /**
     * Set to true by showLocalNotify only after a local notification has been handed to its
     * handler without an exception.
     */
    private var guideSkipped = false

    /**
     * Snapshot of title bar styling that applyServerDrivenTitleBar restores once; null means there
     * is nothing left to restore.
     */
    private var initialTitleBarState: InitialStateBeforeApplyingServerDrivenTitleBar? = null

    private var autoEasyLoginSnackBar: AutoEasyLoginSnackBar? = null

    private lateinit var framesCollector: FramesCollector

    private var pendingData: Any? = null

    // [Passkey Login]
    private lateinit var passkeyDialogController: PasskeyDialogController

    // [Biometric Login]
    private lateinit var biometricDialogController: BiometricDialogController

    /**
     * Registers observers against viewLifecycleOwner, so it must run after the view is created.
     * The observers are removed when the view is destroyed. Calling it twice for the same view
     * would attach duplicate observers and run each handler twice per emission.
     */
    private fun prepareObserving() {
        observeViewModel()
        homeViewModel.loadingViewState.observe(
            viewLifecycleOwner,
            EventObserver(this::updateLoadingState)
        )
        // The flag is checked only when this method runs, so flipping it later neither adds nor
        // removes the header observer for the current view.
        if (CommonABTestMap.isHeaderUiStateEnabled()) {
            homeViewModel.headerUiState.observe(viewLifecycleOwner, this::applyHeaderUiState)
        }
        homeViewModel.expandedLogoViewState.observe(viewLifecycleOwner, this::applyExpandedLogoViewState)
        homeViewModel.toolTipEvent.observe(
            viewLifecycleOwner,
            EventObserver { vo ->
                handleToolTip(vo)
            }
        )
        homeViewModel.localNotifyViewState.observe(
            viewLifecycleOwner,
            EventObserver { state ->
                handleLocalNotifyState(state)
            }
        )
        homeViewModel.rdsTextViewEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                observeRdsTextView(this)
            }
        )
        // Cross-market nudge state is observed only while the account market switch test is on at
        // registration time; otherwise these events go unhandled for this view.
        if (CommonABTest.isAccountMarketSwitchEnabled()) {
            homeViewModel.crossMarketAccountNudgeState.observe(
                viewLifecycleOwner,
                EventObserver { state ->
                    handleCrossMarketAccountNudge(state)
                }
            )
        }
        homeViewModel.accountMarketSwitchState.observe(
            viewLifecycleOwner,
            EventObserver { state ->
                handleAccountMarketSwitch(state)
            }
        )
        // Plain observers, not EventObserver: a newly attached observer gets the current value, so
        // a recreated view re-applies the latest request and product list.
        homeViewModel.homeListRequest.observe(viewLifecycleOwner, this::submitHomeListRequest)
        homeViewModel.productList.observe(viewLifecycleOwner, this::applyProductList)
        // Whether force-refresh events are observed is decided once per view, from the blocking UI
        // visibility at registration. If blocking UI is showing at that moment, no refresh reset
        // happens for the lifetime of this view.
        if (!isBlockingUiVisible) {
            homeViewModel.forceRefreshEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    resetForceRefresh()
                }
            )
        }
        homeViewModel.cartCountBindEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                bindCartCount()
            }
        )
        homeViewModel.resumeWidgetFeedsEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                resumeWidgetFeeds()
            }
        )
        homeViewModel.initializationEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                handleInitialization()
            }
        )
        homeViewModel.categoryEvent.observe(
            viewLifecycleOwner,
            EventObserver { category ->
                onCategorySelected(category)
            }
        )
        homeViewModel.guideDismissedEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                onGuideDismissed()
            }
        )
        homeViewModel.quickCategoryToolTipState.observe(
            viewLifecycleOwner,
            EventObserver { state ->
                handleMarketOverlay(state)
            }
        )
        homeViewModel.resetEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                resetHomeContent()
            }
        )
        homeViewModel.dispatchActionState.observe(
            viewLifecycleOwner,
            EventObserver { state ->
                handleDispatchActionState(state)
            }
        )
        homeViewModel.homeVisibilityEvent.observe(
            viewLifecycleOwner,
            EventObserver { visible ->
                handleHomeVisibilityChanged(visible)
            }
        )
        homeViewModel.refreshEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                onRefreshRequested()
            }
        )
        // Passes the feature flag and two actions, observing unfinished intent queries or doing
        // nothing, to Fallbackable.
        Fallbackable.runOrFallback(
            CommonFeatures.isUnfinishedIntentQueryEnabled,
            { observeUnfinishedIntentQuery() },
            { doNothing() }
        )
        homeViewModel.unfinishedCategorySearchInfo.observe(viewLifecycleOwner, this::applyUnfinishedCategorySearch)
        homeViewModel.searchRefreshSignal.observe(viewLifecycleOwner, this::refreshSearchOnSignal)
        observeLiveEvent(homeViewModel.messageBoxNudgeEvent, viewLifecycleOwner) { state ->
            handleMessageBoxNudgeState(state)
        }
        // The empty observer only gives keepAliveState an active observer for the view's lifetime,
        // which LiveData implementations that work in onActive need before they run.
        homeViewModel.keepAliveState.observe(viewLifecycleOwner) { }
        homeViewModel.reviewRatingCompletedState.observe(
            viewLifecycleOwner,
            EventObserver { state ->
                handleReviewRatingCompleted(state)
            }
        )
        homeViewModel.writeReviewNavigationState.observe(
            viewLifecycleOwner,
            EventObserver { state ->
                handleWriteReviewNavigation(state)
            }
        )
        homeViewModel.reviewEntityUpdateState.observe(viewLifecycleOwner, this::applyReviewUpdate)
        // Registered against the fragment's lifecycle, not the view's; registering again with the
        // same request key replaces the earlier listener instead of adding one.
        setFragmentResultListener("KEY_REQUEST_EASY_LOGIN_NUDGE") { s: String, bundle: Bundle ->
            onNudgeResultReceived(s, bundle)
        }
        homeViewModel.autoEasyLoginShowSuccess.observe(viewLifecycleOwner, this::handleShowSuccess)
        homeViewModel.autoEasyLoginShowCancel.observe(viewLifecycleOwner, this::handleShowCancel)
        observeEvent(homeViewModel.autoEasyLoginState, viewLifecycleOwner) { state: HomeAutoEasyLoginRepository.AutoEasyLoginState ->
            onAutoEasyLoginStateChanged(state)
        }
        homeViewModel.autoEasyLoginSucceededEvent.observe(
            viewLifecycleOwner,
            EventObserver { state ->
                onAutoEasyLoginSucceeded(state)
            }
        )
        homeViewModel.autoEasyLoginResultEvent.observe(
            viewLifecycleOwner,
            EventObserver { state ->
                handleAutoEasyLoginResult(state)
            }
        )
        homeViewModel.autoEasyLoginPostEvent.observe(
            viewLifecycleOwner,
            EventObserver { state ->
                postAutoEasyLoginState(state)
            }
        )
        homeViewModel.enrollmentDialogEvent.observe(
            viewLifecycleOwner,
            EventObserver { dialog ->
                showEnrollmentDialog(dialog)
            }
        )
        homeViewModel.nudgeVisibilityEvent.observe(
            viewLifecycleOwner,
            EventObserver { anyVisible ->
                onNudgeVisibilityChanged(anyVisible)
            }
        )
        // Same registration-time test gate as above, here for the ticket token that
        // onCrossMarketAccountToken receives.
        if (CommonABTest.isAccountMarketSwitchEnabled()) {
            homeViewModel.crossMarketAccountTokenEvent.observe(
                viewLifecycleOwner,
                EventObserver { ticketToken ->
                    onCrossMarketAccountToken(ticketToken)
                }
            )
        }
        homeViewModel.compassAccessEvent.observe(
            viewLifecycleOwner,
            EventObserver { event ->
                handleCompassAccessEvent(event)
            }
        )
    }

    /**
     * Only a Cancelled state carries an entry point; every other state maps to null and takes the
     * generic branch. For example, Cancelled from HomeBottomSheet logs a "home" impression and
     * shows the bottom-sheet cancel message, while Cancelled from any other entry point shows the
     * plain cancel snack bar. Both paths then report the cancel as handled to the view model.
     */
    private fun handleAutoEasyLoginCancelled(state: HomeAutoEasyLoginRepository.AutoEasyLoginState) {
        val entryPoint = when (state) {
            is HomeAutoEasyLoginRepository.AutoEasyLoginState.Cancelled ->
                state.entryPoint
            else -> null
        }
        if (entryPoint == HomeAutoEasyLoginRepository.AutoEasyLoginState.EntryPoint.HomeBottomSheet) {
            autoEasyLoginLogger.logAutoAttemptLoginLoginCancelNudgeImpression("home")
            showAutoLoginSnackBar(
                -1,
                null,
                getString(R.string.easy_auto_login_bottom_sheet_login_cancelled)
            )
        } else {
            showAutoLoginCancelSnackBar(false)
        }
        homeViewModel.onAutoEasyLoginCancelHandled()
    }

    private fun applyBooleanToFragment(param: Boolean) {
        updateTooltipVisibility(param)
    }

    /**
     * All three checks must pass. Context and activity are null while the fragment is detached, so
     * the require calls below cannot throw for that reason. A null info shows nothing.
     */
    private fun showLocalNotify(
        localNotifyInfo: LocalNotifyInfoVO?
    ) {
        if (context != null && activity != null && localNotifyInfo != null) {
            try {
                val container = requireActivity().window.decorView.findViewById<ViewGroup>(
                    android.R.id.content
                )
                val localNotifyHandler =
                    notificationModelProvider.newLocalNotifyHandler(requireContext())
                localNotifyHandler.showLocalNotify(
                    container!!,
                    localNotifyInfo,
                    notificationModelProvider.newLocalNotifyAction(this)
                )
                // Reached only when showLocalNotify returns normally. An
                // UnSupportedParentException skips this line, so guideSkipped keeps its previous
                // value.
                guideSkipped = true
            } catch (e: UnSupportedParentException) {
                // The exception is logged at debug level and swallowed, so a refused parent
                // container never reaches the caller.
                L.d(
                    HomeFragment::class.java.simpleName,
                    e.message,
                    e
                )
            }
        }
    }

    /**
     * Does nothing while any nudge is still visible. Once none is, the splash popup is closed only
     * for the three listed states; any other state, or a null value, is ignored.
     */
    private fun handleSplashNudgeState(anyVisible: Boolean) {
        if (anyVisible) return
        when (homeViewModel.splashNudgeState.value) {
            HomeViewModel.SplashNudgeState.ACCUMULATE_REMOVED,
            HomeViewModel.SplashNudgeState.TRAVELER,
            HomeViewModel.SplashNudgeState.DISMISSED -> onSplashPopupClosed()
            else -> {}
        }
    }

    /**
     * Null when the fragment has no activity or the activity does not implement PageViewName.
     */
    private fun getPageViewName(): PageViewName? {
        return activity as? PageViewName
    }

    /**
     * Matches the window insets listener shape. It makes the status bar view transparent and
     * returns the insets unchanged, so they are not consumed and still reach child views.
     */
    private fun applyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        NewGnbUtils.setStatusBarViewColor(
            activity,
            Color.TRANSPARENT
        )
        return windowInsets
    }

    private fun updateLoadingState(state: HomeLoadingViewState) {
        renderLoadingState(state)
    }

    /**
     * View.post runs the update on the UI thread after the current message, and holds it until the
     * container is attached if it is not yet.
     */
    private fun postAutoEasyLoginState(state: HomeAutoEasyLoginRepository.AutoEasyLoginState) {
        binding.snackBarContainer.post {
            applyAutoEasyLoginState(state)
        }
    }

    /**
     * No-op when no snapshot is saved. Each saved field is applied only when non-null and
     * converted with toInt first. The background image, border and shadow are applied only when
     * the expanded logo test is on and the state is not HandleServerDrivenGnb. For example,
     * HandleServerDrivenGnb with the test on restores only the colors and line visibility.
     */
    private fun applyServerDrivenTitleBar(state: ExpandedLogoViewState) {
        val titleBarWidget: RdsSearchBar? = gnbController.titleBar.rdsSearchBar
        initialTitleBarState?.let { savedState ->
            val isExpandedLogoEnabled =
                CommonABTestMap.isExpandedLogoEnabled()
            val isServerDrivenBackgroundEnabled = state !is ExpandedLogoViewState.HandleServerDrivenGnb

            // The color goes both to the inner search bar view and through the title bar
            // controller. updateBackgroundStyle below runs even when no color was saved.
            savedState.searchBarBgColor?.let {
                val searchBarBgColor = it.toInt()
                (titleBarWidget?.searchBar as? View)?.setBackgroundColor(searchBarBgColor)
                gnbController.titleBar.setSearchBarBackgroundColor(searchBarBgColor)
            }
            titleBarWidget?.updateBackgroundStyle()

            savedState.emptyViewBgColor?.let {
                val emptyViewBgColor = it.toInt()
                gnbController.gnbContainer.findViewById<View>(R.id.empty_view)?.setBackgroundColor(emptyViewBgColor)
            }

            // The saved value is converted with toInt and handed to the controller unchanged, so
            // it must already be a valid visibility value.
            savedState.gradationLineViewVisibility?.let {
                val gradationLineViewVisibility = it.toInt()
                gnbController.setGradationLineVisibility(gradationLineViewVisibility)
            }

            savedState.statusBarColor?.let {
                val statusBarColor = it.toInt()
                NewGnbUtils.setStatusBarColor(requireActivity(), statusBarColor)
            }

            if (isExpandedLogoEnabled && isServerDrivenBackgroundEnabled) {
                // Apply empty view background image
                gnbController.gnbContainer.background = savedState.backgroundImage

                // Apply search bar border
                titleBarWidget?.setBorderStyle(
                    savedState.searchBarBorderWidth,
                    savedState.searchBarCornerRadius
                )

                // Apply shadow to empty view
                applyShadowOnEmptyView()
            }

            // Init state to prevent multiple invocations
            initialTitleBarState = null
        }
    }

    /**
     * Builds a snack bar with a flag icon chosen by region: TW gets tw_flag, and every other
     * region, not only KR, gets kr_flag. The ticket token is formatted into the message. The nudge
     * callback is attached before the bar is shown, so its events are not missed.
     */
    private fun showLoginCrossMarketAccountNudge(ticketToken: String) {
        val container = binding.snackBarContainer
        val regionCode = regionBehaviorProvider.regionBehavior.selectedRegion.regionCode
        val bar = SnackBar.make(container, duration = -4)
            .setIcon(
                when (regionCode) {
                    RegionCode.TW -> R.drawable.tw_flag
                    else -> R.drawable.kr_flag
                }
            ).setMessage(
                getString(R.string.user_login_cross_market_account, ticketToken)
            )
        bar.addCallback(bar.crossMarketAccountNudgeCallback(regionCode, this))
        // Without an activity the bar is built but never shown. Otherwise the cart tooltip is
        // paused first, and the bar appears 500 ms later through the container's message queue.
        if (activity != null) {
            cartTooltipWrapper.onPauseCartTooltip()
            container.postDelayed(
                { bar.show() },
                500L
            )
        }
    }

}
