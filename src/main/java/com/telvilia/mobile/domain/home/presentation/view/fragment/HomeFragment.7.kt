/*
 * Home screen fragment that builds the main list, styles the top app bar from server data and
 * handles popups, snack bars and message boxes on top of it. Hilt fills the @Inject fields, and
 * the lateinit fields binding, adapter, gnbController and sectionListCreateHandler must be
 * assigned before any method that reads them runs. applyServerDrivenGnb first records the current
 * title bar look in initialTitleBarState. It then changes colors, the background image, status bar
 * flags and window insets, choosing each by server values, A/B flags and SDK level.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.telvilia.mobile.common.dto.HomeSectionVO
import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.StatusBarTheme
import com.telvilia.mobile.common.event.time.LifeCycleChronometer
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.login.AutoEasyLoginSnackBar
import com.telvilia.mobile.commonui.promotionheader.PromotionHeaderAttachableLayout
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.commonui.widget.tooltip.ToolTipPopup
import com.telvilia.mobile.commonui.widget.util.preloadViewHolder
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.abtest.HomeABTest
import com.telvilia.mobile.domain.home.abtest.HomeABTestMap
import com.telvilia.mobile.domain.home.common.ActivityIntentActionInterface
import com.telvilia.mobile.domain.home.common.MainActivityInterface
import com.telvilia.mobile.domain.home.common.data.repository.HomeAutoEasyLoginRepository
import com.telvilia.mobile.domain.home.common.module.HomeDataStore
import com.telvilia.mobile.domain.home.common.module.HomeModelProvider
import com.telvilia.mobile.domain.home.common.module.UserGuideHandler
import com.telvilia.mobile.domain.home.data.repository.DisplayM1BannerRepository
import com.telvilia.mobile.domain.home.databinding.ViewHomeMainBinding
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger
import com.telvilia.mobile.domain.home.monitoring.logger.IHomeLogManager
import com.telvilia.mobile.domain.home.presentation.model.StartType
import com.telvilia.mobile.domain.home.presentation.navigation.landing.dispatcher.HomeIntentDispatcher
import com.telvilia.mobile.domain.home.presentation.view.handler.GnbAppBarController
import com.telvilia.mobile.domain.home.presentation.view.handler.RecyclerSectionViewCreateHandler
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.SplashNudgeView
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.SplashPopupNudge
import com.telvilia.mobile.domain.home.presentation.viewstate.ExpandedLogoViewState
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.model.GnbTitleBarData
import com.telvilia.mobile.domain.notification.interfaces.module.LocalNotifyActionListener
import com.telvilia.mobile.domain.notification.interfaces.mvvm.presentation.view.ISeverDrivenTitleBar
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.text.StringsKt

@AndroidEntryPoint
class HomeFragment() : Hilt_HomeFragment(), HomeFragmentInterface, IHomeLogManager,
    CartCountMvpView,
    SplashNudgeView.Listener, LocalNotifyActionListener, AdsSnackBarListener,
    ActivityIntentActionInterface {

    private var fromDeepLink = false
    private var isImpressionSent: Boolean = false

    @Inject
    lateinit var referrerStore: ReferrerStore

    @Inject
    lateinit var homeDataStore: HomeDataStore

    @Inject
    lateinit var homeModelProvider: HomeModelProvider

    /**
     * Null until applyServerDrivenGnb reaches its snapshot step, and replaced on every later call
     * that gets past the title bar type check.
     */
    private var initialTitleBarState: InitialStateBeforeApplyingServerDrivenTitleBar? = null
    /**
     * One of the three popups that dismissSplashNudges checks and closes.
     */
    private var bottomSheetDialog: BaseBottomSheetDialog? = null

    @Inject
    lateinit var homeIntentDispatcher: HomeIntentDispatcher

    private lateinit var binding: ViewHomeMainBinding
    private lateinit var sectionListCreateHandler: RecyclerSectionViewCreateHandler
    private var promotionHeaderLayout: PromotionHeaderAttachableLayout? = null
    private var homeSection: HomeSectionVO? = null
    private var startType: StartType? = null
    private lateinit var adapter: CommonListAdapter
    private var toolTipPopup: ToolTipPopup? = null
    private var homeSectionLogger: HomeSectionLogger? = null
    private lateinit var gnbController: GnbAppBarController
    private var userGuideHandler: UserGuideHandler? = null
    private var autoEasyLoginSnackBar: AutoEasyLoginSnackBar? = null
    private var toastManager: ToastManager? = null
    private var splashNudgeView: SplashNudgeView? = null
    private var splashPopupNudge: SplashPopupNudge? = null

    @Inject
    lateinit var displayM1BannerRepository: DisplayM1BannerRepository

    /**
     * The as? cast turns this into a no-op when there is no host activity or it does not implement
     * MainActivityInterface.
     */
    private fun updateMainActivityUi() {
        (activity as? MainActivityInterface)?.showBottomNavigation(true)
    }

    /**
     * 첫구매 타이머 메시지박스
     */
    private fun showFirstPurchaseTimerMessagebox(vo: MessageBoxNudgingVO) {
        // Returns early when detached, because dpToPixels below needs a context.
        if (null == context) {
            return
        }
        // The chronometer is tied to this fragment's lifecycle, so the timer follows the fragment
        // rather than the activity.
        firstPurchaseTimerMessageBox.bind(vo, LifeCycleChronometer(this), deviceUser)
        // Only the bottom padding is set, to 56dp converted to pixels for the current screen
        // density.
        firstPurchaseTimerMessageBox.setPadding(
            0,
            0,
            0,
            dpToPixels(56, context)
        )
        // Visibility is read after bind, so the cart tooltip is paused under the
        // "fp_timer_messagebox" key only if the box ended up visible.
        if (firstPurchaseTimerMessageBox.visibility == View.VISIBLE) {
            cartTooltipWrapper.onPauseCartTooltip("fp_timer_messagebox", viewLifecycleOwner)
        }
    }

    /**
     * Each popup is checked on its own, so handleSplashNudgeState runs once for every popup that
     * was showing: zero, one, two or three times. resetState is passed through each time and
     * defaults to false.
     */
    private fun dismissSplashNudges(resetState: Boolean = false) {
        if (splashNudgeView?.isShowing == true) {
            splashNudgeView?.dismiss()
            handleSplashNudgeState(resetState)
        }
        if (splashPopupNudge?.isShowing() == true) {
            splashPopupNudge?.dismiss()
            handleSplashNudgeState(resetState)
        }
        if (bottomSheetDialog?.isShowing == true) {
            bottomSheetDialog?.dismiss()
            handleSplashNudgeState(resetState)
        }
    }

    private fun applyServerDrivenGnb(gnb: ExpandedLogoViewState.HandleServerDrivenGnb) {
        val titleBar = gnbController.setupTitleBar(
            requireActivity(), titleBarBuilder, TitleBarStyle.SERVER_DRIVEN_TITLE_BAR
        )
        // When the built title bar is not an ISeverDrivenTitleBar the method returns here, before
        // any state is saved or any color is changed.
        if (titleBar is ISeverDrivenTitleBar) {
            (titleBar as? ISeverDrivenTitleBar)?.bindData(
                GnbTitleBarData(
                    gnb.coupangLogo,
                    gnb.handleFamilyApp,
                    gnb.backgroundColor,
                    gnb.notificationIconColor,
                    gnb.backgroundDecorationImage,
                    gnb.leftFlexBoxVO,
                    gnb.leftRollingBubble,
                    gnb.isFirstRemoteData
                )
            )
        } else return

        val rdsSearchBar = gnbController.titleBarHolder().searchBar
        val emptyView = gnbController.appBarView().findViewById<View>(R.id.empty_view)
        // Each captured color is null when that view is missing or its background is not a
        // ColorDrawable.
        val currentBgColor = (rdsSearchBar?.searchBar?.background as? ColorDrawable)?.color
        val backgroundView = rdsSearchBar?.searchBar?.findViewById<View>(R.id.background_view)
        val currentSearchBgColor = backgroundView?.background
        val currentEmptyBgColor = (emptyView?.background as? ColorDrawable)?.color
        val transAffinityView = gnbController.dividerVisibility()
        val transAffinityViewVisibility = transAffinityView
        // Stores white when the white status bar A/B flag is on; otherwise the window's current
        // color, or null with no activity.
        val activityStatusBarColor =
            if (!CommonABTestMap.isWhiteStatusBarEnabled()) activity?.window?.statusBarColor else Color.WHITE

        // Border width is 2.0f with the thick border A/B flag and 1.5f without it.
        val borderColor = if (CommonABTestMap.isThickSearchBarBorderEnabled()) {
            2.0f
        } else {
            1.5f
        }

        // Snapshot of the look before server styling, holding the colors captured above, the
        // chosen border width and the value 44.
        initialTitleBarState = InitialStateBeforeApplyingServerDrivenTitleBar(
            currentBgColor,
            currentSearchBgColor,
            currentEmptyBgColor,
            transAffinityViewVisibility,
            activityStatusBarColor,
            null,
            borderColor,
            44
        )

        // backgroundColor is nullable, so both null and false take the else branch.
        if (gnb.backgroundColor == true) {
            (titleBar as? BaseTitleBar)?.let { applyTransparentGnb(it) }
        } else {
            // Nothing in this branch runs when handleFamilyApp is null; otherwise it is parsed
            // once as a color and applied to the search bar, the empty view and the title bar
            // holder.
            gnb.handleFamilyApp?.let {
                val bgColor = WidgetUtil.parseColor(it)
                rdsSearchBar?.searchBar?.let { container ->
                    container.setBackgroundColor(bgColor)
                    // A border is applied only when a corner radius is given; a missing border
                    // width falls back to 0.
                    if (null != gnb.searchBarCornerRadius) {
                        val borderColor = gnb.searchBarBorderWidth ?: 0
                        rdsSearchBar?.setBorderStyleRes(borderColor, gnb.searchBarCornerRadius)
                    }
                }

                // Shows or hides the divider based on StringsKt.E applied to the color string,
                // "#FFFFFF" and true.
                if (StringsKt.E(it, "#FFFFFF", true)) {
                    gnbController.setDividerVisibility(View.VISIBLE)
                } else {
                    gnbController.setDividerVisibility(View.GONE)
                }

                emptyView?.setBackgroundColor(WidgetUtil.parseColor(it))
                gnbController.titleBarHolder().updateBackgroundColor(bgColor)

                // Uses the server theme if it is set; otherwise DARK when the HomeABTest flag is
                // on, else null.
                val statusBarTheme = gnb.statusBarTheme
                    ?: if (HomeABTest.isTcAddDefaultStatusBarIconColor()) StatusBarTheme.DARK else null
                NewGnbUtils.setStatusBarThemeCompat(activity, bgColor, statusBarTheme)
            }
        }
        // The fallback run block below executes only when gnb.backgroundImage is null, because
        // this block always ends in a non-null Unit.
        gnb.backgroundImage?.run {
            val transparentColor = context?.resources?.getColor(R.color.rds_transparent) ?: 0
            gnbController.appBarView().findViewById<View>(R.id.search_bar_container)
                ?.setBackgroundResource(transparentColor)
            // Width and height arrive in dp and are converted to pixels; the loaded bitmap becomes
            // the app bar background through setGnbBackgroundBitmap.
            ImageLoader.requesterFromContext(context)
                .load(this.url)
                .size(
                    this@HomeFragment.dpToPx(this.width),
                    this@HomeFragment.dpToPx(this.height)
                )
                .asBitmap()
                .into {
                    setGnbBackgroundBitmap(this@HomeFragment, it)
                }

            // 상태바 영역 플레이스홀더를 상태바 높이로 보이게 하고 레이아웃을 상태바 아래까지 확장
            gnbController.appBarView().findViewById<View>(R.id.app_bar_status_bar_placeholder)?.let {
                setVisible(it)
                it.layoutParams?.height = WidgetUtil.getStatusBarHeight(it.context)
            }
            // Light status bar icons, with the layout drawn behind the status bar and kept stable.
            activity?.window?.decorView?.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            // On API 35 and above the status bar view color is set with 0, and insets are routed
            // through applyWindowInsets.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                NewGnbUtils.setStatusBarViewColor(activity, 0)
                ViewCompat.setOnApplyWindowInsetsListener(
                    gnbController.appBarView()
                ) { view, windowInsets: WindowInsetsCompat ->
                    applyWindowInsets(this@HomeFragment, view, windowInsets)
                }
            }
        } ?: run {
            // With no background image, the status bar gets light icons and a stable layout
            // without drawing behind it, unless the skip flag is set.
            activity?.window?.let {
                if (!CommonABTestMap.isStatusBarSetupSkipped()) {
                    it.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }
            }

            if (!CommonABTestMap.isStatusBarSetupSkipped() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                val statusBarHeight = DeviceInfoUtil.getStatusBarHeight(requireContext())
                // With the LevelUp35 flag the app bar receives status bar padding and fullscreen
                // inset handling; without it the status bar view is sized to statusBarHeight and
                // insets go through applyInsetsWithStatusBar.
                if (CommonABTest.isLevelUp35Enabled()) {
                    // post defers the padding to a later main looper pass instead of applying it
                    // during this setup.
                    gnbController.appBarView().post {
                        applyStatusBarPadding(this@HomeFragment, statusBarHeight)
                    }
                    ViewCompat.setOnApplyWindowInsetsListener(
                        gnbController.appBarView()
                    ) { view, windowInsets: WindowInsetsCompat ->
                        applyInsetsForFullscreen(this@HomeFragment, view, windowInsets)
                    }
                } else {
                    NewGnbUtils.setStatusBarViewColor(activity, statusBarHeight)
                    ViewCompat.setOnApplyWindowInsetsListener(
                        gnbController.appBarView()
                    ) { view, windowInsets: WindowInsetsCompat ->
                        applyInsetsWithStatusBar(this, statusBarHeight, view, windowInsets)
                    }
                }
            }
        }

        // The right flex box is bound and its exposure logged after either background branch;
        // sendExposureLogs is called even when rightFlexBoxInfo is null.
        bindRefreshFlexBox(gnb.noUseBackgroundColor.rightFlexBoxInfo)
        val rightFlexBoxInfo = gnb.noUseBackgroundColor.rightFlexBoxInfo
        ComponentLogFacade.sendExposureLogs(rightFlexBoxInfo?.imageLogoLogging)
        gnb.noUseBackgroundColor.let { applyFamilyApp(it) }
    }

    private fun refreshCommonViewTypes(commonViewTypes: List<CommonViewType>) {
        commonViewTypes.forEach {
            // Each type is mapped to its id by commonViewTypeStore before preloading; an empty
            // list preloads nothing.
            binding.contentList.preloadViewHolder(commonViewTypeStore.getViewTypeId(it), adapter)
        }
    }

    private fun onAutoEasyLoginStateChanged(
        self: HomeFragment,
        state: HomeAutoEasyLoginRepository.AutoEasyLoginState
    ) {
        // The change is handled on a later UI thread pass through the snack bar container's queue,
        // not during this call.
        self.binding.snackBarContainer.post {
            handleAutoEasyLoginCancelled(state, self)
        }
    }

    private fun bindGnbCallbacks() {
        // With the A/B flag on, every app bar move result is forwarded to applyBooleanToFragment;
        // otherwise the plain setup runs with no callback.
        val isEnabled = HomeABTestMap.isAppBarCallbackEnabled()
        if (isEnabled) {
            gnbController.setupAppBarWithCallback { isMove -> applyBooleanToFragment(this, isMove) }
        } else {
            gnbController.setupAppBar()
        }
    }

    /**
     * The footer is shown first, so the last index already counts it; with 10 items the index is
     * 9, and that row is rebound only if it is an accessory position.
     */
    private fun refreshLastItem() {
        sectionListCreateHandler.showFooter()
        val index = adapter.itemCount - 1
        if (adapter.isAccessoryPosition(index)) {
            adapter.notifyItemChanged(index)
        }
    }

    private fun setGnbBackgroundBitmap(self: HomeFragment, it: Bitmap) {
        // The bitmap is wrapped with the root view's resources, so the drawable takes the
        // fragment's display metrics.
        self.gnbController.appBarView().background = BitmapDrawable(self.binding.root.resources, it)
    }
}
