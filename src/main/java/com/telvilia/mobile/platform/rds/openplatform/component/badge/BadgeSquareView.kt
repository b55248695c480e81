/*
 * Renders a badge as a LinearLayout holding an inflated start icon and label, centred, over a
 * BackgroundDrawable that it owns. applyDiff is the entry point. It pushes changed styles onto the
 * drawable, hands the new image and label states to the child components, and then schedules
 * baseline alignment. onMeasure always reports a square. It starts from the larger measured side
 * and lets the width spec and then the height spec adjust that size.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.badge

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.newValue
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.valueDp
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.platform.rds.openplatform.R
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Diff
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.computeChanges
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Density
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.VisibilityOption
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageState
import com.telvilia.mobile.platform.rds.openplatform.component.image.buildDefaultStyles
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelState
import com.telvilia.mobile.platform.rds.openplatform.component.label.alignTextBaseline
import com.telvilia.mobile.platform.rds.openplatform.component.label.buildLabelStyles
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.BackgroundDrawable
import com.telvilia.mobile.platform.rds.openplatform.internal.util.applyLayoutStyle
import com.telvilia.mobile.platform.rds.openplatform.internal.util.doOnLayout
import kotlin.math.max
import kotlin.math.min

class BadgeSquareView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The view's background is set to this drawable in init; applyStyles mutates it in place for
     * radius, colour and border, so it is never replaced.
     */
    private val backgroundDrawable = BackgroundDrawable(context)
    /**
     * Lazy because property initializers run before the init block inflates the layout, so an
     * eager findViewById would not find the child yet.
     */
    private val startIconView: ImageComponentView by lazy { findViewById<ImageComponentView>(R.id.start_icon_view) }
    private val labelView: LabelComponentView by lazy { findViewById<LabelComponentView>(R.id.label_view) }

    // Once laid out, anchors the visible label to the start icon when the icon is visible too.
    private fun alignLabelToStartIcon() {
        if (labelView.realView?.visibility == View.VISIBLE) {
            doOnLayout {
                // Icon visibility is read when the layout callback runs, so it reflects the image
                // state that applyDiff has just applied.
                startIconView.takeIf { icon -> icon.realView?.visibility == View.VISIBLE }
                    ?.let { icon -> labelView.alignTextBaseline(icon) }
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.badge, this, true)
        gravity = Gravity.CENTER
        background = backgroundDrawable
    }

    /**
     * Styles go to the drawable first, then the children receive their states, and alignment runs
     * last so its visibility checks see the new states.
     */
    fun applyDiff(diff: Diff<BadgeState>, density: Density) {
        applyStyles(diff, density)
        // With no new startImage, the icon gets a state whose only style is GONE visibility, so an
        // icon shown earlier does not stay visible.
        diff.newValue { startImage }?.also { imageState ->
            startIconView.layoutParams.applyLayoutStyle(context, imageState)
            startIconView.component.state = imageState
        } ?: run {
            startIconView.component.state = ImageState(
                styles = buildDefaultStyles {
                    setVisibility(ComponentStyle.Visibility(VisibilityOption.GONE))
                }
            )
        }

        // Same fallback for the label: with no contentLabel, it gets a GONE-only state.
        diff.newValue { contentLabel }?.also { labelState ->
            labelView.component.state = labelState
        } ?: run {
            labelView.component.state = LabelState(
                styles = buildLabelStyles {
                    setVisibility(ComponentStyle.Visibility(VisibilityOption.GONE))
                }
            )
        }

        alignLabelToStartIcon()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)

        // Start from the larger side, e.g. 40x24 gives 40, then let each spec clamp, raise or
        // override it.
        var maxSize = max(measuredWidth, measuredHeight)

        // AT_MOST caps the size, UNSPECIFIED raises it to the spec size if that is larger, and
        // EXACTLY replaces it. Example: 40 with width AT_MOST 100 stays 40.
        maxSize = when (widthSpecMode) {
            MeasureSpec.AT_MOST -> min(maxSize, widthSpecSize)
            MeasureSpec.UNSPECIFIED -> max(maxSize, widthSpecSize)
            MeasureSpec.EXACTLY -> widthSpecSize
            else -> maxSize
        }

        // Height is applied after width, so its result wins. Width EXACTLY 50 with height EXACTLY
        // 30 yields a 30x30 badge.
        maxSize = when (heightSpecMode) {
            MeasureSpec.AT_MOST -> min(maxSize, heightSpecSize)
            MeasureSpec.UNSPECIFIED -> max(maxSize, heightSpecSize)
            MeasureSpec.EXACTLY -> heightSpecSize
            else -> maxSize
        }

        // Both dimensions get the same value, which keeps the badge square whatever its content
        // measured.
        setMeasuredDimension(maxSize, maxSize)
    }

    fun applyStyles(diff: Diff<BadgeState>, density: Density) {
        // The result maps each changed style to its diff status; a Removed entry falls back to the
        // style's default value instead of being ignored.
        val propertyChanges = diff.computeChanges { styles }
        propertyChanges.forEach { (style, status) ->
            when (style) {
                is ComponentStyle.Radius -> {
                    backgroundDrawable.setCornerRadius(
                        (if (status is Diff.Status.Removed) ComponentStyle.Radius.default
                        else style).value.toPx(density)
                    )
                }

                is BadgeStyle.BackgroundColor -> {
                    backgroundDrawable.setColor(
                        StateList.toColorStateList(
                            (if (status is Diff.Status.Removed) BadgeStyle.BackgroundColor.default
                            else style).value
                        )
                    )
                }
            }
        }
        /* Border */
        propertyChanges.filterKeys { it is ComponentStyle.BorderWidth || it is ComponentStyle.BorderColor }
            .takeIf { it.isNotEmpty() }?.also {
                // The border is rebuilt from the whole new state whenever either width or colour
                // changed, so changing one keeps the other's current value. A null state uses the
                // defaults for both.
                val state = diff.newValue { this }
                backgroundDrawable.setStroke(
                    (state?.getStyle<ComponentStyle.BorderWidth>()
                        ?: ComponentStyle.BorderWidth.default).valueDp.toPx(density).round(),
                    StateList.toColorStateList(
                        (state?.getStyle<ComponentStyle.BorderColor>()
                            ?: ComponentStyle.BorderColor.default).value
                    )
                )
            }
    }
}
