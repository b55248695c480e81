/*
 * Keeps include and exclude label sets per filter scope and uses them to drop entities from a
 * widget list. Each entity's additional info gives its scope and labels, and shouldShow checks
 * them against the sets for that scope. Every mutator edits the maps through toScopeKey and then
 * calls refresh, which asks the view model to refreshUi; processWidgetList reads the maps afresh
 * on each call.
 */
package com.telvilia.mobile.domain.mlp.main.model

import androidx.lifecycle.LiveData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.mlp.extension.getAdditionalInfo
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.domain.mlp.main.viewmodel.MlpWidgetListViewModel

class MlpFilterManagerImpl(private val viewModel: MlpWidgetListViewModel) : MlpFilterManager, WidgetListProcessor {

    private val filterLabels = linkedMapOf<String?, MutableSet<String>>()
    private val excludeLabels = linkedMapOf<String?, MutableSet<String>>()

    private fun toScopeKey(scope: String?): String? {
        return scope?.nullIfEmpty()
    }

    private fun shouldShow(entity: CommonListEntity): Boolean {

        val info = entity.getAdditionalInfo()

        // No additional info, or a null or empty label list, means the entity is always shown.
        if (info == null || info.labelList?.isNullOrEmpty() != false) return true

        // Exclusion is checked first and wins: exclude {"y"} with include {"x"} hides labels
        // ["x","y"].
        excludeLabels[toScopeKey(info.filterScope)]?.let { set ->
            if (set.isNotEmpty()) {
                info.labelList?.forEach {
                    if (set.contains(it)) return false // hide!
                }
            }
        }

        // A non-empty include set keeps only entities sharing a label with it: include {"x"} shows
        // ["y","x"] and hides ["y"].
        filterLabels[toScopeKey(info.filterScope)]?.let { set ->
            if (set.isNotEmpty()) {
                info.labelList?.forEach {
                    if (set.contains(it)) return true // show it!
                }
                return false // hide!
            }
        }

        return true
    }

    override val state: LiveData<FilterState>
        get() = super.state

    override fun processWidgetList(widgetList: List<CommonListEntity>): List<CommonListEntity> {
        // Returns the same list when both maps are empty; otherwise builds a new list in the
        // original order.
        if (filterLabels.isEmpty() && excludeLabels.isEmpty()) {
            return widgetList
        }
        val filteredList = arrayListOf<CommonListEntity>()
        widgetList.forEach {
            if (shouldShow(it)) {
                filteredList.add(it)
            }
        }
        return filteredList
    }

    override fun clear() {

    }

    private fun refresh() {
        viewModel.refreshUi()
    }

    override fun setScopeFilter(scope: String?, label: String?) {
        val key = toScopeKey(scope)
        // A null or empty label clears both the include and the exclude set for the scope.
        if (label == null || label.isEmpty()) {
            filterLabels.remove(key)
            excludeLabels.remove(key)
            refresh()
            return
        }

        // Leaves exactly one include label for the scope; add yields a Boolean, so the elvis
        // creates a set only when none existed.
        filterLabels[key]?.clear()
        filterLabels[key]?.add(label) ?: run {
            filterLabels[key] = mutableSetOf(label)
        }

        excludeLabels.remove(key)

        refresh()
    }

    override fun addFilterLabel(scope: String?, label: String?) {
        if (label == null || label.isEmpty()) {
            return
        }
        val key = toScopeKey(scope)
        filterLabels[key]?.add(label) ?: run {
            filterLabels[key] = mutableSetOf(label)
        }

        refresh()
    }

    override fun removeFilterLabel(scope: String?, label: String?) {
        if (label == null || label.isEmpty()) {
            return
        }

        val key = toScopeKey(scope)
        // May leave an empty set, which shouldShow treats as no filter.
        filterLabels[key]?.remove(label)

        refresh()
    }

    override fun addExcludeLabel(scope: String?, label: String?) {
        if (label == null || label.isEmpty()) {
            return
        }

        val key = toScopeKey(scope)
        excludeLabels[key]?.add(label) ?: run {
            excludeLabels[key] = mutableSetOf(label)
        }

        refresh()
    }

    override fun removeExcludeLabel(scope: String?, label: String?) {
        if (label == null || label.isEmpty()) {
            return
        }
        val key = toScopeKey(scope)
        excludeLabels[key]?.remove(label)

        refresh()
    }
}
