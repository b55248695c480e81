/*
 * Searches the sub-categories under the selected first-level category for a keyword and returns
 * the matches as new list items. The selected main category is stored into the shared ObjectRef,
 * so the caller can read it after load. Each match's rank and name are appended to the shared
 * StringBuilder, which is never cleared here.
 */
package com.telvilia.mobile.domain.category.presentation.view.rlux

import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.domain.category.dto.RluxSubCategoryItem
import kotlin.jvm.internal.Ref

class RluxCategoryNavigationSearchResult(
    private val fragment: RluxCategoryNavigationFragment,
    private val mainCategoryVO: Ref.ObjectRef<CategoryVO>,
    private val keyword: String,
    private val rankBrandString: StringBuilder
) {

    /**
     * 검색 결과 수집
     *
     * @return 검색 결과 목록
     */
    fun load(): List<RluxSubCategoryItem.CategoryText>? {
        // Returns null when no first-level item is selected; otherwise only sub-category texts
        // whose parentId equals that category's id are searched, matching case-insensitively on
        // name, styled name or any text part of the styled sub-name, minus id "-1" and duplicate
        // ids.
        val subCategoryVOList = fragment.getFirstCategoryAdapter().currentList
            .firstOrNull { it.isSelected }?.vo?.let { mainCategoryVO.element = it }
            ?.let { mainCategoryVO.element }
            ?.let { mainCategoryVo ->
                fragment.getSubCategoryAdapter().currentList.filterIsInstance<RluxSubCategoryItem.CategoryText>().filter { it.parentId == mainCategoryVo.id }
            }
            ?.map { it.vo }
            ?.filter { categoryVo ->
                categoryVo.id != "-1"
                        && (categoryVo.name?.contains(
                    keyword.toString(),
                    true
                ) == true
                        || categoryVo.styledName?.text?.contains(
                    keyword, true
                ) == true
                        || categoryVo.styledSubName?.any { rdsStyledText ->
                    (rdsStyledText.data as? TextVO)?.text?.contains(
                        keyword, true
                    ) == true
                } == true)
            }
            ?.distinctBy { it.id }
        // Matches named A and B append {1:A,2:B}; an empty match list appends nothing and returns
        // an empty list.
        return subCategoryVOList?.mapIndexed { index, categoryVO ->
            if (index == 0) {
                rankBrandString.append("{")
            } else {
                rankBrandString.append(",")
            }
            rankBrandString.append((index + 1).toString() + ":" + categoryVO.name)
            if (index == subCategoryVOList.size - 1) {
                rankBrandString.append("}")
            }
            RluxSubCategoryItem.CategoryText(
                categoryVO,
                ""
            )
        }
    }
}
