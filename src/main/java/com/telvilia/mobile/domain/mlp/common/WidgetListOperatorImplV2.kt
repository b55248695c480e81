/*
 * Wraps a copy of a widget list and answers lookups by key, view type or class, building its
 * indexes lazily. Each lookup first checks the indexes, then scans forward from scanPosition and
 * indexes every entry it passes. Removals and replacements are only queued by position, and
 * commitChanges applies them all at once. After that it calls reset, which drops every index and
 * all queued work. Until then, queued ids are hidden from key lookups through removedIds, and
 * complexity counts the entries indexed since the last reset.
 */
package com.telvilia.mobile.domain.mlp.common

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.mlp.extension.getEntityKey
import com.telvilia.mobile.domain.mlp.extension.getViewTypeName
import java.util.Collections
import java.util.TreeMap

internal class WidgetListOperatorImplV2<T: CommonListEntity>(list: List<T>): WidgetListOperator<T> {
    override var complexity: Int = 0
        private set
    override var changed: Boolean = false

    private val widgets: ArrayList<T> by lazy { ArrayList(list) }
    private val idIndex: HashMap<String, Int> by lazy { hashMapOf() }
    private val viewTypeIndex: HashMap<String, MutableList<Int>> by lazy { hashMapOf() }
    private val classIndex: HashMap<Class<*>, MutableList<Int>> by lazy { hashMapOf() }
    // Highest index first, so applying an operation leaves lower indices valid
    private val pendingOperations: TreeMap<Int, Operation<T>> by lazy { TreeMap(Collections.reverseOrder()) }
    private val removedIds: HashSet<String> by lazy { hashSetOf() }

    /**
     * Position of the last indexed entry. Everything at or below it is already in the indexes, so
     * scans resume at scanPosition + 1 and never index an entry twice.
     */
    private var scanPosition = -1

    /**
     * Scans only move forward, so the view-type and class lists fill in ascending order and their
     * first element is the lowest matching position.
     */
    private fun indexWidget(index: Int): T {
        complexity++
        scanPosition = index
        val entity = widgets[index]
        idIndex[entity.getEntityKey()] = index
        viewTypeIndex.getOrPut(entity.getViewTypeName()) { mutableListOf() }.add(index)
        classIndex.getOrPut(entity::class.java) { mutableListOf() }.add(index)
        return entity
    }

    inner class WidgetListIterator : Iterator<T> {
        /**
         * Iterates over a snapshot, so queued or applied edits made during iteration do not affect
         * it.
         */
        private val delegate = widgets.toList().iterator()
        override fun hasNext(): Boolean = delegate.hasNext()
        override fun next(): T {
            if (!hasNext()) throw NoSuchElementException()
            return delegate.next()
        }
    }

    override fun commitChanges(): List<T> {
        // Example: removals queued at 2 and 5 run as 5, then 2, so the entry at 5 is still at 5
        // when it is removed. Positions past the current size are skipped.
        pendingOperations.forEach { (index, op) ->
            if (index >= widgets.size) return@forEach

            when (op.type) {
                OperationType.REMOVE -> {
                    widgets.removeAt(index)
                }
                OperationType.REPLACE -> {
                    widgets.removeAt(index)
                    // A null or empty replacement list leaves the entry simply removed.
                    op.collection?.takeIf { it.isNotEmpty() }?.let {
                        widgets.addAll(index, it)
                    }
                }
            }
        }
        // The indexes hold positions from before the edits, so they are all dropped and rebuilt by
        // later lookups.
        reset()
        return widgets.toList()
    }

    override fun getWidget(index: Int): T? = widgets.getOrNull(index)

    override fun getWidget(id: String?): T? {
        if (id.isNullOrEmpty()) return null
        if (id in removedIds) return null

        return idIndex[id]?.let { widgets[it] }
            ?: indexOf(id).takeIf { it >= 0 }?.let { widgets[it] }
    }

    override fun getWidgetByClass(c: Class<*>?): T? {
        if (c == null) return null

        return classIndex[c]?.firstOrNull()?.let { widgets[it] }
            ?: let {
                // The scan only resumes when no entry of this class has been indexed yet.
                for (i in (scanPosition + 1) until widgets.size) {
                    val entity = indexWidget(i)
                    if (entity::class.java == c) {
                        return entity
                    }
                }
                null
            }
    }

    override fun getWidgetByViewType(viewType: String?): T? {
        if (viewType.isNullOrEmpty()) return null

        return viewTypeIndex[viewType]?.firstOrNull()?.let { widgets[it] }
            ?: let {
                for (i in (scanPosition + 1) until widgets.size) {
                    val entity = indexWidget(i)
                    if (entity.getViewTypeName() == viewType) {
                        return entity
                    }
                }
                null
            }
    }

    override fun getWidgetListByClass(c: Class<*>?): List<T>? {
        if (c == null) return null

        // Indexes the whole remaining list, so the result holds every match. The result is null
        // when nothing matches.
        for (i in (scanPosition + 1) until widgets.size)
            indexWidget(i)

        return classIndex[c]?.map { widgets[it] }
    }

    override fun getWidgetListByViewType(viewType: String?): List<T>? {
        if (viewType.isNullOrEmpty()) return null

        for (i in (scanPosition + 1) until widgets.size)
            indexWidget(i)

        return viewTypeIndex[viewType]?.map { widgets[it] }
    }

    override fun indexOf(id: String?): Int {
        if (id.isNullOrEmpty()) return -1

        if (id in removedIds) return -1
        idIndex[id]?.let { return it }

        for (i in (scanPosition + 1) until widgets.size) {
            if (indexWidget(i).getEntityKey() == id) {
                return i
            }
        }

        return -1
    }

    override fun iterator(): Iterator<T> = WidgetListIterator()

    override fun lazyRemoveWidget(entity: T?) {
        entity ?: return

        val id = entity.getEntityKey()
        val index = indexOf(id)

        if (index >= 0) {
            removedIds.add(id)
            // Keyed by position, so a later operation on the same position overwrites this one.
            // Once the id is in removedIds, indexOf returns -1 for it, so it cannot be queued
            // again.
            pendingOperations[index] = Operation(OperationType.REMOVE, entity)
            changed = true
        }
    }

    override fun lazyReplaceWidget(id: String?, list: List<T>?) {
        if (id.isNullOrEmpty()) return

        val index = indexOf(id)
        if (index >= 0) {
            removedIds.add(id)
            // A replacement also hides the old id, even when the new list contains an entity with
            // the same key.
            pendingOperations[index] = Operation(OperationType.REPLACE, collection = list)
            changed = true
        }
    }

    override fun reset() {
        idIndex.clear()
        pendingOperations.clear()
        removedIds.clear()
        viewTypeIndex.clear()
        classIndex.clear()
        scanPosition = -1
        complexity = 0
        changed = false
    }

    override fun updateWidget(entity: T?) {
        entity ?: return

        val index = indexOf(entity.getEntityKey())
        if (index < 0) return

        // The position is found by the entity's key, so the new entity takes the slot of the old
        // one with the same key.
        widgets[index] = entity
        changed = true
    }
}
