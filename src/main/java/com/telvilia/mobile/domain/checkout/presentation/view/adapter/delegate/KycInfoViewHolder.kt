/*
 * Holds a KycInfoView as a list row and exposes it through view, typed, without a cast.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.checkout.presentation.view.widget.KycInfoView

class KycInfoViewHolder(view: KycInfoView) : RecyclerView.ViewHolder(view) {
    var view: KycInfoView = view
        private set
}
