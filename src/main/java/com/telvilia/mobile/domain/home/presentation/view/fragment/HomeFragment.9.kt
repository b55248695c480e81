/*
 * Drives the home screen fragment by turning incoming view states into view changes. Header and
 * expanded-logo states reshape the GNB and title bar, auto easy login results become snackbars, a
 * market selection popup becomes a bottom sheet whose dismissal adds a list header, and back
 * presses follow a two-step exit. Most handlers act on the lateinit binding, gnbController,
 * adapter and sectionListCreateHandler, so they must run only after those are assigned or an
 * UninitializedPropertyAccessException is thrown. Message boxes live in ViewStubs that are
 * inflated lazily on first access, and a main-looper Handler times the back-press window.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.HomeSectionVO
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.EntityType
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.login.AutoEasyLoginSnackBar
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.firstpurchase.FirstPurchaseTimerMessageboxView
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.commonui.widget.tooltip.ToolTipPopup
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.business.loginprompt.loginparambuilder.LoginPromptLoginParamBuilder
import com.telvilia.mobile.domain.home.common.ActivityIntentActionInterface
import com.telvilia.mobile.domain.home.common.MainActivityInterface
import com.telvilia.mobile.domain.home.common.data.repository.HomeAutoEasyLoginRepository
import com.telvilia.mobile.domain.home.common.module.HomeDataStore
import com.telvilia.mobile.domain.home.common.module.UserGuideHandler
import com.telvilia.mobile.domain.home.databinding.ViewHomeMainBinding
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger
import com.telvilia.mobile.domain.home.monitoring.logger.IHomeLogManager
import com.telvilia.mobile.domain.home.monitoring.schema.HomeChangeRegionBottomSheetClick
import com.telvilia.mobile.domain.home.presentation.model.MarketSelectionNudgeState
import com.telvilia.mobile.domain.home.presentation.navigation.landing.dispatcher.HomeIntentDispatcher
import com.telvilia.mobile.domain.home.presentation.view.handler.GnbAppBarController
import com.telvilia.mobile.domain.home.presentation.view.handler.RecyclerSectionViewCreateHandler
import com.telvilia.mobile.domain.home.presentation.view.widget.EatsBenefitMessageBoxNudging
import com.telvilia.mobile.domain.home.presentation.view.widget.dialog.MarketSelectionDialog
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.SplashNudgeView
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.MarketSelectionMessageBoxHeaderVHFactory
import com.telvilia.mobile.domain.home.presentation.viewstate.ExpandedLogoViewState
import com.telvilia.mobile.domain.home.presentation.viewstate.HeaderUiState
import com.telvilia.mobile.domain.home.presentation.viewstate.HomeLocalNotifyViewState
import com.telvilia.mobile.domain.home.presentation.viewstate.SplashNudgeViewState
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.module.LocalNotifyActionListener
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.performance.FramesCollector
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.HandleAutoEasyLoginFailureUseCase
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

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

    private var pendingData: Any? = null
    lateinit var homeDataStore: HomeDataStore

    lateinit var regionBehaviorProvider: RegionBehaviorProvider

    /**
     * Bound to the main looper so delayed callbacks such as the back-press reset run on the UI
     * thread and can touch fragment fields directly.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Set by the first back press and cleared either by the three-second delayed reset or by the
     * second press; its value decides which branch handleBackPress takes.
     */
    private var isBackPressedOnce: Boolean = false
    /**
     * Set just before the task is moved to the background on the second back press.
     */
    private var isMovedTaskToBack: Boolean = false
    private var lastRefreshTime: Long = 0L

    private lateinit var framesCollector: FramesCollector

    /**
     * Kept so showMarketSelectionDialog builds at most one dialog; it is not cleared in this code,
     * so once built, later Popup states do not show it again.
     */
    private var marketSelectionDialog: MarketSelectionDialog? = null

    lateinit var homeIntentDispatcher: HomeIntentDispatcher

    /**
     * Nullable so dismissToolTip can be called when no tooltip is showing.
     */
    private var toolTipPopup: ToolTipPopup? = null

    private lateinit var binding: ViewHomeMainBinding
    private lateinit var sectionListCreateHandler: RecyclerSectionViewCreateHandler

    private var homeSection: HomeSectionVO? = null
    private lateinit var adapter: CommonListAdapter

    private var homeSectionLogger: HomeSectionLogger? = null

    private lateinit var gnbController: GnbAppBarController

    private var userGuideHandler: UserGuideHandler? = null

    private var autoEasyLoginSnackBar: AutoEasyLoginSnackBar? = null

    private var toastManager: ToastManager? = null

    private var splashNudgeView: SplashNudgeView? = null

    /**
     * Inflating a ViewStub removes the stub from its parent, so this lazy block runs once; calling
     * inflate on the same stub again would throw because it has no parent.
     */
    private val eatsBenefitMessageBox: EatsBenefitMessageBoxNudging by lazy {
        binding.eatsBenefitMsgBoxViewStub.inflate() as EatsBenefitMessageBoxNudging
    }

    /**
     * Same one-time lazy inflation as the benefit box; the cast expects the stub's layout root to
     * be a FirstPurchaseTimerMessageboxView, otherwise first access throws ClassCastException.
     */
    private val firstPurchaseTimerMessageBox: FirstPurchaseTimerMessageboxView by lazy {
        binding.firstPurchaseTimerMsgBoxViewStub.inflate() as FirstPurchaseTimerMessageboxView
    }

    /**
     * Clearing the field after dismissing makes a repeated call a no-op.
     */
    private fun dismissToolTip() {
        toolTipPopup?.dismiss()
        toolTipPopup = null
    }

    /**
     * The status bar view is set only when WidgetUtil.getWindowY of the content view is below the
     * inset, e.g. 0 against 63 calls it with 63, while 63 or more skips the call.
     */
    private fun updateStatusBarInset(topInset: Int) {
        val parentView = activity?.findViewById<View>(android.R.id.content)
        if (WidgetUtil.getWindowY(parentView) < topInset) {
            NewGnbUtils.setStatusBarViewColor(activity, topInset)
        }
    }

    /**
     * A null state is ignored; otherwise the header is bound before the app icon change, both from
     * the same state.
     */
    private fun bindHeaderStateIfPresent(state: HeaderUiState?) {
        state?.let {
            bindHeaderState(it)
            handleAppIconChange(it.appIcon)
        }
    }

    /**
     * Only a Failed state whose entry point is the home bottom sheet produces a snackbar whose
     * action relaunches the easy login bottom sheet; every other state falls through.
     */
    private fun handleAutoLoginState(state: HomeAutoEasyLoginRepository.AutoEasyLoginState) {
        val failed = state as? HomeAutoEasyLoginRepository.AutoEasyLoginState.Failed
        if (failed?.entryPoint ==
                        HomeAutoEasyLoginRepository.AutoEasyLoginState.EntryPoint.HomeBottomSheet
        ) {
            showSnackBar(
                    -1,
                    null,
                    getString(R.string.easy_auto_login_bottom_sheet_login_failed),
                    getString(R.string.description_login)
            ) { launchEasyLoginBottomSheet() }
        }
        // Runs for every state, not only failures, after any snackbar has been requested.
        homeViewModel.clearAutoEasyLoginState()
    }

    /** Hides the status bar placeholder and sizes the GNB status bar area from the window insets. */
    private fun configureStatusBarPlaceholder() {
        // When the placeholder test is enabled all the work below is skipped, leaving the
        // placeholder and system UI flags as they are.
        if (CommonABTestMap.isStatusBarPlaceholderEnabled()) return
        binding.homeAppBarLayout.appBarStatusBarPlaceholder.setGone()
        val placeholder = binding.homeAppBarLayout.appBarStatusBarPlaceholder
        placeholder.layoutParams?.apply {
            // Height is written only when nonzero, and the params are reassigned so the view
            // requests a new layout.
            if (height != 0) height = 0
            placeholder.layoutParams = this
        }
        // These flags keep the layout stable and ask for dark status bar icons.
        activity?.window?.let { window ->
            window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // Inset handling is set up only on API 35 and above; older versions only get the
        // placeholder hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val statusBarHeight = DeviceInfoUtil.getStatusBarHeight(requireContext())
            if (CommonABTest.isLevelUp35Enabled()) {
                // Posting defers the first check until the GNB view has been laid out, so the
                // content view's window position is known; the listener then resizes from the
                // delivered insets each time they change.
                gnbController.getGnbView().post { updateStatusBarInset(statusBarHeight) }
                ViewCompat.setOnApplyWindowInsetsListener(gnbController.getGnbView()) { v, insets ->
                    applyTopInsetToStatusBar(v, insets)
                }
            } else {
                // Without the level-up test the height comes once from DeviceInfoUtil, and the
                // listener reapplies that same fixed height.
                NewGnbUtils.setStatusBarViewColor(activity, statusBarHeight)
                ViewCompat.setOnApplyWindowInsetsListener(gnbController.getGnbView()) { v, insets ->
                    applyInsetsColor(statusBarHeight, v, insets)
                }
            }
        }
    }

    private fun showBar(bar: SnackBar) {
        bar.show()
    }

    /**
     * Only entities that are EntityType.EntityAction reach the dispatcher; others are dropped
     * without notice.
     */
    private fun dispatchEntityAction(entity: ListItemEntity,
data: ExtraDTO) {
        if (entity is EntityType.EntityAction) {
            homeIntentDispatcher.dispatch(entity, data)
        }
    }

    /**
     * Combining system bars with display cutout yields the larger top of the two, so on a device
     * whose cutout is taller than its status bar the cutout height is used. Insets are returned
     * unconsumed so child views still receive them.
     */
    private fun applyTopInsetToStatusBar(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarInset =
                insets.getInsets(
                        WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
                )
        NewGnbUtils.setStatusBarViewColor(activity, statusBarInset.top)
        return insets
    }

    private fun onLoginPrompt(state: SplashNudgeViewState.LoginPrompt) {
        Member.login(this, LoginPromptLoginParamBuilder.buildLoginParam(), null)
    }

    /** A second back press within three seconds sends the app to the background. */
    private fun handleBackPress() {
        if (!isBackPressedOnce) {
            isBackPressedOnce = true
            toastManager?.show(getString(com.telvilia.mobile.commonui.R.string.msg_app_finish))
            // Presses at 0s and 2.5s exit, while presses at 0s and 3.5s show the toast twice
            // because the reset has already run.
            handler.postDelayed({ isBackPressedOnce = false }, 3000L)
        } else {
            isBackPressedOnce = false
            isMovedTaskToBack = true
            // A failure in moveTaskToBack is logged instead of thrown so the toast cancel, kill
            // broadcast and finish still run.
            try {
                activity?.moveTaskToBack(true)
            } catch (e: Exception) {
                L.error(context, e.message, e)
            }
            toastManager?.cancel()
            sendKillBroadcast()
            finishActivitySafely()
        }
    }

    /**
     * The color view gets the height captured when the listener was installed; the insets pass
     * through untouched.
     */
    private fun applyInsetsColor(statusBarHeight: Int, v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        NewGnbUtils.setStatusBarViewColor(activity, statusBarHeight)
        return insets
    }

    private fun handleExpandedLogoState(state: ExpandedLogoViewState) {
        // The title bar is applied for every state except Hide, and for Hide only when the
        // hide-title-bar-update test is on; exposure logs and the app icon change run for all
        // states.
        if (state !is ExpandedLogoViewState.Hide || CommonABTestMap.isHideTitleBarUpdateEnabled()) {
            applyServerDrivenTitleBar(state)
        }
        ComponentLogFacade.sendExposureLogs(state.ghostLogging)
        when (state) {
            is ExpandedLogoViewState.HandleServerDrivenGnb -> applyServerDrivenGnb(state)
            is ExpandedLogoViewState.Show -> applyExpandedLogo(state)
            is ExpandedLogoViewState.Hide -> applyHideExpandedLogo(state)
            is ExpandedLogoViewState.HandleFamilyApp -> applyFamilyApp(state)
        }
        handleAppIconChange(state.appIcon)
    }

    private fun handleEnrollmentDialog(state: HandleAutoEasyLoginFailureUseCase.Response.ShowEnrollmentDialog) {
        showEnrollmentDialog(state)
    }

    /**
     * Each call adds another header factory; nothing in this code removes earlier ones.
     */
    private fun updateMarketSelectionHeader(region: String, isShowDuplicationInfo: Boolean) {
        sectionListCreateHandler.addHeaderFactory(
                MarketSelectionMessageBoxHeaderVHFactory(adapter, region, isShowDuplicationInfo)
        )
    }

    /**
     * Message boxes are hidden before the header is refreshed.
     */
    private fun refreshLayout() {
        hideEatsBenefitIfDetached()
        hidePostPurchaseMessageBox()
        hideFirstPurchaseTimerMessagebox()
        refreshHeader()
    }

    /**
     * A snackbar is shown only when the host activity implements MainActivityInterface, while the
     * impression log is sent in every case.
     */
    private fun handleAutoLoginReactivate(shown: Boolean) {
        (activity as? MainActivityInterface)?.let {
            val message = getString(
                    R.string.auto_easy_login_failure_snackbar_register_autologin,
                    Member.getMemberInfoCache().name ?: ""
            )
            it.showActivitySnackBar(
                    SnackbarVO(message),
                    PaddingVO(
                            bottom = binding.snackBarContainer.paddingBottom.toFloat()
                    )
            )
        }
        autoEasyLoginLogger.logAutoAttemptLoginAccountRegisterImpression(
                "otp_password",
                "auto_login_reactivate",
                Member.getMemberInfoCache().memberSrl
        )
    }

    private fun showMarketSelectionDialog(state: MarketSelectionNudgeState.Popup) {
        if (marketSelectionDialog == null) {
            marketSelectionDialog =
                    MarketSelectionDialog.Builder(
                                    requireContext(),
                                    BaseBottomSheetDialog.BottomSheetStyle.FIXED,
                                    state.region,
                                    serviceSelectionDescProvider
                            )
                            .configureStyle()
                            .build()
            // On every dismissal the market header is added using the region and duplication flag
            // captured from the popup state.
            marketSelectionDialog?.setOnDismissListener {
                updateMarketSelectionHeader(state.region, state.isShowDuplicationInfo)

                // Only dismiss types 2 and 3 are logged; type 2 is reported as "x"
                if (marketSelectionDialog?.getDismissType() == 2 ||
                        marketSelectionDialog?.getDismissType() == 3
                ) {
                    // Dismiss type 3 is logged with a null click type.
                    val data =
                            HomeChangeRegionBottomSheetClick.Builder()
                                    .clickType(
                                            if (marketSelectionDialog?.getDismissType() == 2) "x" else null
                                    )
                                    .build()
                    FluentLogger.eventBuilder().withData(data).send()
                }
            }
            // Shown through TouchHookDispatcher rather than by calling show on the dialog.
            marketSelectionDialog?.let { TouchHookDispatcher.showDialog(it) }
        }
    }

    /** The stub has no parent once it has been inflated. */
    private fun hideEatsBenefitIfDetached() {
        // Checking the parent first avoids inflating the box through the lazy property just to
        // hide it; before inflation there is nothing shown to hide.
        if (binding.eatsBenefitMsgBoxViewStub.parent == null) {
            eatsBenefitMessageBox.hide()
        }
    }

    private fun showFamilyAppTooltip(tooltip: SpannedToolTipVO) {
        // A missing GNB view passes a null anchor through the safe call.
        familyAppSelectorHandler.showTooltip(
                this,
                gnbController.getGnbView()?.findViewById<ImageView>(R.id.image_family_app_drop_down),
                tooltip
        )
    }

    private fun showLoginCrossMarketAccountNudgeForUser(userName: String) {
        showLoginCrossMarketAccountNudge(userName)
    }

    private fun restoreListState(state: Parcelable?) {
        // With no layout manager attached the restore is skipped.
        binding.recyclerView.layoutManager?.onRestoreInstanceState(state)
    }

    /**
     * Updates the logo image, collapses the expanded logo, then makes the GNB transparent on the
     * title bar, in that order.
     */
    private fun applyHideExpandedLogo(hide: ExpandedLogoViewState.Hide) {
        updateImageLogo(hide.rightFlexBoxInfo)
        gnbController.hideExpandedLogo()
        applyTransparentGnb(gnbController.getTitleBar())
    }

    private fun showLocalNotifyState(state: HomeLocalNotifyViewState) {
        showLocalNotify(state.localNotifyInfo)
    }
}
