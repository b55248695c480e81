/*
 * Builds a horizontal row of equal-width text tabs from a tab group entity, in a light or dark
 * palette, and moves the highlight to whichever tab is tapped. populateTabs creates one TextView
 * per tab. applyTabStyle picks each tab's title and background from its selection state and
 * remembers the selected tab and view. A click restyles the remembered tab as unselected, marks
 * the clicked tab selected, then reports it to onClick or, when that is null, to the holder's list
 * navigator.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.list

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.RluxTabGroupEntity
import com.telvilia.mobile.common.dto.widget.RluxTabVO
import com.telvilia.mobile.domain.plp.databinding.RluxHomeGenderTabGroupViewBinding
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.RluxWidget
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.rluxViewHolder
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class RluxGenderTabGroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RluxWidget<RluxTabGroupEntity> {

    val binding: RluxHomeGenderTabGroupViewBinding =
        RluxHomeGenderTabGroupViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * When set, this receives each newly selected tab, and the list navigator is not called.
     */
    var onClick: ((RluxTabVO) -> Unit)? = null

    /**
     * These are set and cleared together so clearSelection can restyle the previously selected tab
     * without searching the children.
     */
    private var selectedView: TextView? = null
    private var selectedTab: RluxTabVO? = null

    init {
        orientation = HORIZONTAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        (layoutParams as ViewGroup.LayoutParams).let { params ->
            val hPadding = Dp.viewToPixels(this, 16)
            val topPadding = Dp.viewToPixels(this, 24)
            val bottomPadding = Dp.viewToPixels(this, 12)
            // Default padding is 16dp on the sides, 24dp on top and 12dp at the bottom; bindStyled
            // replaces it with 16dp and 8dp.
            setPadding(hPadding, topPadding, hPadding, bottomPadding)
            layoutParams = params
        }
    }

    override fun bindData(data: RluxTabGroupEntity?) {
        populateTabs(data, isDark = false)
    }

    /**
     * Uses the dark title and background variants on a blue-gray background with tighter vertical
     * padding.
     */
    fun bindStyled(entity: RluxTabGroupEntity?) {
        populateTabs(entity, isDark = true)
        setBackgroundColor(ContextCompat.getColor(
            context, com.telvilia.mobile.domain.plp.R.color.rds_bluegray_1000))
        (layoutParams as? ViewGroup.LayoutParams)?.let { params ->
            val hPadding = Dp.viewToPixels(this, 16)
            val vPadding = Dp.viewToPixels(this, 8)
            setPadding(hPadding, vPadding, hPadding, vPadding)
            layoutParams = params
        }
    }

    override val view: View get() = binding.root

    private fun populateTabs(entity: RluxTabGroupEntity?, isDark: Boolean) {
        // Rebinding replaces the earlier tabs instead of appending. The selection fields are not
        // reset here and are overwritten only when a new tab resolves to selected.
        removeAllViews()
        entity?.tabs?.forEach { tab ->
            val tv = TextView(context).apply {
                TextViewUtil.disableFontPadding(this)
                gravity = Gravity.CENTER
                val pH = Dp.viewToPixels(this@RluxGenderTabGroupView, 12)
                val pV = Dp.viewToPixels(this@RluxGenderTabGroupView, 10)
                setPadding(pH, pV, pH, pV)
                applyTabStyle(tab, this, isDark)
                bindClickListener(this, tab, isDark)
            }
            // Zero width with weight 1 splits the row evenly: three tabs each get a third of the
            // width inside the padding.
            addView(tv, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    private fun bindClickListener(tv: TextView, tab: RluxTabVO, isDark: Boolean) {
        ClickHookDispatcher.setOnClickListener(tv) {
            onTabClick(tab, this, isDark, it)
        }
    }

    private fun onTabClick(tab: RluxTabVO, groupView: RluxGenderTabGroupView, isDark: Boolean, view: View) {
        // Already selected — do nothing
        if (tab.selected ?: tab.defaultSelected ?: false) return

        // Deselect previous
        groupView.clearSelection(isDark)

        // Select clicked
        tab.selected = true
        // In the callback below, onClick?.invoke yields Unit when onClick is set, so the navigator
        // fallback runs only when onClick is null.
        groupView.applyTabStyle(tab, view as? TextView, isDark)

        // Invoke click callback
        groupView.onClick?.invoke(tab) ?: groupView.rluxViewHolder?.listNavigator?.value?.onClickGenderTab(tab)
    }

    private fun applyTabStyle(tab: RluxTabVO, tv: TextView?, isDark: Boolean) {
        tv ?: return
        // An explicit selected value outranks defaultSelected, so a tab cleared to false stays
        // unselected even if its default is true. When both are null, the tab is unselected.
        val selected = tab.selected ?: tab.defaultSelected ?: false

        val titleSpannable = when {
            isDark -> if (selected) tab.titleDarkSelected else tab.titleDarkUnselected
            else -> if (selected) tab.titleSelected else tab.titleUnselected
        }
        tv.renderRichTextWithFlag(titleSpannable)

        val bgColorStr = when {
            isDark -> if (selected) tab.backgroundColorDarkSelected else tab.backgroundColorDarkUnselected
            else -> if (selected) tab.backgroundColorSelected else tab.backgroundColorUnselected
        }
        // A null or unparseable color string falls back to white.
        tv.setBackgroundColor(bgColorStr?.parseColorOrNull() ?: Color.WHITE)

        // If several tabs resolve to selected, only the last one styled is remembered.
        if (selected) {
            selectedView = tv
            selectedTab = tab
        }
    }

    private fun clearSelection(isDark: Boolean) {
        val prevTab = selectedTab
        val prevView = selectedView
        // On the first click when no tab started selected, there is nothing to restore.
        if (prevTab != null && prevView != null) {
            prevTab.selected = false
            applyTabStyle(prevTab, prevView, isDark)
            selectedView = null
            selectedTab = null
        }
    }
}
