/*
 * Fills one survey answer row: the answer text, a favourable-percentage label and a colored ratio
 * bar, all from a single ReviewSurveyAnswerVO. The row picks one of two percentage labels by font
 * scale and hides the other. It turns the integer percentage into the bar's fill ratio.
 */
package com.telvilia.mobile.domain.sdp.business.fashionsize.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.PopupFashionReviewRatingBarViewBinding
import com.telvilia.mobile.domain.sdp.dto.ReviewSurveyAnswerVO
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone

class SpecsRatingBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this LinearLayout as the parent, so the layout's views become this row's
     * children.
     */
    private val binding: PopupFashionReviewRatingBarViewBinding =
            PopupFashionReviewRatingBarViewBinding.inflate(LayoutInflater.from(context), this)

    private val filledColor: Int
    private val emptyColor: Int

    init {
        // Centers the inflated children vertically inside the horizontal row.
        gravity = Gravity.CENTER_VERTICAL
        filledColor = ContextCompat.getColor(context, R.color.rds_bluegray_800)
        emptyColor = ContextCompat.getColor(context, R.color.rds_blue_600)
    }

    /**
     * A null vo returns with nothing changed, so the row keeps whatever it showed before.
     */
    fun bind(vo: ReviewSurveyAnswerVO?) {
        vo?.let {
            binding.specText.renderRichTextWithFlag(
                    richText = it.answer
            )
            // Only one percentage label stays visible: under a large font scale the separate
            // fontscale label is filled and the normal one is gone, otherwise the reverse.
            if (FontScaleInfoProvider.isLargeFontScale(context)) {
                binding.textFavorablePercentageFontscale.renderRichTextWithFlag(richText = it.percentageString)
                binding.textFavorablePercentage.setGone()
            } else {
                binding.textFavorablePercentage.renderRichTextWithFlag(richText = it.percentageString)
                binding.textFavorablePercentageFontscale.setGone()
            }
            // Bar colors are parsed from the VO's color strings, and the percentage is scaled to a
            // 0–1 ratio, e.g. 45 gives 0.45.
            binding.ratingBar.setColorsAndRatio(
                    WidgetUtil.parseColor(it.filledColor),
                    WidgetUtil.parseColor(it.emptyColor),
                    it.percentage.toFloat() / 100
            )
        }
    }
}
