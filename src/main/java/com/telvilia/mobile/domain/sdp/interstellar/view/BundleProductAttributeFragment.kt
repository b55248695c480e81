/*
 * Shows a swipeable set of bundle attribute pages with a price bar and a confirm button, and
 * passes user actions to a presenter that it builds from the fragment arguments. Loaded pages come
 * back through updatePages, which publishes them on attributePagesPipe. The subscription made in
 * setupViewPager turns each published value into a page count for the pager adapter. Detail and
 * billing screens are added on top of this fragment in the same container, each with a back stack
 * entry. A back stack listener, registered in onCreate and removed in onDestroy, asks the
 * presenter to log exposure when it finds this fragment's class name on the top entry. The
 * lifecycle order binds views, then sets up the pager and subscription, then starts loading in
 * onActivityCreated.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.event.channel.Disposer
import com.telvilia.mobile.common.event.channel.Pipe
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.architecture.fragment.BackPressable
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.scrollcontrol.HideBottomViewBehavior
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.common.deeplink.PurchaseRemoteIntentBuilder
import com.telvilia.mobile.domain.sdp.R as SdpR
import com.telvilia.mobile.domain.sdp.common.model.BundleAttributePageSnapshot
import com.telvilia.mobile.domain.sdp.common.model.dto.AttributePageVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BillingPageVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.ButtonUnitVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO
import com.telvilia.mobile.domain.sdp.common.model.dto.UpdatableAttributePages
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleAttributeLogData
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleProductAttributeInteractor
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleProductAttributeLogger
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleProductData
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleProductUrlProvider
import com.telvilia.mobile.domain.sdp.interstellar.model.IntentProductData
import com.telvilia.mobile.domain.sdp.interstellar.presenter.BundleProductAttributePresenter
import com.telvilia.mobile.domain.sdp.interstellar.widget.AttributeListFragmentPagerAdapter
import com.telvilia.mobile.domain.sdp.interstellar.widget.BundleAttributeGroupCallback
import com.telvilia.mobile.foundation.mvp.MvpFragment
import kotlin.jvm.JvmStatic

/**
 * Acts as the presenter's view, receives clicks from attribute groups through
 * BundleAttributeGroupCallback, and lets the presenter decide back navigation through
 * BackPressable.
 */
class BundleProductAttributeFragment : MvpFragment<BundleAttributeView, BundleProductAttributePresenter>(), BundleAttributeView, BundleAttributeGroupCallback,
    BackPressable {
    private lateinit var titleBar: BaseTitleBar
    private lateinit var viewPager: ViewPager
    private lateinit var emptyView: BundleAttributeEmptyView
    private lateinit var bottomPriceView: BundleProductPriceView
    private lateinit var bottomButtonView: BundleProductBottomView
    /**
     * Holds the attributePagesPipe subscription; it is replaced on each setupViewPager call and
     * disposed in onDestroy.
     */
    private var disposer: Disposer? = null
    /**
     * Id of the parent ViewGroup, taken in onCreateView; it stays 0 when no container is given,
     * and both add transactions use it as their target.
     */
    private var containerId: Int = 0
    private val schemeHandler: SchemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER)

    private fun createTitleBar(parent: View): BaseTitleBar {
        val titleBar: BaseTitleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER)
            .build(
                activity, TitleBarStyle.WHITE_GNB_BACK_TITLE,
                parent
            )
        (titleBar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = WidgetUtil.getStatusBarHeight(titleBar.context)
        return titleBar
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Loading starts here, after onCreateView and onViewCreated have bound the views and
        // subscribed the pager, so results have somewhere to go.
        presenter.loadAttributes()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(SdpR.layout.sdp_fragment_bundle_product_attribute, container, false)
        emptyView = view.findViewById(SdpR.id.view_empty)
        // The empty view doubles as the error state, and its retry button simply repeats the
        // initial load.
        emptyView.setRetryClickListener { reloadAttributes() }
        viewPager = view.findViewById(SdpR.id.pager_attribute)
        bottomPriceView = view.findViewById(SdpR.id.view_bundle_product_price)
        bottomButtonView = view.findViewById(SdpR.id.view_bundle_product_bottom)
        titleBar = createTitleBar(view)
        if (container != null) {
            containerId = container.id
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime rather than per view, so pops are still seen
        // while other fragments cover this one.
        requireFragmentManager().addOnBackStackChangedListener(backStackListener)
    }

    override fun onDestroy() {
        disposer?.dispose()
        requireFragmentManager().removeOnBackStackChangedListener(backStackListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Covers the case where no back stack change happens, such as first display or returning
        // from another activity.
        backStackListener.checkBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        setupBottomButton()
    }

    private fun setupBottomButton() {
        bottomButtonView.setConfirmButtonClickListener { onConfirmButtonClick() }
    }

    private fun onConfirmButtonClick() {
        presenter.goNext()
    }

    private fun setupViewPager() {
        // Uses the child manager because the pages are fragments nested inside this one.
        val adapter = AttributeListFragmentPagerAdapter(childFragmentManager)
        with(viewPager) {
            setAdapter(adapter)
        }
        // If the view is recreated, the old subscription would otherwise keep resizing a discarded
        // adapter while a second one is added.
        disposer?.dispose()
        disposer = Disposer().apply {
            // Only the number of pages is taken from each published value; the page content itself
            // is not passed to the adapter here.
            attributePagesPipe.subscribe(this) { pages ->
                adapter.setPageCount(pages.pages.size)
            }
        }
    }

    private fun reloadAttributes() {
        presenter.loadAttributes()
    }

    override fun openUrl(url: String) {
        // Opens the URL in a separate screen with CLEAR_TOP, so a matching activity already in the
        // task is brought forward with those above it cleared.
        PurchaseRemoteIntentBuilder.create()
            .url(url)
            .title(getString(R.string.title_text_14))
            .type("direct")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .start(activity)
    }

    override fun updatePages(pages: UpdatableAttributePages) {
        // The pages are published before the empty or retry view is hidden.
        attributePagesPipe.publish(pages)
        emptyView.setVisibility(View.GONE)
    }

    override fun createPresenter(): BundleProductAttributePresenter {
        // The Elvis defaults apply only when arguments is null; with arguments present, a missing
        // long or int key yields 0 from Bundle. For example, a missing quantity gives 0, not 1.
        val productSerial = arguments?.getString("ARGUMENT_PRODUCT_SERIAL", "-1") ?: "-1"
        val productId = arguments?.getLong("ARGUMENT_PRODUCT_ID") ?: 0L
        val itemId = arguments?.getLong("ARGUMENT_ITEM_ID") ?: 0L
        val vendorItemId = arguments?.getLong("ARGUMENT_VENDOR_ITEM_ID") ?: 0L
        val isPreOrder = arguments?.getBoolean("ARGUMENT_IS_PRE_ORDER") ?: false
        val attributeUrl = arguments?.getString("ARGUMENT_ATTRIBUTE_URL")
        val checkoutUrl = arguments?.getString("ARGUMENT_CHECKOUT_URL")
        val logData = arguments?.getParcelable<BundleAttributeLogData>("ARGUMENT_LOG_DATA")
        val quantity = arguments?.getInt("ARGUMENT_QUANTITY") ?: 1
        val isRebuildSdp = arguments?.getBoolean("ARGUMENT_REBUILD_SDP") ?: false
        val productData = BundleProductData(
            productSerial,
            productId,
            itemId,
            vendorItemId,
            isPreOrder,
            attributeUrl,
            checkoutUrl,
            logData,
            quantity,
            isRebuildSdp
        )
        // Search context comes from the hosting activity's intent and is null when absent.
        val searchKeyword = activity?.intent?.getStringExtra("KEY_SEARCH_KEYWORD")
        val searchId = activity?.intent?.getStringExtra("KEY_SEARCH_ID")
        val intentProductData = IntentProductData(searchKeyword, searchId)
        val urlParamsBuilderProvider = ModuleManager.get<UrlParamsBuilderProvider>(CommonModule.URL_PARAMS_BUILDER_PROVIDER)
        val bundleProductUrlProvider = BundleProductUrlProvider(productData, intentProductData, urlParamsBuilderProvider)
        val networkCoupang = ModuleManager.get<CoupangNetwork>(CommonModule.NETWORK)
        val networkProgressHandler = NetworkProgressHandler<Any>(activity, null, true, true)
        val interactor = BundleProductAttributeInteractor(networkCoupang, networkProgressHandler)
        // Falls back to 0 when the fragment is not attached to an activity.
        val activityHash = activity?.hashCode() ?: 0
        val logger = BundleProductAttributeLogger(productData, activityHash)
        // Fetched from the activity-scope provider by class, so it is tied to the hosting activity
        // rather than to this fragment instance.
        val snapshot = ModuleManager.get(CommonModule.ACTIVITY_SCOPE_PROVIDER)
            .getOrNew(activity, BundleAttributePageSnapshot::class.java)
        return BundleProductAttributePresenter(productData, bundleProductUrlProvider, interactor, logger, snapshot)
    }

    override fun showBilling(page: BillingPageVO) {
        // A billing page both feeds subscribers and re-enables the confirm button, undoing the
        // disable done in hideLoading.
        billingPagesPipe.publish(page)
        bottomPriceView.setBillingInfo(page.billingInfo)
        setEnabled(true)
    }

    override fun hideLoading() {
        // Shows the empty or retry view and deactivates the confirm button; updatePages and
        // showBilling reverse these two effects.
        emptyView.setVisibility(View.VISIBLE)
        setEnabled(false)
    }

    /**
     * The presenter's result is returned as is, so whether the back press is consumed is decided
     * there.
     */
    override fun onBackPressed(): Boolean = presenter.tryGoPrevious()

    override fun openScheme(scheme: String) {
        schemeHandler.handle(context, scheme)
    }

    override fun onSchemeClicked(scheme: String) {
        presenter.openScheme(scheme)
    }

    override fun openAttributeDetail(
        productId: Long,
        itemId: Long,
        vendorItemId: Long,
        summaryCount: Int,
        title: String,
        index: Int,
        groupIndex: Int
    ) {
        // This fragment's own tag is passed along to the new fragment.
        val fragment = BundleAttributeFilterTabPagerFragment.newInstance(productId, itemId, vendorItemId, summaryCount, title, index, groupIndex, tag)
        // Uses add rather than replace, so this fragment stays beneath with its state, and the
        // unnamed back stack entry lets back pop the detail screen.
        requireFragmentManager()
            .beginTransaction()
            .setCustomAnimations(R.anim.common_activity_left_open, R.anim.common_activity_left_close, R.anim.common_activity_right_open, R.anim.common_activity_right_close)
            .add(containerId, fragment, BundleAttributeFilterTabPagerFragment::class.java.name)
            .addToBackStack(null)
            .commit()
    }

    override fun onSeeMoreClicked(summaryCount: Int, title: String, groupIndex: Int) {
        // The pager's current position tells the presenter which attribute page the group belongs
        // to.
        presenter.showBundleDetail(summaryCount, title, viewPager.currentItem, groupIndex)
    }

    override fun selectAttributePage(index: Int) {
        viewPager.setCurrentItem(index, true)
    }

    override fun onDetailAttributeChanged(
        previousVendorItemId: Long,
        currentDetailVO: SdpAttributeDetailVO,
        newSource: List<AttributePageVO>?,
        needToScrollGroupIndex: Int
    ) {
        // When the caller gives no new list, the last published pages are reused; this can still
        // be null if nothing has been published yet.
        val source = newSource ?: attributePagesPipe.getLatest()?.pages
        presenter.updatePages(source,
            currentDetailVO,
            previousVendorItemId,
            currentDetailVO.vendorItemId,
            needToScrollGroupIndex)
        (HideBottomViewBehavior.from(bottomPriceView) as? HideBottomViewBehavior<View>)?.let {
            it.slideUp(bottomPriceView)
        }
    }

    override fun setEnabled(enable: Boolean) {
        bottomButtonView.setActive(enable)
    }

    override fun setBottomButton(bottomButton: ButtonUnitVO?) {
        bottomButtonView.setBottomButton(bottomButton)
    }

    override fun setTitle(title: List<TextAttributeVO>?) {
        // Spans are flattened to plain text, so any styling in the title attributes is dropped.
        val spannedTitle = SpannedUtil.toSpannableString(title)
        titleBar.setTitle(spannedTitle?.toString())
    }

    override fun loadBundleCheckout(
        productId: Long,
        itemId: Long,
        vendorItemId: Long,
        billingUrl: String,
        checkoutUrl: String,
        bundleInfo: List<BundleInfoVO>?,
        logData: BundleAttributeLogData?,
        quantity: Int,
        isRebuildSdp: Boolean
    ) {
        // The billing screen gets the product ids and purchase options passed in by the presenter.
        val fragment = BundleProductBillingFragment.newInstance(
            productId,
            itemId,
            vendorItemId,
            billingUrl,
            checkoutUrl,
            bundleInfo,
            logData,
            quantity,
            isRebuildSdp
        )
        // Same add-and-back-stack pattern as openAttributeDetail, so back returns from billing to
        // the attribute pages.
        requireFragmentManager()
            .beginTransaction()
            .setCustomAnimations(R.anim.common_activity_left_open, R.anim.common_activity_left_close, R.anim.common_activity_right_open, R.anim.common_activity_right_close)
            .add(containerId, fragment, BundleProductBillingFragment::class.java.name)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Although declared below the methods, this initializer runs during construction, before
     * onCreate registers the listener.
     */
    private val backStackListener = BackStackListener()
    /**
     * Both pipes are public, so code holding this fragment can publish to them or subscribe.
     */
    val attributePagesPipe = Pipe<UpdatableAttributePages>()
    val billingPagesPipe = Pipe<BillingPageVO>()

    inner class BackStackListener : FragmentManager.OnBackStackChangedListener {
        // Entry count seen at the previous change, used to tell pops from pushes.
        private var lastEntryCount = 0

        private fun handleTopEntry(fragmentManager: FragmentManager, count: Int) {
            // With an empty back stack there is no top entry to inspect.
            if (count <= 0) return

            val entry = fragmentManager.getBackStackEntryAt(count - 1)
            // Only an entry named with this class name triggers logging; the entries added by
            // openAttributeDetail and loadBundleCheckout have null names, so they never match.
            if (BundleProductAttributeFragment::class.java.name == entry.name) {
                presenter.logExposure()
            }
        }

        fun checkBackStack() {
            // The fragment's manager is null when the fragment is not attached, and then nothing
            // is checked.
            val fragmentManager = fragmentManager ?: return
            handleTopEntry(fragmentManager, fragmentManager.backStackEntryCount)
        }

        override fun onBackStackChanged() {
            val fragmentManager = fragmentManager ?: return
            val entryCount = fragmentManager.backStackEntryCount
            // React only when entries were popped and some remain
            if (entryCount in 1 until lastEntryCount) {
                // For example, going from 3 entries to 2 checks the new top entry. Going from 2 to
                // 3 is a push, and going from 1 to 0 leaves nothing, so neither is checked.
                handleTopEntry(fragmentManager, entryCount)
            }
            // Updated on every change, including ignored ones, so the next comparison uses the
            // current count.
            lastEntryCount = entryCount
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            productSerial: String,
            productId: Long,
            itemId: Long,
            vendorItemId: Long,
            isPreOrder: Boolean,
            attributeUrl: String?,
            checkoutUrl: String?,
            logData: BundleAttributeLogData?,
            quantity: Int,
            isRebuildSdp: Boolean
        ): BundleProductAttributeFragment {
            // These keys must match the ones read back in createPresenter; a renamed key would
            // silently fall back to Bundle defaults.
            val args = Bundle().apply {
                putString("ARGUMENT_PRODUCT_SERIAL", productSerial)
                putLong("ARGUMENT_PRODUCT_ID", productId)
                putLong("ARGUMENT_ITEM_ID", itemId)
                putLong("ARGUMENT_VENDOR_ITEM_ID", vendorItemId)
                putBoolean("ARGUMENT_IS_PRE_ORDER", isPreOrder)
                putString("ARGUMENT_ATTRIBUTE_URL", attributeUrl)
                putString("ARGUMENT_CHECKOUT_URL", checkoutUrl)
                putParcelable("ARGUMENT_LOG_DATA", logData)
                putInt("ARGUMENT_QUANTITY", quantity)
                putBoolean("ARGUMENT_REBUILD_SDP", isRebuildSdp)
            }
            return BundleProductAttributeFragment().apply { arguments = args }
        }
    }
}
