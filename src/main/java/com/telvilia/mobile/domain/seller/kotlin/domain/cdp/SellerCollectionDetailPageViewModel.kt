/*
 * Drives a seller collection detail page: it loads the first and following pages through two
 * LoadPageUseCase instances and publishes status, title, pagination, routes and toasts as
 * LiveData. The entity list and the collection header come only from the two subscriptions started
 * in init, not from the load responses. A private page model holds the paging key, search id and
 * last exposed product group. loadFirstPage creates that model, and later steps only copy it, so
 * loadNextPage, onItemExposed, onPause and the page logs all depend on it being set first. Click,
 * exposure and page events go through logHandler.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.usecase.LoadPageUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.usecase.SubscribeEntityListUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.usecase.SubscribeSellerCollectionUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.log.LogHandlerInterface
import com.telvilia.mobile.domain.seller.kotlin.model.LoadStatus
import com.telvilia.mobile.domain.seller.kotlin.model.cdp.SellerCollectionDetailPageModel
import com.telvilia.mobile.domain.seller.kotlin.model.cdp.SellerCollectionDetailPageToastViewState
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity
import com.telvilia.mobile.domain.seller.kotlin.presentation.ClickedView
import com.telvilia.mobile.domain.seller.schema.CdpBackClick
import com.telvilia.mobile.domain.seller.schema.CdpNetworkErrorImpression
import com.telvilia.mobile.domain.seller.schema.CdpPageImpression
import com.telvilia.mobile.domain.seller.schema.CdpPageView
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.foundation.util.NumberUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The view model's Rx subscriptions are bound to scopeProvider(), so each ends when that scope
 * ends.
 */
@HiltViewModel
class SellerCollectionDetailPageViewModel @Inject constructor(
    private val logHandler: LogHandlerInterface,
    private val loadFirstPageUseCase: LoadPageUseCase,
    private val loadNextPageUseCase: LoadPageUseCase,
    private val subscribeEntityListUseCase: SubscribeEntityListUseCase,
    private val subscribeSellerCollectionUseCase: SubscribeSellerCollectionUseCase,
) : AutoDisposeViewModel() {
    companion object

    /**
     * countPerPage is always 10 as set here, and hasNext is derived from the page model's next
     * page key.
     */
    data class Pagination(val hasNext: Boolean, val countPerPage: Int)

    /**
     * This stays null until loadFirstPage or setPageModel runs. Every later update uses ?.copy, so
     * while it is null, exposure tracking and key updates are silently skipped.
     */
    private var _pageModel: SellerCollectionDetailPageModel? = null
    val pageModel: SellerCollectionDetailPageModel?
        get() = _pageModel

    private val _loadStatus = MutableLiveData<LoadStatus>()
    private val _entityList = MutableLiveData<List<CommonListEntity>>()
    private val _loading = MutableLiveData<Boolean>()
    private val _pagination = MutableLiveData<Pagination>()
    private val _title = MutableLiveData<String>()
    private val _sellerCollection = MutableLiveData<SellerCollectionEntity>()
    private val _toast = MutableLiveData<SellerCollectionDetailPageToastViewState>()
    private val _route = MutableLiveData<SellerCollectionDetailPageRoute>()
    val loadingLiveData: LiveData<Boolean> get() = _loading
    val entitiesLiveData: LiveData<List<CommonListEntity>> get() = _entityList
    val loadStatusLiveData: LiveData<LoadStatus> get() = _loadStatus
    val paginationLiveData: LiveData<Pagination> get() = _pagination
    val routeLiveData: LiveData<SellerCollectionDetailPageRoute> get() = _route
    val sellerCollectionLiveData: LiveData<SellerCollectionEntity> get() = _sellerCollection
    val titleLiveData: LiveData<String> get() = _title
    val toastLiveData: LiveData<SellerCollectionDetailPageToastViewState> get() = _toast

    /**
     * Both subscriptions start once, when the view model is created, and run before any page load.
     */
    init {
        subscribeEntityListUseCase(VoidRequest)
            .map { it.entityList }
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe {
                // postValue is used because the use case may emit off the main thread.
                _entityList.postValue(it)
            }


        subscribeSellerCollectionUseCase(VoidRequest)
            .map { it.sellerCollection }
            .doOnSuccess { collection ->
                collection.loggingVO?.let { logHandler.logExposure(it) }
                // This title replaces the one posted by loadFirstPage whenever the collection
                // arrives later.
                _title.postValue(collection.title)
            }
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe {
                _sellerCollection.postValue(it)
            }
    }

    fun onSellerClick(
        entity: SellerCollectionEntity
    ) {
        // The click is logged only when logging data exists, but navigation happens either way.
        entity.loggingVO?.let(logHandler::logClick)
        _route.postValue(SellerCollectionDetailPageRoute.MoveToSellerStore(entity))
    }

    fun onItemExposed(item: ListItemEntity) {
        // Only product groups are remembered, so onPause can log the last one seen.
        if (item is MixedProductGroupEntity) {
            _pageModel = _pageModel?.copy(lastImpressedEntity = item)
        }
        // Among banners, only LIST_BANNER ones send an exposure log here.
        if (item is BannerEntity && item.commonViewType == CommonViewType.LIST_BANNER) {
            item.loggingVO?.let { vo -> logHandler.logExposure(vo) }
        }
    }

    /**
     * 페이지 노출 로그를 전송한다
     */
    fun logPageImpression(collectionId: String, vendorId: String) {

        // The impression and the page view are sent in this order. Both read searchId from the
        // current page model, which is null if no model is set.
        logHandler.submit(
            CdpPageImpression.newBuilder()
                .setCollectionId(collectionId)
                .setVendorId(vendorId)
                .setSearchId(pageModel?.searchId)
                .build()
        )

        logHandler.submit(
            CdpPageView.newBuilder()
                .setCollectionId(collectionId)
                .setVendorId(vendorId)
                .setSearchId(pageModel?.searchId)
                .setNewRequestUri(true)
                .build()
        )
    }

    fun onNoRoute() {
        _route.postValue(SellerCollectionDetailPageRoute.HaveNoRoute)
    }

    /**
     * Passing null turns off the page-model updates described on the field.
     */
    fun setPageModel(model: SellerCollectionDetailPageModel?) {
        _pageModel = model
    }

    fun showNoMessageToast() {
        _toast.postValue(SellerCollectionDetailPageToastViewState.HaveNoMessage)
    }

    fun onPause() {
        // The last exposed group is used only if it has entries. The second entry is preferred
        // over the first. For example, [Banner, Product] logs index 1, [Product, Banner] logs
        // index 0, and [Banner, Banner] hits the else branch.
        val pair = _pageModel?.lastImpressedEntity?.takeIf { it.entityList.isNotEmpty() }?.run {
            val vo: ProductVitaminEntity = when {
                entityList.getOrNull(1) is ProductVitaminEntity -> {
                    entityList[1] as ProductVitaminEntity
                }

                entityList.isNullOrEmpty().not() && entityList[0] is ProductVitaminEntity -> {
                    entityList[0] as ProductVitaminEntity
                }

                else -> return
            }
            val displayItemData = DisplayItemData(vo)
            // The mandatory exposure map gets the price label parsed as an int (null if it doesn't
            // parse) and the current search id. It is edited in place before being sent.
            displayItemData.logging.loggingBypass?.exposureSchema?.mandatory?.apply {
                put("searchIndex", NumberUtil.parseIntOrNull(displayItemData.priceLabel))
                put("searchId", _pageModel?.searchId)
            }

            Pair(displayItemData.logging, this)
        }

        pair?.first?.let(logHandler::logExposureOnPause)
    }

    /**
     * The title is shown right away and the status set to LOADING before the request is made.
     */
    fun loadFirstPage(
        title: String,
        collectionId: String,
        vendorId: String,
        requestUrl: String,
    ) {
        // A fresh model drops any key, search id and group left from an earlier load.
        _pageModel = SellerCollectionDetailPageModel()
        _loadStatus.postValue(LoadStatus.LOADING)
        _title.postValue(title)

        // An empty nextPageKey asks for the first page.
        val request =
            LoadPageUseCase.Request(requestUri = requestUrl, collectionId = collectionId, nextPageKey = "", vendorId = vendorId)
        loadFirstPageUseCase(request)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                {
                    (it as? LoadPageUseCase.Response.Success)?.let {
                        _loadStatus.postValue(LoadStatus.IDLE)
                        _loading.postValue(false)

                        // hasNext is read from the model as it stands before the key below is
                        // stored, so it reflects the fresh model and not this response.
                        _pagination.postValue(
                            Pagination(
                                hasNext = _pageModel?.nextPageKey?.let { !it.isNullOrBlank() } ?: false,
                                countPerPage = 10)
                        )

                        // The seller collection header is left out, so lastImpressedEntity can
                        // only be a product group from the body.
                        val newEntities = it.dealListVO.entityList.filterNot {
                            it is SellerCollectionEntity
                        }

                        // A missing key is stored as "". loadNextPage reads that as "no more
                        // pages".
                        _pageModel = _pageModel?.copy(
                            nextPageKey = it.dealListVO.nextPageKey ?: "",
                            searchId = it.dealListVO.searchId ?: "",
                            lastImpressedEntity = newEntities.firstOrNull() as? MixedProductGroupEntity
                        )
                    }
                },
                {
                    // Every error sets the loading flag to true before being mapped by type.
                    _loading.postValue(true)
                    // The when has no else branch: an error type not listed gets no route, toast
                    // or status change.
                    when (it) {
                        // 성인 인증이 안되어 있는 성인, 즉 로그인을 해야 하는 상태
                        is LoadPageUseCase.ResponseError.LoginRequiredError ->
                            _route.postValue(SellerCollectionDetailPageRoute.MoveToAdultLogin)

                        // 로그인은 되어있지만 아직 성인 인증은 안된 상태
                        is LoadPageUseCase.ResponseError.AdultAuthRequiredError ->
                            _route.postValue(SellerCollectionDetailPageRoute.MoveToAdultAuth)

                        // 키즈 계정으로 접근 막음
                        is LoadPageUseCase.ResponseError.KidAccessDeniedError -> {
                            // The toast is posted before the back route so the message carries
                            // over the exit.
                            _toast.postValue(SellerCollectionDetailPageToastViewState.KidAccessDeniedErrorMessage(it.message))
                            _route.postValue(SellerCollectionDetailPageRoute.MoveToBack)
                        }
                        is LoadPageUseCase.ResponseError.LoadFailedError -> {
                            _loadStatus.postValue(LoadStatus.FAIL_ONLY_REQUEST)
                            // The network error log records the URL of the request that failed.
                            logHandler.submit(CdpNetworkErrorImpression.newBuilder().setRequestUrl(request.requestUri).build())
                        }
                        is LoadPageUseCase.ResponseError.EntityIsNotAvailable ->
                            _loadStatus.postValue(LoadStatus.NO_DATA)
                    }
                }
            )
    }

    /**
     * Example: after a first page whose response had no key, nextPageKey is "" and the call
     * returns at once. With no model at all, nextPageKey is null, so the request still goes out
     * with an empty key.
     */
    fun loadNextPage(collectionId: String, vendorId: String, requestUrl: String) {
        /** 이미 다음 페이지 키는 로드한 적이 있는데, 해당 값이 blank() 인 경우, 다음 페이지가 없는 상태이므로 API 요청하지 않음 */
        if (_pageModel?.nextPageKey != null && _pageModel?.nextPageKey.isNullOrBlank()) {
            return
        }
        val request = LoadPageUseCase.Request(requestUri = requestUrl, collectionId = collectionId, nextPageKey = _pageModel?.nextPageKey ?: "", vendorId = vendorId)
        loadNextPageUseCase(request)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                {
                    (it as? LoadPageUseCase.Response.Success)?.let {
                        // Only paging state is updated here. New entities reach the screen through
                        // the init subscription.
                        _loadStatus.postValue(LoadStatus.IDLE)
                        _pageModel = _pageModel?.copy(
                            nextPageKey = it.dealListVO.nextPageKey ?: "",
                            searchId = it.dealListVO.searchId ?: "")
                    }
                },
                {
                    _loading.postValue(true)
                    // A load failure on a later page leaves the status as it was. Only
                    // EntityIsNotAvailable changes it.
                    when (it) {
                        is LoadPageUseCase.ResponseError.LoadFailedError -> {
                        }
                        is LoadPageUseCase.ResponseError.EntityIsNotAvailable ->
                            _loadStatus.postValue(LoadStatus.NO_DATA)
                    }
                }
            )
    }

    fun logBackClick(collectionId: String) {
        logHandler.submit(
            CdpBackClick.newBuilder()
                .setCollectionId(collectionId)
                .build()
        )
    }

    fun onBannerClick(bannerEntity: BannerEntity) {
        // The click is logged before the URL check, so banners without a usable URL are still
        // counted.
        bannerEntity.loggingVO?.let { vo -> logHandler.logClick(vo) }

        // A null or blank URL ends the call with no route.
        val url = bannerEntity.url ?: return
        if (url.isBlank()) return
        _route.postValue(SellerCollectionDetailPageRoute.MoveToClp(url))
    }

    fun onProductClick(vo: ProductVitaminEntity?, clickedView: ClickedView) {
        // Without a product there is neither a click log nor navigation.
        if (vo == null || vo.product == null) return
        logHandler.logClick(DisplayItemData(vo).logging)
        _route.postValue(SellerCollectionDetailPageRoute.MoveToSdp(vo, clickedView))
    }
}
