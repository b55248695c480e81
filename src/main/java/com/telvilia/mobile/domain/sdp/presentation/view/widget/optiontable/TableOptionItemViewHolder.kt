/*
 * Deprecated RecyclerView holder that forwards an option to its item view when that view is a
 * TableOptionItem.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optiontable

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.sdp.dto.BetterValueOption

@Deprecated(
    "please use ToggleHeaderView, TabSelector and TableOptionListView",
)
class TableOptionItemViewHolder(
        view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * Null options and item views of any other type are ignored.
     */
    fun bind(option: BetterValueOption?) {
        (itemView as? TableOptionItem)?.run {
            if (option != null) {
                bind(option)
            }
        }
    }
}
