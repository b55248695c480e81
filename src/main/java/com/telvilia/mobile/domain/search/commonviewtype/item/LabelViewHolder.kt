/*
 * Holds one label chip's text view and routes taps on the whole chip to the adapter.
 */
package com.telvilia.mobile.domain.search.commonviewtype.item

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.search.R

class LabelViewHolder(private val clickListener: LabelClickListener, itemView: View) : RecyclerView.ViewHolder(itemView) {

    val labelText: TextView = itemView.findViewById(R.id.labelText)

    init {
        itemView.setOnClickListener {
            // The position is read at tap time, so it follows later changes to the list.
            clickListener.onLabelClick(adapterPosition)
        }
    }

}
