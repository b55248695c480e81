/*
 * Sorts incoming entities into lists by section group and flattens those lists into one processed
 * list. addEntities routes each BaseEntity through getListBySectionGroup and replaces any entry
 * that shares its section. mergeLists then rebuilds processedWidgetList from the group lists, so
 * getProcessedWidgetList shows new entities only after a merge.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.model

import com.telvilia.mobile.domain.sdp.dto.BaseEntity

/**
 * The getters return the live mutable lists, so a caller's edits change this object's state
 * directly.
 */
data class HandleBarListData internal constructor(
    private val processedWidgetList: MutableList<Any> = mutableListOf(),
    private val entityList: MutableList<Any> = mutableListOf(),
    private val fixedTopEntityList: MutableList<Any> = mutableListOf(),
    private val fixedBottomEntityList: MutableList<Any> = mutableListOf(),
    private val fixedEntityList: MutableList<Any> = mutableListOf(),
    private val dummyEntityList: MutableList<Any> = mutableListOf()
) {
    fun getProcessedWidgetList(): MutableList<Any> = processedWidgetList

    fun getFixedTopEntityList(): MutableList<Any> {
        return fixedTopEntityList
    }

    fun getFixedBottomEntityList(): MutableList<Any> {
        return fixedBottomEntityList
    }

    fun getEntityList(): MutableList<Any> {
        return entityList
    }

    // Entities with an unknown or missing section group go to the dummy list
    internal fun getListBySectionGroup(sectionGroup: String?): MutableList<Any> {
        return when (sectionGroup) {
            "FIXED_TOP" -> fixedTopEntityList
            "FIXED" -> fixedEntityList
            "FIXED_BOTTOM" -> fixedBottomEntityList
            "SCROLLING" -> entityList
            else -> dummyEntityList
        }
    }

    /**
     * The rebuild follows a fixed order: scrolling, fixed, fixed-top, fixed-bottom, then dummy, so
     * scrolling entries always come first.
     */
    internal fun mergeLists() {
        processedWidgetList.clear()
        processedWidgetList.addAll(entityList)
        processedWidgetList.addAll(fixedEntityList)
        processedWidgetList.addAll(fixedTopEntityList)
        processedWidgetList.addAll(fixedBottomEntityList)
        processedWidgetList.addAll(dummyEntityList)
    }

    fun clearAll() {
        processedWidgetList.clear()
        entityList.clear()
        fixedTopEntityList.clear()
        fixedBottomEntityList.clear()
        fixedEntityList.clear()
        dummyEntityList.clear()
    }

    /**
     * Only the merged list is cleared here. The group lists keep entries from earlier calls, and a
     * new entity overwrites an old one only when their sections match.
     */
    fun replaceWidgets(updateWidgetList: List<Any>): HandleBarListData {
        processedWidgetList.clear()
        addEntities(updateWidgetList)
        mergeLists()
        return this
    }

    fun addEntities(updateWidgetList: List<Any>): HandleBarListData {
        // Items that are not a BaseEntity are dropped without notice.
        updateWidgetList.filterIsInstance<BaseEntity>().forEach { addOrReplaceEntity(it) }
        return this
    }

    fun addOrReplaceEntity(source: BaseEntity) {
        val list = getListBySectionGroup(source.entity?.sectionGroup)

        // Example: if a list holds sections A and B and a new B arrives, the new B takes the old
        // B's index. A new C, or an entity with a null or blank section, is appended.
        when (list.isEmpty()) {
            true -> list.add(source)
            else -> list.findEntityBySection(source.section)?.let {
                list.set(list.indexOf(it), source)
            } ?: run {
                list.add(source)
            }
        }
    }
}
