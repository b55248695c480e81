/*
 * Holds a CheckoutCheckBoxTextLinkView as the item view and exposes it as linkView, so the
 * delegate can pass data to it.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutCheckBoxTextLinkView

class CheckoutCheckBoxTextLinkViewHolder(view: CheckoutCheckBoxTextLinkView) :
    RecyclerView.ViewHolder(view) {
    val linkView: CheckoutCheckBoxTextLinkView
    init {
        linkView = view
    }
}
