/*
 * A Hilt entry-point fragment that drives the home screen's overlays and system bar styling.
 * initOnAttach hands a ScopedModuleExporter one creation lambda for each interface, with this
 * fragment as owner. Other members lazily inflate a message-box nudge from a view stub, build a
 * splash nudge window, place quick-category tooltips from on-screen positions, and color the
 * status bar according to A/B flags and SDK level. The methods share the lateinit fields binding,
 * rootView, gnbController and userGuideHandler, which must be assigned before any method reading
 * them runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.logger.video.VideoPerformanceLogger
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.common.multisourcemap.abtestmap.isC
import com.telvilia.mobile.common.util.NetworkInfoProvider
import com.telvilia.mobile.commonui.gnb.GnbBehavior
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.logger.ProductImageLoadErrorLogger
import com.telvilia.mobile.commonui.login.AutoEasyLoginSnackBar
import com.telvilia.mobile.commonui.promotionheader.PromotionHeaderAttachableLayout
import com.telvilia.mobile.commonui.rds.cache.RDSDynamicViewHolderCache
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetDependencyFactoryProxy
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController
import com.telvilia.mobile.commonui.widget.WidgetImpressionStrategy
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdzerkTrackingLinkNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.BasicNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.C1BannerUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.CarouselLayoutManagerRetainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ImagePreloaderManager
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkCategoryNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.MultiLinkBannerNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.RdsExtensionServiceProviderProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.SponsoredBadgeUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.TooltipStateProxy
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.advertising.common.scopedmodule.BrandProductAdNavigator
import com.telvilia.mobile.domain.advertising.common.scopedmodule.DcoNavigator
import com.telvilia.mobile.domain.advertising.minisdp.MiniSdpHandler
import com.telvilia.mobile.domain.eats.common.FamilyAppSelectorHandler
import com.telvilia.mobile.domain.eng.common.EngModeSwitch
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.abtest.HomeABTestMap
import com.telvilia.mobile.domain.home.common.ActivityIntentActionInterface
import com.telvilia.mobile.domain.home.common.data.sharedpref.GuideSharedPreference
import com.telvilia.mobile.domain.home.common.module.HomeDataStore
import com.telvilia.mobile.domain.home.common.module.HomeModelProvider
import com.telvilia.mobile.domain.home.common.module.UserGuideHandler
import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference
import com.telvilia.mobile.domain.home.databinding.ViewHomeMainBinding
import com.telvilia.mobile.domain.home.monitoring.logger.IHomeLogManager
import com.telvilia.mobile.domain.home.monitoring.logger.LanguagesConfigurationLogger
import com.telvilia.mobile.domain.home.presentation.model.StartType
import com.telvilia.mobile.domain.home.presentation.navigation.landing.dispatcher.HomeIntentDispatcher
import com.telvilia.mobile.domain.home.presentation.scopedmodule.HomeListItemEntityNavigatorImpl
import com.telvilia.mobile.domain.home.presentation.scopedmodule.HomeUWidgetDependencyFactoryProxy
import com.telvilia.mobile.domain.home.presentation.scopedmodule.LinkNavigator
import com.telvilia.mobile.domain.home.presentation.scopedmodule.RecommendationPageNavigatorImpl
import com.telvilia.mobile.domain.home.presentation.scopedmodule.dialogscopedmodule.QuickCategoryUIController
import com.telvilia.mobile.domain.home.presentation.view.handler.GnbAppBarController
import com.telvilia.mobile.domain.home.presentation.view.widget.MoreViewNudge
import com.telvilia.mobile.domain.home.presentation.view.widget.TabContentChangeProxy
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.SplashNudgeView
import com.telvilia.mobile.domain.home.presentation.view.widget.viewtype.ProductReviewActionHandler
import com.telvilia.mobile.domain.home.presentation.view.widget.viewtype.QuickCategoryView
import com.telvilia.mobile.domain.home.presentation.viewstate.DispatchActionState
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.module.LocalNotifyActionListener
import com.telvilia.mobile.domain.plp.common.activitymodule.LinkCategoryGroupNavigator
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider
import com.telvilia.mobile.image.loader.ImageLoadRequester

import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint

/**
 * Implements several listener and view interfaces, so callbacks from the splash nudge, local
 * notifications, ad snack bars, cart badge and intent actions all land on this one fragment
 * instance.
 */
@AndroidEntryPoint
class HomeFragment : BaseViewStubFragment(),
    HomeFragmentInterface,
    IHomeLogManager,
    CartCountMvpView,
    SplashNudgeView.Listener,
    LocalNotifyActionListener,
    AdsSnackBarListener,
    ActivityIntentActionInterface {

    /**
     * A dagger Lazy with a star-projected type: whatever it provides is only created on its first
     * get() call and then reused; nothing in this class calls it.
     */
    lateinit var geminiNanoStatusChecker: Lazy<*>

    lateinit var memberManager: MemberManager

    lateinit var imagePreloaderManager: ImagePreloaderManager

    lateinit var globalDispatcher: GlobalDispatcher

    lateinit var engModeSwitch: EngModeSwitch

    lateinit var homeDataStore: HomeDataStore

    lateinit var homeModelProvider: HomeModelProvider

    lateinit var localeBehaviorProvider: LocaleBehaviorProvider

    lateinit var gnbBehavior: GnbBehavior

    lateinit var languagesConfigurationLogger: LanguagesConfigurationLogger

    lateinit var homeIntentDispatcher: HomeIntentDispatcher

    lateinit var homeUWidgetDependencyFactoryProxyAssistedFactory: HomeUWidgetDependencyFactoryProxy.AssistedFactory

    lateinit var linkNavigator: RecommendationPageNavigatorImpl

    lateinit var linkCategoryGroupNavigator: LinkCategoryGroupNavigator

    private var splashNudgeView : SplashNudgeView? = null
    /**
     * When true, requestQuickCategoryView skips showing the quick-category tooltip even if its
     * anchor is on screen.
     */
    private var fromDeepLink = false

    /**
     * isUserGuideShown treats a skipped guide the same as an open guide dialog, so tooltips stay
     * suppressed after a skip too.
     */
    private var guideSkipped = false

    lateinit var networkInfoProvider: NetworkInfoProvider

    private lateinit var binding : ViewHomeMainBinding
    private lateinit var rootView : PromotionHeaderAttachableLayout

    lateinit var miniSdpHandler : MiniSdpHandler

    private var startType: StartType? = null

    lateinit var familyAppSelectorHandler: FamilyAppSelectorHandler

    /**
     * Read by isGrayGnbLogoWithFlexbox to inspect the current title bar style.
     */
    private lateinit var gnbController: GnbAppBarController

    private lateinit var userGuideHandler: UserGuideHandler

    private var autoEasyLoginSnackBar: AutoEasyLoginSnackBar? = null

    lateinit var guideSharedPreference: GuideSharedPreference
    lateinit var homeSharedPreference: HomeSharedPreference

    lateinit var imageLoadRequester: ImageLoadRequester

    /**
     * Stays null until showMoreViewNudge first inflates the view stub; afterwards the same
     * instance is reused.
     */
    private var moreViewNudge: MoreViewNudge? = null

    private val homeViewModelLazy: kotlin.Lazy<*>

    private val analyticsLazy: kotlin.Lazy<*>

    /**
     * A ViewStub can be inflated only once, because inflating replaces the stub in the hierarchy
     * and a second call throws IllegalStateException; caching the result here makes repeated calls
     * rebind the existing view instead.
     */
    private fun showMoreViewNudge(listData: MessageBoxNudgingVO) {
        if (moreViewNudge == null) {
            moreViewNudge = binding.moreViewMsgBoxViewStub.inflate() as MoreViewNudge
        }
        // The message is bound before hide() is called, so the view holds current data whatever
        // its visibility.
        moreViewNudge?.bindMessage(listData)
        moreViewNudge?.hide()
    }

    /**
     * Builds and shows a splash nudge for the given deals; returns early when the fragment has no
     * context or activity, or the activity is finishing, because requireContext() would throw and
     * a window cannot be added for a finishing activity.
     */
    private fun showSplashNudge(dealListVO: DealListVO) {
        if (context == null || activity == null || activity?.isFinishing == true) {
            return
        }
        // Each call creates a new SplashNudgeView and overwrites the earlier reference, which gets
        // no dismiss call here.
        splashNudgeView = SplashNudgeView(
            requireContext(),
            dealListVO,
            getTrackingAction(),
            getSchemeHandler(),
            getCrashlyticsWrapper()
        )
        splashNudgeView?.apply {
            // Makes this fragment the receiver of the nudge's SplashNudgeView.Listener callbacks.
            setListener(this@HomeFragment)
            // WindowManager throws BadTokenException when the activity's window token is no longer
            // valid, which can happen between the guard above and show(); the exception is logged
            // instead of crashing, and dismissTooltip is then skipped because it follows show() in
            // the same try block.
            try {
                show()
                dismissTooltip()
            } catch (e: WindowManager.BadTokenException) {
                getCrashlyticsWrapper().logException(e)
            }
        }
    }

    override fun initOnAttach() {
        // The flag is read once here and captured by the two lambdas that need it, so both see the
        // same value even if the flag changes later.
        val isHomeExposureCall = HomeABTestMap.isHomeExposureCallEnabled()
        // Each bind pairs an interface class with a lambda rather than a ready instance, so when
        // each collaborator is created is left to the exporter; most lambdas receive this fragment
        // as their argument.
        ScopedModuleExporter.Builder()
            .setOwner(this)
            .bind(ExposureController::class.java, { createExposureController() })
            .bind(BoundController::class.java, { createBoundingController(this) })
            .bind(HorizontalSectionViewScrollPositionUIController::class.java, { applyScrollPositionEnabled(this, isHomeExposureCall) })
            .bind(CarouselLayoutManagerRetainer::class.java, { createCarouselLayoutManagerRetainer(isHomeExposureCall) })
            .bind(SponsoredBadgeUIController::class.java, { createSponsoredBadgeController(this) })
            .bind(QuickCategoryUIController::class.java, { createQuickCategoryController(this) })
            .bind(C1BannerUIController::class.java, { createBannerController(this) })
            .bind(TabContentChangeProxy::class.java, { createTabContentProxy(this) })
            .bind(ListItemEntityNavigator::class.java, { createListItemEntityNavigator(this) })
            .bind(BrandProductAdNavigator::class.java, { createBrandProductAdNavigator(this) })
            .bind(DcoNavigator::class.java, { createDcoNavigator(this) })
            .bind(MultiLinkBannerNavigator::class.java, { createMultiLinkBannerNavigator(this) })
            .bind(LinkNavigator::class.java, { createLinkNavigator(this) })
            .bind(BasicNavigator::class.java, { createBasicNavigator(this) })
            .bind(AdzerkTrackingLinkNavigator::class.java, { createAdzerkNavigator(this) })
            .bind(LinkCategoryNavigator::class.java, { createLinkCategoryNavigator(this) })
            .bind(LinkCategoryGroupNavigator::class.java, { getLinkCategoryGroupNavigator(this) })
            .bind(TrackingLogger::class.java, { createTrackingLogger(this) })
            .bind(WidgetImpressionStrategy::class.java, { createWidgetImpressionStrategy() })
            .bind(ProductVitaminProxy::class.java, { createProductVitaminProxy(this) })
            .bind(RdsMVVMProvider::class.java, { getMvvmProvider(this) })
            .bind(RdsExtensionServiceProviderProxy::class.java, { createExtensionServiceProvider() })
            .bind(RDSDynamicViewHolderCache::class.java, { createViewHolderCache() })
            .bind(ProductImageLoadErrorLogger::class.java, { createImageLoadErrorLogger(this) })
            .bind(InjectedImageLoadRequesterProxy::class.java, { createImageLoadRequesterProxy(this) })
            .bind(LegoActionProxy::class.java, { createLegoActionProxy(this) })
            .bind(VideoPerformanceLogger::class.java, { getVideoPerformanceLogger(this) })
            .bind(UWidgetDependencyFactoryProxy::class.java, { createWidgetDependencyProxy(this) })
            .bind(TooltipStateProxy::class.java, { createTooltipStateProxy() })
            .bind(ProductReviewActionHandler::class.java, { createProductReviewActionHandler(this) })
    }

    /**
     * The context is passed as a lambda, so the navigator reads fragment.context at call time and
     * gets null once the fragment is detached; the view model and scheme handler, by contrast, are
     * fetched immediately when the navigator is built.
     */
    private fun createListItemEntityNavigator(fragment: HomeFragment): ListItemEntityNavigator {
        return HomeListItemEntityNavigatorImpl(
            { fragment.context },
            fragment.getHomeViewModel(),
            fragment.getSchemeHandler()
        )
    }

    /**
     * Exactly one branch runs per call: becoming visible updates the main activity UI, while
     * becoming hidden runs the resume refresh path.
     */
    private fun handleVisibilityChange(isVisible: Boolean) {
        if (isVisible) {
            updateMainActivityUi()
        } else {
            refreshOnResume()
        }
    }

    /**
     * Forwards the list item entity and extra DTO carried by the dispatch state to
     * abTestCompletedCallbackProvider.
     */
    private fun handleDispatchAction(it: DispatchActionState) {
        abTestCompletedCallbackProvider(it.listItemEntity, it.extraDTO)
    }

    // Shows the tooltip only while the category anchor is on screen and no guide or deep link is active.
    private fun requestQuickCategoryView(quickCategoryView: QuickCategoryView, adapterPosition: Int, spannedToolTipVO: SpannedToolTipVO) {
        // The callback receives the category view at adapterPosition, or null when that view is
        // not available.
        quickCategoryView.requestCategoryView(adapterPosition) { underlyingCategoryView ->
            if (underlyingCategoryView != null) {
                // getLocationOnScreen fills index 0 with x and index 1 with y, in screen pixels.
                val location = IntArray(2)
                underlyingCategoryView.getLocationOnScreen(location)
                // Only the x coordinate is checked: a view scrolled 40 px past the left edge
                // reports x = -40 and takes the clearing branch, while x = 0 still counts as
                // visible.
                if (location[0] >= 0) {
                    // When a guide is shown or skipped, or the screen came from a deep link,
                    // nothing happens at all, so the stored tooltip state is left unchanged.
                    if (!isUserGuideShown() && !fromDeepLink) {
                        showTooltip2(spannedToolTipVO, underlyingCategoryView, quickCategoryView, adapterPosition)
                    }
                } else {
                    // An anchor off the left edge clears both the pending quick-category tooltip
                    // and the shown flag.
                    getHomeViewModel().clearQuickCategoryTooltip()
                    getHomeViewModel().updateTooltipShown(false, null)
                }
            } else {
                // A missing view resets only the shown flag; the quick-category tooltip data is
                // kept.
                getHomeViewModel().updateTooltipShown(false, null)
            }
        }
    }

    /**
     * True for variants B and C of the IMPROVE_CART_TAB test; any other variant returns false.
     */
    private fun isImproveCartTabEnabled(): Boolean {
        return CommonABTestMap.IMPROVE_CART_TAB.isB() || CommonABTestMap.IMPROVE_CART_TAB.isC()
    }

    /**
     * Returns true for a skipped guide or for a guide dialog still open; userGuideHandler must be
     * assigned first.
     */
    private fun isUserGuideShown(): Boolean {
        return guideSkipped || userGuideHandler.isDialogShown
    }

    private fun installWindowInsetsListener() {
        // Returns early when the transparent GNB flag is on, since applyTransparentGnb handles
        // that case, and on SDK levels below 35; in both cases no listener is installed.
        if (CommonABTestMap.isTransparentGnbEnabled() || Build.VERSION.SDK_INT < 35) return
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v: View, insets: WindowInsetsCompat ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
            // The white status bar color resource is applied only while the level-up 35 flag is
            // off; the status bar view below is sized in every case.
            if (CommonABTest.isLevelUp35Enabled().not()) {
                NewGnbUtils.setStatusBarColorRes(activity, R.color.rds_white)
            }
            // The combined top inset becomes the status bar view's height, and it is recomputed
            // each time new insets are applied.
            NewGnbUtils.setStatusBarViewColor(activity, statusBarInsets.top)
            // Returns the insets unchanged, so this listener consumes nothing.
            insets
        }
    }

    private fun isGrayGnbLogoWithFlexbox(): Boolean {
        // When getTitleBar() returns null, the comparison is null against the enum constant, which
        // yields false.
        return gnbController.getTitleBar()?.titleBarStyle == TitleBarStyle.GRAY_GNB_LOGO_WITH_FLEXBOX_NOTI
    }

    /**
     * Does nothing unless the transparent GNB flag is on and the activity exists and is alive;
     * when titleBar is null, only the status bar is changed.
     */
    private fun applyTransparentGnb(titleBar: BaseTitleBar?) {
        if (CommonABTestMap.isTransparentGnbEnabled().not()) return
        val activity = activity
        if (activity == null || ActivityUtil.isActivityAlive(activity).not()) return
        NewGnbUtils.setStatusBarColorAndClearLight(activity, Color.TRANSPARENT)
        // Both the title bar and its layoutBase are set to transparent; when titleBar is null,
        // neither call runs.
        titleBar?.setBackgroundColor(Color.TRANSPARENT)
        titleBar?.layoutBase?.setBackgroundColor(Color.TRANSPARENT)
    }

}
