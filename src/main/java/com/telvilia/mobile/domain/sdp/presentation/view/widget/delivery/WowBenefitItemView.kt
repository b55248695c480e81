/*
 * Shows one benefit row, a badge image next to a text, inside a FlexboxLayout. Callers set
 * viewType and setLast before calling bindImageDescription, because that call reads both to choose
 * the bottom padding.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.delivery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.telvilia.mobile.commonui.rds.VOUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewWowBenifitItemBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpImageDescription
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.google.android.flexbox.FlexboxLayout

class WowBenefitItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FlexboxLayout(context, attrs, defStyle) {

    private val binding = ProductDetailViewWowBenifitItemBinding.inflate(LayoutInflater.from(context), this)

    var viewType: String? = null
    /**
     * Defaults to false, so a row that is never passed to setLast gets bottom padding.
     */
    private var isLast: Boolean = false

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        binding.itemTextView.compoundDrawablePadding = dpToPixels(4, context)
        clipToPadding = false
    }

    fun setLast(isLast: Boolean) {
        this.isLast = isLast
    }

    fun bindImageDescription(imageDescription: SdpImageDescription) {
        // The row is set to GONE before the check, so the early return leaves it hidden.
        visibility = View.GONE

        if (!imageDescription.hasDisplayableContent()) return

        visibility = View.VISIBLE

        // 마지막 아이템이 아닌 경우에만 하단 패딩 설정
        if (!isLast) {
            // Bottom padding is 2dp for ROCKET_WOW_BENEFIT_CONSOLIDATION and 8dp for any other
            // viewType, including null.
            if (viewType == "ROCKET_WOW_BENEFIT_CONSOLIDATION") {
                setPadding(0, 0, 0, dpToPixels(2, context))
            } else {
                setPadding(0, 0, 0, dpToPixels(8, context))
            }
        }
        SdpTextUtil.setPlainText(binding.itemTextView, imageDescription.description)
        // 뱃지 지정
        imageDescription.image?.let {
            // The badge is loaded whenever image is non-null, even if its URL is blank and the row
            // is shown only for its text.
            SdpImageUtil.loadThumbnail(binding.nudgeBadge, it.url, it.width, it.height, false)
        }
    }

    private fun SdpImageDescription.hasDisplayableContent(): Boolean {
        val hasImage = image?.url?.isNotBlank() == true
        // For example, an image URL of spaces with a null description gives false for both checks,
        // so the row stays GONE.
        val hasText = description?.let { !VOUtil.isEmpty(it) } == true
        return hasImage || hasText
    }
}
