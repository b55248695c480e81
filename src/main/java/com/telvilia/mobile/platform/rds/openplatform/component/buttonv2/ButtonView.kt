/*
 * A ConstraintLayout that inflates a button layout with a start icon, a label and an end icon, and
 * draws its own background through one BackgroundDrawable. Callers pass a Diff of ButtonState to
 * render. Render first applies the changed styles to the drawable, then gives each child its new
 * state or hides it. The child views are looked up lazily, so they resolve only after init has
 * inflated the layout.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.buttonv2

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.valueDp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.newValue
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.platform.rds.openplatform.R
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Diff
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.changes
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Density
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.VisibilityOption
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageState
import com.telvilia.mobile.platform.rds.openplatform.component.image.imageStyle
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelState
import com.telvilia.mobile.platform.rds.openplatform.component.label.buildLabelStyles
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.BackgroundDrawable
import com.telvilia.mobile.platform.rds.openplatform.internal.util.applyLayoutStyle
import com.telvilia.mobile.platform.rds.token.foundation.Themeable
import com.telvilia.mobile.platform.rds.token.foundation.TokenDelegateForForceRebindChildren

class ButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Themeable {

    /**
     * Set once as the background in init; later style changes update this same drawable instead of
     * replacing it.
     */
    private val backgroundDrawable: BackgroundDrawable = BackgroundDrawable(context)

    override val tokenDelegate: TokenDelegateForForceRebindChildren<ButtonView> =
        TokenDelegateForForceRebindChildren<ButtonView>(this, true)

    /**
     * Lazy lookups must not run before the inflate call in init, or findViewById would find
     * nothing.
     */
    private val startIconView by lazy { findViewById<ImageComponentView>(R.id.start_icon_view) }
    private val labelView by lazy { findViewById<LabelComponentView>(R.id.label_view) }
    private val endIconView by lazy { findViewById<ImageComponentView>(R.id.end_icon_view) }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.button, this, true)
        // Installs the drawable so that later setCornerRadius, setColor and setStroke calls show
        // on this view.
        super.setBackground(backgroundDrawable)
    }

    override fun onBindDefaultToken() {}

    /**
     * Styles go first, then each of the three slots. If newValue yields null for a slot, that slot
     * gets a state whose only style is GONE visibility, so it is hidden instead of keeping its
     * previous content.
     */
    fun render(diff: Diff<ButtonState>, density: Density) {
        applyDiffStyles(diff, density)
        diff.newValue { startImageState }?.also { imageState ->
            with(startIconView) {
                // Inside with, the bare context would belong to the icon view, so the button's
                // context is named explicitly; layout params are adjusted before the state is set.
                layoutParams.applyLayoutStyle(this@ButtonView.context, imageState)
                component.setState(imageState)
            }
        } ?: run {
            startIconView.component.setState(
                ImageState(
                    styles = imageStyle { setVisibility(VisibilityOption.GONE) }
                )
            )
        }
        diff.newValue { labelState }?.also {
            labelView.component.setState(it)
        } ?: run {
            labelView.component.setState(
                LabelState(
                    styles = buildLabelStyles { setVisibility(VisibilityOption.GONE) }
                )
            )
        }
        diff.newValue { endImageState }?.also { imageState ->
            with(endIconView) {
                layoutParams.applyLayoutStyle(this@ButtonView.context, imageState)
                component.setState(imageState)
            }
        } ?: run {
            endIconView.component.setState(
                ImageState(
                    styles = imageStyle { setVisibility(VisibilityOption.GONE) }
                )
            )
        }
    }

    /**
     * Walks only the styles that changed. Radius and background color are handled per entry, and
     * the border is rebuilt afterwards from the new state.
     */
    fun applyDiffStyles(diff: Diff<ButtonState>, density: Density) {
        val diffStyles = diff
            .changes { styles }
        // Style types other than Radius and BackgroundColor fall through the when untouched here.
        diffStyles.forEach { (style, status) ->
            when (style) {
                is ComponentStyle.Radius -> {
                    // A Removed radius falls back to Radius.default instead of being left at its
                    // old value; either value is converted to pixels with the given density.
                    val radius = (if (status !is Diff.Status.Removed) style else ComponentStyle.Radius.default)
                        .value.toPx(density)
                    backgroundDrawable.setCornerRadius(radius)
                }
                is ButtonStyle.BackgroundColor -> backgroundDrawable.setColor(
                    StateList.toColorStateList(
                        (if (status !is Diff.Status.Removed) style else ButtonStyle.BackgroundColor.DEFAULT).value
                    )
                )
            }
        }
        // Collects BorderWidth and BorderColor entries so that a change to either one triggers a
        // single stroke update.
        val edgeStyles = diffStyles.filterKeys {
            it is ComponentStyle.BorderWidth || it is ComponentStyle.BorderColor
        }
        // Border width and color are applied together from the new state whenever either of them changed
        if (edgeStyles.isNotEmpty()) {
            // For example, if only BorderColor changed, the width is still read from the new
            // state, so setStroke keeps the current width instead of resetting it.
            val buttonState = diff.newValue { this }
            // When there is no new state, or it lacks the style, the default color is used.
            val borderColor = if (buttonState != null) {
                buttonState.getStyle(ComponentStyle.BorderColor::class.java) as? ComponentStyle.BorderColor
                    ?: ComponentStyle.BorderColor.default
            } else {
                ComponentStyle.BorderColor.default
            }.let { StateList.toColorStateList(it.value) }
            val borderWidth = if (buttonState != null) {
                buttonState.getStyle(ComponentStyle.BorderWidth::class.java) as? ComponentStyle.BorderWidth
                    ?: ComponentStyle.BorderWidth.default
            } else {
                ComponentStyle.BorderWidth.default
            }
                .let { it.valueDp.toPx(density).round() }
            backgroundDrawable.setStroke(
                borderWidth,
                borderColor
            )
        }
    }
}
