/*
 * Acts as the view model for a product list page. It takes load results, filter data and
 * add-to-cart outcomes, and folds each one into a ProductListModelState by passing a copy to
 * setModelState. It then publishes ProductListViewState events on viewStateLiveData for the view
 * to render. Alongside this, it pushes category and count data to filterViewController, message
 * boxes to messageboxStateLiveData, and nudges to floatingNudgeSubject. Most handlers first store
 * the new state and only then call the mapper or controller, so those calls read the updated
 * modelState. The companion functions take the view model as an argument and use its private
 * LiveData and use cases directly.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import androidx.lifecycle.MutableLiveData
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.mobile.common.domain.GetThresholdFloatingNudgeUseCase
import com.telvilia.mobile.common.domain.GetThresholdProgressUseCase
import com.telvilia.mobile.common.domain.subscribe.ChangeSubscribeStateUseCase
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.domainmodel.search.FilterPageInfo
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.OptionTableAddToCartInfoVO
import com.telvilia.mobile.common.dto.OptionTableEntity
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.category.CategoryTabVO
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.ProductListData
import com.telvilia.mobile.common.dto.search.ProductListStyleConfig
import com.telvilia.mobile.common.dto.widget.ExtraDataType
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductUnitWidgetEntity
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.GetOptionTableUseCase
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitUpdateCartCountUseCase
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.UpdateItemCartStateUseCase
import com.telvilia.mobile.domain.plp.abtest.PlpABTest
import com.telvilia.mobile.domain.plp.common.dto.FloatingNudgeVO
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.CascadeBottomFloatingNudgeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ChangeViewTypeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.DismissBottomFloatingNudgeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.DismissDiscountPromotionFloatingNudgeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.DispatchIntentUseCase
import com.telvilia.mobile.domain.plp.domain.contract.LoadAsyncFilterGroupUseCase
import com.telvilia.mobile.domain.plp.domain.contract.LoadProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.RetainFilterUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ShowBottomFloatingNudgeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ShowDiscountPromotionFloatingNudgeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ShowMessageboxNudgingUseCase
import com.telvilia.mobile.domain.plp.monitoring.logger.ListProductClickManipulator
import com.telvilia.mobile.domain.plp.presentation.mapper.ProductListViewStateMapper
import com.telvilia.mobile.domain.plp.presentation.model.ProductListModelState
import com.telvilia.mobile.domain.plp.presentation.model.applyLoadResult
import com.telvilia.mobile.domain.plp.presentation.view.widget.CategoryHeaderView
import com.telvilia.mobile.domain.plp.presentation.viewstate.ProductListViewState
import com.telvilia.mobile.domain.plp.util.CategoryTabUtil
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar
import com.telvilia.mobile.domain.share.common.url.PlpSharePageUrlParamsBuilder
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ProductListViewModel : AutoDisposeViewModel(), FilterContract.Callback,
    CategoryHeaderView.CategoryTabListener {

    /**
     * Every dependency here is lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException; all of them must be set before any handler below runs.
     */
    private lateinit var filterViewController: FilterContract.ViewController
    private lateinit var loadProductListUseCase: LoadProductListUseCase
    private lateinit var loadAsyncFilterGroupUseCase: LoadAsyncFilterGroupUseCase
    private lateinit var changeViewTypeUseCase: ChangeViewTypeUseCase
    private lateinit var dispatchIntentUseCase: DispatchIntentUseCase
    private lateinit var viewStateMapper: ProductListViewStateMapper

    private lateinit var showBottomFloatingNudgeUseCase: ShowBottomFloatingNudgeUseCase
    private lateinit var dismissBottomFloatingNudgeUseCase: DismissBottomFloatingNudgeUseCase
    private lateinit var cascadeBottomFloatingNudgeUseCase: CascadeBottomFloatingNudgeUseCase
    private lateinit var changeSubscribeStateUseCase: ChangeSubscribeStateUseCase
    private lateinit var showMessageboxNudgingUseCase: ShowMessageboxNudgingUseCase
    private lateinit var showDiscountPromotionFloatingNudgeUseCase: ShowDiscountPromotionFloatingNudgeUseCase
    private lateinit var dismissDiscountPromotionFloatingNudgeUseCase: DismissDiscountPromotionFloatingNudgeUseCase

    private lateinit var sharePageUrlParamsBuilder: PlpSharePageUrlParamsBuilder
    private lateinit var handleBar: HandleBar
    private lateinit var linkParser: LinkParser

    private lateinit var retainFilterUseCase: RetainFilterUseCase
    private lateinit var getOptionTableUseCase: GetOptionTableUseCase
    private lateinit var productUnitUpdateCartCountUseCase: ProductUnitUpdateCartCountUseCase
    private lateinit var getThresholdProgressUseCase: GetThresholdProgressUseCase
    private lateinit var updateItemCartStateUseCase: UpdateItemCartStateUseCase
    private lateinit var getThresholdFloatingNudgeUseCase: GetThresholdFloatingNudgeUseCase

    /**
     * This is the single channel for view events. Several handlers set it more than once in a row:
     * an active observer receives each value in order, but an inactive one sees only the last.
     */
    private lateinit var viewStateLiveData: MutableLiveData<ProductListViewState>
    private lateinit var messageboxStateLiveData: MutableLiveData<MessageboxState>
    /**
     * This is only overwritten when a load brings a non-empty message, so a message from an
     * earlier load stays in place when a later load has none.
     */
    private var emptyListOosMessage: String? = null
    /**
     * A BehaviorSubject replays its latest nudge to each new subscriber, so emitting a fresh value
     * is how a stale nudge gets replaced.
     */
    private lateinit var floatingNudgeSubject: BehaviorSubject<FloatingNudgeVO>

    /**
     * Handlers replace this through setModelState with a copy rather than mutating it, and then
     * read modelState again for the mapper and controller calls.
     */
    private lateinit var modelState: ProductListModelState

    private lateinit var clickManipulator: ListProductClickManipulator

    private fun updateThirdDepthTab(success: LoadProductListUseCase.Result.LoadListSuccess) {
        val thirdDepthTabs = success.chipCategoryTab
        viewStateLiveData.value = ProductListViewState.UpdateThirdDepthTab(thirdDepthTabs)
    }


    /**
     * Replaces the current nudge with an empty one on error.
     * */
    private fun emitEmptyFloatingNudge(e: Throwable) {
        // Any error results in a default FloatingNudgeVO, which subscribers receive in place of
        // whatever nudge was shown before.
        floatingNudgeSubject.onNext(FloatingNudgeVO())
    }

    private fun emitBottomFloatingNudge(success: LoadProductListUseCase.Result.LoadBottomFloatingNudgeSuccess) {
        floatingNudgeSubject.onNext(success.nudge)
    }

    private fun updateBottomGnbValues(type: String) {
        // The section name comes from the category currently held in modelState, paired with the
        // given type.
        viewStateLiveData.value = ProductListViewState.UpdateValuesForBottomGnb(modelState.currentCategory.sectionName, type)
    }

    private fun addToCartFromHandleBar(entity: ProductVitaminEntity, itemId: String, quantity: Int, price: Double?) {
        // The request is tagged as ClickFromHandleBar so that requestAddToCart can tell where the
        // add-to-cart came from.
        requestAddToCart(AddToCartOnProductListUseCase.RequestType.ClickFromHandleBar, entity, itemId, quantity, price)
    }

    /**
     * This merges the newly loaded entities into the displayed list, stores the result, feeds the
     * filter controller, and finally emits the mapped view state. The productList argument goes to
     * the filter and the mapper, while entityList decides what is displayed.
     */
    fun handleFilterLoaded(productList: List<CommonListEntity>, filterGroups: List<Any?>?, filterData: FilterData,
        entityList: List<CommonListEntity>, pageOfSearchFilterShortcutDummy: Int? = null, isPartialRefresh: Boolean = false)
    {
        var displayList = entityList
        // When the flag is off, the displayed list is simply entityList. In the partial-refresh
        // case, with pageStartIndex 20, an old list of 60 and 15 new entities, the result is the
        // old items 0..19 followed by the 15 new ones, 35 in all. Without partial refresh, an old
        // list of 60 and 20 new entities gives the 20 new ones followed by old items 20..59, still
        // 60 in all.
        if (PlpABTest.isPartialRefreshFilterFixEnabled()) {
            when {
                isPartialRefresh && modelState.pageOfSearchFilterShortcutDummy != null -> {
                    // A dummy with a null pageStartIndex keeps nothing from the old list, so only
                    // the new entities are shown.
                    val currentDummy = modelState.pageOfSearchFilterShortcutDummy?.pageStartIndex ?: 0
                    displayList = modelState.list.take(currentDummy) + entityList
                }
                modelState.list.size > entityList.size -> {
                    displayList = entityList + modelState.list.drop(entityList.size)
                }
                else -> { }
            }
        }
        // This state is stored before the controller and mapper calls below, so mapFilterLoad
        // receives the merged list.
        setModelState(modelState.copy(
            list = displayList,
            filterData = filterData,
            filterGroups = filterGroups
        ))

        with(filterViewController) {
            // When a second-depth category exists, the filter is updated twice, first with false
            // and then with true; otherwise it is updated only with true.
            if (modelState.secondDepthCategory != null) {
                updateFilterWithProductListData(modelState.categoryName, false)
            }
            updateFilterWithProductListData(modelState.categoryName, true)
            // This view model is bound as the filter callback before either load-completed
            // notification is sent.
            onBind(this@ProductListViewModel)
            onFilterPageDataLoadCompleted(
                FilterPageInfo.builder()
                    .categoryId(modelState.categoryId)
                    .campaignId(modelState.campaignId)
                    .categoryType(modelState.categoryType)
                    .searchId(modelState.searchId)
                    .categoryName(modelState.categoryName)
                    .build()
            )

            // The data is built from productList, not displayList, together with the selected view
            // type and total count.
            with(ProductListData(productList, modelState.selectedViewType, modelState.totalCount)) {
                headerText = modelState.categoryName
                placeholder = modelState.totalCountText
                // Each value is read from extraDataMap, and a missing map, a missing key or a
                // value of the wrong type falls back to false or to a span of 2. The span must be
                // stored as a Long: a Long 3 gives 3, while an Int 3 fails the cast and gives 2.
                if (CommonABTest.isRluxW49Enabled()) {
                    val useFashionPlpGridStyle =
                        modelState.extraDataMap?.get(ExtraDataType.USE_FASHION_PLP_GRID_STYLE.getValue()) as? Boolean
                            ?: false
                    val gridSpanCount =
                        (modelState.extraDataMap?.get(ExtraDataType.GRID_LAYOUT_SPAN_COUNT.getValue()) as? Long)?.toInt()
                            ?: 2
                    val useFashionPlpGridStyleV4Extension =
                        modelState.extraDataMap?.get(ExtraDataType.USE_FASHION_PLP_GRID_STYLE_V4_EXTENSION.getValue()) as? Boolean
                            ?: false
                    styleConfig = ProductListStyleConfig(gridSpanCount, useFashionPlpGridStyle, useFashionPlpGridStyleV4Extension)
                }
                onFilterDataLoadCompleted(this, filterData, filterGroups, "plp")
            }
        }

        viewStateLiveData.value = viewStateMapper.mapFilterLoad(
            productList, filterGroups, filterData, displayList, pageOfSearchFilterShortcutDummy, modelState)
    }

    private fun resolveCategory(tab: CategoryTabVO): CategoryVO? {
        // The tab is resolved against the current category, its type and its group, and the result
        // may be null.
        return CategoryTabUtil.toCategoryVO(tab,
            modelState.categoryVO,
            modelState.categoryType,
            modelState.categoryVO?.group)
    }

    private fun updateItemList(list: List<CommonListEntity>) {
        // The list is stored first, then mapped into an update event for the view.
        setModelState(modelState.copy(list = list))
        viewStateLiveData.value = viewStateMapper.mapUpdateItemList(list)
    }

    private fun handleMessageBox(messageBoxAction: LoadProductListUseCase.Result.LoadListSuccess) {
        // This does nothing unless the load brought a message box above the navigator. A box whose
        // action has no scheme, or whose scheme has no reqCode, is still shown but leaves
        // modelState unchanged.
        messageBoxAction.aboveNavigatorMessageBox?.let { messageBox ->
            messageboxStateLiveData.value = MessageboxState.Show(messageBox)
            (messageBox.action as? CoupangSchemeActionVO)?.data?.scheme?.let { scheme ->
                linkParser.getValueFromScheme(scheme, "reqCode")?.let {
                    // Storing reqCode also resets isSchemeLoaded to false and copies
                    // freshAddressSnackBar from the same load result.
                    setModelState(modelState.copy(
                            reqCode = it,
                            isSchemeLoaded = false,
                            freshAddressSnackBar = messageBoxAction.freshAddressSnackBar))
                }
            }
        }
    }

    private fun handleLazyListLoad(updatedList: List<CommonListEntity>?, start: Int, count: Int) {
        // When the list is null, the stored list is kept, but the mapper is still called with null
        // and the given range.
        updatedList?.let {
            setModelState(modelState.copy(list = it))
        }
        viewStateLiveData.value = viewStateMapper.mapLazyListLoad(updatedList, start, count, modelState)
    }

    private fun handleListLoadSuccess(success: LoadProductListUseCase.Result.LoadListSuccess) {
        // The load result is applied before anything else, so the mapper and every later step read
        // the new state.
        setModelState(modelState.applyLoadResult(success))
        viewStateLiveData.value = viewStateMapper.mapListLoad(success, modelState)
        updateThresholdLink(success)

        if (!modelState.switchEmptyListToSingleOOS.isNullOrEmpty()) {
            emptyListOosMessage = modelState.switchEmptyListToSingleOOS
        }

        // isUseToast acts as a one-shot flag: mapListLoad has already seen it, so it is cleared
        // here to keep later loads from reusing it.
        if (modelState.isUseToast) {
            setModelState(modelState.copy(isUseToast = false))
        }

        // A non-null count text takes the four-argument update. Without it, the update runs only
        // when there is a second-depth category, and in both cases the boolean is true only when
        // totalCount is greater than 0.
        if (modelState.totalCountText != null) {
            filterViewController.updateFilterWithProductListData(modelState.categoryName,
                    modelState.totalCountText,
                    modelState.totalCount > 0,
                    false)
        } else if (modelState.secondDepthCategory != null) {
            filterViewController.updateFilterWithProductListData(modelState.categoryName, modelState.totalCount > 0, false)
        }

        // These follow-up steps run after the state and filter updates above, in this order.
        handleMessageBox(success)
        loadMessageboxNudging()
        showWidgetAnimation(success)
        loadThresholdFloatingNudge()
        updateThirdDepthTab(success)
    }

    /**
     * Each nudging result is turned into the matching view event.
     */
    private fun handleMessageboxNudgingResult(result: ShowMessageboxNudgingUseCase.Result) {
        when (result) {
            is ShowMessageboxNudgingUseCase.Result.MessageboxNudgingLoaded -> {
                viewStateLiveData.value = ProductListViewState.ShowMessageboxNudging(result.messageBoxNudgingVO)
            }
            is ShowMessageboxNudgingUseCase.Result.HideMessageboxNudging -> {
                viewStateLiveData.value = ProductListViewState.HideMessageboxNudging
            }
            is ShowMessageboxNudgingUseCase.Result.SlidingMessageboxNudgingLoaded -> {
                viewStateLiveData.value = ProductListViewState.UpdateSlidingBottomFloatingNudging(result.messageBoxNudgingVO)
            }
            is ShowMessageboxNudgingUseCase.Result.DiscountBottomFloatingNudging -> {
                val messageBoxNudgingVO = result.messageBoxNudgingVO
                // The discount event is set inside the callback passed to
                // showDiscountPromotionFloatingNudge, so it is only emitted if that method invokes
                // the callback. When the VO is null, type and exposureStrategy are passed as null.
                showDiscountPromotionFloatingNudge(messageBoxNudgingVO?.type, messageBoxNudgingVO?.exposureStrategy) {
                    viewStateLiveData.value = ProductListViewState.UpdateDiscountBottomFloatingNudging(messageBoxNudgingVO)
                }
            }
        }
    }


    /**
     * These functions live in the companion yet still reach the view model's private members
     * through the viewModel argument.
     */
    companion object {
        /**
         * This returns early when either the option info or the entity is null, and does nothing
         * when the response has no addToCartVO. Otherwise the entity records the add-to-cart
         * state, the bottom sheet is refreshed, and only then is the snackbar event set, with
         * optionTableType passed along.
         */
        private fun handleOptionTableAddToCart(optionVO: OptionTableAddToCartInfoVO?, entity: OptionTableEntity?, viewModel: ProductListViewModel, optionTableType: String?, success: AddToCartOnProductListUseCase.Result.Success) {
            if (optionVO == null || entity == null) {
                return
            }
            val addToCartVO = success.addToCartVO
            addToCartVO?.also {
                entity.addState(StateKey.LIST_ADD_TO_CART, it)
                val type = viewModel.getSnackBarMessageType(it)
                viewModel.viewStateLiveData.value = ProductListViewState.RefreshOptionTableBottomSheet
                viewModel.viewStateLiveData.value = ProductListViewState.ShowOptionTableBottomSheetAtcSnackBar(optionVO, type, it, optionTableType)
            }
        }

        /**
         * This has two independent parts. The option-table part runs only when the option info,
         * the entity and addToCartVO are all non-null. The product-unit cart count is updated
         * whenever addToCartVO is present, even if the option table was skipped.
         */
        private fun onAddToCartResult(optionVO: OptionTableAddToCartInfoVO?, entity: OptionTableEntity?, viewModel: ProductListViewModel, beExpsVo: ProductVitaminEntity, productUnitEntity: RdsProductUnitWidgetEntity, success: AddToCartOnProductListUseCase.Result.Success) {
            val addToCartVO = success.addToCartVO
            if (optionVO != null && entity != null && addToCartVO != null) {
                entity.addState(StateKey.LIST_ADD_TO_CART, addToCartVO)
                val type = viewModel.getSnackBarMessageType(addToCartVO)
                viewModel.viewStateLiveData.value = ProductListViewState.RefreshOptionTableBottomSheet
                viewModel.viewStateLiveData.value = ProductListViewState.ShowOptionTableBottomSheetAtcSnackBar(optionVO, type, addToCartVO)
            }

            val response = success.addToCartVO
            if (response != null) {
                // The vendorItemId in displayItem counts only if it is a String; any other type
                // becomes null.
                val dataBEResId = beExpsVo.displayItem?.get("vendorItemId") as? String
                val dataPUResId = productUnitEntity.metaDataVO?.vendorItemId
                // In Kotlin, == treats two nulls as equal, so the update also runs when both ids
                // are missing.
                if (dataBEResId == dataPUResId) {
                    viewModel.productUnitUpdateCartCountUseCase(response.run {
                        // The request's disabled flag is the negation of the response's enabled
                        // field.
                        ProductUnitUpdateCartCountUseCase.Request(
                            currentQuantity,
                            maxQuantity,
                            cartItemId,
                            !enabled,
                            productUnitEntity
                        )
                    })
                }
            }
        }
    }
}
