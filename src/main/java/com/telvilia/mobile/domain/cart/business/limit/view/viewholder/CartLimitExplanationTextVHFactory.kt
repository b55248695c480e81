/*
 * Creates text rows from TextItem. The view holder turns the item's content into styled text,
 * either bulleted with the shared vertical spacing or as plain spannable text. It stores the
 * result on the item so that later binds of the same item skip the conversion.
 */
package com.telvilia.mobile.domain.cart.business.limit.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.business.limit.CartLimitExplanationValue
import com.telvilia.mobile.domain.cart.business.limit.model.TextItem
import com.telvilia.mobile.domain.cart.databinding.CartItemLimitTextBinding
import com.telvilia.mobile.domain.cart.util.CartUtil
import com.telvilia.mobile.rds.parts.util.gone

class CartLimitExplanationTextVHFactory : CommonViewHolderFactory<TextItem> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<TextItem> {
        val binding = CartItemLimitTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    private class VH(binding: CartItemLimitTextBinding) : CommonViewHolder<TextItem>(binding.root) {
        /**
         * Null when the inflated root is not a TextView, in which case every bind leaves the row's
         * text unchanged.
         */
        private val textView: TextView? = itemView as? TextView
        override fun bindItem(item: TextItem?) {
            if (null == item) {
                // A null item hides the row.
                textView?.let { it.gone() }
                return
            }
            // The cache lives on the item, not the holder. Changing the item's content later has
            // no visible effect unless cachedString is reset to null.
            if (item.cachedString == null) {
                item.cachedString = if (item.isBulletText) {
                    // The spacing comes from CartLimitExplanationValue, which the activity sets up
                    // in onCreate before the list is filled.
                    CartUtil.toBulletedText(item.content, CartLimitExplanationValue.getVerticalSpacing())
                } else {
                    CartUtil.toSpannableText(item.content)
                }
            }
            textView?.text = item.cachedString
        }
    }
}
