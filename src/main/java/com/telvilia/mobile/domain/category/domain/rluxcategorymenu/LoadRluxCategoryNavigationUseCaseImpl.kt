/*
 * Maps each navigation response from the repository into a LoadSuccess as it is emitted. The first
 * root category's children are flattened into a first-level list and a list of sub-category items.
 * The title and tabs pass through unchanged.
 */
package com.telvilia.mobile.domain.category.domain.rluxcategorymenu

import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.widget.ExtraDataType
import com.telvilia.mobile.domain.category.data.repository.RluxCategoryNavigationRepository
import com.telvilia.mobile.domain.category.dto.RluxSubCategoryItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LoadRluxCategoryNavigationUseCaseImpl(private val repository: RluxCategoryNavigationRepository) : LoadRluxCategoryNavigationUseCase{


    /**
     * Only LoadSuccess is emitted here; Loading is never produced by this implementation.
     */
    override fun invoke(params: LoadRluxCategoryNavigationUseCase.Params): Flow<LoadRluxCategoryNavigationUseCase.Result.LoadSuccess> {
        return repository
            .loadCategoryTreeNavigation(
                params.url,
                params.categoryId,
                params.sourceType,
                params.subSourceType
            )
            .map {
                val (firstCategoryList, secondCategoryList) = createNavigationLists(it.categoryList)
                // The root category is null when extraDataMap is null, lacks the ROOT_CATEGORY
                // key, or holds a value that is not a CategoryVO.
                LoadRluxCategoryNavigationUseCase.Result.LoadSuccess(it.title, firstCategoryList, secondCategoryList, it.extraDataMap?.get(ExtraDataType.ROOT_CATEGORY.value) as? CategoryVO, it.tabList )
            }
    }

    // Builds the first-level category list and the sub-category items (header, texts, divider) per child of the root.
    private fun createNavigationLists(list: List<CategoryVO>?) : Pair<List<CategoryVO>, List<RluxSubCategoryItem>> {
        val firstCategoryList = mutableListOf<CategoryVO>()
        val secondCategoryList = mutableListOf<RluxSubCategoryItem>()
        // Only the first top-level entry's children are read. A null or empty list, or a first
        // entry without children, yields two empty lists.
        list?.firstOrNull()?.children?.forEachIndexed { index, child ->
            child.children!!.takeIf { it.isNotEmpty() }?.let {
                // Hidden children are left out of the first-level list but still add their
                // sub-category items.
                if (!child.isHiddenInFirstCategory) {
                    firstCategoryList.add(child)
                }
                val (headerText, children) = it.first() to it.drop(1)
                secondCategoryList.add(RluxSubCategoryItem.CategoryTextHeader(headerText, child.id ?: ""))
                secondCategoryList.addAll(children.map { childText -> RluxSubCategoryItem.CategoryText(childText, child.id ?: "") })
                // The index is checked against the full child list, not against the items added.
                // With children A, B and C, dividers follow A and B. If C were skipped for having
                // no grandchildren, B would still get a divider.
                if (index < list.first().children.orEmpty().size - 1) {
                    secondCategoryList.add(RluxSubCategoryItem.Divider(child.id ?: ""))
                }
            }
        } ?: return Pair(emptyList(), emptyList())
        return Pair(firstCategoryList, secondCategoryList)
    }

}
