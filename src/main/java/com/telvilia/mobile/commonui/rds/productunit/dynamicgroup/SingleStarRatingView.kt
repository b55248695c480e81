package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.commonui.databinding.SingleStarRatingViewBinding
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.util.getColorSafely
import java.util.Locale

/**
 * 단일 별 아이콘 + 별점 + 리뷰 개수를 표시하는 컴포넌트
 * ViewBinding(single_star_rating_view)을 사용합니다.
 *
 * 다음을 고려하여 작성하였습니다.
 * - 별점이 0일 때
 * - 별점이 소수점일 때
 * - 리뷰 개수가 없을 때 등
 */
class SingleStarRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as parent places the inflated child views directly inside this LinearLayout.
     */
    private val binding = SingleStarRatingViewBinding.inflate(LayoutInflater.from(context), this)

    // 0일때 text 표시 여부
    var showRatingWhenZero: Boolean = false
        set(value) {
            field = value
            // Visibility is recomputed against the current, already rounded rating.
            updateVisibility(rating, field)
        }

    // 별점 필드
    var rating: Double = 0.0
        set(value) {
            // The value is rounded to a half step before storing, e.g. 4.3 and 4.7 both become
            // 4.5, and 4.0 stays 4.0.
            val roundedValue = roundToHalf(value)
            field = roundedValue
            // One decimal in the default locale, so 4.5 shows as "4.5", or with a comma where the
            // locale uses one. Zero and negative values show no text.
            binding.ratingValue.text = if (field > 0) "%.1f".format(Locale.getDefault(), field) else ""
            updateVisibility(field, showRatingWhenZero)
        }

    // 별점 카운트
    var endText: CharSequence? = null
        set(value) {
            field = value
            binding.ratingCount.text = field ?: ""
            // Hidden when null or empty, so no gap is left for the count.
            binding.ratingCount.visibility = if (field.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    init {
        // 기본 설정
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
    }

    /**
     * 소수점 이하 값이 있으면 정수부 + 0.5로, 없으면 정수부로 변환
     */
    private fun roundToHalf(value: Double): Double {
        // Works on the truncated integer part. For -0.3 the part is negative, so the result is
        // 0.0. For -1.5 the result is -1.0.
        val decimalPart = value - value.toInt()
        return if (decimalPart > 0.0) {
            value.toInt() + 0.5
        } else {
            value.toInt().toDouble()
        }
    }

    /**
     * 별점 값과 설정에 따라 UI 요소의 가시성을 업데이트
     */
    private fun updateVisibility(rating: Double, showWhenZero: Boolean) {
        // Negative ratings always hide the value and the star. At exactly 0 with showWhenZero set,
        // the star shows but the value text is empty.
        val isVisible = rating > 0 || (rating == 0.0 && showWhenZero)
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.ratingValue.visibility = visibility
        binding.starIcon.visibility = visibility
    }

    /**
     * 스타일 속성을 적용하기 위한 함수
     */
    fun applyStyle(
        ratingValueColor: String?,
        ratingValueTextSize: Float?,
        ratingValueIsBold: Boolean?,
        endTextColor: String?,
        endTextSize: Float?,
        endTextIsBold: Boolean?,
        iconSize: Int?
    ) {
        // 별점 값 스타일 적용
        ratingValueColor?.let { binding.ratingValue.setTextColor(parseColorOrDefault(it)) }
        // Sizes are in sp, so they follow the system font scale.
        ratingValueTextSize?.let { binding.ratingValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
        ratingValueIsBold?.let { binding.ratingValue.typeface = if (it) Typeface.DEFAULT_BOLD else Typeface.DEFAULT }

        // 끝 텍스트 스타일 적용
        endTextColor?.let { binding.ratingCount.setTextColor(parseColorOrDefault(it)) }
        endTextSize?.let { binding.ratingCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
        endTextIsBold?.let { binding.ratingCount.typeface = if (it) Typeface.DEFAULT_BOLD else Typeface.DEFAULT }

        // 아이콘 크기 적용
        iconSize?.let {
            // Reassigning layoutParams makes the new size take effect. The same dp value is used
            // for width and height.
            val sizeDp = Dp.toPixels(it, context)
            binding.starIcon.layoutParams = binding.starIcon.layoutParams.apply {
                width = sizeDp
                height = sizeDp
            }
        }
    }

    /**
     * RDS Theme 객체가 있으면 미리 정의된 색상을 적용하는 함수.
     *
     * @param theme Theme 객체, null이면 아무것도 변경하지 않습니다.
     */
    fun applyTheme(theme: Theme?) {
        // Any non-null theme applies the same two fixed colors. Its contents are never read.
        theme?.let {
            // 별점 값 색상 설정 (예: 진한 Bluegray)
            binding.ratingValue.setTextColor(context.getColorSafely(R.color.rds_bluegray_900))

            // 별점 카운트 색상 설정 (예: 중간 Bluegray)
            binding.ratingCount.setTextColor(context.getColorSafely(R.color.rds_bluegray_600))
        }
    }

    /**
     * 별점 카운트 텍스트를 설정하며, 괄호가 없으면 자동으로 추가하는 함수
     * @param endText 설정할 텍스트
     */
    fun setEndTextWithBracket(endText: CharSequence?) {
        // Returns before assigning, so an empty count never clears text set earlier.
        if (endText.isNullOrEmpty()) {
            return
        }

        // 괄호가 없으면 감싸기
        val formattedText =
            if (!endText.contains('(') && !endText.contains(')')) {
                "($endText)"
            } else {
                endText
            }

        // 별점 카운트 텍스트 설정
        this.endText = formattedText
    }

    /**
     * 별점 카운트 텍스트의 말줄임표 적용 설정 함수
     * @param ellipsizeEnd true일 경우 말줄임표 적용, false일 경우 해제
     */
    fun setEndTextEllipsize(ellipsizeEnd: Boolean) {
        binding.ratingCount.apply {
            if (ellipsizeEnd) {
                ellipsize = TextUtils.TruncateAt.END
                maxLines = 1
            } else {
                ellipsize = null
                // Int.MAX_VALUE lifts the one-line limit set by the ellipsize branch.
                maxLines = Int.MAX_VALUE
            }
        }
    }

    /**
     * 별 아이콘과 별점, 별점과 리뷰 개수 사이의 여백을 설정하는 함수
     *
     * `star_icon`과 `rating_value`의 끝 마진을 조절하는 데 사용됩니다.
     * `Dp.toPixels`를 통해 dp 값을 픽셀로 변환한 후 마진 값을 적용합니다.
     *
     * @param spacingDp 적용할 여백 값 (dp 단위)
     */
    fun setSpacing(spacingDp: Int) {
        // Both margins get the same pixel value. Views whose params are not MarginLayoutParams are
        // skipped, and the rest are reassigned so the change takes effect.
        val spacingPx = Dp.toPixels(spacingDp, context)
        (binding.starIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            marginEnd = spacingPx
        }?.also { binding.starIcon.layoutParams = it }
        (binding.ratingValue.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            marginEnd = spacingPx
        }?.also { binding.ratingValue.layoutParams = it }
    }
}
