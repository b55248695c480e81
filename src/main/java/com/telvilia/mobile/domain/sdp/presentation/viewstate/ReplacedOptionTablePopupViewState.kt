/*
 * Sealed set of states for the replacement option-table popup, letting a `when` cover each variant
 * without an else branch.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewstate

import com.telvilia.front.datamodel.common.definition.action.OptionTableHeaderInfoVO
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.logging.LoggingVO

sealed interface ReplacedOptionTablePopupViewState {

    /**
     * Every field is nullable, and titleExpression also allows null elements, so readers must
     * handle missing header, title, entities, logging and cart data.
     */
    data class ShowPopup(
        val header: OptionTableHeaderInfoVO?,
        val titleExpression: List<SearchResultExpressionVO?>?,
        val entityList: List<OptionTableBottomSheetListDataVO>?,
        val loggingVO: LoggingVO?,
        val listAddToCartVO: ListAddToCartVO?
    ) : ReplacedOptionTablePopupViewState

    data class ShowSnakeBar(
        val message: String
    ) : ReplacedOptionTablePopupViewState

    data class ShowAtcSnakeBar(
        val message: String
    ) : ReplacedOptionTablePopupViewState

    /**
     * Singleton with no data, so every ClearState is the same instance.
     */
    object ClearState : ReplacedOptionTablePopupViewState
}
