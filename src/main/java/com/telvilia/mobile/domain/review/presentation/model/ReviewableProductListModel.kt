/*
 * Review list model adding a mutable divider flag and key set.
 */
package com.telvilia.mobile.domain.review.presentation.model

data class ReviewableProductListModel(
    var isDividerUpdated : Boolean = false,
    var filterDuplicatesFromDemandKeys : Set<Any>  = setOf()
): ReviewListModel()
