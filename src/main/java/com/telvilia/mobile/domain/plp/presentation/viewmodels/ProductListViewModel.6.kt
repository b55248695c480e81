/*
 * Drives a product list screen by turning user actions into use-case calls and their results into
 * screen state. Each public method builds a parameter from the current modelState and invokes a
 * use case that returns an Rx stream. The stream is bound to the lifecycle through AutoDispose,
 * and each result is handled on subscription. Results replace modelState with a copied, changed
 * value and push ProductListViewState values to viewStateLiveData. Most error handlers only print
 * the stack trace, so a failed stream leaves state as it was; the threshold nudge is the
 * exception, and its errors hide the nudge.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import com.telvilia.mobile.common.domain.GetThresholdFloatingNudgeUseCase
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.commonui.rds.bussiness.cart.CheckCartQuantityChangedUseCase
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitUpdateCartCountUseCase
import com.telvilia.mobile.commonui.widget.util.ViewProvider
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ChangeViewTypeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ClickBrandFilterItemUseCase
import com.telvilia.mobile.domain.plp.domain.contract.DiscountPromotionFloatingNudgeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.DismissDiscountPromotionFloatingNudgeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.DispatchIntentUseCase
import com.telvilia.mobile.domain.plp.domain.contract.LoadProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.RequestMarketingShareUseCase
import com.telvilia.mobile.domain.plp.domain.contract.RequestSearchUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ShowDiscountPromotionFloatingNudgeUseCase
import com.telvilia.mobile.domain.plp.monitoring.logger.ListProductClickManipulator
import com.telvilia.mobile.domain.plp.presentation.mapper.ProductListViewStateMapper
import com.telvilia.mobile.domain.plp.presentation.model.ProductListModelState
import com.telvilia.mobile.domain.plp.presentation.view.widget.CategoryHeaderView
import com.telvilia.mobile.domain.plp.presentation.viewstate.ProductListViewState
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Also acts as the filter callback and the category-tab listener, so filter and header widgets
 * call straight into the same modelState the use-case results update.
 */
class ProductListViewModel(
    private val networkProgressHandler: NetworkProgressHandler,
    private val logger: ProductListLogger,
    private val loadProductListUseCase: LoadProductListUseCase,
    private val clickBrandFilterItemUseCase: ClickBrandFilterItemUseCase,
    private val changeViewTypeUseCase: ChangeViewTypeUseCase,
    private val requestSearchUseCase: RequestSearchUseCase,
    private val addToCartUseCase: AddToCartOnProductListUseCase,
    private val requestMarketingShareUseCase: RequestMarketingShareUseCase,
    private val dispatchIntentUseCase: DispatchIntentUseCase,
    private val viewStateMapper: ProductListViewStateMapper,
    private val showDiscountPromotionFloatingNudgeUseCase: ShowDiscountPromotionFloatingNudgeUseCase,
    private val dismissDiscountPromotionFloatingNudgeUseCase: DismissDiscountPromotionFloatingNudgeUseCase,
    private val linkParser: LinkParser,
    private val productUnitUpdateCartCountUseCase: ProductUnitUpdateCartCountUseCase,
    private val getThresholdFloatingNudgeUseCase: GetThresholdFloatingNudgeUseCase,
    private val checkCartQuantityChangedUseCase: CheckCartQuantityChangedUseCase
) : AutoDisposeViewModel(),
    FilterContract.Callback,
    CategoryHeaderView.CategoryTabListener {

    /**
     * Read-only view of messageboxStateLiveData, so outside code can observe it but cannot post to
     * it.
     */
    val stateLiveData: LiveData<Any>
        get() = messageboxStateLiveData
    val listStateSubject: BehaviorSubject<Any> = BehaviorSubject.create<Any>()
    val viewStateSubject: BehaviorSubject<Any> = BehaviorSubject.create<Any>()

    private var loadDisposable: Disposable? = null
    private var dispatchIntentDisposable: Disposable? = null
    private var addToCartDisposable: Disposable? = null
    private var marketingShareDisposable: Disposable? = null
    private var asyncFilterDisposable: Disposable? = null
    private val disposables = CompositeDisposable()

    /**
     * Holds the single screen model; its setter is private, and the code here replaces it through
     * setModelState(modelState.copy(...)) rather than mutating it.
     */
    var modelState: ProductListModelState = ProductListModelState()
        private set

    private val viewStateLiveData: MutableLiveData<ProductListViewState> = MutableLiveData()

    private val messageboxStateLiveData: MutableLiveData<Any> = MutableLiveData()

    private val mutableEventLiveData: MutableLiveEvent<Any> = MutableLiveEvent()

    /**
     * Read-only view of mutableEventLiveData, exposed as a LiveEvent instead of plain LiveData.
     */
    val eventLiveData: LiveEvent<Any>
        get() = mutableEventLiveData

    val clickManipulator: ListProductClickManipulator = ListProductClickManipulator()

    /**
     * The doDisappear flag is passed on as doInvalidateExposureTime.
     */
    fun dismissDiscountPromotionFloatingNudge(selectedShowDiscountPromotionNudge: ExposureStrategyVO?, doDisappear: Boolean) {
        dismissDiscountPromotionFloatingNudgeUseCase
            .invoke(DismissDiscountPromotionFloatingNudgeUseCase.Param(
                doInvalidateExposureTime = doDisappear,
                selectedShowDiscountPromotionNudge = selectedShowDiscountPromotionNudge
            ))
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(Consumer<DiscountPromotionFloatingNudgeUseCase.Result> { result ->
                if (result == DiscountPromotionFloatingNudgeUseCase.Result.Success) {
                    // Only a Success result hides the nudge; any other result leaves it on screen.
                    viewStateLiveData.value = ProductListViewState.HideDiscountPromotionFloatingNudge
                }
            }, Consumer<Throwable> { it.printStackTrace() })
    }

    /**
     * Worked example: with 10 items and maxListSize 3, take keeps the first 3. With 0 or a
     * negative size the list is emptied. A size larger than the list keeps every item.
     */
    fun trimListAndRefresh(maxListSize: Int) {
        val list = if(maxListSize > 0) modelState.list.take(maxListSize) else emptyList()
        // Clears requestUrl and nextPageKey along with the trim, so the Refresh load that follows
        // carries neither the previous request URL nor the page key.
        setModelState(modelState.copy(requestUrl = null, list = list, nextPageKey = null))
        // Pushes the trimmed list to the view before the refresh starts, so the kept items are
        // shown while loading.
        viewStateLiveData.value = viewStateMapper.mapUpdateItemList(modelState.list)

        loadProductList(LoadProductListUseCase.RequestType.Refresh)
    }

    /**
     * The use case decides what a tap on the item at index means; this method only acts on the
     * result it returns.
     */
    fun dispatchIntent(provider: ViewProvider, listItemEntity: CommonListEntity, index: Int) {
        dispatchIntentUseCase.invoke(modelState.dispatchIntentParam(provider, listItemEntity, index))
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(Consumer<DispatchIntentUseCase.Result> { result ->
                val storeEntityForSubviewFSP: (ProductVitaminEntity?) -> Unit = { entity ->
                    setModelState(modelState.copy(fspModelState = modelState.fspModelState.copy(entityForFindSimilarProducts = entity)))
                }
                // The two FSP branches differ on purpose. StoreFSP and EntityIsNotFSP both
                // overwrite the stored entity, the latter with null, which clears any earlier one.
                // FSPIsAlreadyContained leaves the stored entity untouched.
                when (result) {
                    is DispatchIntentUseCase.Result.MoveToDetail -> router.moveToDetail(result.listItemEntity, result.intentExtraDTO)

                    is DispatchIntentUseCase.Result.MoveToSchemeHandler -> router.moveToSchemeHandler(result.customScheme)

                    is DispatchIntentUseCase.Result.StoreFSP -> storeEntityForSubviewFSP(result.entityForFindSimilarProducts)

                    is DispatchIntentUseCase.Result.FSPIsAlreadyContained -> {
                        // Do Nothing
                    }

                    is DispatchIntentUseCase.Result.EntityIsNotFSP -> storeEntityForSubviewFSP(null)

                    DispatchIntentUseCase.Result.Nothing -> {
                        // Do Nothing
                    }
                }
            }, Consumer<Throwable> { it.printStackTrace() })
    }

    /**
     * The filter data is read before the category changes, so resetFilters gets the pre-change
     * filters. Unlike changeCategory, this calls updateIndex and does no reload or page-view
     * logging.
     */
    fun selectCategory2(categoryVO: CategoryVO) {
        val filterData = modelState.filterData
        setModelState(modelState.copy(category = categoryVO, selectedCategory2 = null))
        resetFilters(filterData)
        updateIndex()
    }

    fun addToCartFromBottomButton(productVitaminEntity: ProductVitaminEntity) {
        // Bottom-button adds always pass 1 as the last argument and null as the third.
        addToCart(AddToCartOnProductListUseCase.RequestType.ClickFromBottomButton, productVitaminEntity, null, 1)
    }

    /**
     * Same ordering as selectCategory2: filters are captured, the category is set with
     * selectedCategory2 cleared, and the filters are reset. Only then is the list trimmed to
     * keepEntityCountWhenRefresh and refreshed, after which the page change is logged.
     */
    fun changeCategory(categoryVO: CategoryVO) {
        val filterData = modelState.filterData
        setModelState(modelState.copy(category = categoryVO, selectedCategory2 = null))
        resetFilters(filterData)
        trimListAndRefresh(modelState.keepEntityCountWhenRefresh)

        logger.logOnPageChanged()
        logger.logUpdateCategoryVO(categoryVO)
        logPageView()
    }

    override fun changeViewType(type: CommonViewType) {
        changeViewTypeUseCase.invoke(modelState.changeViewTypeParam(type))
            .onTerminateDetach()
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(Consumer<ChangeViewTypeUseCase.Result> {
                // Both result types supply the new viewType. Only a non-empty result also replaces
                // the stored list and pushes it to the view.
                val viewType = when(it) {
                    is ChangeViewTypeUseCase.Result.ListIsEmpty -> it.viewType
                    is ChangeViewTypeUseCase.Result.ListIsNotEmpty -> {
                        setModelState(modelState.copy(list = it.list))
                        viewStateLiveData.value = viewStateMapper.mapUpdateItemList(it.list)
                        it.viewType
                    }
                }

                // isUserSelectedViewType is OR-ed with the stored flag, so once it is true it
                // stays true. For example, a stored true and a result of false still give true.
                setModelState(modelState.copy(
                    viewType = viewType,
                    isUserSelectedViewType = it.isUserSelectedViewType || modelState.isUserSelectedViewType)
                )
                // The filter view is notified only after the view type has been stored.
                filterViewController.onFilterDataChanged()
            }, Consumer<Throwable> { it.printStackTrace() })
    }

    fun requestMarketingShare() {
        // The previous share request is disposed first, so a slow earlier response cannot apply
        // its dialog or VO after a newer request.
        marketingShareDisposable?.dispose()
        marketingShareDisposable = requestMarketingShareUseCase.invoke(modelState.requestMarketingShareParam(networkProgressHandler))
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(Consumer<RequestMarketingShareUseCase.Result> {
                // Each branch returns the affiliate VO to store, or null when there is nothing to
                // store.
                val viewStateVOAffiliateMarketingVO = when (it) {
                    RequestMarketingShareUseCase.Result.UrlIsEmpty,
                    RequestMarketingShareUseCase.Result.RequestFailed -> {
                        // UrlIsEmpty and RequestFailed both call applyMessageDescription with all
                        // nulls and store nothing.
                        applyMessageDescription(null, null, null, null)
                        null
                    }

                    // Nothing causes no UI change and keeps the stored VO.
                    RequestMarketingShareUseCase.Result.Nothing -> null

                    is RequestMarketingShareUseCase.Result.ShowDialog -> {
                        // it.vo is nullable here, so landingType and shareSource may be passed as
                        // null.
                        applyMessageDescription(url = it.url, messageDescriptionVO = it.messageDescriptionVO, messageDescriptionType = it.vo?.landingType, event = it.vo?.shareSource)
                        it.vo
                    }

                    is RequestMarketingShareUseCase.Result.ShowDialogWithOption -> {
                        // The dialog with options is shown with blockCanceled set to true and both
                        // the accepted and not-accepted landing URLs.
                        applyListRequest(landingUrl = it.landingUrl,
                            landingUrlForUnAccepted = it.landingUrlForUnAccepted,
                            shareMessageDescriptionItems = it.options,
                            blockCanceled = true,
                            messageDescriptionType = it.vo.landingType,
                            event = it.vo.shareSource)
                        it.vo
                    }

                    is RequestMarketingShareUseCase.Result.UnAccepted -> {
                        // An UnAccepted result opens a popup web view for it.url instead of a
                        // dialog, yet its VO is still stored.
                        router.startPopupWebViewWithRequestCode(it.url)
                        it.vo
                    }
                }

                // A null result keeps the previously stored affiliateMarketingVO rather than
                // clearing it.
                if (viewStateVOAffiliateMarketingVO != null) {
                    setModelState(modelState.copy(affiliateMarketingVO = viewStateVOAffiliateMarketingVO))
                }
            }, Consumer<Throwable> { it.printStackTrace() })
    }

    fun loadThresholdFloatingNudge() {
        val url: String? = modelState.thresholdLink
        // A null or empty thresholdLink hides the nudge and clears the bottom GNB values without
        // making any request.
        if (url.isNullOrEmpty()) {
            viewStateLiveData.value = ProductListViewState.HideThresholdProgressFloatingNudge
            viewStateLiveData.value = ProductListViewState.UpdateValuesForBottomGnb(null, null)
        } else {
            getThresholdFloatingNudgeUseCase.invoke(GetThresholdFloatingNudgeUseCase.Param(
                url = url))
                .onTerminateDetach()
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe(Consumer<GetThresholdFloatingNudgeUseCase.Result> { response ->
                    when(response) {
                        is GetThresholdFloatingNudgeUseCase.Result.NoData,
                        is GetThresholdFloatingNudgeUseCase.Result.Fail -> {
                            // NoData and Fail both hide the nudge, the same as a stream error.
                            viewStateLiveData.value = ProductListViewState.HideThresholdProgressFloatingNudge
                        }

                        is GetThresholdFloatingNudgeUseCase.Result.Success -> {
                            // On Success the bottom GNB title is applied and exposure is logged
                            // before the nudge is shown, using the same progressDTO.
                            applyBottomGnbTitle(response.progressDTO.cartFirstGroupId)
                            logProgressExposure(response.progressDTO)
                            viewStateLiveData.value = ProductListViewState.ShowThresholdProgressFloatingNudge(response.progressDTO)
                        }
                    }
                }, Consumer<Throwable> {
                    // A stream error hides the nudge instead of only printing the trace, so a
                    // failed request never leaves a stale nudge on screen.
                    viewStateLiveData.value = ProductListViewState.HideThresholdProgressFloatingNudge
                })
        }
    }
}
