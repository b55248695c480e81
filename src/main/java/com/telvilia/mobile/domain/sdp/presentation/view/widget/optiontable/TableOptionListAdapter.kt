/*
 * A deprecated RecyclerView adapter that shows a list of BetterValueOption entries as
 * TableOptionItemView rows. The style string picks each row's attribute width and card layout.
 * Assigning options or style does not refresh the list on its own.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optiontable

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.dto.BetterValueOption
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely

@Deprecated("please use ToggleHeaderView, TabSelector and TableOptionListView")
class TableOptionListAdapter : RecyclerView.Adapter<TableOptionItemViewHolder>() {

    var options: List<BetterValueOption>? = null

    var style: String? = null

    override fun onBindViewHolder(holder: TableOptionItemViewHolder, position: Int) {
        // getItemCount returns 0 when options is null, so this is normally reached only with a
        // non-null list.
        holder.bind(options?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableOptionItemViewHolder {
        // Style is read only when holders are created, so changing it later affects only rows
        // created afterwards.
        val view = when(style) {
            Style.FRUIT_B -> {
                TableOptionItemView(parent.context, leftAtrWidth = dpToPixels(50, parent.context))
            }

            // The attribute width comes from a dimension resource, with 50 passed as the fallback.
            Style.FRUIT_C -> TableOptionItemView(
                parent.context,
                leftAtrWidth = parent.context.getDimensionPixelSizeSafely(R.dimen.sdp_option_table_attribute_name_width, 50),
                cardLayoutStrategy = 2
            )
            else -> TableOptionItemView(parent.context)

        }
        return TableOptionItemViewHolder(
            view
        )
    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return options?.size ?: 0
    }

    object Style {
        const val FRUIT_B = "FRUIT_B"
        const val FRUIT_C = "FRUIT_C"
    }
}
