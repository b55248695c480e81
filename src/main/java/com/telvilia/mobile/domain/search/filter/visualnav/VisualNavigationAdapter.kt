/*
 * Feeds visual navigation pills into a RecyclerView from two lists, shortcuts and filters, that
 * are read at the same position. The item count follows the shortcut list. A shortcut with an
 * image entry gets the text-and-image layout, and all others get the text-only one. Taps from view
 * holders come back through onItemClick, which forwards the filter and shortcut at that position
 * to the click listener. Callers set both lists and must notify the adapter themselves.
 */
package com.telvilia.mobile.domain.search.filter.visualnav

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.FilterContent
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.foundation.util.CollectionUtil

private const val TEXT_ONLY_SHORTCUT_TYPE = 100
private const val TEXT_AND_IMAGE_SHORTCUT_TYPE = 101

class VisualNavigationAdapter(private val clickListener: VisualShortcutClickListener) : RecyclerView.Adapter<VisualNavigationVH>(), ItemClickListener {
    private var shortcuts: List<FilterShortcut>? = null
    private var filters: List<Filter>? = null

    companion object {
        /**
         * Reads the image URL from index 1 of the layout's left contents, but only when that entry
         * is of IMAGE type. For example, a TEXT-then-IMAGE list yields the second value, while a
         * one-entry list yields null.
         */
        fun getImageUrl(filterShortcut: FilterShortcut): String? {
            return filterShortcut.layout?.lefts?.let {
                if (CollectionUtil.isValidIndex(it, 1) && it[1].type == FilterContent.Type.IMAGE) it[1].value else null
            }
        }

        /**
         * Same rule for the text: it is read from index 0, which must be of TEXT type.
         */
        fun getText(filterShortcut: FilterShortcut): String? {
            return filterShortcut.layout?.lefts?.let {
                if (CollectionUtil.isValidIndex(it, 0) && it[0].type == FilterContent.Type.TEXT) it[0].value else null
            }
        }
    }

    fun getFilters(): List<Filter>? {
        return filters
    }

    override fun onBindViewHolder(visualNavigationViewHolder: VisualNavigationVH, position: Int) {
        // Binding depends on the position passing the filters list check. The item count follows
        // shortcuts, so filters may be shorter, and positions past its end bind null for both
        // arguments.
        if (CollectionUtil.checkedIndex(filters, position) > -1) {
            visualNavigationViewHolder.bindShortcut(
                if (shortcuts == null) null else shortcuts!![position],
                if (filters == null) null else filters!![position])
        } else {
            visualNavigationViewHolder.bindShortcut(null, null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisualNavigationVH {
        return when (viewType) {
            TEXT_AND_IMAGE_SHORTCUT_TYPE -> {
                val textAndImageShortcut = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_visual_nav_pill_text_and_image, parent, false)
                TextAndImageVisualNavigationViewHolder(this, textAndImageShortcut)
            }
            TEXT_ONLY_SHORTCUT_TYPE -> {
                val textOnlyShortcut = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_visual_nav_pill_text, parent, false)
                TextOnlyVisualNavigationViewHolder(this, textOnlyShortcut)
            }
            else -> {
                val textShortcut = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_visual_nav_pill_text, parent, false)
                TextOnlyVisualNavigationViewHolder(this, textShortcut)
            }
        }
    }

    fun setFilters(filters: List<Filter>?) {
        this.filters = filters
    }

    fun setShortcuts(shortcuts: List<FilterShortcut>?) {
        this.shortcuts = shortcuts
    }

    override fun onItemClick(position: Int) {
        // Both lists must cover the position before the listener is called, so clicks on positions
        // without a filter are dropped.
        if (CollectionUtil.checkedIndex(filters, position) > -1 && CollectionUtil.isValidIndex(shortcuts, position)) {
            val filterShortcut = if (shortcuts == null) null else shortcuts!![position]
            filterShortcut?.let {
                clickListener.onShortcutClick(
                    if (filters == null) null else filters!![position],
                    it)
            }
        }
    }

    override fun getItemCount(): Int {
        // The count comes from the shortcuts only, so setShortcuts(null) empties the list even
        // while filters are still set.
        return shortcuts?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return shortcuts?.let {
            // Indexes shortcuts directly, which holds for any position below getItemCount.
            val imageUrl = getImageUrl(it[position])
            if (imageUrl != null) {
                TEXT_AND_IMAGE_SHORTCUT_TYPE
            } else {
                TEXT_ONLY_SHORTCUT_TYPE
            }
        } ?: TEXT_ONLY_SHORTCUT_TYPE
    }
}
