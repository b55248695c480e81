/*
 * Holds the state of a category tab header: tab entities keyed by category id, the tab groups and
 * the currently selected tab. Lookups chain selectedTab to its categoryId, then to the entity
 * stored under that id, then to that entity's categoryLinks. findSelectedTab and
 * findKeepPositionTab search that link list, so both selectedTab and a matching putEntity call
 * must come first for them to return anything.
 */
package com.telvilia.mobile.domain.plp.presentation.model

import com.telvilia.mobile.common.dto.category.CategoryTabEntityVO
import com.telvilia.mobile.common.dto.category.CategoryTabGroupEntityVO
import com.telvilia.mobile.common.dto.category.CategoryTabVO
import com.telvilia.mobile.common.dto.category.CategoryVO

class CategoryHeaderModel {

    var tabEntity: CategoryTabEntityVO? = null

    val entityMap = hashMapOf<String, CategoryTabEntityVO>()
    val extraMap = hashMapOf<Any, Any>()

    var groups = listOf<CategoryTabGroupEntityVO>()

    var selectedTab: CategoryTabVO? = null
    var defaultTab: CategoryTabVO? = null
    var currentKey: String? = null
    var title: String? = null

    var category: CategoryVO? = null

    var isHasMore = false

    /**
     * Null ids are dropped, so the map never holds a null key; a repeated id replaces the entity
     * stored earlier.
     */
    fun putEntity(categoryId: String?, item: CategoryTabEntityVO) {
        if (categoryId == null) {
            return
        }
        entityMap.put(categoryId, item)
    }

    /**
     * Prefers the first link flagged keep-position and otherwise falls back to the first link;
     * returns null when no entity matches selectedTab or its link list is empty or null.
     */
    fun findKeepPositionTab(): CategoryTabVO? {
        var categoryTabVO: CategoryTabVO? = null
        getSelectedLinks()?.let { link ->
            categoryTabVO = link.firstOrNull {
                it.isKeepPosition()
            }
            if (categoryTabVO == null) {
                categoryTabVO = link.firstOrNull()
            }
        }

        return categoryTabVO

    }

    fun getLinks(): List<CategoryTabVO>? {
        return tabEntity?.categoryLinks
    }

    /**
     * When selectedTab is null the key is null, and since putEntity never stores a null key the
     * result is null.
     */
    fun getFindSelectedEntity(): CategoryTabEntityVO? {
        return entityMap[selectedTab?.categoryId]
    }

    fun getSelectedLinks(): List<CategoryTabVO>? {
        return getFindSelectedEntity()?.categoryLinks
    }

    /**
     * Reads the second group (index 1) only; returns null when there are fewer than two groups or
     * that group has no entity.
     */
    fun getSecondGroupLinks(): List<CategoryTabVO>? {
        return groups?.getOrNull(1)?.entity?.categoryLinks
    }

    fun findSelectedTab(): CategoryTabVO? {
        return getSelectedLinks()?.firstOrNull {
            it.isSelected()
        }
    }

    /**
     * A null id yields false without touching the map.
     */
    fun containsEntity(categoryId: String?): Boolean {
        return categoryId?.let {
            entityMap.containsKey(it)
        } ?: run {
            false
        }
    }

}
