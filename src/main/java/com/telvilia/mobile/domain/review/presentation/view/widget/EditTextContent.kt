/*
 * Groups the seller and product input text; a field is null when that section gives none.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

data class EditTextContent(
        val sellerContent: String?,
        val productTitle: String?,
        val productContent: String?
)
