/*
 * Holds the state behind a recommendation product list screen and turns use-case results into
 * LiveData events for the view. All screen data lives in one RecommendationModelState that is
 * replaced through setModelState with modified copies. Each use case gets parameters built from
 * that state, and its result is folded back in before a view state is posted. Loading runs through
 * loadProductList, which cancels any first-page and next-page requests still running, while
 * onListScrolled starts at most one next-page request at a time. Add-to-cart results update
 * per-product state and record the affected products, which onResume later re-enables, and every
 * subscription is tied to the view model's scope through AutoDispose.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.domain.GetThresholdProgressUseCase
import com.telvilia.mobile.common.domain.SingleUseCase
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.common.util.schedulers.AppSchedulerProvider
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.plp.common.module.PlpModelProvider
import com.telvilia.mobile.domain.plp.domain.contract.ChangeViewTypeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.LoadNextRecommendationListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.LoadRecommendationListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.RecommendationListDispatchIntentUseCase
import com.telvilia.mobile.domain.plp.dto.recommendation.IntentRecommendationListData
import com.telvilia.mobile.domain.plp.monitoring.logger.recommendation.RecommendationListLogger
import com.telvilia.mobile.domain.plp.presentation.mapper.RecommendationListViewStateMapper
import com.telvilia.mobile.domain.plp.presentation.model.recommendation.RecommendationModelState
import com.telvilia.mobile.domain.plp.presentation.model.recommendation.nextPageKey
import com.telvilia.mobile.domain.plp.presentation.model.recommendation.relayInitialLoadSuccess
import com.telvilia.mobile.domain.plp.presentation.viewstate.AddToCartViewState
import com.telvilia.mobile.domain.plp.presentation.viewstate.RecommendationViewState
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel

import io.reactivex.rxjava3.disposables.Disposable

/**
 * intentData and deviceUser are used only in init to seed the model state; every other dependency
 * is kept for the use cases and logging below.
 */
class RecommendationListViewModel(
    intentData: IntentRecommendationListData,
    private val networkProgressHandler: NetworkProgressHandler,
    private val plpApiSecondaryValidator: EcommerceAbnormalApiValidationInterceptor,
    private val loadRecommendationList: LoadRecommendationListUseCase,
    private val loadNextRecommendationList: LoadNextRecommendationListUseCase,
    private val dispatchIntent: RecommendationListDispatchIntentUseCase,
    private val changeViewType: ChangeViewTypeUseCase,
    private val recommendationListLogger: RecommendationListLogger,
    private val viewStateMapper: RecommendationListViewStateMapper,
    private val qatcUseCaseProvider: QATCUseCaseProvider,
    private val cartModelProvider: CartModelProvider,
    private val plpModelProvider: PlpModelProvider,
    private val cartService: ICartService,
    private val getThresholdProgressUseCase: GetThresholdProgressUseCase,
    deviceUser: DeviceUser
) : AutoDisposeViewModel() {

    /**
     * The single source of screen data, assigned only through setModelState; each change swaps in
     * a new copy rather than mutating fields.
     */
    private var modelState: RecommendationModelState

    /**
     * The three backing LiveData are written with setValue, which LiveData allows only on the main
     * thread, and are exposed read-only through the getters below.
     */
    private val viewStateLiveData: MutableLiveData<RecommendationViewState> = MutableLiveData()

    private val snackbarLiveData: MutableLiveData<SnackbarInfoVO?> = MutableLiveData()

    private val addToCartLiveData: MutableLiveData<AddToCartViewState> = MutableLiveData()

    val viewState: LiveData<RecommendationViewState>
        get() = viewStateLiveData

    val snackbar: LiveData<SnackbarInfoVO?>
        get() = snackbarLiveData

    val addToCart: LiveData<AddToCartViewState>
        get() = addToCartLiveData

    /**
     * Tracks the running first-page load so loadProductList can cancel it; nextListDisposable also
     * acts as the guard against overlapping next-page loads in onListScrolled.
     */
    private var loadDisposable: Disposable? = null
    private var nextListDisposable: Disposable? = null

    /**
     * Built on first access of addToCartUseCase, so the cart providers are touched only if the
     * user actually adds an item.
     */
    private val addToCartUseCaseLazy: Lazy<SingleUseCase> = lazy { createAddToCartUseCase() }


    val addToCartUseCase
        get() = addToCartUseCaseLazy.value

    init {
        // The session id comes from the device user; feed id, reco context, logging feed type and
        // visibility come from the launching intent data.
        modelState = RecommendationModelState(
            sid = deviceUser.sid,
            feedId = intentData.feedId,
            recoContext = intentData.recoContext,
            loggingFeedType = intentData.loggingFeedType,
            isVisible = intentData.isVisible
        )
        recommendationListLogger.initLogger()
    }

    /**
     * A null view type is ignored. The view type and user-selection flag from the result are
     * always stored, but the list is replaced, and UpdateItemList posted, only when the result
     * carries a non-empty list. The toggle is logged right away, before the use case answers, and
     * errors are only printed.
     */
    fun viewModeChange(commonViewType: CommonViewType?) {
        commonViewType ?: return

        changeViewType(modelState.changeViewTypeParam(commonViewType))
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe({ result: ChangeViewTypeUseCase.Result ->
                when (result) {
                    is ChangeViewTypeUseCase.Result.ListIsEmpty -> {
                        // Nothing to do
                    }

                    is ChangeViewTypeUseCase.Result.ListIsNotEmpty -> {
                        setModelState(modelState.copy(list = result.list))
                        viewStateLiveData.value = RecommendationViewState.UpdateItemList
                    }
                }

                // Runs after the list copy above, so it builds on the state that already holds the
                // new list and does not undo it.
                setModelState(
                    modelState.copy(
                        viewType = result.viewType,
                        isUserSelectedViewType = result.isUserSelectedViewType
                    )
                )
            }) { throwable: Throwable -> throwable.printStackTrace() }

        recommendationListLogger.setSelectedToggleViewType(commonViewType)
    }

    /**
     * Wraps the entity in DisplayItemData to read ids, price, popup URL, button type and referrer,
     * and passes the entity's current LIST_ADD_TO_CART state along with Source.HOME. Errors from
     * the use case are dropped; only typed responses reach handleAddToCartResponse.
     */
    fun addToCart(entity: ProductVitaminEntity) {
        val displayItem = DisplayItemData(entity)
        addToCartUseCase(
            AddToCartUseCase.Params(
                displayItem.getId(),
                displayItem.getItemId(),
                displayItem.getVendorItemId(),
                entity,
                entity.getState(StateKey.LIST_ADD_TO_CART) as ListAddToCartVO?,
                displayItem.getCommonPopupPageUrlFromAddToCartInfo(),
                displayItem.getAddToCartInfoButtonType(),
                AddToCartUseCase.Source.HOME,
                displayItem.getPrice(),
                null,
                displayItem.getCustomReferrer()
            )
        )
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe(
                { response: AddToCartUseCase.Response -> handleAddToCartResponse(response) },
                {
                    // Nothing to do
                }
            )
    }

    fun onResume() =
        resetDisabledAddToCartStates()

    fun logScreenImpression() {
        // Logs the same impression twice, once with the screen's logging data and once with the
        // current tab's, which may be null when no tab is selected.
        recommendationListLogger.logImpression(modelState.logging, modelState.entityCount)
        recommendationListLogger.logImpression(modelState.currentTab?.logging, modelState.entityCount)
    }

    fun logOnResume() {
        recommendationListLogger.logOnResume(modelState.feedId, modelState.loggingFeedType)
    }

    fun onActivityCreated() {
        recommendationListLogger.logOnActivityCreated()
        // With no arguments this is the Initialize request for filter tab 0, with no keyword, and
        // it keeps the existing initial display data.
        loadProductList()
    }

    fun onFilterTabSelected(position: Int) {
        loadProductList(
            requestType = LoadRecommendationListUseCase.RequestType.FilterTabSelected,
            filterTabIndex = position
        )
    }


    fun logQuickAddToCartSnackBarImpression(itemId: String?, entryPoint: String?) {
        recommendationListLogger.logQuickAddToCartSnackBarImpression(itemId, entryPoint)
    }

    fun logQuickAddToCartSnackBarGotoCartClick(itemId: String?, entryPoint: String?) {
        recommendationListLogger.logQuickAddToCartSnackBarGotoCartClick(itemId, entryPoint)
    }

    fun dispatchIntent(listItemEntity: ListItemEntity, extraDTO: ExtraDTO) {
        // Resolves to the injected use case property of the same name, not to this method, so
        // there is no recursion.
        dispatchIntent.invoke(modelState.dispatchIntentParam(listItemEntity, extraDTO))
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe({
                // Nothing to do
            }) { it.printStackTrace() }
    }

    fun onListScrolled(dx: Int, dy: Int) {
        // Returns while a previous next-page request is still subscribed. When the field is null
        // or disposed, a new request may start. The early return also skips the scroll logging
        // below.
        if (nextListDisposable?.isDisposed == false) return

        // Reads nextPageKey and builds the parameters from the state as it is at the moment of the
        // scroll. The two deltas are summed into lastItemPosition, so dx 0 and dy 12 give 12.
        with(modelState) {
            nextListDisposable = loadNextRecommendationList(
                loadNextRecommendationListParam(
                    lastItemPosition = dx + dy,
                    pageKey = nextPageKey
                )
            )
                .to(AutoDispose.autoDisposable(scopeProvider))
                .subscribe({ result ->
                    when (result) {
                        is LoadNextRecommendationListUseCase.Result.LoadNextListSuccess -> relayNextListSuccess(
                            result
                        )

                        // An empty answer leaves the list and paging state unchanged.
                        LoadNextRecommendationListUseCase.Result.Nothing -> {
                            // Nothing to do
                        }
                    }
                }) { it.printStackTrace() }
        }

        recommendationListLogger.listScrolled(dx, dy)
    }

    /**
     * Order matters here. The keyword and display-data resets come first, and paging info is
     * always cleared so the new request starts from the first page. Only after that are the old
     * requests cancelled and the new one started from the updated state.
     */
    fun loadProductList(
        requestType: LoadRecommendationListUseCase.RequestType = LoadRecommendationListUseCase.RequestType.Initialize,
        filterTabIndex: Int = 0,
        intentKeyword: String? = null,
        isUpdate: Boolean = false
    ) {
        intentKeyword?.let {
            setModelState(modelState.copy(intentKeyword = it))
        }

        when {
            // An update request clears the initial display data so it is rebuilt from the new
            // response.
            isUpdate -> setModelState(
                modelState.copy(initialDisplayData = hashMapOf())
            )
        }

        setModelState(
            modelState.copy(pagingInfoVO = null)
        )

        // Checked before the dispose at 246, because a disposed subscription always reports
        // isDisposed true and the progress handler would never hear of the cancel.
        if (loadDisposable?.isDisposed == false) {
            networkProgressHandler.onCancel()
        }

        // Stops a pending next page from landing on the fresh list, and lets the next scroll start
        // a new request.
        nextListDisposable?.dispose()

        loadDisposable?.dispose()
        loadDisposable = loadRecommendationList(
            loadRecommendationListParam = modelState.loadRecommendationListParam(
                requestType = requestType,
                progressHandler = networkProgressHandler,
                ecommerceAbnormalApiValidationInterceptor = plpApiSecondaryValidator,
                filterTabIndex = filterTabIndex,
                intentKeyword = intentKeyword
            )
        )
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe({ result ->
                when (result) {
                    is LoadRecommendationListUseCase.Result.LoadListSuccess -> relayListLoadSuccess(
                        result
                    )

                    is LoadRecommendationListUseCase.Result.LoadListError -> onListError()

                    // Nothing leaves the current list and view state as they are.
                    LoadRecommendationListUseCase.Result.Nothing -> {
                        // Nothing to do
                    }
                }
            }) { throwable -> throwable.printStackTrace() }
    }

    /**
     * Called once through the lazy field; it builds the quick add-to-cart use case from the cart
     * data store, a new add-cart interactor, a cart handler, the cart service and a new
     * AppSchedulerProvider.
     */
    private fun createAddToCartUseCase(): SingleUseCase {
        return qatcUseCaseProvider.createQATCUseCase(
            cartModelProvider.cartDataStore,
            plpModelProvider.newAddCartInteractor(),
            cartModelProvider.newCartHandler(),
            cartService,
            AppSchedulerProvider()
        )
    }

    /**
     * The only place modelState is assigned; it is public, so callers outside this class can
     * replace the whole state as well.
     */
    fun setModelState(model: RecommendationModelState) {
        modelState = model
    }

    /**
     * Replaces the list with the one in the result, not appended here, and stores the next page
     * key, entity count and paging info. With paging info present the view gets ListNextLoad
     * carrying the list; without it the view just refreshes through UpdateItemList.
     */
    private fun relayNextListSuccess(result: LoadNextRecommendationListUseCase.Result.LoadNextListSuccess) {
        setModelState(
            modelState.copy(
                list = result.list,
                nextPage = result.nextPageKey,
                entityCount = result.entityCount,
                pagingInfoVO = result.pagingInfo
            )
        )

        if (result.pagingInfo != null) {
            viewStateLiveData.value = RecommendationViewState.ListNextLoad(modelState.list)
        } else {
            viewStateLiveData.value = RecommendationViewState.UpdateItemList
        }
    }

    private fun relayListLoadSuccess(result: LoadRecommendationListUseCase.Result.LoadListSuccess) {
        // The state is updated before the view state is posted, so anything the view reads back
        // sees the new data. The mapper works from the result alone.
        setModelState(modelState.relayInitialLoadSuccess(result))
        viewStateLiveData.value = viewStateMapper.mapListLoad(result)
    }

    private fun handleAddToCartResponse(response: AddToCartUseCase.Response) {
        // A cancelled add posts nothing.
        when (response) {
            is AddToCartUseCase.Response.Success -> handleAddToCartSuccess(response)
            is AddToCartUseCase.Response.Block -> handleAddToCartBlock(response)
            is AddToCartUseCase.Response.Fail -> handleAddToCartFail(response)
            is AddToCartUseCase.Response.Cancel -> {
                // Nothing to do
            }
        }
    }

    private fun handleAddToCartSuccess(response: AddToCartUseCase.Response.Success) {
        // A success without a product entity posts nothing. The cart state is written first so the
        // product found in the model state already carries it. That lookup may return null.
        response.productEntity?.let { productEntity ->
            updateAddToCartState(response.listAddToCartVO, productEntity)
            val updatedProduct = modelState.findTargetProductEntity(productEntity)
            addToCartLiveData.value = AddToCartViewState.createSuccess(
                response,
                updatedProduct,
                productEntity.displayItemVO?.addToCartInfo?.thresholdLink,
                productEntity.displayItemVO?.addToCartInfo?.logging?.sourceType)
        }
    }

    private fun handleAddToCartFail(response: AddToCartUseCase.Response.Fail) {
        when {
            // An overwrite error gets its own view state; every other failure maps to the generic
            // fail state.
            response.isOverwriteError -> addToCartLiveData.value =
                AddToCartViewState.createOverwrite(response)
            else -> addToCartLiveData.value = AddToCartViewState.createFail(response)
        }
    }

    private fun updateAddToCartState(
        listAddToCartVO: ListAddToCartVO?,
        productEntity: ProductVitaminEntity
    ) {
        // With no ListAddToCartVO nothing changes. Otherwise the state is stored on the entity
        // itself and the entity is added to the disabled set, so resetDisabledAddToCartStates can
        // restore it; adding the same entity twice leaves a single entry.
        listAddToCartVO?.let { listAddToCart ->
            productEntity.addState(StateKey.LIST_ADD_TO_CART, listAddToCart)
            setModelState(
                modelState.copy(
                    disabledAddToCartEntities = modelState.disabledAddToCartEntities.plus(
                        productEntity
                    )
                )
            )
        }
    }

    private fun handleAddToCartBlock(response: AddToCartUseCase.Response.Block) {
        // A block without a product entity posts nothing; otherwise it follows the success path
        // with a block view state.
        val productEntity = response.productEntity ?: return
        updateAddToCartState(response.listAddToCartVO, productEntity)
        val updatedProduct = modelState.findTargetProductEntity(productEntity)
        addToCartLiveData.value = AddToCartViewState.createBlock(
            response = response,
            updatedProduct = updatedProduct
        )
    }

    private fun resetDisabledAddToCartStates() {
        // Each recorded product gets a copy of its stored state with the same quantities and cart
        // item id and the third argument set to true. An Update view state is posted only for
        // products still found in the model state, and products without a stored state are
        // skipped.
        modelState.disabledAddToCartEntities.forEach { product ->
            (product.getState(StateKey.LIST_ADD_TO_CART) as ListAddToCartVO?)?.let { listAddToCart ->
                product.addState(
                    StateKey.LIST_ADD_TO_CART,
                    listAddToCart.copy(
                        listAddToCart.currentQuantity,
                        listAddToCart.maxQuantity,
                        true,
                        listAddToCart.cartItemId
                    )
                )

                modelState.findTargetProductEntity(product)?.let { updatedProduct ->
                    addToCartLiveData.value = AddToCartViewState.Update(updatedProduct)
                }
            }
        }

        // The set is cleared even for skipped products, so the next resume does not repeat the
        // work.
        setModelState(modelState.copy(disabledAddToCartEntities = emptySet()))
    }

    private fun onListError() {
        // When label data exists, the list and the label are cleared together before mapping, so
        // the error view is built from the emptied state.
        modelState.labelData?.run {
            setModelState(modelState.copy(list = emptyList(), labelData = null))
        }

        viewStateLiveData.value = viewStateMapper.mapListError(modelState)
    }

    fun emitSnackbarInfo() {
        // Posts the current snackbar info as is, including null.
        snackbarLiveData.value = modelState.snackbarInfo
    }

    fun fetchThresholdProgress(
        thresholdLink: String,
        sourceType: String?,
        showSpinner: Boolean
    ) {
        // showSpinner is passed to the use case with the threshold link. sourceType is not sent
        // and only goes into the success view state.
        val param = GetThresholdProgressUseCase.Param(
            thresholdLink,
            showSpinner
        )
        getThresholdProgressUseCase(param)
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe(
                { result ->
                    when (result) {
                        is GetThresholdProgressUseCase.Result.Success -> viewStateLiveData.value =
                            RecommendationViewState.ShowThresholdProgressNudge(
                                progressDTO = result.progressDTO,
                                sourceType = sourceType
                            )
                        is GetThresholdProgressUseCase.Result.Fail -> viewStateLiveData.value =
                            RecommendationViewState.RequestThresholdProgressFail
                    }
                },
                {
                    // A stream error is handled like a Fail result, so the view always gets an
                    // outcome for the request.
                    viewStateLiveData.value = RecommendationViewState.RequestThresholdProgressFail
                }
            )
    }
}
