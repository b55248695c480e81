/*
 * Holds the category header state: a cache of tab entities keyed by category id, the current root
 * entity, the root tab and the selected tab. The second-depth entity is looked up by the root
 * tab's category id, so selectedLinks, defaultTab and findSelectedLink stay null until rootTab is
 * set and its entity is cached.
 */
package com.telvilia.mobile.domain.plp.redesign.model

import com.telvilia.mobile.common.dto.category.CategoryTabEntityVO
import com.telvilia.mobile.common.dto.category.CategoryTabVO

class CategoryHeaderModel {
    val categoryTabs: MutableMap<String, CategoryTabEntityVO> = HashMap()
    var tabEntity: CategoryTabEntityVO? = null
    var rootTab: CategoryTabVO? = null
    var selectedTab: CategoryTabVO? = null
    var isShowSubCategory = false
    var categoryId: String? = null

    val rootLinks: List<CategoryTabVO>? get() = tabEntity?.categoryLinks
    val selectedLinks: List<CategoryTabVO>? get() = findSelectedEntity()?.categoryLinks
    /**
     * Prefers the first link flagged isKeepPosition, then the first link; null when there are no
     * links.
     */
    val defaultTab: CategoryTabVO? get() = selectedLinks.let { links -> links?.firstOrNull { it.isKeepPosition } ?: links?.getOrNull(0) }
    val findSelectedLink: CategoryTabVO? get() = selectedLinks?.firstOrNull { it.isSelected }

    fun hasEntity(categoryId: String?): Boolean {
        return categoryId?.run { categoryTabs.containsKey(this) } ?: false
    }

    private fun findSelectedEntity(): CategoryTabEntityVO? {
        val rootCategoryId = rootTab?.categoryId ?: return null
        return categoryTabs[rootCategoryId]
    }

    fun putEntity(categoryId: String?, category: CategoryTabEntityVO) {
        if (categoryId == null) return
        categoryTabs[categoryId] = category
    }
}
