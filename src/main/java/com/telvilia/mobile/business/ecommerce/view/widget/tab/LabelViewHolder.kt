/*
 * Holds one tab label's text view and sends clicks on the whole item to the TabClickListener with
 * the holder's adapter position, which can be RecyclerView.NO_POSITION when the holder is not
 * bound.
 */
package com.telvilia.mobile.business.ecommerce.view.widget.tab

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.business.ecommerce.R
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher

class LabelViewHolder(itemView: View, clickListener: TabClickListener) : RecyclerView.ViewHolder(itemView) {

    val titleView: TextView = itemView.findViewById(R.id.tab_item_text)

    init {
        ClickHookDispatcher.setOnClickListener(itemView) {
            clickListener.onClick(adapterPosition)
        }
    }
}
