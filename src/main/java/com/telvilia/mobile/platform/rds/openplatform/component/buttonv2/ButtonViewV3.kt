/*
 * Renders a button state as a start icon, a label and an end icon laid out in one centered
 * horizontal row over a shared background drawable. Callers pass a Diff of ButtonState. bind first
 * hands style changes to bindStyle, which writes corner radius, fill and stroke to the drawable.
 * It then gives each slot the state read from the new value, or hides the slot when there is none.
 * The child views are inflated in init and looked up by id only on first use.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.buttonv2

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.newValue
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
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
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent

class ButtonViewV3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr), Themeable {

    /**
     * Holds corner radius, fill and stroke for the button; bindStyle is the only code here that
     * writes to it, and init installs it as the view background.
     */
    private val backgroundDrawable = BackgroundDrawable(context)

    override val tokenDelegate = TokenDelegateForForceRebindChildren(this, true)

    /**
     * Inflating with attachToRoot true adds the layout's children directly to this FlexboxLayout.
     * The flex settings then keep them on a single line, centered on both axes, with no wrapping.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.button_v3, this, true)
        flexDirection = FlexDirection.ROW
        justifyContent = JustifyContent.CENTER
        alignItems = AlignItems.CENTER
        flexWrap = FlexWrap.NOWRAP
        background = backgroundDrawable
    }

    /**
     * The lookup is deferred until first access and then cached, so findViewById runs once per
     * slot and only after init has inflated the children.
     */
    private val startIconViewLazy = lazy { findStartIconView(this) }

    private val startIconView: ImageComponentView
        get() = startIconViewLazy.value

    private val labelViewLazy = lazy { findLabelView(this) }

    private val labelView: LabelComponentView
        get() = labelViewLazy.value

    private val endIconViewLazy = lazy { findEndIconView(this) }

    private val endIconView: ImageComponentView
        get() = endIconViewLazy.value

    /**
     * Each helper fetches the inflated child with the given id, typed as the view that slot
     * expects.
     */
    companion object {
        private fun findStartIconView(v: ButtonViewV3): ImageComponentView =
            v.findViewById(R.id.start_icon_view)

        private fun findLabelView(v: ButtonViewV3): LabelComponentView =
            v.findViewById(R.id.label_view)

        private fun findEndIconView(v: ButtonViewV3): ImageComponentView =
            v.findViewById(R.id.end_icon_view)
    }

    /**
     * Styles are applied before the slots. Every slot is set on each call from what newValue
     * reads, without checking whether that slot changed.
     */
    fun bind(diff: Diff<ButtonState>, density: Density) {
        bindStyle(diff, density)

        // A slot without state in the new value is hidden
        val startIconState = diff.newValue { startImageState }
        if (startIconState != null) {
            // The icon's layout params are updated from the same state before that state is
            // rendered.
            startIconView.layoutParams.applyLayoutStyle(context, startIconState)
            startIconView.component.setState(startIconState)
        } else {
            // A state with only a GONE visibility style takes the icon out of the row, so the
            // remaining children stay centered without it.
            startIconView.component.setState(
                ImageState(
                    styles = imageStyle { setVisibility(VisibilityOption.GONE) }
                )
            )
        }

        val labelState = diff.newValue { labelState }
        if (labelState != null) {
            // The label gets no layout-param update, unlike the two icons.
            labelView.component.setState(labelState)
        } else {
            labelView.component.setState(
                LabelState(
                    styles = buildLabelStyles { setVisibility(VisibilityOption.GONE) }
                )
            )
        }

        val endIconState = diff.newValue { endImageState }
        if (endIconState != null) {
            endIconView.layoutParams.applyLayoutStyle(context, endIconState)
            endIconView.component.setState(endIconState)
        } else {
            endIconView.component.setState(
                ImageState(
                    styles = imageStyle { setVisibility(VisibilityOption.GONE) }
                )
            )
        }
    }

    /**
     * Only Radius and BackgroundColor entries are applied one change at a time; other style types
     * match no branch and are ignored here. A Removed status writes the type's default instead of
     * leaving the old value on the drawable. For example, removing a Radius entry sets the corner
     * radius to ComponentStyle.Radius.default converted with the given density.
     */
    fun bindStyle(diff: Diff<ButtonState>, density: Density) {
        val styleChanges = diff.changes { styles }
        styleChanges
            .forEach { (style, status) ->
                when (style) {
                    is ComponentStyle.Radius -> {
                        val value = when (status) {
                            is Diff.Status.Removed -> ComponentStyle.Radius.default
                            else -> style
                        }
                        // The converted radius is passed to the drawable without rounding.
                        backgroundDrawable.setCornerRadius(value.value.toPx(density))
                    }

                    is ButtonStyle.BackgroundColor -> {
                        val value = when (status) {
                            is Diff.Status.Removed -> ButtonStyle.BackgroundColor.DEFAULT
                            else -> style
                        }
                        backgroundDrawable.setColor(StateList.toColorStateList(value.value))
                    }
                }
            }

        // Border color and width are applied together from the full new state
        styleChanges
            .filterKeys { it is ComponentStyle.BorderWidth || it is ComponentStyle.BorderColor }
            .takeIf { it.isNotEmpty() }
            ?.let {

                // Both border parts are read again from the full new state because setStroke takes
                // width and color together. If only the color changed, using just the changed
                // entry would drop the current width. A missing state, or a missing style within
                // it, falls back to that style's default.
                val state = diff.newValue { this }

                val borderColor: ComponentStyle.BorderColor =
                    (state?.getStyle(ComponentStyle.BorderColor::class.java) as? ComponentStyle.BorderColor)
                        ?: ComponentStyle.BorderColor.default
                val borderColorStateList = StateList.toColorStateList(borderColor.value)

                val borderWidth: ComponentStyle.BorderWidth =
                    (state?.getStyle(ComponentStyle.BorderWidth::class.java) as? ComponentStyle.BorderWidth)
                        ?: ComponentStyle.BorderWidth.default
                // The converted width is rounded to a whole pixel value before it goes to
                // setStroke.
                val borderWidthPx = borderWidth.value.toPx(density).round()

                backgroundDrawable.setStroke(borderWidthPx, borderColorStateList)
            }
    }

    /**
     * No default-token binding is done; appearance comes only from bind and bindStyle.
     */
    override fun onBindDefaultToken() = Unit
}
