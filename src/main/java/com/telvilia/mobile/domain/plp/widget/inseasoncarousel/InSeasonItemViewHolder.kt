/*
 * Wraps one InSeasonItemView. Null data, which the adapter passes for an out-of-range position,
 * resets the card to the empty item.
 */
package com.telvilia.mobile.domain.plp.widget.inseasoncarousel

import androidx.recyclerview.widget.RecyclerView

class InSeasonItemViewHolder(private val view: InSeasonItemView) :
    RecyclerView.ViewHolder(view) {

    fun bind(data: InSeasonItemViewData?) {
        if (data == null) {
            view.resetData()
        } else {
            view.setData(data)
        }
    }
}
