/*
 * Holder whose root view is the CheckoutRichTextView itself, so delegators bind it without any
 * view lookup.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutRichTextView

class CheckoutRdsRichTextViewHolder(val richTextView: CheckoutRichTextView): RecyclerView.ViewHolder(richTextView)
