/*
 * One page of search results with its query, search id and entities, all nullable.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate

data class PaginatedSearchResults(val q: String?, val searchId: String?, val entities: List<*>?)
