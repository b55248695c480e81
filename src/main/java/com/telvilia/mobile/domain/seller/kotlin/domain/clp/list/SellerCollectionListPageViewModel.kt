/*
 * Backs a seller collection list screen by turning collection list pages into LiveData for the
 * view. In init it subscribes to a stream of pages, and each page first updates the shared model
 * and logger, then posts items, pagination, list state and title. The first-page and next-page use
 * cases have empty success callbacks, so only that init subscription posts page data. A loaded
 * flag in the model guards the first-page request, and a header click clears it to force a
 * refetch. Every subscription is bound to the view model's lifecycle through AutoDispose.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.tti.SimpleLatencyLogger
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.SellerCollectionListPageLogger
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.CollectionListPage
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.LoadFirstCollectionListPageUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.LoadNextCollectionListPageUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.SubscribeCollectionListUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.viewstate.SellerCollectionListPaginationState
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.viewstate.SellerCollectionListState
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.viewstate.SellerCollectionMoveToTopState
import com.telvilia.mobile.domain.seller.kotlin.model.LoadStatus
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderEntity
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.VoidRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SellerCollectionListPageViewModel
@Inject constructor(
    private val mvvmModel: SellerCollectionListPageMvvmModel,
    private val loadFirstPageUseCase: LoadFirstCollectionListPageUseCase,
    private val loadNextPageUseCase: LoadNextCollectionListPageUseCase,
    private val subscribeCollectionListUseCase: SubscribeCollectionListUseCase,
    private val logger: SellerCollectionListPageLogger) : AutoDisposeViewModel() {

    companion object {
        /**
         * Page size sent to the view alongside hasMore whenever a page arrives.
         */
        const val COUNT_PER_PAGE = 20
        /**
         * Minimum first visible index for showing move-to-top, so it appears once the first row
         * has scrolled off.
         */
        const val SHOW_MOVE_TOP_LIST_POSITION = 1
    }

    // Optional and set from outside. Every use is null-safe, so without it the latency calls do
    // nothing and the first-page request gets no interceptor list.
    private var latencyLogger: SimpleLatencyLogger? = null

    private val _pageItems = MutableLiveData<List<CommonListEntity>>()
    val pageItems: LiveData<List<CommonListEntity>> = _pageItems

    private val _pagination = MutableLiveData<SellerCollectionListPaginationState>()
    val pagination: LiveData<SellerCollectionListPaginationState> = _pagination

    private val _listState = MutableLiveData<SellerCollectionListState>()
    val listState: LiveData<SellerCollectionListState> = _listState

    private val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message

    private val _moveToTop = MutableLiveData<SellerCollectionMoveToTopState>()
    val moveToTop: LiveData<SellerCollectionMoveToTopState> = _moveToTop

    init {
        // Lives for the whole view model, so pages emitted after any load call reach the view
        // through here.
        subscribeCollectionListUseCase(VoidRequest)
            .to(AutoDispose.autoDisposable(this.lifecycleScopeProvider))
            .subscribe {
                val page = it.page
                // The model and logger are updated before the LiveData posts, so observers see
                // values posted after the page info is recorded.
                updatePage(page)
                postPage(page)
            }
    }

    fun onViewCreated(isFirstRun: Boolean) {
        // Only the first run loads; a recreated view keeps the LiveData already posted.
        if (isFirstRun) {
            latencyLogger?.startOnViewCreated()
            reload()
        }
    }

    fun onStop() {
        latencyLogger?.startOnStop()
    }

    fun submitLatencyLog() {
        latencyLogger?.submit()
    }

    fun logScreenImpression() {
        logger.logImpression()
    }

    private fun updatePage(page: CollectionListPage) {
        // Counts decide the flag: 1 collection and 0 curations gives false, while 2 collections or
        // any curation gives true.
        mvvmModel.setHasMultipleContents((page.numberOfCollections >= 2) or (page.numberOfCurations >= 1))
        logger.updatePageInfo(page)
    }

    private fun postPage(page: CollectionListPage) {
        _pageItems.postValue(page.collectionList)
        _pagination.postValue(SellerCollectionListPaginationState.UpdatePagination(page.hasMore, COUNT_PER_PAGE))
        // An invalid page is reported as NO_DATA; a valid one clears the error.
        _listState.postValue(
            SellerCollectionListState(
                error = if (page.isValidPage) null else LoadStatus.NO_DATA,
                isSellerInfoLinkVisible = mvvmModel.isSellerInfoLinkVisible()
            )
        )
        // A missing title is posted as an empty string, not null.
        _message.postValue(page.title ?: "")
        if (!page.isValidPage) {
            logger.logEmptyListImpression(mvvmModel.getEmptyListLogParam())
        }
    }

    fun setLatencyLogger(latencyLogger: SimpleLatencyLogger?) {
        this.latencyLogger = latencyLogger
    }

    // Delegates straight to loadFirstPage, so it does nothing while the loaded flag is set.
    fun reload() {
        loadFirstPage()
    }

    fun loadFirstPage() {
        // Skips the request when the first page is already loaded, which makes repeated
        // onViewCreated or reload calls cheap.
        if (mvvmModel.isFirstPageLoaded()) {
            return
        }

        loadFirstPageUseCase(
            LoadFirstCollectionListPageUseCase.Request(
                mvvmModel.getRequestParam(),
                loggerInterceptorList = latencyLogger?.getLoggerInterceptorList()
            )
        ).doOnSubscribe {
            // Runs before the request starts, clearing old pagination and showing the loading
            // state with the seller info link hidden.
            _pagination.postValue(SellerCollectionListPaginationState.ResetPagination)
            _listState.postValue(SellerCollectionListState(LoadStatus.LOADING, false))
        }.doFinally {
            // Runs on success, error or disposal, so the flag stays set afterwards until
            // onSellerListHeaderClick clears it.
            mvvmModel.setFirstPageLoaded(true)
        }.to(AutoDispose.autoDisposable(this.lifecycleScopeProvider))
            .subscribe({}, {
                _listState.postValue(SellerCollectionListState(LoadStatus.LOADING, false))
            })
    }

    fun loadNextPage() {
        loadNextPageUseCase(VoidRequest)
            .to(AutoDispose.autoDisposable(this.lifecycleScopeProvider))
            .subscribe({}, {
                // A failed next-page load posts the IDLE state with the seller info link hidden.
                _listState.postValue(SellerCollectionListState(LoadStatus.IDLE, false))
            })
    }

    fun onSellerListHeaderClick(entity: SellerListHeaderEntity) {
        logger.logClickSellerListHeaderEntity(entity)

        // The filter is stored before the flag is cleared, so the following request builds its
        // parameters from the updated model.
        mvvmModel.setDisplayRocketFilter(entity.isDisplayRocketFilter)
        // clear the loaded flag so the first page is fetched again with the new filter
        mvvmModel.setFirstPageLoaded(false)
        loadFirstPage()
    }

    fun onCollectionClicked(entity: ListItemEntity?) {
        // Null and other entity types are ignored; only seller collections are logged.
        if (entity !is SellerCollectionEntity) return
        logger.logClickSellerCollectionEntity(entity)
    }

    fun onCurationWidgetClicked(entity: ListItemEntity?) {
        if (entity !is SellerCollectionEntity) return
        logger.logClickSellerCollectionEntityInCurationWidget(entity)
    }

    fun updateItemSearchIndex(entity: ListItemEntity, position: Int) {
        if (entity !is SellerCollectionEntity) return
        logger.updateItemSearchIndex(entity, position)
    }

    fun updateCarouselSearchIndex(entity: ListItemEntity, position: Int) {
        if (entity !is SellerCollectionEntity) return
        logger.updateCarouselSearchIndex(entity, position)
    }

    fun onListScrolled(firstVisibleItem: Int) {
        // Move-to-top shows only when the seller info link is visible and the first visible index
        // is at least 1: index 0 gives false, and index 3 with the link visible gives true.
        val isVisible = mvvmModel.isSellerInfoLinkVisible().let {
            if (!it) false else firstVisibleItem >= SHOW_MOVE_TOP_LIST_POSITION
        }
        _moveToTop.postValue(SellerCollectionMoveToTopState(isVisible))
    }

    // Unlike logScreenImpression, this logs only when the caller reports the screen as visible.
    fun logImpressionIfVisible(isVisible: Boolean) {
        if (isVisible) logger.logImpression()
    }
}
