/*
 * Drives a product list screen by keeping one immutable ProductListModelState, replaced by copies,
 * and turning events into ProductListViewState values pushed through a single LiveData. The
 * handled events are screen resume, second-depth category callbacks, top logo clicks and
 * share-popup results. On resume a use case is run and its Result variant decides which model
 * fields change and which view states are sent. Many handlers follow the same order: store the new
 * filter or category first, then call updateIndex, so the reload reads the new model state. The
 * resume subscription is tied to lifecycleScopeProvider through AutoDispose, so it is disposed
 * with the view model's lifecycle.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.category.CategoryTabVO
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.category.SummaryCategoryVO
import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.commonui.rds.bussiness.cart.CheckCartQuantityChangedUseCase
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.DisabledCartUiStateRepository
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.UpdateItemCartStateUseCase
import com.telvilia.mobile.domain.cart.common.module.CartDataStore
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.RequestSearchUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ResumeProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ShowBottomFloatingNudgeUseCase
import com.telvilia.mobile.domain.plp.presentation.mapper.ProductListViewStateMapper
import com.telvilia.mobile.domain.plp.presentation.model.ProductListModelState
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.ProductListRouter
import com.telvilia.mobile.domain.plp.presentation.view.widget.CategoryHeaderView
import com.telvilia.mobile.domain.plp.presentation.viewstate.ProductListViewState
import com.telvilia.mobile.domain.plp.presentation.viewstate.ProductListViewState.InitializeScrollRelatedView
import com.telvilia.mobile.domain.plp.presentation.viewstate.ProductListViewState.ShowMessageboxNudging
import com.telvilia.mobile.domain.plp.presentation.viewstate.ProductListViewState.ToolTipRelocation
import com.telvilia.mobile.domain.plp.presentation.viewstate.ProductListViewState.UpdateDiscountBottomFloatingNudging
import com.telvilia.mobile.domain.plp.presentation.viewstate.ProductListViewState.UpdateSlidingBottomFloatingNudging
import com.telvilia.mobile.domain.plp.presentation.viewstate.ProductListViewState.UpdateSubscribeState
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar
import com.telvilia.mobile.domain.share.common.url.PlpSharePageUrlParamsBuilder
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Holds its model state in a constructor var rather than a val, because handlers swap it for
 * copies. Implementing FilterContract.Callback and CategoryHeaderView.CategoryTabListener is what
 * routes the second-depth and logo callbacks into this class.
 */
class ProductListViewModel(
    private val networkProgressHandler: NetworkProgressHandler,
    private val logger: ProductListLogger,
    private val filterViewController: FilterContract.ViewController,
    private val cartDataStore: CartDataStore,
    private val resumeProductListUseCase: ResumeProductListUseCase,
    private val requestSearchUseCase: RequestSearchUseCase,
    private val addToCartUseCase: AddToCartOnProductListUseCase,
    private val disabledCartUiStateRepository: DisabledCartUiStateRepository,
    private val viewStateMapper: ProductListViewStateMapper,
    private val productListRouter: ProductListRouter,
    private val memberManager: MemberManager,
    private val showBottomFloatingNudgeUseCase: ShowBottomFloatingNudgeUseCase,
    private val sharePageUrlParamsBuilder: PlpSharePageUrlParamsBuilder,
    private val handleBar: HandleBar,
    private val updateItemCartStateUseCase: UpdateItemCartStateUseCase,
    private val checkCartQuantityChangedUseCase: CheckCartQuantityChangedUseCase,
    private var modelState: ProductListModelState,
) : AutoDisposeViewModel(), FilterContract.Callback, CategoryHeaderView.CategoryTabListener {

    /**
     * One stream for every view event; the screen tells events apart by the ProductListViewState
     * subtype it receives.
     */
    private val viewStateLiveData = MutableLiveData<ProductListViewState>()
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so a late observer still
     * gets the current model state.
     */
    private val modelStateSubject: BehaviorSubject<ProductListModelState> = BehaviorSubject.create()

    // //region Resume Flow
    fun onResume() {
        // When the member is flagged, the list is reloaded and the flag is consumed so the next
        // resume takes the normal path. The early return skips both the disabled-state reset and
        // the resume use case.
        if (memberManager.isFalseAdRiskUser) {
            this.updateIndex()
            memberManager.consumeFalseAdRiskFlag()
            return
        }
        // Disabled cart UI states are cleared before the use case runs; the use case parameter is
        // read from modelState at call time.
        disabledCartUiStateRepository.resetDisabledStates()
        // onTerminateDetach drops references to upstream and downstream once the stream ends, and
        // AutoDispose disposes the subscription with lifecycleScopeProvider.
        resumeProductListUseCase(modelState.resumeProductListParam).onTerminateDetach()
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider)).subscribe({ result ->
                val applyUpdatedList: (List<CommonListEntity>?, Boolean) -> Unit = { list, isRemoved ->
                    setModelState(modelState.copy(
                        fspModelState = modelState.fspModelState.copy(
                            similarProducts = null,
                            similarProductsWidgetEntity = null
                        )
                    ))
                    if (isRemoved) {
                        // Reached only when isRemoved is true. The similar-products fields are
                        // cleared first in every case, so a ResponseIsEmpty with isRemoved false
                        // changes only that state and emits no view state.
                        setModelState(modelState.copy(productEntities = list))
                        viewStateLiveData.value = viewStateMapper.mapUpdateItemList(list)
                    }
                }
                // Wrapped as a lambda so the discount nudge reaches the view only if
                // showDiscountPromotionFloatingNudge decides to run the action.
                val showDiscountNudgeUpdate: (MessageBoxNudgingVO?) -> Unit = {
                    viewStateLiveData.value = UpdateDiscountBottomFloatingNudging(it)
                }
                when (result) {
                    is ResumeProductListUseCase.Result.LoadAsyncListSuccess -> {
                        onProductRangeUpdated(result.list, 0, result.scrollPosition)
                    }
                    is ResumeProductListUseCase.Result.LoadAsyncListError -> {
                        onProductListLoaded(result.list)
                    }
                    ResumeProductListUseCase.Result.LoyaltyRefreshOptional -> {
                        // The optional loyalty case only shows the refresh button; filter and list
                        // stay as they are.
                        viewStateLiveData.value = viewStateMapper.mapShowRefreshButton(true, modelState)
                    }
                    is ResumeProductListUseCase.Result.LoyaltyRefresh -> {
                        // The target filter and reset type are stored before updateIndex, so the
                        // reload uses them. The button is then hidden using the updated
                        // modelState.
                        setModelState(modelState.copy(
                            listFilter = result.targetFilter,
                            filterResetType = result.filterResetType,
                        ))
                        updateIndex()
                        viewStateLiveData.value = viewStateMapper.mapShowRefreshButton(false, modelState)
                    }
                    is ResumeProductListUseCase.Result.ResponseIsEmpty -> {
                        // ResponseIsEmpty and LoadError share the same handling through
                        // applyUpdatedList.
                        applyUpdatedList(result.list, result.isRemoved)
                    }
                    is ResumeProductListUseCase.Result.LoadError -> {
                        applyUpdatedList(result.list, result.isRemoved)
                    }
                    is ResumeProductListUseCase.Result.LoadFindSimilarProductSuccess -> {
                        setModelState(
                            modelState.copy(
                                productEntities = result.list,
                                fspModelState = modelState.fspModelState.copy(
                                    similarProductsWidgetEntity = result.similarProductsWidgetEntity
                                ),
                            )
                        )
                        // The list and the widget entity are stored before applyPageIndex runs
                        // with the insert index, so that step sees the list that already holds the
                        // similar products.
                        applyPageIndex(result.indexForInsert)
                    }
                    is ResumeProductListUseCase.Result.GetSubscribeStateSuccess -> {
                        viewStateLiveData.value = UpdateSubscribeState(result.wishButtonVO, null, false)
                    }
                    is ResumeProductListUseCase.Result.SlidingMessageboxNudgingLoaded -> {
                        viewStateLiveData.value = UpdateSlidingBottomFloatingNudging(result.messageBoxNudgingVO)
                    }
                    is ResumeProductListUseCase.Result.DiscountBottomFloatingLoaded -> {
                        val messageBoxNudgingVO = result.messageBoxNudgingVO
                        showDiscountPromotionFloatingNudge(
                            type = messageBoxNudgingVO?.type,
                            exposure = messageBoxNudgingVO?.exposureStrategy,
                            action = { showDiscountNudgeUpdate(messageBoxNudgingVO) },
                        )
                    }
                    ResumeProductListUseCase.Result.Resume -> {
                        // Two view states are set back to back. LiveData delivers each to active
                        // observers right away, but an inactive observer later receives only the
                        // last one.
                        viewStateLiveData.value = InitializeScrollRelatedView()
                        viewStateLiveData.value = ToolTipRelocation
                        // Each entity in disabledAddToCartEntities whose LIST_ADD_TO_CART state
                        // exists gets that state again with quantity, max quantity and cart item
                        // id kept and the third argument set to true. Entities with no such state
                        // are skipped via return@forEach.
                        modelState.disabledAddToCartEntities.forEach { entity ->
                            val state = entity.getState(StateKey.LIST_ADD_TO_CART) as ListAddToCartVO? ?: return@forEach
                            entity.addState(
                                StateKey.LIST_ADD_TO_CART,
                                state.copy(state.currentQuantity, state.maxQuantity, true, state.cartItemId)
                            )
                            // The matching entity in the current list, if there is one, is
                            // reapplied so the screen shows the new cart state.
                            modelState.findTargetProductEntity(entity)?.let { applyListEntity(it) }
                        }
                        // The set is emptied so a later resume does not apply the same entities
                        // again.
                        setModelState(modelState.copy(disabledAddToCartEntities = setOf()))
                    }

                    is ResumeProductListUseCase.Result.ResumeMessageboxNudgingSuccess -> { viewStateLiveData.value = ShowMessageboxNudging(result.messageBoxNudgingVO) }

                    is ResumeProductListUseCase.Result.RefreshList -> {
                        // The new filter is stored before updateIndex so the refreshed list uses
                        // it.
                        setModelState(
                            modelState.copy(
                                listFilter = result.targetFilter,
                            )
                        )
                        updateIndex()
                    }


                    // No state change and no view event.
                    ResumeProductListUseCase.Result.Nothing -> Unit
                }
            }, {
            })
    }
    // //endregion

    override fun onSecondDepthCategoryLoaded(
        selectedTab: CategoryTabVO?,
        categoryVO: CategoryVO?,
        updateFilter: Boolean,
        isSplittedSubs: Boolean
    ) {
        // Stored even when selectedTab is null.
        setModelState(modelState.copy(isSplittedSubs = isSplittedSubs))
        // A null tab leaves category and tab selection unchanged and never triggers a reload, but
        // the tab menu and scroll views below are still updated.
        selectedTab?.let {
            setModelState(
                modelState.copy(
                    categoryVO = resolveCategory(it),
                    secondDepthSelectedTab = it,
                )
            )
            // Reloads only when the caller asks for a filter update; otherwise only the category
            // and tab are recorded.
            if (updateFilter) updateIndex()
        }
        viewStateLiveData.value = viewStateMapper.mapUpdateTabMenuForSubCategory(categoryVO)
        // Tab status is reset unless shouldKeepHeaderState returns true.
        viewStateLiveData.value =
            InitializeScrollRelatedView(shouldInitializeTabStatus = !shouldKeepHeaderState())
    }

    override fun onSecondDepthCategoryFail() {
        // On failure the model state is untouched; only the scroll-related views are reset.
        viewStateLiveData.value =
            InitializeScrollRelatedView(shouldInitializeTabStatus = !shouldKeepHeaderState())
    }

    override fun onSecondDepthUriEmpty() {
        // Clears the selected tab and maps a null category before the reload, so the list is
        // requested without a second-depth tab.
        setModelState(modelState.copy(secondDepthSelectedTab = null))
        viewStateLiveData.value = viewStateMapper.mapUpdateTabMenuForSubCategory(null)
        viewStateLiveData.value =
            InitializeScrollRelatedView(shouldInitializeTabStatus = !shouldKeepHeaderState())
        updateIndex()
    }

    override fun onSecondDepthTabChanged(selectedTab: CategoryTabVO) {
        val categoryVO = resolveCategory(selectedTab)
        // Captured before the copy sets filterData to null, so resetFilters still receives the
        // filter that was active before the tab change.
        val prevFilter = modelState.filterData
        // The summary category takes the section title and id, so a category without a section
        // yields a SummaryCategoryVO of two nulls.
        setModelState(
            modelState.copy(
                categoryVO = categoryVO,
                filterData = null,
                secondDepthSelectedTab = selectedTab,
                secondDepthSelectedSummaryCategory = SummaryCategoryVO(
                    categoryVO.section?.title,
                    categoryVO.section?.id
                )
            )
        )
        resetFilters(prevFilter)
        logger.logOnPageChanged()
        logger.logUpdateCategoryVO(categoryVO)
        // Runs after the state update and the page logs; the page view is logged after the reload
        // has been requested.
        updateIndex()
        logPageView()
    }

    override fun onTopLogoClicked(isLongPressed: Boolean) {
        // A missing category, header or logo ends the call here, with no navigation and no click
        // log.
        val categoryVO = modelState.categoryVO ?: return
        val header = categoryVO.header ?: return
        val secondDepth = header.plpHeaderLogo ?: return
        // A long press returns to the first category tab and records the current category as the
        // source. A short press opens a deal list built from the logo data.
        if (isLongPressed) {
            productListRouter.backToFirstCategoryTab()
            putSourceCategoryId(categoryVO.id, header)
        } else {
            // The synthetic category uses the logo componentId both as its own id and as the
            // section componentId, and it gets a navigation header pointing back to the current
            // category id.
            productListRouter.moveToDealProductList(CategoryVO().apply {
                id = secondDepth.componentId
                section = SectionVO().apply {
                    componentId = secondDepth.componentId
                    requestUri = secondDepth.requestUri
                }
            }.apply { applyCategoryNavigationHeader(this, categoryVO.id) })
        }
        // Sent for both long and short presses.
        ComponentLogFacade.sendClickLogs(secondDepth.logging)
    }

    // //region Share Features
    fun onPopupWebViewShareWithOptionResult(isSelected: Boolean) {
        // Without affiliate data, options sharing runs with everything null except isSelected. A
        // blacklisted entry goes to shareProduct, which ignores isSelected. Because of the
        // comparison with true, a null isBlacklist is handled as not blacklisted.
        modelState.affiliateMarketingVO?.let {
            // 블랙리스트인 사업자인지 확인
            if (it.isBlacklist == true) shareProduct(
                it.landingUrl,
                it.blacklistNoticeInfo,
                it.landingType,
                it.shareSource,
            )
            else shareWithOptions(
                it.landingUrl,
                it.landingUrlForUnaccepted,
                it.options,
                isSelected,
                it.landingType,
                it.shareSource,
            )
        } ?: shareWithOptions(null, null, null, isSelected, null, null)
    }
    // //endregion
}
