/*
 * Holds one filter group: an identifier, a title, its filter items and a disabled flag.
 */
package com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.group

import com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.item.FilterItem

data class FilterGroupItem(
    val id: String,
    val title: String,
    val itemList: List<FilterItem>,
    val isDisabled: Boolean,
)
