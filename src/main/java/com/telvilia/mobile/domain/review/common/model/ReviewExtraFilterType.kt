/*
 * Lists the extra review filter types, each with its string value.
 */
package com.telvilia.mobile.domain.review.common.model

enum class ReviewExtraFilterType (val value: String) {
    ITEM_ATTRIBUTE("ItemAttribute");
}
