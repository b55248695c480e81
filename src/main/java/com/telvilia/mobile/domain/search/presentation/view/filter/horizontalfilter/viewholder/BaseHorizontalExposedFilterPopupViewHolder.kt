/*
 * Common supertype for popup view holders of the horizontal exposed filter; each binds one
 * FilterShortcut without a position.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut

abstract class BaseHorizontalExposedFilterPopupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(data: FilterShortcut)
}
