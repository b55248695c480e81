/*
 * Hosts the home screen and, in these members, wires its header, login prompts and outbound links.
 * The family-app dropdown in the title bar is bound from a HeaderUiState, using either the state's
 * images or the selector handler's cached ones. The automatic easy-login flow first requests a
 * login, then shows one of three snackbars. Each snackbar is stored in the shared
 * autoEasyLoginSnackBar field, so the most recent one replaces the earlier reference. The factory
 * methods build navigators that find the host activity when called, so every helper that touches
 * gnbController or binding needs the view set up first.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.FamilyAppData
import com.telvilia.mobile.common.dto.widget.FamilyAppItemVO
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.runIfFallbackNeeded
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.util.FamilyAppUtil
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType
import com.telvilia.mobile.commonui.login.AutoEasyLoginSnackBar
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdzerkTrackingLinkNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdzerkTrackingLinkNavigatorImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.BasicNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkCategoryNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkCategoryNavigatorImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.MultiLinkBannerNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.MultiLinkBannerNavigatorImpl
import com.telvilia.mobile.commonui.widget.firstpurchase.FirstPurchaseTimerMessageboxView
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.abtest.HomeABTestMap
import com.telvilia.mobile.domain.home.common.ActivityIntentActionInterface
import com.telvilia.mobile.domain.home.common.module.UserGuideHandler
import com.telvilia.mobile.domain.home.databinding.ViewHomeMainBinding
import com.telvilia.mobile.domain.home.dto.UnfinishedCategorySearchInfo
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger
import com.telvilia.mobile.domain.home.monitoring.logger.IHomeLogManager
import com.telvilia.mobile.domain.home.monitoring.logger.LanguagesConfigurationLogger
import com.telvilia.mobile.domain.home.presentation.model.StartType
import com.telvilia.mobile.domain.home.presentation.preload.HomeViewPreloader
import com.telvilia.mobile.domain.home.presentation.scopedmodule.LinkNavigator
import com.telvilia.mobile.domain.home.presentation.view.handler.GnbAppBarController
import com.telvilia.mobile.domain.home.presentation.view.handler.NoOpStickyHeaderController
import com.telvilia.mobile.domain.home.presentation.view.handler.StickyHeaderController
import com.telvilia.mobile.domain.home.presentation.view.handler.StickyHeaderControllerImpl
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.SplashNudgeView
import com.telvilia.mobile.domain.home.presentation.viewstate.HeaderUiState
import com.telvilia.mobile.domain.home.util.PreloadingIdleHandler
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.module.LocalNotifyActionListener
import com.telvilia.mobile.domain.plp.common.activitymodule.LinkCategoryGroupNavigator
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.logger.Molly
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricRegistrationSourceCase
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricRegistrationTriggerDomain
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricRegistrationTriggerPageName
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.AutoEasyLoginParam
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.rds.parts.util.setGone
import com.google.android.material.snackbar.BaseTransientBottomBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job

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
     * Starts at 0 and is passed to shouldShowLogin together with startType, so the view model sees
     * a zero time until something records a refresh.
     */
    private var lastRefreshTime: Long = 0L
    lateinit var linkCategoryGroupNavigator: LinkCategoryGroupNavigator
    lateinit var languagesConfigurationLogger: LanguagesConfigurationLogger
    lateinit var homeViewPreloader: HomeViewPreloader
    lateinit var coupangNetwork: CoupangNetwork
    /**
     * Read by the snackbar and dropdown helpers, so they must run only after the binding is
     * assigned, or lateinit access throws.
     */
    private lateinit var binding: ViewHomeMainBinding
    private var startType: StartType? = null
    private var commonListAdapter: CommonListAdapter? = null
    private var homeSectionLogger: HomeSectionLogger? = null
    private lateinit var gnbController: GnbAppBarController
    private var userGuideHandler: UserGuideHandler? = null
    /**
     * Holds only the snackbar from the most recent show call; each builder overwrites it before
     * showing.
     */
    private var autoEasyLoginSnackBar: AutoEasyLoginSnackBar? = null
    private var preloadingIdleHandler: PreloadingIdleHandler? = null
    private var splashNudgeView: SplashNudgeView? = null
    private var pendingState: Any? = null
    private var job: Job? = null
    private val horizontalScrollPositionController = HorizontalSectionViewScrollPositionUIController()
    /**
     * Both handlers post to the main looper, so their callbacks run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var isViewReady: Boolean = false
    /**
     * Only scheduleAutoLoginCheck posts here, which keeps the delayed login check on a handler
     * separate from handler.
     */
    private val autoLoginHandler = Handler(Looper.getMainLooper())
    /**
     * Created on first access with requireContext, so reading it before the fragment is attached
     * throws.
     */
    private val firstPurchaseTimerMessageboxView: FirstPurchaseTimerMessageboxView by lazy {
        FirstPurchaseTimerMessageboxView(requireContext())
    }

    /**
     * With useCachedData false, the logo is bound from the state and all dropdown data comes from
     * the state. With it true and cached data present, the logo and arrow come from the cache,
     * while the items and log info still come from the state.
     */
    private fun handleFamilyAppDropdown(state: HeaderUiState, view: ImageView, useCachedData: Boolean = false) {
        val rollingBubble = state.rollingBubble
        // A rolling bubble asking to hide the left logo hides the view and returns early, so no
        // dropdown is wired and the transparent GNB is not applied.
        if (rollingBubble != null && rollingBubble.hideLeftLogo) {
            view.setGone()
            return
        }
        // With cached data the image is not rebound here; handleByGw gets the cached logo and
        // rebinds through the first callback.
        if (!useCachedData) {
            bindImageVO(view, this, state.logo)
        }
        // Marks the dropdown closed before rebinding; the close callback below clears the same
        // flag again when the dropdown is dismissed.
        homeViewModel.setFamilyAppDropdownOpened(false)
        // Read once before the call so both the logo and the arrow choice below use the same
        // snapshot.
        val cachedFamilyAppData = familyAppSelectorHandler.cachedFamilyAppData
        // Example: useCachedData true with no cached data falls back to state.logo and
        // state.arrowIcon, the same as useCachedData false. The callbacks rebind an image, open a
        // chosen item, and mark the dropdown closed.
        familyAppSelectorHandler.handleByGw(
            this,
            gnbController.titleBarContainer().findViewById<View>(R.id.layout_title_bar),
            binding.dimLayer,
            view,
            FamilyAppData(
                if (useCachedData && cachedFamilyAppData != null) cachedFamilyAppData.logo else state.logo,
                if (useCachedData && cachedFamilyAppData != null) cachedFamilyAppData.arrowIcon else state.arrowIcon,
                state.familyAppItems,
                state.familyAppLogInfo
            ),
            { imageVO -> bindImageVO(view, this, imageVO) },
            { appItemVO -> openFamilyAppItem(appItemVO) },
            { homeViewModel.setFamilyAppDropdownOpened(false) }
        )
        // Runs after handleByGw so the transparent style is applied to the title bar as the
        // dropdown left it.
        applyTransparentGnb(gnbController.titleBar())
    }

    /**
     * Calls Molly.release() first and then kills this process by its own pid, so nothing after the
     * kill runs.
     */
    private fun forceRestart() {
        Molly.release()
        Process.killProcess(Process.myPid())
    }

    private fun applySearchText(vo: RdsTextViewVO?) {
        gnbController.updateSearchText(vo)
    }

    /**
     * Passes requireActivity by reference, so the activity is looked up at each navigation and the
     * call throws if the fragment is detached then.
     */
    private fun createMultiLinkBannerNavigator(): MultiLinkBannerNavigator {
        return MultiLinkBannerNavigatorImpl(::requireActivity)
    }

    private fun getDuplicateProductTitle(): String {
        return getString(com.telvilia.mobile.commonui.R.string.title_duplicate_product_in_cart)
    }

    private fun reloadHomeContent() {
        homeViewModel.refresh()
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP means that if the target activity already sits in the task, the
     * activities above it are finished instead of stacking a new copy.
     */
    private fun launchLogin() {
        val loginParam = LoginParam.Builder()
                .setFromHome(true)
                .configureForHome(true)
                .setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .build()
        // The request code 1007 identifies this login's result when it comes back to the caller.
        memberManager.login(this, loginParam, 1007)
    }

    private fun createLinkNavigator(): LinkNavigator {
        return linkNavigator
    }

    private fun dismissDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    private fun showPushOptInGuide() {
        // Checks that the activity is alive first, because requireActivity throws when the
        // fragment has none.
        if (ActivityUtil.isActivityAlive(activity)) {
            pushOptInPopupHandler.showUserGuide(requireActivity(), null, true)
        }
    }

    private fun scheduleAutoLoginCheck() {
        // Waits 500 ms before checkAutoLogin, so the login screen opens only if the conditions
        // still hold then.
        autoLoginHandler.postDelayed({ checkAutoLogin() }, 500L)
    }

    private fun doNothing() {
        // do nothing
    }

    private fun createBasicNavigator(): BasicNavigator {
        return basicNavigator
    }

    /**
     * withAlready picks the multi-account cancelled message; false passes null and leaves the
     * message to makeCancel.
     */
    private fun showAutoLoginCancelSnackBar(withAlready: Boolean) {
        // The view lifecycle owner is null when the fragment has no view, and then the cart
        // tooltip is not paused.
        viewLifecycleOwnerLiveData.value?.let { lifecycle ->
            cartTooltipWrapper.onPauseCartTooltip("home_auto_login_cancel", lifecycle)
        }

        autoEasyLoginSnackBar = AutoEasyLoginSnackBar.makeCancel(
            view = binding.snackBarContainer,
            targetScreenType = "home",
            loginLogger = autoEasyLoginLogger,
            bottomMarginDp = 4,
            messageResId = if (withAlready) { R.string.member_easy_login_multi_accounts_auto_login_cancelled } else { null }
        )
        // The snackbar is built even when detached but shown only while an activity is attached.
        if (activity != null) {
            val snackBar = autoEasyLoginSnackBar ?: return
            snackBar.show()
        }
    }

    private fun createStickyHeaderController(): StickyHeaderController {
        // The A/B flag picks a controller that does nothing; otherwise the sticky header is keyed
        // to the search filter shortcut view type.
        return if (HomeABTestMap.isStickyHeaderDisabled()) {
           NoOpStickyHeaderController()
        } else {
            StickyHeaderControllerImpl(CommonViewType.SEARCH_FILTER_SHORTCUT)
        }
    }

    /**
     * Routes by the item's type string. The first type does nothing. The second opens the
     * installed app through its package launch intent, or else hands the item's URL to the scheme
     * handler. The third always goes through the scheme handler.
     */
    private fun openFamilyAppItem(appItemVO: FamilyAppItemVO) {
        when (appItemVO.type) {
            "COUPANG" -> {}
            "RLUX" -> {
                if (FamilyAppUtil.isRluxAppInstalled(activity)) {
                    val launchIntent = activity?.packageManager?.getLaunchIntentForPackage("com.telvilia.rlux")
                    activity?.startActivity(launchIntent)
                } else {
                    schemeHandler.handleUrl(activity, appItemVO.url)
                }
            }
            "EATS" -> schemeHandler.handleUrl(context, appItemVO.url)
        }
    }

    private fun checkAutoLogin() {
        // Login opens only for a signed-out user and only when the view model allows it for this
        // startType and lastRefreshTime.
        if (!memberManager.isLogin() && homeViewModel.shouldShowLogin(startType, lastRefreshTime)) {
            launchLogin()
        }
    }

    private fun applyUnfinishedCategorySearch(unfinishedCategorySearchInfo: UnfinishedCategorySearchInfo?) {
        gnbController.searchBox().setUnfinishedCategorySearchInfo(unfinishedCategorySearchInfo)
    }

    private fun createAdzerkNavigator(): AdzerkTrackingLinkNavigator {
        // The provider returns the activity at call time, which is null while the fragment is
        // detached.
        return AdzerkTrackingLinkNavigatorImpl(
            hostActivityProvider = {
                activity
            },
            newLanding = true
        )
    }

    /**
     * shouldShowPasskeyPopup turns on the signal CTA button, and the cross button shows unless
     * hideCrossButton is true.
     */
    private fun showAutoLoginSuccessSnackBar(shouldShowPasskeyPopup: Boolean, hideCrossButton: Boolean) {
        viewLifecycleOwnerLiveData.value?.let { lifecycle ->
            cartTooltipWrapper.onPauseCartTooltip("home_auto_login_success", lifecycle)
        }
        // Tapping the snackbar's action runs refreshHomeAfterLogin, which reloads home for the
        // logged-in user.
        autoEasyLoginSnackBar = AutoEasyLoginSnackBar.makeLogin(
            view = binding.snackBarContainer,
            targetScreenType = "home",
            callback = {
                refreshHomeAfterLogin()
            },
            loginLogger = autoEasyLoginLogger,
            bottomMarginDp = 4,
            signalCtaButton = shouldShowPasskeyPopup,
            crossButton = !hideCrossButton
        )
        if (activity != null) {
            val snackBar = autoEasyLoginSnackBar ?: return
            snackBar.show()
        }
    }

    /**
     * Passes the tab view for that TabType to the request, and the completion block reloads the
     * tab menu badges.
     */
    private fun requestSnsNotification() {
        snsNotificationManager.request(context, binding.tabMenu.getTabView(TabType.MYCOUPANG), true) {
            tabMenuHelper.reloadBadge(binding.tabMenu)
        }
    }

    /**
     * Opens registration as a post-login case from home, with its own request code 1006 for the
     * result.
     */
    private fun launchBiometricRegistration() {
        registerBiometricRemoteIntentBuilderProvider.get()
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .triggerDomain(BiometricRegistrationTriggerDomain.HOME)
            .triggerPageName(BiometricRegistrationTriggerPageName.HOME)
            .sourceCase(BiometricRegistrationSourceCase.POST_LOGIN)
            .startForResult(requireActivity(), 1006)
    }

    /**
     * The view model hears about the snackbar action before the reload starts.
     */
    private fun refreshHomeAfterLogin() {
        homeViewModel.onAutoLoginSnackBarAction()
        homeViewModel.reloadHome()
    }

    private fun openFamilyAppItemByGateway(appItemVO: FamilyAppItemVO) {
        when (appItemVO.type) {
            "COUPANG" -> {}
            "RLUX" -> FeatureControl.runIfEnabled(CommonFeatureControl.COUPANG_GATEWAY_AND_LINK_TO_RPLUS.featureId) {
                if (FamilyAppUtil.isRluxAppInstalled(activity)) {
                    val launchIntent = activity?.packageManager?.getLaunchIntentForPackage("com.telvilia.rlux")
                    activity?.startActivity(launchIntent)
                } else {
                    schemeHandler.handleUrl(activity, appItemVO.url)
                }
            }.runIfFallbackNeeded {
                openFamilyApp(this@HomeFragment, appItemVO)
            }
            "EATS" -> schemeHandler.handleUrl(context, appItemVO.url)
        }
    }

    /**
     * Passes the popup flag on to the passkey screen and waits for its result under request code
     * 1004.
     */
    private fun launchPasskeyRegistration(shouldShowPasskeyPopup: Boolean) {
        passkeyRemoteIntentBuilderProvider.get()
                .registerPasskey(shouldShowPasskeyPopup)
                .pageName("passkey_register")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .startForResult(requireActivity(), 1004)
    }

    /**
     * A false signal leaves the current search keyword unchanged.
     */
    private fun refreshSearchOnSignal(isSearchOnSignal: Boolean) {
        if (isSearchOnSignal) {
            gnbController.searchBox().refreshSearchKeyword()
        }
    }

    private fun createLinkCategoryNavigator(): LinkCategoryNavigator {
        // Resolves the activity through getActivityContext on each navigation and runs UI work on
        // globalDispatcher.
        return LinkCategoryNavigatorImpl(
            hostActivityProvider = {
                getActivityContext(this)
            },
            uiDispatcher = globalDispatcher
        )
    }

    /**
     * Uses the same tooltip pause tag as the success snackbar, so both pauses are recorded under
     * one name.
     */
    private fun showAutoLoginSnackBar(currentDestLabel: Int) {
        viewLifecycleOwnerLiveData.value?.let { lifecycle ->
            cartTooltipWrapper.onPauseCartTooltip("home_auto_login_success", lifecycle)
        }
        autoEasyLoginSnackBar = AutoEasyLoginSnackBar.makeAutoLoginSucceeded(binding.snackBarContainer, currentDestLabel) {
            setupAutoLoginSucceededSnackBar(this@HomeFragment, this)
        }.also { snackBar ->
            snackBar.setAnimateIn(false)
            // Sets a 4 dp bottom margin, converted to pixels with the snackbar's own context,
            // matching the bottomMarginDp of 4 used by the other two snackbars.
            snackBar.d().updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = dpToPixels(4, snackBar.context)
            }
            snackBar.addCallback(object : BaseTransientBottomBar.BaseCallback<AutoEasyLoginSnackBar>() {
                override fun onDismissed(transientBottomBar: AutoEasyLoginSnackBar?, event: Int) {
                }

                // The impression is logged when the snackbar actually appears, not when it is
                // built.
                override fun onShown(transientBottomBar: AutoEasyLoginSnackBar?) {
                    autoEasyLoginLogger.logAutoAttemptLoginSuccessNudgeImpression("home")
                }
            })
        }
        if (activity != null) {
            val snackBar = autoEasyLoginSnackBar ?: return
            snackBar.show()
        }
    }

    /**
     * Returns early for a signed-in user, or when the view model decides no automatic attempt
     * should be made.
     */
    private fun requestAutoEasyLogin() {
        if (memberManager.isLogin()) return
        if (!homeViewModel.shouldAttemptAutoEasyLogin()) return

        // Only the auto easy-login parameter is set, tagging the attempt with the home screen key.
        val param = LoginParam.Builder()
            .setAutoEasyLoginParam(
                AutoEasyLoginParam(
                    gwScreenKey = "home",
                    isHomeScreen = true,
                )
            )
            .build()
        // Results come back under request code 1010, kept apart from the manual login's 1007.
        memberManager.login(this, param, 1010)
    }

    /**
     * Sends a broadcast with action "kill" and that MIME type; under Android intent matching, only
     * receivers whose filters declare both get it. Nothing is sent while the fragment is detached.
     */
    private fun sendKillBroadcast() {
        val intent = Intent("kill")
        intent.type = "com.telvilia.mobile/killAll"
        activity?.sendBroadcast(intent)
    }
}
