/*
 * Draws a solid divider line as a plain View: the background color is the line color, and
 * measuring forces the thickness along one axis to dividerWeight. Weight, color and orientation
 * come from styled attributes, read from XML in the constructor or from a Style resource through
 * applyStyle. resolveColor can later replace the color based on the theme and colorLevel. Property
 * initializers bypass the setters, so no background is painted until loadAttributes, resolveColor
 * or a caller assigns dividerColor.
 */
package com.telvilia.mobile.rds.parts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely

@Suppress("MemberVisibilityCanBePrivate", "unused")
class Divider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    companion object {
        const val TAG = "Divider"

        /**
         * Builds a divider without XML attributes, so the constructor's attribute load returns
         * early and the chosen Style supplies weight, color and orientation.
         */
        @JvmStatic
        fun create(
            inContext: Context,
            style: Style,
        ): Divider {
            return Divider(inContext).apply {
                this.applyStyle(style)
            }
        }
    }

    enum class Orientation(val value: Int) {
        HORIZONTAL(LinearLayout.HORIZONTAL),
        VERTICAL(LinearLayout.VERTICAL);

        companion object {
            /**
             * Only the exact LinearLayout.VERTICAL value maps to VERTICAL; any other integer,
             * including the unset default, falls back to HORIZONTAL.
             */
            fun fromValue(value: Int): Orientation {
                return if (value == LinearLayout.VERTICAL) {
                    VERTICAL
                } else {
                    HORIZONTAL
                }
            }
        }
    }

    enum class ColorLevel {
        PRIMARY,
        SECONDARY,
        TERTIARY;
    }

    enum class Style(@StyleRes val style: Int) {
        HORIZONTAL_SMALL(R.style.Divider_Horizontal_Small),
        HORIZONTAL_MEDIUM(R.style.Divider_Horizontal_Medium),
        VERTICAL_SMALL(R.style.Divider_Vertical_Small);
    }

    /**
     * Assigning a level re-resolves and repaints the color at once, but the level only matters
     * while theme is RLUX or RLUX_DARK.
     */
    var colorLevel = ColorLevel.PRIMARY
        set(value) {
            field = value
            resolveColor()
        }

    /**
     * Changing the weight requests layout but does not re-run resolveColor, so a weight-based
     * color chosen with no theme stays until the theme or level is set again.
     */
    var dividerWeight: Int = context.dpToPxRounded(1)
        set(value) {
            field = value
            requestLayout()
        }
    var dividerColor: Int = getColorSafely(context, R.color.rds_bluegray_100)
        set(value) {
            field = value
            setBackgroundColor(value)
        }
    /**
     * Only loadAttributes changes this, so orientation can be switched only through XML or a
     * Style.
     */
    var dividerOrientation: Orientation = Orientation.HORIZONTAL
        private set

    private var theme: Theme? = null

    init {
        loadAttributes(attrs, defStyleAttr)
    }

    /**
     * Color and weight default to the current field values, so a style that omits them keeps the
     * existing ones, whereas orientation defaults to HORIZONTAL and is reset by any style that
     * omits it. All values are read before recycle, then assigned through the setters so the
     * background repaints.
     */
    private fun loadAttributes(attrs: AttributeSet?, defStyleAttr: Int = 0, style: Int = 0) {
        if (defStyleAttr == 0 && attrs == null && style == 0) return
        context.obtainStyledAttributes(attrs, R.styleable.Divider, defStyleAttr, style).apply {
            val dividerColor = getColor(R.styleable.Divider_rds_color, dividerColor)
            val dividerWeight =
                getDimensionPixelSize(R.styleable.Divider_rds_dividerWeight, dividerWeight)
            val orientation =
                getInt(R.styleable.Divider_android_orientation, Orientation.HORIZONTAL.value)

            recycle()

            this@Divider.dividerWeight = dividerWeight
            this@Divider.dividerColor = dividerColor
            this@Divider.dividerOrientation = Orientation.fromValue(orientation)
        }
    }

    /**
     * With no recognised theme the color depends on thickness: a weight above the
     * rds_divider_weight_1 dimension takes bluegray_100, and one equal to or below it takes
     * bluegray_200.
     */
    private fun resolveColor() {
        val color = when (theme) {
            Theme.RLUX -> {
                when (colorLevel) {
                    ColorLevel.PRIMARY -> getColorSafely(context, R.color.rds_bluegray_1000)
                    ColorLevel.SECONDARY -> getColorSafely(context, R.color.rds_bluegray_200)
                    ColorLevel.TERTIARY -> getColorSafely(context, R.color.rds_bluegray_100)
                }
            }

            Theme.RLUX_DARK -> {
                when (colorLevel) {
                    ColorLevel.PRIMARY -> getColorSafely(context, R.color.rds_white)
                    ColorLevel.SECONDARY -> getColorSafely(context, R.color.rds_bluegray_800)
                    ColorLevel.TERTIARY -> getColorSafely(context, R.color.rds_bluegray_900)
                }
            }

            else -> {
                if (dividerWeight > context.getDimensionPixelSizeSafely(R.dimen.rds_divider_weight_1)) {
                    getColorSafely(context, R.color.rds_bluegray_100)
                } else {
                    getColorSafely(context, R.color.rds_bluegray_200)
                }
            }
        }
        dividerColor = color
    }

    /**
     * A style that defines rds_color replaces any theme-resolved color, so call applyTheme after
     * applyStyle to keep the theme's choice.
     */
    fun applyStyle(style: Style) {
        loadAttributes(null, style = style.style)
        requestLayout()
    }

    fun applyTheme(theme: Theme?) {
        this.theme = theme
        resolveColor()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The thickness axis gets an EXACTLY spec built from dividerWeight (height for a
        // horizontal divider), while the other axis reuses the parent's incoming spec unchanged.
        setMeasuredDimension(
            if (dividerOrientation == Orientation.VERTICAL) {
                MeasureSpec.makeMeasureSpec(
                    dividerWeight,
                    MeasureSpec.EXACTLY
                )
            } else {
                widthMeasureSpec
            },
            if (dividerOrientation == Orientation.HORIZONTAL) {
                MeasureSpec.makeMeasureSpec(
                    dividerWeight,
                    MeasureSpec.EXACTLY
                )
            } else {
                heightMeasureSpec
            }
        )
    }
}
