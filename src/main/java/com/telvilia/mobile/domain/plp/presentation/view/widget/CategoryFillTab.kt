/*
 * Wraps a FillTab in a full-width, wrap-height ConstraintLayout, binds FillTabItem lists to it and
 * spaces its tabs. The listener given through tabSelectedListener is also kept as a view tag on
 * the FillTab. bindItems uses that tag to detach the listener before loading new data and does not
 * attach it again. Callers must therefore set tabSelectedListener after each bindItems call, as
 * ChipCategoryTabView does.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.plp.databinding.CategoryFillTabBinding
import com.telvilia.mobile.rds.extension.R
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.units.FillTab
import com.telvilia.mobile.rds.units.FillTabItem
import com.google.android.material.tabs.TabLayout

class CategoryFillTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as parent attaches the layout's views straight into this
     * ConstraintLayout.
     */
    private val binding = CategoryFillTabBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
        set(listener) {
            binding.fillTab.addOnTabSelectedListener(listener)
            // Kept as a view tag so bindItems can detach it before rebinding
            binding.fillTab.setTag(R.id.fill_tab_extension_tab_listener, listener)
        }

    fun bindItems(
        items: List<FillTabItem>,
        widgetStyle: StyleVO?,
        tabItemRightMargin: Int = 4
    ) {
        // The tag holds whatever listener was set last; it is not cleared here, so a later bind
        // may try to remove the same listener again.
        val currentListener =
            binding.fillTab.getTag(R.id.fill_tab_extension_tab_listener) as? TabLayout.OnTabSelectedListener
        currentListener?.let { ClickHookDispatcher.removeOnTabSelectedListener(binding.fillTab, it) }

        // The creator must be set before setData so the new items are built with the current
        // widgetStyle.
        binding.fillTab.setCustomFillTabItemViewCreator { createFillTabItemView(it, widgetStyle) }
        binding.fillTab.setData(items)

        val fillTabLength = binding.fillTab.tabCount
        var fillTab: TabLayout.Tab

        // Each tab view gets a right margin of tabItemRightMargin dp converted to pixels, which is
        // 4 dp by default and 8 dp from ChipCategoryTabView. Tabs missing at an index, or whose
        // view lacks margin params, are skipped.
        for (i in 0 until fillTabLength) {
            fillTab = binding.fillTab.getTabAt(i) ?: continue
            fillTab.view?.let {
                val v = it.layoutParams as? ViewGroup.MarginLayoutParams
                if (v != null) {
                    v.rightMargin = binding.fillTab.context.dpToPxRounded(tabItemRightMargin)
                    // Assigning the params back makes the view request a new layout, so the new
                    // margin takes effect.
                    it.layoutParams = v
                }
            }
        }
    }

    private fun createFillTabItemView(item: FillTabItem, widgetStyle: StyleVO?): FillTab.FillTabItemView? {
        // Only the "OUTLINE_BOLD" style type gets a custom OutLineFillTabItemView; a null style or
        // any other type returns null.
        return when (widgetStyle?.type) {
            "OUTLINE_BOLD" ->
                OutLineFillTabItemView(context).apply {
                    bindItem(item, widgetStyle)
                }
            else -> null
        }
    }
}
