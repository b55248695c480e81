/*
 * Bottom sheet states: Success carries a product list of nullable items, while failure, empty
 * response and progress are stateless objects.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate

sealed class CommonBottomSheetViewState {
    data class Success(val productList: List<Any?>): CommonBottomSheetViewState()
    object Failed: CommonBottomSheetViewState()
    object EmptyResponse: CommonBottomSheetViewState()
    object ShowProgressBar: CommonBottomSheetViewState()
}
