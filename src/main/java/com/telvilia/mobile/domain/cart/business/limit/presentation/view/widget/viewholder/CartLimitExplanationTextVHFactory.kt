/*
 * Supplies plain and bulleted text rows for the cart limit explanation list: the factory inflates
 * the text layout without attaching it, and its holder turns each TextItem's content into styled
 * text through CartUtil. The result is stored on the item itself, so later binds of the same item
 * reuse it instead of building it again.
 */
package com.telvilia.mobile.domain.cart.business.limit.presentation.view.widget.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.business.limit.dto.TextItem
import com.telvilia.mobile.domain.cart.business.limit.util.CartLimitExplanationValue
import com.telvilia.mobile.domain.cart.databinding.CartItemLimitTextBinding
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.rds.parts.util.setGone

class CartLimitExplanationTextVHFactory : CommonViewHolderFactory<TextItem> {

    private class VH(binding: CartItemLimitTextBinding) : CommonViewHolder<TextItem>(binding.root) {

        /**
         * Null when the inflated root is not a TextView; binding then still fills the item's cache
         * but shows nothing.
         */
        private val textView: TextView? = itemView as? TextView

        override fun bindItem(item: TextItem?) {
            if (item == null) {
                textView?.setGone()
                return
            }
            // Text is built only on an item's first bind: bullet items go through buildBulletText
            // with the small spacing value, and all others go through buildSpannableText.
            if (item.cachedString == null) {
                item.cachedString =
                    if (item.isBulletText) CartUtil.buildBulletText(
                        itemView.context,
                        item.content,
                        CartLimitExplanationValue.smallSpacing
                    ) else CartUtil.buildSpannableText(itemView.context, item.content)
            }
            textView?.text = item.cachedString
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<TextItem> {
        val binding = CartItemLimitTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }
}
