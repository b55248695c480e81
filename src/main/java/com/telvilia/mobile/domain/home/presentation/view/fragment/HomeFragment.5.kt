/*
 * Drives the home screen: a fragment that ties a section list adapter, an app bar controller and
 * two view models to the layout, and reacts to their state. The companion helpers take the
 * fragment as an explicit argument and forward to its members, so they work as callbacks without
 * capturing it. On resume the fragment decides whether to ask for a splash nudge from
 * isRefreshing, startType and lastRefreshTime. Once a request is made, isRefreshing turns true,
 * and later resumes skip the request while it stays true. Auto easy login state changes are
 * handled on the main thread after a 500 ms delay, and list scrolling is reported to the home view
 * model as a position-based count.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.HomeSectionVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.OnScreenGhostAfterScrollLogEntity
import com.telvilia.mobile.common.dto.widget.ReviewRatingState
import com.telvilia.mobile.common.event.time.LifeCycleChronometer
import com.telvilia.mobile.common.logger.video.VideoPerformanceLogger
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.view.RdsSearchBar
import com.telvilia.mobile.commonui.logger.ProductImageLoadErrorLogger
import com.telvilia.mobile.commonui.logger.ProductImageLoadErrorLoggerImpl
import com.telvilia.mobile.commonui.rds.cache.RDSDynamicViewHolderCache
import com.telvilia.mobile.commonui.rds.cache.RDSDynamicViewHolderCacheImpl
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.RdsExtensionServiceProviderProxy
import com.telvilia.mobile.commonui.widget.scrollcontrol.legacy.CompatListViewUtil
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.commonui.widget.tooltip.ToolTipPopup
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.business.loginprompt.loginparambuilder.EasyLoginBottomSheetLoginParamBuilder
import com.telvilia.mobile.domain.home.common.ActivityIntentActionInterface
import com.telvilia.mobile.domain.home.common.data.repository.HomeAutoEasyLoginRepository
import com.telvilia.mobile.domain.home.common.data.repository.HomeAutoEasyLoginRepository.AutoEasyLoginState
import com.telvilia.mobile.domain.home.common.module.HomeDataStore
import com.telvilia.mobile.domain.home.common.module.HomeModelProvider
import com.telvilia.mobile.domain.home.databinding.ViewHomeMainBinding
import com.telvilia.mobile.domain.home.monitoring.logger.IHomeLogManager
import com.telvilia.mobile.domain.home.monitoring.logger.LanguagesConfigurationLogger
import com.telvilia.mobile.domain.home.presentation.model.StartType
import com.telvilia.mobile.domain.home.presentation.view.common.SectionListEmptyView
import com.telvilia.mobile.domain.home.presentation.view.handler.GnbAppBarController
import com.telvilia.mobile.domain.home.presentation.view.handler.RecyclerSectionViewCreateHandler
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.SplashNudgeView
import com.telvilia.mobile.domain.home.presentation.viewmodels.HomeViewModel
import com.telvilia.mobile.domain.home.presentation.viewmodels.MainViewModel
import com.telvilia.mobile.domain.home.presentation.viewstate.HeaderStyle
import com.telvilia.mobile.domain.home.presentation.viewstate.ReviewEntityUpdateState
import com.telvilia.mobile.domain.home.presentation.viewstate.SplashNudgeViewState
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.module.LocalNotifyActionListener
import com.telvilia.mobile.domain.notification.interfaces.module.SnSNotificationManager
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.platform.member.dto.EasyLoginStyle
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.model.Variation
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/**
 * One instance plays several listener and view roles at once (cart count view, splash nudge
 * listener, local notify listener, ads snackbar listener, intent action handler), so all of those
 * callbacks share the fields below.
 */
@AndroidEntryPoint
class HomeFragment: Hilt_HomeFragment(), HomeFragmentInterface, IHomeLogManager,
    CartCountMvpView, SplashNudgeView.Listener, LocalNotifyActionListener, AdsSnackBarListener, ActivityIntentActionInterface {

    /**
     * Helpers here hold no fragment reference of their own; each receives the fragment and acts
     * only through its members.
     */
    companion object {

        /**
         * The Unit payload is ignored, so every cart click event leads to moveToCart.
         */
        private fun onCartClickEvent(fragment: HomeFragment, it: Unit) {
            fragment.moveToCart()
        }

        /**
         * The adapter is notified only when the rating state is also a CommonListEntity; a null
         * rating state or any other type changes nothing.
         */
        private fun onReviewEntityUpdated(fragment: HomeFragment, state: ReviewEntityUpdateState) {
            val reviewRatingState: ReviewRatingState? = state.reviewRatingState
            if (reviewRatingState is CommonListEntity) {
                fragment.adapter.notifyOnly(reviewRatingState)
            }
        }

        private fun provideRdsMvvmProvider(fragment: HomeFragment): RdsMVVMProvider {
            return fragment.homeViewModel.getRdsMvvmProvider()
        }

        /**
         * Unlike applyImageTintIfPresent, a null tintColor clears any existing tint, so a reused
         * ImageView does not keep a color from an earlier image.
         */
        private fun applyImageTint(vo: ImageVO, fragment: HomeFragment, view: ImageView) {
            val tintColor = vo.tintColor
            if (tintColor != null) {
                ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(WidgetUtil.parseColor(tintColor)))
            } else {
                ImageViewCompat.setImageTintList(view, null)
            }
        }

        /**
         * Gnb state is updated before the cart tooltip is tried, so the tooltip check sees the
         * refreshed bar.
         */
        private fun refreshGnbAndTooltip(fragment: HomeFragment) {
            fragment.updateGnbState()
            fragment.tryShowCartTooltip()
        }

        /**
         * The anonymous object overrides nothing, so every member keeps the interface's default
         * behaviour.
         */
        private fun createRdsExtensionServiceProviderProxy(): RdsExtensionServiceProviderProxy {
            return object : RdsExtensionServiceProviderProxy {}
        }

        /**
         * The sign-up button logs a "sign_up" click with the withdrawn account's member id, shows
         * the failure notice, and only then dismisses the popup.
         */
        private fun onSignUpClicked(fragment: HomeFragment, failed: AutoEasyLoginState.Failed, view: View?, popup: RdsPopupFragment) {
            fragment.homeViewModel.logAutoLoginFailurePopupClick(failed.account.memberSrl, "account_withdrawn", "RET0502", "sign_up")
            fragment.showAutoLoginFailureNotice()
            popup.dismiss()
        }

        /**
         * A null tintColor leaves whatever tint the view already has.
         */
        private fun applyImageTintIfPresent(vo: ImageVO, view: ImageView) {
            val tintColor = vo.tintColor
            if (tintColor != null) {
                ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(WidgetUtil.parseColor(tintColor)))
            }
        }

        /**
         * Nothing happens when removeSdp is false or when the fragment has no activity.
         */
        private fun closeMiniSdpIfNeeded(removeSdp: Boolean, fragment: HomeFragment) {
            if (removeSdp) {
                fragment.activity?.let { activity ->
                    fragment.miniSdpHandler.closeMiniSdp(activity)
                }
            }
        }

        /**
         * A saved easy login ends the handler early, so no dismissal reaches the view model.
         * Otherwise missing keys fall back to Bundle defaults: 0 days, a null nudge id and a false
         * suppress flag.
         */
        private fun onNudgeResultReceived(fragment: HomeFragment, key: String, result: Bundle) {
            if (result.getBoolean("KEY_EASY_LOGIN_IS_SAVED")) return
            val daysUntilNextView = result.getInt("KEY_DAYS_UNTIL_NEXT_VIEW")
            val nudgeId = result.getString("KEY_NUDGE_ID")
            val userIntendedSuppress = result.getBoolean("KEY_USER_INTENDED_SUPPRESS", false)
            fragment.homeViewModel.onSplashNudgeDismissed(nudgeId, daysUntilNextView, userIntendedSuppress)
        }

        private fun createViewHolderCache(): RDSDynamicViewHolderCache {
            return RDSDynamicViewHolderCacheImpl()
        }

        /**
         * The close button logs a "close" click and dismisses the popup without showing the
         * failure notice.
         */
        private fun onCloseClicked(fragment: HomeFragment, failed: AutoEasyLoginState.Failed, view: View?, popup: RdsPopupFragment) {
            fragment.homeViewModel.logAutoLoginFailurePopupClick(failed.account.memberSrl, "account_withdrawn", "RET0502", "close")
            popup.dismiss()
        }

        /**
         * Both arguments are ignored, so any successful icon load marks the header image as
         * loaded, the same as a background load.
         */
        private fun onHeaderIconLoaded(fragment: HomeFragment, isFirstResource: Boolean, source: DataSource?) {
            fragment.homeViewModel.setHeaderImageLoaded(true)
        }

        /**
         * A null result or show=false does nothing. With switchEnabled, the success snackbar gets
         * switch=true and the multiAccounts flag. Otherwise multiAccounts=true shows the cancel
         * snackbar, and anything else shows the plain success snackbar. For example,
         * switchEnabled=false with multiAccounts=true leads to showAutoLoginCancelSnackBar().
         */
        private fun handleShowSuccess(fragment: HomeFragment, success: HomeAutoEasyLoginRepository.ShowSuccess?) {
            success ?: return
            if (!success.show) return
            if (success.switchEnabled) {
                fragment.showAutoLoginSuccessSnackBar(true, success.multiAccounts)
            } else if (success.multiAccounts) {
                fragment.showAutoLoginCancelSnackBar()
            } else {
                fragment.showAutoLoginSuccessSnackBar(false, false)
            }
        }

        /**
         * Tags image load errors with this page's view name and the fragment's network info
         * provider.
         */
        private fun createProductImageLoadErrorLogger(fragment: HomeFragment): ProductImageLoadErrorLogger {
            return ProductImageLoadErrorLoggerImpl(fragment.getPageViewName(), fragment.networkInfoProvider)
        }

        /**
         * Loads the URL straight into the view, with no size or tint applied.
         */
        private fun loadImage(view: ImageView, vo: ImageVO) {
            ImageLoader.requesterFromContext(view.context).load(vo.url).into(view)
        }

        private fun createImageLoadRequesterProxy(fragment: HomeFragment): InjectedImageLoadRequesterProxy {
            return InjectedImageLoadRequesterProxyImpl(fragment.imageLoadRequester)
        }

        private fun onHeaderBackgroundLoaded(fragment: HomeFragment, isFirstResource: Boolean, source: DataSource?) {
            fragment.homeViewModel.setHeaderImageLoaded(true)
        }

        /**
         * A null result or show=false does nothing; otherwise the multiAccounts flag is passed on
         * to the cancel snackbar.
         */
        private fun handleShowCancel(fragment: HomeFragment, cancel: HomeAutoEasyLoginRepository.ShowCancel?) {
            cancel ?: return
            if (!cancel.show) return
            fragment.showAutoLoginCancelSnackBar(cancel.multiAccounts)
        }

        /**
         * The fragment argument goes unused, and the returned object relies only on the interface
         * defaults.
         */
        private fun createLegoActionProxy(fragment: HomeFragment): LegoActionProxy {
            return object : LegoActionProxy {}
        }

        private fun dispatchHomeVisibilityChanged(fragment: HomeFragment, visible: Boolean) {
            fragment.onHomeVisibilityChanged(visible)
        }

        private fun provideVideoPerformanceLogger(fragment: HomeFragment): VideoPerformanceLogger {
            return fragment.videoPerformanceLogger
        }

        /**
         * The chronometer is bound to this fragment and runs on the Android main-thread scheduler.
         */
        private fun createLifeCycleChronometer(fragment: HomeFragment): LifeCycleChronometer {
            val scheduler: Scheduler = AndroidSchedulers.mainThread()
            return LifeCycleChronometer(fragment, scheduler, 10000L)
        }

        /**
         * The captured state is posted to delayHandler with a 500 ms delay, so
         * handleAutoEasyLoginState always runs on the main looper. Several quick changes are each
         * handled in posting order.
         */
        private fun onAutoEasyLoginStateChanged(fragment: HomeFragment, state: AutoEasyLoginState) {
            fragment.delayHandler.postDelayed({ handleAutoEasyLoginState(state, fragment) }, 500L)
        }
    }

    /**
     * The public lateinit dependencies throw UninitializedPropertyAccessException if read before
     * they are assigned.
     */
    lateinit var referrerStore: ReferrerStore

    lateinit var homeDataStore: HomeDataStore

    lateinit var homeModelProvider: HomeModelProvider

    lateinit var snsNotificationManager: SnSNotificationManager

    lateinit var languagesConfigurationLogger: LanguagesConfigurationLogger

    /**
     * The view binding must be set before notifyListScrolled, showEmptyMode or applyHeaderStyle
     * run, because each of them reads it.
     */
    private lateinit var binding: ViewHomeMainBinding

    private lateinit var sectionListCreateHandler: RecyclerSectionViewCreateHandler

    /**
     * The adapter is also read by the companion's onReviewEntityUpdated, and checkOnScreenGhostLog
     * bounds-checks positions against its itemCount.
     */
    private lateinit var adapter: CommonListAdapter

    private lateinit var gnbController: GnbAppBarController

    private var homeSection: HomeSectionVO? = null
    private var startType: StartType? = null
    private var toolTipPopup: ToolTipPopup? = null
    private var toastManager: ToastManager? = null
    private var pendingData: Any? = null
    /**
     * homeViewModel is scoped to this fragment, while mainViewModel is scoped to the host activity
     * and so is shared with the activity's other fragments.
     */
    private val homeViewModel: HomeViewModel by viewModels()
    private val mainViewModel: MainViewModel by viewModels({ requireActivity() })
    /**
     * Tied to the main looper, so work posted here runs on the UI thread whatever thread posted
     * it.
     */
    private val delayHandler: Handler = Handler(Looper.getMainLooper())

    private var isViewInitialized = false

    /**
     * Set to true once a splash nudge is requested; while it is true, shouldRequestSplashNudge
     * returns false.
     */
    private var isRefreshing = false

    /**
     * Compared against 2L by both nudge checks; at its initial value of 0 the SCHEME path and
     * canShowSplashNudge both fail.
     */
    private var lastRefreshTime: Long = 0

    /**
     * Cleared whenever requestSplashNudge actually sends a request.
     */
    private var fromDeepLink = false

    /**
     * The withdrawn-account message falls back to an empty email. The popup has no close icon, so
     * it can only be left through one of its two buttons, and the view event is logged right after
     * show is called.
     */
    private fun showAutoLoginFailurePopup(failed: AutoEasyLoginState.Failed) {
        val message = getString(R.string.auto_easy_login_failure_popup_description_withdrawn, failed.account.email ?: "")
        RdsPopup.DefaultBuilder(
            closeIconType = CloseIconType.NONE,
            title = message,
            positiveButtonText = getString(R.string.auto_easy_login_failure_popup_sign_up_button),
            positiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
            positiveButtonClickListener = { view, popup -> onSignUpClicked(this, failed, view, popup) },
            negativeButtonText = getString(R.string.str_close),
            negativeButtonStyle = NegativeButtonStyle.TEXT_BUTTON,
            negativeButtonClickListener = { view, popup -> onCloseClicked(this, failed, view, popup) }
        ).build().show(context, "autoLoginFailurePopup")

        homeViewModel.logAutoLoginFailurePopupView(failed.account.memberSrl, "account_withdrawn", "RET0502")
    }

    /**
     * Every scroll callback, in any direction and of any size, recomputes the visible count
     * through notifyListScrolled.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            notifyListScrolled()
        }
    }

    /**
     * A request needs three things: no request already made (isRefreshing), no block from the view
     * model, and either a non-SCHEME start or lastRefreshTime of at least 2. For example, SCHEME
     * with lastRefreshTime 1 gives false, while a null startType passes the middle clause.
     */
    private fun shouldRequestSplashNudge(): Boolean {
        return !isRefreshing
            && (startType != StartType.SCHEME || (startType == StartType.SCHEME && lastRefreshTime >= 2L))
            && !homeViewModel.isSplashNudgeBlocked(startType, lastRefreshTime)
    }

    /**
     * Unlike shouldRequestSplashNudge, this requires lastRefreshTime of at least 2 whatever the
     * start type, plus the view model's canRequestSplashNudge.
     */
    private fun canShowSplashNudge(): Boolean {
        return homeViewModel.canRequestSplashNudge()
            && lastRefreshTime >= 2L
            && !homeViewModel.isSplashNudgeBlocked(startType, lastRefreshTime)
    }

    private fun onSplashPopupClosed() {
        cartTooltipWrapper.confirmSplashPopupClosed()
    }

    /**
     * Gnb callbacks are rebound before the reload, so state emitted by the reload reaches the
     * current bindings.
     */
    private fun refreshHomeData() {
        bindGnbCallbacks()
        homeViewModel.reloadHome()
    }

    /**
     * Starts a login with the easy-login bottom sheet v2 source tag and a null third argument.
     */
    private fun launchEasyLoginBottomSheet() {
        Member.login(
            this,
            EasyLoginBottomSheetLoginParamBuilder.setSourceTag(Variation.EASY_LOGIN_BOTTOMSHEET_V2.value).buildLoginParam(),
            null
        )
    }

    /**
     * Two steps per ghost-log entity at the last visible position. The first sighting sets
     * isReadyToCheckedScrolled, and a later sighting sets isScrolled only if isShown is true. Once
     * isScrolled is set, the entity is skipped for good. Out-of-range positions, other view types
     * and failed casts are ignored.
     */
    private fun checkOnScreenGhostLog(lastVisibleItemPosition: Int) {
        if (lastVisibleItemPosition >= 0 && lastVisibleItemPosition < adapter.itemCount) {
            val entity = adapter.getEntity(lastVisibleItemPosition)
            if (entity?.commonViewType == CommonViewType.ON_SCREEN_GHOST_LOG_AFTER_SCROLL) {
                val onScreenGhostAfterScrollLogEntity = entity as? OnScreenGhostAfterScrollLogEntity ?: return
                if (onScreenGhostAfterScrollLogEntity.isScrolled) return
                if (!onScreenGhostAfterScrollLogEntity.isReadyToCheckedScrolled) {
                    onScreenGhostAfterScrollLogEntity.isReadyToCheckedScrolled = true
                } else {
                    if (onScreenGhostAfterScrollLogEntity.isShown) {
                        onScreenGhostAfterScrollLogEntity.isScrolled = true
                    }
                }
            }
        }
    }

    /**
     * The steps run in a fixed order: the splash nudge request, then the main-app resume hook,
     * then the account market switch when its A/B flag is on.
     */
    private fun onResumeHomeSetup() {

        if (shouldRequestSplashNudge()) {
            homeViewModel.loadSplashNudge(isSplashNudgeVisible())

            isRefreshing = true
        }

        // onMainAppResumed runs only when the host package is exactly "com.telvilia.mobile".
        if (context?.packageName == "com.telvilia.mobile") {
            homeViewModel.onMainAppResumed()
        }

        if (CommonABTest.isAccountMarketSwitchEnabled()) {
            homeViewModel.requestAccountMarketSwitch()
        }
    }

    /**
     * Opens an auto-attempt easy login bottom sheet without sign-up or other-login options. Cancel
     * and skip both use the same timing label, and 1009 is the request code.
     */
    private fun launchHomeBottomSheetLogin(sourceTag: String) {
        Member.showEasyLogin2(
            this,
            LoginParam.Builder()
                .setBottomSheet(true)
                .setLoginPlace("home_bottom_sheet")
                .setEasyLoginStyle(EasyLoginStyle.SWITCH_WHEN_CLICKED)
                .setShowSignUp(false)
                .setShowOtherLogin(false)
                .setSourceTag(sourceTag)
                .setLoginCancelTiming("auto_attempt_login_cancel")
                .setSkipViewTiming("auto_attempt_login_cancel")
                .setAutoAttempt(true)
                .build(),
            1009
        )
    }

    /**
     * The value sent is the last completely visible position plus the current child count. For
     * example, position 7 with 5 attached children sends 12. A missing layout manager counts as 0
     * children.
     */
    private fun notifyListScrolled() {
        val lastCompletelyVisibleItemPosition = CompatListViewUtil.findLastCompletelyVisibleItemPosition(binding.contentList)
        val currentVisibleItemCount = binding.contentList.layoutManager?.childCount ?: 0
        homeViewModel.onListScrolled(lastCompletelyVisibleItemPosition + currentVisibleItemCount)
    }

    /**
     * The empty view gets its mode first. The list is then hidden for FAIL and EMPTY and shown for
     * every other mode.
     */
    private fun showEmptyMode(mode: SectionListEmptyView.EmptyMode) {
        sectionListCreateHandler.setEmptyMode(mode)

        binding.contentList.visibility =
            if (mode == SectionListEmptyView.EmptyMode.FAIL ||
                mode == SectionListEmptyView.EmptyMode.EMPTY
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * The biometric state's contents are ignored, and any such change starts launchLogin.
     */
    private fun onBiometricLoginChanged(args: SplashNudgeViewState.BiometricLogin) {
        launchLogin()
    }

    /**
     * When allowed, the request is prepared before loading, isRefreshing is set to block further
     * requests, and fromDeepLink is cleared. Otherwise the view model is told WILL_NOT_REQUEST, so
     * it does not wait for a nudge.
     */
    private fun requestSplashNudge() {
        if (canShowSplashNudge()) {
            homeViewModel.prepareSplashNudgeRequest()
            homeViewModel.loadSplashNudge(isSplashNudgeVisible())

            isRefreshing = true

            fromDeepLink = false
        } else {
            homeViewModel.setSplashNudgeState(HomeViewModel.SplashNudgeState.WILL_NOT_REQUEST)
        }
    }

    /**
     * One parsed color, with white as the fallback, paints the app bar, search bar and title bar,
     * and also sets the status bar theme. A background image then loads asynchronously at its dp
     * size converted to pixels, and it replaces the app bar's color only when the bitmap arrives.
     * isNeedFullScreen chooses which status bar placeholder setup runs.
     */
    private fun applyHeaderStyle(style: HeaderStyle) {
        val searchBar: RdsSearchBar? = gnbController.getTitleBar().getSearchBar()
        val bg = WidgetUtil.parseColorOrDefault(style.backgroundColor, Color.WHITE)
        binding.homeAppBarLayout.root.setBackgroundColor(bg)
        (searchBar?.searchBar as? View)?.setBackgroundColor(bg)
        gnbController.getTitleBar().setBackgroundColor(bg)

        NewGnbUtils.setStatusBarThemeCompat(activity, bg, style.statusBarTheme)

        gnbController.setGradationLineVisibility(if (style.isVisibleGradationLine) View.VISIBLE else View.GONE)

        style.backgroundImage?.also { bgImg ->
            ImageLoader.requesterFromContext(context)
                .load(bgImg.url)
                .size(
                    Dp.fragmentToPixels(this, bgImg.width),
                    Dp.fragmentToPixels(this, bgImg.height)
                )
                .asBitmap()
                .into { bitmap ->
                    binding.homeAppBarLayout.root.background =
                        BitmapDrawable(binding.root.getResources(), bitmap)
                }
        }

        if (style.isNeedFullScreen) {
            applyStatusBarPlaceholder()
        } else {
            setupStatusBarPlaceholder()
        }

        searchBar?.setBorderStyle(style.searchBarBorderWidth, style.searchBarCornerRadius)
    }

    /**
     * Starts the same bottom sheet v2 login as launchEasyLoginBottomSheet.
     */
    private fun startEasyLoginFlow() {
        Member.login(
            this,
            EasyLoginBottomSheetLoginParamBuilder.setSourceTag(Variation.EASY_LOGIN_BOTTOMSHEET_V2.value).buildLoginParam(),
            null
        )
    }

    /**
     * Any parse failure disables the notice popup and returns without handling. That covers a null
     * intent, a missing "data" extra, malformed JSON, or JSON that is not an object. Only a parsed
     * object reaches handleNoticeData.
     */
    private fun handleIntentData(intent: Intent?) {
        val jsonObject: JsonObject = try {
            JsonParser.parseString(intent?.getStringExtra("data")).asJsonObject
        } catch (e: Exception) {
            homeDataStore.setAllowNoticePopup(false)
            return
        }
        homeViewModel.handleNoticeData(jsonObject)
    }
}
