/*
 * Shows a vertical list of title and content rows inside the shared option container layout.
 * setData rebuilds every row each time it is called, and it adds one row per list entry.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optionpicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionContainerBinding
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionSingleBinding
import com.telvilia.mobile.domain.sdp.dto.SingleOptionItemInfo
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels

class CESingleOptionPickerView @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, set, defStyle) {

    private val binding = ProductDetailViewItemOptionContainerBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding.optionContainer.layoutParams =
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also {
                // Gives 20dp above and below, wider than the 16dp margins CEOptionPickerView uses.
                it.setMargins(0, 20.dpToPixels(context), 0, 20.dpToPixels(context))
            }
    }

    fun setData(items: List<SingleOptionItemInfo?>?) {
        binding.optionContainer.removeAllViews()
        // Null entries still get a row, and null title and content are passed to setPlainText.
        items?.forEach {
            binding.optionContainer.addView(
                ProductDetailViewItemOptionSingleBinding.inflate(LayoutInflater.from(context), this, false).run {
                    SdpTextUtil.setPlainText(title, it?.title)
                    SdpTextUtil.setPlainText(content, it?.content)
                    root
                }
            )
        }
    }
}
