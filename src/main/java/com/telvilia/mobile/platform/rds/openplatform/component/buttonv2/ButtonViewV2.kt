/*
 * A button view built on LinearLayout that inflates a start icon, a label and an end icon, and
 * draws its shape through one BackgroundDrawable. Callers pass a Diff of ButtonState to bindDiff.
 * bindDiff first applies the changed background styles (radius, background color, border) through
 * applyDiffStyles, then gives each of the three slots either its new state or a hidden default.
 * The lazy child lookups rely on the layout already being inflated in init.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.buttonv2

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.newValue
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.valueDp
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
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
import com.telvilia.mobile.platform.rds.openplatform.component.label.buildLabelStyles
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.BackgroundDrawable
import com.telvilia.mobile.platform.rds.openplatform.internal.util.applyLayoutStyle
import com.telvilia.mobile.platform.rds.token.foundation.Themeable
import com.telvilia.mobile.platform.rds.token.foundation.TokenDelegateForForceRebindChildren

class ButtonViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Themeable {

    private val backgroundDrawable = BackgroundDrawable(context)

    override val tokenDelegate = TokenDelegateForForceRebindChildren(this, true)

    /**
     * These lookups assume button_v2 defines these ids. They run on first use, after init has
     * attached the inflated children.
     */
    private val startIconView: ImageComponentView by lazy { findViewById(R.id.start_icon_view) }
    private val labelView: LabelComponentView by lazy { findViewById(R.id.label_view) }
    private val endIconView: ImageComponentView by lazy { findViewById(R.id.end_icon_view) }

    init {
        // Because attachToRoot is true, the layout's children become direct children of this
        // LinearLayout, so findViewById on this view finds them.
        LayoutInflater.from(context).inflate(R.layout.button_v2, this, true)

        gravity = Gravity.CENTER

        // The same drawable instance stays installed. applyDiffStyles only mutates it, so style
        // changes never reassign the background.
        background = backgroundDrawable
        // Children are not clipped to this view's padding area.
        clipToPadding = false
    }

    /**
     * Every slot gets exactly one setState call per bind. An absent new value always hides that
     * slot instead of leaving its previous state visible.
     */
    fun bindDiff(diff: Diff<ButtonState>, density: Density) {
        applyDiffStyles(diff, density)

        // Slots without a new state are hidden
        diff.newValue { startImageState }?.let { startImageState ->
            val layoutParams = startIconView.layoutParams
            // The icon's existing layout params are adjusted in place from the image state's
            // styles before the component receives the state.
            layoutParams.applyLayoutStyle(context, startImageState)

            startIconView.component.setState(startImageState)
        } ?: run {
            // The fallback state carries only a GONE visibility style, so the slot collapses and
            // takes no space in the row.
            val defaultState = ImageState(
                styles = buildDefaultStyles {
                    setVisibility(VisibilityOption.GONE)
                }
            )

            startIconView.component.setState(defaultState)
        }

        diff.newValue { labelState }?.let { labelState ->
            labelView.component.setState(labelState)
        } ?: run {
            val defaultState = LabelState(
                styles = buildLabelStyles {
                    setVisibility(VisibilityOption.GONE)
                }
            )

            labelView.component.setState(defaultState)
        }

        diff.newValue { endImageState }?.let { endImageState ->
            val layoutParams = endIconView.layoutParams
            layoutParams.applyLayoutStyle(context, endImageState)

            endIconView.component.setState(endImageState)
        } ?: run {
            val defaultState = ImageState(
                styles = buildDefaultStyles {
                    setVisibility(VisibilityOption.GONE)
                }
            )

            endIconView.component.setState(defaultState)
        }
    }

    fun applyDiffStyles(diff: Diff<ButtonState>, density: Density) {
        // The result maps each changed style key to its Diff.Status. The key object itself carries
        // the new style value.
        val styles = diff.computeChanges { styles }

        styles.forEach { (k,v) ->
            when (k) {
                is ComponentStyle.Radius -> {
                    // Removed means the new state no longer has this style, so it falls back to
                    // the default radius. Otherwise the key's own value is used.
                    val radius = if (v !is Diff.Status.Removed) k else ComponentStyle.Radius.default
                    val radiusPx = radius.value.toPx(density)
                    backgroundDrawable.setCornerRadius(radiusPx)
                }

                is ButtonStyle.BackgroundColor -> {
                    val backgroundColor = if (v !is Diff.Status.Removed) k else ButtonStyle.BackgroundColor.DEFAULT
                    // Converting to a ColorStateList lets the drawable's fill follow the view's
                    // drawable states.
                    val colorStateList = StateList.toColorStateList(backgroundColor.value)
                    backgroundDrawable.setColor(colorStateList)
                }
            }
        }

        // Border color and width are applied together, so a change to either re-applies both
        val borderColor = styles.filterKeys { it is ComponentStyle.BorderWidth || it is ComponentStyle.BorderColor }
        // If neither border key changed, the stroke is left untouched.
        if (borderColor.isNotEmpty()) {
            // This is the whole new ButtonState, or null when the diff has no new value. A null
            // falls back to both border defaults.
            val buttonState = diff.newValue { this }

            // A state that lacks a border color style also uses the default color.
            val borderColorState = (if (buttonState != null) buttonState.getStyle<ComponentStyle.BorderColor>() ?: ComponentStyle.BorderColor.default else ComponentStyle.BorderColor.default)
            val colorStateList = StateList.toColorStateList(borderColorState.value)

            val borderWidthState = (if (buttonState != null) buttonState.getStyle<ComponentStyle.BorderWidth>() ?: ComponentStyle.BorderWidth.default else ComponentStyle.BorderWidth.default)

            // The width goes from dp to pixels using the given density, then is rounded to whole
            // pixels before it is passed to setStroke.
            val borderWidth = borderWidthState.valueDp.toPx(density).round()

            backgroundDrawable.setStroke(borderWidth, colorStateList)
        }
    }

    /**
     * Nothing is bound from default tokens here, so the button's appearance comes only from the
     * states passed to bindDiff.
     */
    override fun onBindDefaultToken() {

    }
}
