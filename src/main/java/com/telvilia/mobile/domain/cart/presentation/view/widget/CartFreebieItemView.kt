/*
 * Renders one freebie item into its own inflated layout: an image, a rich-text name, description
 * and info line, and two divider views whose visibility the caller picks. All content is set
 * through bind; a null item changes nothing.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.domain.cart.databinding.CartFreebieItemViewBinding
import com.telvilia.mobile.domain.cart.dto.vo.FreebieItemVO
import com.telvilia.mobile.rds.extension.disableFontPadding
import com.telvilia.mobile.rds.extension.loadImageWithDefaults
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class CartFreebieItemView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout
     * as soon as it is constructed.
     */
    private val binding: CartFreebieItemViewBinding = CartFreebieItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(item: FreebieItemVO?,
             useMargin: Boolean = true,
             useMarginTop: Boolean = true) {
        // An early return keeps whatever an earlier bind set, including the divider visibility.
        item ?: return
        binding.cartItemImg.loadImageWithDefaults(item.image)
        binding.freebieName.renderRichTextWithFlag(item.name)
        binding.freebieDesc.renderRichTextWithFlag(item.descriptions)
        binding.freebieDesc.disableFontPadding()
        binding.freebieInfo.renderRichTextWithFlag(item.freeInfo)

        // useMargin affects only the devider view, not its container.
        if (useMargin) {
            binding.devider.visibility = View.VISIBLE
        } else {
            binding.devider.visibility = View.GONE
        }
        // Reset to VISIBLE first so that bind(a, useMarginTop = false) followed by bind(b) shows
        // the container again.
        binding.divierContainer.visibility = View.VISIBLE
        if (!useMarginTop) {
            binding.divierContainer.visibility = View.GONE
        }
    }
}
