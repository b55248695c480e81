/*
 * Hosts the home screen's sectioned list and its title bar, and turns list scrolling into section
 * reloads, tooltip dismissal, sticky-header updates, scroll logging and position reports to
 * HomeViewModel. It also builds the family-app dropdown in the title bar, passkey and biometric
 * dialog controllers that put snackbars into the binding's snackbar container, and a span lookup
 * that places sections on a grid. The binding, adapter, gnbController and homeSectionLogger are
 * lateinit, so they must be assigned before the scroll listener, span lookup or dialog controllers
 * run. Frame collection is gated on the fragment being resumed.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.FamilyAppData
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.BasicNavigator
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.scrollcontrol.legacy.CompatListViewUtil
import com.telvilia.mobile.commonui.widget.tooltip.ToolTipPopup
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.common.ActivityIntentActionInterface
import com.telvilia.mobile.domain.home.databinding.ViewHomeMainBinding
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger
import com.telvilia.mobile.domain.home.monitoring.logger.IHomeLogManager
import com.telvilia.mobile.domain.home.monitoring.logger.LanguagesConfigurationLogger
import com.telvilia.mobile.domain.home.presentation.scopedmodule.RecommendationPageNavigatorImpl
import com.telvilia.mobile.domain.home.presentation.view.handler.GnbAppBarController
import com.telvilia.mobile.domain.home.presentation.view.handler.RecyclerSectionViewCreateHandler
import com.telvilia.mobile.domain.home.presentation.view.handler.StickyHeaderController
import com.telvilia.mobile.domain.home.presentation.view.widget.EatsBenefitMessageBoxNudging
import com.telvilia.mobile.domain.home.presentation.view.widget.MoreViewNudge
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.SplashNudgeView
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.SplashPopupNudge
import com.telvilia.mobile.domain.home.presentation.view.widget.viewtype.QuickCategoryView
import com.telvilia.mobile.domain.home.presentation.viewmodels.HomeViewModel
import com.telvilia.mobile.domain.home.presentation.viewmodels.MainViewModel
import com.telvilia.mobile.domain.home.presentation.viewmodels.addtocart.AddToCartPresenterContract
import com.telvilia.mobile.domain.home.presentation.viewstate.ExpandedLogoViewState
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.module.LocalNotifyActionListener
import com.telvilia.mobile.foundation.util.performance.FramesCollector
import com.telvilia.mobile.foundation.util.performance.FramesCollectorImpl
import com.telvilia.mobile.platform.member.biometric.presentation.BiometricDialogController
import com.telvilia.mobile.platform.member.biometric.presentation.StandardBiometricDialogController
import com.telvilia.mobile.platform.member.passkey.PasskeyDialogController
import com.telvilia.mobile.platform.member.passkey.StandardPasskeyDialogController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Implements several listener and view contracts so the fragment itself can be handed to other
 * components; its lateinit state must be ready before any of those callbacks arrive.
 */
@AndroidEntryPoint
class HomeFragment : Fragment(),
    HomeFragmentInterface, IHomeLogManager, CartCountMvpView, SplashNudgeView.Listener,
    LocalNotifyActionListener, AdsSnackBarListener, ActivityIntentActionInterface {

    @Inject lateinit var globalDispatcher: GlobalDispatcher
    @Inject lateinit var languagesConfigurationLogger: LanguagesConfigurationLogger
    @Inject lateinit var recommendationPageNavigator: RecommendationPageNavigatorImpl
    @Inject lateinit var basicNavigator: BasicNavigator
    /**
     * dagger.Lazy defers building the add-to-cart presenter until the first get(), and later get()
     * calls return that same instance.
     */
    @Inject lateinit var addToCartLazy: dagger.Lazy<AddToCartPresenterContract>

    /**
     * Read at call time by the scroll listener, span lookup and both dialog controllers, so any of
     * them firing before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewHomeMainBinding
    private lateinit var sectionListCreateHandler: RecyclerSectionViewCreateHandler
    private lateinit var adapter: CommonListAdapter
    /**
     * At most one popup is tracked: showTooltip2 dismisses the current one before replacing this
     * reference.
     */
    private var toolTipPopup: ToolTipPopup? = null
    private lateinit var homeSectionLogger: HomeSectionLogger
    private lateinit var gnbController: GnbAppBarController
    private var splashNudgeView: SplashNudgeView? = null
    private var splashPopupNudge: SplashPopupNudge? = null
    /**
     * A non-null value counts as a visible splash nudge in isSplashNudgeVisible even when neither
     * nudge view is showing yet.
     */
    private var pendingData: Any? = null
    /**
     * While null, the idle-scroll refresh in onScrollStateChanged never starts.
     */
    private var moreViewNudge: MoreViewNudge? = null
    /**
     * Holds the refresh launched when scrolling goes idle; every onScrolled call cancels it, so a
     * refresh survives only if no further scroll follows.
     */
    private var job: Job? = null

    /**
     * Scoped to this fragment, while mainViewModel is shared with the host activity.
     */
    private val homeViewModel: HomeViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val scrollPositionController = HorizontalSectionViewScrollPositionUIController(true)
    private val handler = Handler()
    private var autoLoginPending = true
    private val delayedHandler = Handler(Looper.getMainLooper())
    private val delayHandler = Handler(Looper.getMainLooper())
    /**
     * Each lazy value is built on first access, so the sticky-header controller is created on the
     * first onScrolled call that reaches it.
     */
    private val lifeCycleChronometer by lazy { createLifeCycleChronometer() }
    private val eatsBenefitMessageBox: EatsBenefitMessageBoxNudging by lazy { createEatsBenefitMessageBox() }
    private val firstPurchaseTimerMessageBox by lazy { createFirstPurchaseTimerMessageBox() }
    private val reviewNavigator by lazy { createReviewNavigator() }
    private val stickyHeaderController: StickyHeaderController by lazy { createStickyHeaderController() }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // All four conditions must hold; e.g. an idle list with the selected state set, or
            // with the cart tooltip showing, starts no refresh.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !isSelectedState && moreViewNudge != null && !getCartTooltipWrapper().isShowTooltip) {
                // Cancelling before relaunch keeps at most one refresh from this listener running.
                job?.cancel()
                job = lifecycleScope.launch { scrollStateChangedRefresh() }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // RecyclerView also calls onScrolled with dy 0 after layout, and horizontal-only
            // movement gives dy 0; both skip the reload and tooltip dismissal.
            if (dy != 0) {
                reloadSections()
                getCartTooltipWrapper().dismissToopTipByScroll()
            }

            val firstVisibleItemPosition = CompatListViewUtil.getFirstVisiblePosition(recyclerView)
            val visibleItemCount = binding.contentList.layoutManager?.childCount ?: 0
            // The value is the first visible position plus the attached child count; e.g. first
            // visible 10 with 6 children gives 16.
            homeViewModel.onListScrolled(firstVisibleItemPosition + visibleItemCount)
            homeViewModel.onScrollPositionChanged(CompatListViewUtil.getScrollPosition(recyclerView))

            binding.postPurchaseMsgBox.onParentScrolled(dy)

            val scrollY = CompatListViewUtil.getScrollPosition(recyclerView)
            stickyHeaderController.calcStickyHeaderVisibility(binding.contentList, gnbController, scrollY, dy)

            job?.cancel()
            updateHeaderState()

            // Passes one less than the scroll position; e.g. a scrollY of 500 reports 499.
            if (CommonABTest.isGhostLogAfterScrollEnabled()) onSectionChanged(scrollY - 1)

            // Any vertical movement clears the selected state, which then lets a later idle state
            // start the refresh.
            if (isSelectedState && abs(dy) > 0) setSelectedState(false)

            homeViewModel.homeSectionLogger.onScrollOffsetChanged(binding.contentList.computeVerticalScrollOffset())
        }
    }

    /**
     * requireContext throws if the fragment is detached, so this controller only works while
     * attached.
     */
    private val passkeyDialogController: PasskeyDialogController = object : StandardPasskeyDialogController() {
        override fun provideContext(): Context = requireContext()

        override fun getFailMessageResId(): Int = R.string.passkey_fail_message

        override fun getPageName(): StandardPasskeyDialogController.PageName =
            StandardPasskeyDialogController.PageName.PASSKEY_REGISTER

        // The location is chosen on each call, so an A/B flag change affects the next snackbar.
        override fun getSnackBarLocation(): StandardPasskeyDialogController.SnackBarLocation =
            if (CommonABTestMap.isPasskeySnackBarBottomEnabled()) StandardPasskeyDialogController.SnackBarLocation.BOTTOM
            else StandardPasskeyDialogController.SnackBarLocation.TOP

        override fun getSuccessMessageResId(): Int = R.string.passkey_success_message_you_can

        override fun getSnackBarContainer(): CoordinatorLayout = binding.snackBarContainer
    }

    /**
     * Always places its snackbar at the top and reports the post-login source case.
     */
    private val biometricDialogController: BiometricDialogController = object : StandardBiometricDialogController() {
        override fun getSnackBarLocation(): StandardBiometricDialogController.SnackBarLocation =
            StandardBiometricDialogController.SnackBarLocation.TOP

        override fun getSourceCase(): StandardBiometricDialogController.SourceCase =
            StandardBiometricDialogController.SourceCase.POST_LOGIN

        override fun getSuccessMessageResId(): Int = R.string.biometric_success_message_you_can

        override fun getSnackBarContainer(): CoordinatorLayout = binding.snackBarContainer
    }

    // Full-width rows take both spans; grid cells take one.
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // Checks run in order: accessory rows and DOUBLE_GRID take 2 spans before isGridType is
        // consulted, grid types take 1, and a null entity or any other type falls to 2.
        override fun getSpanSize(position: Int) = when {
            adapter.isAccessoryPosition(position) -> 2
            adapter.getEntity(position)?.commonViewType == CommonViewType.DOUBLE_GRID -> 2
            adapter.getEntity(position)?.commonViewType?.let { CommonViewType.isGridType(it) } == true -> 1
            else -> 2
        }
    }

    /**
     * The lambda is evaluated at each check, so frames are collected only while the fragment is
     * resumed.
     */
    private val framesCollector: FramesCollector = FramesCollectorImpl(Looper.getMainLooper(), shouldCollect = { isResumed })

    /**
     * Refreshes the right-side logo first, then rebuilds the dropdown from fresh data, not from
     * cache.
     */
    private fun applyFamilyApp(data: ExpandedLogoViewState.HandleFamilyApp) {
        updateImageLogo(data.rightFlexBoxInfo)
        handleFamilyAppDropdown(data)
    }

    private fun isBlockingUiVisible(): Boolean {
        return computeBlockingUiVisible()
    }

    private fun handleFamilyAppDropdown(data: ExpandedLogoViewState.HandleFamilyApp, fromCache: Boolean = false) {
        // Returns silently when the title bar lacks the dropdown image, so nothing below runs,
        // including the transparent GNB step.
        val view = gnbController.titleBarView.findViewById<ImageView>(R.id.image_family_app_drop_down) ?: return

        fun bindDropDownImage(imageVO: ImageVO?) {
            bindPrimaryImageVO(view, imageVO)
        }

        gnbController.titleBarView.findViewById<LinearLayout>(R.id.sub_titlebar_layout)?.let {
            WidgetUtil.setPaddingFromVo(it, data.searchBarLayoutMargin)
        }
        // From cache, the image is left as it is; the handler may still bind it through the
        // callback passed below.
        if (!fromCache) {
            bindDropDownImage(data.expandLogoSymbol)
        }
        // Clears the selected flag before the handler is set up again, so a rebuild starts
        // unselected.
        homeViewModel.setFamilyAppSelected(false)
        // Read once here; cached symbols replace the fresh ones only when fromCache is true and a
        // cache exists, while the tooltip and family-app info always come from data.
        val cachedData = familyAppSelectorHandler.cachedFamilyAppData
        familyAppSelectorHandler.handleByGw(
            this,
            gnbController.titleBarView.findViewById<View>(R.id.layout_title_bar),
            binding.dimmedContentList,
            view,
            FamilyAppData(
                if (fromCache && cachedData != null) cachedData.expandLogoSymbol else data.expandLogoSymbol,
                if (fromCache && cachedData != null) cachedData.expandLogoSelectedSymbol else data.expandLogoSelectedSymbol,
                data.expandLogoSymbolTooltip,
                data.familyAppInfo
            ),
            ::bindDropDownImage,
            { familyAppItem -> handleFamilyAppClickWithFallback(familyAppItem) },
            { turnOffHomeSetting() }
        )
        // Runs after the dropdown handler is set up, on every path that reaches this point.
        applyTransparentGnb(gnbController.titleBar)
    }

    /**
     * True when either nudge is showing or data is still pending for one.
     */
    private val isSplashNudgeVisible: Boolean get() = splashNudgeView?.isShowing() == true || splashPopupNudge?.isShowing() == true || pendingData != null

    private fun showConfirmDialog(message: String?) {
        // Inflated with no parent, so the dialog supplies the layout parameters.
        val view = layoutInflater.inflate(com.telvilia.mobile.commonui.R.layout.common_dialog_confirm, null, false)
        // The message goes through nonEmptyOrElse with duplicateProductTitle as the alternative.
        view.findViewById<TextView>(com.telvilia.mobile.commonui.R.id.text_message)?.text = message.nonEmptyOrElse { duplicateProductTitle }
        // If createDialog returns null, no dialog is shown and no button listener is set.
        CommonDialog.createDialog(requireContext(), view)?.also { dialog ->
            TouchHookDispatcher.showDialog(dialog)
            // The confirm button only dismisses the dialog; it triggers no other action.
            view.findViewById<View>(com.telvilia.mobile.commonui.R.id.button_confirm)?.let { button ->
                ClickHookDispatcher.setOnClickListener(button) { dialog.dismiss() }
            }
        }
    }

    /**
     * Shows a tooltip on the view, then registers the promotion header listener for the given
     * position once the popup is up.
     */
    private fun showTooltip2(vo: SpannedToolTipVO, view: View, promotionView: QuickCategoryView, position: Int) {
        dismissCurrentTooltip()
        toolTipPopup = ToolTipPopup(vo, view).also { popup ->
            popup.show()
            // The tooltip state is updated before the view model is told it changed.
            popup.setOnClickAction { homeViewModel.updateToolTipState(true, vo); homeViewModel.onToolTipStateUpdated() }
            // Any dismissal of this popup reloads the home content.
            popup.setOnDismissListener { reloadHomeContent() }
        }
        registerPromotionHeaderListener(promotionView, position)
    }
}
