/*
 * Turns the category tree navigation payload into a screen-ready response. toResponse converts
 * each DealListVO from the repository flow. It builds the header list and the flat sub-category
 * row list from the SHOPPING group, keeps visible SERVICE children, and reads the page title and
 * web event flag from extraDataMap.
 */
package com.telvilia.mobile.domain.category.domain.categorymenu

import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.category.data.repository.CategoryTreeNavigationRepository
import com.telvilia.mobile.domain.category.view.adapter.model.SubCategoryItem
import com.telvilia.mobile.network.core.NetworkResult
import com.telvilia.mobile.network.core.asNetworkResult
import kotlin.Unit
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class LoadCategoryTreeNavigationUseCaseImpl @Inject constructor(
    private val repository: CategoryTreeNavigationRepository
) : LoadCategoryTreeNavigationUseCase {

    /**
     * Returns the shopping entries that have children, paired with a flat list of rows for
     * rendering. Example: entries A (children x, y) and B (no children, one SWIPE banner) yield
     * firstItemList [A] and rows Header(A), GridCategory(x), GridCategory(y), Divider,
     * Swipe(banner), assuming A's group style is not the chip flexbox.
     */
    private fun buildSubCategoryItems(
        categoryList: List<CategoryVO>?
    ): Pair<List<CategoryVO?>, List<SubCategoryItem?>> {
        val firstItemList = mutableListOf<CategoryVO?>()
        val newItemList = mutableListOf<SubCategoryItem?>()
        // Only the first SHOPPING group is read. If that group or its children are missing, both
        // lists come back empty, never null.
        categoryList?.find { it.group == "SHOPPING" }?.children?.let { items ->
            items.forEachIndexed { index, vo ->
                // empty lists are treated like missing ones
                val children = vo.children.orEmpty().let { it.ifEmpty { null } }
                val bannerData = vo.bannerData.orEmpty().let { it.ifEmpty { null } }
                // Dividers separate entries and never precede index 0. One is added only when the
                // entry has children or banners.
                if (index > 0 && (children?.isNotEmpty() == true || bannerData?.isNotEmpty() == true)) {
                    newItemList.add(SubCategoryItem.Divider)
                }

                // Only entries with children become headers and go into firstItemList; banner-only
                // entries add no header.
                children?.let {
                    firstItemList.add(vo)
                    newItemList.add(SubCategoryItem.Header(vo))
                    // The chip flexbox style renders all children as a single group row. Any other
                    // style gives one grid row per child, in order.
                    when (CategoryVO.GroupStyleValue.getCategoryGroupStyle(vo.resource?.groupStyle)) {
                        CategoryVO.GroupStyleValue.IMAGE_TEXT_CHIP_FLEXBOX -> {
                            newItemList.add(SubCategoryItem.ImageTextChipFlexboxGroup(vo))
                        }
                        else ->
                            newItemList.addAll(it.map(SubCategoryItem::GridCategory))
                    }
                }
                // Banners are mapped by their raw groupStyle string, and a null or unrecognised
                // style adds nothing.
                bannerData?.forEach {
                    when (it.resource?.groupStyle) {
                        "LINK_BANNER" ->
                            newItemList.add(SubCategoryItem.LinkBanner(it))
                        "FLEX_BOX" ->
                            newItemList.add(SubCategoryItem.FlexBox(it))
                        "TEXT_BANNER" ->
                            newItemList.add(SubCategoryItem.TextBanner(it))
                        "SWIPE" ->
                            newItemList.add(SubCategoryItem.Swipe(it))
                        "GRID_WITH_FOOTER" ->
                            newItemList.add(SubCategoryItem.GridWithFooter(it))
                        "MESSAGE_BOX" ->
                            newItemList.add(SubCategoryItem.MessageBox(it))
                        "BANNER" ->
                            newItemList.add(SubCategoryItem.Banner(it))
                        else -> {}
                    }
                }
            }
        }
        return firstItemList to newItemList
    }

    private fun filterServiceCategories(
        categoryList: List<CategoryVO>?
    ): List<CategoryVO>? {
        // A child is kept only when isHideCategoryAllArea is explicitly false, so a null section
        // or flag drops it. The result is null when there is no SERVICE group or it has no
        // children.
        return categoryList
            ?.find { it.group == "SERVICE" }
            ?.children
            ?.filter { it.section?.isHideCategoryAllArea == false }
    }

    private fun toResponse(dealListVO: DealListVO): LoadCategoryTreeNavigationUseCase.Response {
        val (firstCategoryList, subCategoryList) = buildSubCategoryItems(dealListVO.categoryList)
        // A missing map or a non-String value yields a null title.
        val title = dealListVO.extraDataMap?.get("pageTitle") as? String
        // Falls back to false when the map or key is missing or the value is not a Boolean.
        val hasWebEventConfig = dealListVO.extraDataMap?.get("hasWebEventConfig") as? Boolean ?: false
        val serviceList = filterServiceCategories(dealListVO.categoryList)
        return LoadCategoryTreeNavigationUseCase.Response(
            title,
            hasWebEventConfig,
            dealListVO.loggingVO,
            serviceList,
            firstCategoryList,
            subCategoryList)
    }

    override fun invoke(params: Unit): Flow<NetworkResult<LoadCategoryTreeNavigationUseCase.Response>> {
        // toResponse is given to asNetworkResult as the mapper from each emitted DealListVO to the
        // response.
        return repository.loadCategoryTreeNavigation().asNetworkResult(::toResponse)
    }
}
