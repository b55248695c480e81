/*
 * Holds optional color strings, one for the selected state and one for the deselected state.
 */
package com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.item

data class StateColor(
    val selected: String?,
    val deselected: String?,
)
