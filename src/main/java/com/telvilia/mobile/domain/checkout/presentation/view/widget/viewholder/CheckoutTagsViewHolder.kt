/*
 * Holder whose root view is the CheckoutTagsGroupItemView itself, exposed for direct binding.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutTagsGroupItemView

class CheckoutTagsViewHolder(val tagsView: CheckoutTagsGroupItemView) : RecyclerView.ViewHolder(tagsView)
