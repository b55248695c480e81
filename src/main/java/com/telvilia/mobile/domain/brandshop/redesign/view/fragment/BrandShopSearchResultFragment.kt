/*
 * Shows brand shop search results as the view side of BrandShopSearchResultPresenter.
 * createPresenter reads the launching intent and builds the interactors and use cases. The
 * presenter then calls back through the contract methods to show items, empty or failure states,
 * filter views and scroll updates. Layout work is shared with BrandShopViewDelegate, which
 * receives the binding, adapter and callbacks and returns the footer, filter and empty views that
 * are kept in fields. User input flows the other way: title bar search input, list scrolling, item
 * clicks and retry buttons are routed into presenter methods.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view.fragment

import android.os.Bundle
import android.transition.Transition
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domain.ProductListLoadUseCase
import com.telvilia.mobile.common.domain.ProductListNextLoadUseCase
import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductListLoadInteractor
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductRecommendWidgetInteractor
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.BrandStyleFilterVO
import com.telvilia.mobile.common.dto.search.FilterGroupVO
import com.telvilia.mobile.common.dto.search.SearchOption
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.util.IdGenerator
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.module.region.DisparityComponentProvider
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.util.schedulers.TrampolineSchedulersProvider
import com.telvilia.mobile.commonui.architecture.fragment.list.ListPageProgressHandler
import com.telvilia.mobile.commonui.filter.FilterViewController
import com.telvilia.mobile.commonui.filter.FilterViewFactory
import com.telvilia.mobile.commonui.filter.FilterViewManager
import com.telvilia.mobile.commonui.filter.FilterViewTrackingLogger
import com.telvilia.mobile.commonui.filter.widget.FilterShortcutBarProvider
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.module.ViewInteractorGlue
import com.telvilia.mobile.commonui.widget.TopButtonUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdzerkTrackingLinkNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdzerkTrackingLinkNavigatorImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.CarouselLayoutManagerRetainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.ContextProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.MultiLinkBannerNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.MultiLinkBannerNavigatorImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewFilterViewSettingController
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewImpressionOnBoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.NoOpCarouselLayoutManagerRetainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.commonui.widget.header.SearchBarTypeGnbListener
import com.telvilia.mobile.commonui.widget.header.SearchKeywordBoxView
import com.telvilia.mobile.commonui.widget.list.ListEmptyView
import com.telvilia.mobile.commonui.widget.list.OverScrollDetectListView
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.commonui.widget.scrollcontrol.AppBarBehaviorController
import com.telvilia.mobile.commonui.widget.textview.CancelableEditTextView
import com.telvilia.mobile.domain.brandshop.R
import com.telvilia.mobile.domain.brandshop.databinding.BrandshopFragmentListBinding
import com.telvilia.mobile.domain.brandshop.domain.MergeAsyncFilterGroupUseCase
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType
import com.telvilia.mobile.domain.brandshop.model.interactor.BrandShopImpressionLoggerInteractor
import com.telvilia.mobile.domain.brandshop.model.interactor.BrandShopLatencyTrackerInteractor
import com.telvilia.mobile.domain.brandshop.model.interactor.provider.BrandShopUrlProviderImpl
import com.telvilia.mobile.domain.brandshop.model.source.BrandShopIntentData
import com.telvilia.mobile.domain.brandshop.redesign.BrandShopSearchResultContract
import com.telvilia.mobile.domain.brandshop.redesign.model.delegate.BrandShopViewDelegate
import com.telvilia.mobile.domain.brandshop.redesign.model.delegate.BrandShopViewDelegateImpl
import com.telvilia.mobile.domain.brandshop.redesign.model.interactor.BrandShopFilterInteractor
import com.telvilia.mobile.domain.brandshop.redesign.model.interactor.BrandShopStatisticsTrackerInteractor
import com.telvilia.mobile.domain.brandshop.redesign.presenter.BrandShopSearchResultPresenter
import com.telvilia.mobile.domain.brandshop.redesign.util.BrandShopSpannedUtils
import com.telvilia.mobile.domain.brandshop.scopedmodule.BrandShopBoundingController
import com.telvilia.mobile.domain.brandshop.scopedmodule.BrandShopListItemEntityNavigatorImpl
import com.telvilia.mobile.domain.brandshop.util.ImpressionBrandShopLogger
import com.telvilia.mobile.domain.brandshop.widget.BrandShopWishButtonView
import com.telvilia.mobile.domain.brandshop.widget.BrandStyleFilterListItemLayout
import com.telvilia.mobile.domain.brandshop.widget.listener.IListItemScrollListener
import com.telvilia.mobile.domain.brandshop.widget.titlebar.BrandImageSearchBarListener
import com.telvilia.mobile.domain.brandshop.widget.viewholder.BrandShopEmptyFooterViewVHFactory
import com.telvilia.mobile.domain.brandshop.widget.viewholder.SubCategoryFilterNavigatorHeaderVHFactory
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView
import com.telvilia.mobile.domain.plp.common.activitymodule.LinkCategoryGroupNavigator
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BrandShopSearchResultFragment : Hilt_BrandShopSearchResultFragment<BrandShopSearchResultContract.View, BrandShopSearchResultPresenter>(), BrandShopSearchResultContract.View, IListItemScrollListener, CartTooltipMvpView {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every access in this class goes through a
     * safe call, so view updates that arrive with no view are skipped.
     */
    private var binding: BrandshopFragmentListBinding? = null
    /**
     * Assigned from the intent in readIntentData, with BRAND_SHOP_SEARCH_RESULT as the fallback,
     * so it is null only before createPresenter runs.
     */
    private var pageType: BrandShopPageType? = null
    /**
     * Created by setupEmptyFooter through the view delegate and kept so later calls can hand the
     * same factory back or remove it from the adapter.
     */
    private var emptyFooterViewFactory: BrandShopEmptyFooterViewVHFactory? = null
    /**
     * Holds the style filter row returned by showBrandStyleFilterView; reloadFilterGroups checks
     * whether its filter is applied before reloading.
     */
    private var styleFilterListItemLayout: BrandStyleFilterListItemLayout? = null
    private var subCategoryFooterFactory: SubCategoryFilterNavigatorHeaderVHFactory? = null
    private var titleBar: BaseTitleBar? = null
    /**
     * Created eagerly, but it only gets the views once initView passes it the binding.
     */
    private val viewDelegate: BrandShopViewDelegate = BrandShopViewDelegateImpl()
    private var wishButtonView: BrandShopWishButtonView? = null
    /**
     * listAdapter and layoutManager are assigned in initView; reading either one earlier, for
     * example from the scroll listener or onActivityCreated, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listAdapter: CommonListAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Both are taken from the title bar in createTitleBar, and only when it implements
     * SearchBarTypeGnbListener. Otherwise they stay null and the keyword and search helpers below
     * do nothing.
     */
    private var keywordBoxView: SearchKeywordBoxView? = null
    private var searchEditText: CancelableEditTextView? = null
    /**
     * latencyTrackerInteractor, filterViewController and brandShopStatisticsTrackerInteractor are
     * created in createPresenter and shared between the presenter and this view.
     */
    private lateinit var latencyTrackerInteractor: BrandShopLatencyTrackerInteractor
    private lateinit var filterViewController: FilterViewController
    private lateinit var brandShopStatisticsTrackerInteractor: BrandShopStatisticsTrackerInteractor
    private var emptyView: ListEmptyView? = null
    @Inject lateinit var titleBarBuilder: TitleBarBuilder
    @Inject lateinit var resourceWrapper: ResourceWrapper
    @Inject lateinit var deviceUser: DeviceUser
    @Inject lateinit var referrerStore: ReferrerStore
    @Inject lateinit var viewInteractorGlue: ViewInteractorGlue
    @Inject lateinit var urlParamsBuilderProvider: UrlParamsBuilderProvider
    @Inject lateinit var schemeHandler: SchemeHandler
    @Inject lateinit var globalDispatcher: GlobalDispatcher
    @Inject lateinit var filterShortcutBarDisparityProvider: DisparityComponentProvider
    @Inject lateinit var coupangNetwork: CoupangNetwork
    @Inject lateinit var commonGsonProvider: CommonGsonProvider
    /**
     * Built in initView from this fragment and listAdapter. Until then it is null, and a bounding
     * controller created before that would receive null.
     */
    private var exposureTrackingController: NewExposureTrackingController? = null
    @Inject lateinit var linkCategoryGroupNavigator: LinkCategoryGroupNavigator
    @Inject lateinit var horizontalWidgetImpressionHandler: HorizontalWidgetImpressionHandler
    @Inject lateinit var ttiLoggerProvider: TTILoggerProvider
    @Inject lateinit var categoryHelper: CategoryHelperV2
    @Inject lateinit var commonListAdapterFactory: CommonListAdapterFactory
    @Inject lateinit var tabMenuHelper: TabMenuHelper
    @Inject lateinit var fontScaleInfoProvider: FontScaleInfoProvider

    /**
     * Last state reported by the RecyclerView listener and returned by getScrollState; it starts
     * at 0, which is RecyclerView.SCROLL_STATE_IDLE.
     */
    private var scrollState = 0
    /**
     * Last offset applied by onScroll; starting at -1f means the first real offset differs from it
     * and is applied.
     */
    private var lastScrollOffset = -1f

    /**
     * True when the end-side drawer is not open, and also true when there is no binding or no
     * drawer. The handler from getProgressHandler reads it through its callback.
     */
    private val isDrawerClosed: Boolean
        get() = binding?.drawerLayout?.let { it.isDrawerOpen(Gravity.END).not() } ?: true

    private fun createExposureController() {
        exposureTrackingController = NewExposureTrackingController(this, listAdapter)
    }

    /**
     * onScrolled reports the first visible adapter position and the number of attached child views
     * to both the presenter and the floating button logic. The child count falls back to 0 once
     * the binding is gone.
     */
    private val scrollListener = object: RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val childCount = binding?.listView?.childCount ?: 0
            presenter.onListScrolled(firstVisibleItemPosition, childCount)
            viewDelegate.changeVisibleFloatingButton(childCount, firstVisibleItemPosition, resources.getInteger(R.integer.duration_300_ms))
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            scrollState = newState
        }
    }

    /**
     * The keyword box delete button clears the input. A tap on any other view with this listener,
     * the keyword box itself, puts the current input text back. Both paths return the bar to
     * before-search mode with the keyboard requested.
     */
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.button_keyword_box_delete -> setKeywordText(null)
            else -> setKeywordText(searchEditText?.text)
        }
    }

    private val isWishButtonShown: Boolean
        get() = wishButtonView != null

    /**
     * The bar is switched to BEFORE_SEARCH first, then the text and cursor are set, and last the
     * keyboard is requested with a delay by showSoftKeyboard.
     */
    private fun setKeywordText(text: String?) {
        setSearchViewMode(SearchViewMode.BEFORE_SEARCH)
        applyKeywordText(text)
        showSoftKeyboard()
    }

    /**
     * Fills the brand_shop_search_default_hint format string with the given value, which
     * createTitleBar passes as the nickname.
     */
    private fun buildSearchHint(hint: String?): String =
            resources.getString(R.string.brand_shop_search_default_hint, hint)


    /**
     * The presenter logs the click only inside the callback given to moveToTop, so the log is
     * written only if the delegate runs that callback.
     */
    private fun onTopButtonClick(view: View) {
        viewDelegate.moveToTop {
            presenter.logMoveToTopClick()
        }
    }

    /**
     * Null or empty text shows the msg_search_text04 toast and sends nothing. Otherwise the
     * presenter receives the keyword, then the keyboard is hidden and the inner edit text loses
     * focus.
     */
    private fun searchKeyword(text: String?) {
        if (!text.isNullOrEmpty()) {
            presenter.searchEvent(text)
            searchEditText?.run {
                SoftKeyboardUtil.hideKeyboard(this)
                editText?.clearFocus()
            }
        } else {
            ToastUtil.show(activity, R.string.msg_search_text04, false)
        }
    }

    /**
     * Passes the inner edit text of searchEditText, which is null when the title bar is not a
     * search bar type.
     */
    private fun showKeyboard() {
        SoftKeyboardManager.showKeyboard(activity, searchEditText?.editText)
    }

    /**
     * Reads extras from the hosting activity's intent and also stores pageType as a side effect.
     * Missing or wrongly typed extras fall back as follows: page type to BRAND_SHOP_SEARCH_RESULT,
     * section to a new SectionVO with an empty brand name, and isNewNavigation to false. The other
     * values may be null. The source type is copied onto the section before the builder receives
     * it.
     */
    private fun readIntentData(): BrandShopIntentData {
        val intent = requireActivity().intent
        pageType = intent.getSerializableExtra("brand_shop_page_type") as? BrandShopPageType
                ?: BrandShopPageType.BRAND_SHOP_SEARCH_RESULT
        val section = intent.getSerializableExtra("section_info") as? SectionVO
                ?: SectionVO().also { it.brandName = "" }
        val sourceType = intent.getStringExtra("source_type")
        val categoryId = intent.getStringExtra("category_id")
        val searchOption = intent.getSerializableExtra("search_option") as? SearchOption
        val fallbackKeyword = intent.getStringExtra("fallback_keyword")
        val isNewNavigation = intent.getBooleanExtra("isNewNavigation", false)

        section.setSourceType(sourceType)

        return BrandShopIntentData.Builder()
                .section(section)
                .brandShopPageType(pageType)
                .sourceType(sourceType)
                .categoryId(categoryId)
                .searchOption(searchOption)
                .fallbackKeyword(fallbackKeyword)
                .newNavigation(isNewNavigation)
                .build()
    }

    /**
     * Searches on an IME search or done action, or on any Enter key event. It returns true in
     * every case, so the listener reports every editor action as handled.
     */
    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            searchKeyword(searchEditText?.text)
        }
        return true
    }

    private fun clickSubCategory() {
        presenter.clickSubCategory()
    }

    private fun onSearchButtonClick(view: View) {
        searchKeyword(searchEditText?.text)
    }

    /**
     * Skips repeated offsets so the delegate only reinterpolates the title bar and wish button on
     * a change; offsets 0.5 then 0.5 call it once.
     */
    override fun onScroll(offset: Float) {
        if (lastScrollOffset == offset) {
            return
        }
        lastScrollOffset = offset
        viewDelegate.scrollInterpolation(offset, isWishButtonShown, titleBar, wishButtonView)
    }

    /**
     * Always returns null; the list on this screen is bound as a RecyclerView in initView.
     */
    override fun getOverScrollDetectListView(): OverScrollDetectListView? {
        return null
    }

    /**
     * Uses the header's freshly measured height as the empty view's top padding.
     */
    private fun updateEmptyViewPadding() {
        emptyView?.setEmptyViewTopPadding(measureHeaderHeight())
    }

    /**
     * Measures the header with a width spec of 0 and an AT_MOST height limit before reading
     * measuredHeight, so the height reflects the current header content. Returns 0 when the
     * binding is gone.
     */
    private fun measureHeaderHeight(): Int {
        binding?.headerView?.measure(0, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST))
        return binding?.headerView?.measuredHeight ?: 0
    }

    /**
     * Sets the text with flag false, then moves the cursor to the end using textLength, or to 0
     * when that is unavailable.
     */
    private fun applyKeywordText(text: String?) {
        searchEditText?.setTextWithFlag(text, false)
        searchEditText?.setSelection(searchEditText?.textLength ?: 0)
    }

    /**
     * The intent is dispatched before the click is logged; both calls receive the same, possibly
     * null, item.
     */
    private fun onItemDispatch(item: ListItemEntity?, extraDTO: ExtraDTO) {
        presenter.dispatchIntent(item, extraDTO)
        presenter.logItemClick(item)
    }

    /**
     * Does nothing unless the title bar implements SearchBarTypeGnbListener.
     */
    private fun setSearchViewMode(searchViewMode: SearchViewMode) {
        if (titleBar is SearchBarTypeGnbListener) {
            (titleBar as SearchBarTypeGnbListener).updateInputBoxFlat(searchViewMode)
        }
    }

    override fun getScrollState(): Int = scrollState

    /**
     * Makes sure the empty footer exists, then lets the delegate fill its empty view with the
     * keywords and brand name. getEmptyView may return null, and that value is passed on as is.
     */
    override fun loadFooterEmptyView(keyword: List<String>?, brandName: String?) {
        setupEmptyFooter()
        viewDelegate.loadEmptyResult(requireContext(), emptyFooterViewFactory?.getEmptyView(), keyword, brandName)
    }

    /**
     * @param keyword 검색어
     */
    override fun loadSearchEmptyResult(keyword: String?) {
        // Shows the full-page empty view in EMPTY_WITH_FILTER state, with a message built from the
        // keyword, or from an empty string when the keyword is null.
        emptyView?.run {
            visibility = View.VISIBLE
            setEmptyView(ListEmptyView.LoadStatus.EMPTY_WITH_FILTER)
            setNoResultMassage(BrandShopSpannedUtils.createKeywordNoResultMessage(context, keyword ?: ""))
        }
    }

    /**
     * Reuses or creates the footer through setupEmptyFooter, then switches its empty view, if any,
     * to FAIL.
     */
    override fun loadFooterFailView() {
        setupEmptyFooter()
        emptyFooterViewFactory?.let {
            it.getEmptyView()?.setEmptyView(ListEmptyView.LoadStatus.FAIL)
        }
    }

    /**
     * The full-page empty view shows FAIL, and the bar returns to SEARCH mode just as showItemList
     * does after a success.
     */
    override fun loadListFailView() {
        emptyView?.setEmptyView(ListEmptyView.LoadStatus.FAIL)
        setSearchViewMode(SearchViewMode.SEARCH)
    }

    /**
     * Passes the current factory in and stores whatever factory the delegate returns. The two
     * retry callbacks reload either the products or the filter groups.
     */
    private fun setupEmptyFooter() {
        emptyFooterViewFactory = viewDelegate.setEmptyFooterView(
                requireActivity(),
                emptyFooterViewFactory,
                listAdapter,
                this::onEmptyRetryProduct,
                this::onEmptyRetryFilter
        )
    }

    /**
     * Resets the failed next-page key and removes the footer with flag true. Only after both steps
     * does it ask the presenter to load again.
     */
    private fun onEmptyRetryProduct() {
        presenter.resetFailNextKey()
        emptyFooterViewFactory?.let {
            listAdapter.removeFooterViewFactory(it, true)
        }
        presenter.loadProductList()
    }

    private fun onEmptyRetryFilter() {
        reloadFilterGroups()
    }

    /**
     * Reloads only when there is no style filter row or its filter is not applied; with a style
     * filter applied, nothing happens. This path passes true to updateFilterGroup, while the
     * sub-category resets pass false.
     */
    private fun reloadFilterGroups() {
        if (styleFilterListItemLayout == null || !styleFilterListItemLayout!!.isFilterApplied()) {
            presenter.clearFilterGroupList()
            presenter.updateFilterGroup(true)
        }
    }

    /**
     * pvId is not used here; only the nickname reaches initView.
     */
    override fun bindView(nickName: String?, pvId: String?) {
        initView(nickName)
    }

    /**
     * createExposureController must come after the adapter is created, because it captures
     * listAdapter. setupTitleBar must come before createEmptyView, because that measures the
     * header, which by then holds the title bar.
     */
    private fun initView(nickName: String?) {
        viewDelegate.initBinding(binding)
        layoutManager = LinearLayoutManager(context)
        listAdapter = commonListAdapterFactory.create()

        binding?.listView?.run {
            layoutManager = this@BrandShopSearchResultFragment.layoutManager
            adapter = this@BrandShopSearchResultFragment.listAdapter
            addOnScrollListener(scrollListener)
            addOnItemTouchListener(SmoothCrossTouchListener())
        }

        createExposureController()
        setupTitleBar(binding?.headerView, nickName)
        viewDelegate.setFooterView(requireActivity(), pageType?.pageType, tabMenuHelper)
        emptyView = createEmptyView(nickName)
        // The empty view is added to the main layout first. The app bar and top button are then
        // brought to the front so they draw above it.
        binding?.mainLayout?.addView(emptyView)
        binding?.run {
            AppBarBehaviorController.attach(appBarLayout, listView)
            appBarLayout.bringToFront()
        }
        binding?.topButtonLayout?.bringToFront()
        viewDelegate.initDrawerLayout(resourceWrapper)
        viewDelegate.initFilterRelatedView(filterViewController)
    }

    override fun updateTopButton(isShown: Boolean, resourceId: Int) {
        TopButtonUtil.updateTopButton(binding?.topButtonLayout, 45, isShown, resourceId)
    }

    /**
     * Null or empty messages are dropped rather than shown as a blank toast.
     */
    override fun showToast(message: String?) {
        if (!message.isNullOrEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun updateListPosition(position: Int) {
        viewDelegate.updateListPosition(position, layoutManager, listAdapter.getHeaderCount())
    }

    /**
     * Clears first, so the keyword box ends up holding only the given keyword.
     */
    override fun updateKeywordBoxView(keyword: String?) {
        keywordBoxView?.clearKeywords()
        keywordBoxView?.addKeyword(keyword)
    }

    /**
     * Only the list changes alpha; the header and the empty view keep theirs.
     */
    override fun updateStatusView(alpha: Float) {
        binding?.run {
            listView?.alpha = alpha
        }
    }

    /**
     * Padding is refreshed before the empty view is toggled, and the empty view is visible only
     * for an empty list. Any empty footer is removed with flag false before the new items are set.
     * The whole list is then redrawn with notifyDataSetChanged, and the bar goes to SEARCH mode.
     */
    override fun showItemList(productList: List<ListItemEntity>) {
        updateEmptyViewPadding()

        emptyView?.run {
            visibility = if (productList.isEmpty()) View.VISIBLE else View.GONE
        }

        emptyFooterViewFactory?.run {
            listAdapter.removeFooterViewFactory(this, false)
        }

        listAdapter.setItemList(productList)
        listAdapter.notifyDataSetChanged()

        setSearchViewMode(SearchViewMode.SEARCH)
    }

    /**
     * Redraws every row without replacing the adapter's list.
     */
    override fun updateItemList() {
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Expands the app bar without animation.
     */
    override fun resetScroll() {
        binding?.run {
            appBarLayout?.setExpanded(true, false)
        }
    }

    /**
     * The shortcut bar receives the adapter's header count. Clicks on the category filter go to
     * the presenter through clickSubCategory.
     */
    override fun initFloatingFilterView(floatingShortcutList: List<*>?, categoryFilterGroup: FilterGroupVO?) {
        binding?.floatingShortcut?.setShortcutList(floatingShortcutList, listAdapter.getHeaderCount())
        binding?.floatingShortcut?.setCategoryFilter(categoryFilterGroup) {
            clickSubCategory()
        }
    }

    /**
     * Stores the layout the delegate returns, given the current one, so reloadFilterGroups can
     * later check isFilterApplied. Picking a style sends the filter string to the presenter.
     */
    override fun showBrandStyleFilterView(brandStyleFilter: BrandStyleFilterVO?) {
        styleFilterListItemLayout = viewDelegate.showBrandStyleFilterView(
                requireActivity(),
                brandStyleFilter,
                styleFilterListItemLayout,
                this::applyStyleFilter)
    }

    private fun applyStyleFilter(filterString: String) {
        presenter.updateStyleFilter(filterString)
    }

    /**
     * Passes isAdded to the delegate along with a reset callback that clears the filter groups and
     * updates them with false.
     */
    override fun showSubCategoryDialog(title: String?, filterGroup: FilterGroupVO?) {
        viewDelegate.showSubCategoryDialog(requireContext(), title, filterGroup, isAdded) {
            resetFilterGroup()
        }
    }

    /**
     * After placing the sub-category header, the title bar is reset with the dark gray color and
     * the wish button is hidden.
     */
    override fun showSubCategoryFilterHeaderView(title: String?, filterGroup: FilterGroupVO?) {
        subCategoryFooterFactory = viewDelegate.showSubCategoryFilterHeaderView(
                subCategoryFooterFactory,
                title,
                filterGroup,
                isAdded,
                listAdapter
        ) { resetSubCategoryFilter() }

        viewDelegate.clearFilterTitleBar(titleBar, wishButtonView, ContextCompat.getColor(requireContext(), R.color.dark_gray_222222))
        wishButtonView?.visibility = View.GONE
    }

    /**
     * Same two presenter calls as resetFilterGroup: clear the group list, then update the filter
     * group with false.
     */
    private fun resetSubCategoryFilter() {
        presenter.clearFilterGroupList()
        presenter.updateFilterGroup(false)
    }

    /**
     * Back first closes an open end-side drawer and consumes the press. Otherwise the keyboard is
     * hidden using the search input's window token, and the base class decides.
     */
    override fun onBackPressed(): Boolean {
        binding?.run {
            if (drawerLayout?.isDrawerOpen(Gravity.END) == true) {
                drawerLayout?.closeDrawer(Gravity.END)
                return true
            }
        }

        searchEditText?.run {
            SoftKeyboardManager.hideKeyboard(activity, windowToken)
        }
        return super.onBackPressed()
    }

    /**
     * The top button starts hidden, and its clicks go through ClickHookDispatcher to
     * onTopButtonClick.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.topButton?.run {
            ClickHookDispatcher.setOnClickListener(this, ::onTopButtonClick)
            visibility = View.GONE
        }
    }

    /**
     * Inflates without attaching to the container; the binding is kept until onDestroyView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = BrandshopFragmentListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Drops the binding once the view is destroyed; later view calls go through safe calls and
     * become no-ops.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    /**
     * The stop log is written before the base class stops, while the pause and resume logs follow
     * their base calls.
     */
    override fun onStop() {
        presenter.logOnStop()
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        presenter.logOnPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.logOnResume()
    }

    /**
     * Gives the presenter model a newly generated page-view id and starts image latency tracking
     * on layoutManager. The tracking callback submits the TTI log, and the top button is then
     * hidden. This needs bindView and createPresenter to have run already.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.logOnActivityCreated()
        presenter.setPvIdToModel(IdGenerator.generate(context))
        viewDelegate.setImageLatencyTracking(layoutManager, latencyTrackerInteractor.ttiLogger) {
            presenter.logSummitTTILogger()
        }
        viewDelegate.invisibleTopButton(resources.getInteger(R.integer.duration_300_ms))
    }

    /**
     * Each binding is given as a lambda rather than an object, so the bound controller, tracking
     * logger and navigators are built when a lambda is invoked. Both context providers return the
     * current activity on every call, which is null while the fragment is detached.
     */
    override fun registerScopedModules() {
        ScopedModuleExporter.Builder()
                .forFragment(this)
                .bind(BoundController::class.java, {
                    createBoundingController()
                })
                .bind(ExposureController::class.java, {
                    DefaultExposureController()
                })
                .bind(CarouselLayoutManagerRetainer::class.java, {
                    NoOpCarouselLayoutManagerRetainer
                })
                .bind(MultiLinkBannerNavigator::class.java, {
                    MultiLinkBannerNavigatorImpl(object : ContextProvider {
                        override fun getContext(): FragmentActivity? {
                            return activity
                        }
                    })
                })
                .bind(AdzerkTrackingLinkNavigator::class.java, {
                    AdzerkTrackingLinkNavigatorImpl(object : ContextProvider {
                        override fun getContext(): FragmentActivity? {
                            return activity
                        }
                    }, false)
                })
                .bind(ListItemEntityNavigator::class.java, {
                    createListItemNavigator()
                })
                .bind(TrackingLogger::class.java, {
                    TrackingLoggerImpl(brandShopStatisticsTrackerInteractor)
                })
                .bind(LinkCategoryGroupNavigator::class.java, {
                    linkCategoryGroupNavigator
                })
                .bind(InjectedImageLoadRequesterProxy::class.java, {
                    InjectedImageLoadRequesterProxyImpl.createDefault()
                })
    }

    /**
     * Reads the intent once, then builds the presenter's dependencies. One
     * ProductListLoadInteractor and one BrandShopUrlProviderImpl are shared by the first-page and
     * next-page use cases, and latencyTrackerInteractor is shared by the presenter and the
     * first-page use case. filterViewController and brandShopStatisticsTrackerInteractor go into
     * fields because initView and the scoped tracking logger use them as well.
     */
    override fun createPresenter(): BrandShopSearchResultPresenter {
        val brandShopIntentData = readIntentData()
        val logger = ImpressionBrandShopLogger(activity, brandShopIntentData.brandShopPageType?.pageType, brandShopIntentData.section)
        latencyTrackerInteractor = BrandShopLatencyTrackerInteractor(
                brandShopIntentData.brandShopPageType,
                brandShopIntentData.section.brandName,
                brandShopIntentData.type,
                brandShopIntentData.sortType,
                ttiLoggerProvider

        )
        val filterViewTrackingLogger = FilterViewTrackingLogger(requireActivity(), referrerStore, viewInteractorGlue)
        // The shortcut bar provider is looked up by class and cast; an object of another type
        // would throw ClassCastException.
        val filterViewFactory = FilterViewFactory(
                context,
                filterShortcutBarDisparityProvider.get(FilterShortcutBarProvider::class.java) as FilterShortcutBarProvider
        )
        val filterViewManager = FilterViewManager(filterViewFactory)
        filterViewController = FilterViewController(filterViewManager, filterViewTrackingLogger)

        brandShopStatisticsTrackerInteractor = BrandShopStatisticsTrackerInteractor(
                referrerStore,
                viewInteractorGlue,
                horizontalWidgetImpressionHandler,
                fontScaleInfoProvider
        )
        val productListLoadInteractor = ProductListLoadInteractor(
                getProgressHandler(),
                deviceUser, coupangNetwork
        )
        val brandShopUrlProvider = BrandShopUrlProviderImpl(brandShopIntentData, urlParamsBuilderProvider)
        return BrandShopSearchResultPresenter(
                brandShopIntentData,
                resourceWrapper,
                ProductListIntentDispatcher(
                        requireActivity(), schemeHandler, globalDispatcher, categoryHelper
                ),
                BrandShopFilterInteractor(coupangNetwork, commonGsonProvider),
                BrandShopImpressionLoggerInteractor(logger),
                latencyTrackerInteractor,
                brandShopStatisticsTrackerInteractor,
                ProductRecommendWidgetInteractor(coupangNetwork),
                filterViewController,
                ProductListLoadUseCase(
                        productListLoadInteractor,
                        latencyTrackerInteractor,
                        brandShopUrlProvider,
                        TrampolineSchedulersProvider()
                ),
                ProductListNextLoadUseCase(
                        productListLoadInteractor,
                        brandShopUrlProvider,
                        TrampolineSchedulersProvider()
                ),
                MergeAsyncFilterGroupUseCase()
        )
    }

    /**
     * The progress handler's callback reads isDrawerClosed each time it is called, not once here.
     */
    private fun getProgressHandler(): NetworkProgressHandler = ListPageProgressHandler(activity, true).apply {
        this.setCallback { isDrawerClosed }
    }

    /**
     * Inflates titlebar_layout into the header container, then builds the title bar. Only search
     * bar types get the transition setup.
     */
    private fun setupTitleBar(container: ViewGroup?, nickName: String?) {
        LayoutInflater.from(context).inflate(R.layout.titlebar_layout, container)
        titleBar = createTitleBar(titleBarBuilder, nickName, container)

        if (titleBar is SearchBarTypeGnbListener) {
            setupTransition((titleBar as SearchBarTypeGnbListener))
        }
    }

    /**
     * Tags the input and the action button with fixed transition names. If the window has a shared
     * element enter transition, the keyboard opens when it ends and the listener removes itself.
     * If there is none, the elvis branch opens the keyboard at once.
     */
    private fun setupTransition(titleBar: SearchBarTypeGnbListener) {
        ViewCompat.setTransitionName(titleBar.editSearchInput, "title:edit:view")
        ViewCompat.setTransitionName(titleBar.buttonSearchAction, "title:image:button:view")
        searchEditText?.requestFocus()
        val enterTransition = requireActivity().window.sharedElementEnterTransition
        enterTransition?.addListener(object: Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition) {
                SoftKeyboardManager.showKeyboard(context, titleBar.editSearchInput.editText)
                enterTransition.removeListener(this)
            }

            override fun onTransitionCancel(transition: Transition) {  }
            override fun onTransitionPause(transition: Transition) {  }
            override fun onTransitionResume(transition: Transition) {  }
            override fun onTransitionStart(transition: Transition) {  }
        }) ?: SoftKeyboardManager.showKeyboard(context, titleBar.editSearchInput.editText)
    }

    /**
     * The bar style depends on the presenter's isKeepTheExperienceSearchBrandShopSearch flag, and
     * when that flag is set the nickname hint is not applied. Only search bar types get the
     * keyword box, delete button, editor action and search button wired. Other bars are returned
     * as built, with no search input.
     */
    private fun createTitleBar(titleBarBuilder: TitleBarBuilder, nickname: String?, vg: ViewGroup?): BaseTitleBar? {

        val bar = if (presenter.isKeepTheExperienceSearchBrandShopSearch()) {
            titleBarBuilder.build(
                    context,
                    TitleBarStyle.WHITE_GNB_BACK_BRAND_SEARCH_BAR_TYPE,
                    vg
            )
        } else {
            titleBarBuilder.build(
                    context,
                    TitleBarStyle.WHITE_SEARCH_BAR_TYPE,
                    vg
            )
        }
        NewGnbUtils.applyGnbStyle(activity)

        if (bar is SearchBarTypeGnbListener) {
            searchEditText = bar.editSearchInput
            keywordBoxView = bar.searchKeywordBoxView
            bar.setParentScreen(pageType?.pageType)

            keywordBoxView?.let {
                ClickHookDispatcher.setOnClickListener(it, clickListener)
            }

            bar.keywordBoxDeleteButton?.also {
                ClickHookDispatcher.setOnClickListener(it, clickListener)
            }

            if (searchEditText != null) {
                if (!presenter.isKeepTheExperienceSearchBrandShopSearch()) {
                    searchEditText?.editText?.hint = buildSearchHint(nickname)
                }
                searchEditText?.setOnEditorActionListener { view, actionId, event ->
                    onEditorAction(view, actionId, event)
                }
            }
            bar.buttonSearchAction?.also {
                ClickHookDispatcher.setOnClickListener(it, ::onSearchButtonClick)
            }
        }

        return bar
    }

    private fun resetFilterGroup() {
        presenter.clearFilterGroupList()
        presenter.updateFilterGroup(false)
    }

    /**
     * Only title bars implementing BrandImageSearchBarListener show the brand info; any other bar
     * leaves the call unanswered.
     */
    override fun setSearchOptionForTitleBar(searchOption: SearchOption?) {
        (titleBar as? BrandImageSearchBarListener)?.showBrandInfo(searchOption)
    }

    /**
     * Focus is requested at once, and the keyboard is shown 300 ms later through a post on the
     * edit text.
     */
    private fun showSoftKeyboard() {
        searchEditText?.requestFocus()
        searchEditText?.postDelayed({
            this@BrandShopSearchResultFragment.showKeyboard()
        }, 300L)
    }

    /**
     * Builds the full-page empty view using the header's current height, with retries that reload
     * products or filter groups. It starts in EMPTY_WITH_FILTER state, with 270 dp of bottom
     * padding on that status view and the brand no-result message. An empty name is used when the
     * nickname is null.
     */
    private fun createEmptyView(nickName: String?): ListEmptyView {
        return viewDelegate.createEmptyView(
                activity,
                measureHeaderHeight(),
                { presenter.loadProductList() },
                ::reloadFilterGroups
        ).apply {
            val status = ListEmptyView.LoadStatus.EMPTY_WITH_FILTER
            setEmptyView(status)
            refresh()
            getStatusView(status).setPadding(0, 0, 0, Dp.toPx(this, 270))
            setNoResultMassage(BrandShopSpannedUtils.createBrandNoResultMessage(this.context, nickName ?: ""))
        }
    }

    companion object {
        @JvmStatic
        fun create(): BrandShopSearchResultFragment {
            return BrandShopSearchResultFragment();
        }
    }

    /**
     * getListAdapter and getFilterController are passed as function references, so the bounding
     * controller reads these fields each time it calls them.
     */
    private fun getListAdapter(): CommonListAdapter {
        return listAdapter
    }

    private fun getFilterController(): FilterContract.ViewController {
        return filterViewController
    }

    /**
     * Combines the exposure controller, an impression handler that marks each bound item for
     * logging and ignores its position, and a filter view setting controller.
     */
    private fun createBoundingController(): BoundController {
        return BrandShopBoundingController(
                exposureTrackingController,
                NewImpressionOnBoundController { listItem, position ->
                    presenter.markImpressionLog(listItem)
                },
                NewFilterViewSettingController(this::getFilterController),
                this::getListAdapter
        )
    }

    /**
     * Each item navigation goes through onItemDispatch, which dispatches the intent and then logs
     * the click.
     */
    private fun createListItemNavigator(): BrandShopListItemEntityNavigatorImpl {
        return BrandShopListItemEntityNavigatorImpl({ item, dto -> onItemDispatch(item, dto) })
    }
}
