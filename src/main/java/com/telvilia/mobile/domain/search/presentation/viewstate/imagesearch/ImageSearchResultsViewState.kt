/*
 * Models the result screen of an image search as a sealed set of states. Searching and Loading are
 * data-less objects. Empty, Success and Error each carry the image source type, an optional filter
 * request string and an optional search channel. The two resolve functions read those last two
 * fields without the caller matching on the subtype, and return null for the data-less objects.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate.imagesearch

import com.telvilia.mobile.domain.search.dto.imagesearch.VisualSearchEmptyVO
import kotlinx.coroutines.flow.StateFlow

sealed class ImageSearchResultsViewState {

    /**
     * The when is exhaustive over the sealed subclasses, so adding a subclass forces a new branch
     * here and in resolveSearchChannel.
     */
    fun resolveFilterRequestString(): String? = when (this) {
        is Empty -> filterRequestString
        is Error -> filterRequestString
        Loading, Searching -> null
        is Success -> filterRequestString
    }

    fun resolveSearchChannel(): String? = when (this) {
        is Empty -> searchChannel
        is Error -> searchChannel
        Loading, Searching -> null
        is Success -> searchChannel
    }

    data object Searching : ImageSearchResultsViewState()

    data object Loading : ImageSearchResultsViewState()

    data class Empty(
        val feedId: String?,
        val imageSourceType: String,
        val selectedSystemDetectedBoundingBoxIndex: Int?,
        val visualSearchEmpty: VisualSearchEmptyVO?,
        val filterRequestString: String?,
        val searchChannel: String?,
    ) : ImageSearchResultsViewState()

    /**
     * productsFlow and templates are star-projected, so readers must cast their elements before
     * using them.
     */
    data class Success(
        val productsFlow: StateFlow<*>,
        val feedId: String?,
        val latencyInMilli: Long,
        val imageSourceType: String,
        val templates: Map<*, *>?,
        val selectedSystemDetectedBoundingBoxIndex: Int?,
        val showVisualSearchHeader: Boolean,
        val filterRequestString: String?,
        val searchChannel: String?,

        ) : ImageSearchResultsViewState()

    data class Error(
        val ex: Throwable?,
        val imageSourceType: String,
        val filterRequestString: String?,
        val searchChannel: String?,
    ) : ImageSearchResultsViewState()
}

/**
 * True only for the two data-less objects, which are the same cases where both resolve functions
 * return null.
 */
val ImageSearchResultsViewState.isSearchingOrLoading: Boolean
    get() = this is ImageSearchResultsViewState.Searching || this is ImageSearchResultsViewState.Loading
