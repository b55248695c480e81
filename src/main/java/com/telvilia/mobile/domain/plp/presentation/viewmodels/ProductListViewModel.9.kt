/*
 * Drives a product list screen and receives callbacks from the filter UI and the category tabs.
 * Each action runs a use case as an Rx stream tied to the ViewModel's lifetime through
 * AutoDispose. Results are folded into the immutable modelState by copy and setModelState, then
 * published as view states or passed to the filter view controller. A filter change follows one
 * path: it updates the target filter and paging state, publishes an update status of 0.1f, then
 * calls loadProductList with a request type that names where the change came from. Async filter
 * group loading keeps only one subscription in flight.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitUpdateCartCountUseCase
import com.telvilia.mobile.domain.plp.abtest.PlpFeatureFlag
import com.telvilia.mobile.domain.plp.common.dto.FloatingNudgeVO
import com.telvilia.mobile.domain.plp.common.dto.ProductListPagingStrategy
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.CascadeBottomFloatingNudgeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ChangeViewTypeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ClickBrandFilterItemUseCase
import com.telvilia.mobile.domain.plp.domain.contract.LoadAsyncFilterGroupUseCase
import com.telvilia.mobile.domain.plp.domain.contract.LoadProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ReloadFilterUseCase
import com.telvilia.mobile.domain.plp.domain.contract.RequestSearchUseCase
import com.telvilia.mobile.domain.plp.domain.contract.RetainFilterUseCase
import com.telvilia.mobile.domain.plp.domain.usecase.UpdateTabContentsUseCase
import com.telvilia.mobile.domain.plp.presentation.model.ProductListModelState
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.ProductListRouter
import com.telvilia.mobile.domain.plp.presentation.view.widget.CategoryHeaderView
import com.telvilia.mobile.domain.plp.presentation.viewstate.ProductListViewState
import com.telvilia.mobile.domain.share.common.url.PlpSharePageUrlParamsBuilder
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The filter UI calls back into this class through FilterContract.Callback, and category tabs call
 * it through CategoryTabListener; every collaborator is passed in through the constructor.
 */
class ProductListViewModel(
    private val networkProgressHandler: NetworkProgressHandler,
    private val logger: ProductListLogger,
    private val filterViewController: FilterContract.ViewController,
    // FEATURE UseCase
    private val loadProductListUseCase: LoadProductListUseCase,
    private val reloadFilterUseCase: ReloadFilterUseCase,
    private val loadAsyncFilterGroupUseCase: LoadAsyncFilterGroupUseCase,
    private val clickBrandFilterItemUseCase: ClickBrandFilterItemUseCase,
    private val changeViewTypeUseCase: ChangeViewTypeUseCase,
    private val requestSearchUseCase: RequestSearchUseCase,
    private val addToCartUseCase: AddToCartOnProductListUseCase,
    private val productListRouter: ProductListRouter,
    private val cascadeBottomFloatingNudgeUseCase: CascadeBottomFloatingNudgeUseCase,
    private val sharePageUrlParamsBuilder: PlpSharePageUrlParamsBuilder,
    private val retainFilterUseCase: RetainFilterUseCase,
    private val productUnitUpdateCartCountUseCase: ProductUnitUpdateCartCountUseCase,
    private val updateTabContentsUseCase: UpdateTabContentsUseCase
) : AutoDisposeViewModel(), FilterContract.Callback, CategoryHeaderView.CategoryTabListener {
    /**
     * Holds the current async filter subscription so that a new request can dispose the previous
     * one before starting.
     */
    private var asyncFilterDisposable: Disposable? = null
    private var addToCartDisposable: Disposable? = null
    private val messageboxStateLiveData = MutableLiveData<MessageboxState>()
    /**
     * Keeps the latest floating nudge; updateBottomNudgeEnable returns early while nothing has
     * been emitted.
     */
    private val floatingNudgeSubject = BehaviorSubject.create<FloatingNudgeVO>()
    /**
     * Its last Boolean is compared in updateBottomNudgeEnable, so a repeated flag equal to it
     * returns early.
     */
    private val modelStateSubject = BehaviorSubject.create<Boolean>()

    /**
     * Replaced as a whole through copy and setModelState rather than mutated field by field; the
     * setter stays private to this class.
     */
    private var modelState = ProductListModelState()
        private set


    override fun hideProgressbar() {
    }

    override fun reloadFilter() {
        // onTerminateDetach drops references to the downstream when the stream ends, and
        // autoDisposable ends the subscription with the ViewModel scope.
        reloadFilterUseCase(modelState.reloadFilterParam())
            .onTerminateDetach().to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe({
                when (it) {
                    is ReloadFilterUseCase.Result.LoadFilterSuccess -> {
                        // A successful load pushes the toggle list, shortcut bars, filter data,
                        // list and scroll position together into the view state.
                        applyFilterDataToViewState(it.viewToggleList, it.shortcutBars, it.filterData, it.list, it.scrollPosition)
                    }
                    ReloadFilterUseCase.Result.FilterUrlIsEmpty -> {
                        // Without a filter URL, no reload is attempted; the controller is only
                        // told to redraw from the data it already has.
                        filterViewController.onFilterDataChanged()
                    }
                    ReloadFilterUseCase.Result.LoadFilterError -> {
                        // This result carries no throwable, so null is passed as the cause.
                        filterViewController.onFilterDataLoadFailed(null)
                    }
                    is ReloadFilterUseCase.Result.UpdateProductListByFilter -> {
                        // The state is written before loadProductList runs because that call reads
                        // modelState.sectionVO; the copy also sets isNeedReport and clears the
                        // saved scroll position.
                        setModelState(
                            modelState.copy(
                                targetFilter = it.targetFilter,
                                isNeedReport = true,
                                scrollPosition = null
                            )
                        )
                        // The 0.1f update status is published before the list request starts, so
                        // it appears first in the view state.
                        viewStateLiveData.value = viewStateMapper.mapUpdateStatus(0.1f)
                        // FilterShortcut marks a shortcut-bar change, unlike FilterFromDrawer,
                        // which requestSearch uses.
                        loadProductList(LoadProductListUseCase.RequestType.FilterShortcut(modelState.sectionVO))
                    }
                    ReloadFilterUseCase.Result.Nothing -> {
                    }
                }
            }, {
            })
    }

    /**
     * The request parameters come from modelState, not from the arguments; the previous
     * subscription is disposed first, so only the newest result reaches the controller.
     */
    override fun requestAsyncFilterGroup(asyncGroups: List<AsyncFilterGroup>, interceptor: Interceptor?) {
        asyncFilterDisposable?.dispose()

        asyncFilterDisposable = loadAsyncFilterGroupUseCase(modelState.loadAsyncFilterGroupParam())
            .onTerminateDetach().to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe ({
                when (it) {
                    is LoadAsyncFilterGroupUseCase.Result.Success -> {
                        // Filter data and the async group list are stored in one copy before the
                        // controller is notified, so it reads both updated values together.
                        setModelState(
                            modelState.copy(
                                filterData = it.filterData2,
                                asyncFilterGroupList = it.asyncFilterGroupList
                            )
                        )
                        filterViewController.onFilterDataChanged()
                    }
                    is LoadAsyncFilterGroupUseCase.Result.Failed -> {
                        // The safe cast turns a Throwable that is not an Exception into null.
                        filterViewController.onFilterDataLoadFailed(it.throwable as? Exception)
                    }
                }
            }, {
            })
    }

    override fun requestSearch(filterGroup: FilterGroup?, filter: Filter?, type: FilterResetType, isRequestList: Boolean, titleName: String?) {
        // When the flag is on, the search stream goes through P together with the retain-filter
        // use case, which is built from the chosen filter and reset type; otherwise only the
        // search use case runs. Both branches then apply the same state update and reload.
        if (PlpFeatureFlag.isRetainRocketJikguFilterEnabled()) {
            requestSearchUseCase(modelState.requestSearchParam(type))
                .P(retainFilterUseCase(modelState.retainFilterParam(filter, type)))
                .onTerminateDetach().to(AutoDispose.autoDisposable(scopeProvider()))
                .subscribe({
                    // FULL_RESPONSE paging is set with the new type3 and target filter before the
                    // drawer-triggered reload reads modelState.
                    setModelState(
                        modelState.copy(
                            type3 = it.type3,
                            targetFilter = it.targetFilter,
                            isNeedReport = true,
                            scrollPosition = null,
                            pagingStrategy = ProductListPagingStrategy.FULL_RESPONSE
                        )
                    )
                    viewStateLiveData.value = viewStateMapper.mapUpdateStatus(0.1f)
                    // isRequestList is passed through unchanged in the FilterFromDrawer request
                    // type.
                    loadProductList(LoadProductListUseCase.RequestType.FilterFromDrawer(modelState.sectionVO, isRequestList))
                }, {
                })
        } else {
            requestSearchUseCase(modelState.requestSearchParam(type))
                .onTerminateDetach().to(AutoDispose.autoDisposable(scopeProvider()))
                .subscribe({
                    setModelState(
                        modelState.copy(
                            type3 = it.type3,
                            targetFilter = it.targetFilter,
                            isNeedReport = true,
                            scrollPosition = null,
                            pagingStrategy = ProductListPagingStrategy.FULL_RESPONSE
                        )
                    )
                    viewStateLiveData.value = viewStateMapper.mapUpdateStatus(0.1f)
                    loadProductList(LoadProductListUseCase.RequestType.FilterFromDrawer(modelState.sectionVO, isRequestList))
                }, {
                })
        }
    }

    override fun notifyFilterUIChanged() {
    }


    /**
     * If modelState.thresholdLink is "a" and the result carries "b", requestUris gets "b" and the
     * state is published again; if they are equal, nothing happens. A null requestUris in the
     * result compares as a null link.
     */
    fun updateThresholdLink(result: LoadProductListUseCase.Result.LoadListSuccess) {
        if (modelState.thresholdLink != result.requestUris?.thresholdLink) {
            // requestUris is changed in place, then copied into a new state so that setModelState
            // still runs and publishes the change.
            modelState.requestUris?.apply {
                thresholdLink = result.requestUris?.thresholdLink
            }
            setModelState(modelState.copy(requestUris = modelState.requestUris))
        }
    }

    /**
     * The cascade use case decides whether the nudge may show: an Enable result forwards isEnable,
     * and any other result forwards false. For example, isEnable true with a non-Enable result
     * emits false.
     */
    fun updateBottomNudgeEnable(isEnable: Boolean, first: Int, second: Int) {
        if (modelStateSubject.value == isEnable) return
        val floatingNudgeVO = floatingNudgeSubject.value ?: return
        cascadeBottomFloatingNudgeUseCase(CascadeBottomFloatingNudgeUseCase.Param(floatingNudgeVO)).n { result ->
            if (result == CascadeBottomFloatingNudgeUseCase.Result.Enable) {
                viewStateSubject.onNext(isEnable)
            } else {
                viewStateSubject.onNext(false)
            }
        }.subscribe()
    }

    fun updateTabWidgetContents(requestUrl: String, widgetVO: MixedProductGroupEntity) {
        updateTabContentsUseCase(UpdateTabContentsUseCase.Param.RequestContents(requestUrl, widgetVO))
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe({
                // Only UpdateTabContents refreshes the widget; any other result leaves the view
                // state unchanged.
                if (it is UpdateTabContentsUseCase.Result.UpdateTabContents) {
                    viewStateLiveData.value = ProductListViewState.RefreshTabWidget(it.widgetVO)
                }
            }, {
            })
    }

    fun logUpdateCategoryVOSectionName(sectionName: String?) {
        // The section name is handed to the logger unchanged, including null.
        logger.logUpdateCategoryVOSectionName(sectionName)
    }

    fun moveToMobileWebPage() {
        productListRouter.moveToMobileWebPage()
    }
}
