/*
 * Hosts the home screen: a bound layout with a product list, app bar, tab menu and several nudge
 * widgets (post-purchase message box, splash popup, bottom sheets, more-view nudge) that take
 * turns on screen. Setup runs through initView, and each resume runs refreshOnResume, a fixed
 * sequence of view-model calls. Splash-nudge events from homeViewModel reach
 * handleSplashNudgeState, which picks a fragment action for each state and then decides whether to
 * report the splash popup as closed. The companion object holds static helpers that take the
 * fragment as an explicit argument. Mutable fields such as pendingData, activityCreated,
 * autoLoginPending and job carry state between these calls.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.CompassAccessEvent
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType
import com.telvilia.mobile.commonui.promotionheader.PromotionHeaderUtil
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.ProductListItemDecoration
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.tooltip.ToolTipPopup
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.common.ActivityIntentActionInterface
import com.telvilia.mobile.domain.home.common.module.UserGuideHandler
import com.telvilia.mobile.domain.home.databinding.ViewHomeMainBinding
import com.telvilia.mobile.domain.home.dto.homelist.Request
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger
import com.telvilia.mobile.domain.home.monitoring.logger.IHomeLogManager
import com.telvilia.mobile.domain.home.monitoring.logger.LanguagesConfigurationLogger
import com.telvilia.mobile.domain.home.presentation.model.MarketSelectionNudgeState
import com.telvilia.mobile.domain.home.presentation.model.StartType
import com.telvilia.mobile.domain.home.presentation.view.handler.GnbAppBarController
import com.telvilia.mobile.domain.home.presentation.view.handler.RecyclerSectionViewCreateHandler
import com.telvilia.mobile.domain.home.presentation.view.widget.MoreViewNudge
import com.telvilia.mobile.domain.home.presentation.view.widget.dialog.CommonListEntityBottomSheetFragment
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.SplashNudgeView
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.SplashPopupNudge
import com.telvilia.mobile.domain.home.presentation.view.widget.viewtype.QuickCategoryView
import com.telvilia.mobile.domain.home.presentation.viewmodels.HomeViewModel
import com.telvilia.mobile.domain.home.presentation.viewstate.SplashNudgeViewState
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.module.LocalNotifyActionListener
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.foundation.arch.EventObserver
import com.telvilia.mobile.foundation.util.RecycleUtils
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.hide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job

/**
 * Hilt injects dependencies through the Hilt_HomeFragment base. The implemented interfaces let
 * other components call back into this fragment for cart counts, splash nudges, local
 * notifications, ad snack bars and activity intent actions.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), HomeFragmentInterface, IHomeLogManager, CartCountMvpView,
    SplashNudgeView.Listener, LocalNotifyActionListener, AdsSnackBarListener, ActivityIntentActionInterface {

    /**
     * Public and lateinit, so it must be assigned before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var languagesConfigurationLogger: LanguagesConfigurationLogger

    /**
     * Almost every helper below dereferences binding, so none of them may run before it is
     * assigned.
     */
    private lateinit var binding: ViewHomeMainBinding
    /**
     * Holds only the most recent common-list bottom sheet; each showCommonListBottomSheet call
     * overwrites it.
     */
    private var bottomSheetFragment: BottomSheetDialogFragment? = null

    private var startType: StartType? = null
    /**
     * refreshOnResume reads this flag and then resets it to false, so it affects only the next
     * resume after it is set.
     */
    private var activityCreated: Boolean = false
    /**
     * Written only by resetPendingState, which copies in its touchEnable argument (false by
     * default).
     */
    private var autoLoginPending: Boolean = false

    private val scrollPositionController = HorizontalSectionViewScrollPositionUIController()
    private lateinit var adapter: CommonListAdapter
    private lateinit var gnbController: GnbAppBarController
    private lateinit var userGuideHandler: UserGuideHandler
    private lateinit var sectionListCreateHandler: RecyclerSectionViewCreateHandler

    /**
     * The navigator is built on the first reviewNavigator() call and reused for the life of this
     * fragment instance.
     */
    private val reviewNavigatorLazy = lazy { createReviewNavigator(this) }
    /**
     * The lazy wrapper gives each fragment a single exposure controller, even though
     * createExposureController returns a new one on every call.
     */
    private val exposureControllerLazy = lazy { createExposureController() }
    private var toolTipPopup: ToolTipPopup? = null
    /**
     * Cancelled in resetPendingState. A null job makes the cancel a no-op.
     */
    private var job: Job? = null
    private var homeSectionLogger: HomeSectionLogger? = null

    private var splashPopupNudge: SplashPopupNudge? = null
    /**
     * While this is non-null, showSplashPopupNudge returns without showing anything.
     */
    private var pendingData: Any? = null
    private var moreViewNudge: MoreViewNudge? = null

    private fun showDealListUpdateToast() {
        // Moves the list to its first item before the toast appears. Without a layout manager the
        // scroll is skipped, but the toast is still shown.
        binding.contentList.layoutManager?.scrollToPosition(0)
        Toast.makeText(context, R.string.msg_deal_list_update, Toast.LENGTH_SHORT).show()
    }

    private fun moveToCart() {
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing cart activity in the task and clears the
        // activities above it. requireActivity throws if the fragment is not attached.
        cartActivityRemoteIntentBuilder.get()
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .contentType("cart")
            .blockContribution()
            .start(requireActivity())
    }

    private fun hideFirstPurchaseTimerMessagebox() {
        val stub = binding.firstPurchaseTimerMsgBoxViewStub
        // A ViewStub leaves its parent once it has been inflated, so a null parent means the timer
        // box exists and can be hidden. A stub that was never inflated is left alone.
        if (stub.parent == null) {
            firstPurchaseTimerMessageBox.visibility = View.GONE
        }
    }

    /**
     * 구매 직후 메시지 노출
     */
    private fun processPostPurchaseMessagebox(messageBoxNudging: MessageBoxNudgingVO) {
        // An invalid countdown hides the box and returns before messageBoxVO is read.
        if (!messageBoxNudging.validCountDown()) {
            binding.postPurchaseMsgBox.visibility = View.GONE
            binding.postPurchaseMsgBox.setTimerOn(true)
            return
        }

        // If messageBoxVO is null, the run branch below hides the box instead.
        messageBoxNudging.messageBoxVO?.let { messageBoxVO ->
            prepareMessageBoxNudge()
            // showState is set to false before the data is loaded and back to true afterwards. The
            // cart tooltip is paused while the box is filled, and a RestartCartTooltipCallback
            // built from the box and this fragment is passed along with the data.
            binding.postPurchaseMsgBox.let { postPurchaseBoxNudging ->
                postPurchaseBoxNudging.showState = false
                // 장바구니 툴팁 멈춤
                cartTooltipWrapper.onPauseCartTooltip()

                // A null countDownMillis is passed as 0L.
                postPurchaseBoxNudging.inflateData(
                    messageBoxVO,
                    messageBoxNudging.countDownMillis ?: 0L,
                    messageBoxNudging.rotateStartImage,
                    RestartCartTooltipCallback(postPurchaseBoxNudging, this)
                )
                postPurchaseBoxNudging.showState = true
            }
        } ?: run {
            binding.postPurchaseMsgBox.visibility = View.GONE
        }
    }

    private fun hidePostPurchaseMessageBox() {
        binding.postPurchaseMsgBox.apply {
            // Acts only on a visible box, so repeated calls do nothing after the first.
            if (visibility == View.VISIBLE) {
                setVisible(this, false)
                dismiss()
            }
        }
    }

    private fun showCommonListBottomSheet(state: SplashNudgeViewState.ShowCommonListBottomSheet) {
        // Returns early when the activity is gone. The sheet is shown through
        // childFragmentManager, so its lifecycle follows this fragment.
        if (!ActivityUtil.isActivityAlive(activity)) {
            return
        }

        bottomSheetFragment = CommonListEntityBottomSheetFragment.newInstance(
            state.dealListVO.getEntityList(),
            state.nudgingMetaVO
        ).apply {
            show(childFragmentManager, "common-list-bottomsheet")
        }
    }

    private fun showMoreViewNudge() {
        // The more-view nudge appears only while no cart tooltip is showing, and nothing happens
        // if moreViewNudge is null.
        if (!cartTooltipWrapper.isShowTooltip()) {
            moreViewNudge?.show()
        }
    }

    /**
     * Views that are not a ViewGroup are only recycled. removeAllViewsInLayout detaches the
     * children without requesting a new layout pass.
     */
    private fun recycleAndClearViews(view: View?) {
        RecycleUtils.recycle(view)
        (view as? ViewGroup)?.removeAllViewsInLayout()
    }

    private fun clearContentList() {
        recycleAndClearViews(binding.contentList)
    }

    private fun resetGnbAppBar() {
        gnbController.reset()
    }

    private fun initView() {
        // Order matters here: the user-guide handler, app bar and recycler view are set up before
        // the decorations and impression logging are attached to contentList.
        initUserGuideHandler()
        setupGnbAppBar()
        setupRecyclerView()
        // A/B test switch: when it is on, the title bar is hidden.
        if (CommonABTestMap.isHomeTitleBarHidden()) {
            binding.homeAppBarLayout.homeTitleBar.hide()
        }
        // With no context, both the item decoration and the promotion-header binding are skipped.
        context?.let {
            binding.contentList.addItemDecoration(ProductListItemDecoration(it, true))
        }
        setupViewableImpressionLogging()

        context?.let { PromotionHeaderUtil.bindRecyclerView(it, binding.contentList) }
    }

    /**
     * Hides the footer, then redraws the last row only if the adapter treats it as an accessory.
     * For example, with 12 items position 11 is checked; with 0 items position -1 is passed to
     * isAccessoryPosition.
     */
    private fun refreshLastItem2() {
        sectionListCreateHandler.hideFooter()

        val lastPosition = adapter.itemCount - 1
        if (adapter.isAccessoryPosition(lastPosition)) {
            adapter.notifyItemChanged(lastPosition)
        }
    }

    private fun reviewNavigator(): ReviewNavigator = reviewNavigatorLazy.value

    private fun requestPermissionIfNeeded() {
        // The dialog appears only while permission has not been accepted. The RDS flag picks which
        // dialog is shown, and both confirm callbacks report the current splash-nudge visibility
        // to the view model.
        val acceptPermission = guideSharedPreference.acceptPermission
        val isRdsEnabled = CommonFeatureFlag.isRdsGwMigrationStep1Enabled()
        if (!acceptPermission) {
            if (isRdsEnabled) {
                userGuideHandler.showPermissionDiallogUseRDS {
                    onPermissionDialogRdsConfirmed(this)
                }
            } else {
                userGuideHandler.showPermissionDialog {
                    onPermissionDialogConfirmed(this)
                }
            }
        }
    }

    /**
     * Runs in this order on each resume: request the splash nudge, refresh the data, notify the
     * scroll position, start the resume steps in the view model and log, register the
     * scheme-interaction feature, prefetch, load resume data, then sync.
     */
    private fun refreshOnResume() {
        requestSplashNudge()
        refreshHomeData()
        notifyListScrolled()
        homeViewModel.onResumeStarted()

        homeViewModel.logOnResume()
        FeatureControl.createFeature(CommonFeatureControl.HOME_SCHEME_INTERACTION.featureId) {
            onSchemeInteractionChanged(this)
        }
        prefetchVisibleItems()
        homeViewModel.requestResumeData()
        // The reload runs only when the feature is on and activityCreated is false. For example,
        // if the flag is true at the first resume, the reload is skipped and the flag is cleared,
        // so the next resume reloads.
        if (FeatureControl.isFeatureEnabled("ECFS-25235") && !activityCreated) homeViewModel.reloadOnResume()
        activityCreated = false

        // When the improved cart tab is enabled, the badge is not reloaded here.
        if (!isImproveCartTabEnabled()) tabMenuHelper.reloadBadge(binding.tabMenu)
        homeViewModel.syncOnResume()
        // Enables the push listener exactly when none is registered yet.
        homeViewModel.setPushListenerEnabled(!homeViewModel.isPushListenerRegistered())
        homeViewModel.onResumeFinished()
    }

    private fun saveListScrollState(): Parcelable? {
        // Returns null when the list has no layout manager.
        return binding.contentList.layoutManager?.onSaveInstanceState()
    }

    private fun resetPendingState(touchEnable: Boolean = false) {
        // Hides the more-view nudge only if it is visible, stores touchEnable in autoLoginPending,
        // and cancels any running job.
        if (moreViewNudge?.visibility == View.VISIBLE) {
            moreViewNudge?.hide()
        }
        autoLoginPending = touchEnable

        job?.cancel()
    }

    private fun dismissTooltipPopup() {
        toolTipPopup?.dismiss()
    }

    private fun showSplashPopupNudge(dealListVO: DealListVO, typeMode: String?) {
        // activity?.isFinishing != false is true both when activity is null and when it is
        // finishing, so either case returns early.
        if (context == null || activity?.isFinishing != false) return
        if (pendingData != null) return

        // Dismisses a popup that is still showing before a new one replaces the reference.
        splashPopupNudge?.takeIf { it.isShowing }?.dismiss()

        // If create returns null, splashPopupNudge becomes null and nothing is shown.
        // dismissTooltip still runs afterwards.
        splashPopupNudge = SplashPopupNudge.create(
            dealsListVO = dealListVO,
            nudgeListener = this,
            typeMode = typeMode,
            trackingAction = getTrackingAction()
        )?.also {
            it.showWithDefaultTag(activity)
        }

        dismissTooltip()
    }

    private fun registerPromotionHeaderListener(quickCategoryView: QuickCategoryView, position: Int) {
        // The null check keeps requireContext from throwing when the fragment is detached.
        if (context == null) return
        PromotionHeaderUtil.setListener(requireContext(),
            PromotionHeaderTooltipListener(quickCategoryView, position, this))
    }

    private fun finishActivitySafely() {
        // If finish throws, the exception is logged and forceRestart is called instead.
        try {
            activity?.finish()
        } catch (e: Exception) {
            crashlyticsWrapper.logException(e)
            forceRestart()
        }
    }

    /**
     * Static helpers that receive the fragment explicitly and reach its view models, bindings and
     * controllers through it.
     */
    companion object {

        private fun observeSplashNudgeState(fragment: HomeFragment, unit: Unit) {
            // Observes with viewLifecycleOwner, so delivery stops when the fragment's view is
            // destroyed. Each event is wrapped in EventObserver before it reaches
            // handleSplashNudgeState.
            fragment.homeViewModel.splashNudgeViewEvents().observe(fragment.viewLifecycleOwner, EventObserver { state ->
                handleSplashNudgeState(fragment, state)
            })
        }

        private fun submitHomeListRequest(fragment: HomeFragment, request: Request?) {
            // request must be non-null; the !! operator throws NullPointerException otherwise.
            fragment.mainViewModel.requestHomeList(request!!)
        }

        private fun handleSplashNudgeState(fragment: HomeFragment, state: SplashNudgeViewState) {
            // The first step runs the fragment action for the state. Not does nothing here.
            when (state) {
                is SplashNudgeViewState.Not -> {}
                is SplashNudgeViewState.Dismiss -> fragment.dismissSplashNudge()
                is SplashNudgeViewState.Show -> fragment.showSplashNudge(state.dealListVO)
                is SplashNudgeViewState.ShowPopupNudge -> fragment.showSplashPopupNudge(
                    state.dealListVO,
                    state.type
                )

                is SplashNudgeViewState.EasyLogin -> fragment.launchEasyLogin(state)
                is SplashNudgeViewState.BiometricLogin -> fragment.onBiometricLoginChanged(state)
                is SplashNudgeViewState.LoginPrompt -> fragment.showLoginPromptNudge(state)
                is SplashNudgeViewState.EasyLoginPrompt -> fragment.startEasyLoginFlow()
                is SplashNudgeViewState.SavingEasyLoginNudge -> fragment.showEasyLoginNudge(state)
                is SplashNudgeViewState.ShowRdsBottomSheet -> fragment.showRdsBottomSheet(state)
                is SplashNudgeViewState.ShowCommonListBottomSheet -> fragment.showCommonListBottomSheet(
                    state
                )
            }

            // All five login-related states count as a closed splash popup once their action has
            // run.
            if (
                state is SplashNudgeViewState.EasyLogin
                || state is SplashNudgeViewState.BiometricLogin
                || state is SplashNudgeViewState.LoginPrompt
                || state is SplashNudgeViewState.EasyLoginPrompt
                || state is SplashNudgeViewState.SavingEasyLoginNudge
            ) {
                fragment.onSplashPopupClosed()
            } else if (state is SplashNudgeViewState.Not) {
                when (fragment.homeViewModel.splashNudgeStates().value) {
                    HomeViewModel.SplashNudgeState.SHOW,
                    HomeViewModel.SplashNudgeState.SHOW_POPUP_NUDGE,
                    HomeViewModel.SplashNudgeState.DISMISS -> fragment.onSplashPopupClosed()

                    else -> {
                        // no-op
                    }
                }
            }
        }

        private fun handleMarketSelectionNudge(
            fragment: HomeFragment,
            marketSelectionState: MarketSelectionNudgeState
        ) {
            // Only MessageBox produces a nudge here; Popup and None are ignored.
            // handleMarketSelectionChange below also shows the popup.
            when (marketSelectionState) {
                is MarketSelectionNudgeState.MessageBox -> fragment.showMarketSelectionMsgBoxNudge(
                    marketSelectionState.region,
                    marketSelectionState.isShowDuplicationInfo
                )

                is MarketSelectionNudgeState.Popup,
                is MarketSelectionNudgeState.None -> {
                    // no-op
                }
            }
        }

        private fun handleMarketSelectionChange(
            fragment: HomeFragment,
            marketSelectionState: MarketSelectionNudgeState
        ) {
            when (marketSelectionState) {
                is MarketSelectionNudgeState.Popup -> fragment.showMarketSelectionPopUpNudge(marketSelectionState)
                is MarketSelectionNudgeState.MessageBox -> fragment.showMarketSelectionMsgBoxNudge(
                    marketSelectionState.region,
                    marketSelectionState.isShowDuplicationInfo
                )

                is MarketSelectionNudgeState.None -> {
                    // no-op
                }
            }
        }

        private fun onSchemeInteractionChanged(fragment: HomeFragment) {
            fragment.homeViewModel.onSchemeInteraction()
        }

        private fun onPermissionDialogRdsConfirmed(fragment: HomeFragment) {
            // Same body as onPermissionDialogConfirmed: reports whether the splash nudge is
            // visible at the moment the dialog closes.
            fragment.homeViewModel.onPermissionDialogClosed(fragment.isSplashNudgeVisible())
        }

        private fun onPermissionDialogConfirmed(fragment: HomeFragment) {
            fragment.homeViewModel.onPermissionDialogClosed(fragment.isSplashNudgeVisible())
        }

        private fun isSplashNudgeEnabled(fragment: HomeFragment): Boolean {
            return fragment.homeViewModel.isSplashNudgeEnabled()
        }

        private fun handleCompassAccessEvent(fragment: HomeFragment, event: CompassAccessEvent) {
            // AppendTab stores the data, sets the tab menu's scheme URL from it and appends a
            // HOME2 tab. ClearTab sets both to null and clears the tabs.
            when (event) {
                is CompassAccessEvent.AppendTab -> {
                    fragment.compassDataController.setCompassDataVO(event.data)
                    fragment.binding.tabMenu.setCompassSchemeUrl(event.data.getSchemeUrl())
                    fragment.binding.tabMenu.appendTab(TabType.HOME2, true)
                }
                is CompassAccessEvent.ClearTab -> {
                    fragment.compassDataController.setCompassDataVO(null)
                    fragment.binding.tabMenu.setCompassSchemeUrl(null)
                    fragment.binding.tabMenu.clearTab()
                }
            }
        }

        private fun createReviewNavigator(fragment: HomeFragment): ReviewNavigator {
            // The navigator is built by reviewModelProvider with this fragment as its argument.
            return fragment.reviewModelProvider.newReviewNavigator(fragment)
        }

        private fun createExposureController(): ExposureController {
            // Returns a new instance on every call; exposureControllerLazy is what limits it to
            // one per fragment.
            return DefaultExposureController()
        }
    }
}
