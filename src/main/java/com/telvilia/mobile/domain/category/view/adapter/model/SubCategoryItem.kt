/*
 * Wraps each kind of sub-category row in its own type, and each type fixes one SubCategoryViewType
 * through the constructor. Code can then switch on viewType without checking the subclass. Every
 * type except Divider carries a CategoryVO, and Divider is one shared object with no data.
 */
package com.telvilia.mobile.domain.category.view.adapter.model

import com.telvilia.mobile.common.dto.category.CategoryVO

/**
 * viewType is a val that only the subclass sets, so an item's type cannot change after it is
 * created.
 */
sealed class SubCategoryItem(val viewType: SubCategoryViewType) {
    object Divider : SubCategoryItem(SubCategoryViewType.DIVIDER)
    data class Header(val vo: CategoryVO) : SubCategoryItem(SubCategoryViewType.HEADER)
    data class GridCategory(val vo: CategoryVO) : SubCategoryItem(SubCategoryViewType.CATEGORY)
    data class FlexBox(val vo: CategoryVO) : SubCategoryItem(SubCategoryViewType.FLEXBOX)
    data class Banner(val vo: CategoryVO) : SubCategoryItem(SubCategoryViewType.BANNER)
    data class LinkBanner(val vo: CategoryVO) : SubCategoryItem(SubCategoryViewType.LINK_BANNER)
    data class TextBanner(val vo: CategoryVO) : SubCategoryItem(SubCategoryViewType.TEXT_BANNER)
    data class MessageBox(val vo: CategoryVO) : SubCategoryItem(SubCategoryViewType.MESSAGE_BOX)
    data class Swipe(val vo: CategoryVO) : SubCategoryItem(SubCategoryViewType.SWIPE)
    data class ImageTextChipFlexboxGroup(val vo: CategoryVO) : SubCategoryItem(SubCategoryViewType.IMAGE_TEXT_CHIP_FLEXBOX_GROUP)
    data class GridWithFooter(val vo: CategoryVO) : SubCategoryItem(SubCategoryViewType.GRID_WITH_FOOTER)
}
