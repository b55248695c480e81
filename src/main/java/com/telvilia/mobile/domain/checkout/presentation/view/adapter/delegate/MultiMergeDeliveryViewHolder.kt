/*
 * Wraps a MultiMergeDeliveryView as a list row and exposes it through view, fixed to the instance
 * given.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.checkout.presentation.view.widget.MultiMergeDeliveryView

class MultiMergeDeliveryViewHolder(view: MultiMergeDeliveryView) : RecyclerView.ViewHolder(view) {
    var view: MultiMergeDeliveryView = view
        private set
}
