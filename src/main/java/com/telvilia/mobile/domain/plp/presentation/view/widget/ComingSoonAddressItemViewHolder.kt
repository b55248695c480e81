/*
 * Binds one address row. The text is built from the attribute by SpannedUtil, and a tap on the row
 * forwards the item's helpUrl to the callback supplied by the adapter.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.databinding.ItemComingSoonAddressBinding
import com.telvilia.mobile.foundation.util.view.itemContext

class ComingSoonAddressItemViewHolder(
    private val binding: ItemComingSoonAddressBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: TextAttributeVO,
        onItemClick: ((CharSequence) -> Unit)?,
    ) {
        binding.address.text = SpannedUtil.toSpannableFromAttribute(itemContext, item)

        // The click lambda captures the item passed to this bind call.
        ClickHookDispatcher.setOnClickListener(itemView) { onHelpClick(item, onItemClick) }
    }

    private fun onHelpClick(
        item: TextAttributeVO,
        onItemClick: ((CharSequence) -> Unit)?,
    ) {
        val helpUrl: CharSequence? = item.helpUrl
        // A null or empty helpUrl is ignored, and so is a missing callback.
        if(!helpUrl.isNullOrEmpty()){
            onItemClick?.invoke(helpUrl)
        }
    }
}
