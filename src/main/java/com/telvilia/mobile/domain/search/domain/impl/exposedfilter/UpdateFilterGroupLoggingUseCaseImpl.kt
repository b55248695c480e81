/*
 * Refreshes the selection state of every filter shortcut group held by the shortcuts repository,
 * then writes each group's current selection into that group's exposure logging map. For each
 * group, every child's isSelected flag is first re-read from the filter data repository, and only
 * then is the group logged. That order matters, because the logged values, ids and seeAllChecked
 * flag are all computed from those flags. Shortcuts are changed in place, while the filter data
 * repository is only queried.
 */
package com.telvilia.mobile.domain.search.domain.impl.exposedfilter

import com.telvilia.mobile.common.dto.search.filter.FilterContent
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterDataRepository
import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterShortcutsRepository
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateFilterGroupLoggingUseCase
import com.telvilia.mobile.domain.search.util.findContentByType
import com.telvilia.mobile.domain.search.util.firstNonEmptyFilterList

class UpdateFilterGroupLoggingUseCaseImpl(
    private val shortcutsRepository: FilterShortcutsRepository,
    private val filterDataRepository: FilterDataRepository
) : UpdateFilterGroupLoggingUseCase {

    override fun invoke() {
        // A null shortcut list does nothing. A group with no children is still logged, with empty
        // strings for both selection fields.
        shortcutsRepository.filterShortcuts?.forEach { groupShortcut ->
            groupShortcut.children?.forEach { filterShortcut ->
                refreshShortcutSelection(groupShortcut, filterShortcut)
            }
            // Runs after the loop over children, so the logging reads the flags just refreshed for
            // this group.
            logGroupExposure(groupShortcut)
        }
    }

    private fun refreshShortcutSelection(groupShortcut: FilterShortcut, shortcut: FilterShortcut) {
        // A RESET child makes every FILTER sibling in the same group re-read its own selection, in
        // addition to the RESET child's own refresh below.
        if (shortcut.type == FilterShortcut.Type.RESET) {
            val subShortcuts = groupShortcut.children?.filter { it.type == FilterShortcut.Type.FILTER }
            subShortcuts?.forEach {
                it.isSelected = filterDataRepository.isFilterSelected(it.id as String)
            }
        }

        // A shortcut without an id keeps whatever isSelected value it already had.
        shortcut.id?.let {
            shortcut.isSelected = filterDataRepository.isFilterSelected(it)
        }
    }


    private fun logGroupExposure(groupShortcut: FilterShortcut) {
        val logVO = groupShortcut.loggingVO
        // The group is logged only when loggingVO, loggingBypass and exposureSchema are all
        // non-null; otherwise it is skipped silently.
        logVO?.loggingBypass?.exposureSchema?.also { loggingBypassVO ->
            loggingBypassVO.mandatory["selectedFiltersInGroup"] = selectedFilterValues(groupShortcut)
            loggingBypassVO.mandatory["selectedFilterIdsInGroup"] = selectedIdsOf(groupShortcut)
            // seeAllChecked is written only when the group has selectAllText and at least one
            // child, so areAllChildrenSelected never sees an empty list here.
            groupShortcut.selectAllText?.let {
                groupShortcut.children?.takeIf { children -> children.isNotEmpty() }?.let {
                    loggingBypassVO.mandatory["seeAllChecked"] = areAllChildrenSelected(groupShortcut)
                }
            }
        }
    }

    /**
     * Example: selected children A, whose layout holds TEXT content "Red", and B, which has no
     * layout, give "Red". An unselected C is ignored, so none selected gives "".
     */
    private fun selectedFilterValues(shortcut: FilterShortcut): String {
        return selectedChildren(shortcut).mapNotNull { child ->
            val layout = child.layout ?: return@mapNotNull null
            val content = firstNonEmptyFilterList(layout)?.findContentByType(FilterContent.Type.TEXT) ?: return@mapNotNull null
            content.value
        }.joinToString(",")
    }

    /**
     * Selected children with a null id are dropped, so with ids "a", null and "c" selected the
     * result is "a,c".
     */
    private fun selectedIdsOf(shortcut: FilterShortcut): String {
        return selectedChildren(shortcut).mapNotNull { child ->
            child.id
        }.joinToString(",")
    }

    private fun selectedChildren(shortcut: FilterShortcut): List<FilterShortcut> {
        return shortcut.children?.filter { it.isSelected } ?: emptyList()
    }

    private fun areAllChildrenSelected(shortcut: FilterShortcut): Boolean {
        // A null child list counts as all selected, and so does an empty one, because all on an
        // empty list is true.
        return shortcut.children?.all { it.isSelected } ?: true
    }
}
