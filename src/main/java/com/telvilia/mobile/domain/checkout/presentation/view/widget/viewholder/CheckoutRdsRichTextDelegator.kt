/*
 * Delegator for rich-text rows built in code rather than from a layout. getViewHolder wraps a new
 * CheckoutRichTextView created from the delegator's context, and bind hands each
 * CheckoutRichTextVO straight to that view's bindRichText, so all rendering rules live in the
 * view.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.mobile.domain.checkout.dto.CheckoutRichTextVO
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.Delegator
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutRichTextView

class CheckoutRdsRichTextDelegator(context: Context): Delegator<CheckoutRdsRichTextViewHolder, CheckoutRichTextVO>(context) {
    override fun bind(viewHolder: CheckoutRdsRichTextViewHolder, data: CheckoutRichTextVO) {
        viewHolder.richTextView.bindRichText(data)
    }

    override fun getViewHolder(parent: ViewGroup, inflater: LayoutInflater): CheckoutRdsRichTextViewHolder {
        return CheckoutRdsRichTextViewHolder(CheckoutRichTextView(context))
    }

}
