/*
 * Holds the tags row and exposes its CheckoutTagsGroupItemView already typed, so binding needs no
 * cast.
 */
package com.telvilia.mobile.domain.order.adapter

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.order.view.CheckoutTagsGroupItemView

class CheckoutTagsViewHolder(view: CheckoutTagsGroupItemView) : RecyclerView.ViewHolder(view) {
    val tagsView: CheckoutTagsGroupItemView = view
}
