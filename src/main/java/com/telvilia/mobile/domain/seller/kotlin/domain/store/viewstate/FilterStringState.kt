/*
 * Pairs the selected filter string with its selected name string.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.viewstate

data class FilterStringState(
    val selectedFilterString: String, val selectedFilterNameString: String
)
