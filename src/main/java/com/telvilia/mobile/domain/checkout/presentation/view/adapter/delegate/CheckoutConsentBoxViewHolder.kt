/*
 * Holds a CheckoutContentBoxView as the item view and exposes it typed, so delegates can bind it
 * without casting itemView.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutContentBoxView

class CheckoutConsentBoxViewHolder(view: CheckoutContentBoxView) : RecyclerView.ViewHolder(view) {
    val contentBox : CheckoutContentBoxView = view
}
