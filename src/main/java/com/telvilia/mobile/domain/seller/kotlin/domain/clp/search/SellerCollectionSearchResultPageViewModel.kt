/*
 * Drives the seller collection search-result screen by exposing list, pagination, list-state,
 * keyword, empty-message and move-to-top LiveData to the view. Loaded pages do not come back
 * through the load calls. The init block subscribes to the page stream, and each emitted page
 * first sets the move-to-top flag and logger page info, then is published. `loadFirstPage` and
 * `loadNextPage` only trigger requests. The shared `loaded` flag skips repeated first-page loads
 * until a header click or keyword change clears it. All subscriptions end with the view model's
 * AutoDispose scope.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.tti.SimpleLatencyLogger
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.SellerCollectionSearchResultPageLogger
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.CollectionListPage
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.LoadFirstCollectionListPageUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.LoadNextCollectionListPageUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.SubscribeCollectionListUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.viewstate.SellerCollectionListPaginationState
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.viewstate.SellerCollectionListState
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.viewstate.SellerCollectionMoveToTopState
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.search.viewstate.SellerCollectionEmptyMessageState
import com.telvilia.mobile.domain.seller.kotlin.model.LoadStatus
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderEntity
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.VoidRequest

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
internal class SellerCollectionSearchResultPageViewModel @Inject constructor(
        model: SellerCollectionSearchResultMvvmModel,
        private val loadFirstPageUseCase: LoadFirstCollectionListPageUseCase,
        private val loadNextPageUseCase: LoadNextCollectionListPageUseCase,
        private val subscribeCollectionListUseCase: SubscribeCollectionListUseCase,
        private val logger: SellerCollectionSearchResultPageLogger
) : AutoDisposeViewModel() {

    private val resultModel = model

    private val _list = MutableLiveData<List<CommonListEntity>>()
    val list: LiveData<List<CommonListEntity>> = _list

    private val _pagination = MutableLiveData<SellerCollectionListPaginationState>()
    val pagination: LiveData<SellerCollectionListPaginationState> = _pagination

    private val _listState = MutableLiveData<SellerCollectionListState>()
    val listState: LiveData<SellerCollectionListState> = _listState

    private val _keyword = MutableLiveData<String>()
    val keyword: LiveData<String> = _keyword

    private val _emptyMessage = MutableLiveData<SellerCollectionEmptyMessageState>()
    val emptyMessage: LiveData<SellerCollectionEmptyMessageState> = _emptyMessage

    private val _moveToTop = MutableLiveData<SellerCollectionMoveToTopState>()
    val moveToTop: LiveData<SellerCollectionMoveToTopState> = _moveToTop

    /**
     * Stays null until `setLatencyLogger` is called, and every use goes through a safe call, so
     * with no logger all latency hooks do nothing and load requests carry a null interceptor list.
     */
    private var latencyLogger: SimpleLatencyLogger? = null

    init {
        // Subscribed before any load so that pages produced by later first or next loads are
        // delivered here. `updatePagingFlags` must run before `publish` because publish reads
        // `canMoveToTop`.
        subscribeCollectionListUseCase(VoidRequest)
                .to(AutoDispose.autoDisposable(scopeProvider))
                .subscribe { res ->
                    res.page
                            .apply {
                                updatePagingFlags()
                                publish()
                            }
                }

        // `postValue` keeps only the latest pending value, so if `loadFirstPage` below posts
        // LOADING before the main thread runs, observers may never see SEARCH.
        _listState.postValue(SellerCollectionListState(LoadStatus.SEARCH, false))

        // A blank saved keyword leaves the screen in SEARCH until `onKeywordChanged` triggers a
        // load.
        if (model.keyword.isNotBlank()) {
            loadFirstPage()
        }
    }

    /**
     * Init runs before this can be called, so a first load started from init is built with a null
     * interceptor list.
     */
    fun setLatencyLogger(logger: SimpleLatencyLogger?) {
        latencyLogger = logger
    }

    //////////////////////////////////////////////////
    //               public functions               //
    //////////////////////////////////////////////////
    fun onViewCreated() {
        latencyLogger?.startOnViewCreated()
    }

    fun onListScrolled(firstCompletelyVisibleItemPosition: Int) {
        // Example: with `canMoveToTop` true, position 1 shows the button and position 0 hides it;
        // with the flag false it stays hidden at any position. A state is posted on every call.
        val isShown = resultModel.canMoveToTop && firstCompletelyVisibleItemPosition >= SHOW_MOVE_TOP_LIST_POSITION

        _moveToTop.postValue(SellerCollectionMoveToTopState(isShown))
    }

    fun onHeaderClicked(entity: SellerListHeaderEntity) {
        logger.logClickSellerListHeaderEntity(entity)

        // Clearing `loaded` is needed because `loadFirstPage` returns early while it is true.
        resultModel.rocketFilter = entity.isDisplayRocketFilter
        resultModel.loaded = false

        loadFirstPage()
    }

    fun onKeywordChanged(keyword: String) {
        // Blank keywords are not filtered here, so an empty keyword still triggers a first load.
        resultModel.keyword = keyword
        resultModel.loaded = false

        loadFirstPage()
    }

    fun onStop() {
        latencyLogger?.startOnStop()
    }

    fun submitLatency() {
        latencyLogger?.submit()
    }

    fun onPause() {
        logger.logImpression()
    }

    fun onCollectionClicked(entity: ListItemEntity?) {
        // `!is` is also true for null, so null and non-seller entities are ignored without
        // logging.
        if (entity !is SellerCollectionEntity) return

        logger.logClickSellerCollectionEntity(entity)
    }

    fun onItemSearchIndexChanged(entity: ListItemEntity, searchIndex: Int) {
        if (entity !is SellerCollectionEntity) return

        logger.updateItemSearchIndex(entity, searchIndex)
    }

    fun onCarouselSearchIndexChanged(entity: ListItemEntity, searchIndex: Int) {
        if (entity !is SellerCollectionEntity) return

        logger.updateCarouselSearchIndex(entity, searchIndex)
    }

    fun onCurationItemClicked(entity: ListItemEntity?) {
        if (entity !is SellerCollectionEntity) return

        logger.logClickSellerCollectionEntityInCurationWidget(entity)
    }

    //////////////////////////////////////////////////
    //                pagination logic              //
    //////////////////////////////////////////////////
    fun loadFirstPage() {
        // `loaded` is set in `doFinally`, which runs after success, failure or disposal, so a
        // failed first load is not retried by calling this again until a header click or keyword
        // change resets the flag.
        if (resultModel.loaded) return

        // The request snapshots the current filter, keyword and interceptors at call time; later
        // model changes need a new call.
        loadFirstPageUseCase(LoadFirstCollectionListPageUseCase.Request(resultModel.rocketFilter,
                resultModel.keyword, latencyLogger?.loggerInterceptorList))
                .doOnSubscribe {
                    // `doOnSubscribe` runs before the request executes, so pagination is reset and
                    // LOADING is posted ahead of any page the init subscription publishes.
                    _pagination.postValue(SellerCollectionListPaginationState.ResetPagination)
                    _listState.postValue(SellerCollectionListState(LoadStatus.LOADING, false))
                }
                .doFinally {
                    resultModel.loaded = true
                }
                .to(AutoDispose.autoDisposable<Any>(scopeProvider))
                .subscribe({
                    // 첫 페이지 로딩이 완료되었을 때
                    onFirstLoadSuccess()
                }, {
                    // 첫 페이지 로딩에 실패했을 때
                    _listState.postValue(SellerCollectionListState(LoadStatus.LOADING, false))
                })
    }

    fun loadNextPage() {
        // There is no `loaded` guard here, so each call issues a request, and the resulting page
        // arrives through the init subscription rather than this callback. On failure the list
        // state goes back to IDLE.
        loadNextPageUseCase(VoidRequest)
                .to(AutoDispose.autoDisposable<Any>(scopeProvider))
                .subscribe({
                    // 다음 페이지 로딩이 완료되었을 때
                    onNextLoadSuccess()
                }, {
                    // 다음 페이지 로딩에 실패했을 때
                    _listState.postValue(SellerCollectionListState(LoadStatus.IDLE, false))
                })
    }

    //////////////////////////////////////////////////
    //                  load result                 //
    //////////////////////////////////////////////////
    private fun onFirstLoadSuccess() {
        // Do nothing
    }

    private fun onNextLoadSuccess() {
        // Do nothing
    }

    //////////////////////////////////////////////////
    //                 update states                //
    //////////////////////////////////////////////////
    private fun CollectionListPage.updatePagingFlags() {
        // Example: 1 collection and 0 curations gives false; 2 collections gives true; 0
        // collections and 1 curation gives true.
        resultModel.canMoveToTop = numberOfCollections >= 2 || numberOfCurations >= 1

        logger.updatePageInfo(this)
    }

    /**
     * Pushes one page into every LiveData. Callers should run `updatePagingFlags` on the same page
     * first, since the list state copies `canMoveToTop`.
     */
    private fun CollectionListPage.publish() {
        _list.postValue(collectionList)

        // `hasNextPage` comes straight from the page's `hasMore`, and the per-page count is always
        // the fixed `COUNT_PER_PAGE`.
        _pagination.postValue(
                SellerCollectionListPaginationState.UpdatePagination(
                        hasNextPage = hasMore,
                        countPerPage = COUNT_PER_PAGE
                )
        )
        _listState.postValue(
                SellerCollectionListState(
                        loadStatus = when {
                            // A valid page posts a null load status, which replaces the earlier
                            // LOADING or SEARCH value.
                            isValidPage.not() -> LoadStatus.NO_DATA
                            else -> null
                        },
                        canScrollToTop = resultModel.canMoveToTop
                )
        )

        // The keyword LiveData shows the page title, falling back to an empty string when the
        // title is null, rather than the typed keyword.
        _keyword.postValue(title ?: "")

        // The empty message and impression log use the model's search keyword, not the page title.
        // Both fire again for every invalid page the stream emits.
        if (isValidPage.not()) {
            _emptyMessage.postValue(
                    SellerCollectionEmptyMessageState(
                            emptyMessage = resultModel.keyword
                    )
            )

            logger.logEmptySearchResultImpression(resultModel.keyword)
        }
    }

    //////////////////////////////////////////////////
    //                   constants                  //
    //////////////////////////////////////////////////
    companion object {
        /**
         * The fixed per-page count sent with every pagination update.
         */
        const val COUNT_PER_PAGE = 20
        /**
         * The smallest first-completely-visible position at which the move-to-top button may show.
         */
        const val SHOW_MOVE_TOP_LIST_POSITION = 1
    }
}
