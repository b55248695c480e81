/*
 * Acts as the presenter for one home section list. It builds a model from the section intent data,
 * asks the list-load interactor for the first page or the next page, and turns the deal-list
 * callbacks into model updates and view states such as loading, empty, fail and retry. It also
 * forwards adapter, logging, tooltip, ad survey, gold box and star rating events to their handlers
 * and interactors. The model is the shared state: `nextPageKey`, `nextPageUrl`, `isFromCache`,
 * `isEnabled` and `isLoading` decide which request is sent and how its failure is shown.
 * `buildProductUrl` must run before each request because it resets these flags, and
 * `applyRequestUris` turns `isEnabled` back on once a page arrives.
 */
package com.telvilia.mobile.domain.home.main.presenter

import androidx.annotation.VisibleForTesting

import com.telvilia.mobile.common.R
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.domainmodel.category.CategoryPool
import com.telvilia.mobile.common.domainmodel.product.CoupangBaseAdapter
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.ProductListUrl
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.domainmodel.product.interactor.AttributeInteractor
import com.telvilia.mobile.common.domainmodel.product.interactor.LightCategoryInteractor
import com.telvilia.mobile.common.domainmodel.product.interactor.ListLoadInteractor
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.dto.ActionVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.ReviewableProductEntity
import com.telvilia.mobile.common.dto.product.attribute.AdFeedbackCarouselItemVO
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.Interceptor.CSPNetworkExceptionCollector
import com.telvilia.mobile.common.network.url.PlpUrlParamsBuilder
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.resource.ResourceWrapper
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.AdFeedbackSurveyInfoInteractor
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.SurveyInfoModuleEntityVO
import com.telvilia.mobile.domain.fbi.common.module.FbiWidgetHandler
import com.telvilia.mobile.domain.home.HomeSharedPref
import com.telvilia.mobile.domain.home.main.HomeContract
import com.telvilia.mobile.domain.home.main.model.HomeModel
import com.telvilia.mobile.domain.home.main.model.interactor.FloatingBestCategoryInteractor
import com.telvilia.mobile.domain.home.main.model.interactor.FloatingCategoryInteractor
import com.telvilia.mobile.domain.home.main.model.interactor.GoldBoxWidgetInteractor
import com.telvilia.mobile.domain.home.main.model.interactor.HomeSectionLogInteractor
import com.telvilia.mobile.domain.home.main.model.interactor.StarRatingInteractor
import com.telvilia.mobile.domain.home.main.model.source.MainSectionIntentData
import com.telvilia.mobile.domain.home.main.model.source.MainSharedDataStore
import com.telvilia.mobile.domain.home.main.util.SectionListModelUtil
import com.telvilia.mobile.domain.home.main.view.common.SectionListEmptyView
import com.telvilia.mobile.domain.home.main.view.handler.BenefitUsageWidgetHandler
import com.telvilia.mobile.domain.home.main.view.handler.BenefitWidgetHandler
import com.telvilia.mobile.domain.home.main.view.handler.RecommendationFeedWidgetHandler
import com.telvilia.mobile.domain.home.main.widget.viewtype.QuickCategoryView
import com.telvilia.mobile.domain.plp.common.recommendation.RecommendHandler
import com.telvilia.mobile.domain.plp.common.recommendation.RecommendListener
import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.tti.TtiLogger

import java.util.ArrayList
import java.util.Calendar

/**
 * Implements each interactor and handler callback interface itself, so it passes `this` as the
 * callback on list, attribute, survey and star-rating requests. Every constructor dependency is
 * kept for the presenter's whole lifetime.
 */
class HomePresenter constructor(
    private val intentData: MainSectionIntentData,
    private val resourceWrapper: ResourceWrapper,
    private val recommendHandler: RecommendHandler,
    private val fbiWidgetHandler: FbiWidgetHandler,
    private val recommendationFeedWidgetHandler: RecommendationFeedWidgetHandler,
    private val floatingCategoryInteractor: FloatingBestCategoryInteractor,
    private val listLoadInteractor: ListLoadInteractor,
    private val attributeInteractor: AttributeInteractor,
    private val latencyTrackerInteractor: LatencyTrackerInteractor,
    private val homeSectionLogInteractor: HomeSectionLogInteractor,
    private val lightCategoryInteractor: LightCategoryInteractor,
    private val adFeedbackSurveyInfoInteractor: AdFeedbackSurveyInfoInteractor,
    private val productListIntentDispatcher: ProductListIntentDispatcher,
    private val mainSharedDataStore: MainSharedDataStore,
    private val benefitWidgetHandler: BenefitWidgetHandler,
    private val benefitUsageWidgetHandler: BenefitUsageWidgetHandler,
    private val deviceUser: DeviceUser,
    private val goldBoxWidgetInteractor: GoldBoxWidgetInteractor,
    private val starRatingInteractor: StarRatingInteractor
) : MvpBasePresenterModel<HomeContract.View, HomeModel>(), HomeContract.Presenter, ListLoadInteractor.Callback, FloatingCategoryInteractor.CallBack,
    AttributeInteractor.Callback, RecommendListener, AdFeedbackSurveyInfoInteractor.Callback, StarRatingInteractor.Callback {
    /**
     * Asks `deviceUser` on every read instead of caching the value. Only `showGoldBox` uses it.
     */
    private val isUserLoggedIn: Boolean
        get() = deviceUser.isLoggedIn()

    /**
     * False when `feedRefreshBundle` is null. It is true only when that bundle exists and its
     * override flag is set.
     */
    private val isNextUrlOverridden: Boolean
        get() = model.feedRefreshBundle?.isOverrideNextUrl == true

    /**
     * Recomputed from the current `productList` on each read, so it reflects any truncation done
     * in `onDealListLoaded`.
     */
    private val isProductListEmpty: Boolean
        get() = CollectionUtil.isEmpty(model.productList)

    /**
     * The model is created before anything else, because the later steps and every callback read
     * `model`. The same `API_RETRY_COUNT` constant is passed to all five handler and interactor
     * setters. List-load network exceptions are collected under the "HOME" tag.
     */
    init {
        model = createModel()
        initLatencyTrackers()
        listLoadInteractor.setRetryCount(API_RETRY_COUNT)
        attributeInteractor.setRetryCount(API_RETRY_COUNT)
        recommendHandler.setPage(API_RETRY_COUNT)
        recommendationFeedWidgetHandler.loadPage(API_RETRY_COUNT)
        benefitUsageWidgetHandler.updateCount(API_RETRY_COUNT)
        listLoadInteractor.setExceptionCollector(CSPNetworkExceptionCollector("HOME"))
    }

    /**
     * A null request URI from the intent is stored as an empty product URL, so `buildProductUrl`
     * always has a non-null base.
     */
    override fun createModel(): HomeModel = HomeModel().apply {
        setExtraDTO(ExtraDTO(null, null))
        section = intentData.section
        setUrl(ProductListUrl.PRODUCT, intentData.getRequestUri() ?: "")
    }

    override fun onInitializeData() {
        // no-op
    }

    override fun onViewCreated() {
        homeSectionLogInteractor.logPageImpression(resourceWrapper.getString(R.string.impression_type_home))
    }

    /**
     * A stored next page key means a list was already loaded. `isFromCache` is set so that a
     * failed request only hides the progress indicator (see `onListLoadFailed`).
     * `buildProductUrl(false)` keeps the current product URL rather than resetting it to the
     * intent URI.
     */
    override fun onStart() {
        if (StringUtil.isNotEmpty(model.nextPageKey)) {
            view.setProgressVisible(true)
            model.isFromCache = true
            listLoadInteractor.requestMore(buildProductUrl(false), this)
        } else {
            view.setProgressVisible(false)
        }
    }

    override fun onResume() {
        view.showBottomSheet()
    }

    override fun onPause() {
        latencyTrackerInteractor.pauseTracking()
    }

    override fun onStop() {
        // The forced-refresh flag is cleared only when the list is empty and the model is enabled.
        // The empty state is shown in every case.
        if (isProductListEmpty && model.isEnabled) {
            view.setForcedRefresh(false)
        }
        view.showEmptyState()
    }

    override fun onPauseAction() {
        view.showRetryView()
        view.hideEmptyState()
    }

    /**
     * Clearing `isHasMore` through `stopRefreshing` lets `loadNextPageIfNeeded` log a page view
     * again.
     */
    override fun onResumeAction() {
        stopRefreshing()
        latencyTrackerInteractor.resetTracking()
    }

    override fun onDestroy() {
        // The index is checked before `refreshCategoryPosition`, which may reset and re-find the
        // selection. The appended item is read with the index as it stands after that call.
        if (CollectionUtil.isValidIndex(model.productList, floatingCategoryInteractor.getSelectedIndex())) {
            refreshCategoryPosition()
            view.appendListItem(model.productList.get(floatingCategoryInteractor.getSelectedIndex()))
        }
    }

    override fun onViewDestroyed() {
        model.isExpanded = false
    }

    /**
     * Every pending request and handler job is cancelled, and widget impressions are reset, before
     * the base class tears down.
     */
    override fun onDestroyPresenter() {
        listLoadInteractor.cancel()
        attributeInteractor.cancel()
        recommendHandler.onCancel()
        fbiWidgetHandler.onCancel()
        recommendationFeedWidgetHandler.cancelLoading()
        benefitUsageWidgetHandler.onCancel()
        benefitWidgetHandler.cancelRequest()
        homeSectionLogInteractor.resetWidgetImpressions()
        super<MvpBasePresenterModel>.onDestroyPresenter()
    }

    override fun setPvId(pvId: String?) {
        model.setPvId(pvId)
    }

    /**
     * Each of the adapter hooks below passes the current `productList` and the adapter to a single
     * handler.
     */
    override fun onAdapterAttached(adapter: CoupangBaseAdapter?) {
        benefitUsageWidgetHandler.update(model.productList, adapter)
    }

    override fun onAdapterDetached(adapter: CoupangBaseAdapter?) {
        benefitWidgetHandler.bind(model.productList, adapter)
    }

    override fun onAdapterChanged(adapter: CoupangBaseAdapter?) {
        recommendHandler.appendItems(model.productList, adapter)
    }

    override fun bindAdapter(adapter: CoupangBaseAdapter?) {
        recommendationFeedWidgetHandler.startFeedLoad(model.productList, adapter)
    }

    override fun unbindAdapter(adapter: CoupangBaseAdapter?) {
        fbiWidgetHandler.onItemsLoaded(model.productList, adapter)
    }

    /**
     * `isFromCache` is set to false so that a failure shows the FAIL empty mode instead of only
     * hiding the progress bar. Handlers are reset and listeners are registered before the request.
     * `buildProductUrl(true)` resets the product URL to the intent URI and sets `isLoading`, which
     * lets `refreshListView` hide the loading view later.
     */
    override fun refresh(isForce: Boolean) {
        model.isFromCache = false
        recommendHandler.reset()
        recommendationFeedWidgetHandler.resetLoading()
        benefitUsageWidgetHandler.reset()
        prepareLatencyTracking()
        view.showEmptyMode(SectionListEmptyView.EmptyMode.LOADING)
        model.isEnabled = false
        listLoadInteractor.request(buildProductUrl(isForce), this)
    }

    /**
     * Reports true whenever a next page key is stored, whether or not a request is actually
     * running.
     */
    override fun isLoading(): Boolean {
        return StringUtil.isNotEmpty(model.nextPageKey)
    }

    /**
     * Does nothing when there is neither a next page key nor a next page URL. Otherwise the URL is
     * built first, and only then are the page offset and feed next-page URL cleared, so values set
     * by `onTopButtonClicked` last for a single request.
     */
    @VisibleForTesting
    fun refreshIfNeeded() {
        model.isFromCache = false
        if (StringUtil.isEmpty(model.nextPageKey) && StringUtil.isEmpty(model.nextPageUrl)) {
            return
        }

        view.hideErrorState()
        model.isEnabled = false
        listLoadInteractor.requestMore(buildProductUrl(false), this)
        model.setPageOffset(null)
        model.setFeedNextPageUrl(null)
    }

    /**
     * `isHasMore` works as a "page view already logged" flag. The page view is logged once until
     * `stopRefreshing` clears the flag, and never while the shared home flag is set.
     */
    override fun loadNextPageIfNeeded() {
        if (!mainSharedDataStore.isHomeFlagSet() && !model.isHasMore) {
            homeSectionLogInteractor.logPageView(model.pageLogging)
            model.isHasMore = true
        }
    }

    /**
     * A null logging value is ignored. Otherwise both the component log and the ad log from the
     * same value are sent.
     */
    override fun sendLogging(loggingVO: LoggingVO?) {
        if (loggingVO == null) {
            return
        }
        ComponentLogFacade.log(loggingVO)
        AdzerkTrackingLogFacade.sendAdLog(loggingVO.adLog)
    }

    override fun logSectionEnd() {
        homeSectionLogInteractor.sendWidgetImpressions()
    }

    override fun isLoggingEnabled(logging: LoggingVO?): Boolean {
        return homeSectionLogInteractor.sendImpression("impression_instant", logging)
    }

    override fun onLinkClicked(linkVO: LinkVO?, viewType: CommonViewType) {
        homeSectionLogInteractor.logLinkClick(linkVO, viewType)
    }

    override fun getCategoryPool(): CategoryPool {
        return lightCategoryInteractor.getCategoryPool()
    }

    /**
     * The click key comes from a different string resource for inner items and for top-level
     * items, and is then logged together with the entity.
     */
    override fun onItemBound(listItemEntity: ListItemEntity?, isInner: Boolean) {
        val keyName = if (isInner) {
            resourceWrapper.getString(R.string.click_inner_item_list_page)
        } else {
            resourceWrapper.getString(R.string.click_item_list_page)
        }
        homeSectionLogInteractor.logItemClick(listItemEntity, keyName)
    }

    /**
     * A survey is requested only when the group's footer carries sponsored properties.
     * `loadSponsoredProducts` then skips groups that have no products.
     */
    override fun onMixedProductGroupLoaded(data: MixedProductGroupEntity?) {
        data?.footer?.sponsoredProperties?.let { properties ->
            loadSponsoredProducts(properties, data.productEntities)
        }
    }

    override fun onLoadFailed() {
        homeSectionLogInteractor.resetWidgetImpressions()
    }

    /**
     * Applies only when the refresh bundle overrides the next URL. For example, a `totalCount` of
     * 20 stores a refresh position of 18.
     */
    override fun onPositionChanged(totalCount: Int) {
        if (isNextUrlOverridden) {
            model.setFeedRefreshPosition(totalCount - 2)
        }
    }

    override fun loadNextPage() {
        goldBoxWidgetInteractor.scheduleNextShow()
    }

    override fun setLoadingState(result: Boolean) {
        goldBoxWidgetInteractor.setActive(result)
    }

    override fun getTtiLogger(): TtiLogger {
        return latencyTrackerInteractor.ttiLogger
    }

    override fun onStartRefresh() {
        latencyTrackerInteractor.startRefreshTracking()
        showLatencyInfo()
    }

    /**
     * Collects each non-null link's tooltip together with its position and sets the tooltip type
     * to the link's category type, so the stored show time is kept per type. A "ROCKET_FRESH" link
     * makes the tooltip visible only while the model is unpinned. The `view` parameter shadows the
     * presenter's view, which is why `this.view` is used. At most one tooltip is then chosen and
     * shown.
     */
    override fun onQuickCategoryClicked(entity: LinkGroupEntity, view: QuickCategoryView) {
        val tooltips = mutableListOf<Pair<SpannedToolTipVO, Int>>()
        entity.getLinks().takeIf { CollectionUtil.isNotEmpty(it) }?.indices?.forEach { position ->
            val link = entity.getLinks()[position]
            if (link != null) {
                if ("ROCKET_FRESH" == link.getCategoryType()) {
                    this.view.setTooltipVisible(model.isPinned.not())
                }

                link.getTooltip()?.let { tooltip ->
                    tooltip.type = link.getCategoryType()
                    tooltips.add(tooltip to position)
                }
            }
        }
        showToolTipByToolTipList(tooltips, view)
    }

    override fun onLoadStarted() {
        refreshCategoryPosition()
    }

    /**
     * Acts only when a floating category is selected and the new list has entities.
     * `refreshCategoryPosition` runs first so the selection points at a preference category.
     * Everything from that index to the end is then removed: with 30 items and index 12, items
     * 12–29 go and 12 remain. The new deals are then applied as an update.
     */
    override fun onDealListLoaded(dealListVO: DealListVO?) {
        if (floatingCategoryInteractor.hasSelection() && dealListVO != null && !CollectionUtil.isEmpty(dealListVO.getEntityList())) {
            refreshCategoryPosition()
            model.productList
                .subList(floatingCategoryInteractor.getSelectedIndex(), model.productList.size)
                .clear()
            floatingCategoryInteractor.reset()
            onDealListUpdated(dealListVO)
            view.hideTopButton()
        }
    }

    override fun onLoadCompleted() {
        view.clearProducts()
    }

    /**
     * Returns when there is no refresh bundle. When the override flag is set and the bundle has a
     * next URL, that URL becomes both the feed next-page URL and the product URL, with offset "0",
     * so the next `buildProductUrl(false)` requests it.
     */
    override fun onTopButtonClicked() {
        val bundle = model.feedRefreshBundle ?: return

        if (isNextUrlOverridden && StringUtil.isNotEmpty(bundle.getNextPageUrl())) {
            model.setFeedNextPageUrl(bundle.getNextPageUrl())
            model.setPageOffset("0")
            model.setUrl(ProductListUrl.PRODUCT, bundle.getNextPageUrl())
        }
    }

    /**
     * A forced refresh is started only when section logging is eligible.
     */
    override fun onRefreshRequested() {
        if (homeSectionLogInteractor.isLoggingEligible()) {
            refresh(true)
        }
    }

    override fun onLinksReindexed() {
        view.showTopButton()
    }

    override fun onIndexChanged(index: Int) {
        view.scrollToPosition(index)
    }

    /**
     * For a load started from `onStart` or during paging with cached data, the list stays visible
     * and only the progress indicator is hidden. For any other load the retry view is hidden and
     * the FAIL empty mode is shown.
     */
    override fun onListLoadFailed(code: String?, message: String?) {
        if (model.isFromCache) {
            view.setProgressVisible(false)
            return
        }

        view.hideRetryView()
        view.showEmptyMode(SectionListEmptyView.EmptyMode.FAIL)
    }

    /**
     * Handles a load error exactly like `onListLoadFailed`: a cached load only hides progress, and
     * any other load switches to the FAIL empty mode.
     */
    override fun onLoadError() {
        if (model.isFromCache) {
            view.setProgressVisible(false)
            return
        }

        view.hideRetryView()
        view.showEmptyMode(SectionListEmptyView.EmptyMode.FAIL)
    }

    /**
     * The order matters. The model is filled first with the first-page variant, then logging is
     * reset and the view's products are cleared, then URLs and categories are updated from the
     * model. `refreshListView` sets the empty mode to NONE, so the EMPTY check must come after it
     * to take effect.
     */
    override fun onFirstPageLoaded(dealListVO: DealListVO) {
        SectionListModelUtil.fillModel(model, dealListVO, deviceUser, true)
        applyDealListLogging(dealListVO)
        applyRequestUris(dealListVO)
        updateCategoryAndList(dealListVO)
        refreshListView()

        if (CollectionUtil.isEmpty(dealListVO.getDealList())) {
            view.showEmptyMode(SectionListEmptyView.EmptyMode.EMPTY)
        }

        homeSectionLogInteractor.logAdzerkList(dealListVO.getEntityList())
        view.showFloatingBar()
    }

    /**
     * Resets impression counters, categories and the floating selection for a fresh first page.
     * `onLoadCompleted` clears the view's products before `refreshListView` shows the new list.
     */
    private fun applyDealListLogging(dealListVO: DealListVO) {
        homeSectionLogInteractor.resetImpressionCounters()
        homeSectionLogInteractor.setSectionPosition(dealListVO.getTotalCount())
        homeSectionLogInteractor.updateTimestamps(dealListVO.getExpiresAt())
        lightCategoryInteractor.clearCategories()
        floatingCategoryInteractor.reset()
        onLoadCompleted()
    }

    /**
     * Sets `isEnabled` back to true after `buildProductUrl` disabled it. A stored next page URL
     * replaces the product URL. When the response has no request URIs, the filter and attribute
     * URLs keep their earlier values, and a null URI inside the response is stored as an empty
     * string.
     */
    private fun applyRequestUris(dealListVO: DealListVO) {
        model.isEnabled = true
        model.pageKey = dealListVO.getSearchId()
        if (StringUtil.isNotEmpty(model.nextPageUrl)) {
            model.setUrl(ProductListUrl.PRODUCT, model.nextPageUrl)
        }
        setRankingIndex(dealListVO.getRankingIndex())

        val requestUris = dealListVO.getRequestUris() ?: return
        model.setUrl(ProductListUrl.STATIC_FILTER, requestUris.getSlidingFilter() ?: "")
        model.setUrl(ProductListUrl.ATTRIBUTE, requestUris.getAsyncAttribute() ?: "")
        model.setAsyncProductUris(requestUris.getAsyncProductUris())
    }

    /**
     * Attributes are cleared before the new deal is added, so only this response's deal is held.
     * The preference category is searched for in the already updated `productList`.
     */
    private fun updateCategoryAndList(dealListVO: DealListVO) {
        lightCategoryInteractor.replaceCategories(dealListVO.getCategoryList())
        attributeInteractor.clear()
        attributeInteractor.addDeal(dealListVO)
        logSearchResult(dealListVO)
        floatingCategoryInteractor.findPreferenceCategory(model.productList)
    }

    /**
     * Unlike `onFirstPageLoaded`, this uses `fillModelPage` and does not clear the view's products
     * or reset logging. It stores the async refresh bundle that `onTopButtonClicked` and
     * `onPositionChanged` read. The gold box vitamin entity is resolved only once, when a next
     * page URL exists and no entity has been resolved yet.
     */
    override fun onDealListUpdated(dealListVO: DealListVO) {
        SectionListModelUtil.fillModelPage(model, dealListVO, true)
        applyRequestUris(dealListVO)
        updateCategoryAndList(dealListVO)
        refreshListView()

        if (CollectionUtil.isEmpty(dealListVO.getDealList())) {
            view.showEmptyMode(SectionListEmptyView.EmptyMode.EMPTY)
        }

        model.setBundle(dealListVO.getAsyncRefreshBundles())
        updateRecommendationItems(dealListVO.getEntityList())

        if (model.isFromCache) {
            view.hideGoldBox()
        }

        homeSectionLogInteractor.logAdzerkList(dealListVO.getEntityList())

        if (StringUtil.isNotEmpty(model.nextPageUrl) && goldBoxWidgetInteractor.getVitaminEntity() == null) {
            goldBoxWidgetInteractor.resolveVitaminEntity(model.productList)
            showGoldBox()
        }
    }

    /**
     * The same cached versus non-cached split as the failure callbacks, except that a non-cached
     * load ends in the NONE empty mode instead of FAIL.
     */
    override fun onEmptyListShown() {
        if (model.isFromCache) {
            view.setProgressVisible(false)
            return
        }

        view.hideRetryView()
        view.showEmptyMode(SectionListEmptyView.EmptyMode.NONE)
    }

    override fun onAttributesLoaded() {
        view.hideDialog()
    }

    /**
     * Items that are not `ActionVO` are ignored and not dispatched.
     */
    override fun onItemClicked(listItemEntity: ListItemEntity, extraDTO: ExtraDTO) {
        val actionVO = listItemEntity as? ActionVO ?: return
        productListIntentDispatcher.dispatch(actionVO, extraDTO)
    }

    override fun onFailure() {
        view.showErrorState()
    }

    /**
     * The floating bar is hidden before the survey is shown. `showSurveyInfo` then builds the
     * carousel from the passed entities.
     */
    override fun onSurveyInfoLoaded(
        surveyInfoModuleEntityVO: SurveyInfoModuleEntityVO,
        sponsoredPropertiesVO: SponsoredPropertiesVO,
        productId: String?,
        vendorItemId: String?,
        adProductId: String?,
        adVendorItemId: String?,
        commonListEntities: List<CommonListEntity>?
    ) {
        view.hideFloatingBar()
        showSurveyInfo(surveyInfoModuleEntityVO, sponsoredPropertiesVO, commonListEntities)
    }

    override fun onSurveyInfoError(t: Throwable) {
        view.hideFloatingBar()
        view.showMessage(com.telvilia.mobile.commonui.R.string.request_fail)
    }

    override fun onPreferenceCategoryFound() {
        view.hideBottomSheet()
    }

    // True when a home title tab is among the visible items
    override fun shouldLoadMore(firstVisibleItem: Int, visibleCount: Int): Boolean {
        val lastVisibleItemPosition = firstVisibleItem + visibleCount
        for (index in firstVisibleItem until lastVisibleItemPosition) {
            if (model.productList[index].getCommonViewType() == CommonViewType.HOME_TITLE_TAB) {
                return true
            }
        }
        return false
    }

    override fun onLastItemVisible(lastVisibleItemPosition: Int) {
        homeSectionLogInteractor.updateMaxImpressionPosition(lastVisibleItemPosition)
    }

    /**
     * Paging starts only when more pages exist and the visible end passes the threshold. For
     * example, first 10 plus count 8 gives 18, which is above a threshold of 15. The empty state
     * is hidden on every scroll.
     */
    override fun onScrolled(firstVisibleItem: Int, visibleItemCount: Int) {
        val shouldReload = (StringUtil.isNotEmpty(model.nextPageKey) || StringUtil.isNotEmpty(model.nextPageUrl)) &&
                visibleItemCount + firstVisibleItem > model.loadMoreThreshold

        if (shouldReload) {
            refreshIfNeeded()
        }
        view.hideEmptyState()
    }

    /**
     * Pins the model and stores the next allowed show time for the current tooltip's type as now
     * plus its cycle minutes. With 60 cycle minutes, the tooltip becomes eligible again one hour
     * later. The click is logged even when the tooltip has no metadata.
     */
    override fun onRetry() {
        model.isPinned = true
        model.getToolTip()?.let { tooltip ->
            tooltip.getMetadata()?.let {
                val calendar = Calendar.getInstance().apply { add(Calendar.MINUTE, it.getCycleMinutes()) }
                HomeSharedPref.setQuickCategoryTooltipTime(tooltip.getType(), calendar.getTimeInMillis())
            }
            ComponentLogFacade.logClick(tooltip.getLogging())
        }
    }

    /**
     * Unpins the model and stores the current time, so `isToolTipEligible`'s `<= now` check passes
     * straight away for this type.
     */
    override fun onRefreshComplete() {
        model.getToolTip()?.let { tooltip ->
            model.isPinned = false
            val calendar = Calendar.getInstance()
            HomeSharedPref.setQuickCategoryTooltipTime(tooltip.getType(), calendar.getTimeInMillis())
        }
    }

    /**
     * A null message shows nothing.
     */
    override fun onSuccess(snackBarMessage: SnackBarMessageVO?) {
        snackBarMessage?.let { view.showSnackBar(it) }
    }

    /**
     * Progress is shown here only for loads that run with cached data. A fresh refresh shows the
     * LOADING empty mode instead.
     */
    override fun onLoadingMore() {
        if (model.isFromCache) {
            view.setProgressVisible(true)
        }
    }

    /**
     * The submit URL comes from a safe-call chain and is null when any link in it is missing. The
     * result comes back to this presenter through `onSuccess` or `onFailure`.
     */
    override fun onReviewableProductSelected(entity: ReviewableProductEntity) {
        starRatingInteractor.submitStarRating(entity.getAdditionalProductReview()?.getReviewStarRating()?.getSubmitUrl(), entity, this)
    }

    override fun onRecommendationsLoaded(entities: List<CommonListEntity>?) {
        homeSectionLogInteractor.logAdzerkList(entities)
    }

    /**
     * `initialize` has to run before `startTracking`. The `init` block calls this once when the
     * presenter is created.
     */
    fun initLatencyTrackers() {
        latencyTrackerInteractor.initialize()
        latencyTrackerInteractor.startTracking()
    }

    /**
     * Runs on every refresh. It restarts latency tracking for the section and registers this
     * presenter again as the listener and callback on the handlers and the floating category
     * interactor.
     */
    private fun prepareLatencyTracking() {
        resetLatencyTrackers()
        val interceptors = latencyTrackerInteractor.logInterceptorList
        listLoadInteractor.setInterceptors(interceptors)
        recommendHandler.setListener(this)
        recommendationFeedWidgetHandler.setListener(this)
        floatingCategoryInteractor.setCallBack(this)
    }

    private fun resetLatencyTrackers() {
        latencyTrackerInteractor.setSectionId(model.section?.id)
        latencyTrackerInteractor.startLatency(latencyTrackerInteractor.getLatencyKey(), null)
    }

    private fun showLatencyInfo() {
        view.logValue(latencyTrackerInteractor.getLatencyKey())
    }

    /**
     * The selection is reset and searched for again when the index is out of range, when the item
     * is not a `LinkGroupEntity`, or when it is not one of the two preference-category view types.
     * The `!is` check runs first and short-circuits, so the cast runs only on a `LinkGroupEntity`.
     */
    private fun refreshCategoryPosition() {
        val selectedIndex = floatingCategoryInteractor.getSelectedIndex()
        val shouldReset = !CollectionUtil.isValidIndex(model.productList, selectedIndex) || model.productList[selectedIndex] !is LinkGroupEntity ||
            (model.productList[selectedIndex] as LinkGroupEntity).commonViewType !in listOf(
                CommonViewType.PREFERENCE_CATEGORY, CommonViewType.RDS_PREFERENCE_CATEGORY
            )
        if (shouldReset) {
            floatingCategoryInteractor.reset()
            floatingCategoryInteractor.findPreferenceCategory(model.productList)
        }
    }

    /**
     * Attributes are loaded only when an attribute URL is stored. `hideLoading` is called only
     * when the last request was a refresh, because `buildProductUrl` sets `isLoading` only then.
     */
    private fun refreshListView() {
        val feedListUrl = model.getUrl(ProductListUrl.ATTRIBUTE)
        if (StringUtil.isNotEmpty(feedListUrl)) {
            attributeInteractor.loadAttributes(model.getUrl(ProductListUrl.ATTRIBUTE), this)
        }
        view.showProductList(model.productList)
        view.showEmptyMode(SectionListEmptyView.EmptyMode.NONE)
        view.hideRetryView()
        if (model.isLoading) {
            view.hideLoading()
        }
    }

    /**
     * A null list gives an empty result. Only `ProductVitaminEntity` elements are turned into
     * carousel items, so other types are skipped and the order of the rest is kept.
     */
    private fun buildSurveyItems(elements: List<CommonListEntity>?): ArrayList<AdFeedbackCarouselItemVO> {
        val items = ArrayList<AdFeedbackCarouselItemVO>()
        if (elements == null) {
            return items
        }
        elements.forEach { element ->
            if (element is ProductVitaminEntity) {
                val displayItem = DisplayItemData(element.displayItem)
                items.add(
                    AdFeedbackCarouselItemVO(
                        displayItem.title,
                        displayItem.thumbnailSquare,
                        displayItem.deliveryBadgeIconUrl,
                        displayItem.rating,
                        displayItem.ratingCount,
                        displayItem.id,
                        displayItem.vendorItemId
                    )
                )
            }
        }
        return items
    }

    private fun loadSponsoredProducts(properties: SponsoredPropertiesVO, elements: List<CommonListEntity>?) {
        if (CollectionUtil.isNotEmpty(elements)) {
            loadSponsoredSurvey(properties, elements)
        }
    }

    /**
     * Any earlier survey request is cancelled before the new one starts, so at most one survey
     * fetch reports back to this presenter.
     */
    private fun loadSponsoredSurvey(properties: SponsoredPropertiesVO, elements: List<CommonListEntity>?) {
        view.showDialog()
        adFeedbackSurveyInfoInteractor.cancel()
        adFeedbackSurveyInfoInteractor.fetchSurveyInfoWithoutIds(properties, elements, this)
    }

    private fun updateRecommendationItems(elements: List<CommonListEntity>?) {
        recommendationFeedWidgetHandler.collectItems(elements)
    }

    private fun stopRefreshing() {
        model.isHasMore = false
    }

    private fun logSearchResult(dealListVO: DealListVO) {
        homeSectionLogInteractor.setImpressionSource(dealListVO.getSearchId())
        homeSectionLogInteractor.logDealImpression(dealListVO)
    }

    /**
     * Sorts by metadata priority, lowest first, and puts tooltips without metadata last through
     * `Int.MAX_VALUE`. The first eligible tooltip wins. It is stored as `model.toolTip` for
     * `onRetry` and `onRefreshComplete`, and `isExpanded` blocks any further tooltip until
     * `onViewDestroyed` clears it.
     */
    private fun showToolTipByToolTipList(tooltips: List<Pair<SpannedToolTipVO, Int>>, target: QuickCategoryView) {
        val tooltip = tooltips
            .sortedBy { it.first.metadata?.priority ?: Int.MAX_VALUE }
            .firstOrNull { isToolTipEligible(it.first) }

        tooltip?.let {
            model.toolTip = it.first
            model.isExpanded = true
            view.showQuickCategoryTooltip(target, it.second, it.first)
        }
    }

    /**
     * Rejects tooltips with no descriptions, no metadata, descriptions that are blank once turned
     * into plain text, or any tooltip while another is expanded. A tooltip is shown only once its
     * stored show time for that type is at or before the current time.
     */
    private fun isToolTipEligible(tooltip: SpannedToolTipVO): Boolean {
        if (CollectionUtil.isEmpty(tooltip.getDescriptions()) || tooltip.getMetadata() == null || model.isExpanded) {
            return false
        }

        if (StringUtil.isBlank(SpannedUtil.getPlainText(tooltip.getDescriptions()))) {
            return false
        }

        return HomeSharedPref.getQuickCategoryTooltipTime(tooltip.getType()) <= Calendar.getInstance().getTimeInMillis()
    }

    /**
     * Stores the ranking index as text, for example 3 becomes "3". A null index clears the link
     * URL that `buildProductUrl` passes to the builder.
     */
    private fun setRankingIndex(index: Int?) {
        model.linkUrl = index?.toString()
    }

    /**
     * Shows nothing when either the survey module or the sponsored properties is null.
     */
    private fun showSurveyInfo(
        surveyInfoModuleEntityVO: SurveyInfoModuleEntityVO?,
        sponsoredPropertiesVO: SponsoredPropertiesVO?,
        elements: List<CommonListEntity>?
    ) {
        if (surveyInfoModuleEntityVO == null || sponsoredPropertiesVO == null) {
            return
        }
        view.showAdFeedback(sponsoredPropertiesVO, surveyInfoModuleEntityVO, buildSurveyItems(elements))
    }

    /**
     * Shows the gold box only when the interactor allows it for the current login state, using the
     * entity and selection index it already holds.
     */
    private fun showGoldBox() {
        if (goldBoxWidgetInteractor.shouldShow(isUserLoggedIn)) {
            view.showGoldBox(goldBoxWidgetInteractor.getVitaminEntity(), goldBoxWidgetInteractor.getSelectionIndex())
        }
    }

    /**
     * Disables the model and records whether this is a refresh. On a refresh the product URL goes
     * back to the intent URI and the page offset and filter params are cleared. The page key, link
     * URL and request params are then added to the base URL. When the module manager has no
     * `PlpUrlParamsBuilder`, the method returns null and the model flags stay changed.
     */
    private fun buildProductUrl(isRefresh: Boolean): String? {
        model.isLoading = isRefresh
        model.isEnabled = false
        if (isRefresh) {
            model.setUrl(ProductListUrl.PRODUCT, intentData.getRequestUri() ?: "")
            model.setPageOffset(null)
            model.setFilterParams(null)
        }
        val baseUrl = model.getUrl(ProductListUrl.PRODUCT)
        val provider: UrlParamsBuilderProvider = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER)
        val builder = provider.getBuilder(PlpUrlParamsBuilder::class.java)
        return builder?.let {
            it.setBaseUrl(baseUrl)
            it.setNextPageKey(model.nextPageKey)
            it.setLinkUrl(model.linkUrl)
            it.setRequestParams(model.requestParams)
            it.build()
        }
    }

    companion object {
        /**
         * The one value that the `init` block passes to every handler and interactor setter.
         */
        const val API_RETRY_COUNT = 0
    }
}
