/*
 * Hosts the wishlist screen as a tabbed pager of product, brand-shop and followed-store lists, and
 * shows add-to-cart feedback for it through snackbars, popups and a handle bar. Intent extras are
 * read when the view is created and are handed with a feature-flag tab list and the app theme to
 * the nested adapter, which picks the child fragments and how many there are. The presenter is
 * created by the base class from injected cart, badge and listing dependencies, and it calls back
 * through the contract methods to show messages. Its Rx event subscription runs only between
 * onResume and onPause, and a tap on a snackbar action opens the cart page.
 */
package com.telvilia.mobile.domain.wish.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.action.ProductWishListSourceType
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentActivityEventSender
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent
import com.telvilia.mobile.commonui.util.initView
import com.telvilia.mobile.domain.cart.common.CompositeDisposableHelper
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder
import com.telvilia.mobile.domain.notification.interfaces.badge.inbox.BadgeDataStore
import com.telvilia.mobile.domain.plp.common.module.PlpModelProvider
import com.telvilia.mobile.domain.sdp.interfaces.module.SdpModelProvider
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar
import com.telvilia.mobile.domain.wish.common.WishABTest
import com.telvilia.mobile.domain.wish.common.WishFeatureFlag
import com.telvilia.mobile.domain.wish.common.deeplink.WishPage
import com.telvilia.mobile.domain.wish.common.dto.WishPageContentType
import com.telvilia.mobile.domain.wish.common.dto.WishPageTab
import com.telvilia.mobile.domain.wish.common.dto.WishPageTabsVO
import com.telvilia.mobile.domain.wish.databinding.FragmentWishPageV2Binding
import com.telvilia.mobile.domain.wish.interfaces.WishPagerContract
import com.telvilia.mobile.domain.wish.log.WishPagerLogger
import com.telvilia.mobile.domain.wish.presenter.WishPagerPresenter
import com.telvilia.mobile.domain.wish.vo.WishPageTitle
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.util.getColorCompat
import com.telvilia.mobile.rds.parts.util.hide
import com.telvilia.mobile.rds.units.SnackBar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

/**
 * Intent data is read in onCreateView and the pager is built in onViewCreated, so url,
 * isSinglePage and contentType are set before the adapter captures them; newInstance passes no
 * arguments for this reason.
 */
@AndroidEntryPoint
class WishPagerFragment : Hilt_WishPagerFragment<WishPagerContract.View, WishPagerPresenter>(), WishPagerContract.View {

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every access goes through
     * a safe call.
     */
    private var binding: FragmentWishPageV2Binding? = null

    @Inject
    lateinit var compositeDisposableHelper: CompositeDisposableHelper

    /**
     * Filled from the "contentType" extra, and null when the extra is missing or names no
     * constant; the adapter reads it only in single-page mode.
     */
    private var contentType: WishPageContentType? = null
    private var isSinglePage: Boolean = false
    private var url: String? = null

    @Inject
    lateinit var cartActivityRemoteIntentBuilder: Provider<CartActivityRemoteIntentBuilder>

    @Inject
    lateinit var cartModelProvider: CartModelProvider

    @Inject
    lateinit var cartService: ICartService

    @Inject
    lateinit var cartTooltipManager: CartTooltipWrapper

    @Inject
    lateinit var handleBar: HandleBar

    @Inject
    lateinit var deviceUser: DeviceUser

    @Inject
    lateinit var globalDispatcher: GlobalDispatcher

    @Inject
    lateinit var themeProvider: ApplicationThemeProvider

    @Inject
    lateinit var qatcUseCaseProvider: QATCUseCaseProvider

    @Inject
    lateinit var badgeDataStore: BadgeDataStore

    @Inject
    lateinit var urlParamsBuilderProvider: UrlParamsBuilderProvider

    @Inject
    lateinit var wishPageConfiguration: WishPageConfiguration

    @Inject
    lateinit var resourceWrapper: ResourceWrapper

    @Inject
    lateinit var sdpModelProvider: SdpModelProvider

    @Inject
    lateinit var plpModelProvider: PlpModelProvider

    private var productListTab: TextView? = null
    private var brandListTab: TextView? = null
    /**
     * Preferred snackbar parent. Each snackbar method falls back to the binding's container when
     * this is null, and shows nothing when neither exists.
     */
    private var snackBarContainer: ViewGroup? = null

    /**
     * Under the RLUX theme the text is returned unstyled. Otherwise it gets bold and blue spans
     * over its whole length, from 0 to str.length, for use as a snackbar action label.
     */
    private fun buildStyledTitle(str: String): CharSequence {
        if (themeProvider.theme == Theme.RLUX) {
            return str
        }
        val length = str.length
        val spannableStringBuilder = SpannableStringBuilder(str)
        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, length, 17)
        spannableStringBuilder.setSpan(ForegroundColorSpan(context.getColorCompat(R.color.rds_blue_400)), 0, length, 17)
        return spannableStringBuilder
    }

    /**
     * Returns null when there is no activity or intent. A missing or unrecognised "page" extra
     * falls back to PRODUCT_LIST, so callers see null only in the no-intent case.
     */
    private fun resolvePage(activity: Activity?): WishPage? {
        if (activity == null) return null
        val intent = activity.intent ?: return null
        return WishPage.valueOrNullOf(intent.getStringExtra("page")) ?: WishPage.PRODUCT_LIST
    }

    /**
     * Must run after the binding exists. Tabs are hidden when the flag's list has zero or one
     * entry, but the adapter still decides the real page count from theme, list and single-page
     * settings.
     */
    private fun setupViewPager() {
        // The unchecked cast assumes this flag always holds a WishPageTabsVO.
        val tabList = (FeatureFlagMap.getValue(WishFeatureFlag.wishTabOrdersFeatureFlag) as WishPageTabsVO).tabList
        if (tabList.isNullOrEmpty() || tabList.size == 1) {
            binding?.tabLayout?.let { it.hide() }
        }
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
        binding?.viewPager?.let {
            val childFragmentManager = childFragmentManager
            val context = it.context
            val fromPageSourceType = getFromPageSourceType(activity)
            val wishPageConfiguration = wishPageConfiguration
            val adapter = WishPagerAdapter(childFragmentManager, context, fromPageSourceType, wishPageConfiguration, url, isSinglePage, contentType, tabList, themeProvider.theme)
            it.adapter = adapter
            // A limit of 2 keeps up to two pages on each side of the current page alive, so with
            // three pages none is destroyed while swiping.
            it.offscreenPageLimit = 2

            var initialPosition = 1
            // The scheme-param path looks the page up in the flag's tab order. The legacy path
            // maps the page to a fixed slot: PRODUCT_LIST becomes 1 and then 0, BRAND_LIST becomes
            // 2 and then 1, STORE_LIST becomes 3 and then 2, and a null page becomes -1 and then
            // 0.
            if (WishABTest.isSchemeParamPageEnabled()) {
                initialPosition = findInitialTabIndex(tabList)
            } else {
                val wishPage = resolvePage(activity)
                val index = when (wishPage) {
                    WishPage.PRODUCT_LIST -> 1
                    WishPage.BRAND_LIST -> 2
                    WishPage.STORE_LIST -> 3
                    else -> -1
                }
                when (index) {
                    1 -> initialPosition = 0
                    2 -> initialPosition = 1
                    3 -> initialPosition = 2
                    else -> initialPosition = 0
                }
            }
            it.currentItem = initialPosition
        }
    }

    private fun openCartPage(loggingVO: LoggingVO?) {
        // The cart is opened and the log sent only when the provider returns a builder; otherwise
        // the tap does nothing.
        urlParamsBuilderProvider.newUrlParamsBuilder(CartUrlParamsBuilder::class.java)?.let {
            // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP
            cartActivityRemoteIntentBuilder.get().addFlags(67108864).url(it.url).blockContribution().start(context)
            presenter.logLogging(loggingVO)
        }
    }

    private fun readIntentExtras() {
        activity?.intent?.let {
            url = it.getStringExtra("url")
            isSinglePage = it.getBooleanExtra("isSinglePage", false)
            val contentTypeStr = it.getStringExtra("contentType")
            // valueOf throws for an unknown name, and that exception is caught here so the content
            // type becomes null instead of crashing the view.
            contentType = try { WishPageContentType.valueOf(contentTypeStr ?: "") } catch (e: IllegalArgumentException) { null }
        }
    }

    /**
     * Pausing is tied to viewLifecycleOwner, so this must be called while the view exists, which
     * holds when a snackbar is being shown.
     */
    private fun pauseCartTooltip(key: String) {
        cartTooltipManager.onPauseCartTooltip(key, viewLifecycleOwner)
    }

    /**
     * The tab index is the WishPageTitle ordinal, not a position looked up in the flag's tab list.
     * A positive count selects the with-count string formatted with the count, and zero or a
     * negative count selects the plain title.
     */
    private fun updateTabTitle(index: WishPageTitle, count: Int) {
        val ordinal = index.ordinal
        val txt = if (count > 0) {
            getString(WishPageTitle.fromOrdinal(ordinal).titleWithCountId, count)
        } else {
            getString(WishPageTitle.fromOrdinal(ordinal).titleId)
        }

        binding?.tabLayout?.getTabAt(ordinal)?.text = txt
    }

    /**
     * Example: with tabs [BRAND, PRODUCT] and page PRODUCT_LIST the result is 1. A page whose tab
     * is not in the list, or a missing intent, gives 0.
     */
    private fun findInitialTabIndex(tabList: List<WishPageTab>): Int {
        val page = resolvePage(activity) ?: return 0
        val targetTab = when (page) {
            WishPage.PRODUCT_LIST -> WishPageTab.PRODUCT
            WishPage.BRAND_LIST -> WishPageTab.BRAND
            WishPage.STORE_LIST -> WishPageTab.STORE
        }
        val index = tabList.indexOf(targetTab)
        return if (index >= 0) index else 0
    }

    private fun getFromPageSourceType(activity: Activity?): ProductWishListSourceType? {
        // A safe cast, so an absent extra or one of another type gives null.
        val serializableExtra = if (activity != null && activity.intent != null) activity.intent.getSerializableExtra("fromPage") else null
        return serializableExtra as? ProductWishListSourceType
    }

    /**
     * Called with a child list fragment and its item count. The fragment's concrete type chooses
     * which tab label is updated, and a null fragment or a detached fragment is ignored.
     */
    fun updateTabCount(fragment: Fragment?, count: Int) {
        if (fragment == null || activity == null) return

        if (fragment is ProductWishListFragment) {
            productListTab?.text = String.format(Locale.getDefault(), getString(com.telvilia.mobile.domain.wish.R.string.wish_list_tab_name_product_with_count), count)
            updateTabTitle(WishPageTitle.PRODUCT_LIST, count)
        } else if (fragment is BrandShopWishListFragment) {
            brandListTab?.text = String.format(Locale.getDefault(), getString(com.telvilia.mobile.domain.wish.R.string.wish_list_tab_name_brand_with_count), count)
            updateTabTitle(WishPageTitle.BRAND_LIST, count)
        } else if (fragment is StoreFollowListFragment) {
            brandListTab?.text = getString(com.telvilia.mobile.domain.wish.R.string.wish_list_tab_name_store)
            updateTabTitle(WishPageTitle.STORE_LIST, count)
        }
    }

    /**
     * SCROLL is added only when scrollable; ENTER_ALWAYS and SNAP are always kept. In AppBarLayout
     * those two take effect only together with SCROLL, so passing false pins the tabs. Reassigning
     * layoutParams applies the new flags.
     */
    fun setAppBarScrollable(scrollable: Boolean) {
        binding?.tabLayout?.let { tabs ->
            val layoutParams = tabs.layoutParams as? AppBarLayout.LayoutParams
            if (layoutParams != null) {
                val flag = if (scrollable) AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL else 0
                layoutParams.scrollFlags = flag or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                tabs.layoutParams = layoutParams
            }
        }
    }

    /**
     * An empty message is replaced by a default: the duplicate-in-cart text when alreadyContains
     * is true, and a generic add-to-cart error otherwise. Error snackbars never get the move
     * action.
     */
    override fun buildErrorSnackBar(message: String?, alreadyContains: Boolean, tipsIcon: Int) {
        var msg = message
        if (alreadyContains) {
            if (msg.isNullOrEmpty()) msg = getString(com.telvilia.mobile.commonui.R.string.title_duplicate_product_in_cart)
        } else {
            if (msg.isNullOrEmpty()) msg = getString(com.telvilia.mobile.domain.cart.common.R.string.coupang_detail_text_add_cart_popup_error)
        }
        showSnackbarWithIcon(msg, tipsIcon, false, null)
    }

    /**
     * Expands the app bar at once without animation, so the tabs are fully visible again.
     */
    fun moveToTop() {
        binding?.appBarLayout?.setExpanded(true, false)
    }

    /**
     * Called by the base class. Each presenter gets a fresh cart handler from the provider, while
     * the other arguments are shared injected instances.
     */
    override fun createPresenter(): WishPagerPresenter {
        return WishPagerPresenter(
            cartModelProvider.newCartHandler(),
            cartModelProvider.cartDataStore,
            cartService,
            badgeDataStore,
            resourceWrapper,
            WishPagerLogger(),
            qatcUseCaseProvider,
            plpModelProvider,
            compositeDisposableHelper
        )
    }

    /**
     * Returns how far the app bar has moved from its expanded position as a positive number of
     * pixels. An offset of -120 gives 120, and with no binding or no AppBarLayout.Behavior the
     * result is 0.
     */
    fun getAppBarTopOffset(): Int {
        val layoutParams = binding?.appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams
        val behavior = layoutParams?.behavior as? AppBarLayout.Behavior
        return behavior?.let { Math.abs(it.topAndBottomOffset) } ?: 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding the result to every child fragment is wrapped in the feature block for the
        // newly discounted widget.
        FeatureControl.createFeature(CommonFeatureControl.WISH_NEWLY_DISCOUNTED_WIDGET.featureId) {
            childFragmentManager.fragments.forEach { fragment -> fragment.onActivityResult(requestCode, resultCode, data) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Read before inflation so the fields are ready for setupViewPager in onViewCreated.
        readIntentExtras()
        binding = FragmentWishPageV2Binding.inflate(inflater, container, false)
        binding?.container.initView()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        // Unsubscribing before super.onPause and subscribing after super.onResume keep presenter
        // events confined to the resumed state.
        presenter.unSubscribeRxRemove()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribeRxEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    /**
     * The host activity gets the new cart count first, even if no container exists and no snackbar
     * follows.
     */
    override fun showAddCartSuccessMsg(message: String, tipsIcon: Int?, action: String, count: Long, logVo: LoggingVO?) {
        if (activity is MultiFragmentActivityEventSender) {
            activity?.let {
                (it as MultiFragmentActivityEventSender).sendEventToActivity(MultiFragmentEvent.UPDATE_CART_COUNT, count)
            }
        }

        val validContainer = snackBarContainer ?: run {
            if (binding?.container != null) binding?.container else null
        }
        if (validContainer == null) return

        val snackBar = SnackBar.obtain(validContainer).withText(message)
        tipsIcon?.let { snackBar.withIcon(it, null) }

        if (action.isNotEmpty()) {
            // Tapping the arrow action opens the cart and logs logVo.
            snackBar.withActionArrow(buildStyledTitle(action), themeProvider.theme == Theme.RLUX) { onCartClick(logVo, it) }
        }

        if (themeProvider.theme == Theme.RLUX) {
            snackBar.withTheme(themeProvider.theme)
        }

        // When the conflict fix applies, the cart tooltip is paused under "keySnackBar" and
        // SnackBarCallback restarts it under the same key on dismissal, so the two keys must
        // match.
        if (CommonABTestMap.isCartTooltipConflictFixEnabled() && cartTooltipManager.isFixConflict()) {
            snackBar.addCallback(SnackBarCallback(cartTooltipManager))
            pauseCartTooltip("keySnackBar")
        }
        snackBar.show()
    }

    /**
     * Nothing happens for an empty title or a finishing activity. After the popup the success
     * snackbar is shown only if the popup reports it was not destroyed.
     */
    override fun showCommonPopupAction(title: String?, message: String, tipsIcon: Int?, action: String, count: Long, logVo: LoggingVO?) {
        val activityVal = activity
        if (activityVal == null || activityVal.isFinishing) return

        if (!title.isNullOrEmpty()) {
            sdpModelProvider.newSdpHandler().showCommonPopup(activityVal, title) { isDestroy ->
                if (!isDestroy) showAddCartSuccessMsg(message, tipsIcon, action, count, logVo)
            }
        }
    }

    /**
     * The handle bar's choice is added to the cart through the presenter with the possibly changed
     * vendor item id and the quantity narrowed to Int.
     */
    override fun showHandleBar(vitamin: ProductVitaminEntity) {
        handleBar.showHandleBarByProductVitaminEntityWithDefaults(
            AddToCartUseCase.Source.WISHLIST.toString(),
            vitamin,
            activity
        ) { changedVendorItemId, quantity, _ ->
            (presenter as WishPagerPresenter).addToCartFromHandleBar(vitamin, changedVendorItemId, quantity.toInt())
        }
    }

    /**
     * The move action, which opens the cart, is added only when isMoveEnable is true. An empty
     * title returns before anything is shown, even though the snackbar has already been obtained.
     */
    override fun showSnackbarWithIcon(title: String?, tipsIcon: Int?, isMoveEnable: Boolean, logVo: LoggingVO?) {
        val action = if (isMoveEnable) getString(com.telvilia.mobile.commonui.R.string.move) else ""
        val validContainer = snackBarContainer ?: run {
            if (binding?.container != null) binding?.container else null
        }
        val snackBar = validContainer?.let { SnackBar.obtain(it, null) }

        if (title.isNullOrEmpty()) return

        snackBar?.withText(title)
        if (tipsIcon != null && snackBar != null) snackBar.withIcon(tipsIcon, null)
        if (action.isNotEmpty() && snackBar != null) snackBar.withAction(buildStyledTitle(action)) { onSnackBarActionClick(logVo, it) }

        snackBar?.show()
    }

    private fun onCartClick(logVo: LoggingVO?, view: View) {
        openCartPage(logVo)
    }

    private fun onSnackBarActionClick(logVo: LoggingVO?, view: View) {
        openCartPage(logVo)
    }

    /**
     * Chooses the child pages by priority: the RLUX theme first, then a non-empty flag tab list,
     * then the configuration's single-page setting, then the intent's single-page content type,
     * and finally three fixed positions. getItem and getCount follow the same order so that the
     * page count matches the pages created.
     */
    class WishPagerAdapter constructor(
        fm: FragmentManager,
        private val context: Context?,
        private val sourceType: ProductWishListSourceType?,
        private val configuration: WishPageConfiguration,
        private val url: String?,
        private val singlePage: Boolean,
        private val contentType: WishPageContentType?,
        private val tabList: List<WishPageTab>?,
        private val theme: Theme
    ) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * With a tab list, a position outside the list gives an empty Fragment. Configuration
         * single-page mode creates the product list with a null source type and ignores url, while
         * intent single-page mode passes both the source type and url.
         */
        override fun getItem(position: Int): Fragment {
            if (theme == Theme.RLUX) {
                return ProductWishListFragment.create(sourceType)
            }
            if (!tabList.isNullOrEmpty()) {
                return when (tabList.getOrNull(position)) {
                    WishPageTab.PRODUCT -> ProductWishListFragment.create(sourceType)
                    WishPageTab.BRAND -> BrandShopWishListFragment.newInstance()
                    WishPageTab.STORE -> StoreFollowListFragment.newInstance()
                    else -> Fragment()
                }
            }
            if (configuration.isSinglePage) {
                return ProductWishListFragment.create(null)
            }
            if (singlePage) {
                return when (contentType) {
                    WishPageContentType.PRODUCT -> ProductWishListFragment.create(sourceType, url)
                    WishPageContentType.BRAND_SHOP -> BrandShopWishListFragment.newInstance()
                    WishPageContentType.STORE_FOLLOW -> StoreFollowListFragment.newInstance()
                    else -> Fragment()
                }
            }
            return when (position) {
                0 -> ProductWishListFragment.create(sourceType)
                1 -> BrandShopWishListFragment.newInstance()
                2 -> StoreFollowListFragment.newInstance()
                else -> Fragment()
            }
        }

        /**
         * For example, a non-RLUX theme with a flag list of [PRODUCT, STORE] gives 2 before any
         * single-page setting is consulted.
         */
        override fun getCount(): Int {
            if (theme == Theme.RLUX) return 1
            if (!tabList.isNullOrEmpty()) return tabList.size
            if (configuration.isSinglePage || singlePage) return 1
            return 3
        }

        /**
         * Titles come from WishPageTitle by position ordinal. updateTabTitle later rewrites tab
         * text by the same ordinal, and a missing context gives an empty title.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return context?.getString(WishPageTitle.fromOrdinal(position).titleId) ?: ""
        }
    }

    /**
     * Holds only the tooltip wrapper, so it keeps no reference to the fragment once the snackbar
     * outlives its view.
     */
    private class SnackBarCallback constructor(
        private val cartTooltipManager: CartTooltipWrapper
    ) : BaseTransientBottomBar.BaseCallback<SnackBar>() {
        override fun onDismissed(transientBottomBar: SnackBar, event: Int) {
            super.onDismissed(transientBottomBar, event)
            cartTooltipManager.onRestartCartTooltip("keySnackBar")
        }
    }

    /**
     * newInstance creates the fragment with no arguments bundle; all of its inputs come from the
     * hosting activity's intent.
     */
    companion object {
        const val COUNT_COLOR = "#FFFFFF"
        const val DOMAIN = "gnb"
        const val MESSAGE_COUNT_MAX_TIPS = "99+"
        const val PAGE_NAME = "wishlist"
        const val CURRENT_VIEW = "/wishlist"

        @JvmStatic
        fun newInstance(): WishPagerFragment {
            return WishPagerFragment()
        }
    }
}
