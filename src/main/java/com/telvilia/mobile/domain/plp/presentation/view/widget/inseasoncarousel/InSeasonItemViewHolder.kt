/*
 * Wraps an InSeasonItemView and binds it, resetting the card when the adapter passes null for a
 * position that has no data.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.inseasoncarousel

import androidx.recyclerview.widget.RecyclerView

class InSeasonItemViewHolder(
    private val view: InSeasonItemView,
) : RecyclerView.ViewHolder(view) {

    fun bind(data: InSeasonItemViewData?) {
        data
            ?.also {
                view.setData(data = it)
            }
            ?: run {
                view.reset()
            }
    }
}
