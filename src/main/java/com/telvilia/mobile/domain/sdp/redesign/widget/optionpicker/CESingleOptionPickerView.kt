/*
 * Shows a vertical list of title/content rows inside one option container, one row per entry
 * passed to setData. The constructor inflates the container layout into this view and gives the
 * container 20dp margins above and below. setData then rebuilds every row from scratch, so it can
 * be called again with new data.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.optionpicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionContainerBinding
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionSingleBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.SingleOptionItemInfo
import com.telvilia.mobile.foundation.util.view.dpToPx

class CESingleOptionPickerView
@JvmOverloads
constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(ctx, attrs, defStyle) {

    private val binding = ProductDetailViewItemOptionContainerBinding.inflate(LayoutInflater.from(ctx), this)

    init {
        layoutParams = LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        binding.optionContainer.layoutParams = LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, dpToPx(20, context), 0, dpToPx(20, context))
        }
    }

    // All rows are removed first, so repeated calls replace the list rather than add to it, and a
    // null list leaves the container empty. Null entries still get a row, with null passed as both
    // title and content.
    fun setData(dataList: List<SingleOptionItemInfo?>?) {
        binding.optionContainer.removeAllViews()
        dataList?.forEach {
            val viewBinding = ProductDetailViewItemOptionSingleBinding.inflate(LayoutInflater.from(context), this, false)
            SdpTextUtil.setTextAttributes(viewBinding.title, it?.title)
            SdpTextUtil.setTextAttributes(viewBinding.content, it?.content)
            binding.optionContainer.addView(viewBinding.root)
        }
    }
}
