/*
 * Shows a delivery-time banner with a background color, an optional icon and a styled message, all
 * filled from one PddViewVO by setDeliveryTime. The binding is inflated into this view at
 * construction, and the init block clips the root to its outline. Each call to setDeliveryTime
 * overwrites the message, icon and background together.
 */
package com.telvilia.mobile.commonui.widget.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.address.PddViewVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.databinding.CommonViewTitleDeliveryTimeBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class TitleDeliveryTimeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: CommonViewTitleDeliveryTimeBinding = CommonViewTitleDeliveryTimeBinding.inflate(LayoutInflater.from(context), this, true)
    private fun applyBackgroundColor(color: String) {
        binding.background.setBackgroundColor(WidgetUtil.parseColor(color))
    }

    private fun bindIcon(vo: ImageVO?) {
        // The icon is shown only when the VO exists and has a non-empty URL; otherwise it is
        // hidden, so an icon from an earlier call does not linger.
        if (vo != null && vo.url != null && vo.url!!.isNotEmpty()) {
            binding.icon.setVisible()
            // Size is overridden only when both dimensions are positive and is converted from dp,
            // e.g. 16 by 16 becomes 48 by 48 px at density 3.0; otherwise the layout's own size is
            // kept.
            if (vo.width > 0 && vo.height > 0) {
                binding.icon.setViewSize(vo.width.dpToPixels(context),
                    vo.height.dpToPixels(context))
            }
            binding.icon.setColorFilter(WidgetUtil.parseColor(vo.tintColor))
            ImageLoader.with(context).load(vo.url).into(binding.icon)
        } else {
            binding.icon.setGone()
        }
    }

    private fun bindMessage(vo: List<*>?) {
        binding.textDeliveryTime.text = SpannedUtil.buildSpannableList(context, vo)
    }

    fun setDeliveryTime(pddView: PddViewVO) {
        bindMessage(pddView.message)
        bindIcon(pddView.icon)
        applyBackgroundColor(pddView.backgroundColor)
    }

    private fun View.setViewSize(width: Int, height: Int) {
        val layoutParams = this.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        this.layoutParams = layoutParams
    }

    init {
        // Clipping to the outline makes children such as the icon follow the background's outline
        // shape instead of drawing past it.
        binding.root.clipToOutline = true
    }
}
