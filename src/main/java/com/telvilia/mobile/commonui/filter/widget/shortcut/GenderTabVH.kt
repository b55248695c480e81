/*
 * Draws one shortcut tab. The text comes from the first left layout element, selection shows as
 * bold text and a tinted background, and only taps on unselected tabs are forwarded. Holders are
 * reused, so bind resets size, padding, min width, click handling, text size and background on
 * every call.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.rds.parts.util.setGone

class GenderTabVH(view: View) : RecyclerView.ViewHolder(view) {

    private val textView: TextView = itemView.findViewById(R.id.tab_text)
    private val selectorLine: View = itemView.findViewById(R.id.tab_selector_line)

    fun bind(shortcutData: FilterShortcut, filterMap: Map<String, Filter>?, clickListener: View.OnClickListener?, listCount: Int) {
        // A shortcut with no Filter in the map returns before any view property is touched.
        val filter = filterMap?.get(shortcutData.id) ?: return
        val isSelected = filter.isSelected

        val layout = shortcutData.layout
        val tintColor = layout?.theme?.tintColor ?: ""
        // Used only to tint the selected background, not the text.
        val tabTextColor = parseColorOrDefault(tintColor, "#0000ff")

        val layoutParams = itemView.layoutParams
        // Reset on each bind so a reused holder does not keep sizes from an earlier row.
        layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        applyStyle(layout?.style)

        applyMinWidth(layout?.minWidth)

        itemView.isSelected = isSelected
        // Read back by GenderTabBar.onShortcutItemClick to route the tap.
        itemView.tag = kotlin.Pair(filter, shortcutData)

        ClickHookDispatcher.setOnClickListener(itemView) {
            // isSelected is captured at bind time, so a tab that was selected when bound ignores
            // taps until it is bound again.
            dispatchClick(isSelected, clickListener, it)
        }

        // 폰트 사이즈 설정
        if (FontScaleInfoProvider.isNotDefaultFontScale(getItemContext())) {
            // Under a non-default font scale the size is 14sp, which follows the user's font
            // setting; otherwise 14dp, which does not.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        } else {
            val tabtextSize: Float = 14f
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tabtextSize)
        }

        FeatureControl.ifEnabled("ECFS-68129") {
            // With the flag on, compound drawables are removed on every bind so a reused holder
            // shows no leftover icon.
            clearDrawables()
        }

        val title = layout?.lefts?.getOrNull(0)?.value ?: ""
        textView.text = title
        textView.setSelected(isSelected)

        when (isSelected) {
            true -> {
                textView.typeface = Typeface.DEFAULT_BOLD
            }
            false -> {
                textView.typeface = Typeface.DEFAULT
            }
        }

        applyBackground(isSelected, tabTextColor)
    }

    private fun dispatchClick(isSelected: Boolean, listener: View.OnClickListener?, view: View) {
        if (!isSelected) {
            listener?.onClick(view)
        }
    }

    private fun clearDrawables() {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    private fun applyMinWidth(minWidth: Int?) {
        // A null, zero or negative value falls back to 65dp; for example, 80 gives 80dp and 0
        // gives 65dp.
        val width = minWidth?.takeIf { it > 0 } ?: 65
        textView.minWidth = width.dpToPixels(textView.context)
    }

    private fun applyStyle(style: StyleVO?) {
        when {
            // A style supplies its own padding; without one, 12dp is used left and right with no
            // vertical padding.
            style != null -> WidgetUtil.setPaddingFromVo(textView, style.padding)
            else -> {
                val defaultPadding = 12.dpToPixels(textView.context)
                textView.setPadding(
                    defaultPadding,
                    0,
                    defaultPadding,
                    0
                )
            }
        }
    }

    private fun applyBackground(isSelected: Boolean, tabTextColor: Int) {
        // The selector line is always hidden. mutate() gives this tab its own drawable state, so
        // tinting it leaves other users of the same resource untinted.
        setGone(selectorLine)
        val tabBackground = AppCompatResources.getDrawable(itemView.context, R.drawable.common_bg_tab_selected)?.mutate()
        when (isSelected) {
            true -> {
                val drawable = tabBackground?.let { DrawableCompat.wrap(it) }
                if (drawable != null) {
                    DrawableCompat.setTint(drawable, tabTextColor)
                    textView.setBackgroundDrawable(drawable)
                }
            }
            false -> {
                if (tabBackground != null) {
                    textView.setBackgroundDrawable(tabBackground)
                }
            }
        }
    }

    companion object
}
