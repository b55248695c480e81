/*
 * Styles a divider row from its data: the line color, the line height in dp, and padding on the
 * root. A null value leaves the view unchanged.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.databinding.SubTemplateDividerBinding
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutDividerVO
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.order.view.util.setPaddingDp

internal class SubTemplateDividerViewHolder(private val binding: SubTemplateDividerBinding) :
    RecyclerView.ViewHolder(binding.root) {
    
    private val dividerLine: View = binding.dividerLine

    fun bind(vo: SubTemplateCheckoutDividerVO?) {
        vo?.let {
            // 배경색 설정
            if (!TextUtils.isEmpty(it.backgroundColor) && CheckoutUtils.isHexColor(it.backgroundColor)) {
                // The color comes from the data only when the string is non-empty and passes
                // CheckoutUtils.isHexColor; otherwise the fixed default gray is used.
                dividerLine.setBackgroundColor(WidgetUtil.parseColor(it.backgroundColor))
            } else {
                dividerLine.setBackgroundColor(WidgetUtil.parseColor("#d7d7d7"))
            }

            // 높이 설정 (0 이상의 값인 경우에만)
            val layoutParams = dividerLine.layoutParams
            // The height is set only when the line sits in a LinearLayout and height is not
            // negative; a height of 1 gives dpToPx(1) pixels, and -1 keeps the current height.
            if (layoutParams is LinearLayout.LayoutParams && it.height >= 0) {
                layoutParams.height = WidgetUtil.dpToPx(it.height)
            }
            
            // The four paddings are in dp and go on the root, not on the line.
            binding.root.setPaddingDp(it.leftPadding, it.topPadding, it.rightPadding, it.bottomPadding)
        }
    }
}
