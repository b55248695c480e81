/*
 * Models the whole reviewable product screen as one of three states: empty, loaded, or unchanged.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate.reviewableproductlist

internal sealed interface ReviewableProductScreenUi {
    /**
     * Both the message list and each message in it may be null.
     */
    data class EmptyScreen(
        val emptyListMessages: List<String?>?,
        val showEmptyView: Boolean
    ): ReviewableProductScreenUi
    /**
     * Each of the header, body and footer sections is nullable.
     */
    data class SuccessScreen(
        val headerSectionUi: HeaderSectionUi?,
        val bodySectionUi: BodySectionUi?,
        val footerSectionUi: FooterSectionUi?
    ): ReviewableProductScreenUi
    object NotUpdateScreen: ReviewableProductScreenUi
}
