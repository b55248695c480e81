/*
 * Holds one tab item view and forwards bind by the view's runtime class. A null DTO binds nothing,
 * and a TableItemViewNoTab gets no bind call.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optiontable

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.sdp.dto.OptionTableTabDTO

@Deprecated(message = "please use ToggleHeaderView, TabSelector and TableOptionListView")
class TableTabViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    fun bind(dto: OptionTableTabDTO?, itemCount: Int, tabStyle: String?, position: Int) {
        if (dto == null) {
            return
        }

        // Each view type receives only the arguments its bind accepts; position and tabStyle reach
        // only the image option view.
        if (view is TableTabItemViewSingleLine) {
            view.bind(dto)
        } else if (view is TableTabItemViewFlexibleWidth) {
            view.bind(dto, itemCount)
        } else if (view is TableTabItemViewImageOption) {
            view.bind(dto, itemCount, tabStyle, position)
        }
        // no default statement there
    }
}
