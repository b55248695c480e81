/*
 * Holds one tab item view and forwards theme, bind data and the selection listener to it only when
 * it is a TabItemView. For any other view, each call does nothing.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.TabSelectorType
import com.telvilia.mobile.platform.rds.theme.Theme

internal class CommonTabItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val tabView: View = view

    fun applyTheme(theme: Theme) {
        (tabView as? TabItemView)?.applyTheme(theme)
    }

    /**
     * All arguments are passed through unchanged to TabItemView.bind.
     */
    fun bind(
        dto: CommonTabItemDTO,
        position: Int,
        type: TabSelectorType,
        itemCount: Int,
        selectedPosition: Int
    ) {
        (tabView as? TabItemView)?.bind(dto, position, type, itemCount, selectedPosition)
    }

    fun setTabSelectedListener(listener: OnTabSelectedListener) {
        (tabView as? TabItemView)?.setOnTabSelectedListener(listener)
    }

}
