/*
 * Holds the label TextView and, through ClickHookDispatcher, sends each item click with the
 * holder's adapterPosition to the LabelClickListener, whose onClick bounds-checks it.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.labellist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.search.R

class LabelViewHolder(private val clickListener: LabelClickListener, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val labelText: TextView = itemView.findViewById(R.id.labelText)

    init {
        ClickHookDispatcher.setOnClickListener(itemView) {
            clickListener.onClick(adapterPosition)
        }
    }
}
