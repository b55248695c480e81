/*
 * Holds a tab label's text view and, on tap, reports the holder's current adapterPosition to the
 * TabClickListener; that value can be RecyclerView.NO_POSITION, so receivers must check it.
 */
package com.telvilia.mobile.domain.home.main.widget.horizontallist.tab

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.home.R

class LabelViewHolder(itemView: View, clickListener: TabClickListener) : RecyclerView.ViewHolder(itemView) {

    val textView: TextView = itemView.findViewById(R.id.tab_item_text)

    init {
        itemView.setOnClickListener {
            clickListener.onTabClick(adapterPosition)
        }
    }
}
