/*
 * Hosts the cart screen, which is a tab row that switches one fragment container among a cart
 * pagination fragment, a wish-list fragment and an FBI list fragment, with a title bar and an app
 * bar that can hold a recently-added toggle. When page-level CTA is enabled, the activity also
 * owns a CTA bar, a summary popup and dim overlays. Tabs are switched by hiding every visible
 * fragment and adding or showing the target by tag. Most activity calls find the visible fragment
 * and forward to it as ICartBaseFragment or CartFragmentView. Startup runs through
 * initializeScreen, from onCreate or from the login result, and ends by observing
 * CartActivityViewModel and loading tabs. Each post-resume reads the web events buffered under
 * CartConstants.webEventId and compares against the time and count snapshot that the pause
 * observer records, then decides whether to reload, go to checkout or reset fragments.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver
import com.telvilia.mobile.common.event.webevent.CarrotWebEventType
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.event.webevent.dto.WebEvent
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.module.otherwise
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.util.CartFontScaledActivity
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.commonui.cart.CartItemSensitiveContainer
import com.telvilia.mobile.commonui.cart.ItemAddedToCartInfo
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker
import com.telvilia.mobile.commonui.rds.protocal.SnackBarContainer
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.abtest.CartFeatureFlag
import com.telvilia.mobile.domain.cart.business.alternative.presentation.view.MiveLioAlternativeDialog
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.scopedmodule.CartResourceWrapperProxy
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.scopedmodule.CartResourceWrapperProxyImpl
import com.telvilia.mobile.domain.cart.business.wish.presentation.view.CartWishListFragment
import com.telvilia.mobile.domain.cart.business.wish.presentation.view.util.CartWishTooltipManager
import com.telvilia.mobile.domain.cart.business.wish.presentation.view.util.CartWishTooltipManagerImpl
import com.telvilia.mobile.domain.cart.business.wish.presentation.view.widget.CartWishTooltip
import com.telvilia.mobile.domain.cart.common.CartConstants
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface
import com.telvilia.mobile.domain.cart.common.SimpleViewState
import com.telvilia.mobile.domain.cart.common.dto.CartTabVO
import com.telvilia.mobile.domain.cart.common.dto.CartToolTipVO
import com.telvilia.mobile.domain.cart.common.marker.CartActivityMarker
import com.telvilia.mobile.domain.cart.common.module.CartHandler
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.cart.common.module.CartPageExtractorPreloader
import com.telvilia.mobile.domain.cart.common.widget.CartActivityView
import com.telvilia.mobile.domain.cart.common.widget.CartFragmentView
import com.telvilia.mobile.domain.cart.data.sharedpref.CartSharedPref
import com.telvilia.mobile.domain.cart.databinding.ActivityCartBinding
import com.telvilia.mobile.domain.cart.dto.RecentlyAddedToggleVO
import com.telvilia.mobile.domain.cart.dto.SummarySection
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractorImpl
import com.telvilia.mobile.domain.cart.presentation.model.CartModel
import com.telvilia.mobile.domain.cart.presentation.model.ModelFactory
import com.telvilia.mobile.domain.cart.presentation.navigation.landing.CartLandingApiPrefetchAgent
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartBoundController
import com.telvilia.mobile.domain.cart.presentation.view.util.CartFragmentManager
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.util.DisplayUtil
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartRecentlyAddedToggleView
import com.telvilia.mobile.domain.cart.presentation.viewmodels.CartActivityViewModel
import com.telvilia.mobile.domain.cart.presentation.viewmodels.CartCtaBarViewModel
import com.telvilia.mobile.domain.cart.presentation.viewstate.SummarySectionViewState
import com.telvilia.mobile.domain.cart.util.CartLoggerHelper
import com.telvilia.mobile.domain.fbi.common.module.FbiListFragmentProvider
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyPopupWebDismissCallback
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref
import com.telvilia.mobile.foundation.arch.EventObserver
import com.telvilia.mobile.foundation.arch.VoidEventObserver
import com.telvilia.mobile.foundation.platform.commitSafely
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider
import com.telvilia.mobile.implicitlogging.ImplicitPageInfo
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.bindSnackBarDefaults
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements several container interfaces so that fragments and shared UI can reach the screen.
 * Snack bars, item-added notices and loyalty popup dismissal are forwarded to the visible fragment
 * or handled here, and tab, count and CTA callbacks drive the tab row and app bar.
 */
@ImplicitPageInfo(domain = "cart", pageName = "cart")
@AndroidEntryPoint
public class CartActivity : Hilt_CartActivity(), CartActivityView, CartActivityMarker, CartInterface, SnackBarContainer, LoyaltyPopupWebDismissCallback, CartItemSensitiveContainer, CartFontScaledActivity {
    companion object {
        /**
         * This tag is public so other code can look up the FBI list fragment. Here it is compared
         * with the visible fragment's tag to decide keyboard handling, whether the CTA shows and
         * whether a refresh resets the normal tab.
         */
        const val FBI_TAG: String = "CART_FBI_TAG"

        /**
         * Built from the class's simple name. The visible cart fragment lives under this tag, and
         * the hidden preloaded instance uses a suffixed variant, so findFragmentByTag can tell the
         * two apart.
         */
        private val cartFragmentTag: String = CartPaginationFragment::class.java.simpleName

        // Hidden cart fragment kept alive while the wish or FBI tab is shown
        private val preloadFragmentTag: String = CartPaginationFragment::class.java.simpleName + "_preload"

        private val wishFragmentTag: String = CartWishListFragment::class.java.simpleName

        /**
         * Exposes the private tag so other classes can find the cart fragment in this activity's
         * fragment manager.
         */
        fun getCartFragmentTagValue(): String {
            return cartFragmentTag
        }

        fun getWishFragmentTagValue(): String {
            return wishFragmentTag
        }
    }

    /**
     * Copied from the "type" intent extra. The value "wish" makes restoreTabOnResume open the wish
     * tab; any other value, including null, opens the cart tab.
     */
    private var type: String? = null

    /**
     * Copied from the "source_type" extra. It is lowercased with Locale.ROOT and passed in only
     * when a new wish fragment is built.
     */
    private var sourceType: String? = null

    /**
     * Holds the title bar's confirm-text view, which is reused as the manage-tab button. Only the
     * white title bar path assigns it, so under the RLUX theme it stays null and the visibility
     * and state setters do nothing.
     */
    private var manageTabButton: TextView? = null

    /**
     * Created in setupTabListeners. It is null until initializeScreen has run, for example while a
     * logged-out user arriving from the mobile web is still on the login screen, so every use is
     * null-checked.
     */
    private var cartFragmentManager: CartFragmentManager? = null

    /**
     * Only one tooltip is kept: showCartWishTooltip dismisses the previous one before it replaces
     * this reference.
     */
    private var wishTooltip: CartWishTooltip? = null

    /**
     * Set from outside through setBadgeSharedPref. While it is null, readBadgeCounts leaves both
     * counts at their current values.
     */
    private var badgeSharedPref: BadgeSharedPref? = null

    /**
     * Obtained in prepareObservingCtaViewModel only while page-level CTA is on. While it is null,
     * binding the CTA bar, creating the summary popup and setting the current page are skipped.
     */
    private var ctaBarViewModel: CartCtaBarViewModel? = null

    public lateinit var fbiListFragmentProvider: FbiListFragmentProvider

    /**
     * A full-size dim view anchored to the CTA bar. addDimView creates it once in the GONE state,
     * and the summary popup show and hide paths toggle it.
     */
    private var emptyOverlayView: View? = null

    public lateinit var pageWidgetImpressionTracker: PageWidgetImpressionTracker

    public lateinit var cartSharedPrefInterface: CartSharedPrefInterface

    public lateinit var firebaseAnalyticsLogger: FirebaseAnalyticsLogger

    public lateinit var marketingAnalyticLogger: MarketingAnalyticLogger

    public lateinit var cartLoggerHelper: CartLoggerHelper

    public lateinit var cartPageExtractorPreloader: CartPageExtractorPreloader

    public lateinit var themeProvider: ApplicationThemeProvider

    public lateinit var resourceWrapper: ResourceWrapper

    public lateinit var landingApiPrefetchAgent: CartLandingApiPrefetchAgent

    /**
     * Created on the first showSummaryPopup, and only if the CTA view model already exists; the
     * update, expand and collapse calls are no-ops until then.
     */
    private var summaryPopupViewManager: CartSummaryPopupViewManager? = null

    /**
     * Created once by inflateCtaBar in the GONE state. It becomes visible when the loading
     * LiveData emits true and is hidden again on false.
     */
    private var ctaBar: CartCTABar? = null

    /**
     * A FrameLayout placed above the CTA bar that hosts the summary popup. showSummaryPopup and
     * hideSummaryViewsForDim return early while it is null.
     */
    private var ctaBarContainer: ViewGroup? = null

    /**
     * A main-looper handler created on demand by ensureUiHandler. It carries only the delayed CTA
     * hide message.
     */
    private var uiHandler: Handler? = null

    public lateinit var referrerStore: ReferrerStore

    public lateinit var ttiLoggerProvider: TTILoggerProvider

    /**
     * Cached by createLoggingInteractor, so repeated calls hand the CTA view model the same
     * interactor instance.
     */
    private var loggingInteractor: CartLoggingInteractor? = null

    /**
     * Set when restoreTabOnResume opens the wish tab for type "wish". It is cleared when another
     * tab is selected while the wish fragment is visible. While it is true, applyTabs sets the
     * tabs without touching the app bar height or scroll state.
     */
    private var wishTabActive: Boolean = false

    private var titleBar: BaseTitleBar? = null

    /**
     * Set by onNewIntent when the intent arrives while resumedFlag is false. In that case
     * onPostResume re-selects the tab from the new extras instead of processing web events, and
     * then clears the flag.
     */
    private var pendingNewIntent: Boolean = false

    /**
     * Holds the sum of cart and subscription counts taken at pause. The value -1 means there is no
     * snapshot, and hasCartCountChanged treats that as unchanged. It is reset to -1 after each
     * post-resume.
     */
    private var lastSnapshotCount: Long = -1L

    /**
     * The normal cart count, taken from the badge prefs or pushed through updateNormalCartCount.
     * It is readable outside the class but only written here.
     */
    var cartCount: Long = 0L
        private set

    private var subscriptionCartCount: Long = 0L

    /**
     * Set from outside. showFragment consumes it once when it re-shows a cart fragment that is
     * already added. While it is true, onPostResume after a new intent also refreshes the page.
     */
    private var needsFragmentReset: Boolean = false

    /**
     * When the post-resume follows a new intent, this dialog is dismissed and the reference is
     * dropped.
     */
    private var oosAlternativeDialog: MiveLioAlternativeDialog? = null

    /**
     * Only initializeScreen sets it true, and onPause sets it false. A false value at post-resume
     * makes badge counts be re-read, and at onNewIntent it marks the intent as pending.
     */
    private var resumedFlag: Boolean = false

    /**
     * Holds the SystemClockProvider value recorded by the pause observer, and 0 after each
     * post-resume. A 0 value disables the timeout check.
     */
    private var lastResumeTime: Long = 0L

    /**
     * Set by an OK result for request 113 when the WISH_NEWLY_DISCOUNTED_WIDGET feature is
     * enabled. It is consumed once by reloading the visible wish fragment's list.
     */
    private var wishListRefresh: Boolean = false

    public lateinit var cartModelProvider: CartModelProvider

    public lateinit var titleBarBuilder: TitleBarBuilder

    public lateinit var schemeHandler: SchemeHandler

    /**
     * Read from the "scroll_to_vendor_item_id" extra, defaulting to 0. It is passed on to the cart
     * fragment through showCartTabWith and resetIntentData.
     */
    private var scrollToVendorItemId: Long = 0L

    /**
     * Built on first access from cartModelProvider, so injection must be complete by then. The
     * first use is normally in onPause, and onDestroy creates it if it was never touched.
     */
    private final val cartHandler: Lazy<CartHandler> = lazy { this.createCartHandler() }

    private final val wishTooltipManager: Lazy<CartWishTooltipManager> = lazy { this.createWishTooltipManager() }

    /**
     * Holds the inverse of the normal tab's scroll state from setTabScrollState. The tab listener
     * lets the app bar scroll only when this is true and the normal tab is selected.
     */
    private var ctaBarScrollable: Boolean = true

    val viewModel: CartActivityViewModel by viewModels()

    /**
     * Inflated lazily, so setContentLayout and every later view access share one binding instance.
     */
    private final val binding: ActivityCartBinding by lazy { this.createBinding() }

    /**
     * Evaluated at construction and true only for logged-in users with the fixed FBI tab flag on.
     * onResume re-reads the flag for logged-in users. Preloading, CTA showing and forwarding to
     * the hidden cart fragment all check this value first.
     */
    private var pageLevelCtaEnabled: Boolean = if (Member.isLogin2()) CartFeatureFlag.isFixedFbiTabInCartEnabled() else false

    // Message that hides the CTA bar shortly after switching to the cart tab
    private final val ctaHideMessageWhat: Int = 1

    override fun isEnablePageLevelCTA(): Boolean {
        return this.pageLevelCtaEnabled
    }

    /**
     * Declines keyboard-height handling when the A/B switch skips it or when the FBI list is
     * visible. With no visible fragment the tag is null, which differs from FBI_TAG, so the method
     * returns true.
     */
    override fun isHandleKeyboardHeight(): Boolean {
        if (CommonABTest.isSkipKeyboardHeightHandling()) return false
        return findVisibleFragment()?.getTag() != FBI_TAG
    }

    /**
     * Only entries whose first component is TAB_NORMAL matter, and their fourth component drives
     * setCtaScrollable. If several TAB_NORMAL entries exist, the last one wins. A null or empty
     * list does nothing.
     */
    override fun setTabScrollState(tabs: List<CartTabVO>?) {
        if (tabs == null || tabs.isEmpty()) return
        for (tab in tabs) {
            val tabName = tab.component1()
            val tabScrolled = tab.component4()
            if ("TAB_NORMAL" == tabName) {
                this.setCtaScrollable(tabScrolled)
            }
        }
    }

    private final fun getCartHandler(): CartHandler {
        return this.cartHandler.value
    }

    /**
     * Returns null when the visible fragment is not a cart fragment, in which case the tracking
     * logger is built with a null action.
     */
    private final fun getTrackingAction(): CartLoggingInteractor? {
        return (findVisibleFragment() as? ICartBaseFragment)?.getTrackingAction()
    }

    /**
     * Used for every theme other than RLUX. Besides the white bar and white status bar, it turns
     * the confirm text into the manage-tab button.
     */
    private final fun setupWhiteTitleBar() {
        val bar = titleBarBuilder.build(this, TitleBarStyle.WHITE_GNB_BACK_TITLE_CONFIRM_TEXT)
        bar?.setParentScreen(resources.getString(com.telvilia.mobile.common.R.string.cart))
        this.titleBar = bar
        NewGnbUtils.setWhiteStatusBar(this)
        updateTitleConfirmText()
    }

    /**
     * Edge-to-edge insets are applied to the root view only on Android 15 (VANILLA_ICE_CREAM) and
     * above. No manage-tab button is set up on this path.
     */
    private final fun setupRluxTitleBar() {
        val bar = titleBarBuilder.build(this, TitleBarStyle.RLUX_BACK_BUTTON_WITH_CENTER_TITLE)
        bar?.setParentScreen(resources.getString(com.telvilia.mobile.common.R.string.cart))
        this.titleBar = bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            NewGnbUtils.applyEdgeToEdgeInsets(ActivityUtil.getRootView(this))
        }
    }

    /**
     * The 16 dp right margin is applied only when the view sits in a RelativeLayout. Size unit 2
     * is TypedValue.COMPLEX_UNIT_SP, so the label is 16sp. The field is assigned even when the
     * view is null.
     */
    private final fun updateTitleConfirmText() {
        val confirmText = titleBar?.getButtonConfirmText()
        if (confirmText != null) {
            val params = confirmText.getLayoutParams()
            if (params is RelativeLayout.LayoutParams) {
                params.rightMargin = Dp.toPixels(16, this)
                confirmText.setLayoutParams(params)
            }
            confirmText.setTextSize(2, 16f)
            confirmText.setText(R.string.cart_manage_tab_button_text)
            CartUtil.bindClick(confirmText) { clicked -> this.openManageTabFromButton(clicked) }
        }
        manageTabButton = confirmText
    }

    /**
     * Always targets the fragment under the cart tag, even when another tab is visible. It does
     * nothing if that fragment is missing or is not a cart fragment.
     */
    private final fun openManageTabFromButton(it: Any) {
        val fragment = supportFragmentManager.findFragmentByTag(cartFragmentTag)
        if (fragment is ICartBaseFragment) {
            fragment.openManageTab()
        }
    }

    /**
     * ICartBaseFragment is checked first, so a fragment implementing both interfaces gets
     * resetIntentData with the stored vendor item id and scroll true, not resetFragment. A missing
     * tag does nothing.
     */
    private final fun resetFragmentByTag(tag: String) {
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment is ICartBaseFragment) {
            (fragment as ICartBaseFragment).resetIntentData(this.scrollToVendorItemId, true)
        } else if (fragment is CartFragmentView) {
            (fragment as CartFragmentView).resetFragment()
        }
    }

    /**
     * Null data removes the toggle. Otherwise the toggle view is created once as the container's
     * first child and rebound on every call. Either way, the app bar height is recalculated for
     * the selected tab afterwards.
     */
    public fun setRecentlyAddedToggle(toggleData: RecentlyAddedToggleVO?) {
        if (toggleData == null) {
            binding.appBarCustomViewContainer.removeAllViews()
        } else {
            if (binding.appBarCustomViewContainer.getChildCount() == 0) {
                val cartToggleView = CartRecentlyAddedToggleView(this)
                binding.appBarCustomViewContainer.addView(cartToggleView)
            }
            if (binding.appBarCustomViewContainer.getChildCount() > 0) {
                val view = binding.appBarCustomViewContainer.get(0)
                val toggleView = view as? CartRecentlyAddedToggleView
                toggleView?.bind(toggleData) { data, twoHours ->
                    onRecentlyAddedToggleClicked(data, twoHours)
                }
            }
        }
        updateAppBarCustomViewForTab()
    }

    /**
     * The custom area counts as valid only when a toggle exists and the selected tab's tag is
     * TAB_NORMAL. A missing tab or a non-string tag gives null, which hides the area.
     */
    private final fun updateAppBarCustomViewForTab() {
        val tab = binding.cartTabLayout.getTabAt(binding.cartTabLayout.getSelectedTabPosition())
        val tag = (tab?.getTag()) as? String
        updateAppBarCustomView(binding.appBarCustomViewContainer.getChildCount() > 0 && "TAB_NORMAL" == tag)
    }

    /**
     * On the normal tab with a toggle, the app bar grows by the toggle's height; otherwise it
     * shrinks back to cart_app_bar_height. The same value is pushed to the cart fragment as its
     * CTA margin and bottom margin. Both branches return early when the height already matches,
     * which skips the relayout. Example: a base of 48px and a toggle of 40px gives 88px, and a
     * later call that finds 88px already set returns before touching the params.
     */
    private final fun updateAppBarCustomView(isValid: Boolean) {
        val appBarParams = binding.cartAppBarLayout.getLayoutParams()
        val scrollParams = binding.appBarScrollContainer.getLayoutParams()
        val fragment = supportFragmentManager.findFragmentByTag(cartFragmentTag)
        if (isValid) {
            val originHeight: Int
            binding.appBarCustomViewContainer.setVisible()
            // measure(0, 0) passes UNSPECIFIED specs, so a container that has not yet been laid
            // out reports its natural height instead of 0.
            if (binding.appBarCustomViewContainer.getMeasuredHeight() > 0) {
                originHeight = binding.appBarCustomViewContainer.getMeasuredHeight()
            } else {
                binding.appBarCustomViewContainer.measure(0, 0)
                originHeight = binding.appBarCustomViewContainer.getMeasuredHeight()
            }
            val customViewHeight = getDimensionPixelSizeSafely(R.dimen.cart_app_bar_height) + originHeight
            if (customViewHeight == appBarParams.height) {
                return
            }
            appBarParams.height = customViewHeight
            // The scroll container is pinned to the base height while the app bar holds the extra
            // toggle height. In the other branch, -1 (MATCH_PARENT) lets it fill the app bar
            // again.
            scrollParams.height = getDimensionPixelSizeSafely(R.dimen.cart_app_bar_height)
            if (fragment is ICartBaseFragment) {
                (fragment as ICartBaseFragment).setCtaBarMargin(customViewHeight)
                (fragment as ICartBaseFragment).setOriginBottomMargin(customViewHeight)
            }
        } else {
            binding.appBarCustomViewContainer.setGone()
            binding.appBarCustomViewContainer.measure(0, 0)
            if (appBarParams.height == getDimensionPixelSizeSafely(R.dimen.cart_app_bar_height)) {
                return
            }
            appBarParams.height = getDimensionPixelSizeSafely(R.dimen.cart_app_bar_height)
            scrollParams.height = -1
            if (fragment is ICartBaseFragment) {
                (fragment as ICartBaseFragment).setCtaBarMargin(getDimensionPixelSizeSafely(R.dimen.cart_app_bar_height))
                (fragment as ICartBaseFragment).setOriginBottomMargin(getDimensionPixelSizeSafely(R.dimen.cart_app_bar_height))
            }
        }
        binding.cartAppBarLayout.setLayoutParams(appBarParams)
        binding.appBarScrollContainer.setLayoutParams(scrollParams)
    }

    /**
     * Stores the inverse of the argument. A tab reported as scrolled makes ctaBarScrollable false,
     * which pins the app bar and sets the cart fragment's CTA and bottom margins to 0. Example:
     * true gives scroll flags 0 and margins 0, while false gives flag 1 and leaves the margins as
     * they were.
     */
    private final fun setCtaScrollable(canScroll: Boolean) {
        ctaBarScrollable = !canScroll
        setAppBarScrollFlags(ctaBarScrollable)
        if (!ctaBarScrollable) {
            val fragment = supportFragmentManager.findFragmentByTag(cartFragmentTag)
            if (fragment is ICartBaseFragment) {
                (fragment as ICartBaseFragment).setCtaBarMargin(0)
                (fragment as ICartBaseFragment).setOriginBottomMargin(0)
            }
        }
    }

    public fun showFbiTab() {
        setManageTabButtonVisible(false)
        showFragment(supportFragmentManager, FBI_TAG, 0L, true)
        resetTitleText()
    }

    private final fun resetTitleText() {
        this.titleBar?.setTitleText(R.string.cart_title_main, 0)
    }

    /**
     * 4 is View.INVISIBLE, so the hidden button keeps its space in the title bar, and 0 is
     * View.VISIBLE.
     */
    private final fun setManageTabButtonVisible(canShowManageButton: Boolean) {
        val button = manageTabButton
        if (button != null) {
            button.setVisibility(if (canShowManageButton) 0 else 4)
        }
    }

    /**
     * Both the enabled state and the text color follow the flag, blue when enabled and grey when
     * disabled. With no button, nothing changes.
     */
    private final fun setManageTabButtonState(enabled: Boolean) {
        val button = manageTabButton
        if (button != null) {
            button.setEnabled(enabled)
        }
        val button2 = manageTabButton
        if (button2 != null) {
            button2.setTextColor(WidgetUtil.parseColor(if (enabled) "#346aff" else "#aab5c0"))
        }
    }

    private final fun checkManageTabButton() {
        val fragment = supportFragmentManager.findFragmentByTag(cartFragmentTag)
        if (fragment is ICartBaseFragment) {
            fragment.checkManageTabBtn()
        }
    }

    /**
     * Creates the CTA bar once, matching the parent's width and wrapping its content height.
     * Gravity and insetEdge 80 are Gravity.BOTTOM, so views that dodge the bottom inset edge move
     * above the bar. The id matters because the dim view and the overlay anchor to
     * R.id.cart_cta_bar. The bar starts GONE and is bound to the CTA view model only if that model
     * already exists.
     */
    private final fun inflateCtaBar() {
        if (this.ctaBar == null) {
            val coordinator = binding.cartCoordinatorLayout
            val newCtaBar = CartCTABar(this)
            newCtaBar.setId(R.id.cart_cta_bar)
            val layoutParams = CoordinatorLayout.LayoutParams(-1, -2)
            layoutParams.insetEdge = 80
            layoutParams.gravity = 80
            newCtaBar.setLayoutParams(layoutParams)
            this.ctaBar = newCtaBar
            newCtaBar.setVisibility(8)
            coordinator.addView(newCtaBar)
            ctaBarViewModel?.let { this.ctaBar?.bindViewModel(this, it) }
        }
    }

    /**
     * The first call creates a FrameLayout anchored to the top of the CTA bar (48 is Gravity.TOP)
     * that dodges the bottom inset. Later calls only make the existing container VISIBLE again,
     * since hideSummaryViews sets it GONE.
     */
    private final fun addCtaBarOverlay() {
        val overlay = this.ctaBarContainer
        if (overlay == null) {
            val coordinator = binding.cartCoordinatorLayout
            val container = FrameLayout(this)
            this.ctaBarContainer = container
            val bottomParams = CoordinatorLayout.LayoutParams(-1, -2)
            bottomParams.setAnchorId(R.id.cart_cta_bar)
            bottomParams.anchorGravity = 48
            bottomParams.gravity = 80
            bottomParams.dodgeInsetEdges = 80
            container.setLayoutParams(bottomParams)
            coordinator.addView(container)
        } else {
            overlay.setVisibility(0)
        }
    }

    /**
     * Created once, matching the parent in both directions, anchored to the CTA bar and starting
     * GONE. bindCtaButton later shows it behind the summary popup.
     */
    private final fun addDimView() {
        if (this.emptyOverlayView == null) {
            val dimView = View(this)
            dimView.setBackgroundColor(-2146365167)
            val dimParams = CoordinatorLayout.LayoutParams(-1, -1)
            dimParams.setAnchorId(R.id.cart_cta_bar)
            dimParams.anchorGravity = 48
            dimParams.gravity = 80
            dimParams.dodgeInsetEdges = 80
            dimView.setLayoutParams(dimParams)
            dimView.setVisibility(8)
            binding.cartCoordinatorLayout.addView(dimView)
            this.emptyOverlayView = dimView
        }
    }

    private final fun createExposureController(): ExposureController {
        return DefaultExposureController()
    }

    /**
     * Forwards to the visible cart fragment. When another tab is visible, page-level CTA is on and
     * a cart fragment reports its CTA bar visible, the call goes to the cart fragment found by
     * tag, or to the hidden preload fragment. Otherwise nothing happens. reloadCartFragment,
     * goCheckoutInFragment, reloadCartAndGoCheckout2 and notifyLoyaltyCloseWithoutSignup route
     * their calls the same way.
     */
    private final fun updateWowSignUpSource() {
        val fragment = findVisibleFragment()
        if (fragment is ICartBaseFragment) {
            fragment.updateWowSignUpSourcePage()
        } else if (pageLevelCtaEnabled && isCtaBarVisibleInFragment()) {
            findCartFragment()?.updateWowSignUpSourcePage()
        }
    }

    private final fun reloadCartFragment() {
        val fragment = findVisibleFragment()
        if (fragment is ICartBaseFragment) {
            fragment.reloadCart()
        } else if (pageLevelCtaEnabled && isCtaBarVisibleInFragment()) {
            findCartFragment()?.reloadCart()
        }
    }

    private final fun goCheckoutInFragment() {
        val fragment = findVisibleFragment()
        if (fragment is ICartBaseFragment) {
            fragment.goCheckout()
        } else if (pageLevelCtaEnabled && isCtaBarVisibleInFragment()) {
            findCartFragment()?.goCheckout()
        }
    }

    private final fun reloadCartAndGoCheckout2() {
        val fragment = findVisibleFragment()
        if (fragment is ICartBaseFragment) {
            fragment.reloadCartAndGoCheckout()
        } else if (pageLevelCtaEnabled && isCtaBarVisibleInFragment()) {
            findCartFragment()?.reloadCartAndGoCheckout()
        }
    }

    private final fun notifyLoyaltyCloseWithoutSignup(isGoFbiPage: Boolean) {
        val fragment = findVisibleFragment()
        if (fragment is ICartBaseFragment) {
            fragment.onLoyaltyCloseWithoutSignup(isGoFbiPage)
        } else if (pageLevelCtaEnabled && isCtaBarVisibleInFragment()) {
            findCartFragment()?.onLoyaltyCloseWithoutSignup(isGoFbiPage)
        }
    }

    /**
     * Picks the tab from the type extra. "wish" marks the wish tab active and shows it; anything
     * else shows the cart tab with the stored vendor item id and scrolling on. The fragment switch
     * and the tab row selection are done separately, because showFragment does not select a tab.
     */
    private final fun restoreTabOnResume() {
        resetWishListIfActive()
        if ("wish" == type) {
            wishTabActive = true
            showWishTab()
            selectFragmentTab("TAB_WISH")
        } else {
            showCartTabWith(this.scrollToVendorItemId, true)
            selectFragmentTab("TAB_NORMAL")
        }
    }

    private final fun selectFragmentTab(tabType: String) {
        cartFragmentManager?.selectTab(tabType)
    }

    /**
     * The callback given to the provider resets the normal tab unless the activity is finishing.
     * The arguments name this page and the cart_tab_fbi source type.
     */
    private final fun createFbiFragment(): Fragment {
        val fragment = fbiListFragmentProvider.createNewFbiListFragmentWithDefaults(null, null) { resetNormalTab() }
        val args = Bundle()
        args.putString("pageName", "CartActivity")
        args.putString("sourceType", "cart_tab_fbi")
        fragment.setArguments(args)
        return fragment
    }

    public fun showWishTab() {
        setManageTabButtonVisible(false)
        showFragment(supportFragmentManager, wishFragmentTag, 0L, true)
        resetTitleText()
    }

    /**
     * Switches the fragment container to the fragment for the tag, reusing an existing instance or
     * building a wish, FBI or pagination fragment. All visible fragments are hidden, and the
     * target is added or shown in one transaction. If the target is already visible, it is only
     * reset with the new intent data and the method returns without touching the CTA. After the
     * commit, the CTA is updated for the tab and the CTA view model is told which page is current.
     */
    private final fun showFragment(manager: FragmentManager, tag: String, goCheckoutDate: Long, scrollToVendor: Boolean) {
        // Runs first so that, when switching to the wish or FBI tab with no cart fragment yet, a
        // hidden cart fragment exists for findCartFragment to fall back on.
        ensurePaginationFragment(tag, manager, goCheckoutDate, scrollToVendor)
        val targetFragment = manager.findFragmentByTag(tag) ?: if (wishFragmentTag == tag) {
            CartWishListFragment.newInstance(sourceType?.lowercase(Locale.ROOT))
        } else if (FBI_TAG == tag) {
            createFbiFragment()
        } else {
            CartPaginationFragment.newInstance(goCheckoutDate, scrollToVendor)
        }
        val currentFragment = findVisibleFragment()
        if (currentFragment === targetFragment) {
            if (currentFragment is ICartBaseFragment) {
                (currentFragment as ICartBaseFragment).resetIntentData(goCheckoutDate, scrollToVendor)
            } else if (currentFragment is CartFragmentView) {
                (currentFragment as CartFragmentView).resetFragment()
            }
            return
        }
        val transaction = manager.beginTransaction()
        for (visibleFragment in findVisibleFragments()) {
            transaction.hide(visibleFragment)
        }
        // A cart fragment that is already added is reset once if needsFragmentReset is set, and
        // may show its empty-page FBI view. When the switch comes from a non-cart tab while the
        // CTA bar is up, it also receives the intent data again.
        if (!targetFragment.isAdded()) {
            transaction.add(R.id.fragment_container, targetFragment, tag)
        } else {
            if (targetFragment is ICartBaseFragment) {
                if (needsFragmentReset) {
                    needsFragmentReset = false
                    (targetFragment as CartFragmentView).resetFragment()
                }
                (targetFragment as ICartBaseFragment).showCartFBIWhenEmptyPageViewIfNeed()
                if (pageLevelCtaEnabled && isCtaBarVisibleInFragment() && currentFragment !is ICartBaseFragment) {
                    (targetFragment as ICartBaseFragment).resetIntentData(goCheckoutDate, scrollToVendor)
                }
            }
            transaction.show(targetFragment)
        }
        // After onSaveInstanceState a plain commit throws IllegalStateException, so the state-loss
        // variant is used then.
        if (manager.isStateSaved()) {
            transaction.commitAllowingStateLoss()
        } else {
            transaction.commit()
        }
        // Only page-level CTA tells the view model the page. Known tags map to FBI_TAB_TYPE or
        // TAB_WISH, and the cart tab maps to null.
        updateCtaForTab(tag)
        if (pageLevelCtaEnabled) {
            if (FBI_TAG == tag) {
                ctaBarViewModel?.setCurrentPage("FBI_TAB_TYPE")
            } else if (wishFragmentTag == tag) {
                ctaBarViewModel?.setCurrentPage("TAB_WISH")
            } else {
                ctaBarViewModel?.setCurrentPage(null)
            }
        }
    }

    /**
     * Acts only with page-level CTA on. When the target is the wish or FBI tab and no fragment
     * exists under the cart tag, it adds a hidden pagination fragment under the preload tag, once.
     * That fragment gets its own CartLoggingInteractorImpl built with "cart_no_record" and its
     * intent data set before its own transaction commits.
     */
    private final fun ensurePaginationFragment(tag: String, manager: FragmentManager, goCheckoutDate: Long, scrollToVendor: Boolean) {
        if (pageLevelCtaEnabled) {
            val needCart = (FBI_TAG == tag || wishFragmentTag == tag) && manager.findFragmentByTag(cartFragmentTag) == null
            if (needCart && manager.findFragmentByTag(preloadFragmentTag) == null) {
                val pagination = CartPaginationFragment.newInstance(goCheckoutDate, scrollToVendor)
                val interactor = CartLoggingInteractorImpl(referrerStore, getDisplayInfo(), ttiLoggerProvider, "cart_no_record", cartSharedPrefInterface, firebaseAnalyticsLogger, marketingAnalyticLogger, getFontScaleInfoProvider())
                pagination.setCustomLoggingInteractor(interactor)
                pagination.resetIntentData(goCheckoutDate, scrollToVendor)
                val transaction = manager.beginTransaction()
                transaction.add(R.id.fragment_container, pagination, preloadFragmentTag)
                transaction.hide(pagination)
                if (manager.isStateSaved()) {
                    transaction.commitAllowingStateLoss()
                } else {
                    transaction.commit()
                }
            }
        }
    }

    /**
     * For the cart tab, any pending hide message is replaced by a new one delivered after 100 ms.
     * The wish and FBI tabs ask to show the CTA, which still requires a cart fragment's CTA to be
     * visible. Other tags leave the CTA unchanged. With page-level CTA off, the CTA is always
     * hidden.
     */
    private final fun updateCtaForTab(tag: String?) {
        if (pageLevelCtaEnabled) {
            uiHandler?.removeMessages(ctaHideMessageWhat)
            if (cartFragmentTag == tag) {
                ensureUiHandler()
                val handler = uiHandler
                if (handler != null) {
                    val msg = handler.obtainMessage(ctaHideMessageWhat)
                    handler.sendMessageDelayed(msg, 100L)
                } else {
                    updateCtaBarState(tag, false)
                }
            } else if (wishFragmentTag == tag) {
                updateCtaBarState(tag, true)
            } else if (FBI_TAG == tag) {
                updateCtaBarState(tag, true)
            }
        } else {
            setCanShowCta(false)
        }
    }

    /**
     * True only for the wish or FBI tag, with page-level CTA on and the cart or preload fragment
     * reporting its CTA bar visible. The cart tab never qualifies.
     */
    private final fun shouldShowCtaForTab(tag: String?): Boolean {
        return pageLevelCtaEnabled && (wishFragmentTag == tag || FBI_TAG == tag) && isCtaBarVisibleInFragment()
    }

    /**
     * Both conditions must hold to show the bar. Any other case hides it, so passing shouldShow
     * false hides it whatever the tag.
     */
    private final fun updateCtaBarState(tag: String?, shouldShow: Boolean) {
        if (shouldShowCtaForTab(tag) && shouldShow) {
            viewModel.showCtaBar()
        } else {
            viewModel.hideCtaBar()
        }
    }

    private final fun ensureUiHandler() {
        if (uiHandler != null) {
            return
        }
        uiHandler = Handler(Looper.getMainLooper(), Handler.Callback { msg -> handleUiMessage(msg) })
    }

    /**
     * Returns true for every message, so the Handler does not go on to its own handleMessage. Only
     * the CTA hide message has an effect.
     */
    private final fun handleUiMessage(msg: Message): Boolean {
        if (msg.what == ctaHideMessageWhat) {
            setCanShowCta(false)
        }
        return true
    }

    /**
     * Acts only when the value actually changes. Turning it on binds the CTA view model into the
     * visible fragment. Turning it off leaves views that were already created in place.
     */
    private final fun setPageLevelCta(enabled: Boolean) {
        if (this.pageLevelCtaEnabled != enabled) {
            this.pageLevelCtaEnabled = enabled
            if (enabled) {
                bindCtaViewModelInFragment()
            }
        }
    }

    /**
     * The view model is prepared before the bar, so inflateCtaBar can bind it. The dim view and
     * the overlay are added earlier but anchor to the bar's id. Each step creates its view once,
     * so later loading events only reshow the overlay container.
     */
    private final fun setupCtaViews() {
        prepareObservingCtaViewModel()
        addDimView()
        addCtaBarOverlay()
        inflateCtaBar()
    }

    /**
     * Prefers the fragment under the cart tag and falls back to the hidden preload fragment.
     * Returns null when neither exists or the one found is not an ICartBaseFragment.
     */
    private final fun findCartFragment(): ICartBaseFragment? {
        val fragment = supportFragmentManager.findFragmentByTag(cartFragmentTag) ?: supportFragmentManager.findFragmentByTag(preloadFragmentTag)
        return fragment as? ICartBaseFragment
    }

    private final fun isCtaBarVisibleInFragment(): Boolean {
        return findCartFragment()?.isCtaBarVisible() ?: false
    }

    private final fun createLoggingInteractor(): CartLoggingInteractor {
        val existing = this.loggingInteractor
        if (existing != null) {
            return existing
        }
        val created = ModelFactory.newCartLoggingInteractor(referrerStore, getDisplayInfo(), ttiLoggerProvider, cartSharedPrefInterface, firebaseAnalyticsLogger, marketingAnalyticLogger, getFontScaleInfoProvider())
        this.loggingInteractor = created
        return created
    }

    /**
     * 1 is AppBarLayout's SCROLL_FLAG_SCROLL, so true lets the tab row scroll away with the
     * content and false (0) pins it. The change applies only when the params are
     * AppBarLayout.LayoutParams.
     */
    private final fun setAppBarScrollFlags(scrollable: Boolean) {
        val params = binding.appBarScrollContainer.getLayoutParams()
        if (params is AppBarLayout.LayoutParams) {
            params.setScrollFlags(if (scrollable) 1 else 0)
            binding.appBarScrollContainer.setLayoutParams(params)
        }
    }

    /**
     * Launched in lifecycleScope on the dispatcher from Dispatchers.a(), so the preload does not
     * block screen setup and is cancelled if the activity is destroyed first.
     */
    private final fun preloadCartGson() {
        lifecycleScope.launch(Dispatchers.a()) {
            cartPageExtractorPreloader.preload()
        }
    }

    /**
     * Order matters here. setupTabListeners creates cartFragmentManager before tabs are set and
     * selected, and intent extras are read before restoreTabOnResume picks a tab. For a logged-out
     * entry from the cart mobile web, this runs from the login result instead of onCreate, whether
     * the login succeeded or was cancelled.
     */
    private final fun initializeScreen() {
        preloadCartGson()
        com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.applyTransition(this, com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)
        if (themeProvider.getTheme() == Theme.RLUX) {
            setupRluxTitleBar()
        } else {
            setupWhiteTitleBar()
        }
        setupTabListeners()
        subscribeWebEvents()
        readBadgeCounts()
        readIntentExtras()
        cartFragmentManager?.setTabs(CartModel.getTabs())
        restoreTabOnResume()
        resumedFlag = true
        observeViewModel()
        viewModel.loadTabs()
    }

    /**
     * Registers these event names under CartConstants.webEventId. onPostResume and
     * onDismissLoyaltyPopup read the buffered list under the same id, and onDestroy unsubscribes
     * it.
     */
    private final fun subscribeWebEvents() {
        WebEventManager.getEventStore().subscribeWebEvents(
            CartConstants.webEventId,
            LoyaltyWebEventType.LOYALTY_REFRESH.value,
            LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL.value,
            LoyaltyWebEventType.LOYALTY_REGISTER_SUCCESS.value,
            LoyaltyWebEventType.LOYALTY_CLOSE_WITH_ADDITIONAL_ACTION.value,
            LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP.value,
            CarrotWebEventType.CARROT_REGISTRATION_SUCCESS.value,
            "cart.refresh",
            LoyaltyWebEventType.LOYALTY_RESET_UI.value,
            LoyaltyWebEventType.CART_ACTION.value
        )
    }

    /**
     * Only tabs with string tags are handled. Leaving the visible wish fragment for another tab
     * clears wishTabActive. The app bar scrolls only on TAB_NORMAL when ctaBarScrollable allows
     * it. Example: selecting TAB_WISH sets flag 0, and TAB_NORMAL with ctaBarScrollable true sets
     * flag 1.
     */
    private final fun setupTabListeners() {
        val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            public override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.getTag() is String) {
                    val tabType = tab.getTag() as String
                    if (wishTabActive && (findVisibleFragment()?.getTag() == getWishFragmentTagValue() && "TAB_WISH" != tabType)) {
                        wishTabActive = false
                    }
                    val enabled = "TAB_NORMAL" == tabType && ctaBarScrollable
                    setAppBarScrollFlags(enabled)
                    updateAppBarCustomViewForTab()
                }
            }

            public override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            public override fun onTabReselected(tab: TabLayout.Tab) {
            }
        }
        cartFragmentManager = CartFragmentManager(binding.cartTabLayout, tabSelectedListener, cartLoggerHelper, this, themeProvider.getTheme())
        // Every app bar offset change is passed to the fragment under the cart tag, which
        // findFragmentByTag returns even while that fragment is hidden.
        binding.cartAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val fragment = supportFragmentManager.findFragmentByTag(cartFragmentTag)
            if (fragment is ICartBaseFragment) {
                fragment.onAppBarLayoutScrolled(verticalOffset)
            }
        })
    }

    public override fun showTabs(tabs: List<CartTabVO>?) {
        if (tabs == null) {
            return
        }
        cartFragmentManager?.setTabs(tabs)
    }

    /**
     * With fewer than two tabs, or null, the app bar collapses to height 0 and no tab row shows.
     * With two or more, the bar gets the base height and scroll state, unless the wish tab is
     * active, in which case only the tabs are set. Example: a single tab gives height 0 and cart
     * fragment margins of 0.
     */
    private final fun applyTabs(tabs: List<CartTabVO>?) {
        if (tabs != null && tabs.size >= 2) {
            if (wishTabActive) {
                showTabs(tabs)
            } else {
                setAppBarHeight(getDimensionPixelSizeSafely(R.dimen.cart_app_bar_height))
                showTabs(tabs)
                setTabScrollState(tabs)
            }
        } else {
            setAppBarHeight(0)
        }
    }

    /**
     * The cart fragment's CTA margin and bottom margin are set to the same value, so they stay
     * equal to the app bar height.
     */
    private final fun setAppBarHeight(height: Int) {
        val params = binding.cartAppBarLayout.getLayoutParams()
        params.height = height
        binding.cartAppBarLayout.setLayoutParams(params)
        val fragment = supportFragmentManager.findFragmentByTag(cartFragmentTag)
        if (fragment is ICartBaseFragment) {
            (fragment as ICartBaseFragment).setCtaBarMargin(height)
            (fragment as ICartBaseFragment).setOriginBottomMargin(height)
        }
    }

    /**
     * Tab state reapplies the tabs and may show the wish tooltip, while wish-count state reapplies
     * them without the tooltip. Both unwrap with !!, so a null state throws NullPointerException.
     * A loading value of true builds the CTA views and shows the bar; false hides them.
     */
    private final fun observeViewModel() {
        viewModel.getTabsViewStateLiveData().observe(this) { state -> applyViewState(state!!) }
        viewModel.getWishCountViewStateLiveData().observe(this) { state -> applyViewState(state!!, false) }
        viewModel.getErrorEventLiveData().observe(this, EventObserver<String> { message -> toast(message) })
        viewModel.getLoadingStateLiveData().observe(this) { isVisible ->
            if (isVisible) {
                setupCtaViews()
                showCtaBarContent(true)
            } else {
                showCtaBarContent(false)
            }
        }
    }

    /**
     * checkWishTooltip defaults to true. When it is set, the first tab whose type is TAB_WISH and
     * that carries a tooltip gets that tooltip shown.
     */
    private final fun applyViewState(state: SimpleViewState<List<CartTabVO>>, checkWishTooltip: Boolean = true) {
        val tabs = state.data
        applyTabs(tabs)
        if (checkWishTooltip && tabs != null) {
            val wishTooltipTabData = tabs.firstOrNull { data -> data.type == "TAB_WISH" }
            val tooltip = wishTooltipTabData?.tooltip
            if (tooltip != null) {
                showCartWishTooltip(tooltip)
            }
        }
    }

    /**
     * With page-level CTA on, this runs its setup only once. It obtains CartCtaBarViewModel, gives
     * it the cached logging interactor, and wires the view model's expand, collapse, show, hide
     * and update events to this activity's summary popup. The view model is bound into the visible
     * fragment on every call while page-level CTA is on.
     */
    private final fun prepareObservingCtaViewModel() {
        if (pageLevelCtaEnabled && this.ctaBarViewModel == null) {
            // Although declared as a local delegated property, the instance is still resolved from
            // this activity's ViewModelStore, so it matches any other activity-scoped lookup of
            // CartCtaBarViewModel.
            val ctaViewModel: CartCtaBarViewModel by viewModels()
            this.ctaBarViewModel = ctaViewModel
            ctaBarViewModel?.setLoggingInteractor(createLoggingInteractor())
            ctaBarViewModel?.getExpandCashBackNudgeInSummaryPopOutLiveData()?.observe(this, VoidEventObserver {
                expandCashBackNudge()
            })
            ctaBarViewModel?.getCollapseCashBackNudgeInSummaryPopOutLiveData()?.observe(this, VoidEventObserver {
                collapseCashBackNudge()
            })
            // Uses the summary section carried by the event. A null event or null content shows
            // the popup with a null section.
            ctaBarViewModel?.getShowSummaryPopOutLiveData()?.observe(this) { event ->
                showSummaryPopup(event?.peekContent()?.summarySection)
            }
            ctaBarViewModel?.getHideSummaryPopOutLiveData()?.observe(this) {
                hideSummaryViewsForDim()
            }
            ctaBarViewModel?.getUpdateSummaryPopupLiveData()?.observe(this, EventObserver<SummarySectionViewState> {
                applySummarySection(it.summarySection)
            })
        }
        bindCtaViewModelInFragment()
    }

    private final fun bindCtaViewModelInFragment() {
        if (pageLevelCtaEnabled) {
            (findVisibleFragment() as? ICartBaseFragment)?.bindCtaViewModel()
        }
    }

    /**
     * Does nothing until the overlay container exists. After the popup shows, both dim views
     * become visible, and tapping either hides the popup through the view model.
     */
    private final fun showSummaryPopup(summarySection: SummarySection?) {
        val container = ctaBarContainer ?: return
        if (summaryPopupViewManager == null) {
            this.ctaBarViewModel?.let {
                summaryPopupViewManager = CartSummaryPopupViewManager(it, schemeHandler)
            }
        }
        summaryPopupViewManager?.show(this, container, summarySection)
        bindCtaButton(binding.appBarDimView, true)
        bindCtaButton(emptyOverlayView, true)
    }

    private final fun applySummarySection(summarySection: SummarySection?) {
        summaryPopupViewManager?.update(summarySection)
    }

    /**
     * Hides the popup and both dim views. It returns early while the overlay container does not
     * exist.
     */
    private final fun hideSummaryViewsForDim() {
        if (this.ctaBarContainer == null) return
        summaryPopupViewManager?.hide(this)
        bindCtaButton(binding.appBarDimView, false)
        bindCtaButton(emptyOverlayView, false)
    }

    private final fun showCtaBarContent(visible: Boolean) {
        if (visible) {
            showCtaBarBottomMargin()
        } else {
            hideSummaryViews()
        }
    }

    /**
     * Shows the bar and reserves cart_price_height at the bottom of the fragment container, so the
     * content ends above the bar. The margin changes only when the params are
     * CoordinatorLayout.LayoutParams.
     */
    private final fun showCtaBarBottomMargin() {
        ctaBar?.setVisibility(0)
        val bottomParams = binding.fragmentContainer.getLayoutParams() as? CoordinatorLayout.LayoutParams
        if (bottomParams != null) {
            bottomParams.bottomMargin = getDimensionPixelSizeSafely(R.dimen.cart_price_height)
            binding.fragmentContainer.setLayoutParams(bottomParams)
        }
    }

    private final fun expandCashBackNudge() {
        summaryPopupViewManager?.expandCashBackNudge()
    }

    private final fun collapseCashBackNudge() {
        summaryPopupViewManager?.collapseCashBackNudge()
    }

    /**
     * Reverses showCtaBarBottomMargin: the bar, the overlay and the dim view go GONE, and the
     * container's bottom margin drops to 0.
     */
    private final fun hideSummaryViews() {
        ctaBar?.setVisibility(8)
        ctaBarContainer?.setVisibility(8)
        emptyOverlayView?.setVisibility(8)
        val overlayParams = binding.fragmentContainer.getLayoutParams() as? CoordinatorLayout.LayoutParams
        if (overlayParams != null) {
            overlayParams.bottomMargin = 0
            binding.fragmentContainer.setLayoutParams(overlayParams)
        }
    }

    /**
     * Decides using the visible fragment's tag. Because the cart tag never passes
     * shouldShowCtaForTab, the bar is always hidden on the cart tab.
     */
    public override fun setCanShowCta(canShow: Boolean) {
        updateCtaBarState(findVisibleFragment()?.getTag(), canShow)
    }

    protected override fun setContentLayout() {
        setContentView(binding.root)
    }

    /**
     * Returns -1; setContentLayout supplies the content from the binding instead.
     */
    protected override fun getLayoutResId(): Int {
        return -1
    }

    /**
     * Returning false means no options menu is displayed.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return false
    }

    /**
     * The ON_PAUSE observer snapshots the pause time and the total count that the next post-resume
     * compares against.
     */
    protected override fun setUpViews() {
        addLifecycleObserver(KillReceiverObserver(this))
        addLifecycleObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                updateLastResumeTime(false)
            }
        })
    }

    private final fun createBinding(): ActivityCartBinding {
        return ActivityCartBinding.inflate(getLayoutInflater())
    }

    /**
     * True only once a pause time is recorded and more than 300000 clock units have passed since
     * then. Example: a pause at 1000 and now at 301001 gives 300001, which is a timeout.
     */
    private final fun isSessionTimedOut(): Boolean {
        return lastResumeTime != 0L && (SystemClockProvider.now() - lastResumeTime > 300000L)
    }

    /**
     * true clears both markers after post-resume handling; false records now() and the summed
     * counts. Example: counts of 3 and 1 at pause give a snapshot of 4.
     */
    private final fun updateLastResumeTime(resumed: Boolean) {
        if (resumed) {
            lastResumeTime = 0L
            lastSnapshotCount = -1L
        } else {
            lastResumeTime = SystemClockProvider.now()
            lastSnapshotCount = cartCount + subscriptionCartCount
        }
    }

    private final fun readBadgeCounts() {
        badgeSharedPref?.let {
            this.cartCount = it.getCartCount()
            this.subscriptionCartCount = it.getSubscriptionCartCount()
        }
    }

    /**
     * Returns the first fragment, in manager order, that is visible and has the user-visible hint.
     * Tab switches hide the others, but any other visible fragment in this manager that comes
     * earlier would be returned instead.
     */
    private final fun findVisibleFragment(): Fragment? {
        for (fragment in supportFragmentManager.getFragments()) {
            if (fragment != null && fragment.isVisible() && fragment.getUserVisibleHint()) {
                return fragment
            }
        }
        return null
    }

    /**
     * Uses the same filter but collects every match, so showFragment can hide all of them.
     */
    private final fun findVisibleFragments(): MutableList<Fragment> {
        val result = ArrayList<Fragment>()
        for (fragment in supportFragmentManager.getFragments()) {
            if (fragment != null && fragment.isVisible() && fragment.getUserVisibleHint()) {
                result.add(fragment)
            }
        }
        return result
    }

    /**
     * Either of the two loyalty refresh events, or a carrot registration success, counts as a
     * refresh.
     */
    private final fun containsLoyaltyRefresh(events: List<WebEvent>): Boolean {
        for (event in events) {
            val eventName = event.eventName
            if (LoyaltyWebEventType.LOYALTY_REFRESH.value == eventName || (LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL.value == eventName || CarrotWebEventType.CARROT_REGISTRATION_SUCCESS.value == eventName)) {
                return true
            }
        }
        return false
    }

    private final fun containsCartActionEvent(events: List<WebEvent>): Boolean {
        for (event in events) {
            if (LoyaltyWebEventType.CART_ACTION.value == event.eventName) {
                return true
            }
        }
        return false
    }

    private final fun containsCartRefreshEvent(events: List<WebEvent>): Boolean {
        for (event in events) {
            if ("cart.refresh" == event.eventName) {
                return true
            }
        }
        return false
    }

    private final fun containsLoyaltyCloseWithAdditionalAction(events: List<WebEvent>): Boolean {
        for (event in events) {
            val eventName = event.eventName
            if (LoyaltyWebEventType.LOYALTY_CLOSE_WITH_ADDITIONAL_ACTION.value == eventName) {
                return true
            }
        }
        return false
    }

    /**
     * Matches a register-success event only when its "source" parameter is
     * CART_DIRECT_GUIDE_SIGNUP. Missing parameters give null and fail the match.
     */
    private final fun containsDirectGuideSignup(events: List<WebEvent>): Boolean {
        for (event in events) {
            val eventName = event.eventName
            val source = event.parameters?.get("source")
            if (LoyaltyWebEventType.LOYALTY_REGISTER_SUCCESS.value == eventName && "CART_DIRECT_GUIDE_SIGNUP" == source) {
                return true
            }
        }
        return false
    }

    private final fun containsLoyaltyRegisterSuccess(events: List<WebEvent>): Boolean {
        for (event in events) {
            val eventName = event.eventName
            if (LoyaltyWebEventType.LOYALTY_REGISTER_SUCCESS.value == eventName) {
                return true
            }
        }
        return false
    }

    private final fun containsLoyaltyCloseWithoutSignup(events: List<WebEvent>): Boolean {
        for (event in events) {
            val eventName = event.eventName
            if (LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP.value == eventName) {
                return true
            }
        }
        return false
    }

    private final fun containsLoyaltyResetUi(events: List<WebEvent>): Boolean {
        for (event in events) {
            val eventName = event.eventName
            if (LoyaltyWebEventType.LOYALTY_RESET_UI.value == eventName) {
                return true
            }
        }
        return false
    }

    /**
     * Overwrites the current intent's source_type extra and swallows any exception from putExtra.
     * A null reason does nothing. The sourceType field picks up the new value only when
     * readIntentExtras runs again.
     */
    private final fun setSourceTypeExtra(sourceType: String?) {
        val intent = getIntent()
        if (intent != null && sourceType != null) {
            try {
                intent.putExtra("source_type", sourceType)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Example: a snapshot of 4 at pause with counts now 5 and 0 gives true. A snapshot of -1,
     * meaning there was no pause or it was already reset, gives false.
     */
    private final fun hasCartCountChanged(): Boolean {
        return lastSnapshotCount != -1L && lastSnapshotCount != cartCount + subscriptionCartCount
    }

    /**
     * Returns the message parameter of the first register-success event. It is null when there is
     * no such event or no message, in which case showSnackBarMessage does nothing.
     */
    private final fun getWishRegisterMessage(events: List<WebEvent>): String? {
        for (event in events) {
            if (LoyaltyWebEventType.LOYALTY_REGISTER_SUCCESS.value == event.eventName) {
                return event.parameters?.get("message")
            }
        }
        return null
    }

    /**
     * Acts only when the wish fragment is visible. It resets the cart fragment, and with
     * page-level CTA on it also resets the wish fragment.
     */
    private final fun resetWishListIfActive() {
        val fragment = findVisibleFragment()
        if (fragment is CartWishListFragment) {
            resetFragmentByTag(cartFragmentTag)
            if (pageLevelCtaEnabled) {
                resetFragmentByTag(wishFragmentTag)
            }
        }
    }

    /**
     * With page-level CTA on and the FBI list visible, both the cart fragment and the wish
     * fragment are reset.
     */
    private final fun resetWishFragmentIfVisible() {
        if (pageLevelCtaEnabled) {
            val fragment = findVisibleFragment()
            if (FBI_TAG == fragment?.getTag()) {
                resetFragmentByTag(cartFragmentTag)
                resetFragmentByTag(wishFragmentTag)
            }
        }
    }

    /**
     * Checks the reasons in a fixed priority: loyalty refresh, then the cart.refresh event, then
     * timeout, then count change. The first match is recorded as the intent's source_type. It
     * returns false when none apply, and the null reason then leaves the intent untouched.
     * Example: a timed-out session whose counts also changed is tagged BACK_CART_TIME_OUT.
     */
    private final fun handleBackCartEvents(events: List<WebEvent>): Boolean {
        var refreshHandled: Boolean = true
        var refreshSource: String? = null
        when {
            containsLoyaltyRefresh(events) -> {
                refreshSource = "BACK_CART_LOYALTY"
            }
            containsCartRefreshEvent(events) -> {
                refreshSource = "CART_REFRESH_EVENT"
            }
            isSessionTimedOut() -> {
                refreshSource = "BACK_CART_TIME_OUT"
            }
            hasCartCountChanged() -> {
                refreshSource = "BACK_CART_COUNT_UPDATE"
            }
            else -> refreshHandled = false
        }
        setSourceTypeExtra(refreshSource)
        return refreshHandled
    }

    /**
     * After resetting background fragments as needed, the visible fragment is reloaded. The wish
     * fragment reloads its list once if flagged, other CartFragmentView fragments reset, and a
     * visible FBI list triggers a normal-tab reset unless the activity is finishing.
     */
    private final fun refreshCartPage() {
        resetWishListIfActive()
        resetWishFragmentIfVisible()
        val fragment = findVisibleFragment()
        if (fragment is CartFragmentView) {
            if (fragment is CartWishListFragment && wishListRefresh) {
                wishListRefresh = false
                fragment.reloadWishList()
            } else {
                (fragment as CartFragmentView).resetFragment()
            }
        } else if (fragment?.getTag() == FBI_TAG && !isFinishing()) {
            resetFragmentByTab("TAB_NORMAL")
        }
    }

    private final fun resetNormalTab() {
        if (!isFinishing()) {
            resetFragmentByTab("TAB_NORMAL")
        }
    }

    /**
     * Request 140 is the login started in onCreate. For 113, a non-OK result leaves
     * wishListRefresh as it was. 4386 resets the visible fragment's UI whatever the result, while
     * 79207 acts only on RESULT_OK.
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 113) {
            if (resultCode == RESULT_OK) {
                FeatureControl.runIfEnabled(CommonFeatureControl.WISH_NEWLY_DISCOUNTED_WIDGET.featureId) {
                    wishListRefresh = true
                }.otherwise {
                    wishListRefresh = false
                }
            }
        } else if (requestCode == 140) {
            handleActivityResultLogin(resultCode)
        } else if (requestCode == 4386) {
            val fragment = findVisibleFragment()
            val target = fragment as? ICartBaseFragment
            target?.resetUi()
        } else if (requestCode == 79207 && resultCode == RESULT_OK) {
            val fragment = findVisibleFragment()
            val target = fragment as? ICartBaseFragment
            target?.restockNotificationAfterLogin()
        }
    }

    /**
     * The screen is initialized whatever the result. A cancelled login is reported to the view
     * model first.
     */
    private final fun handleActivityResultLogin(resultCode: Int) {
        if (resultCode != RESULT_OK) {
            viewModel.onLoginCanceled()
        }
        initializeScreen()
    }

    /**
     * The prefetch agent is bound to the launching intent before anything else. Entries from the
     * cart mobile web need login: a logged-in user is initialized right away, otherwise login
     * starts with request 140 and initialization waits for its result. Font scale is applied on
     * every path.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        landingApiPrefetchAgent.bind(getIntent())
        val fromCartMobileWeb = getIntent().getBooleanExtra("is_from_cart_mobile_web", false)
        if (fromCartMobileWeb) {
            if (Member.isLogin2()) {
                initializeScreen()
            } else {
                Member.login(this, null, 140)
            }
        } else {
            initializeScreen()
        }
        FontScaleInfoProvider.applyFontScale(this)
    }

    /**
     * Stops CartHandler requests, drops the web-event subscription, clears CartModel and notifies
     * the prefetch agent. getCartHandler creates the handler here if it was never used.
     */
    protected override fun onDestroy() {
        super.onDestroy()
        getCartHandler().stopRequest()
        WebEventManager.getEventStore().unsubscribeAllWebEvents(CartConstants.webEventId)
        CartModel.clear()
        landingApiPrefetchAgent.onActivityDestroy()
    }

    /**
     * Stores the intent so getIntent returns it, then reads its extras. The tab switch itself is
     * left to onPostResume, which applies it only when pendingNewIntent is set.
     */
    protected override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        pendingNewIntent = !resumedFlag
        readIntentExtras()
    }

    private final fun readIntentExtras() {
        val intent = getIntent()
        if (intent != null) {
            scrollToVendorItemId = intent.getLongExtra("scroll_to_vendor_item_id", 0L)
            type = intent.getStringExtra("type")
            sourceType = intent.getStringExtra("source_type")
        }
    }

    public override fun showSnackBarOnTop(snackbarVO: SnackbarVO?) {
        if (snackbarVO == null) {
            return
        }
        val snackBar = SnackBar.obtain(binding.snackBarContainer, null, 0, SnackBar.Location.TOP)
        snackBar.bindSnackBarDefaults(snackbarVO)
        snackBar.show()
    }

    /**
     * Unlike showSnackBarOnTop, this anchors to the coordinator layout and shows plain text.
     */
    private final fun showSnackBarMessage(message: String?) {
        if (message == null) {
            return
        }
        SnackBar.obtain(binding.cartCoordinatorLayout, null, 0, SnackBar.Location.TOP).withText(message).show()
    }

    /**
     * Logged-out users keep the current page-level CTA value, while logged-in users re-read the
     * feature flag on each resume.
     */
    protected override fun onResume() {
        super.onResume()
        if (Member.isLogin2()) {
            setPageLevelCta(CartFeatureFlag.isFixedFbiTabInCartEnabled())
        }
    }

    /**
     * Requests fresh cart and subscription counts for the current sid under the cartOnPause label.
     * Clearing resumedFlag makes the next post-resume re-read badge counts.
     */
    protected override fun onPause() {
        super.onPause()
        getCartHandler().requestCartCountAndSubscriptionCount(CartSharedPref.getSid(), "cartOnPause", null, null)
        resumedFlag = false
    }

    /**
     * Events are read once and reused for every check below. After a pause the badge counts are
     * refreshed. A pending new intent re-selects the tab, dismisses the alternative dialog and may
     * refresh, skipping the event chain.
     */
    protected override fun onPostResume() {
        super.onPostResume()
        val events = WebEventManager.getEventStore().getWebEventList(CartConstants.webEventId)
        if (!resumedFlag) {
            readBadgeCounts()
        }
        if (pendingNewIntent) {
            restoreTabOnResume()
            val dialog = oosAlternativeDialog
            dialog?.dismiss()
            oosAlternativeDialog = null
            if (needsFragmentReset) {
                refreshCartPage()
            }
        } else {
            // Only the first matching branch runs, in this order: direct-guide signup, register
            // success, close with additional action, back-to-cart reasons, flagged wish reload,
            // close without signup with a refresh pending, and finally reset UI.
            var loyaltyCloseWithAdditional: Boolean = false
            val currentFragment = findVisibleFragment()
            if (containsDirectGuideSignup(events)) {
                setSourceTypeExtra("BACK_CART_LOYALTY")
                reloadCartFragment()
                showSnackBarMessage(getWishRegisterMessage(events))
            } else if (containsLoyaltyRegisterSuccess(events)) {
                setSourceTypeExtra("BACK_CART_LOYALTY")
                updateWowSignUpSource()
                reloadCartAndGoCheckout2()
            } else if (containsLoyaltyCloseWithAdditionalAction(events)) {
                setSourceTypeExtra("BACK_CART_LOYALTY")
                goCheckoutInFragment()
                loyaltyCloseWithAdditional = true
            } else if (handleBackCartEvents(events)) {
                refreshCartPage()
            } else if (currentFragment is CartWishListFragment && wishListRefresh) {
                wishListRefresh = false
                currentFragment.reloadWishList()
            } else if (containsLoyaltyCloseWithoutSignup(events) && currentFragment is ICartBaseFragment && currentFragment.getRefreshAfterBackToCart()) {
                currentFragment.setRefreshAfterBackToCart(false)
                (currentFragment as CartFragmentView).resetFragment()
            } else if (containsLoyaltyResetUi(events) && currentFragment is ICartBaseFragment) {
                (currentFragment as CartFragmentView).resetUi()
            }
            // Close-without-signup is reported after the chain unless a register success is also
            // present. loyaltyCloseWithAdditional is passed as isGoFbiPage.
            if (containsLoyaltyCloseWithoutSignup(events) && !containsLoyaltyRegisterSuccess(events)) {
                notifyLoyaltyCloseWithoutSignup(loyaltyCloseWithAdditional)
            }
        }
        // Whatever branch ran above, a CART_ACTION event removes the first fragment tagged
        // LoyaltyPopUpWebFragment through commitSafely.
        if (containsCartActionEvent(events)) {
            val fragmentManager = supportFragmentManager
            var loyaltyFragment: Fragment? = null
            for (it in fragmentManager.getFragments()) {
                if ("LoyaltyPopUpWebFragment" == it.getTag()) {
                    loyaltyFragment = it
                    break
                }
            }
            if (loyaltyFragment != null) {
                val transaction = fragmentManager.beginTransaction().remove(loyaltyFragment)
                transaction.commitSafely(fragmentManager)
            }
        }
        // Clears the new-intent marker and the pause snapshot, so the next post-resume compares
        // against a fresh pause.
        pendingNewIntent = false
        updateLastResumeTime(true)
    }

    public override fun onLogin() {
        viewModel.loadTabs()
    }

    private final fun getDisplayInfo(): String {
        return DisplayUtil.getDisplayDensity(this)
    }

    public override fun finish() {
        super.finish()
        com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.applyTransition(this, com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
    }

    private final fun createCartHandler(): CartHandler {
        return cartModelProvider.newCartHandler()
    }

    private final fun createWishTooltipManager(): CartWishTooltipManager {
        return CartWishTooltipManagerImpl()
    }

    /**
     * Registers activity-scoped factories for tracking logging, bound control, exposure control
     * and resource wrapping. The tracking logger takes its action from whichever fragment is
     * visible when createTrackingLogger runs.
     */
    protected override fun onPostInitialize() {
        super.onPostInitialize()
        ScopedModuleExporter.Builder().from(this)
            .export(TrackingLogger::class.java) { createTrackingLogger() }
            .export(BoundController::class.java) { createBoundController() }
            .export(ExposureController::class.java) { createExposureController() }
            .export(CartResourceWrapperProxy::class.java) { createResourceWrapperProxy() }
    }

    private final fun createTrackingLogger(): TrackingLogger {
        return TrackingLoggerImpl(getTrackingAction())
    }

    private final fun createBoundController(): BoundController {
        return CartBoundController(pageWidgetImpressionTracker)
    }

    private final fun createResourceWrapperProxy(): CartResourceWrapperProxy {
        return CartResourceWrapperProxyImpl(resourceWrapper)
    }

    /**
     * Dismisses any previous tooltip, then needs both the TAB_WISH tab and its custom view, or it
     * returns. Showing is posted to the tab view's queue and skipped if the activity is finishing
     * or destroyed by the time it runs.
     */
    public override fun showCartWishTooltip(tooltip: CartToolTipVO) {
        wishTooltip?.dismissTooltip()
        val manager = cartFragmentManager ?: return
        val tab = manager.findTab("TAB_WISH")
        val tabView = tab?.getCustomView()
        if (tab == null || tabView == null) {
            return
        }
        wishTooltip = CartWishTooltip(this, tooltip, getWishTooltipManager())
        tabView.post {
            if (!isFinishing() && !isDestroyed()) {
                wishTooltip?.showTooltip(tabView)
            }
        }
    }

    private final fun getWishTooltipManager(): CartWishTooltipManager {
        return wishTooltipManager.value
    }

    /**
     * Each call reassigns the click listener, which asks the cart fragment to hide the summary
     * popup with logging. enable toggles the view between VISIBLE and GONE.
     */
    private final fun bindDimView(dimView: View?, enable: Boolean) {
        if (dimView == null) {
            return
        }
        ClickHookDispatcher.setOnClickListener(dimView) { view -> this.hideSummaryPopOutFromClick(view) }
        if (enable) {
            dimView.setVisibility(0)
        } else {
            dimView.setVisibility(8)
        }
    }

    private final fun hideSummaryPopOutFromClick(view: View) {
        val fragment = supportFragmentManager.findFragmentByTag(cartFragmentTag)
        if (fragment is ICartBaseFragment) {
            fragment.hideSummaryPopOutWithLog()
        }
    }

    /**
     * Unlike bindDimView, the click here goes straight to the CTA view model's hideSummaryPopOut
     * rather than through the cart fragment.
     */
    private final fun bindCtaButton(button: View?, visible: Boolean) {
        if (button == null) {
            return
        }
        ClickHookDispatcher.setOnClickListener(button) { onCtaBarClicked() }
        if (visible) {
            button.setVisibility(0)
        } else {
            button.setVisibility(8)
        }
    }

    private final fun onCtaBarClicked() {
        ctaBarViewModel?.hideSummaryPopOut()
    }

    /**
     * Acts only when the recently-added toggle exists as the container's first child. Its dim view
     * then gets the same hide-on-click behaviour as the title dim views.
     */
    private final fun setRecentlyAddedDimView(enable: Boolean) {
        if (binding.appBarCustomViewContainer.getChildCount() > 0) {
            val view = binding.appBarCustomViewContainer.get(0)
            val toggleView = view as? CartRecentlyAddedToggleView
            if (toggleView != null) {
                val dimView = toggleView.dimView
                ClickHookDispatcher.setOnClickListener(dimView) { clicked -> this.hideSummaryPopOutFromDim(clicked) }
                if (enable) {
                    toggleView.dimView.setVisibility(0)
                } else {
                    toggleView.dimView.setVisibility(8)
                }
            }
        }
    }

    private final fun hideSummaryPopOutFromDim(view: View) {
        val fragment = supportFragmentManager.findFragmentByTag(cartFragmentTag)
        if (fragment is ICartBaseFragment) {
            fragment.hideSummaryPopOutWithLog()
        }
    }

    private final fun onRecentlyAddedToggleClicked(data: RecentlyAddedToggleVO, twoHours: Boolean) {
        val fragment = supportFragmentManager.findFragmentByTag(cartFragmentTag)
        if (fragment is ICartBaseFragment) {
            fragment.onAddedInRecentlyToggleClicked(data, twoHours)
        }
    }

    /**
     * Unless forced, the button shows only when requested and the visible fragment is a cart
     * fragment. The enabled state and color apply independently. Example: (true, false, false) on
     * the wish tab gives a hidden (INVISIBLE), grey, disabled button.
     */
    public override fun setManageTabBtn(canShowManageButton: Boolean, enable: Boolean, forceVisible: Boolean) {
        var canShowManageButton: Boolean = canShowManageButton
        if (!forceVisible) canShowManageButton = canShowManageButton && findVisibleFragment() is ICartBaseFragment
        setManageTabButtonVisible(canShowManageButton)
        setManageTabButtonState(enable)
    }

    /**
     * The tab is always reset through CartFragmentManager, and the view model is notified first
     * for TAB_WISH. With page-level CTA on and the wish or FBI list visible, a TAB_NORMAL reset
     * also resets the hidden preload fragment when findTab returns null for the cart tag, and then
     * the CTA view model is refreshed.
     */
    public override fun resetFragmentByTab(tabType: String?) {
        val tabManager = cartFragmentManager ?: return
        if ("TAB_WISH" == tabType) {
            viewModel.onWishTabReset()
        }
        tabManager.resetTab(tabType)
        if (!pageLevelCtaEnabled) {
            return
        }
        if (wishFragmentTag == findVisibleFragment()?.getTag() || FBI_TAG == findVisibleFragment()?.getTag()) {
            if ("TAB_NORMAL" == tabType && tabManager.findTab(cartFragmentTag) == null) {
                val preload = supportFragmentManager.findFragmentByTag(preloadFragmentTag)
                val preloadTarget = (preload as? CartFragmentView)
                preloadTarget?.resetFragment()
            }
            ctaBarViewModel?.refreshCta()
        }
    }

    /**
     * Asks the cart fragment to recheck its manage button before switching to it.
     */
    public fun showCartTabWith(goCheckoudDate: Long, scrollToVendor: Boolean) {
        val manager = supportFragmentManager
        checkManageTabButton()
        showFragment(manager, cartFragmentTag, goCheckoudDate, scrollToVendor)
        resetTitleText()
    }

    public fun setBadgeSharedPref(pref: BadgeSharedPref?) {
        this.badgeSharedPref = pref
    }

    public fun setOosAlternativeDialog(dialog: MiveLioAlternativeDialog?) {
        this.oosAlternativeDialog = dialog
    }

    public fun setNeedsFragmentReset(needsReset: Boolean) {
        this.needsFragmentReset = needsReset
    }

    /**
     * Also updates cartCount, which feeds the pause snapshot and the count-change check. The
     * subscription count is refreshed only from the badge prefs.
     */
    public override fun updateNormalCartCount(count: Long) {
        this.cartCount = count
        cartFragmentManager?.updateTabCount(count, "TAB_NORMAL")
    }

    public override fun updateWishCartCount(count: Int) {
        cartFragmentManager?.updateTabCount(count.toLong(), "TAB_WISH")
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE.
     */
    public override fun showFullScreenLoadingProgress(full: Boolean) {
        binding.fullScreenLoadingProgress.setVisibility(if (full) 0 else 8)
    }

    /**
     * Null or empty messages are skipped.
     */
    public override fun toast(message: String?) {
        if (TextUtils.isEmpty(message)) {
            return
        }
        ToastUtil.showTextToast(this, message)
    }

    public override fun showAppBarLayout() {
        binding.cartAppBarLayout.setExpanded(true)
    }

    /**
     * Shows or hides the app bar dim view, the title dim view and the toggle's dim view together.
     */
    public override fun showTitleDimView(show: Boolean) {
        bindDimView(binding.appBarDimView, show)
        bindDimView(binding.titleDimView, show)
        setRecentlyAddedDimView(show)
    }

    public override fun updateAllTabTitle() {
        cartFragmentManager?.updateAllTabTitles()
    }

    /**
     * Applies a first-match chain like onPostResume's to the buffered web events. Here the last
     * branch resets the UI on close-without-signup rather than on the reset-UI event. Neither
     * pending new intents nor CART_ACTION are handled here.
     */
    public override fun onDismissLoyaltyPopup() {
        val events = WebEventManager.getEventStore().getWebEventList(CartConstants.webEventId)
        val fragment = findVisibleFragment()
        var loyaltyCloseWithAdditional: Boolean = false
        if (containsDirectGuideSignup(events)) {
            setSourceTypeExtra("BACK_CART_LOYALTY")
            reloadCartFragment()
            showSnackBarMessage(getWishRegisterMessage(events))
        } else if (containsLoyaltyRegisterSuccess(events)) {
            setSourceTypeExtra("BACK_CART_LOYALTY")
            updateWowSignUpSource()
            reloadCartAndGoCheckout2()
        } else if (containsLoyaltyCloseWithAdditionalAction(events)) {
            setSourceTypeExtra("BACK_CART_LOYALTY")
            goCheckoutInFragment()
            loyaltyCloseWithAdditional = true
        } else if (handleBackCartEvents(events)) {
            refreshCartPage()
        } else if (fragment is CartWishListFragment && wishListRefresh) {
            wishListRefresh = false
            fragment.reloadWishList()
        } else if (containsLoyaltyCloseWithoutSignup(events) && fragment is ICartBaseFragment && fragment.getRefreshAfterBackToCart()) {
            fragment.setRefreshAfterBackToCart(false)
            (fragment as CartFragmentView).resetFragment()
        } else if (containsLoyaltyCloseWithoutSignup(events) && fragment is ICartBaseFragment) {
            (fragment as CartFragmentView).resetUi()
        }
        if (containsLoyaltyCloseWithoutSignup(events) && !containsLoyaltyRegisterSuccess(events)) {
            notifyLoyaltyCloseWithoutSignup(loyaltyCloseWithAdditional)
        }
    }

    /**
     * Unlike openSnsCart, this also selects the normal tab in the tab row.
     */
    public override fun switchToNormalCart() {
        showCartTabWith(0L, true)
        selectFragmentTab("TAB_NORMAL")
    }

    /**
     * Marks the intent's source as BACK_CART_SNS, then shows the cart tab without changing the tab
     * row selection.
     */
    public fun openSnsCart() {
        setSourceTypeExtra("BACK_CART_SNS")
        showCartTabWith(0L, true)
    }

    /**
     * Delegates to the visible fragment if it is a SnackBarContainer, and otherwise returns false
     * to report that no snack bar was shown.
     */
    public override fun showSnackBar(uxSnackbarVO: SnackbarVO?, onAddedToCartClicked: OnClickListener?, logDataProvider: ImplicitLogDataProvider?): Boolean {
        return (findVisibleFragment() as? SnackBarContainer)?.showSnackBar(uxSnackbarVO, onAddedToCartClicked, logDataProvider) ?: false
    }

    /**
     * The notice reaches only a visible fragment that implements CartItemSensitiveContainer;
     * otherwise it is dropped.
     */
    public override fun onItemAddedToCart(itemAddedToCartInfo: ItemAddedToCartInfo) {
        (findVisibleFragment() as? CartItemSensitiveContainer)?.onItemAddedToCart(itemAddedToCartInfo)
    }
}
