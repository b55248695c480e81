package com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.databinding.SdpHandlerBarV2AnimTooltipBinding
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.rds.extension.util.renderTextWithDefaults
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 *  A simple ui element designed to cooperate with anchor view(anchor view's coordinate should be used to draw arrow icon.)
 *  Composed of two rotating description text, one section of fixed description text.
 *
 * */
open class AnimTextTooltipView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /***
     * this var receives anchorX. so that we can align arrow icon with anchor view's x-coordinate.
     * */
    var anchorX: Int = 0
        set(value) {
            // Only MarginLayoutParams carry a left margin; no params or other types count as 0.
            val leftMargin = layoutParams?.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    it.leftMargin
                } else {
                    0
                }
            } ?: 0
            // Cloning keeps every other constraint and changes only the guideline.
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            // The guideline is measured from this view's own start, so the margin is removed:
            // anchorX 120 with leftMargin 16 puts it 104px in.
            constraintSet.setGuidelineBegin(binding.horizontalGuideline.id, value - leftMargin)
            constraintSet.applyTo(this)
            field = value
        }

    // 0: arrow on top, 1: arrow at the bottom
    var arrowDirection: Int = 1
        set(value) {
            // Values other than 0 and 1 are stored but leave both arrows as they are. A property
            // initializer does not run the setter, so the default 1 shows no arrow change until
            // assigned.
            field = value
            when (value) {
                1 -> {
                    binding.bottomArrow.setVisible()
                    binding.topArrow.setGone()
                }
                0 -> {
                    binding.topArrow.setVisible()
                    binding.bottomArrow.setGone()
                }
                else -> {
                    // nothing
                }
            }
        }

    /**
     * Lazy, so the first access, possibly from the anchorX setter, inflates the layout.
     */
    private val binding by lazy {
        inflateBinding(context, this)
    }

    /**
     * @param text a static text that will be shown first always.
     * @param animatedText two texts which will be shown alternatively with small animation.
     * */
    fun setDescriptions(text: CharSequence?, animatedText: List<CharSequence>? = null) {
        binding.label.text = text

        // With null, labelAnim keeps its previous texts and gravity.
        if (animatedText != null) {
            binding.labelAnim.setTexts(animatedText.toList())

            // Animated text is centred when there is no static text, otherwise it starts after it.
            if (text == null || text.isEmpty()) {
                binding.labelAnim.gravity = Gravity.CENTER
            } else {
                binding.labelAnim.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
        }
    }

    /**
     * @param text a static text that will be shown first always.
     * @param animatedText two texts which will be shown alternatively with small animation.
     * */
    fun setWowDescriptions(text: List<WowTextItem>?, animatedText: List<TextAttributeVO>?) {
        val spannableString: SpannableString = SdpTextUtil.makeWowMultiTextSpannableString(binding.label, text)
        if (animatedText != null) {
            val animatedTextSpannables = ArrayList<CharSequence>()
            for (animated in animatedText) {
                // Each attribute becomes its own rotating entry.
                animatedTextSpannables.add(SdpTextUtil.buildSpannable(context, listOf(animated)))
            }
            setDescriptions(spannableString, animatedTextSpannables)
        } else {
            setDescriptions(spannableString)
        }
    }

    fun setDescriptionsV2(items: List<RichTextItemVO<*>>?) {
        // Only the static label is rendered; labelAnim is not touched.
        binding.label.renderTextWithDefaults(items = items)
    }

    private fun inflateBinding(context: Context, view: AnimTextTooltipView) : SdpHandlerBarV2AnimTooltipBinding {
        return SdpHandlerBarV2AnimTooltipBinding.inflate(LayoutInflater.from(context), view)
    }
}
