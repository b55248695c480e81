/*
 * A tooltip with a fixed label, rotating animated texts and an arrow drawn on top or bottom. Its
 * horizontal position follows anchorX through a guideline. Callers set text either through
 * setTextAttributes, which builds the spannables and delegates, or by calling setDescriptions
 * directly. The binding inflates the layout into this view the first time any member touches it.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.SdpHandlerBarV2AnimTooltipBinding
import com.telvilia.mobile.rds.parts.util.hide
import com.telvilia.mobile.rds.parts.util.show

/*
╋━━━━━━━━━━━━━━╋ ╎   ╋━━━━━━━━━━━━━╋
┃              ┃ ╎   ┃             ┃
┃              ┃ △   ┃             ┃
┃              ┃     ┃             ┃
╋━━━━━━━━━━━━━━╋ ▼   ┃             ┃
┃              ┃     ┃             ┃
┃              ┃     ┃             ┃
╋━━━━━━━━━━━━━━╋ ╎   ┃             ┃
┃          ↑
┃        anchorX (default : 0)
╋━━━━━━━━━━━━━━╋
┃              ┃ 
┃              ┃ 
╋━━━━━━━━━━━━━━╋ 
*/
open class AnimTextTooltipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by lazy { SdpHandlerBarV2AnimTooltipBinding.inflate(LayoutInflater.from(context), this) }

    var anchorX = 0
        set(value) {
            // The guideline offset is measured inside this view, so the view's own left margin is
            // subtracted. For example, anchorX 120 with leftMargin 16 puts the guideline 104 px
            // from the start. Without MarginLayoutParams, nothing is subtracted.
            val startMargin = if (layoutParams is ViewGroup.MarginLayoutParams) (layoutParams as ViewGroup.MarginLayoutParams).leftMargin else 0
            // Cloning the current constraints and applying them back changes only the guideline
            // position. This runs on every assignment, even when the value is the same.
            ConstraintSet().also {
                it.clone(this)
                it.setGuidelineBegin(binding.anchorGuideline.id, value - startMargin)
            }.applyTo(this)
            field = value
        }

    var arrowDirection = DIRECTION_ARROW_BOTTOM
        set(value) {
            field = value
            // A value other than the two direction constants is stored but leaves both arrows as
            // they were.
            when (value) {
                DIRECTION_ARROW_TOP -> {
                    binding.topArrow.show()
                    binding.bottomArrow.hide()
                }
                DIRECTION_ARROW_BOTTOM -> {
                    binding.bottomArrow.show()
                    binding.topArrow.hide()
                }
                else -> {}
            }
        }

    fun setTextAttributes(orgTextAttributes: List<TextAttributeVO>?, animTextAttributes: List<TextAttributeVO>?) {
        // The label text is built against binding.label. Each animated attribute becomes its own
        // rotating entry, so three attributes give three texts.
        val orgText = SdpTextUtil.makeWowMultiTextSpannableString(binding.label, orgTextAttributes)
        // With null animated attributes the anim text view is not touched, so it keeps whatever
        // texts it had before.
        if (animTextAttributes == null) {
            setDescriptions(orgText)
        } else {
            setDescriptions(orgText, ArrayList<CharSequence>().also {
                animTextAttributes.forEach { attribute -> it.add(SdpTextUtil.buildText(listOf(attribute))) }
            })
        }
    }

    fun setDescriptions(orgDescription: CharSequence?, animDescriptions: List<CharSequence>? = null) {
        binding.label.text = orgDescription
        // The gravity centres the rotating text when there is no label text. Otherwise it is
        // start-aligned and vertically centred.
        animDescriptions?.also {
            // toList hands the view a copy, so later changes to the caller's list do not reach it.
            binding.animText.setTexts(it.toList())
            if (orgDescription.isNullOrEmpty()) {
                binding.animText.gravity = Gravity.CENTER
            } else {
                binding.animText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
        }
    }
}
