/*
 * Renders a cashback badge as two adjacent text views, a rate with rounded left corners and a
 * label with rounded right corners, each on its own parsed background color. bindDiscount fills
 * both and resets opacity to 1, so setAlpha must be called after it to take effect.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.price

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewCashbackDetailBinding
import com.telvilia.mobile.domain.sdp.dto.CashbackDiscount
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class PriceCashbackView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this layout at construction, so cashbackRate and cashbackLabel exist before
     * any bind call.
     */
    private val cashbackBinding = ProductDetailViewCashbackDetailBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
    }

    /**
     * A null discount changes nothing, so text and colors from a previous bind stay on screen.
     */
    fun bindDiscount(discount: CashbackDiscount?) {
        if (discount != null) {
            with(cashbackBinding.cashbackRate) {
                renderRichTextWithFlag(text = discount.rate)
                val radius = context.dpToPxRounded(4).toFloat()
                val background = GradientDrawable().apply {
                    // GradientDrawable takes x/y radius pairs for top-left, top-right,
                    // bottom-right and bottom-left; here only the left corners are rounded by 4dp.
                    cornerRadii = floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius)
                    // A missing or unparsable color falls back to 0, which as an ARGB int is fully
                    // transparent.
                    setColor(WidgetUtil.parseColorOrDefault(discount.rateBackground,0))
                }
                this.background = background
            }

            with(cashbackBinding.cashbackLabel) {
                renderRichTextWithFlag(text = discount.label)
                val radius = context.dpToPxRounded(4).toFloat()
                val background = GradientDrawable().apply {
                    // Mirrors the rate's shape with the right corners rounded, so the two views
                    // together read as one pill.
                    cornerRadii = floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f)
                    setColor(WidgetUtil.parseColorOrDefault(discount.labelBackground, 0))
                }
                this.background = background
            }

            // Overrides any opacity set earlier through setAlpha.
            cashbackBinding.root.alpha = 1f
        }
    }

    /**
     * Overloads View.setAlpha with a nullable argument and applies it to the binding root rather
     * than calling the framework setter; null means fully opaque.
     */
    fun setAlpha(alpha: Float?) {
        if (alpha != null) {
            cashbackBinding.root.alpha = alpha
        } else {
            cashbackBinding.root.alpha = 1f
        }
    }

}
