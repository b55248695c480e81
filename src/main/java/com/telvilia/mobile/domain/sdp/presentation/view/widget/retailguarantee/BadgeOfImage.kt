/*
 * Shows a badge with an icon and a short text taken from an ImageActionInfo. The layout is
 * inflated into this view once, at construction, and setData fills it. Badges fill the width of
 * their container and have 2dp of padding on the left and right.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.retailguarantee

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewBadgeBinding
import com.telvilia.mobile.domain.sdp.dto.ImageActionInfo
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels

class BadgeOfImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflating with this as the parent attaches the layout's views right away, so the binding is
     * ready before init runs.
     */
    private val binding = ProductDetailViewBadgeBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        applyPadding()
    }

    private fun bindInfo(info: ImageActionInfo?) {
        info?.run {
            ProductDetailUtil.loadImage(binding.paraIcon, image, null)
            SdpTextUtil.setPlainText(binding.paraTitle, description)
        }
    }

    fun applyPadding() {
        val halfPadding = dpToPixels(2, context)
        setPadding(halfPadding, 0, halfPadding, 0)
    }

    /**
     * A null info binds nothing and clears nothing, so any image and text bound earlier stay on
     * screen.
     */
    fun setData(info: ImageActionInfo?) {
        info?.let {
            bindInfo(it)
        }
    }
}
