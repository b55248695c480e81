/*
 * Holds one mapped collection page: its items plus title, paging flags and curation counts.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase

data class CollectionListPage(
    val title: String?,
    val collectionList: List<CollectionListItem>,
    val hasMore: Boolean,
    val isValidPage: Boolean,

    val hasCuration: Boolean,
    val numberOfCollections: Int,
    val numberOfCurations: Int
)
