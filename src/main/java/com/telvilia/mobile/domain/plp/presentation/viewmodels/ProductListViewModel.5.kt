/*
 * ProductListViewModel keeps the product list screen's data in one ProductListModelState and
 * replaces it by copy on each change. User actions from the category header, the filter drawer,
 * brand filter chips and add-to-cart buttons follow the same order: update modelState, push a view
 * state built by viewStateMapper to viewStateLiveData, then call loadProducts with a request type
 * that names the trigger. Add-to-cart paths all go through sendAddToCart with quantity 1. When a
 * different option is picked in the option table, those paths first build a minimal
 * ProductVitaminEntity for the chosen vendor item. Rx use-case results are bound to
 * lifecycleScopeProvider through AutoDispose.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import com.telvilia.mobile.common.domain.GetThresholdProgressUseCase
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.OptionTableAddToCartInfoVO
import com.telvilia.mobile.common.dto.OptionTableEntity
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.FilterValueType
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductUnitWidgetEntity
import com.telvilia.mobile.common.dto.widget.legowidget.toVitaminEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.GetOptionTableUseCase
import com.telvilia.mobile.commonui.rds.bussiness.cart.CheckCartQuantityChangedUseCase
import com.telvilia.mobile.commonui.rds.bussiness.cart.DecreaseQuantityUseCase
import com.telvilia.mobile.commonui.rds.bussiness.cart.RemoveFromCartUseCase
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitUpdateCartCountUseCase
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ClickBrandFilterItemUseCase
import com.telvilia.mobile.domain.plp.domain.contract.DispatchIntentUseCase
import com.telvilia.mobile.domain.plp.domain.contract.GetRetainedFilterParamUseCase
import com.telvilia.mobile.domain.plp.domain.contract.LoadProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.RequestSearchUseCase
import com.telvilia.mobile.domain.plp.domain.usecase.UpdateTabContentsUseCase
import com.telvilia.mobile.domain.plp.presentation.mapper.ProductListViewStateMapper
import com.telvilia.mobile.domain.plp.presentation.model.ProductListModelState
import com.telvilia.mobile.domain.plp.presentation.view.util.ProductFilterUtil
import com.telvilia.mobile.domain.plp.presentation.view.widget.CategoryHeaderView
import com.telvilia.mobile.domain.plp.presentation.viewstate.ProductListViewState
import com.telvilia.mobile.domain.plp.util.CategoryTabUtil
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The filter drawer and category header call back into this class through FilterContract.Callback
 * and CategoryHeaderView.CategoryTabListener.
 */
class ProductListViewModel(
    private val networkProgressHandler: NetworkProgressHandler,
    private val logger: ProductListLogger,
    private val filterViewController: FilterContract.ViewController,
    private val loadProductListUseCase: LoadProductListUseCase,
    private val clickBrandFilterItemUseCase: ClickBrandFilterItemUseCase,
    private val requestSearchUseCase: RequestSearchUseCase,
    private val addToCartUseCase: AddToCartOnProductListUseCase,
    private val dispatchIntentUseCase: DispatchIntentUseCase,
    private val viewStateMapper: ProductListViewStateMapper,
    private val getRetainedFilterParamUseCase: GetRetainedFilterParamUseCase,
    private val getOptionTableUseCase: GetOptionTableUseCase,
    private val productUnitUpdateCartCountUseCase: ProductUnitUpdateCartCountUseCase,
    private val getThresholdProgressUseCase: GetThresholdProgressUseCase,
    private val updateTabContentsUseCase: UpdateTabContentsUseCase,
    private val removeFromCartUseCase: RemoveFromCartUseCase,
    private val decreaseQuantityUseCase: DecreaseQuantityUseCase,
    private val checkCartQuantityChangedUseCase: CheckCartQuantityChangedUseCase
) : AutoDisposeViewModel(),
    FilterContract.Callback,
    CategoryHeaderView.CategoryTabListener {

    private val viewStateLiveData = MutableLiveData<ProductListViewState>()
    val messageboxStateLiveData = MutableLiveData<MessageboxState>()

    private val eventLiveData = MutableLiveEvent<Any>()
    /**
     * BehaviorSubject replays the latest value to new subscribers. The initializer on modelState
     * writes the backing field directly, so nothing is emitted until the first reassignment.
     */
    private val modelStateSubject = BehaviorSubject.create<ProductListModelState>()
    /**
     * Only reassignment emits, so changes are made with copy(). Mutating a nested object in place
     * does not notify subscribers until the next copy.
     */
    var modelState = ProductListModelState()
        set(value) {
            field = value
            modelStateSubject.onNext(value)
        }

    var addToCartDisposable: Disposable? = null

    fun clickAddToCartFromOptionTable(selectedInfo: OptionTableAddToCartInfoVO?,
                                      optionTableEntity: OptionTableEntity?,
                                      originalEntity: ProductVitaminEntity) {
        // a different option was picked in the bottom sheet, so build an entity for that vendor item
        val currentProductVitaminEntity = if (optionTableEntity?.addToCartInfo?.vendorItemId == originalEntity.vendorItemId.toString()) {
            originalEntity
        } else {
            // When optionTableEntity or its addToCartInfo is null, the check above compares null
            // with a string and fails. This branch then builds an entity whose id, itemId and
            // vendorItemId are all empty strings.
            ProductVitaminEntity(displayItem = HashMap()).apply {
                this.displayItem?.set("id", optionTableEntity?.addToCartInfo?.productId ?: "")
                this.displayItem?.set("itemId", optionTableEntity?.addToCartInfo?.itemId ?: "")
                this.displayItem?.set("vendorItemId", optionTableEntity?.addToCartInfo?.vendorItemId ?: "")
            }
        }

        // Read before the request so the result callback still has it; a missing logging object
        // becomes an empty string.
        val sourceType = optionTableEntity?.addToCartInfo?.logging?.sourceType ?: ""

        // The click log goes out before the cart request, so it is sent whether or not the add
        // succeeds.
        ComponentLogFacade.sendClickLogs(optionTableEntity?.addToCartInfo?.logging)

        sendAddToCart(AddToCartOnProductListUseCase.RequestType.ClickFromOptionTableBottomSheet,
            currentProductVitaminEntity, null, 1) { success ->
            handleOptionTableAddToCart(selectedInfo, optionTableEntity,
                this, sourceType, success)
        }
    }

    fun logComponentLog(loggingVO: LoggingVO?) {
        ComponentLogFacade.sendClickLogs(loggingVO)
    }

    /**
     * Only clears navigation and does not reload; refreshCategory below also reloads.
     */
    fun selectCategory(categoryVO: CategoryVO) {
        clearCategoryNavigation(categoryVO)
    }

    fun refreshCategory(categoryVO: CategoryVO) {
        clearCategoryNavigation(categoryVO)

        // Without a request URI the method stops after clearing navigation, so no reload happens.
        val srpLink = categoryVO.section?.requestUri ?: return
        // An in-place write with no emission; the copy on the next line publishes it. If sectionVO
        // is null the write is skipped.
        modelState.sectionVO?.requestUri = srpLink

        // The banner, items and tab widget are cleared, and the empty list is pushed so old items
        // do not show while the refresh loads.
        modelState = modelState.copy(imageBannerViewData = null, list = emptyList(), tabWidget = null)
        viewStateLiveData.value = viewStateMapper.mapUpdateItemList(modelState.list)

        loadProducts(LoadProductListUseCase.RequestType.Refresh)

        // The tab navigator view state is posted after the refresh request has started.
        if (CategoryTabUtil.applyNavigatorBrowsingUri(categoryVO)) {
            viewStateLiveData.value = ProductListViewState.InitCategoryTabNavigator(categoryVO)
        }
    }

    fun onFreshAddressValidated(reqCodeFreshAddress: Int, addressValid: String) {
        // The int request code is compared as text, so 1001 matches only the stored value "1001";
        // anything else is ignored.
        if (modelState.reqCodeFreshAddress != reqCodeFreshAddress.toString()) {
            return
        }

        val isFreshAddressValidInPLP = "Y" == addressValid
        if (modelState.isFreshAddressValid) {
            return // 이미 적용
        }

        // For example, with addressValid "N" no snackbar is shown and the message box stays, but
        // the copy below still marks the address valid and clears the request code. Later
        // callbacks then return at the code check.
        if (isFreshAddressValidInPLP) {
            modelState.freshAddressSnackbarVO?.let { eventLiveData.setEvent(it) }
            messageboxStateLiveData.value = MessageboxState.Hide
        }

        modelState = modelState.copy(
            reqCodeFreshAddress = null,
            isFreshAddressValid = true,
            freshAddressSnackbarVO = null
        )
        updateIndex()
    }

    fun resetSortFilter() {
        val filterGroupList = modelState.filterData?.filterGroupList
        // Groups other than the sort group are reset in the same list instance, so this must run
        // before buildFilterKey reads that list.
        FilterUtils.resetGroupsExcept(filterGroupList, FilterValueType.SORT_KEY)

        // CLEAR_ALL and isFilterChanged travel with the state into the FilterShortcut load below.
        modelState = modelState.copy(
            filterKey = ProductFilterUtil.buildFilterKey(modelState.navigators, filterGroupList),
            isFilterChanged = true,
            imageBannerViewData = null,
            filterResetType = FilterResetType.CLEAR_ALL
        )

        viewStateLiveData.value = viewStateMapper.mapUpdateStatus(0.1f)
        loadProducts(LoadProductListUseCase.RequestType.FilterShortcut(modelState.sectionVO))
    }

    fun clearChangedItem(vendorItemId: String) {
        checkCartQuantityChangedUseCase.clearChanged(vendorItemId)
    }

    fun appendListItem(item: CommonListEntity?) {
        // A null item is ignored.
        item ?: return

        // plus returns a new list, so the copied state and the pushed list differ from the
        // previous ones.
        val newList = modelState.list.plus(item)

        modelState = modelState.copy(
            list = newList
        )

        viewStateLiveData.value = viewStateMapper.mapUpdateItemList(newList)
    }

    fun addToCart(productVitaminEntity: ProductVitaminEntity, contributionVO: ContributionVO?) {
        // No result callback is passed, so nothing happens here after the request beyond what
        // sendAddToCart does.
        sendAddToCart(AddToCartOnProductListUseCase.RequestType.ClickAddToCart(contributionVO, false, modelState.campaignId,
            DisplayItemData(productVitaminEntity).name2),
            productVitaminEntity, null, 1)
    }

    fun addToCartFromWidget(selectedInfo: OptionTableAddToCartInfoVO?, optionTableEntity: OptionTableEntity?, item: RdsProductUnitWidgetEntity) {
        // A new entity is built only when both vendor item ids exist and differ. For example,
        // widget "A" and option "B" gives an entity for "B", while a null option id falls back to
        // the widget's own entity.
        val widgetVitaminEntity = if (item.metaDataVO?.vendorItemId !=
            null && optionTableEntity?.addToCartInfo?.vendorItemId != null && item.metaDataVO?.vendorItemId !=
            optionTableEntity.addToCartInfo?.vendorItemId) {
                ProductVitaminEntity(displayItem = HashMap()).apply {
                    this.displayItem?.set("id", optionTableEntity.addToCartInfo?.productId ?: "")
                    this.displayItem?.set("itemId", optionTableEntity.addToCartInfo?.itemId ?: "")
                    this.displayItem?.set("vendorItemId", optionTableEntity.addToCartInfo?.vendorItemId ?: "")
                }
            } else {
                item.toVitaminEntity()
            } ?: return

        ComponentLogFacade.sendClickLogs(optionTableEntity?.addToCartInfo?.logging)

        sendAddToCart(AddToCartOnProductListUseCase.RequestType.ClickFromOptionTableBottomSheet,
            widgetVitaminEntity, null, 1) { success ->
            handleWidgetOptionTableAddToCart(selectedInfo, optionTableEntity, this,
                widgetVitaminEntity, item, success)
        }
    }

    fun clearTabWidgetCache() {
        // Both success and error handlers are empty, so a cache clear that fails goes unnoticed.
        updateTabContentsUseCase.invoke(UpdateTabContentsUseCase.Param.ClearCache)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe({ }, { })
    }

    fun clickBrandFilterItem(link: LinkVO, isChecked: Boolean) {
        // The request parameter is built from the current modelState, so it reflects filters as
        // they stand at click time.
        clickBrandFilterItemUseCase
            .invoke(modelState.clickBrandFilterItemParam(link, isChecked))
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(Consumer { result ->
                when (result) {
                    is ClickBrandFilterItemUseCase.Result.RefreshWithLink -> {
                        loadProducts(LoadProductListUseCase.RequestType.Link(result.item))
                    }

                    is ClickBrandFilterItemUseCase.Result.FilterIsSelected -> {
                        filterViewController.openFilterDrawer(result.filterValueType, null)
                    }

                    is ClickBrandFilterItemUseCase.Result.FilterIsNotSelected -> {
                        filterViewController.openFilterDrawer(result.filterValueType, null)

                        // The drawer is opened first, then the new filter key is stored and the
                        // expand action is queued before the reload starts.
                        modelState = modelState.copy(
                            filterKey = result.updatedFilterMetaList,
                            isFilterChanged = true,
                            imageBannerViewData = null,
                            filterResetType = result.filterResetType
                        )

                        filterViewController.setPendingExpandAction(result.filterValueType)

                        viewStateLiveData.value = viewStateMapper.mapUpdateStatus(0.1f)
                        loadProducts(LoadProductListUseCase.RequestType.FilterShortcut(modelState.sectionVO))
                    }

                    is ClickBrandFilterItemUseCase.Result.RefreshWithRank -> {
                        // Only the change flag and banner are updated. The rank parameters come
                        // from the result, not from filterKey.
                        modelState = modelState.copy(isFilterChanged = true, imageBannerViewData = null)

                        loadProducts(LoadProductListUseCase.RequestType.Rank(result.categoryId, result.rankType, result.matchType))
                    }

                    is ClickBrandFilterItemUseCase.Result.NoFilterData -> {
                        filterViewController.openFilterDrawer(result.filterValueType, null)
                    }

                    // No action is taken, and errors from the use case are dropped by the empty
                    // error handler.
                    ClickBrandFilterItemUseCase.Result.Nothing -> {
                    }
                }
            }, { })
    }
}
