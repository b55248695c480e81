/*
 * Drives a product list page by reacting to filter callbacks, category-tab callbacks, scroll
 * position and user actions, running use cases as Rx streams and posting each outcome as a
 * ProductListViewState on a LiveData the view observes. Page data lives in a ProductListModelState
 * that is replaced as a whole through setModelState, usually with a data-class copy, so
 * setModelState must run before any method that reads modelState. Async work is tied either to
 * lifecycleScopeProvider through AutoDispose, to the injected CompositeDisposable, or to a
 * dedicated Disposable field. onCleared disposes the CompositeDisposable and the Disposable
 * fields. Navigation goes through productListRouter and analytics through logger.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO
import com.telvilia.front.datamodel.common.definition.search.BottomSheetRemoteContentDataVO
import com.telvilia.mobile.common.domain.GetThresholdProgressUseCase
import com.telvilia.mobile.common.domain.subscribe.ChangeSubscribeStateUseCase
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.OptionTableProductInfoVO
import com.telvilia.mobile.common.dto.category.CategoryTabVO
import com.telvilia.mobile.common.dto.category.SummaryCategoryVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.messageboxnudging.MessageboxNudgingType
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductUnitWidgetEntity
import com.telvilia.mobile.common.event.webevent.IWebEventStore
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.GetOptionTableUseCase
import com.telvilia.mobile.commonui.rds.bussiness.cart.CheckCartQuantityChangedUseCase
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.DisabledCartUiStateRepository
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitUpdateCartCountUseCase
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.UpdateItemCartStateUseCase
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.domain.cart.common.module.CartDataStore
import com.telvilia.mobile.domain.plp.abtest.PlpABTest
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger
import com.telvilia.mobile.domain.plp.common.dto.customheaderfilter.OOSFilterVO
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ChangeViewTypeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.DismissDiscountPromotionFloatingNudgeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.LoadNextProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.LoadProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.RequestSearchUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ShowBottomFloatingNudgeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ShowDiscountPromotionFloatingNudgeUseCase
import com.telvilia.mobile.domain.plp.dto.BackKeyEvent
import com.telvilia.mobile.domain.plp.presentation.mapper.ProductListViewStateMapper
import com.telvilia.mobile.domain.plp.presentation.model.PageOfSearchFilterShortcutDummy
import com.telvilia.mobile.domain.plp.presentation.model.ProductListModelState
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.ProductListRouter
import com.telvilia.mobile.domain.plp.presentation.view.widget.CategoryHeaderView
import com.telvilia.mobile.domain.plp.presentation.viewstate.ProductListViewState
import com.telvilia.mobile.domain.share.common.model.AffiliateMarketingInteractor
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Implements FilterContract.Callback and CategoryHeaderView.CategoryTabListener, so the filter
 * controller and the category header report their events straight into this view model; the
 * LiveData, CompositeDisposable and BehaviorSubject come in through the constructor rather than
 * being created here.
 */
class ProductListViewModel(
    private val networkProgressHandler: NetworkProgressHandler,
    private val logger: ProductListLogger,
    private val filterViewController: FilterContract.ViewController,
    private val cartDataStore: CartDataStore,
    private val affiliateMarketingInteractor: AffiliateMarketingInteractor,
    private val webEventStore: IWebEventStore,
    private val loadProductListUseCase: LoadProductListUseCase,
    private val loadNextProductListUseCase: LoadNextProductListUseCase,
    private val changeViewTypeUseCase: ChangeViewTypeUseCase,
    private val requestSearchUseCase: RequestSearchUseCase,
    private val addToCartUseCase: AddToCartOnProductListUseCase,
    private val disabledCartUiStateRepository: DisabledCartUiStateRepository,
    private val viewStateMapper: ProductListViewStateMapper,
    private val productListRouter: ProductListRouter,
    private val showBottomFloatingNudgeUseCase: ShowBottomFloatingNudgeUseCase,
    private val changeSubscribeStateUseCase: ChangeSubscribeStateUseCase,
    private val showDiscountPromotionFloatingNudgeUseCase: ShowDiscountPromotionFloatingNudgeUseCase,
    private val dismissDiscountPromotionFloatingNudgeUseCase: DismissDiscountPromotionFloatingNudgeUseCase,
    private val getOptionTableUseCase: GetOptionTableUseCase,
    private val productUnitUpdateCartCountUseCase: ProductUnitUpdateCartCountUseCase,
    private val getThresholdProgressUseCase: GetThresholdProgressUseCase,
    private val updateItemCartStateUseCase: UpdateItemCartStateUseCase,
    private val checkCartQuantityChangedUseCase: CheckCartQuantityChangedUseCase,
    private val viewStateLiveData: MutableLiveData<ProductListViewState>,
    private val disposables: CompositeDisposable,
    private val modelStateSubject: BehaviorSubject<ProductListModelState>
) : AutoDisposeViewModel(), FilterContract.Callback, CategoryHeaderView.CategoryTabListener {

    // Reading this before setModelState has been called throws
    // UninitializedPropertyAccessException, which affects onDetach, the log methods and every
    // callback below.
    private lateinit var modelState: ProductListModelState

    // Each field keeps the handle of one subscription so it can be disposed in onCleared;
    // dispatchIntentDisposable also marks whether a next-page load is in flight.
    private var loadDisposable: Disposable? = null
    private var dispatchIntentDisposable: Disposable? = null
    // Once onListScrolled stores the value "true" here, it is passed into every later next-page
    // request, and nothing in this class clears it again.
    private var emptyListOosMessage: String? = null
    private var filterDisposable: Disposable? = null
    private var addToCartDisposable: Disposable? = null
    private var asyncFilterDisposable: Disposable? = null

    fun setModelState(model: ProductListModelState) {
        this.modelState = model
    }

    // Exposes the mutable LiveData as read-only, so only this view model can post states.
    val viewState: LiveData<ProductListViewState>
        get() = viewStateLiveData

    // Disposing the CompositeDisposable means any later disposables.add call, such as one from
    // requestThresholdProgress, disposes its subscription at once instead of running it.
    public override fun onCleared() {
        super.onCleared()
        logger.clear()
        affiliateMarketingInteractor.cancel()
        disposables.dispose()
        loadDisposable?.dispose()
        dispatchIntentDisposable?.dispose()
        asyncFilterDisposable?.dispose()
        addToCartDisposable?.dispose()
        filterDisposable?.dispose()
    }

    fun onDetach() {
        // Unsubscribes every web event registered under this page's webEventId held in the model
        // state.
        webEventStore.unsubscribeAllWebEvents(modelState.webEventId)
    }

/**
 * Closes the page, or returns to the first category tab when a fresh category
 * or a home-category return is pending and a later tab is selected.
 */
fun handleBackKey(firstDepthTabIndex: Int) {
    if (modelState.backKeyEvent == BackKeyEvent.CLOSE) {
        productListRouter.finish()
    } else {
        // The elvis binds tighter than &&, so this reads as (isFresh or false) and a tab past the
        // first; for example, a fresh category on tab 2 gives true.
        val isSubCategories = modelState.categoryVO?.isFresh ?: false && firstDepthTabIndex > 0
        val needMoveFirstTab = modelState.needGoBackHomeCategory && firstDepthTabIndex > 0
        when {
            // A CATEGORY_PLP page always finishes, even when the tab checks on the previous two
            // lines would send it back to the first tab.
            modelState.plpType == PlpType.CATEGORY_PLP -> productListRouter.finish()
            isSubCategories || needMoveFirstTab -> productListRouter.backToFirstCategoryTab()
            else -> productListRouter.finish()
        }
    }
}


fun showDiscountPromotionFloatingNudge(
    selected: MessageboxNudgingType?,
    exposureStrategy: ExposureStrategyVO?,
    nudgeClicked: (() -> Unit)?
) {
    // The exposure strategy is updated on both success and error; an error posts no view state, so
    // whatever nudge is on screen stays.
    showDiscountPromotionFloatingNudgeUseCase.invoke(exposureStrategy)
        .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
        .subscribe(
            { data ->
                updateExposureStrategy(exposureStrategy)
                val hasItem = getModelState().list.isNotEmpty()
                // The nudge needs both nudge items and at least one product in the list; for
                // example, three nudge items with an empty list post
                // DismissDiscountPromotionFloatingNudge instead.
                if (!data.nudgeItems.isNullOrEmpty() && hasItem) {
                    // The click callback runs before the show state is posted, and only on the
                    // branch that shows the nudge.
                    nudgeClicked?.invoke()
                    viewStateLiveData.value = ProductListViewState.ShowDiscountPromotionFloatingNudge(
                        data.nudgeItems,
                        selected
                    )
                } else {
                    viewStateLiveData.value = ProductListViewState.DismissDiscountPromotionFloatingNudge
                }
            },
            { updateExposureStrategy(exposureStrategy) }
        )
}

fun logQuickAddToCartSnackBarGotoCartClick(eventSource: String?, eventTarget: String?) {
    // Both snackbar log calls attach the categoryId from the current model state.
    logger.logQuickAddToCartSnackBarGotoCartClick(modelState.categoryId, eventSource, eventTarget)
}

fun logQuickAddToCartSnackBarImpression(eventSource: String?, eventTarget: String?) {
    logger.logQuickAddToCartSnackBarImpression(modelState.categoryId, eventSource, eventTarget)
}

    fun checkCartQuantityChanged(vendorItemId: String): Boolean {
        // Delegates to the use case, which decides for the given vendorItemId whether the cart
        // quantity changed.
        return checkCartQuantityChangedUseCase.invoke(vendorItemId)
    }

    fun getOptionTable(
        openBottomSheet: OpenBottomSheetVO,
        optionTableProductInfo: OptionTableProductInfoVO,
        redirectionVO: LoggingVO?,
        clickLogParam: LoggingVO?,
        item: RdsProductUnitWidgetEntity
    ) {
        (openBottomSheet.content?.data as? BottomSheetRemoteContentDataVO)?.url?.let {
            // Only a BottomSheetRemoteContentDataVO with a non-null url triggers a fetch; any
            // other content type falls through to the direct add-to-cart below.
            getOptionTableUseCase(GetOptionTableUseCase.GetOptionTableRequest(it))
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe(
                    { response ->
                        viewStateLiveData.value = ProductListViewState.ShowWidgetOptionTable(
                            openBottomSheet,
                            optionTableProductInfo,
                            response,
                            item,
                            redirectionVO,
                            clickLogParam
                        )
                    },
                    Consumer {
                        // A failed option-table fetch degrades to the same path as having no
                        // option table: add to cart from the widget and send the click logs.
                        addToCartFromWidget(null, null, item)
                        ComponentLogFacade.sendClickLogs(clickLogParam)
                    }
                )
            // Returning here keeps the fallback below from also adding to cart while the fetch is
            // pending.
            return
        }

        // No remote option table to show: fall back to the plain add-to-cart flow
        addToCartFromWidget(null, null, item)
        ComponentLogFacade.sendClickLogs(clickLogParam)
    }

    fun getOptionTable(
        openBottomSheet: OpenBottomSheetVO,
        optionTableProductInfo: OptionTableProductInfoVO,
        productEntity: ProductVitaminEntity?,
        redirectionVO: LoggingVO?,
        clickLogParam: LoggingVO?,
        contribution: ContributionVO?
    ) {
        // With no product entity nothing happens, not even the contribution logging on the
        // fallback path.
        productEntity ?: return
        (openBottomSheet.content?.data as? BottomSheetRemoteContentDataVO)?.url?.let {
            getOptionTableUseCase(GetOptionTableUseCase.GetOptionTableRequest(it))
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe(
                    { response ->
                        viewStateLiveData.value = ProductListViewState.ShowProductOptionTable(
                            openBottomSheet,
                            optionTableProductInfo,
                            response,
                            productEntity,
                            redirectionVO,
                            clickLogParam,
                            contribution
                        )
                    },
                    Consumer { logAddToCartContribution(clickLogParam, productEntity, contribution) }
                )
            return
        }

        logAddToCartContribution(clickLogParam, productEntity, contribution)
    }

    fun requestThresholdProgress(thresholdLink: String, sourceType: String?, isSlotItem: Boolean, dynamicEventAttachedSource: Boolean) {
        // The subscription is held by the shared CompositeDisposable, so it lasts until onCleared
        // rather than being tied to lifecycleScopeProvider like the option-table requests.
        disposables.add(
            getThresholdProgressUseCase
                .invoke(GetThresholdProgressUseCase.Param(thresholdLink, isSlotItem, dynamicEventAttachedSource))
                .subscribe(object : Consumer<GetThresholdProgressUseCase.Result> {
                    override fun accept(result: GetThresholdProgressUseCase.Result) {
                        // Success shows the progress nudge with the caller's sourceType; Fail
                        // posts a separate state so the view can react to the missing progress.
                        when (result) {
                            is GetThresholdProgressUseCase.Result.Success ->
                                viewStateLiveData.value = ProductListViewState.ShowThresholdProgressNudge(result.progressDTO, sourceType)
                            is GetThresholdProgressUseCase.Result.Fail ->
                                viewStateLiveData.value = ProductListViewState.RequestThresholdProgressFail
                        }
                    }
                })
        )
    }

    fun loadInitialList(single: Single<out Any>?) {
        // Marks the load as Initialize and passes the optional Single through to loadProductList.
        loadProductList(LoadProductListUseCase.RequestType.Initialize, single)
    }

    override fun onFbiFilterUpdated(oosFilter: OOSFilterVO?, isOosChecked: Boolean, searchKeyword: String, isFbiSearch: Boolean) {
        // The OOS and FBI flags are stored before the reload starts, so anything that reads the
        // model state during that load sees the new values.
        setModelState(modelState.copy(isOosChecked = isOosChecked, isFbiSearch = isFbiSearch))
        loadProductList(LoadProductListUseCase.RequestType.FbiFilter(isOosChecked, searchKeyword, isFbiSearch))
        logger.logClickOosFilter(oosFilter, isOosChecked)
    }

    override fun onFirstDepthTabChanged(selectedTab: CategoryTabVO) {
        val categoryVO = resolveCategory(selectedTab)
        // The existing filter data is kept and handed to resetFilters once the new tab's category
        // has been stored.
        val filterData = modelState!!.filterData

        setModelState(
            modelState!!.copy(
                categoryVO = categoryVO,
                targetPlpType = PlpType.valueOrNullOf(selectedTab.sourceType) ?: PlpType.CATEGORY,
                selectedSubTabVO = null,
                selectedTabVO = selectedTab,
                summaryCategoryVO = SummaryCategoryVO(categoryVO.section?.title, categoryVO.section?.id)
            )
        )

        resetFilters(filterData)
        logger.logOnPageChanged()
        logger.logUpdateCategoryVO(categoryVO)
        logPageView()
    }

    override fun onFirstDepthCategoryLoaded(categoryVO: CategoryTabVO?, isCacheHit: Boolean, isNewTimeAsyncParam: Boolean) {
        // The cache and async flags are stored even when no category arrives.
        setModelState(modelState!!.copy(isCacheHit = isCacheHit, isNewTimeAsyncParam = isNewTimeAsyncParam))
        categoryVO?.let {
            setModelState(modelState!!.copy(selectedTabVO = it))

            // A depth-1 tab resolves a new category. Deeper tabs keep the current categoryVO,
            // rename it in place through apply and drop the sub-category.
            if (it.depthLevel == 1) {
                setModelState(modelState!!.copy(categoryVO = resolveCategory(it)))
            } else {
                setModelState(
                    modelState!!.copy(
                        categoryVO = modelState!!.categoryVO?.apply { name = it.name },
                        subCategoryVO = null
                    )
                )
            }
        }

        // Success and failure both post the same two states in this order: clear the sub-category
        // tab menu, then reset the scroll views, resetting the header unless shouldKeepHeaderState
        // says to keep it. setValue hands each state to active observers at once, so neither state
        // replaces the other.
        viewStateLiveData.value = viewStateMapper.mapUpdateTabMenuForSubCategory(null)
        viewStateLiveData.value = ProductListViewState.InitializeScrollRelatedView(!shouldKeepHeaderState())
    }

    override fun onFirstDepthCategoryFail() {
        viewStateLiveData.value = viewStateMapper.mapUpdateTabMenuForSubCategory(null)
        viewStateLiveData.value = ProductListViewState.InitializeScrollRelatedView(!shouldKeepHeaderState())
    }

    fun onListScrolled(lastVisibleItemPosition: Int) {
        // Skip while a next-page request is still running
        if (dispatchIntentDisposable?.isDisposed != false) {
            dispatchIntentDisposable = loadNextProductListUseCase.invoke(
                modelState.loadNextProductListParam(lastVisibleItemPosition, emptyListOosMessage)
            )
                .y0()
                .subscribe(
                    Consumer { result ->
                        when (result) {
                            is LoadNextProductListUseCase.Result.LoadNextListSuccess -> {
                                // Kept for the next page request
                                val switchEmptyListToSingleOOS = result.switchEmptyListToSingleOOS
                                // Only the exact string "true" is stored; for example, "false" or
                                // an empty value leaves emptyListOosMessage as it was.
                                if (!switchEmptyListToSingleOOS.isNullOrEmpty() && switchEmptyListToSingleOOS.equals("true")) {
                                    emptyListOosMessage = switchEmptyListToSingleOOS
                                }
                                // The list size before this page is merged gives createFromList
                                // the offset where the new page starts.
                                val oldListSize = getModelState().list.size

                                val pagedDummy: PageOfSearchFilterShortcutDummy? =
                                    if (PlpABTest.isPartialRefreshFilterFixEnabled()) {
                                        // With the A/B flag on, the previous dummy is kept when
                                        // createFromList returns null; with the flag off, the
                                        // dummy is cleared to null.
                                        PageOfSearchFilterShortcutDummy.createFromList(result.pageKey, oldListSize, result.pageList)
                                            ?: getModelState().pageOfSearchFilterShortcutDummy
                                    } else {
                                        null
                                    }

                                setModelState(
                                    getModelState().copy(
                                        pageKey = result.nextPageKey,
                                        totalCount = if (result.totalCount > 0) result.totalCount else getModelState().totalCount,
                                        list = result.list,
                                        switchEmptyListToSingleOOS = switchEmptyListToSingleOOS,
                                        pageOfSearchFilterShortcutDummy = pagedDummy
                                    )
                                )

                                // The view receives result.list, which replaces the list stored in
                                // the model state.
                                viewStateLiveData.value = viewStateMapper.mapUpdateItemList(result.list)

                                if (result.totalCount > 0) {
                                    // The filter's count is refreshed only when the page reports a
                                    // positive total, matching the rule used for the stored
                                    // totalCount.
                                    filterViewController.updateFilterWithTotalCount(result.totalCount)
                                }
                            }

                            is LoadNextProductListUseCase.Result.LoadAsyncListSuccess ->
                                onProductRangeUpdated(result.list, 0, result.scrollPosition)

                            is LoadNextProductListUseCase.Result.LoadAsyncListError ->
                                onProductListLoaded(result.list)

                            // Nothing posts no state; errors from the stream are ignored by the
                            // empty error consumer.
                            LoadNextProductListUseCase.Result.Nothing -> {}
                        }
                    },
                    Consumer { }
                )
        }
    }

}
