/*
 * Routes each LoadProductListUseCase result to the matching ProductListViewModel handler. First it
 * cancels the progress indicator, under the same A/B flag and non-null Single check as the error
 * consumer. Then it dispatches on the result type. List loads and async range updates go to the
 * model's list methods, and filter results go to applyFilterState or the filter view controller.
 * Invalid category and list errors are mapped to a view state through the model's viewStateMapper.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.domain.plp.domain.contract.LoadProductListUseCase

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

internal class LoadProductListResultConsumer(
    private val single: Single<*>?,
    private val model: ProductListViewModel,
) : Consumer<LoadProductListUseCase.Result> {
    override fun accept(result: LoadProductListUseCase.Result) {
        // Stop the loading indicator once the request has finished
        if (CommonABTestMap.isCancelLoadingIndicatorEnabled() && single != null) {
            model.progressHandler.onCancel()
        }

        // Failures such as LoadListError arrive here as results rather than through the error
        // consumer, and LoadFilterSuccess and RefreshFilterWithoutLoad are handled in the same
        // way.
        when (result) {
            is LoadProductListUseCase.Result.LoadListSuccess -> model.onLoadListSuccess(result)
            is LoadProductListUseCase.Result.InvalidCategoryError -> model.viewStateLiveData.value = model.viewStateMapper.mapHideAndToast(result)
            // LoadListError carries no data, so the empty view is built from the model's current
            // modelState.
            LoadProductListUseCase.Result.LoadListError -> model.viewStateLiveData.value = model.viewStateMapper.mapShowEmpty(model.modelState)
            is LoadProductListUseCase.Result.LoadFilterSuccess -> model.applyFilterState(
                viewToggleList = result.viewToggleList,
                toggleButtons = result.shortcutBars,
                filterData = result.filterData,
                categories = result.list,
                partialRefresh = result.isPartialRefresh,
            )

            // An empty filter URL is reported as a data change rather than as a failure.
            LoadProductListUseCase.Result.FilterUrlIsEmpty -> model.filterViewController.onFilterDataChanged()
            LoadProductListUseCase.Result.LoadFilterError -> model.filterViewController.onFilterDataLoadFailed(null)
            is LoadProductListUseCase.Result.RefreshFilterWithoutLoad -> model.applyFilterState(
                viewToggleList = result.viewToggleList,
                toggleButtons = result.shortcutBars,
                filterData = result.filterData,
                categories = result.list,
                partialRefresh = result.isPartialRefresh,
            )

            is LoadProductListUseCase.Result.LoadAsyncListSuccess -> model.onProductRangeUpdated(result.list, result.productPositionBeforeLoad, result.scrollPosition)
            is LoadProductListUseCase.Result.LoadAsyncListError -> model.onProductListLoaded(result.list)
            is LoadProductListUseCase.Result.LoadBottomFloatingNudgeSuccess -> model.onBottomFloatingNudgeLoaded(result)
            is LoadProductListUseCase.Result.LoadBottomFloatingNudgeFailed -> model.onLoadError(result.error)
            // Even for Nothing, the progress indicator cancel above has already run.
            LoadProductListUseCase.Result.Nothing -> {
                // do nothing
            }
        }
    }
}
