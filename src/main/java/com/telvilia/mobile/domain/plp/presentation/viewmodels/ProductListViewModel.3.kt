/*
 * Part of the product list page ViewModel: it holds one immutable ProductListModelState and pushes
 * ProductListViewState values to a LiveData that the view observes. Each state change builds a
 * copy or a fresh instance and passes it to updateState; the view states are built from whatever
 * modelState holds at that moment. Loading, filter, add-to-cart and intent work run as RxJava
 * subscriptions, and separate Disposable fields track those still in flight so a new request can
 * cancel the old one or be skipped. Add-to-cart results are routed by type to the router, to
 * callbacks or to state changes. The share flows build a ShareVO from the model state before the
 * router shows the dialog.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import androidx.lifecycle.MutableLiveData
import autodispose2.autoDispose
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.domainmodel.search.FilterUtil
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.MessageDescriptionVO
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.staticpolicy.StaticPolicyVO
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.event.webevent.IWebEventStore
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.commonui.rds.bussiness.cart.CheckCartQuantityChangedUseCase
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitGetCartOperationResultUseCase
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.UpdateItemCartStateUseCase
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.domain.cart.common.module.CartDataStore
import com.telvilia.mobile.domain.plp.abtest.PlpFeatureFlag
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger
import com.telvilia.mobile.domain.plp.common.util.hasText
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.CascadeBottomFloatingNudgeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ChangeViewTypeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ClickBrandFilterItemUseCase
import com.telvilia.mobile.domain.plp.domain.contract.DispatchIntentUseCase
import com.telvilia.mobile.domain.plp.domain.contract.GetRetainedFilterParamUseCase
import com.telvilia.mobile.domain.plp.domain.contract.LoadAsyncFilterGroupUseCase
import com.telvilia.mobile.domain.plp.domain.contract.LoadNextProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.LoadProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ReloadFilterUseCase
import com.telvilia.mobile.domain.plp.domain.contract.RequestMarketingShareUseCase
import com.telvilia.mobile.domain.plp.domain.contract.RequestSearchUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ResumeProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.RetainFilterUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ShowBottomFloatingNudgeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ShowMessageboxNudgingUseCase
import com.telvilia.mobile.domain.plp.domain.contract.stripFilterFromRequestUri
import com.telvilia.mobile.domain.plp.monitoring.logger.ListProductClickManipulator
import com.telvilia.mobile.domain.plp.presentation.mapper.ProductListViewStateMapper
import com.telvilia.mobile.domain.plp.presentation.model.ProductListModelState
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.ProductListRouter
import com.telvilia.mobile.domain.plp.presentation.view.widget.AdultVerificationClickListener
import com.telvilia.mobile.domain.plp.presentation.view.widget.CategoryHeaderView
import com.telvilia.mobile.domain.plp.presentation.viewstate.ProductListViewState
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar
import com.telvilia.mobile.domain.share.common.url.PlpSharePageUrlParamsBuilder
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Besides the injected collaborators, the class implements FilterContract.Callback and
 * CategoryHeaderView.CategoryTabListener, so the filter UI and the category header report user
 * actions straight back into this ViewModel.
 */
class ProductListViewModel(
    private val logger: ProductListLogger,
    private val filterViewController: FilterContract.ViewController,
    private val networkProgressHandler: NetworkProgressHandler,
    private val cartDataStore: CartDataStore,
    private val webEventStore: IWebEventStore,
    private val loadProductListUseCase: LoadProductListUseCase,
    private val loadNextProductListUseCase: LoadNextProductListUseCase,
    private val reloadFilterUseCase: ReloadFilterUseCase,
    private val loadAsyncFilterGroupUseCase: LoadAsyncFilterGroupUseCase,
    private val resumeProductListUseCase: ResumeProductListUseCase,
    private val clickBrandFilterItemUseCase: ClickBrandFilterItemUseCase,
    private val changeViewTypeUseCase: ChangeViewTypeUseCase,
    private val requestSearchUseCase: RequestSearchUseCase,
    private val addToCartUseCase: AddToCartOnProductListUseCase,
    private val requestMarketingShareUseCase: RequestMarketingShareUseCase,
    private val dispatchIntentUseCase: DispatchIntentUseCase,
    private val productUnitCartOperationResultUseCase: ProductUnitGetCartOperationResultUseCase,
    private val viewStateMapper: ProductListViewStateMapper,
    private val productListRouter: ProductListRouter,
    private val memberManager: MemberManager,
    private val showBottomFloatingNudgeUseCase: ShowBottomFloatingNudgeUseCase,
    private val cascadeBottomFloatingNudgeUseCase: CascadeBottomFloatingNudgeUseCase,
    private val showMessageboxNudgingUseCase: ShowMessageboxNudgingUseCase,
    private val sharePageUrlParamsBuilder: PlpSharePageUrlParamsBuilder,
    private val handleBar: HandleBar,
    private val retainFilterUseCase: RetainFilterUseCase,
    private val getRetainedFilterParamUseCase: GetRetainedFilterParamUseCase,
    private val updateItemCartStateUseCase: UpdateItemCartStateUseCase,
    private val checkCartQuantityChangedUseCase: CheckCartQuantityChangedUseCase,
    private val clickManipulator: ListProductClickManipulator,
) : AutoDisposeViewModel(), FilterContract.Callback, CategoryHeaderView.CategoryTabListener {

    // The single output channel to the view. Each assignment to value replaces the previous state,
    // and LiveData only allows direct value assignment on the main thread.
    private val viewStateLiveData = MutableLiveData<ProductListViewState>()
    // Code here never changes a field of this state in place; it builds a copy or a new instance
    // and hands it to updateState.
    private var modelState: ProductListModelState
    private var filterDisposable: Disposable? = null
    // A list load counts as in flight while this is non-null and not disposed; loadProductList
    // checks that before cancelling progress and replacing the load.
    private var loadDisposable: Disposable? = null
    // Used as a re-entry guard: requestAddCart returns early while this subscription is still
    // active.
    private var addToCartDisposable: Disposable? = null
    // Disposed each time a new list load starts, so pending intent work never outlives the load
    // that replaces it.
    private var dispatchIntentDisposable: Disposable? = null

    // Clears every filter group in the given data, which is skipped when data is null. It then
    // resets filterParam: with retain-filter enabled it asks for the retained param with clearAll
    // = true, otherwise it drops to null. It also drops targetFilter and marks the reset as
    // CLEAR_ALL.
    private fun resetFilters(data: FilterData?) {
        FilterUtils.resetGroups(data?.filterGroupList)
        updateState(
            modelState.copy(
                filterParam = if (PlpFeatureFlag.isRetainFilterEnabled()) {
                    getRetainedFilterParamUseCase.getRetainedFilterParam(clearAll = true)
                } else null,
                targetFilter = null,
                filterResetType = FilterResetType.CLEAR_ALL,
            )
        )
        // Runs on the section held by the state just written; when sectionVO is null it does
        // nothing.
        modelState.sectionVO?.stripFilterFromRequestUri()
        // The filter view is cleared first, then rebuilt, then scrolled back, so initFilterView
        // works from emptied data.
        filterViewController.clearFilterData()
        filterViewController.initFilterView()
        filterViewController.resetScrollPosition()
    }

    // Posts the nudge as is, with no mapper, unlike most other view states here.
    private fun updateDiscountBottomFloatingNudging(vo: MessageBoxNudgingVO) {
        viewStateLiveData.value = ProductListViewState.UpdateDiscountBottomFloatingNudging(vo)
    }

    // The click log is sent right after addToCart returns, without waiting for any cart result.
    private fun logAddToCartContribution(competition: LoggingVO, product: ProductVitaminEntity, contribution: ContributionVO?) {
        addToCart(product, contribution)
        ComponentLogFacade.sendClickLogs(competition)
    }

    /**
     * Replaces the model state with a fresh one for the given section and category,
     * carrying over the page referrer, page view id and web event id.
     */
    private fun setCategoryState(
        filterData: SectionVO?,
        responseCategoryVO: CategoryVO?,
        plpType: PlpType,
        listHeaderTitle: String?,
    ) {
        // Any field not set here falls back to the constructor default, so the new state drops
        // everything else the previous state held. hasTargetFilter reads the old targetFilter.
        // referrerType is "PROMOTION" only when the state being replaced had plpType PROMOTION,
        // whatever the plpType argument is. filterParam uses the category id, or an empty string
        // when the category or its id is null.
        updateState(
            ProductListModelState(
                sid = cartDataStore.sid,
                sectionVO = filterData,
                categoryVO = responseCategoryVO,
                plpType = plpType,
                pvId = modelState.pvId,
                webEventId = modelState.webEventId,
                filterParam = FilterUtil.buildSearchTemplate(
                    responseCategoryVO?.id.orEmpty(),
                    listHeaderTitle
                ),
                hasTargetFilter = modelState.targetFilter.hasText(),
                referrerType = if (modelState.plpType == PlpType.PROMOTION) {
                    "PROMOTION"
                } else null,
                pageReferrer = modelState.pageReferrer,
                sharePageUrlParamsBuilder = this.sharePageUrlParamsBuilder,
            )
        )
    }

    // Writes the current title back through updateState and then emits a refresh view state mapped
    // from the model state as it stands after that write.
    private fun refreshTitleBar() {
        val titleBarText = modelState.titleBarText
        updateState(
            modelState.copy(titleBarText = titleBarText)
        )
        viewStateLiveData.value = viewStateMapper.mapRefreshModel(modelState)
    }

    // Guards against overlapping requests, builds the request from the current model state and
    // dispatches each result type to its handler.
    private fun requestAddCart(
        requestType: AddToCartOnProductListUseCase.RequestType,
        product: ProductVitaminEntity,
        suggestedProductInfoListText: String?,
        gearAddCartItemCount: Int,
        gearAddCartDiscountPercent: Double? = null,
        callback: ((AddToCartOnProductListUseCase.Result) -> Unit)? = null
    ) {
        // Skip while a previous add-to-cart request is still running
        if (addToCartDisposable?.isDisposed == false) return
        // Built from modelState at call time, so state changes made after this point do not affect
        // the request in flight.
        val param = modelState.addToCartOnProductListParam(
            requestType,
            product,
            suggestedProductInfoListText,
            gearAddCartItemCount,
            gearAddCartDiscountPercent,
        )

        // This subscription is not bound to the lifecycle; it is only held in addToCartDisposable,
        // which the guard above checks. Errors are only printed.
        addToCartDisposable = addToCartUseCase.invoke(param).subscribe({
            when (it) {
                is AddToCartOnProductListUseCase.Result.Success -> {
                    // onAddToCartSuccess runs before the caller's callback, and the callback runs
                    // only on Success; Block, Fail and the other results never reach it.
                    this.onAddToCartSuccess(it)
                    callback?.invoke(it)
                }
                is AddToCartOnProductListUseCase.Result.Block -> this.onAddToCartBlock(it)
                is AddToCartOnProductListUseCase.Result.Fail -> productListRouter.showAddCartErrorMessage(it.messageType, it.message, it.isOverwriteError, it.iconResType)
                is AddToCartOnProductListUseCase.Result.NeedToLogin -> productListRouter.moveToLoginPage()
                is AddToCartOnProductListUseCase.Result.ShowAdultVerifyDialog -> this.applyStaticPolicy(it.policy)
                is AddToCartOnProductListUseCase.Result.ShowHandleBar -> {
                    // applyVitamin is passed as the handle bar's action, so the handle bar drives
                    // the follow-up.
                    productListRouter.showHandleBar(
                        it.addToCart,
                        ::applyVitamin,
                        handleBar
                    )
                }
                AddToCartOnProductListUseCase.Result.Nothing -> {
                    // no-op
                }
            }
        }, { it.printStackTrace() })
    }

    // The checks run top to bottom, and the first match wins. Quantity 100 with max 100 gives
    // LIMIT_OF_HUNDRED, not LIMIT_OF_MAXIMUM. Quantity 1 with max 1 gives LIMIT_OF_MAXIMUM, not
    // FIRST_TIME. Quantity 5 with enabled true gives ADDITIONAL_ADDED. Quantity 5 with enabled
    // false gives NONE.
    private fun getSnackBarMessageType(result: ListAddToCartVO): AddToCartOnProductListUseCase.Result.SnackBarMessageType {
        return when {
            result.currentQuantity > 99 -> {
                AddToCartOnProductListUseCase.Result.SnackBarMessageType.LIMIT_OF_HUNDRED
            }
            result.currentQuantity == result.maxQuantity -> {
                AddToCartOnProductListUseCase.Result.SnackBarMessageType.LIMIT_OF_MAXIMUM
            }
            result.currentQuantity == 1 -> {
                AddToCartOnProductListUseCase.Result.SnackBarMessageType.FIRST_TIME
            }
            result.enabled -> {
                AddToCartOnProductListUseCase.Result.SnackBarMessageType.ADDITIONAL_ADDED
            }
            else -> {
                AddToCartOnProductListUseCase.Result.SnackBarMessageType.NONE
            }
        }
    }

    private fun shouldKeepHeaderState(): Boolean {
        return modelState.keepHeaderState
    }

    private fun showAdultVerifyPopup(policy: StaticPolicyVO) {
        // The listener is created inside the mapped view state, so the popup reports the user's
        // answer back here.
        viewStateLiveData.value = viewStateMapper.mapShowAdultVerifyPopup(policy, object : AdultVerificationClickListener {
            override fun onAgeConfirmed(confirmed: Boolean) {
                logger.logAdultVerificationPopupClick(confirmed)
                // Returns when the user declines or the policy has no acceptUrl, so acceptPolicy
                // is called only after a confirmation with a URL present. The click is logged
                // either way.
                val acceptUrl = policy.acceptUrl?.let { url ->
                    if (confirmed) url else null
                } ?: return

                // The refresh reads modelState when the acceptance callback fires, not when the
                // popup was shown.
                memberManager.acceptPolicy(acceptUrl) {
                    viewStateLiveData.value = viewStateMapper.mapRefreshModel(modelState)
                }
            }
        })
        // The impression is logged after the popup state has been posted.
        logger.logAdultVerificationPopupImpression()
    }

    private fun initProductUnitCartOperationResultHandler() {
       // Each cart operation result from the stream is mapped to a view state and posted. The
       // subscription is bound to the lifecycle scope, and errors are only printed.
       productUnitCartOperationResultUseCase.invoke().map { cartResult ->
           viewStateMapper.mapCartResult(cartResult)
       }.autoDispose(lifecycleScopeProvider).subscribe({
           viewStateLiveData.value = it
       }, { it.printStackTrace() })
    }

    private fun loadMessageboxNudging() {
        // The nudge request is built from the current model state, and the subscription ends with
        // the lifecycle.
        showMessageboxNudgingUseCase.invoke(
            modelState.loadMessageboxNudgingParam()
        ).autoDispose(lifecycleScopeProvider).subscribe({
            onMessageboxNudgeResult(it)
        }, { it.printStackTrace() })
    }

    private fun shareProduct(
        isWishlist: String,
        data: MessageDescriptionVO?,
        productId: String?,
        sharePageType: String?
    ) {
        // The click log is sent only when shareInfo carries logging, and it goes out before the
        // dialog opens.
        modelState.shareInfo?.logging?.let {
                ComponentLogFacade.sendClickLogs(it)
        }
        // landingType and shareSource are set after makeShareVO, so they override whatever it put
        // there.
        val shareVO = modelState.makeShareVO(isWishlist, data)
        shareVO.landingType = productId
        shareVO.shareSource = sharePageType
        productListRouter.showShareDialog(shareVO)
    }


    private fun shareWithOptions(
        customUrl: String?,
        customLandingUrl: String?,
        options: List<String>?,
        customUrlMode: Boolean,
        productId: String?,
        sharePageType: String?
    ) {
        // These are baseline values. The title set here is replaced below by shareString, and the
        // URL fields may be replaced by a custom URL.
        val shareVO = ShareVO().apply {
            text = modelState.shareString
            title = modelState.shareTitle
            description = ""
            marketingLink = ""
            noticeMessage = null
        }
        // This is the injected instance itself, so these setters change its state, and the ids set
        // here remain on it for later calls.
        val builder = sharePageUrlParamsBuilder
        builder.setCampaignId(modelState.campaignId)
        builder.setPromotionId(modelState.sectionVO?.promotionId)
        builder.setComponentId(modelState.sectionVO?.id)
        shareVO.title = modelState.shareString
        shareVO.url = builder.url
        // customUrlMode picks which URL can replace the builder URL. When the chosen one has no
        // text, the builder URL stays and the other URL is ignored. Options are applied only in
        // custom-URL mode.
        if (!customUrlMode) {
            if (customLandingUrl.hasText()) {
                shareVO.url = customLandingUrl
                shareVO.webUrl = customLandingUrl
                shareVO.marketingLink = customLandingUrl
            }
        } else {
            if (customUrl.hasText()) {
                shareVO.url = customUrl
                shareVO.webUrl = customUrl
                shareVO.marketingLink = customUrl
            }
            shareVO.options = options
        }
        // Keeps the ShareVO's own logging when shareInfo or its logging is null.
        shareVO.logging = modelState.shareInfo?.logging ?: shareVO.logging
        shareVO.landingType = productId
        shareVO.shareSource = sharePageType
        productListRouter.showShareDialog(shareVO)
    }

    private fun loadProductList(requestType: LoadProductListUseCase.RequestType, startLoadingTask: Single<*>? = null) {
        // When an earlier load is still active, its progress is cancelled before that load is
        // disposed below.
        if (loadDisposable?.isDisposed == false) {
            networkProgressHandler.onCancel()
        }
        // Progress starts here only when the AB flag is on and a start task is given; otherwise
        // nothing starts it here.
        if (CommonABTestMap.isStartProgressOnLoadEnabled() && startLoadingTask != null) networkProgressHandler.onStart(null)

        // Both the pending intent work and the previous load are disposed, so results from a
        // superseded load never reach handleLoadResult.
        dispatchIntentDisposable?.dispose()
        loadDisposable?.dispose()
        loadDisposable = loadProductListUseCase.invoke(
            modelState.loadProductListParam(requestType, networkProgressHandler, startLoadingTask)
        )
            .toObservable()
            .doFinally {
                // doFinally also runs on error and on disposal, so the progress started for a
                // start task is cancelled in every outcome.
                if (startLoadingTask != null) networkProgressHandler.onCancel()
            }
            .autoDispose(lifecycleScopeProvider)
            .subscribe({
                // The start task is passed along so the result and error handlers can tell which
                // kind of load finished.
                handleLoadResult(startLoadingTask, it)
            }, {
                handleLoadError(startLoadingTask, it)
            })
    }

    private fun showWidgetAnimation(listResult: LoadProductListUseCase.Result.LoadListSuccess) {
        // No view state is posted when the result has no widget animation.
        listResult.widgetAnimation?.let {
            viewStateLiveData.value = ProductListViewState.ShowWidgetAnimation(it)
        }
    }
}
