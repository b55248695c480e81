/*
 * Passes a choice from the vertical radio popup to the exposed filter view's view model, then
 * clears the current shortcut id.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut

class OnVerticalRadioFilterItemSelectedListener internal constructor(
    private val shortcut: FilterShortcut,
    private val exposedView: HorizontalExposedFilterView
) : VerticalRadioFilterPopupWindow.OnItemSelectedListener {
    override fun onItemSelected(selectedShortcut: FilterShortcut, position: Int) {
        val viewModel = exposedView.viewModel

        // The bound shortcut's type, not the selected one's, decides the call: a group shortcut is
        // passed as the parent, any other type as the child.
        if (shortcut.type == FilterShortcut.Type.VIEW_TYPE_GROUP) {
            viewModel.selectParentShortcut(shortcut, selectedShortcut)
        } else {
            viewModel.selectChildShortcut(shortcut, selectedShortcut)
        }

        // Clear the current shortcut once a selection has been made
        viewModel.setCurrentShortcutId(null)
    }
}
