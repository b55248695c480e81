/*
 * Hosts four countdown children in one inflated layout, split into a block pair and a text pair.
 * setData passes the entity's DTO to one child: timeDisplayStyle picks the pair, and
 * showSalesProgress picks the wow child or the plain one within it. The chosen child is made
 * visible and its partner hidden. clearBackgrounds strips the background from all four children.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.timeCountDownBanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewTimeCountDownContainerBinding
import com.telvilia.mobile.domain.sdp.dto.TimeCountDownBannerDTO
import com.telvilia.mobile.domain.sdp.dto.TimeCountDownBannerEntity
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

@CommonViewTypeInList(type = "PRODUCT_DETAIL_TIME_COUNT_DOWN_BANNER")
class TimeCountDownBannerView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IViewHolder<TimeCountDownBannerEntity> {

    init {
        // Fills the parent's width and wraps its height.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    }

    private val binding = ProductDetailViewTimeCountDownContainerBinding.inflate(LayoutInflater.from(context), this)

    // Cleared once the child backgrounds have been removed
    private var backgroundEnabled = true

    override fun setData(data: TimeCountDownBannerEntity?) {
        // Null data or a null entity leaves every child as it was, and so does a timeDisplayStyle
        // other than "BLOCK" or "TEXT".
        data?.entity?.also {
            when (it.timeDisplayStyle) {
                "BLOCK" -> {
                    setTimeCountDownBlockView(it)
                }
                "TEXT" -> {
                    setTimeCountDownTextView(it)
                }
            }
        }
    }

    override fun adjustStyle(data: TimeCountDownBannerEntity) {
        // Not using
    }

    private fun setTimeCountDownBlockView(dto: TimeCountDownBannerDTO) {
        // Only the block pair is toggled here; the text pair keeps whatever visibility it already
        // had.
        if (dto.showSalesProgress) {
            binding.wowBlockView.setVisible()
            binding.wowBlockView.setData(dto)
            binding.blockView.setGone()
        } else {
            binding.blockView.setVisible()
            binding.blockView.setData(dto)
            binding.wowBlockView.setGone()
        }
    }
    /**
     * Mirrors setTimeCountDownBlockView for the text pair and leaves the block pair untouched.
     */
    private fun setTimeCountDownTextView(dto: TimeCountDownBannerDTO) {
        if (dto.showSalesProgress) {
            binding.wowTextView.setVisible()
            binding.wowTextView.setData(dto)
            binding.textView.setGone()
        } else {
            binding.textView.setVisible()
            binding.textView.setData(dto)
            binding.wowTextView.setGone()
        }
    }

    fun clearBackgrounds() {
        // Nulls all four backgrounds, whether or not a child is currently visible.
        backgroundEnabled = false
        binding.wowBlockView.background = null
        binding.blockView.background = null
        binding.wowTextView.background = null
        binding.textView.background = null
    }
}
