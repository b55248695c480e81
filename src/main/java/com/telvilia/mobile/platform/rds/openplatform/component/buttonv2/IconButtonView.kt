/*
 * Renders a button state as a single icon inside a ConstraintLayout over a shared background
 * drawable. bind first passes the diff to bindStyle, which writes corner radius, fill and stroke
 * to the drawable. It then gives the icon child the image state read from the new value. The child
 * is found by id on first use, after init has inflated the layout. The style handling follows
 * ButtonViewV3's bindStyle step for step.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.buttonv2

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
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.BackgroundDrawable
import com.telvilia.mobile.platform.rds.token.foundation.Themeable
import com.telvilia.mobile.platform.rds.token.foundation.TokenDelegateForForceRebindChildren

class IconButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Themeable {

    override val tokenDelegate = TokenDelegateForForceRebindChildren(this, true)

    private val backgroundDrawable = BackgroundDrawable(context)

    /**
     * The children are attached directly to this layout. The drawable is installed as the
     * background so that the style binds show on screen.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.icon_button, this, true)
        background = backgroundDrawable
    }

    /**
     * Resolved once on first access, after init has run the inflation.
     */
    private val iconViewLazy = lazy { findIconView(this) }

    private val iconView: ImageComponentView
        get() = iconViewLazy.value

    companion object {
        private fun findIconView(view: IconButtonView): ImageComponentView {
            return view.findViewById(R.id.icon_view)
        }
    }

    /**
     * Unlike ButtonViewV3, a null icon state leaves the icon view untouched, so it keeps whatever
     * state was bound before instead of being hidden.
     */
    fun bind(diff: Diff<ButtonState>, density: Density) {
        bindStyle(diff, density)

        val iconState = diff.newValue { imageState }
        if (iconState != null) {
            iconView.component.setState(iconState)
        }
    }

    /**
     * Radius and BackgroundColor changes are applied one by one, and a Removed status falls back
     * to the type's default. Any other style type matches no branch and is skipped.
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

                // Width and color are read from the whole new state, not only from the changed
                // entries, because setStroke needs both at once. Absent values use the
                // ComponentStyle defaults.
                val state = diff.newValue { this }

                val borderColor: ComponentStyle.BorderColor =
                    (state?.getStyle(ComponentStyle.BorderColor::class.java) as? ComponentStyle.BorderColor)
                        ?: ComponentStyle.BorderColor.default
                val borderColorStateList = StateList.toColorStateList(borderColor.value)

                val borderWidth: ComponentStyle.BorderWidth =
                    (state?.getStyle(ComponentStyle.BorderWidth::class.java) as? ComponentStyle.BorderWidth)
                        ?: ComponentStyle.BorderWidth.default
                // Rounded to a whole pixel value for setStroke.
                val borderWidthPx = borderWidth.value.toPx(density).round()

                backgroundDrawable.setStroke(borderWidthPx, borderColorStateList)
            }
    }

    /**
     * No default-token binding is done for this view.
     */
    override fun onBindDefaultToken() = Unit
}
