/*
 * Holds the title view of one tab row and reports a tap anywhere on the row to the
 * TabClickListener with the holder's current adapter position.
 */
package com.telvilia.mobile.application.viewtype.item.tab

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.application.R

class LabelViewHolder(itemView: View, clickListener: TabClickListener) : RecyclerView.ViewHolder(itemView) {
    val titleView: TextView = itemView.findViewById(R.id.tab_item_text)

    init {
        itemView.setOnClickListener { clickListener.onTabClick(adapterPosition) }
    }

}
