/*
 * Drives a product list screen: it turns user events from the screen, category tabs and filters
 * into use case calls, and turns their results into ProductListViewState values posted on one
 * LiveData. Cart results from the add, decrease and remove use cases arrive on their own result
 * channels. Each result first updates the item cart state, then passes through viewStateMapper,
 * and each subscription ends with the view model's scope. Screen data lives in modelState, which
 * the handlers here update with copy(), while the logging helpers write ids straight into the
 * logging maps of the objects passed to them. The current floating nudge is held in a
 * BehaviorSubject, so show and dismiss act on the latest value.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import autodispose2.autoDispose
import com.telvilia.mobile.common.domain.subscribe.ChangeSubscribeStateUseCase
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.category.HeaderVO
import com.telvilia.mobile.common.dto.product.ExtraCategoryVO
import com.telvilia.mobile.common.dto.sdp.progress.ProgressDTO
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartUseCase
import com.telvilia.mobile.commonui.rds.bussiness.cart.DecreaseQuantityUseCase
import com.telvilia.mobile.commonui.rds.bussiness.cart.RemoveFromCartUseCase
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.DisabledCartUiStateRepository
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitGetCartOperationResultUseCase
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitUpdateCartCountUseCase
import com.telvilia.mobile.domain.plp.common.dto.FloatingNudgeVO
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ChangeViewTypeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ClickBrandFilterItemUseCase
import com.telvilia.mobile.domain.plp.domain.contract.DismissBottomFloatingNudgeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.DispatchIntentUseCase
import com.telvilia.mobile.domain.plp.domain.contract.LoadProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ReloadFilterUseCase
import com.telvilia.mobile.domain.plp.domain.contract.RequestMarketingShareUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ShowBottomFloatingNudgeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ShowMessageboxNudgingUseCase
import com.telvilia.mobile.domain.plp.presentation.mapper.ProductListViewStateMapper
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.ProductListRouter
import com.telvilia.mobile.domain.plp.presentation.view.widget.CategoryHeaderView
import com.telvilia.mobile.domain.plp.presentation.viewstate.ProductListViewState
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.HashMap
import javax.inject.Inject

/**
 * Acts as the screen's view model and also receives filter callbacks and category tab events, so
 * the screen and the filter and header widgets all report into the same modelState and view state
 * stream.
 */
class ProductListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val networkProgressHandler: NetworkProgressHandler,
    private val loadProductListUseCase: LoadProductListUseCase,
    private val logger: ProductListLogger,
    private val filterViewController: FilterContract.ViewController,
    private val reloadFilterUseCase: ReloadFilterUseCase,
    private val clickBrandFilterItemUseCase: ClickBrandFilterItemUseCase,
    private val changeViewTypeUseCase: ChangeViewTypeUseCase,
    private val addToCartUseCase: AddToCartOnProductListUseCase,
    private val requestMarketingShareUseCase: RequestMarketingShareUseCase,
    private val dispatchIntentUseCase: DispatchIntentUseCase,
    private val productUnitCartOperationResultUseCase: ProductUnitGetCartOperationResultUseCase,
    private val addToCartUseCase2: AddToCartUseCase,
    private val disabledCartUiStateRepository: DisabledCartUiStateRepository,
    private val viewStateMapper: ProductListViewStateMapper,
    private val productListRouter: ProductListRouter,
    private val memberManager: MemberManager,
    private val commonABTestMap: CommonABTestMap,
    private val showMessageboxNudgingUseCase: ShowMessageboxNudgingUseCase,
    private val showBottomFloatingNudgeUseCase: ShowBottomFloatingNudgeUseCase,
    private val dismissBottomFloatingNudgeUseCase: DismissBottomFloatingNudgeUseCase,
    private val changeSubscribeStateUseCase: ChangeSubscribeStateUseCase,
    private val productUnitUpdateCartCountUseCase: ProductUnitUpdateCartCountUseCase,
    private val removeFromCartUseCase: RemoveFromCartUseCase,
    private val decreaseQuantityUseCase: DecreaseQuantityUseCase
) : AutoDisposeViewModel(), FilterContract.Callback, CategoryHeaderView.CategoryTabListener {

    // Single output to the view; every handler here that changes the screen does so by setting a
    // new value here, so the last value set wins.
    private val viewStateLiveData = MutableLiveData<ProductListViewState>()
    // Keeps only the latest nudge; show and dismiss read its current value and do nothing until
    // one has been emitted.
    private val floatingNudgeSubject = BehaviorSubject.create<FloatingNudgeVO>()
    private var addToCartDisposable: Disposable? = null

    // Only onNext notifications carry a value, so error or complete notifications skip the cart
    // state update; the side effect runs before the mapping, so the item state is current when the
    // mapped view state reaches the view. Errors are only printed.
    private fun subscribeAddToCartResult() {
        addToCartUseCase2.getResultChannel()
            .doOnEach(Consumer { resultNotification ->
                resultNotification.value?.let { result ->
                    updateItemCartStateUseCase.updateItemCartState(result)
                }
            })
            .map(viewStateMapper::mapAddToCartResult)
            .autoDispose(scopeProvider())
            .subscribe(viewStateLiveData::setValue, { it.printStackTrace() })
    }

    // Cancels the running network progress once a tracked request finishes, when the AB test allows it.
    private fun cancelProgressIfNeeded(single: Single<*>?) {
        // Needs both the AB flag and a non-null request; with a null single the progress is left
        // running.
        if (CommonABTestMap.isProgressCancelEnabled() && single != null) {
            networkProgressHandler.onCancel()
        }
    }

    // Same pipeline as the add-to-cart result, fed by the decrease-quantity channel and mapped
    // with the same add-to-cart mapper.
    private fun subscribeDecreaseQuantityResult() {
        decreaseQuantityUseCase.getResultChannel()
            .doOnEach(Consumer { resultNotification ->
                resultNotification.value?.let { result ->
                    updateItemCartStateUseCase.updateItemCartState(result)
                }
            })
            .map(viewStateMapper::mapAddToCartResult)
            .autoDispose(scopeProvider())
            .subscribe(viewStateLiveData::setValue, { it.printStackTrace() })
    }

    // Logs one event per click schema, or none when the logging VO or its schemas are null.
    private fun logCategoryClickSchemas(categoryVO: CategoryVO) {
        categoryVO.loggingVO?.clickSchemas?.forEach {
            val eventModel = EventModel().apply {
                id = it.id
                version = it.version
                // The maps are copied into new HashMaps, so removing "position" and later edits to
                // the event leave the category's own schema untouched.
                mandatory = HashMap(it.mandatory).apply { remove("position") }
                extra = HashMap(it.extra)
            }
            ComponentLogFacade.logEvent(eventModel)
        }
    }

    // Same pipeline again for the remove-from-cart channel; the three subscriptions run side by
    // side and all write to viewStateLiveData.
    private fun subscribeRemoveFromCartResult() {
        removeFromCartUseCase.getResultChannel()
            .doOnEach(Consumer { resultNotification ->
                resultNotification.value?.let { result ->
                    updateItemCartStateUseCase.updateItemCartState(result)
                }
            })
            .map(viewStateMapper::mapAddToCartResult)
            .autoDispose(scopeProvider())
            .subscribe(viewStateLiveData::setValue, { it.printStackTrace() })
    }

    // Builds the page view log entirely from the current modelState, so it reflects whatever
    // category, section and filter were last stored there.
    private fun logPageView() {
        logger.logPageView(
            categoryVO = modelState.categoryVO,
            sectionVO = modelState.sectionVO,
            filterData = modelState.filterData,
            plpType = modelState.plpType,
            firstDepthCategory = modelState.firstDepthCategory,
            pageTitle = modelState.pageTitle,
            trAid = modelState.trAid,
            pvId = modelState.pvId
        )
    }

    // Returns without change when the current category or its header is null. Otherwise vo
    // receives the current category's URI map and header objects themselves, so later edits to
    // either show in both categories.
    private fun applyCategoryNavigationHeader(vo: CategoryVO, searchKeyword: String?) {
        val categoryVO = modelState.categoryVO ?: return
        val headerVO = categoryVO.header ?: return

        // The placeholder is replaced in the current category's map itself; for example
        // "nav/{componentId}" with vo.id "42" becomes "nav/42". If the "categoryNavigation" key is
        // absent, the key is stored with a null value.
        categoryVO.section
            ?.extraRequestUris
            ?.let { uris ->
                uris["categoryNavigation"] = uris["categoryNavigation"]
                    ?.replace("{componentId}", vo.id)
                vo.section?.extraRequestUris = uris
            }

        putSourceCategoryId(searchKeyword, headerVO)

        vo.header = headerVO
    }

    // Writes the keyword, which may be null, into the first click schema of the header logo, in
    // place; any null link in the chain means nothing is written.
    private fun putSourceCategoryId(searchKeyword: String?, headerVO: HeaderVO) {
        headerVO.plpHeaderLogo
            ?.logging
            ?.loggingBypass
            ?.clickSchemas
            ?.firstOrNull()
            ?.mandatory
            ?.let {
                it["sourceCategoryId"] = searchKeyword
            }
    }

    // When the result carries an error message, its check message is stored in modelState first,
    // so the mapper builds the blocked view state from the updated model.
    private fun handleAddToCartBlock(result: AddToCartOnProductListUseCase.Result.Block) {
        result.errorMessage?.let {
            modelState = modelState.copy(checkErrorMessage = result.checkErrorMessage)
        }

        viewStateMapper.mapATCBlock(result, modelState)
            .let { viewStateLiveData.setValue(it) }
    }

    // Maps the index to a scroll view state for the find-similar widget using the current model.
    private fun updateFindSimilarScroll(indexPosition: Int) {
        viewStateLiveData.value =
            viewStateMapper.mapUpdateScrollForFindSimilarProductsWidget(indexPosition, modelState)
    }

    // Same order as the block case: store the check message when an error message is present, then
    // map and post.
    private fun handleAddToCartSuccess(result: AddToCartOnProductListUseCase.Result.Success) {
        result.errorMessage?.let {
            modelState = modelState.copy(checkErrorMessage = result.checkErrorMessage)
        }

        viewStateMapper.mapATCSuccess(result, modelState)
            .let { viewStateLiveData.setValue(it) }
    }

    // Flags the entity, then re-maps the whole list from modelState, which the view receives as an
    // item list update.
    private fun markItemDirty(entity: CommonListEntity) {
        entity.dirtyFlag = true
        viewStateLiveData.value = viewStateMapper.mapUpdateItemList(modelState.list)
    }

    // Returns early when no nudge has been emitted yet; the logger call is handed to the chained
    // call as a consumer before subscribing.
    fun dismissBottomFloatingNudge() {
        val target = floatingNudgeSubject.value ?: return

        dismissBottomFloatingNudgeUseCase.invoke(DismissBottomFloatingNudgeUseCase.Param(target))
            .n(Consumer {
                logger.logClickEndButtonOnBottomFloatingNudge(target)
            })
            .subscribe()
    }

    // Writes the current category id into the exposure schema and into the first click schema of
    // the right arrow icon, changing the DTO's logging maps in place; null links are skipped.
    fun logProgressExposure(progressDTO: ProgressDTO) {
        val categoryId = modelState.currentCategory.categoryId

        progressDTO.logging
            ?.loggingBypass
            ?.exposureSchema
            ?.mandatory
            ?.let {
                it["categoryId"] = categoryId
            }

        ComponentLogFacade.resolveLogging(progressDTO.rightArrowIcon?.logging)
            ?.loggingBypass
            ?.clickSchemas
            ?.firstOrNull()
            ?.mandatory
            ?.let {
                it["categoryId"] = categoryId
            }
    }

    // Mirrors the dismiss flow, logging an impression instead of an end button click.
    fun showBottomFloatingNudge() {
        val target = floatingNudgeSubject.value ?: return

        showBottomFloatingNudgeUseCase.invoke(ShowBottomFloatingNudgeUseCase.Param(target))
            .n(Consumer {
                logger.logImpressionBottomFloatingNudge(target)
            })
            .subscribe()
    }

    // Refreshes the title bar before the creation log call.
    fun onActivityCreated() {
        refreshTitleBar()
        logger.logOnActivityCreated()
    }

    // The tab position is always stored. Only an ExtraCategoryVO item replaces the section and
    // clears the selected filter; any other item keeps the current section. The list is then
    // reloaded for modelState's category id.
    fun onCategoryTabSelected(position: Int, item: Any?) {
        modelState = modelState.copy(currentCategoryTabPosition = position)

        (item as? ExtraCategoryVO)
            ?.let {
                val sectionVO = SectionVO(it.id, it.title, it.requestUrl, it.promotionId)
                modelState = modelState.copy(sectionVO = sectionVO, selectedFilter = null)
            }

        loadProductList(LoadProductListUseCase.RequestType.Category(modelState.categoryId))
    }

    // Each of the three results leads to one action: a subscribe state update with the stamp
    // shown, an opt-in popup, or navigation to login with the result's code.
    fun onClickWishButton(likedStatus: Boolean, confirmed: Boolean) {
        changeSubscribeStateUseCase(ChangeSubscribeStateUseCase.Param(likedStatus, confirmed))
            .autoDispose(scopeProvider())
            .subscribe(Consumer<ChangeSubscribeStateUseCase.Result> {
                when (it) {
                    is ChangeSubscribeStateUseCase.Result.Success -> {
                        viewStateLiveData.value = ProductListViewState.UpdateSubscribeState(
                            wishButton = it.wishButton,
                            toastPopupVO = it.toastPopup,
                            showStampComplete = true
                        )
                    }

                    is ChangeSubscribeStateUseCase.Result.ShowOptInPopup -> {
                        viewStateLiveData.value = ProductListViewState.ShowOptInPopup(
                            appOptInItem = it.appOptInPopup,
                            systemOptInItem = it.systemOptInPopup
                        )
                    }

                    is ChangeSubscribeStateUseCase.Result.MoveLoginPage -> {
                        productListRouter.moveToLoginPage(it.code)
                    }
                }
            }, { it.printStackTrace() })
    }

    // Does nothing when there is no empty display or no more link; otherwise it navigates by the
    // link's URL and then logs a click with the link's logging data.
    fun onEmptyDisplayMoreClick() {
        modelState.emptyDisplay?.moreLink?.let {
            productListRouter.moveToSchemeHandler(it.url)

            logger.handleByPassLogAsType("click", it.loggingVO)
        }
    }

    // Starts the error retry load, then posts the category tab navigator state built from the
    // current modelState.
    fun retryLoad() {
        loadProductList(LoadProductListUseCase.RequestType.ErrorRetry)

        viewStateLiveData.value = viewStateMapper.mapInitCategoryTabNavigator(modelState)
    }

    // Logs the tab's click schemas before closing the screen through the router.
    fun onCategoryTabClick(categoryVO: CategoryVO) {
        logCategoryClickSchemas(categoryVO)

        productListRouter.finish()
    }
}
