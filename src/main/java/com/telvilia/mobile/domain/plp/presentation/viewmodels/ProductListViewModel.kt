/*
 * Builds the product list screen's starting ProductListModelState from the launch data, the
 * current cart sid and referrer, and a filter that is either the one requested or a retained one.
 * The init block then sets up the logger from that state, subscribes to the intent stream and to
 * loyalty web events, registers the cart result handlers, and creates a click helper that reads
 * modelState lazily. Later work is driven through the LiveData fields and the intent stream.
 * Because modelState is built first and every later step reads it, the order of steps in init
 * matters.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.common.domain.GetThresholdFloatingNudgeUseCase
import com.telvilia.mobile.common.domain.GetThresholdProgressUseCase
import com.telvilia.mobile.common.domain.subscribe.ChangeSubscribeStateUseCase
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.domainmodel.search.FilterUtil
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.event.webevent.IWebEventStore
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.GetOptionTableUseCase
import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartUseCase
import com.telvilia.mobile.commonui.rds.bussiness.cart.CheckCartQuantityChangedUseCase
import com.telvilia.mobile.commonui.rds.bussiness.cart.DecreaseQuantityUseCase
import com.telvilia.mobile.commonui.rds.bussiness.cart.RemoveFromCartUseCase
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.DisabledCartUiStateRepository
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitGetCartOperationResultUseCase
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitUpdateCartCountUseCase
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.UpdateItemCartStateUseCase
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.domain.cart.common.module.CartDataStore
import com.telvilia.mobile.domain.plp.abtest.PlpFeatureFlag
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger
import com.telvilia.mobile.domain.plp.common.util.isFilterApplied
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.CascadeBottomFloatingNudgeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ChangeViewTypeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ClickBrandFilterItemUseCase
import com.telvilia.mobile.domain.plp.domain.contract.DismissBottomFloatingNudgeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.DismissDiscountPromotionFloatingNudgeUseCase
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
import com.telvilia.mobile.domain.plp.domain.contract.ShowDiscountPromotionFloatingNudgeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ShowMessageboxNudgingUseCase
import com.telvilia.mobile.domain.plp.domain.usecase.UpdateTabContentsUseCase
import com.telvilia.mobile.domain.plp.monitoring.logger.ListProductClickManipulator
import com.telvilia.mobile.domain.plp.monitoring.tti.ProductListAnalyzer
import com.telvilia.mobile.domain.plp.presentation.mapper.ProductListViewStateMapper
import com.telvilia.mobile.domain.plp.presentation.model.ProductListModelState
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.ProductListRouter
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.dispatcher.ProductListIntentObserver
import com.telvilia.mobile.domain.plp.presentation.view.widget.CategoryHeaderView
import com.telvilia.mobile.domain.plp.presentation.viewstate.ProductListViewState
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar
import com.telvilia.mobile.domain.share.common.model.AffiliateMarketingInteractor
import com.telvilia.mobile.domain.share.common.url.PlpSharePageUrlParamsBuilder
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * initializeData, referrerStore and plpIntentObserver are plain constructor parameters, not
 * properties, so they are only reachable during init. referrerStore stays alive after that only
 * because the clickManipulator object captures it.
 */
@Suppress("TOO_MANY_FUNCTIONS", "TOO_MANY_LINES")
class ProductListViewModel(
    initializeData: InitializeData,
    private val networkProgressHandler: NetworkProgressHandler,
    private val logger: ProductListLogger,
    private val filterViewController: FilterContract.ViewController,
    referrerStore: ReferrerStore,
    private val cartDataStore: CartDataStore,
    private val affiliateMarketingInteractor: AffiliateMarketingInteractor,
    private val webEventStore: IWebEventStore,
    private val loadProductList: LoadProductListUseCase,
    private val loadNextProductList: LoadNextProductListUseCase,
    private val reloadFilter: ReloadFilterUseCase,
    private val loadAsyncFilterGroup: LoadAsyncFilterGroupUseCase,
    private val resumeProductList: ResumeProductListUseCase,
    private val clickBrandFilterItem: ClickBrandFilterItemUseCase,
    private val changeViewType: ChangeViewTypeUseCase,
    private val requestSearch: RequestSearchUseCase,
    private val addToCartOnProductListUseCase: AddToCartOnProductListUseCase,
    private val requestMarketingShare: RequestMarketingShareUseCase,
    private val dispatchIntent: DispatchIntentUseCase,
    private val productUnitGetCartOperationResultUseCase: ProductUnitGetCartOperationResultUseCase,
    private val addToCartUseCase: AddToCartUseCase,
    private val disabledCartUiStateRepository: DisabledCartUiStateRepository,
    private val viewStateMapper: ProductListViewStateMapper,
    private val router: ProductListRouter,
    private val memberManager: MemberManager,
    private val showBottomFloatingNudgeUseCase: ShowBottomFloatingNudgeUseCase,
    private val dismissBottomFloatingNudgeUseCase: DismissBottomFloatingNudgeUseCase,
    private val cascadeBottomFloatingNudgeUseCase: CascadeBottomFloatingNudgeUseCase,
    private val changeSubscribeStateUseCase: ChangeSubscribeStateUseCase,
    private val showMessageboxNudgingUseCase: ShowMessageboxNudgingUseCase,
    private val showDiscountPromotionFloatingNudgeUseCase: ShowDiscountPromotionFloatingNudgeUseCase,
    private val dismissDiscountPromotionFloatingNudgeUseCase: DismissDiscountPromotionFloatingNudgeUseCase,
    plpIntentObserver: ProductListIntentObserver,
    private val plpSharePageUrlParamsBuilder: PlpSharePageUrlParamsBuilder,
    private val handleBar: HandleBar,
    private val schemeHelper: LinkParser,
    private val retainFilterUseCase: RetainFilterUseCase,
    private val getRetainedFilterParamUseCase: GetRetainedFilterParamUseCase,
    private val getOptionTableUseCase: GetOptionTableUseCase,
    private val productUnitUpdateCartCountUseCase: ProductUnitUpdateCartCountUseCase,
    private val getThresholdProgressUseCase: GetThresholdProgressUseCase,
    private val updateItemCartStateUseCase: UpdateItemCartStateUseCase,
    private val updateTabContentsUseCase: UpdateTabContentsUseCase,
    private val getThresholdFloatingNudgeUseCase: GetThresholdFloatingNudgeUseCase,
    private val removeFromCartUseCase: RemoveFromCartUseCase,
    private val decreaseQuantityUseCase: DecreaseQuantityUseCase,
    private val checkCartQuantityChangedUseCase: CheckCartQuantityChangedUseCase
) : AutoDisposeViewModel(), FilterContract.Callback, CategoryHeaderView.CategoryTabListener {
    // Holds the latest screen state. Each intent-stream emission first writes
    // InitializeScrollRelatedView here; because this uses setValue, the emission must arrive on
    // the main thread.
    private val viewStateLiveData: MutableLiveData<ProductListViewState> = MutableLiveData()
    // Private holder for messagebox state, kept apart from the main view state.
    private val messageboxStateLiveData: MutableLiveData<MessageboxState> = MutableLiveData()
    // Private channel for ProductListEvents, kept apart from the persistent view state in
    // viewStateLiveData.
    private val eventLiveData: MutableLiveEvent<ProductListEvents> = MutableLiveEvent()

    // Owns the intent-stream subscription made in init; disposing this container disposes
    // everything added to it at once.
    private val disposables = CompositeDisposable()

    // Has no default, so a subscriber receives nothing until the first nudge string is pushed;
    // after that, new subscribers get the latest one replayed.
    private val floatingNudgeSubject = BehaviorSubject.create<String>()
    // Being a BehaviorSubject, it replays its current boolean to each new subscriber immediately.
    private val modelStateSubject = BehaviorSubject.createDefault(false) // Initialized false.

    // Each of these handles is a separate nullable var, starting as null, so that each operation's
    // subscription can be kept and replaced on its own rather than inside disposables.
    private var loadDisposable: Disposable? = null
    private var mStartUpDisposable: Disposable? = null
    private var asyncFilterDisposable: Disposable? = null
    private var filterDisposable: Disposable? = null
    private var addToCartDisposable: Disposable? = null
    private var cartCountDisposable: Disposable? = null

    // Readable from outside but replaceable only inside this class. The clickManipulator getters
    // read it at call time, so a replacement is visible to them.
    var modelState: ProductListModelState
        private set
    // Must be assigned before its first read; reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var emptyListOosMessage: String

    // A val assigned at the end of init. Anything that init runs before that assignment must not
    // read it.
    private val clickManipulator: ListProductClickManipulator

    init {
        // With no categoryVO, an empty id is passed to getFilterParam.
        val categoryId = initializeData.categoryVO?.id ?: ""
        // A non-empty result is used as-is whether or not the retain-filter flag is on. It is only
        // replaced by the retained filter when the flag is on and the result is empty.
        val requestedFilter = FilterUtil.getFilterParam(categoryId, initializeData.filters)
        // Falls back to the retained filter when no filter was passed in.
        val filter: String = if (PlpFeatureFlag.isRetainFilterEnabled() && requestedFilter!!.isEmpty()) {
            // useDefault = true is passed so the retained-filter lookup may fall back to its
            // default parameter.
            getRetainedFilterParamUseCase.getRetainedFilterParam(useDefault = true)
        } else {
            // Also the path taken when the flag is off, so an empty requested filter stays empty
            // in that case.
            requestedFilter!!
        }
        // trackingReferrer and sid are read once here. modelState keeps these values until the
        // state object is replaced.
        val trackingReferrer = referrerStore.trackingReferrer
        val sid: String = cartDataStore.sid
        // isFilterApplied is computed from the final filter, so a retained filter counts as
        // applied. promotionType is "PROMOTION" only for PlpType.PROMOTION; for example, any other
        // plpType yields null.
        modelState = ProductListModelState(
            sid = sid,
            sectionVO = initializeData.sectionVO,
            categoryVO = initializeData.categoryVO,
            plpType = initializeData.plpType,
            pvId = initializeData.pvId,
            webEventId = initializeData.webEventId,
            filter = filter,
            isFilterApplied = filter.isFilterApplied(),
            promotionType = if (initializeData.plpType == PlpType.PROMOTION) "PROMOTION" else null,
            trackingReferrer = trackingReferrer,
            plpSharePageUrlParamsBuilder = plpSharePageUrlParamsBuilder,
            backKeyEvent = initializeData.backKeyEvent
        )
        // Only a non-organic launch triggers markFalseAdRisk; an organic launch leaves
        // memberManager untouched.
        if (!initializeData.isOrganicLaunch) {
            memberManager.markFalseAdRisk()
        }
        // Page info is taken from the freshly built modelState, so this call has to come after its
        // assignment.
        logger.setPageInfo(modelState.categoryVO, modelState.sectionVO, modelState.plpType)
        // Each ViewModel installs its own new ProductListAnalyzer instance.
        logger.ttiLogger.setAnalyzer(ProductListAnalyzer())
        // The same isOrganicLaunch flag that gates markFalseAdRisk above is passed to the latency
        // tracker.
        logger.latencyTracker.setOrganicLaunch(initializeData.isOrganicLaunch)
        // For each intent, the sequence is: reset the scroll-related view, apply the new section,
        // category, plpType and filters, call requestRefresh, then request the list with
        // RequestType.Initialize. The load request is issued last, after the section values have
        // been passed on.
        disposables.add(plpIntentObserver.stream.subscribe({ data: ProductListIntentObserver.Data ->
            viewStateLiveData.value = ProductListViewState.InitializeScrollRelatedView()
            onSectionSelected(data.sectionVO, data.categoryVO, data.plpType, data.filters)
            requestRefresh()
            requestProductList(LoadProductListUseCase.RequestType.Initialize)
        }, { }))
        // Registers interest in three loyalty refresh types under this screen's webEventId, which
        // is why it runs after modelState exists.
        webEventStore.subscribeWebEvents(
            modelState.webEventId,
            LoyaltyWebEventType.LOYALTY_REFRESH.value,
            LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL.value,
            LoyaltyWebEventType.LOYALTY_REFRESH_BY_STUDENT_VERIFICATION.value
        )
        // These four handlers are set up once during construction, in this order. They run before
        // clickManipulator is assigned, so none of them may read it.
        initProductUnitCartOperationResultHandler()
        subscribeAddToCartResult()
        subscribeRemoveFromCartResult()
        subscribeDecreaseQuantityResult()
        // An anonymous ListProductClickManipulator whose overrides read live values each time they
        // are called rather than copying them at construction.
        clickManipulator = object : ListProductClickManipulator() {
            // Returns whatever categoryVO the current modelState holds, which can change when
            // modelState is replaced.
            override fun getCategoryVO(): CategoryVO? = modelState.categoryVO

            // Returns the referrerStore captured from the constructor parameter, since the class
            // keeps no property for it.
            override fun getReferrerStore(): ReferrerStore = referrerStore

            // pageTitle comes from the current modelState at call time and may be null.
            override fun getPageTitle(): String? = modelState.pageTitle
        }
    }
}
