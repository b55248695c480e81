/*
 * Base for bottom sheet item holders; bind gets the item and its list position, which some
 * subclasses pass to click callbacks.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut

abstract class BottomSheetItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(data: FilterShortcut, position: Int)
}
