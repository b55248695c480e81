/*
 * Marks where a no-hit suggestion update came from: either a results page load with an optional
 * search id, or a dedicated request.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.nohitsuggestion

sealed class NoHitSuggestionLoadType {
    data class SrpLoadRequest(val searchId: String?) : NoHitSuggestionLoadType()
    data object DedicatedRequest : NoHitSuggestionLoadType()

    fun isDedicatedRequest(): Boolean = this is DedicatedRequest
}
