/*
 * A white card with a drop shadow and a pointer on its bottom edge shows rich text, then appears
 * with a slide-and-fade animation and dismisses itself. The constructor inflates the layout and
 * styles its shadow layout. Callers then set the corner radius by theme, bind the text and finally
 * call showTooltip.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.commonui.widget.layout.ShadowLayout
import com.telvilia.mobile.commonui.widget.tooltip.TooltipAnimations
import com.telvilia.mobile.commonui.widget.tooltip.showAndAutoDismiss
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewCustomTooltipBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.extension.util.parseThemeSafely
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.util.getColorSafely

/**
 * 커스텀 툴팁 뷰
 *
 * [ShadowLayout]와 [renderRichText]를 활용하여 하단에 포인터가 있는 형태의 뷰입니다.
 * [ProductDetailViewCustomTooltipBinding]에 의존합니다.
 */
private class CustomTooltip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent, so init has to attach the root itself through addView.
     */
    private val binding = ProductDetailViewCustomTooltipBinding.inflate(LayoutInflater.from(context))

    init {
        binding.shadowLayout.apply {
            // 그림자 설정
            setShadowConfig(ShadowLayout.ShadowPresets.createConfig(0f, 4f, 12f, 0.2f))
            // 4dp is converted to pixels for this view, and applyCornerRadius restores this same
            // value for every theme except RLUX.
            setCornerRadius(Dp.viewToFloatPixels(this, 4))
            setBackgroundColor(context.getColorSafely(R.color.rds_white))
            // 하단 포인터
            setPointer(
                true,
                ShadowLayout.PointerDirection.BOTTOM,
                Dp.viewToFloatPixels(this, 12),
                Dp.viewToFloatPixels(this, 6),
                0f,
            )
        }

        // Without this call the inflated tooltip layout would not be part of this LinearLayout,
        // and nothing would be drawn.
        addView(binding.root)
    }

    /**
     * RLUX 테마일 경우 Corner Radius를 0으로 변경
     */
    fun applyCornerRadius(themeValue: String?) {
        val theme = themeValue.parseThemeSafely()

        // Only RLUX gives square corners. Every other parsed theme gets the 4dp radius from init
        // again, so calling this more than once switches cleanly between the two.
        if (theme == Theme.RLUX) {
            binding.shadowLayout.setCornerRadius(0f)
        } else {
            binding.shadowLayout.setCornerRadius(Dp.viewToFloatPixels(this, 4))
        }
    }

    /**
     * 텍스트 바인딩
     *
     * @param data 표시할 텍스트 데이터
     */
    fun bindText(data: List<Any>?) {
        val textView = binding.textView
        textView.renderRichText(data)

        // Font padding is turned off after the rich text is rendered, so the text sits tight
        // inside the bubble.
        TextViewUtil.disableFontPadding(textView)
    }


    /**
     * 툴팁 표시 및 자동 닫힘 설정
     */
    fun showTooltip(
        durationMs: Long = 5000L,
    ) {
        this.showAndAutoDismiss(
            animationType = TooltipAnimations.AnimationType.SLIDE_FADE,
            durationMs = 5000L,
            onShow = {},
            onDismiss = {}
        )
    }
}
