/*
 * Shows a countdown as three zero-padded hour, minute and second cells in a horizontal, vertically
 * centered row, with two separator texts between them. setTimeText fills the digits.
 * setTimerLayout gives each cell a fixed box from the timer style or baseSize, scaled by the font
 * scale when applySystemFontSize is "APPLY", and then rescales the text. setCompactMode instead
 * makes the cells wrap their content with a minimum size. Both methods write the cells' layout
 * params, so whichever runs last decides their size.
 */
package com.telvilia.mobile.commonui.widget

import com.telvilia.mobile.rds.extension.disableFontPadding
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.product.PromotionTimerInfoVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ViewPromotionTimerComponentBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.util.getFontScale
import com.telvilia.mobile.rds.extension.util.getFontScaleIfEnabled
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely

class PromotionTimerComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_WIDTH = 16
        const val DEFAULT_HEIGHT = 16
    }

    // default height, width & spec
    private var baseSize = 18
    /**
     * Base text size: applied as sp in compact mode and multiplied by the font scale, then applied
     * as dip, in setTimerSize.
     */
    private var baseFontSize = 11
    private var compactMode: Boolean = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Inflates with this view as parent, so the layout's children become direct children of this
     * row; the init block above has already set orientation and gravity.
     */
    private val binding = ViewPromotionTimerComponentBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Only true changes anything; false just stores the flag and leaves current sizes in place.
     */
    fun setCompactMode(compactMode: Boolean){
        this.compactMode = compactMode
        if(compactMode){
            val fontSize  = baseFontSize.toFloat()
            // baseSize (18 dp) in pixels, used below as a minimum so each wrapping cell stays at
            // least 18 dp square.
            val paddingSize = baseSize.dpToPixels(context)
            binding.tvTimeSplitHour.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
            binding.tvTimeSplitMinute.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
            // TEXT
            binding.hourText.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
                disableFontPadding()
            }
            binding.minuteText.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
                disableFontPadding()
            }
            binding.secondText.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
                disableFontPadding()
            }
            // 레이아웃
            binding.hourLayout.apply {
                (layoutParams as? LayoutParams)?.let {
                    it.width =
                        LayoutParams.WRAP_CONTENT
                    it.height = LayoutParams.WRAP_CONTENT
                    layoutParams = it
                }
                minimumWidth = paddingSize
                minimumHeight = paddingSize
            }
            binding.minuteLayout.apply {
                (layoutParams as? LayoutParams)?.let {
                    it.width =
                        LayoutParams.WRAP_CONTENT
                    it.height = LayoutParams.WRAP_CONTENT
                    layoutParams = it
                }
                minimumWidth = paddingSize
                minimumHeight = paddingSize
            }
            binding.secondLayout.apply {
                (layoutParams as? LayoutParams)?.let {
                    it.width =
                        LayoutParams.WRAP_CONTENT
                    it.height = LayoutParams.WRAP_CONTENT
                    layoutParams = it
                }
                minimumWidth = paddingSize
                minimumHeight = paddingSize
            }
        }
    }

    fun setTimeText(hours: Int, minutes: Int, seconds: Int) {
        // padStart only pads: 5 becomes "05", while 123 and -5 are already long enough and stay
        // "123" and "-5".
        binding.hourText.text = hours.toString().padStart(2, '0')
        binding.minuteText.text = minutes.toString().padStart(2, '0')
        binding.secondText.text = seconds.toString().padStart(2, '0')
    }

    /**
     * A null color leaves both separators unchanged; rds_bluegray_800 is passed to the parser as
     * the default color.
     */
    fun setSplitTextColor(color : String?){
        color?.let {
            binding.tvTimeSplitHour.setTextColor(WidgetUtil.parseColorOrDefault(it, context.getColorSafely(R.color.rds_bluegray_800)))
            binding.tvTimeSplitMinute.setTextColor(WidgetUtil.parseColorOrDefault(it, context.getColorSafely(R.color.rds_bluegray_800)))
        }
    }

    private fun setTimerSize(timerInfoVO: PromotionTimerInfoVO?){
        // Only the exact value "APPLY" rescales; otherwise the text keeps its current size.
        // Example: 11 × 1.3 = 14.3. The scale is already applied, so the size is set in dip; sp
        // would apply the system font scale a second time.
        if(timerInfoVO?.applySystemFontSize != null && timerInfoVO.applySystemFontSize == "APPLY"){
            val fontScale = context.getFontScale()
            val baseSysFontSize = baseFontSize * fontScale
            binding.hourText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, baseSysFontSize)
            binding.minuteText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, baseSysFontSize)
            binding.secondText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, baseSysFontSize)
            binding.tvTimeSplitMinute.setTextSize(TypedValue.COMPLEX_UNIT_DIP, baseSysFontSize)
            binding.tvTimeSplitHour.setTextSize(TypedValue.COMPLEX_UNIT_DIP, baseSysFontSize)
        }

    }

    fun setTimerLayout(timerInfoVO: PromotionTimerInfoVO?) {
        // The lambda uses the same "APPLY" check as setTimerSize, so box scaling and text scaling
        // are turned on together.
        val fontScale = getFontScaleIfEnabled(context) { timerInfoVO?.applySystemFontSize == "APPLY" }

        val timerStyle = timerInfoVO?.timerStyle

        // A null or 0 style value falls back to baseSize. The product is truncated, not rounded:
        // 18 × 1.3 = 23.4 gives 23 dp, which is then converted to pixels.
        val height = ((timerStyle?.height.takeIf { it != 0 } ?: baseSize) * fontScale).toInt()
        val width = ((timerStyle?.width.takeIf { it != 0 } ?: baseSize) * fontScale).toInt()

        // Heights are set for all three cells in this pass and widths in the next, each on the
        // cell's existing params.
        binding.hourLayout.apply {
            (layoutParams as? LayoutParams)?.apply {
                this.height = context.dpToPxRounded(height)
                layoutParams = this
            }
        }
        binding.minuteLayout.apply {
            (layoutParams as? LayoutParams)?.apply {
                this.height = context.dpToPxRounded(height)
                layoutParams = this
            }
        }
        binding.secondLayout.apply {
            (layoutParams as? LayoutParams)?.apply {
                this.height = context.dpToPxRounded(height)
                layoutParams = this
            }
        }

        binding.hourLayout.apply {
            (layoutParams as? LayoutParams)?.apply {
                this.width = context.dpToPxRounded(width)
                layoutParams = this
            }
        }
        binding.minuteLayout.apply {
            (layoutParams as? LayoutParams)?.apply {
                this.width = context.dpToPxRounded(width)
                layoutParams = this
            }
        }
        binding.secondLayout.apply {
            (layoutParams as? LayoutParams)?.apply {
                this.width = context.dpToPxRounded(width)
                layoutParams = this
            }
        }

        // Runs after the boxes are sized, so the text is scaled by the same condition that scaled
        // them.
        setTimerSize(timerInfoVO)
    }

}
