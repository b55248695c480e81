/*
 * Shows rich text above a background strip whose height is set to one third of the text height
 * once layout has measured the text. bindData hides the view when there is no text; otherwise it
 * renders the text and colors the strip.
 */
package com.telvilia.mobile.commonui.widget.badge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.dto.widget.dynamicview.ShortBackgroundTextViewItemVO
import com.telvilia.mobile.commonui.databinding.ShortBackgroundTextViewBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.rds.extension.util.renderRichText

class ShortBackgroundTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    companion object {
        const val HEIGHT_RATE = 3
    }

    private val binding: ShortBackgroundTextViewBinding = ShortBackgroundTextViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        val vto = viewTreeObserver
        // The listener stays registered for every layout pass, so the height check makes later
        // passes do nothing once the strip has a height.
        vto.addOnGlobalLayoutListener { adjustBackgroundHeight(this) }
    }

    private fun adjustBackgroundHeight(view: ShortBackgroundTextView) {
        if (view.binding.shortBackground.height <= 0) {
            val textHeight = view.binding.richText.height
            if (textHeight > 0) {
                val layoutParams: ViewGroup.LayoutParams = view.binding.shortBackground.layoutParams
                // This is integer division, so a text height of 50 gives a 16-pixel strip.
                layoutParams.height = textHeight / HEIGHT_RATE
                view.binding.shortBackground.requestLayout()
            }
        }
    }

    fun bindData(vo: ShortBackgroundTextViewItemVO?) {
        if (vo?.data?.text.isNullOrEmpty()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            binding.richText.renderRichText(vo?.data?.text)
            // Without a color, the strip keeps its current background, including one set by an
            // earlier bind.
            vo?.data?.color?.let { binding.shortBackground.setBackgroundColor(WidgetUtil.parseColor(it)) }
        }
    }
}
