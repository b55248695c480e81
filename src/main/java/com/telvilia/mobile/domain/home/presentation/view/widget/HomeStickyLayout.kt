/*
 * Stacks the shortcut, sub-shortcut, folding and divider views from its inflated layout
 * vertically, and lets callers put an external filter view at the top in place of the built-in
 * filter container.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.domain.home.databinding.HomeStickyLayoutBinding
import com.telvilia.mobile.foundation.util.view.setVisible

class HomeStickyLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = HomeStickyLayoutBinding.inflate(LayoutInflater.from(context), this)

    val shortcutView: ViewGroup = binding.layoutShortcut

    val subShortcutView: ViewGroup = binding.layoutSubShortcut

    val foldingView: View = binding.layoutFoldShortcut

    val divider: View = binding.stickyGradationLineView

    init {
        orientation = VERTICAL
    }

    fun setFilterContent(filterView: View?) {
        if (filterView == null) {
            return
        }
        binding.filterContainer.setVisible(false)
        removeExtraChildren()

        addView(filterView, 0)
    }

    /**
     * Keeps only the last two children. If a filter was added earlier, giving three children, the
     * one at index 0 is removed; with two or fewer children nothing changes.
     */
    private fun removeExtraChildren() {
        if (childCount > 2) {
            removeViews(0, childCount - 2)
        }
    }

    /**
     * Besides toggling the built-in container, this also drops any filter view added through
     * setFilterContent.
     */
    fun setVisibleFilterShortcutView(isVisible: Boolean) {
        binding.filterContainer.setVisible(isVisible)
        removeExtraChildren()
    }
}
