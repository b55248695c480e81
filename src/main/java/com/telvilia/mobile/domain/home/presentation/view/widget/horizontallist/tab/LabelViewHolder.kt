/*
 * Holds one tab label's text view and sends each tap on the whole item, through
 * ClickHookDispatcher, to the TabClickListener with the holder's adapter position at tap time,
 * which RecyclerView reports as NO_POSITION when the holder is unbound.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.tab

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.home.R

class LabelViewHolder(
    itemView: View,
    clickListener: TabClickListener
) : RecyclerView.ViewHolder(itemView) {
    val textView: TextView = itemView.findViewById(R.id.tab_item_text)

    init {
        ClickHookDispatcher.setOnClickListener(itemView) {
            clickListener.onClick(adapterPosition)
        }
    }
}
