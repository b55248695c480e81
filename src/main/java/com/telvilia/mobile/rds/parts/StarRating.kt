/*
 * Shows a row of rating stars followed by an optional end text inside a ConstraintLayout. The
 * constructor picks a layout through a feature control, finds the star bar and text view, and
 * copies XML attributes onto them. Applying a Style later reads the same attributes from a style
 * resource and can swap to the line-break layout, which rebuilds both child views. Property
 * setters write straight into those child views, so the view references must be current whenever a
 * setter runs. Star colors, theme and click state all write the text color or star tint, so the
 * latest call decides what is shown.
 */
package com.telvilia.mobile.rds.parts

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.Dimension
import androidx.annotation.LayoutRes
import androidx.annotation.Px
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlKey
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlProvider
import com.telvilia.mobile.rds.parts.rating.RateRoundingExecutor
import com.telvilia.mobile.rds.parts.rating.StarRatingBar
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setTextColor
import com.telvilia.mobile.rds.parts.util.tintWithMode

/**
 * 평점을 나타내는 뷰입니다.
 *
 * 주요 속성:
 * - rating: 평점 값 설정/조회
 * - ratingSize: 별 크기 (SMALL: 12dp, MEDIUM: 16dp, LARGE: 24dp)
 * - endText: 평점 뒤에 표시할 텍스트 (null 설정 시 레이아웃 영역에서 제외되어 간격이 좁아짐)
 *
 * 스타일 시스템:
 * - Style enum을 사용하여 사전 정의된 스타일 적용 (SMALL, MEDIUM, LARGE 등)
 * - 각 스타일은 크기, 폰트 스케일링, 줄바꿈 여부를 포함
 *
 */
@Suppress("deprecation")
class StarRating @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    improveWidthCalculation: Boolean = false,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Reassigned by setLayout whenever the layout is swapped; every setter writes through this
     * reference, so after a swap it points at the bar of the new layout.
     */
    private lateinit var starBar: StarRatingBar
    private lateinit var endTextView: TextView

    /**
     * True only when the layout-fix feature inflated the v2 layout; onMeasure then passes the
     * parent's width spec through instead of forcing AT_MOST.
     */
    private var improveWidth = false
    /**
     * Tracks whether the line-break layout is inflated, so applyAttributes and applyStyle swap
     * layouts only when the requested mode differs from the current one.
     */
    private var lineBreak = false

    // Theme Applied Color
    private var textColorRes: Int? = null

    var rating: Double = 0.0
        set(value) {
            // The rounded value, not the input, is stored and passed to the bar, so reading rating
            // back can differ from what was assigned.
            val roundedRating = RateRoundingExecutor.roundRating(value)

            field = roundedRating
            starBar.rating = roundedRating

            // Hides the bar for zero or negative ratings unless showRatingWhenZero is set: 0.0
            // with false gives GONE, while 0.0 with true, or 3.5 with either value, gives VISIBLE.
            updateBarVisibility(rating, showRatingWhenZero)
        }

    var showRatingWhenZero = false
        set(value) {
            field = value
            // Re-evaluates visibility with the stored rating, so toggling this flag after the
            // rating is set takes effect at once.
            updateBarVisibility(rating, value)
        }

    var endText: CharSequence?
        get() = endTextView.text
        set(value) {
            endTextView.text = value
            // Null and empty text both set GONE, which removes the view from the constraint layout
            // instead of leaving blank space.
            endTextView.visibility = if (value?.isNotEmpty() == true) VISIBLE else GONE
        }

    var endTextColor: Int = 0
        set(value) {
            field = value
            // Only stores the color and writes it to the text view; applyTheme, setOnClickListener
            // and applyStyle later write the text color directly without updating this field.
            endTextView.setTextColor(value)
        }

    /**
     * The default yellow is stored without running the setter, so the bar keeps its drawables' own
     * colors until this property or emptyStarColor is assigned.
     */
    var fillStarColor: Int = context.getColorSafely(R.color.rds_yellow_600)
        set(value) {
            field = value

            val oldFillDrawable = starBar.fillStarDrawable
            // Retints whatever fill drawable is current, including a custom icon; a null drawable
            // stays null.
            starBar.fillStarDrawable = oldFillDrawable?.tintWithMode(value)


            // The half star is rebuilt from the two internal half icons rather than retinted,
            // which replaces any custom half icon; the empty half uses the current emptyStarColor
            // and the filled half is layered on top.
            val emptyHalf = context.getDrawableSafely(R.drawable.internal_ic_rds_star_half_empty_24)?.tintWithMode(emptyStarColor)
            val fillHalf = context.getDrawableSafely(R.drawable.internal_ic_rds_star_half_fill_24)?.tintWithMode(value)
            val newHalfDrawable = LayerDrawable(arrayOf(emptyHalf, fillHalf))
            starBar.halfStarDrawable = newHalfDrawable
        }

    var emptyStarColor: Int = context.getColorSafely(R.color.rds_bluegray_200)
        set(value) {
            field = value

            // Mirrors fillStarColor: retints the current empty star, then rebuilds the half star
            // using the stored fill color.
            val oldEmptyDrawable = starBar.emptyStarDrawable
            starBar.emptyStarDrawable = oldEmptyDrawable?.tintWithMode(value)

            val emptyHalf = context.getDrawableSafely(R.drawable.internal_ic_rds_star_half_empty_24)?.tintWithMode(value)
            val fillHalf = context.getDrawableSafely(R.drawable.internal_ic_rds_star_half_fill_24)?.tintWithMode(fillStarColor)
            val newHalfDrawable = LayerDrawable(arrayOf(emptyHalf, fillHalf))
            starBar.halfStarDrawable = newHalfDrawable
        }

    /**
     * Every assignment runs applyStyle, even when the value is unchanged; the default value is
     * stored without applying anything.
     */
    var style: Style = Style.STAR_RATING_SMALL
        set(value) {
            field = value
            applyStyle(value)
        }

    init {
        // When the layout-fix feature runs, inflateLayout may choose the v2 layout; the fallback
        // always inflates the legacy layout and leaves improveWidth false.
        RdsLibraryFeatureControlProvider.getFeatureControl().run(
            featureId = RdsLibraryFeatureControlKey.APPLY_STAR_RATING_LAYOUT_FIX.featureId,
            feature = {
                this.inflateLayout(attrs, defStyleAttr, context, improveWidthCalculation)
            },
            fallback = {
                this.inflateDefaultLayout()
            }
        )
        // Looked up after inflation because each inflated layout provides these ids;
        // applyAttributes below writes through these references.
        starBar = findViewById(
            R.id.star_rating_bar
        )
        endTextView = findViewById(
            R.id.star_rating_text
        )

        // defStyleRes is fixed at 0, so only the XML attributes, defStyleAttr and the theme supply
        // values here.
        applyAttributes(
            attrs = attrs,
            defStyleAttr = defStyleAttr,
            defStyleRes = 0
        )
    }

    // Initialized after the attributes are applied, so it is still false while they are read
    var includeFontPadding: Boolean = true
        set(value) {
            // The text view is touched only on a real change, so assigning the current value does
            // nothing.
            if (field != value) {
                field = value
                endTextView.includeFontPadding = value
            }
        }

    private fun inflateLayout(attrs: AttributeSet?, defStyleAttr: Int, context: Context, improveWidthCalculation: Boolean) {
        // Reads only the width flag, from a separately obtained and recycled TypedArray, because
        // inflation must happen before applyAttributes reads the rest; with no attrs and no
        // defStyleAttr the flag is false.
        val shouldImproveWidth = if (attrs != null || defStyleAttr != 0) {
            context.obtainStyledAttributes(attrs, R.styleable.StarRating, defStyleAttr, 0).run {
                try {
                    getBoolean(
                        R.styleable.StarRating_rds_improveWidthCalculation,
                        false
                    )
                } finally {
                    recycle()
                }
            }
        } else {
            false
        }
        // Either source turns the flag on: passing true to the constructor wins even when the
        // attribute is false.
        improveWidth = improveWidthCalculation || shouldImproveWidth

        if (this.improveWidth) {
            LayoutInflater.from(context)
                .inflate(
                    R.layout.rds_star_rating_view_v2,
                    this,
                    true
                )
        } else {
            LayoutInflater.from(context)
                .inflate(
                    R.layout.rds_star_rating_view,
                    this,
                    true
                )
        }
    }

    /**
     * Used by the feature fallback; it always inflates the legacy layout, whatever
     * improveWidthCalculation says.
     */
    private fun inflateDefaultLayout() {
        LayoutInflater.from(context)
            .inflate(
                R.layout.rds_star_rating_view,
                this,
                true
            )
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Views created from code with no attributes skip this entirely and keep the layout's
        // defaults; create() relies on the style setter instead.
        if (attrs != null || defStyleAttr != 0 || defStyleRes != 0) {
            context.obtainStyledAttributes(
                attrs,
                R.styleable.StarRating,
                defStyleAttr,
                defStyleRes
            ).apply {
                try {
                    val useLineBreakStyle = getBoolean(
                        R.styleable.StarRating_rds_line_break,
                        false
                    )
                    // Switching replaces both child views, so it runs before anything is written
                    // into them; switching away from line break lands on the v2 layout, not the
                    // legacy one.
                    if (!lineBreak && useLineBreakStyle) {
                        lineBreak = true
                        setLayout(
                            resource = R.layout.rds_star_rating_view_v2_line_break
                        )
                    } else if (lineBreak && !useLineBreakStyle) {
                        lineBreak = false
                        setLayout(
                            resource = R.layout.rds_star_rating_view_v2
                        )
                    }

                    val endText: CharSequence? =
                        getText(R.styleable.StarRating_android_text)
                    val endTextColorRes: ColorStateList? = getColorStateList(R.styleable.StarRating_android_textColor)
                    val endTextAppearanceResId: Int = getResourceId(
                        R.styleable.StarRating_android_textAppearance,
                        R.style.T5_Regular_Dp
                    )
                    val emptyStarIconRes = getResourceId(
                        R.styleable.StarRating_rds_empty_star_icon,
                        R.drawable.ic_rds_star_empty_24
                    )
                    val halfStarIconRes = getResourceId(
                        R.styleable.StarRating_rds_half_star_icon,
                        R.drawable.ic_rds_star_half_24
                    )
                    val fillStarIconRes = getResourceId(
                        R.styleable.StarRating_rds_fill_star_icon,
                        R.drawable.ic_rds_star_fill_24
                    )
                    // The integer attribute value is used as an index into Size.entries: 0 gives
                    // SMALL (12dp), 1 MEDIUM (16dp), 2 LARGE (24dp), and the -1 default for a
                    // missing attribute gives SMALL.
                    val ratingSize: Int = Size.entries.let { listOfSize ->
                        val sizeType = getInt(R.styleable.StarRating_rds_ratingSize, -1)
                        return@let (if (sizeType >= 0) listOfSize[sizeType] else Size.SMALL).value
                    }
                    val rating: Float = getFloat(R.styleable.StarRating_rds_rating, 0f)
                    val showRatingWhenZero: Boolean = getBoolean(
                        R.styleable.StarRating_rds_show_rating_zero,
                        false
                    )
                    val shouldIncludeFontPadding: Boolean = getBoolean(
                        R.styleable.StarRating_android_includeFontPadding,
                        true
                    )

                    // Each icon replaces the bar's drawable only when the resource loads;
                    // otherwise the drawable from the layout stays.
                    context.getDrawableSafely(
                        emptyStarIconRes
                    )?.let { drawable ->
                        starBar.emptyStarDrawable = drawable
                    }

                    context.getDrawableSafely(
                        halfStarIconRes
                    )?.let { drawable ->
                        starBar.halfStarDrawable = drawable
                    }

                    context.getDrawableSafely(
                        fillStarIconRes
                    )?.let { drawable ->
                        starBar.fillStarDrawable = drawable
                    }

                    // Going through the public setters applies rounding, end-text visibility and
                    // bar visibility exactly as a caller's assignment would.
                    this@StarRating.showRatingWhenZero = showRatingWhenZero
                    this@StarRating.endText = endText
                    this@StarRating.rating = rating.toDouble()

                    endTextView.setTextColor(endTextColorRes)
                    // The text appearance is applied after android:textColor, so a color defined
                    // inside the appearance replaces it; applyStyle uses the opposite order.
                    TextViewCompat.setTextAppearance(endTextView, endTextAppearanceResId)
                    // Size values are in dp and converted with dpToPxRounded, unlike setStarSize,
                    // which takes pixels.
                    starBar.starDrawableEdgeSize = context.dpToPxRounded(
                        ratingSize
                    )

                    this@StarRating.includeFontPadding = shouldIncludeFontPadding
                } finally {
                    recycle()
                }
            }
        }
    }

    private fun applyStyle(newStyle: Style) {
        // Attributes come only from the style resource, not from XML or the theme.
        context.obtainStyledAttributes(
            newStyle.styleRes,
            R.styleable.StarRating
        ).apply {
            try {
                val useLineBreakStyle = getBoolean(
                    R.styleable.StarRating_rds_line_break,
                    false
                )
                // Same layout swap as in applyAttributes; the fresh views start from layout
                // defaults, so rating, end text and star colors held by the old views are not
                // copied over and have to be set again.
                if (!lineBreak && useLineBreakStyle) {
                    lineBreak = true
                    setLayout(
                        resource = R.layout.rds_star_rating_view_v2_line_break
                    )
                } else if (lineBreak && !useLineBreakStyle) {
                    lineBreak = false
                    setLayout(
                        resource = R.layout.rds_star_rating_view_v2
                    )
                }

                val ratingSize: Int = Size.entries.let { listOfSize ->
                    val sizeType = getInt(R.styleable.StarRating_rds_ratingSize, -1)
                    return@let (if (sizeType >= 0) listOfSize[sizeType] else Size.SMALL).value
                }
                // Falls back to 0 rather than T5_Regular_Dp when the style sets no text
                // appearance.
                val endTextAppearanceResId: Int = getResourceId(
                    R.styleable.StarRating_android_textAppearance,
                    0
                )
                starBar.starDrawableEdgeSize = context.dpToPxRounded(
                    ratingSize
                )
                TextViewCompat.setTextAppearance(endTextView, endTextAppearanceResId)

                val emptyStarIconRes = getResourceId(
                    R.styleable.StarRating_rds_empty_star_icon,
                    R.drawable.ic_rds_star_empty_24
                )
                val halfStarIconRes = getResourceId(
                    R.styleable.StarRating_rds_half_star_icon,
                    R.drawable.ic_rds_star_half_24
                )
                val fillStarIconRes = getResourceId(
                    R.styleable.StarRating_rds_fill_star_icon,
                    R.drawable.ic_rds_star_fill_24
                )

                context.getDrawableSafely(
                    emptyStarIconRes
                )?.let { drawable ->
                    starBar.emptyStarDrawable = drawable
                }

                context.getDrawableSafely(
                    halfStarIconRes
                )?.let { drawable ->
                    starBar.halfStarDrawable = drawable
                }

                context.getDrawableSafely(
                    fillStarIconRes
                )?.let { drawable ->
                    starBar.fillStarDrawable = drawable
                }

                // Read last, after the text appearance, so the style's android:textColor takes
                // precedence over any color the appearance set.
                val endTextColorRes: ColorStateList? = getColorStateList(R.styleable.StarRating_android_textColor)
                endTextView.setTextColor(endTextColorRes)
            } finally {
                recycle()
            }
        }
    }

    /**
     * Only the bar is hidden; the end text keeps its own visibility, so a zero rating with text
     * still shows the text.
     */
    private fun updateBarVisibility(rating: Double, isAllowZeroVisible: Boolean) {
        starBar.visibility = when {
            rating <= 0 && !isAllowZeroVisible -> GONE
            else -> View.VISIBLE
        }
    }

    private fun measureWidthCompat(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With improveWidth, the parent's spec is passed through unchanged.
        if (improveWidth) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // The whole incoming spec is passed as the size, so its size bits are kept while the
            // mode becomes AT_MOST; an EXACTLY 300px width turns into at most 300px, so the view
            // may shrink to its content.
            val widthSpecWithAtMost = MeasureSpec.makeMeasureSpec(
                widthMeasureSpec,
                MeasureSpec.AT_MOST
            )
            super.onMeasure(widthSpecWithAtMost, heightMeasureSpec)
        }
    }

    private fun measureLegacy(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Always forces AT_MOST, the same as the non-improved branch of measureWidthCompat.
        val widthSpecWithAtMost = MeasureSpec.makeMeasureSpec(
            widthMeasureSpec,
            MeasureSpec.AT_MOST
        )
        super.onMeasure(widthSpecWithAtMost, heightMeasureSpec)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measurement follows the same feature control that chose the layout in init.
        RdsLibraryFeatureControlProvider.getFeatureControl().run(
            featureId = RdsLibraryFeatureControlKey.APPLY_STAR_RATING_LAYOUT_FIX.featureId,
            feature = {
                this.measureWidthCompat(widthMeasureSpec, heightMeasureSpec)
            },
            fallback = {
                this.measureLegacy(widthMeasureSpec, heightMeasureSpec)
            }
        )
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // Runs after super, which marks the view clickable for a non-null listener. Themed views
        // use the theme's text color when clickable and bluegray_600 otherwise; unthemed views use
        // blue_600 when clickable. This overrides endTextColor, and a later applyTheme overwrites
        // it again.
        textColorRes?.let { textColorRes ->
            endTextView.setTextColor(
                context.getColorSafely(if (!isClickable) R.color.rds_bluegray_600 else textColorRes)
            )
        } ?: endTextView.setTextColor(
            context.getColorSafely(if (isClickable) R.color.rds_blue_600 else R.color.rds_bluegray_600)
        )
    }

    private fun setLayout(@LayoutRes resource: Int) {
        // Clears every child, including any added from outside, before inflating the new layout
        // and refreshing both view references.
        this.removeAllViews()
        LayoutInflater.from(context)
            .inflate(
                resource,
                this,
                true
            )

        starBar = findViewById(
            R.id.star_rating_bar
        )
        endTextView = findViewById(
            R.id.star_rating_text
        )
    }

    fun setEmptyStarIcon(drawable: Drawable?) {
        starBar.emptyStarDrawable = drawable
    }

    fun setFillStarIcon(drawable: Drawable?) {
        starBar.fillStarDrawable = drawable
    }

    fun setHalfStarIcon(drawable: Drawable?) {
        starBar.halfStarDrawable = drawable
    }

    /**
     * Takes pixels, unlike Size, which is in dp; a later applyStyle overwrites this size.
     */
    fun setStarSize(@Px size: Int) {
        starBar.starDrawableEdgeSize = size
    }

    fun applyTheme(theme: Theme?) {
        // Sets the text color for the unclicked state and remembers textColorRes for
        // setOnClickListener. fillStarColor is assigned before emptyStarColor, so the half star is
        // first built with the old empty color and then rebuilt with both new colors by the second
        // assignment. Null or any other theme restores the default yellow and bluegray colors.
        when (theme) {
            Theme.RLUX -> {
                textColorRes = R.color.rds_bluegray_1000
                endTextView.setTextColor(
                    context.getColorSafely(R.color.rds_bluegray_700)
                )
                fillStarColor = context.getColorSafely(R.color.rds_bluegray_1000)
                emptyStarColor = context.getColorSafely(R.color.rds_bluegray_200)
            }

            Theme.RLUX_DARK -> {
                textColorRes = R.color.rds_white
                endTextView.setTextColor(
                    context.getColorSafely(R.color.rds_bluegray_300)
                )
                fillStarColor = context.getColorSafely(R.color.rds_white)
                emptyStarColor = context.getColorSafely(R.color.rds_bluegray_800)
            }

            else -> {
                textColorRes = null
                endTextView.setTextColor(
                    context.getColorSafely(R.color.rds_bluegray_600)
                )
                fillStarColor = context.getColorSafely(R.color.rds_yellow_600)
                emptyStarColor = context.getColorSafely(R.color.rds_bluegray_200)
            }
        }
    }

    /**
     * 평점 뒤에 나타나는 텍스트의 Ellipsize 유무를 정하는 함수입니다.
     * @param isEnable : 앞의 평점바의 Layout 의 영향을 적게 받으려면 true 를 선택해주세요
     */
    fun setEndTextEllipsize(isEnable: Boolean) {
        // Enabling gives one line with an end ellipsis and sets constrainedWidth, so
        // ConstraintLayout keeps the text within its constraints instead of letting it grow past
        // them; disabling restores unlimited lines. The layout params change only when they are
        // ConstraintLayout params.
        if (isEnable) {
            endTextView.apply {
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                (layoutParams as? LayoutParams)?.apply {
                    constrainedWidth = true
                }
            }
        } else {
            endTextView.apply {
                maxLines = Int.MAX_VALUE
                ellipsize = null
                (layoutParams as? LayoutParams)?.apply {
                    constrainedWidth = false
                }
            }
        }
    }

    fun setEndTextWithBracket(text: CharSequence?) {
        // Null or empty input returns early and leaves the current end text unchanged.
        if (text == null || text.isEmpty()) return

        // A single parenthesis is enough to count as already bracketed: "123" becomes "(123)",
        // while "(123" is kept as is.
        val replacedText = if ('(' in text || ')' in text) {
            text
        } else {
            "($text)"
        }
        endText = replacedText
    }

    fun setEndTextWithoutBracket(text: CharSequence?) {
        if (text == null || text.isEmpty()) return

        // Removes every parenthesis anywhere in the text: "(1,234)" becomes "1,234"; input made
        // only of parentheses leaves an empty text, which hides the view.
        endText = text.toString().replace("[()]".toRegex(), "")
    }

    /**
     * Declaration order matters because rds_ratingSize is read as an index into entries;
     * reordering changes which size a given attribute value selects.
     */
    enum class Size(
        @param:Dimension(unit = Dimension.DP) val value: Int
    ) {
        SMALL(12),
        MEDIUM(16),
        LARGE(24)
    }

    /**
     * StarRating 의 스타일 목록
     */
    enum class Style(@param:StyleRes val styleRes: Int) {
        /**
         * Each entry points to a style resource that applyStyle reads for star size, icons, text
         * appearance, text color and the line-break flag.
         */
        STAR_RATING_SMALL(R.style.StarRating_Small),
        STAR_RATING_MEDIUM(R.style.StarRating_Medium),
        STAR_RATING_LARGE(R.style.StarRating_Large),
        STAR_RATING_SMALL_SCALABLE_FONT(R.style.StarRating_Small_FontScale),
        STAR_RATING_MEDIUM_SCALABLE_FONT(R.style.StarRating_Medium_FontScale),
        STAR_RATING_LARGE_SCALABLE_FONT(R.style.StarRating_Large_FontScale),
        STAR_RATING_SMALL_LINE_BREAK(R.style.StarRating_Small_LineBreak),
        STAR_RATING_MEDIUM_LINE_BREAK(R.style.StarRating_Medium_LineBreak),
        STAR_RATING_LARGE_LINE_BREAK(R.style.StarRating_Large_LineBreak),
    }

    companion object {
        fun create(
            inContext: Context,
            style: Style,
        ): StarRating {
            // Built without attributes, so applyAttributes is skipped and even the layout-fix path
            // inflates the legacy layout; the style assignment then supplies all styling and may
            // swap to the line-break layout.
            val rating = StarRating(inContext)
            rating.style = style
            return rating
        }
    }
}
