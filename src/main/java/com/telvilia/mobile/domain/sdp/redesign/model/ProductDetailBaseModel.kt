/*
 * Sorts a flat widget list into section-group buckets, joins the buckets into one content list and
 * keeps a selected item matched to it. updateWidgets clears the combined lists and the cache, then
 * places each BaseEntity in its bucket. It appends the buckets to contentList in a fixed order,
 * copies that into displayList and re-matches selectedItem, and only then calls the subclass's
 * onDataUpdated. The bucket lists are not cleared between updates, so earlier entities stay unless
 * a later one with the same section replaces them.
 */
package com.telvilia.mobile.domain.sdp.redesign.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.sdp.redesign.dto.BaseEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.BaseItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.redesign.utility.BottomButtonExtension
import java.util.concurrent.ConcurrentHashMap

abstract class ProductDetailBaseModel(val sharedViewModel: ProductDetailSharedViewModel? = null) {

    val displayList: MutableList<CommonListEntity> = mutableListOf()
    val contentList: MutableList<CommonListEntity> = mutableListOf()
    val scrollingList: MutableList<CommonListEntity> = mutableListOf()
    /**
     * fixedList and otherList are private but still flow into contentList, so their entities are
     * shown with the rest.
     */
    private val fixedList: MutableList<CommonListEntity> = mutableListOf()
    val fixedTopList: MutableList<CommonListEntity> = mutableListOf()
    val fixedBottomList: MutableList<CommonListEntity> = mutableListOf()
    private val otherList: MutableList<CommonListEntity> = mutableListOf()

    /**
     * Every assignment, including the ones made in syncSelectedItem, re-applies the shared view
     * model's final price to a BottomButtonItemDTO. With no shared view model, the price passed is
     * null.
     */
    var selectedItem: BaseItemDTO? = null
        set(value) {
            field = value
            if (value is BottomButtonItemDTO) {
                BottomButtonExtension.applyPriceToItem(value, sharedViewModel?.dataStore?.property?.itemDetail?.finalPrice)
            }
        }

    /**
     * Cleared on each widget update through clearAll. As a ConcurrentHashMap, it rejects null keys
     * and values.
     */
    val valueCache = ConcurrentHashMap<String, String>()

    private fun findEntityBySection(
        list: List<CommonListEntity>,
        sectionName: String?
    ): BaseEntity<*>? {
        // A null or blank section matches nothing, so unsectioned entities are never found, and in
        // placeEntity they are never replaced.
        if (sectionName.isNullOrBlank()) return null
        return list.firstOrNull {
            it is BaseEntity<*> && it.entity?.section == sectionName
        }?.let { it as BaseEntity<*> }
    }

    private fun applyWidgets(srcWidgetList: List<CommonListEntity>) {
        clearAll()

        // Items that are not BaseEntity are dropped without notice.
        srcWidgetList.filterIsInstance<BaseEntity<*>>().forEach { entity -> placeEntity(entity) }

        fun List<CommonListEntity>.addListTo() {
            contentList.addAll(this)
        }

        // These calls fix the order of contentList: scrolling [A, B] and fixed top [C] give [A, B,
        // C].
        scrollingList.addListTo()
        fixedList.addListTo()
        fixedTopList.addListTo()
        fixedBottomList.addListTo()
        otherList.addListTo()

        displayList.addAll(contentList)

        // onDataUpdated runs last, so the subclass sees the final lists and selection.
        syncSelectedItem()
        onDataUpdated()
    }

    private fun syncSelectedItem(): Unit {
        // The match is found only if the new entity's payload is non-null; re-assigning
        // selectedItem swaps the old object for the fresh one. If neither this nor the fallback
        // matches, the old selection is kept.
        val matchedItem = findEntityBySection(contentList, selectedItem?.section)?.entity?.also {
            selectedItem = it
        }

        // Fall back to the bottom buttons widget when the previous selection is no longer present
        if (matchedItem == null) {
            val bottomButtonEntity = findEntityByViewType(
                contentList,
                CommonViewType.PRODUCT_DETAIL_BOTTOM_BUTTONS.value()
            )
            val bottomButtonItem = bottomButtonEntity?.entity as? BottomButtonItemDTO
            if (bottomButtonItem != null) {
                selectedItem = bottomButtonItem
            }
        }
    }

    open fun clearAll() {
        displayList.clear()
        contentList.clear()
        valueCache.clear()
    }

    protected fun findEntityByViewType(
        list: List<CommonListEntity>,
        viewType: String?
    ): BaseEntity<*>? {
        if (viewType.isNullOrBlank()) return null
        return list.firstOrNull {
            it is BaseEntity<*> && it.entity?.viewType == viewType
        }?.let { it as BaseEntity<*> }
    }

    protected fun placeEntity(source: BaseEntity<*>) {
        // The group strings are matched exactly and case-sensitively; a null or unknown group goes
        // to otherList.
        val targetList = when (source.entity?.sectionGroup) {
            "SCROLLING" -> scrollingList
            "FIXED" -> fixedList
            "FIXED_TOP" -> fixedTopList
            "FIXED_BOTTOM" -> fixedBottomList
            else -> otherList
        }

        if (targetList.isEmpty()) {
            targetList.add(source)
            return
        }

        // An entity with the same section replaces the old one in place and keeps its position: a
        // bucket [A "price", B "info"] plus a new A2 "price" gives [A2, B]. An entity with no
        // match is appended.
        val existing = findEntityBySection(targetList, source.section)
        if (existing != null) {
            val index = targetList.indexOf(existing)
            targetList[index] = source
        } else {
            targetList.add(source)
        }
    }

    abstract fun onDataUpdated(): Unit

    fun updateWidgets(value: List<CommonListEntity>) {
        applyWidgets(value)
    }
}
