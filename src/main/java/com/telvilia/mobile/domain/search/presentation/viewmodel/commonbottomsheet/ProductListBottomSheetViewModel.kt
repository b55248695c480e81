/*
 * Loads a paged product list for a bottom sheet and publishes progress, success, empty or failure
 * states through LiveData. The first load shows progress, fetches the URL and reads a keyword from
 * its filter parameter; later loads reuse the URL with the stored page key appended. Each response
 * adds its entities to a running list and stores the page key, search id and logging data. It then
 * re-orders the whole list into 6-span rows.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.commonbottomsheet

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.network.dto.HostUrlsProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.search.di.provider.commonbottomsheet.CommonBottomSheetUseCaseProvider
import com.telvilia.mobile.domain.search.presentation.viewstate.CommonBottomSheetViewState
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.LinkedList

import javax.inject.Inject

@HiltViewModel
internal class ProductListBottomSheetViewModel @Inject constructor(
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val commonBottomSheetUseCaseProvider: CommonBottomSheetUseCaseProvider,
    private val hostUrlsProvider: HostUrlsProvider
) : AutoDisposeViewModel() {

    private val _state: MutableLiveData<CommonBottomSheetViewState> = MutableLiveData()
    val state: LiveData<CommonBottomSheetViewState> = _state

    /**
     * Empty means no further page; a response without a key empties it, so loadNextPage returns
     * early.
     */
    private var nextPageKey: String = ""
    /**
     * Grows across pages; each success re-arranges this whole list, not only the new page.
     */
    private val entities = mutableListOf<CommonListEntity>()
    private var keyword: String = ""
    private var searchId: String = ""
    var page: Int = 1
    var loggingVO: LoggingVO? = null
        private set

    fun loadFirstPage(url: String) {
        _state.value = CommonBottomSheetViewState.ShowProgressBar
        fetchProductList(url)
        parseKeywordFilter(url)
    }

    fun loadNextPage(url: String) {
        if (nextPageKey.isEmpty()) return
        fetchProductList(url)
    }

    override fun onCleared() {
        super.onCleared()
        nextPageKey = ""
        entities.clear()
        keyword = ""
        searchId = ""
        page = 1
        loggingVO = null
    }

    fun fetchProductList(url: String) {
        // The request URL carries the stored page key, and the subscription is disposed with the
        // scope from scopeProvider through AutoDispose.
        commonBottomSheetUseCaseProvider.getFetchProductListUseCase()(appendNextPageKey(url)).to(AutoDispose.autoDisposable(scopeProvider())).subscribe(
            { handleResponse(it) },
            { showFailure(it) }
        )
    }

    private fun appendEntities(entityList: List<CommonListEntity>?) {
        entities.addAll(entityList ?: emptyList())
    }

    /**
     * Joins with &, so the URL must already hold a query string: list?q=a with key p2 becomes
     * list?q=a&nextPageKey=p2.
     */
    private fun appendNextPageKey(initUrl: String): String {
        if (nextPageKey.isEmpty()) return initUrl
        return StringBuilder(initUrl)
            .append("&nextPageKey=")
            .append(nextPageKey)
            .toString()
    }

    private fun parseKeywordFilter(initUrl: String) {
        // The API host is put in front so the relative URL parses as a full URL whose query can be
        // read.
        val uri = Uri.parse(hostUrlsProvider.getHostUrls().mobileApiHttp2Url + initUrl)
        val keys = uri.queryParameterNames
        val filterStr = "filter"
        for (key in keys) {
            if (key == filterStr) {
                val filterValue = uri.getQueryParameter(key) ?: ""
                val keywordFilterKey = "KEYWORD:"
                if (filterValue.startsWith(keywordFilterKey)) {
                    // For filter=KEYWORD:shoes the keyword becomes shoes; replace removes every
                    // KEYWORD: in the value, not only the leading one.
                    keyword = filterValue.replace(keywordFilterKey, "")
                }
            }
        }
    }

    private fun updateSearchId(vo: DealListVO) {
        searchId = vo.searchId ?: ""
    }

    // Span size out of a 6-span row: grid items take half a row, others a full row.
    private fun getSpanSize(entity: CommonListEntity?): Int {
        if (entity != null && CommonViewType.isGridType(entity.commonViewType)) {
            return 3
        }
        return 6
    }

    // Repeatedly takes the first remaining entity that still fits into the current 6-span row.
    private fun arrangeEntities(unsortedEntities: List<CommonListEntity>): List<CommonListEntity> {
        val unsortedQueue = LinkedList<CommonListEntity>(unsortedEntities)
        val sortedList: MutableList<CommonListEntity> = ArrayList()
        var columnOffset = 0
        var queueIterator = unsortedQueue.iterator()
        while (queueIterator.hasNext()) {
            val entity = queueIterator.next()
            val spanSize = getSpanSize(entity)
            // Example with grid G (span 3) and full F (span 6) on [G1, F1, G2]: G1 fills half a
            // row, F1 needs 6 and is skipped, G2 completes the row, then the restart places F1,
            // giving [G1, G2, F1].
            if (columnOffset + spanSize <= 6) {
                sortedList.add(entity)
                // The modulo turns a full row back to offset 0, e.g. 3 + 3 = 6 becomes 0.
                columnOffset = (columnOffset + spanSize) % 6
                queueIterator.remove()
                queueIterator = unsortedQueue.iterator()
            }
        }
        return sortedList
    }

    private fun setNextPageKey(nextPageKey: String?) {
        this.nextPageKey = nextPageKey ?: ""
    }

    private fun handleResponse(vo: DealListVO) {
        // An empty page still counts as success once earlier pages exist, so the list stays shown;
        // EmptyResponse comes only while the running list is empty.
        if (!vo.entityList.isNullOrEmpty() || entities.isNotEmpty()) {
            setNextPageKey(vo.nextPageKey)
            updateSearchId(vo)
            appendEntities(vo.entityList)
            _state.value = CommonBottomSheetViewState.Success(arrangeEntities(entities))
            loggingVO = vo.loggingVO
        } else {
            _state.value = CommonBottomSheetViewState.EmptyResponse
            loggingVO = vo.loggingVO
        }
    }

    private fun showFailure(e: Throwable) {
        _state.value = CommonBottomSheetViewState.Failed
        crashlyticsWrapper.logException(java.lang.Exception("Bottom Sheet Product Request onError" + e.message.orEmpty()))
    }
}
