/*
 * Sends search-result-page filter, view-type and category-box log events, reading values from the
 * filter repository, the search-info repository, SearchResultModel and ReferrerStore.
 * Exposed-filter and no-result events are handed to SearchTrackingLogger through Completable
 * chains that read repository state when the chain runs. View-type and category-box events are
 * built here and sent directly with FluentLogger. The filter A/B call passes on the repository's
 * value unchanged, and no method changes repository state.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.filter

import com.telvilia.mobile.common.domainmodel.search.FilterUtil
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.search.FilterValueType
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.dto.Search
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger
import com.telvilia.mobile.domain.search.monitoring.schema.ListViewTypeImpression
import com.telvilia.mobile.domain.search.monitoring.schema.SrpCategoryBoxClick

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class SearchFilterLoggerImpl(
    private val searchFilterRepository: SearchFilterRepository,
    private val searchInfoRepository: SearchInfoRepository,
    private val searchResultModel: SearchResultModel,
    private val searchTrackingLogger: SearchTrackingLogger,
    private val referrerStore: ReferrerStore,
) : SearchFilterLogger {

    /**
     * Starts trackExposedFilterView in a Completable chain. The Disposable from subscribe() is
     * discarded, so this call cannot cancel the work.
     */
    override fun logExposedFilterView() {
        Completable.t {
            trackExposedFilterView()
        }
            .D(Schedulers.d())
            .subscribe()
    }

    override fun logFilterAbLogging() {
        searchTrackingLogger.logFilterAbLogging(searchFilterRepository.filterAbLogging)
    }

    /**
     * Has the same chain shape as logExposedFilterView. The lambda captures dataCount and passes
     * it on unchanged.
     */
    override fun logSearchNoResult(dataCount: Int) {
        Completable.t { trackSearchNoResult(dataCount) }
            .D(Schedulers.d())
            .subscribe()
    }

    override fun logToggleViewTypeImpression(
        currentViewType: CommonViewType,
        toggledViewType: CommonViewType,
    ) {
        // The first three builder arguments are fixed literals. The search id comes from
        // queryHint, and the query text comes from the search-info keyword rather than from
        // currentKeyword.
        val logData = ListViewTypeImpression.Builder(
            "srp",
            "srp",
            "srp_list_view_type_impression",
        )
            .setViewType(currentViewType.value())
            .setToggleViewType(toggledViewType.value())
            .setSearchId(searchResultModel.queryHint)
            .setQueryCategory(searchResultModel.queryCategory)
            .setQ(searchInfoRepository.keyword)
            .build()
        FluentLogger.createEventBuilder()
            .withModel(logData)
            .send()
    }

    /**
     * 카테고리 박스 클릭 로그를 전송한다.
     */
    override fun sendLogClickCategoryBox() {
        // A null keyword or queryHint becomes an empty string, and the page count is sent as text,
        // so a pageCount of 3 is logged as rank "3".
        val logData = SrpCategoryBoxClick.newBuilder()
            .setQuery(searchInfoRepository.keyword ?: "")
            .setSearchId(searchResultModel.queryHint ?: "")
            .setRank(searchResultModel.pageCount.toString())
            .putExtra("currentView", referrerStore.getTrackingReferrer())
            .build()

        FluentLogger.createEventBuilder()
            .withModel(logData)
            .send()
    }

    /**
     * 서비스 유형 필터 노출 로그를 전송한다. 필터 데이터가 없으면 보내지 않는다.
     */
    private fun trackExposedFilterView() {
        val filterData = searchFilterRepository.filterData
        if (filterData != null) {
            // serviceGroup may be null, and it is passed on as it is to both the shortcut lookup
            // and the impression log.
            val serviceGroup: FilterGroup? = FilterUtils.findGroupByType(
                filterData.filterGroupList,
                FilterValueType.SERVICE,
            )
            val serviceFilterNames = FilterUtils.getSelectedShortcutIds(
                searchFilterRepository.shortcutBars,
                serviceGroup,
            )

            searchTrackingLogger.logExposedFilterViewImpression(
                searchResultModel,
                serviceGroup,
                searchInfoRepository.keyword,
                serviceFilterNames,
            )
            // This second event reads filterData from the repository again rather than using the
            // local copy, and sends it with the selected group and filter.
            searchTrackingLogger.logFilterExposed(
                searchFilterRepository.filterData,
                searchResultModel.currentKeyword,
                searchInfoRepository.keyword,
                searchFilterRepository.selectedFilterGroup,
                searchFilterRepository.selectedFilter,
            )
        }
    }

    /**
     * 검색 결과가 없을 때 적용된 필터와 함께 로그를 전송한다.
     */
    private fun trackSearchNoResult(dataCount: Int) {
        val searchInfo: Search? = searchInfoRepository.searchInfo
        // Combines the selected filters with the first pre-selected filter of the current search.
        // When searchInfo is null, that second argument is null.
        val appliedFilters = FilterUtil.buildQueryStringWithPreSelected(
            searchFilterRepository.selectedFilters,
            searchInfo?.firstPreSelectedFilter,
        )
        searchTrackingLogger.logSearchNoResult(
            searchInfoRepository.keyword,
            dataCount,
            appliedFilters,
            searchResultModel.currentKeyword,
        )
    }

    companion object
}
