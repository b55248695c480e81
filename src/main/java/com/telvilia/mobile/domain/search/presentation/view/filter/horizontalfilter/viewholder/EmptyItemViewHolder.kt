/*
 * Placeholder row for the bottom sheet. create builds a bare View with no layout or content, and
 * bind ignores its data, so the row shows nothing.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.viewholder

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut

class EmptyItemViewHolder(view: View):
    BottomSheetItemViewHolder(view) {
    override fun bind(data: FilterShortcut, position: Int) {
        // do nothing
    }
    companion object {
        fun create(parent: ViewGroup): EmptyItemViewHolder {
            return EmptyItemViewHolder(View(parent.context))
        }
    }
}
