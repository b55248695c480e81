/*
 * Delegator for tag-group rows built in code. getViewHolder wraps a new CheckoutTagsGroupItemView
 * made from the delegator's context, and bind passes each CheckoutTagsInfo directly to that view's
 * bindTagsInfo, which does all tag rendering.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.mobile.domain.checkout.dto.CheckoutTagsInfo
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.Delegator
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutTagsGroupItemView

class CheckoutTagsGroupDelegator(context: Context) :
    Delegator<CheckoutTagsViewHolder, CheckoutTagsInfo>(context) {
    override fun bind(viewHolder: CheckoutTagsViewHolder, data: CheckoutTagsInfo) {
        viewHolder.tagsView.bindTagsInfo(data)
    }

    override fun getViewHolder(parent: ViewGroup, inflater: LayoutInflater): CheckoutTagsViewHolder {
        return CheckoutTagsViewHolder(CheckoutTagsGroupItemView(context))
    }
}
