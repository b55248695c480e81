/*
 * Renders a threshold banner made of three rich-text lines and an optional progress bar, all taken
 * from the entity's ui block. bindData fills the texts and shows the bar only when a progressBar
 * section exists. The bar is coloured from up to two fill colours and an empty colour.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.widget.MlpThresholdBannerEntity
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.mlp.databinding.ThresholdBannerBinding
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class ThresholdBannerWidget
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr),
        MlpWidgetView<MlpThresholdBannerEntity> {
        // This init runs before binding is inflated, since property initializers and init blocks
        // run in declaration order.
        init {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }

        private val binding = ThresholdBannerBinding.inflate(LayoutInflater.from(context), this)

        override val view: View
            get() = binding.root

        override fun bindData(
            data: MlpThresholdBannerEntity?,
            provider: UIControllerProvider?,
        ) {
            if (data == null) setGone()
            setVisible()
            // Each text reads its expression through safe calls, so a missing ui block passes null
            // to renderRichTextWithFlag.
            binding.leftText.renderRichTextWithFlag(data?.ui?.leftExpression)
            binding.rightText.renderRichTextWithFlag(data?.ui?.rightExpression)
            binding.bottomText.renderRichTextWithFlag(data?.ui?.bottomExpression)
            val sellThroughData = data?.ui?.progressBar
            if (sellThroughData != null) {
                binding.progressBar.setVisible()
                // The two fill colours come from filledColors entries 0 and 1, each falling back
                // to the single filledColor and then to white. A null percentage draws as 0.
                binding.progressBar.applyProgressColors(
                    WidgetUtil.parseColorOrDefault(sellThroughData.filledColors?.get(0) ?: sellThroughData.filledColor, Color.WHITE),
                    WidgetUtil.parseColorOrDefault(sellThroughData.filledColors?.get(1) ?: sellThroughData.filledColor, Color.WHITE),
                    WidgetUtil.parseColorOrDefault(sellThroughData.emptyColor, Color.WHITE),
                    sellThroughData.percentage?.toFloat() ?: 0f,
                )
            } else {
                // Without progressBar data the bar is hidden, so a bar from a previous bind does
                // not stay on screen.
                binding.progressBar.setGone()
            }
        }
    }
