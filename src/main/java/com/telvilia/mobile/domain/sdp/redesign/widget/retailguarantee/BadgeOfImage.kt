/*
 * A small badge view that shows one image and a styled description from an ImageActionInfo. A null
 * item leaves the current icon and text unchanged.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.retailguarantee

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewBadgeBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.ImageActionInfo
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.foundation.util.view.dpToPx

class BadgeOfImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    private val binding = ProductDetailViewBadgeBinding.inflate(LayoutInflater.from(context), this).apply {
        // These calls reach the badge view, not the binding. They give it full width and wrapped
        // height, then apply 2 dp of left and right padding with none above or below.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        applyPadding()
    }

    private fun bindImageInfo(info: ImageActionInfo?) {
        info?.let {
            ProductDetailUtil.loadImage(binding.paraIcon, info.image, null)
            SdpTextUtil.setTextAttributes(binding.description, info.description)
        }
    }

    fun applyPadding() {
        val padding = dpToPx(2, context)
        setPadding(padding, 0, padding, 0)
    }

    fun setData(item: ImageActionInfo?) {
        // Null is filtered here and again in bindImageInfo, so neither method touches the views
        // for a null item.
        item?.let { bindImageInfo(it) }
    }
}
