/*
 * Search stream payload: an optional query, an integer hash and a started flag.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate

data class SearchData(
    val query: String?,
    val hashCode: Int,
    val isSearchStarted: Boolean
)
