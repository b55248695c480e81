/*
 * Binds a LabelDataVO onto a FillTab, hiding the tab when either is missing and otherwise applying
 * style, selected colors, inner padding, height and items before showing it. The style comes from
 * the private resolveStyle helper, which maps the component's type and size to a FillTab.Style
 * constant. The selection listener is removed and re-added only when a label list is present.
 */
@file:JvmName("FillTabUtil")

package com.telvilia.mobile.commonui.rds

import android.view.View
import androidx.core.view.ViewCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.LabelDataVO
import com.telvilia.mobile.common.dto.widget.RdsComponentVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.units.FillTab
import com.telvilia.mobile.rds.units.FillTabItem
import com.google.android.material.tabs.TabLayout

fun bindTab(tab: FillTab?, vo: LabelDataVO?, tabSelectListener: TabLayout.OnTabSelectedListener) {
    // A null tab returns without doing anything, while a null vo hides the tab.
    if (tab == null || vo == null) {
        tab?.visibility = View.GONE
        return
    }

    // If no matching style constant exists, the tab keeps its current style.
    vo.rdsComponent?.let { resolveStyle(it)?.run { tab.style = this } }
    vo.styles?.selected?.backgroundColor?.let { tab.selectedTabColor = WidgetUtil.parseColor(it) }
    vo.styles?.selected?.textColor?.let { tab.tabSelectedTextColor = WidgetUtil.parseColor(it) }
    vo.styles?.margin?.toInt()?.let { margin ->
        tab.getChildAt(0)?.run {
            val padding = tab.context.dpToPxRounded(margin)
            // The margin becomes equal start and end padding on the first child, so it follows
            // layout direction, and top and bottom padding are cleared.
            ViewCompat.setPaddingRelative(this, padding, 0, padding, 0)
        }
    }
    vo.styles?.height?.toInt()?.let { height ->
        tab.layoutHeight = tab.context.dpToPxRounded(height)
    }
    vo.labelList?.run {
        // Each label becomes a text-only item with no icons and no tint.
        val list = map { data ->
            object : FillTabItem {
                override fun getName(): String = data.title
                override fun isSelected(): Boolean = data.selected
                override fun getLeftIconType(): FillTab.IconType = FillTab.IconType.NONE
                override fun getLeftIcon(): String? = null
                override fun getRightIcon(): String? = null
                override fun isUsingImageTint(): Boolean = false
            }
        }
        // Detach the listener while replacing the data so it is not notified of the initial selection
        ClickHookDispatcher.removeOnTabSelectedListener(tab, tabSelectListener)
        tab.data = list
        ClickHookDispatcher.addOnTabSelectedListener(tab, tabSelectListener)
    }
    // The tab is shown even without a label list, keeping whatever data it already held.
    tab.visibility = View.VISIBLE
}

// Builds the style name as "<type with dots replaced by underscores>_<size>"; unknown names yield null
private fun resolveStyle(vo: RdsComponentVO): FillTab.Style? {
    return try {
        // For example, type "a.b" and size "c" look up the constant a_b_c.
        FillTab.Style.valueOf("${vo.type?.replace(".", "_")}_${vo.size}")
    } catch (e: IllegalArgumentException) {
        null
    }
}
