/*
 * Builds the home screen: a top app bar and status bar area, a two-column section list with
 * exposure tracking, and splash bottom sheets and snack bars. The view binding, root layout and
 * section logger are prepared elsewhere; setupGnbAppBar then creates gnbController, which
 * setupStatusBarPlaceholder later reads for its app bar view. setupRecyclerView builds the adapter
 * and exposure controller that the controller factories read back through the fragment. A/B flags
 * and feature flags pick between variants at several steps, and the view model is reached only
 * through forwarding calls.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import android.os.Build
import android.view.View
import android.content.res.ColorStateList
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telvilia.front.datamodel.common.definition.action.CloseBottomSheetActionVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.HomeSectionVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.event.time.LifeCycleChronometer
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.schema.HomePerformanceTtiImpression
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType
import com.telvilia.mobile.commonui.login.AutoEasyLoginSnackBar
import com.telvilia.mobile.commonui.promotionheader.PromotionHeaderAttachableLayout
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.CarouselLayoutManagerRetainerImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.CommonListAdapterProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewABTrackingOnBoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController
import com.telvilia.mobile.commonui.widget.commonlist.handler.NoOpCarouselLayoutManagerRetainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.SponsoredBadgeUIControllerImpl
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.home.abtest.HomeABTestMap
import com.telvilia.mobile.domain.home.abtest.HomeFeatureFlag
import com.telvilia.mobile.domain.home.common.ActivityIntentActionInterface
import com.telvilia.mobile.domain.home.common.module.HomeDataStore
import com.telvilia.mobile.domain.home.common.module.UserGuideHandler
import com.telvilia.mobile.domain.home.databinding.ViewHomeMainBinding
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger
import com.telvilia.mobile.domain.home.monitoring.logger.IHomeLogManager
import com.telvilia.mobile.domain.home.presentation.scopedmodule.HomeExposureTrackingController
import com.telvilia.mobile.domain.home.presentation.scopedmodule.dialogscopedmodule.QuickCategoryUIControllerImpl
import com.telvilia.mobile.domain.home.presentation.view.handler.GnbAppBarController
import com.telvilia.mobile.domain.home.presentation.view.handler.GridLayoutManagerWithAccurateOffset
import com.telvilia.mobile.domain.home.presentation.view.handler.RecyclerSectionViewCreateHandler
import com.telvilia.mobile.domain.home.presentation.view.handler.StickyHeaderController
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.SplashNudgeView
import com.telvilia.mobile.domain.home.presentation.viewstate.SplashNudgeViewState
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.module.LocalNotifyActionListener
import com.telvilia.mobile.foundation.util.performance.FramesCollector
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.extension.BottomSheetUtil
import com.telvilia.mobile.rds.extension.OnBottomSheetButtonClickListener
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), HomeFragmentInterface, IHomeLogManager, CartCountMvpView, SplashNudgeView.Listener, LocalNotifyActionListener, AdsSnackBarListener, ActivityIntentActionInterface {
    /**
     * Must be assigned before setupGnbAppBar, which passes it to the app bar controller.
     */
    private lateinit var rootView: PromotionHeaderAttachableLayout
    private lateinit var binding: ViewHomeMainBinding
    /**
     * Created in setupGnbAppBar; setupStatusBarPlaceholder reads its app bar view, so it has to
     * run after that.
     */
    private lateinit var gnbController: GnbAppBarController
    private lateinit var homeSectionLogger: HomeSectionLogger

    @Inject lateinit var homeDataStore: HomeDataStore

    private var isRefreshing: Boolean = false
    private var homeSection: HomeSectionVO? = null
    private var userGuideHandler: UserGuideHandler? = null
    private var autoEasyLoginSnackBar: AutoEasyLoginSnackBar? = null

    private var fromDeepLink: Boolean = false
    /**
     * Guards ensureInitialized so the view model's initialize runs at most once per fragment
     * instance.
     */
    private var hasInitialized: Boolean = false
    private var sectionListCreateHandler: RecyclerSectionViewCreateHandler? = null
    private var splashNudgeView: SplashNudgeView? = null
    private var bottomSheetDialog: BaseBottomSheetDialog? = null
    /**
     * While non-null, showRdsBottomSheet returns without showing anything.
     */
    private var pendingData: Any? = null

    /**
     * These are Kotlin Lazy holders, so reading value creates the held object on first access and
     * then reuses it.
     */
    private lateinit var homeViewModelLazy: Lazy<*>
    private lateinit var handler: android.os.Handler
    private lateinit var scrollPositionController: HorizontalSectionViewScrollPositionUIController
    private lateinit var adapter: CommonListAdapter
    private var hasPendingRefresh: Boolean = false
    /**
     * Must be assigned before setupRecyclerView, which registers it on the list.
     */
    private lateinit var scrollListener: RecyclerView.OnScrollListener

    private lateinit var newExposureTrackingController: NewExposureTrackingController
    private lateinit var analyticsLazy: Lazy<*>
    private lateinit var exposureControllerLazy: Lazy<*>
    /**
     * Decides how many of the grid's two spans each item takes. Must be set before
     * setupRecyclerView.
     */
    private lateinit var spanSizeLookup: androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup

    private lateinit var framesCollector: FramesCollector

    /**
     * Reads newExposureTrackingController, a lateinit set in setupRecyclerView, so this must run
     * after that setup or the read throws.
     */
    private fun createBoundingController(fragment: HomeFragment): com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController {
        return com.telvilia.mobile.domain.home.presentation.scopedmodule.HomeBoundingController(
            fragment.newExposureTrackingController,
            NewABTrackingOnBoundController(),
            CommonListAdapterProvider { fragment.adapter },
            fragment.pageWidgetImpressionTracker,
            fragment.adUELogger
        )
    }

    /**
     * Initialization is lazy and idempotent. The first call initializes the view model and sets
     * the flag, and later calls do nothing.
     */
    private fun ensureInitialized() {
        if (!hasInitialized) {
            homeViewModel.initialize()
            hasInitialized = true
        }
    }

    private fun showNudge(vo: MessageBoxNudgingVO) {
        onPostPurchaseMessageBox(vo)
    }

    private val stickyHeaderController: StickyHeaderController
        get() = exposureControllerLazy.value as StickyHeaderController

    private fun setupGnbAppBar() {
        // requireActivity throws if the fragment is not attached, so this must run while attached.
        val activity = requireActivity()
        gnbController = GnbAppBarController(
            activity, rootView, gnbBehavior, titleBarBuilder,
            referrerStore, tabMenuHelper, memberManager, homeSharedPreference, homeSectionLogger
        )
        // When the A/B test is off, the controller keeps its default app bar.
        if (CommonABTestMap.isNewGnbEnabled()) {
            gnbController.applyNewGnb()
        }
        // Needs binding to be inflated, since it looks up a tab view on the tab menu.
        setupEngModeLongClick()
        FeatureControl.runIfEnabled("PEQA-62858") {
            homeViewModel.onFeatureEnabled()
        }
    }

    private fun applyProductList(fragment: HomeFragment, list: List<*>?) {
        // The list must be non-null; a null here throws from the !! assertion.
        fragment.setProductList(list!!)
    }

    private fun applyScrollPositionEnabled(fragment: HomeFragment, disabled: Boolean): HorizontalSectionViewScrollPositionUIController {
        val positionController = fragment.scrollPositionController
        // The flag is inverted: disabled = true turns restore off, and false turns it on. The
        // controller is returned so the caller can keep using it.
        positionController.setRestoreEnabled(!disabled)
        return positionController
    }

    private fun createCarouselLayoutManagerRetainer(enabled: Boolean): com.telvilia.mobile.commonui.widget.commonlist.handler.CarouselLayoutManagerRetainer {
        // When disabled, the shared no-op retainer object is returned instead of a new instance.
        return if (enabled) CarouselLayoutManagerRetainerImpl() else NoOpCarouselLayoutManagerRetainer
    }

    private fun setupStatusBarPlaceholder() {
        val placeholder = binding.homeAppBarLayout.appBarStatusBarPlaceholder
        // The placeholder is hidden and its height is forced to 0. Reassigning layoutParams makes
        // the view pick up the change.
        setGone(placeholder)
        val layoutParams = placeholder.layoutParams
        if (layoutParams != null) {
            if (layoutParams.height != 0) layoutParams.height = 0
            placeholder.layoutParams = layoutParams
        }
        activity?.window?.let {
            it.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // The inset handling below runs only on VANILLA_ICE_CREAM or newer; older releases keep
        // just the flags set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val statusBarHeight = com.telvilia.mobile.foundation.util.device.DeviceInfoUtil.getStatusBarHeight(requireContext())
            if (com.telvilia.mobile.common.module.CommonABTest.isLevelUp35Enabled()) {
                // Posting waits until the app bar has been laid out, so the window position of the
                // content view is final. The status bar view is colored only when the content
                // starts above the status bar height, for example at Y 0 with an 80px bar.
                gnbController.getAppBarView().post {
                    val contentView = activity?.findViewById<View>(android.R.id.content)
                    if (com.telvilia.mobile.commonui.widget.WidgetUtil.getWindowY(contentView) < statusBarHeight) {
                        com.telvilia.mobile.commonui.gnb.NewGnbUtils.setStatusBarViewColor(activity, statusBarHeight)
                    }
                }
                // Recomputes the top inset on every inset dispatch from the union of system bars
                // and display cutout. A cutout taller than the status bar therefore sets the
                // colored height. The insets are returned unconsumed, so children still receive
                // them.
                ViewCompat.setOnApplyWindowInsetsListener(gnbController.getAppBarView()) { _, insets ->
                    val topInset = insets.getInsets(
                        androidx.core.view.WindowInsetsCompat.Type.systemBars() or
                            androidx.core.view.WindowInsetsCompat.Type.displayCutout()
                    ).top
                    com.telvilia.mobile.commonui.gnb.NewGnbUtils.setStatusBarViewColor(activity, topInset)
                    insets
                }
            } else {
                // Without the A/B flag, the color is set once from the measured status bar height,
                // and applyStatusBarInsets handles later inset changes.
                com.telvilia.mobile.commonui.gnb.NewGnbUtils.setStatusBarViewColor(activity, statusBarHeight)
                ViewCompat.setOnApplyWindowInsetsListener(gnbController.getAppBarView()) { v, insets ->
                    applyStatusBarInsets(this, statusBarHeight, v, insets)
                }
            }
        }
    }

    private fun logTtiImpression(elapsedTime: Long) {
        // The function name is fixed as "handleAppIcon" whatever the caller, and only the elapsed
        // time varies between events.
        val impression = HomePerformanceTtiImpression.Builder("home", "", "")
            .setElapsedTime(elapsedTime).setFunctionName("handleAppIcon").build()
        FluentLogger.createEventBuilder().withData(impression).send()
    }

    private fun showRdsBottomSheet(sheet: SplashNudgeViewState.ShowRdsBottomSheet) {
        if (pendingData != null) return
        // A sheet without a container is skipped entirely, and so is any call while pendingData is
        // set.
        val bottomSheetContainer = sheet.bottomSheetContainer ?: return
        // Returns true only for a close action, after dismissing the dialog; any other action
        // yields false.
        val clickListener = OnBottomSheetButtonClickListener { _, dialog, actionVO ->
            if (actionVO is CloseBottomSheetActionVO) {
                dialog.dismiss()
                true
            } else {
                false
            }
        }
        // Building the dialog needs a live activity; otherwise nothing is shown and
        // bottomSheetDialog keeps its previous value.
        if (ActivityUtil.isActivityAlive(activity)) {
            val dialog = com.telvilia.mobile.domain.home.presentation.view.widget.HomeRdsBottomSheetDialog.Builder(requireActivity())
                .setData(sheet.dealListVO)
                .setCancelListener {
                    // On cancel, the optional snack bar message is shown first, and then the
                    // splash close is reported.
                    sheet.closeSnackBar?.let { message ->
                        showSnackBar(message)
                    }
                    onSplashPopupClosed()
                }
                .build()
            // The same click listener is passed for both button slots, so both handle close
            // actions the same way.
            BottomSheetUtil.applyContainer(
                dialog, requireContext(), bottomSheetContainer,
                false, clickListener, clickListener, null, null, false
            )
            // The reference is stored before showing, so other code can reach the open dialog. It
            // is shown only if build returned a non-null dialog.
            bottomSheetDialog = dialog
            dialog?.let { TouchHookDispatcher.showDialog(it) }
        }
    }

    private fun setupEngModeLongClick() {
        val mycoupangTabView = binding.tabMenu.getTabView(TabType.MYCOUPANG)
        // If the tab menu has no view for this tab type, no long-click listener is attached.
        if (mycoupangTabView != null) {
            ClickHookDispatcher.setOnLongClickListener(mycoupangTabView) {
                // Each long press toggles the mode again.
                engModeSwitch.toggleEngMode(requireContext())
                false
            }
        }
    }

    private fun onCartCountRequested(fragment: HomeFragment, unit: Unit) {
        fragment.subscribeToCartCount()
    }

    private fun createSponsoredBadgeController(fragment: HomeFragment): com.telvilia.mobile.commonui.widget.commonlist.handler.SponsoredBadgeUIController {
        // The fragment manager is read inside the lambda each time, not captured once at creation.
        return SponsoredBadgeUIControllerImpl { fragment.childFragmentManager }
    }

    private fun createQuickCategoryController(fragment: HomeFragment): com.telvilia.mobile.domain.home.presentation.scopedmodule.dialogscopedmodule.QuickCategoryUIController {
        return QuickCategoryUIControllerImpl(
            fragment.homeViewModel::onQuickCategoryClick,
            {
                hideQuickCategoryTooltip(fragment)
            }
        )
    }

    private fun refreshAfterCartUpdate(fragment: HomeFragment, unit: Unit) {
        fragment.onResumeHomeSetup()
    }

    private fun showActionSnackBar(
        messageResId: Int, background: ColorStateList,
        message: String, actionText: String, url: String, loggingVO: LoggingVO
    ) {
        showSnackBarWithAction(messageResId, background, message, actionText) {
            // The clicked view or value passed to the action is forwarded with the url and logging
            // data.
            handleUrlClick(this, url, loggingVO, it)
        }
    }

    private fun setupRecyclerView() {
        // The adapter is created first, because the create handler and both exposure controller
        // variants take it.
        adapter = commonListAdapterFactory.create()
        adapter.setSessionId("DEFAULT")
        adapter.setChronometer(LifeCycleChronometer(this))
        val createHandler = RecyclerSectionViewCreateHandler(
            binding.contentContainer, binding.contentList, adapter,
            homeSection?.headerType, 0, widgetDataStore
        )
        createHandler.setRequestClickListener { handleRequestClick(this) }
        sectionListCreateHandler = createHandler
        // Two spans per row; spanSizeLookup decides whether an item fills one or both.
        val gridLayoutManager = GridLayoutManagerWithAccurateOffset(context, 2)
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup)
        binding.contentList.layoutManager = gridLayoutManager
        binding.contentList.adapter = adapter
        binding.contentList.addOnScrollListener(scrollListener)
        val itemAnimator = binding.contentList.itemAnimator
        // Zero add, move and remove durations make section changes appear at once instead of
        // animating. Change animations keep their default duration.
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.setAddDuration(0L)
            itemAnimator.setMoveDuration(0L)
            itemAnimator.setRemoveDuration(0L)
        }
        // With the A/B test on, the home variant also receives the three listed view types.
        // Otherwise the generic controller is used.
        newExposureTrackingController = if (HomeABTestMap.isHomeExposureTrackingEnabled()) {
            HomeExposureTrackingController(
                this, adapter,
                arrayOf(CommonViewType.ON_SCREEN_GHOST_LOG, CommonViewType.ON_SCREEN_GHOST_LOG_AFTER_SCROLL, CommonViewType.AB_TRACKING)
            )
        } else {
            NewExposureTrackingController(this, adapter)
        }
        when {
            HomeFeatureFlag.isPreloadWidgetsVariantB() -> {
                refreshCommonViewTypes(
                    listOf(
                        CommonViewType.NONE_CLICK_IMAGE_PAGER,
                        CommonViewType.QUICK_GRID_CATEGORY,
                        CommonViewType.LIST_BANNER
                    )
                )
            }
            HomeFeatureFlag.isPreloadWidgetsVariantC() -> {
                refreshCommonViewTypes(
                    listOf(
                        CommonViewType.NONE_CLICK_IMAGE_PAGER,
                        CommonViewType.IMAGE_VIDEO_BANNER_PAGER,
                        CommonViewType.QUICK_GRID_CATEGORY,
                        CommonViewType.LIST_BANNER
                    )
                )
            }
        }
    }

}
