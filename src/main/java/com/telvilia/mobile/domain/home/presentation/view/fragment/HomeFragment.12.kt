/*
 * Sets up the home screen's list, status bar, logging, snack bars and tooltips for the fragment,
 * working on the views held in binding. A one-shot global layout listener waits until the content
 * list has laid out past its first two items. It then records time-to-interactive data, marks the
 * page loaded and starts deferred work: idle-time preloading, data prefetch and advertising init.
 * List updates go through setProductList, which saves the scroll state before swapping items and
 * restores it afterwards. Snack bars are built with an optional action and shown only while the
 * fragment is attached to an activity.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import android.content.res.ColorStateList
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebSettings

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.dto.HomeSectionVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.util.view.manager.LoggingManager
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.logger.LoggingManagerFactory
import com.telvilia.mobile.commonui.util.TTISnapshotCollector
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.C1BannerUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.C1BannerUIControllerImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.commonui.widget.tooltip.ToolTipPopup
import com.telvilia.mobile.domain.advertising.AdvertisingInitializer
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.abtest.HomeABTest
import com.telvilia.mobile.domain.home.common.ActivityIntentActionInterface
import com.telvilia.mobile.domain.home.common.dto.AppIconInfo
import com.telvilia.mobile.domain.home.common.module.UserGuideHandler
import com.telvilia.mobile.domain.home.databinding.ViewHomeMainBinding
import com.telvilia.mobile.domain.home.dto.homelist.Request
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger
import com.telvilia.mobile.domain.home.monitoring.logger.IHomeLogManager
import com.telvilia.mobile.domain.home.presentation.view.handler.GnbAppBarController
import com.telvilia.mobile.domain.home.presentation.view.widget.MoreViewNudge
import com.telvilia.mobile.domain.home.presentation.view.widget.TabContentChangeProxy
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.SplashNudgeView
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.SplashPopupNudge
import com.telvilia.mobile.domain.home.presentation.viewstate.QuickCategoryToolTipState
import com.telvilia.mobile.domain.home.util.PreloadingIdleHandler
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.module.LocalNotifyActionListener
import com.telvilia.mobile.domain.notification.interfaces.mvvm.presentation.view.IRefreshFlexBoxView
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.image.loader.ImageLoadRequester
import com.telvilia.mobile.rds.extension.SnackBarUtil
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.tti.ListViewSupportUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(),
    HomeFragmentInterface,
    IHomeLogManager,
    CartCountMvpView,
    SplashNudgeView.Listener,
    LocalNotifyActionListener,
    AdsSnackBarListener,
    ActivityIntentActionInterface {

    /**
     * Assigned elsewhere before any helper here runs; every view access below reads it, so calling
     * them before it is set throws.
     */
    private lateinit var binding: ViewHomeMainBinding
    private var initialTitleBarState: InitialStateBeforeApplyingServerDrivenTitleBar? = null
    private var hasPendingRefresh = false
    private var fromDeepLink: Boolean = false
    private var homeSection: HomeSectionVO? = null
    private val scrollPositionController = HorizontalSectionViewScrollPositionUIController()
    private lateinit var adapter: CommonListAdapter

    private var toolTipPopup: ToolTipPopup? = null

    private lateinit var homeSectionLogger: HomeSectionLogger
    private lateinit var gnbController: GnbAppBarController

    private var userGuideHandler: UserGuideHandler? = null

    private var splashNudgeView: SplashNudgeView? = null
    lateinit var imageLoadRequester: ImageLoadRequester
    private var splashPopupNudge: SplashPopupNudge? = null
    private var moreViewNudge: MoreViewNudge? = null

    private var job: Job? = null

    /**
     * Makes the app bar's placeholder view stand in for the status bar, because the window flags
     * below let content draw underneath it.
     */
    private fun applyStatusBarPlaceholder() {

        binding.homeAppBarLayout.appBarStatusBarPlaceholder.setVisible()

        binding.homeAppBarLayout.appBarStatusBarPlaceholder.apply {
            (layoutParams as? ViewGroup.LayoutParams)?.let { params ->
                val statusBarHeight = WidgetUtil.getStatusBarHeight(this@HomeFragment.context)
                // Resizes only on mismatch, e.g. a height of 0 with a status bar of 72 px becomes
                // 72; layoutParams is reassigned either way so the view picks up the params.
                if (params.height != statusBarHeight) {
                    params.height = statusBarHeight
                }
                layoutParams = params
            }
        }

        // Plain assignment replaces any systemUiVisibility flags set earlier, keeping only light
        // status bar icons, drawing behind the status bar and stable insets.
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        // On API 35 and above the color is set to 0 (fully transparent) at once and again on every
        // insets pass; the listener returns the insets untouched so the app bar's children still
        // receive them.
        if (Build.VERSION.SDK_INT >= 35) {
            NewGnbUtils.setStatusBarViewColor(activity, 0)
            ViewCompat.setOnApplyWindowInsetsListener(gnbController.getAppBarView()) { _, insets ->
                NewGnbUtils.setStatusBarViewColor(activity, 0)
                insets
            }
        }
    }

    /**
     * The view argument is ignored; the insets are returned unchanged so this can serve as the
     * body of an insets listener.
     */
    private fun applyStatusBarColorOnInsets(
        color: Int,
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        NewGnbUtils.setStatusBarViewColor(activity, color)
        return insets
    }

    /**
     * With the gateway flag off, no viewable impression logging is set up; with it on, exactly one
     * of the two loggers is used.
     */
    private fun setupViewableImpressionLogging() {
        if (HomeABTest.isViewableLoggingGateway()) {
            if (advertisingABTest.isUETimerLogEnable()) {
                lifecycle.addObserver(adUELogger)
            } else {
                // The lifecycle owner is set before watching starts so the manager can tie its
                // watching of the list to this fragment.
                viewableImpressionLogManager.initLifecycleOwner(this)
                viewableImpressionLogManager.startWatching(binding.contentList)
            }
        }
    }

    /**
     * The listener stays registered and runs on every layout until the gate below passes, then
     * removes itself, so the work after the gate runs once.
     */
    private fun registerGlobalLayoutListener() {
        binding.contentList.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layoutManager = (binding.contentList.layoutManager as? LinearLayoutManager) ?: return

                // Wait until the list has children and shows more than its first items.
                if (CommonABTestMap.isFirstLayoutGateEnabled()) {
                    // Both branches test the same condition. For example, with items 0 and 1
                    // visible the last visible position is 1 and it returns; once item 2 shows it
                    // proceeds.
                    if (binding.contentList.childCount <= 0 || layoutManager.findLastVisibleItemPosition() <= 1) return
                } else {
                    if (layoutManager.findLastVisibleItemPosition() <= 1) return
                    if (binding.contentList.childCount <= 0) return
                }

                // Removed before the work below so that layouts it triggers cannot run this body a
                // second time.
                CompatUtils.removeLayoutListener(binding.contentList, this)

                ListViewSupportUtil.scanImageViews(
                    homeViewModel.ttiLogger,
                    binding.contentList
                )

                // The snapshot is a nullable pair whose two parts are passed to the view model
                // unchanged.
                val snapshot = TTISnapshotCollector.captureSnapshotJson(binding.root, "home")
                if (snapshot != null) {
                    homeViewModel.logTTISnapshot(snapshot.first, snapshot.second)
                }

                homeViewModel.markPageLoaded()

                // The comparison with false means a null result counts as enabled; only an
                // explicit false skips preloading. The handler runs when the main message queue
                // goes idle and is kept in idleHandler.
                if (homeViewModel.isPreloadingEnabled(getStartType()) != false) {
                    val handler = PreloadingIdleHandler {
                        WebSettings.getDefaultUserAgent(this@HomeFragment.context)
                    }
                    Looper.myQueue().addIdleHandler(handler)
                    idleHandler = handler
                }

                if (CommonABTestMap.isEarlyHomeAdvertisingEnabled()) {
                    homeViewModel.prefetchHomeData(getStartType())
                }

                // Skipped when the fragment has no context; the application context is passed, not
                // the fragment's own context.
                context?.applicationContext
                    ?.let { advertisingInitializer.get().dcoDeferredInit( it, AdvertisingInitializer.DeferredTiming.AFTER_HOME_LOAD ) }

                if (CommonABTestMap.isGeminiNanoCheckEnabled()) {
                    // The callback is empty, so the status result is not used here.
                    geminiNanoStatusChecker.get().checkStatusAsync { }
                }
            }
        })
    }

    /**
     * A new logging manager is built on each call and attached to the content list.
     */
    private fun attachRecyclerViewLogging() {
        val loggingManager: LoggingManager = LoggingManagerFactory.createLoggingManager(this, TrackingLoggerImpl(homeSectionLogger), crashlyticsWrapper)
        loggingManager.attachRecyclerView(binding.contentList)
    }

    /**
     * Logs how long handleAppIcon took: a start of 1000 ms and an end of 1012 ms logs 12.
     */
    private fun handleAppIconChange(appIconInfo: AppIconInfo?) {
        val startTime: Long = System.currentTimeMillis()
        appIconChangeManager.handleAppIcon(appIconInfo?.iconType, appIconInfo?.logging)

        logTtiImpression(System.currentTimeMillis() - startTime)
    }

    /**
     * The lambdas read the app bar height and reset the app bar at the moment the controller calls
     * them, not when it is created.
     */
    private fun createBannerController(): C1BannerUIController =
        C1BannerUIControllerImpl(
            { gnbController.getAppBarHeight() },
            { resetGnbAppBar() },
            { resetGnbAppBar2() }
        )

    private fun createTabContentProxy(): TabContentChangeProxy = TabContentChangeProxy(this)

    private fun initUserGuideHandler() {
        userGuideHandler = homeModelProvider.newUserGuideHandler(requireActivity())
    }

    private fun onKeywordSelected(url: String) {
        openUrl(url, true)
    }

    private fun onTooltipBubbleDismissRequested() {
        dismissTooltipBubble()
    }

    /**
     * Sticky headers are checked against the new items first. The scroll state is captured before
     * the adapter swap and restored after it, so the update does not move the list, and listeners
     * are told of the scroll last.
     */
    private fun setProductList(items: List<*>) {
        stickyHeaderController.checkStickyHeader(items, context, gnbController)
        val scrollState = saveListScrollState()
        adapter.updateItemList(items)
        if (CommonABTestMap.isItemDecorationInvalidateEnabled()) {
            binding.contentList.invalidateItemDecorations()
        }
        restoreListScrollState(scrollState)
        notifyListScrolled()
    }

    /**
     * A null foreground state counts as not foreground: the refresh view is told not to intercept,
     * and tooltips are hidden only when the value is true.
     */
    private fun updateTooltipVisibility(isAppForeground: Boolean?) {
        (gnbController.getAppBarView()?.findViewById<View?>(R.id.refresh_flexbox_view) as? IRefreshFlexBoxView)
            ?.shouldInterceptShowTooltip(isAppForeground == true)
        if (isAppForeground == true) {
            rightFlexboxTooltipManager?.hideAllTooltips()
        }
    }

    private fun refreshHomeList() {
        mainViewModel.refresh(Request(true))
    }

    private fun onPageRefreshRequested() {
        requestMyCoupangBadgeRefresh()
    }

    private fun showAddToCartMessage(message: String, isGoToCart: Boolean, iconRes: Int) {
        // When isGoToCart is false the label is an empty string, not null, so an action is still
        // attached with a blank label.
        showSnackBarWithAction(iconRes, null, message, if (isGoToCart) getString(com.telvilia.mobile.commonui.R.string.move) else "") {
            onAddToCartClicked(it)
        }
    }

    private fun onSnackBarActionClicked(url: String?, loggingVO: LoggingVO?, view: View) {
        schemeHandler.handleUrl(view.context, url)
        ComponentLogFacade.sendLog(loggingVO)
    }

    private fun showSnackBarWithAction(
        iconRes: Int,
        iconColor: ColorStateList?,
        message: String,
        buttonMessage: String? = null,
        onButtonClicked: ((View) -> Unit)? = null
    ) {
        val snackBar = SnackBar.obtain(binding.snackBarContainer)
            .withText(message)
            .withIcon(iconRes, iconColor)
            .addCallback(SnackBarCallback(cartTooltipWrapper, binding.snackBarContainer)) as SnackBar
        SnackBarUtil.applyBoldTextFix(snackBar)
        // A null buttonMessage leaves the snack bar without an action; a null onButtonClicked
        // gives an action that does nothing when clicked.
        if (buttonMessage != null) {
            snackBar.withAction(buttonMessage) { onButtonClicked?.invoke(it) }
        }
        // Shown only while attached. The cart tooltip is paused under the home_snack_bar key
        // before the snack bar appears.
        if (activity != null) {
            cartTooltipWrapper.onPauseCartTooltip("home_snack_bar", viewLifecycleOwner)
            snackBar.show()
        }
    }

    private fun subscribeToCartCount() {
        cartCountObserver.subscribeToCartCount()
    }

    private fun requestPermissionIfActive() {
        if (activity != null) {
            requestPermissionIfNeeded()
        }
    }

    /**
     * Show passes the tooltip's view, index and content on; Hide dismisses any quick category
     * tooltip.
     */
    private fun handleQuickCategoryToolTipState(state: QuickCategoryToolTipState) {
        when (state) {
            is QuickCategoryToolTipState.Show -> requestQuickCategoryView(state.view, state.index, state.toolTip)
            is QuickCategoryToolTipState.Hide -> dismissQuickCategoryTooltip()
        }
    }

    private fun onInitialLoadFinished() {
        dismissQuickCategoryTooltip()
    }

    private fun onInitialRefreshDone() {
        showDealListUpdateToast()
    }

    private fun onViewModelReadyA() {
        resetHorizontalScroll()
    }

    /**
     * Jumps to the first item without a smooth scroll animation.
     */
    private fun scrollToTop() {
        binding.contentList.scrollToPosition(0)
    }

}
