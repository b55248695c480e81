/*
 * A horizontal row showing a freebie's image, with a coloured overlay, next to its rich-text title
 * and subtitle. The layout is inflated into this view once, and bind fills it from a
 * FreebiesInfoVO.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.telvilia.mobile.common.dto.widget.FreebiesInfoVO
import com.telvilia.mobile.commonui.databinding.ViewFreebiesInfoBinding
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

/**
 * 사은품 정보 공용 View
 *
 */
class FreebiesInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Public, so callers can reach the inflated child views directly.
     */
    val binding: ViewFreebiesInfoBinding

    init {
        orientation = HORIZONTAL
        val inflater = LayoutInflater.from(context)
        binding = ViewFreebiesInfoBinding.inflate(inflater, this)
    }

    fun bind(freebiesInfoVO: FreebiesInfoVO) {
        // With no URL, no load is requested, so the image keeps whatever it showed before.
        freebiesInfoVO.image?.url?.let {
            ImageLoader.requesterFromContext(context)
                .load(it)
                .into(binding.image)
        }
        freebiesInfoVO.image?.background?.let {
            // A background string that cannot be parsed falls back to the fixed default colour.
            binding.imageOverlay.setBackgroundColor(
                WidgetUtil.parseColorOrDefault(it, 0x0A000000)
            )
        }

        binding.title.renderRichTextWithFlag(freebiesInfoVO.title)
        binding.subTitle.renderRichTextWithFlag(freebiesInfoVO.subTitle)
    }
}
