/*
 * Hosts the home screen and ties its Android lifecycle to an activity-scoped HomeViewModel,
 * forwarding lifecycle and UI events to it. onStart and onStop bracket frame collection behind a
 * feature flag. onPause cancels all work queued on the two main-thread handlers and drops
 * pendingData, so nothing queued before a pause runs after it. The fragment also acts as the
 * listener for splash nudges, ad snackbars and the cart badge. It shows snackbars that pause the
 * cart tooltip while visible and restart it when dismissed.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.domain.compass.CompassDataController
import com.telvilia.mobile.common.dto.HomeSectionVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.logger.AutoEasyLoginLogger
import com.telvilia.mobile.common.logger.video.VideoPerformanceLogger
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.module.WidgetDataStore
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.UpdateItemCartStateUseCase
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.commonlist.handler.BasicNavigator
import com.telvilia.mobile.commonui.widget.tooltip.ToolTipPopup
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.home.abtest.HomeABTestMap
import com.telvilia.mobile.domain.home.common.ActivityIntentActionInterface
import com.telvilia.mobile.domain.home.databinding.ViewHomeMainBinding
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger
import com.telvilia.mobile.domain.home.monitoring.logger.IHomeLogManager
import com.telvilia.mobile.domain.home.presentation.model.StartType
import com.telvilia.mobile.domain.home.presentation.preload.HomeViewPreloader
import com.telvilia.mobile.domain.home.presentation.scopedmodule.HomeUWidgetDependencyFactoryProxy
import com.telvilia.mobile.domain.home.presentation.view.handler.GnbAppBarController
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.SplashNudgeView
import com.telvilia.mobile.domain.home.presentation.viewmodels.HomeViewModel
import com.telvilia.mobile.domain.home.util.PreloadingIdleHandler
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver
import com.telvilia.mobile.domain.notification.interfaces.module.LocalNotifyActionListener
import com.telvilia.mobile.domain.search.common.moduleloader.DynamicModuleRepository
import com.telvilia.mobile.domain.webview.common.landing.WebViewIntentHandler
import com.telvilia.mobile.foundation.util.performance.FramesCollector
import com.telvilia.mobile.rds.extension.bindSnackBar
import com.telvilia.mobile.rds.units.SnackBar
import com.google.android.material.snackbar.BaseTransientBottomBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), HomeFragmentInterface, IHomeLogManager, CartCountMvpView, SplashNudgeView.Listener, LocalNotifyActionListener,
    AdsSnackBarListener, ActivityIntentActionInterface {
    /**
     * Set back to null in onPause, so any value stored here never outlives a pause.
     */
    private var pendingData: Any? = null
    /**
     * Despite its name, the shown code only counts resumes: it starts at 0 and onResume adds 1, so
     * it reads 1 after the first resume and 2 after the second.
     */
    private var lastRefreshTime: Long = 0
    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and it
     * survives this fragment being recreated.
     */
    private val homeViewModel by activityViewModels<HomeViewModel>()
    private val analytics by activityViewModels<HomeAnalyticsViewModel>()
    /**
     * Must be assigned before showSnackBar reads snackBarContainer; reading an unassigned lateinit
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewHomeMainBinding
    private var startType: StartType? = null
    private var toolTipPopup: ToolTipPopup? = null
    private var homeSectionLogger: HomeSectionLogger? = null
    /**
     * Read in onPause only when CommonABTestMap.s1() is true, so it must be assigned before the
     * first pause in that case.
     */
    private lateinit var gnbController: GnbAppBarController
    private var preloadingIdleHandler: PreloadingIdleHandler? = null
    /**
     * Created with the fragment and reset in onDetach, so horizontal scroll state does not carry
     * over to a later attach.
     */
    private val scrollPositionController = HorizontalSectionViewScrollPositionUIController()
    private var fromDeepLink: Boolean = false
    private var stateFlag: Boolean = false
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread; onPause clears it.
     */
    private val delayedHandler = Handler(Looper.getMainLooper())

    /**
     * A second main-looper handler, cleared in onPause together with delayedHandler.
     */
    private val delayHandler = Handler(Looper.getMainLooper())
    /**
     * Started in onStart and stopped in onStop, both under the same feature flag, so a stop always
     * follows its start.
     */
    private val framesCollector = FramesCollector()
    /**
     * Built on first access, so no Chronometer exists until something reads this property.
     */
    val chronometer by lazy { Chronometer() }

    @Inject
    lateinit var commonListAdapterFactory: CommonListAdapterFactory
    @Inject
    lateinit var viewTypeManager: CommonViewTypeStore
    @Inject
    lateinit var videoPerformanceLogger: VideoPerformanceLogger
    @Inject
    lateinit var viewableImpressionLogManager: ViewableImpressionLogManager
    @Inject
    lateinit var cartTooltipManager: CartTooltipWrapper
    @Inject
    lateinit var autoEasyLoginLogger: AutoEasyLoginLogger
    @Inject
    lateinit var crashlyticsWrapper: CrashlyticsWrapper
    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder
    @Inject
    lateinit var tabMenuHelper: TabMenuHelper
    @Inject
    lateinit var basicNavigator: BasicNavigator
    @Inject
    lateinit var cartCountObserver: CartCountObserver
    @Inject
    lateinit var updateItemCartStateUseCase: UpdateItemCartStateUseCase
    /**
     * A Provider gives an instance on each get() call instead of building one when the fragment is
     * injected.
     */
    @Inject
    lateinit var cartActivityRemoteIntentBuilder: Provider<CartActivityRemoteIntentBuilder>
    @Inject
    lateinit var deviceUser: DeviceUser
    /**
     * get() is called only in onResume, and only when CommonABTestMap.O0() is true.
     */
    @Inject
    lateinit var dynamicModuleRepositoryProvider: Provider<DynamicModuleRepository>
    @Inject
    lateinit var compassDataController: CompassDataController
    @Inject
    lateinit var widgetDataStore: WidgetDataStore
    @Inject
    lateinit var homeViewPreloader: HomeViewPreloader
    @Inject
    lateinit var homeUWidgetDependencyFactoryProxyAssistedFactory: HomeUWidgetDependencyFactoryProxy.AssistedFactory

    /**
     * The scroll reset runs before super.onDetach, while the fragment is still attached.
     */
    override fun onDetach() {
        resetHorizontalScroll()
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        stickyHeaderController.log()
        homeViewModel.g3()
        // getActivity() is null once the fragment is detached, so the safe call passes null
        // instead of a screen height.
        homeViewModel.M2(getActivity()?.let { DisplayMetricsProvider.getScreenHeight(it) })
        dismissSplashNudges(true)
        resetPendingState(true)
        // A null token removes every pending callback and message on the handler, not just one
        // kind.
        delayedHandler.removeCallbacksAndMessages(null)
        delayHandler.removeCallbacksAndMessages(null)
        pendingData = null
        homeViewModel.b3()
        if (CommonABTestMap.s1()) {
            gnbController.I()
        }
        homeViewModel.p1().r()
    }

    /**
     * Runs on every return to the foreground, so each step here must tolerate repeated calls.
     */
    override fun onResume() {
        super.onResume()
        lastRefreshTime++
        stickyHeaderController.clear()
        // The nudge-visibility callback is registered only when HomeABTestMap.a() is true.
        if (HomeABTestMap.a()) {
            com.telvilia.mobile.foundation.util.L { visible -> this.applyNudgeVisibility(visible) }
        }
        homeViewModel.T0()
        appIconChangeManager.asyncCalibrateAppIconComponentStates()
        ensureInitialized()
        if (CommonABTestMap.O0()) {
            dynamicModuleRepositoryProvider.get().l()
        }
    }

    override fun onSplashNudgeClickForLanding() {
        homeViewModel.H0()
    }

    override fun onSplashNudgeDismiss() {
        onSplashPopupClosed()
        dismissTooltipPopup()
    }

    /**
     * Frame collection starts only when the flag is on, and onStop checks the same flag before
     * stopping it.
     */
    override fun onStart() {
        super.onStart()
        if (CommonFeatureFlag.isCollectHomeFramesEnabled()) {
            framesCollector.startCollectFrames()
        }
        homeViewModel.Q0()
    }

    override fun onStop() {
        if (CommonFeatureFlag.isCollectHomeFramesEnabled()) {
            // A failure while stopping the collector or handing it to the view model is wrapped
            // and sent to Crashlytics, so onStop still reaches super.onStop.
            try {
                framesCollector.stopCollectFrames()
                homeViewModel.K2(framesCollector)
            } catch (e: Exception) {
                crashlyticsWrapper.logException(Exception("Error happens when process frames", e))
            }
        }
        homeViewModel.logOnStop()
        // Observers tied to the view lifecycle owner are removed before super.onStop, so nothing
        // in this fragment keeps receiving updates while it is stopped.
        homeViewModel.Q1().removeObservers(viewLifecycleOwner)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel2()
        attachRecyclerViewLogging()
        homeViewModel.x3()
    }

    /**
     * context is null when the fragment is detached, and the request is then silently ignored.
     */
    override fun requestWebView(url: String) {
        context?.let {
            WebViewIntentHandler.moveToWebViewActivity(it, url)
        }
    }

    override fun setFromDeepLink(fromDeepLink: Boolean) {
        this.fromDeepLink = fromDeepLink
    }

    override fun showAdsSnackBar(text: String, actionMessage: String?, logging: LoggingVO?, linkUrl: String?) {
        // Ad snackbars carry no icon, so -1 and a null tint are passed as the icon resource and
        // its color.
        showActionSnackBar(-1, null, text, actionMessage, linkUrl, logging)
    }

    override fun showLaterClickedNudge(nudgeId: String?) {
        homeViewModel.U3(nudgeId)
    }

    override fun showSnackBar(snackbarVO: SnackbarVO) {
        // The attached callback restarts the cart tooltip under the same key used to pause it
        // below, so each pause is matched by a restart when the snackbar is dismissed.
        val snackBar = SnackBar.obtain(binding.snackBarContainer, null, 0, null, null, true).addCallback(
            SnackBarCallback(cartTooltipManager, binding.snackBarContainer)
        ) as SnackBar
        snackBar.bindSnackBar(snackbarVO)
        // Without an activity the snackbar is bound but never shown, and the cart tooltip is left
        // running.
        if (activity != null) {
            cartTooltipManager.onPauseCartTooltip("home_snack_bar", viewLifecycleOwner)
            snackBar.show()
        }
    }

    override fun stopObservingHomeList() {
        homeViewModel.a4()
    }

    /**
     * Nothing happens while no activity is attached; otherwise the IMPROVE_CART_TAB test picks
     * between the animated and the plain badge update.
     */
    override fun updateCartCount(count: Long) {
        activity?.let {
            if (isB(CommonABTestMap.IMPROVE_CART_TAB)) {
                cartCountObserver.updateCartCountWithAnimation(it, count, null)
            } else {
                cartCountObserver.updateCartCount(it, count)
            }
        }
    }

    override fun showSnackBar(iconRes: Int, tintColor: ColorStateList?, message: String?, actionMessage: String?, logging: LoggingVO?, linkUrl: String?) {
        showActionSnackBar(iconRes, tintColor, message, actionMessage, linkUrl, logging)
    }

    /**
     * Holds the container view along with the tooltip wrapper; its only job is to restart the
     * tooltip with the "home_snack_bar" key once the snackbar goes away.
     */
    private class SnackBarCallback(private val cartTooltipManager: CartTooltipWrapper, private var container: View) :
        BaseTransientBottomBar.BaseCallback<SnackBar>() {
        override fun onDismissed(transientBottomBar: SnackBar, event: Int) {
            super.onDismissed(transientBottomBar, event)
            cartTooltipManager.onRestartCartTooltip("home_snack_bar")
        }
    }

    companion object {
        /**
         * Both arguments may be null. They are stored as Serializable extras under "section_info"
         * and "startType".
         */
        fun newInstance(sectionVo: HomeSectionVO?, startType: StartType?): Fragment {
            val args = Bundle()
            args.putSerializable("section_info", sectionVo)
            args.putSerializable("startType", startType)
            val fragment: Fragment = HomeFragment()
            // The latency key is the new fragment's hashCode as a string, so each instance gets
            // its own key at creation.
            val latencyType = fragment.hashCode().toString()
            args.putString("latency_key", latencyType)
            fragment.arguments = args
            return fragment
        }
    }

    private data class InitialStateBeforeApplyingServerDrivenTitleBar(
        val searchBarBgColor: Int?,
        val searchBarBg: Drawable?,
        val emptyViewBgColor: Int?,
        val gradationLineViewVisibility: Int?,
        val statusBarColor: Int?,
        val backgroundImage: Drawable?,
        val searchBarBorderWidth: Float,
        val searchBarCornerRadius: Int
    )
}
