/*
 * Immutable pixel offsets and divider sizes for a product list, plus four mutable fields for the
 * divider sizes, item top offset and see-more flag, which the list section changes in place after
 * handing this object to its decorations.
 */
package com.telvilia.mobile.rds.carousel

data class ProductListLayoutInformation(
    val listStartOffset: Int = 0,
    val listEndOffset: Int = 0,
    val listTopOffset: Int = 0,
    val listItemBottomOffset: Int = 0,
    val productItemStartOffset: Int = 0,
    val productItemEndOffset: Int = 0,
    var productItemTopOffset: Int = 0,
    val productItemBottomOffset: Int = 0,
    var productItemVerticalDividerWidth: Int = 0,
    val productItemVerticalDividerHeight: Int = 0,
    val productItemHorizontalDividerWidth: Int = 0,
    var productItemHorizontalDividerHeight: Int = 0,
    var isLastItemSeeMore: Boolean = false, // [마지막_상품_보기] style 상품 카드인지 구분 여부
    val itemStartForSeeMoreItem: Int = 0,
    val itemEndForSeeMoreItem: Int = 0,
)
