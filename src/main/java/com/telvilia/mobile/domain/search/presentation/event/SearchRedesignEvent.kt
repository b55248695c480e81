/*
 * Closed set of events. Cases without parameters are single shared instances, while cases carrying
 * a filter, search or product id are data classes that compare by value. Because the class is
 * sealed, a when over it can cover every case without an else branch.
 */
package com.telvilia.mobile.domain.search.presentation.event

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter
import com.telvilia.mobile.domain.search.dto.Search

internal sealed class SearchRedesignEvent {
    object LoadSchemeSupportableFilter : SearchRedesignEvent()
    object LoadFilterSearch : SearchRedesignEvent()
    object CancelFilterRequest: SearchRedesignEvent()

    data object ClearAsyncFilterList: SearchRedesignEvent()

    data class DisplaySelectedFilter(val preselectedFilter: PreSelectedFilter): SearchRedesignEvent()

    data class DisplaySelectedFilterByPreselectedFilter(val preselectedFilter: PreSelectedFilter?): SearchRedesignEvent()

    data class DisplaySelectedFilterBySearch(val search: Search?): SearchRedesignEvent()

    data class OnFindSimilarProducts(val productId: String): SearchRedesignEvent()

    object OnStop: SearchRedesignEvent()

}
