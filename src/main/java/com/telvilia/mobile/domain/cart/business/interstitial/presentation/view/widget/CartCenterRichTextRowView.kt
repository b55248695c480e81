/*
 * Shows one centered rich-text row, or hides itself when there is no row to show. The binding is
 * inflated into this vertical, full-width LinearLayout. setData then either renders the row's rich
 * text into that binding or sets the whole view gone.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.domain.cart.databinding.CartHeaderCenterRichTextBinding
import com.telvilia.mobile.domain.cart.dto.CartCenterRichTextRow
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CartCenterRichTextRowView : LinearLayout {

    private val binding = CartHeaderCenterRichTextBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle)

    fun setData(data: CartCenterRichTextRow?) {
        if (data != null) {
            setVisible()
            binding.centerRichText.renderRichText(data.richText)
        } else {
            // Only the visibility changes here. The old text is not cleared; it stays in place
            // until a later non-null row overwrites it.
            setGone()
        }
    }
}
