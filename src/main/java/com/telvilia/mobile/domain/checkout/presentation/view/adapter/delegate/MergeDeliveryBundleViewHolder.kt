/*
 * Wraps a MergeDeliveryBundleView as a list row and exposes it through view, fixed to the instance
 * passed in.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.checkout.presentation.view.widget.MergeDeliveryBundleView

class MergeDeliveryBundleViewHolder(view: MergeDeliveryBundleView) : RecyclerView.ViewHolder(view) {
    var view: MergeDeliveryBundleView = view
        private set
}
