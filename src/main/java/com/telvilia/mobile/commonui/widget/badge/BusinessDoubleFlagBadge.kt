/*
 * Renders a two-part badge: a filled left label, and a right label in a bordered container with an
 * optional trailing icon, laid out side by side at equal height. init applies the shared bold,
 * compact text styling. bind fills both texts from rich-text expressions and applies the optional
 * icon, padding and tint color from the model. onMeasure then forces both halves to the taller
 * half's height before the normal LinearLayout measurement runs.
 */
package com.telvilia.mobile.commonui.widget.badge

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import com.telvilia.mobile.common.dto.badge.BusinessDoubleFlagBadgeVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ViewBusinessDoubleFlagBadgeBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.spToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.updateTextViewsRecursively
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

class BusinessDoubleFlagBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Fixed padding on the sides where the two halves meet; it replaces the model's end padding on
     * the left half and its start padding on the right half.
     */
    private val middlePadding = 16.dpToPixels(context)
    private val binding = ViewBusinessDoubleFlagBadgeBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER_VERTICAL

        binding.leftBadgeText.apply {
            minHeight = 20.dpToPixels(context)
            includeFontPadding = false
            gravity = Gravity.CENTER_VERTICAL
            typeface = Typeface.DEFAULT_BOLD
            ViewCompat.setBackground(this, getDrawableSafely(context, R.drawable.bg_business_double_flag_badge))
            // The size is converted to pixels up front and set in PX units, so sp scaling is
            // applied exactly once.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 11.spToPixels(context).toFloat())
        }

        binding.rightBadgeText.apply {
            minHeight = 20.dpToPixels(context)
            includeFontPadding = false
            gravity = Gravity.CENTER_VERTICAL
            typeface = Typeface.DEFAULT_BOLD
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 11.spToPixels(context).toFloat())
        }
    }

    /**
     * A null color leaves both backgrounds unchanged. The left half is tinted over its drawable,
     * while the right container's border is recolored only if its background is a
     * GradientDrawable; any other background is left untouched.
     */
    private fun setTintColor(@ColorInt color: Int?) {
        if (color != null) {
            ViewCompat.setBackgroundTintList(binding.leftBadgeText, ColorStateList.valueOf(color))
            binding.rightBadgeContainer
                .background
                .let { it as? GradientDrawable }
                ?.setStroke(1.dpToPixels(context), color)
        }
    }

    fun bind(dataModel: BusinessDoubleFlagBadgeVO) {
        binding.apply {
            leftBadgeText.renderRichText(dataModel.firstTextExpression)

            rightBadgeText.renderRichText(dataModel.secondTextExpression)
            // The trailing icon is loaded only when the model has one; its width and height are dp
            // values, and its tint is parsed from the model's color string.
            dataModel.secondTextEndImage?.let { image ->
                ImageLoader
                    .requesterFromContext(context)
                    .load(image.url)
                    .size(image.width.dpToPixels(context), image.height.dpToPixels(context))
                    .into(rightBadgeEndImage)
                rightBadgeEndImage.imageTintList =
                    ColorStateList.valueOf(WidgetUtil.parseColor(image.tintColor))
            }

            // Example: with start 8, top 2, end 8 and bottom 2 dp, the left half gets 8, 2, 16 and
            // 2 dp and the right container gets 16, 2, 8 and 2 dp, each converted to pixels.
            dataModel.padding?.let { padding ->
                leftBadgeText.setPadding(
                    padding.start.dpToPixels(context),
                    padding.top.dpToPixels(context),
                    middlePadding,
                    padding.bottom.dpToPixels(context)
                )
                rightBadgeContainer.setPadding(
                    middlePadding,
                    padding.top.dpToPixels(context),
                    padding.end.dpToPixels(context),
                    padding.bottom.dpToPixels(context)
                )

                // Single-line ellipsizing of the right text is set only in the padding branch;
                // without padding, the text keeps whatever line settings it already had.
                binding.rightBadgeText.maxLines = 1
                binding.rightBadgeText.ellipsize = TextUtils.TruncateAt.END
            }

            dataModel.backgroundColor
                ?.let { WidgetUtil.parseColor(it) }
                ?.let(::setTintColor)
        }
        updateTextViewsRecursively()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Give both halves of the badge the height of the taller one
        binding.leftBadgeText.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        // UNSPECIFIED lets each half report its natural height, free of the parent's constraints.
        binding.rightBadgeContainer.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        val height = maxOf(
            binding.leftBadgeText.measuredHeight,
            binding.rightBadgeContainer.measuredHeight
        )
        // Writing the height into the layout params makes the super pass measure both halves at
        // exactly that height; for example, natural heights of 20 and 26 px give 26 px for both.
        binding.leftBadgeText.layoutParams =
            binding.leftBadgeText.layoutParams.apply { this.height = height }
        binding.rightBadgeContainer.layoutParams =
            binding.rightBadgeContainer.layoutParams.apply { this.height = height }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
