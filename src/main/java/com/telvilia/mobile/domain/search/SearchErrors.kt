/*
 * Sealed error hierarchy for search; its one case means no autocomplete suggestions.
 */
package com.telvilia.mobile.domain.search

sealed class SearchErrors : Throwable() {
    class NoAutoCompletesAvailable : SearchErrors()
}
