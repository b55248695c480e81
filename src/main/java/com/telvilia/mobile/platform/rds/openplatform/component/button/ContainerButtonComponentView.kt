/*
 * Builds a container button from XML attributes. The constructor's init block reads the styled
 * attributes once and maps each enum ordinal to an anatomy value, falling back to a default when
 * it is missing. From these it builds a ContainerButtonState through ContainerButtonAnatomy, lays
 * layout and spacing attributes over its styles through a style builder, and assigns the result to
 * the component. The delegate and component are created by property initializers, which run before
 * the init block, so both exist when initView runs. A trace section wraps the work only while
 * tracing is enabled.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.button

import android.content.Context
import android.os.Trace
import android.util.AttributeSet
import android.util.TypedValue
import com.telvilia.mobile.platform.rds.openplatform.R
import com.telvilia.mobile.platform.rds.openplatform.component.button.ContainerButtonAnatomy.Appearance
import com.telvilia.mobile.platform.rds.openplatform.component.button.ContainerButtonAnatomy.Color
import com.telvilia.mobile.platform.rds.openplatform.component.button.ContainerButtonAnatomy.Type
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentAttributes
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Component
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentDelegate
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.LocalImage
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.parseLayoutAttributes
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled

class ContainerButtonComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ComponentView<ContainerButtonState>(context, attrs, defStyleAttr) {

    /**
     * Declared before component because component's initializer reads it; in the reverse order the
     * component would receive an uninitialized delegate.
     */
    override val delegate: ComponentDelegate<ContainerButtonState> = ContainerButtonComponentDelegate(this)
    override val component: Component<ContainerButtonState> = ContainerButtonComponent(delegate)

    init {
        // With null attrs, as in plain programmatic construction, initView is skipped and no state
        // is assigned here.
        attrs?.let { attrs -> initView(attrs) }
    }

    private fun initView(attrs: AttributeSet) {
        try {
            // The outer finally closes this section even when attribute parsing throws.
            if (isTracingEnabled()) {
                Trace.beginSection("ContainerButtonComponentView#initView")
            }
            val a = context.obtainStyledAttributes(attrs, R.styleable.ContainerButtonComponentView)
            try {
                val enabled = a.getBoolean(R.styleable.ContainerButtonComponentView_android_enabled, true)
                // -1 marks an absent attribute. Any other value is used directly as an index into
                // Size.values(), so the XML enum values must match the Kotlin constants' order and
                // range. For example, 0 selects the first Size constant, and a missing attribute
                // gives MEDIUM.
                val componentSize = a.getInt(R.styleable.ContainerButtonComponentView_containerButtonSize, -1)
                    .takeIf { it >= 0 }
                    ?.let { Size.values()[it] }
                    ?: Size.MEDIUM
                val appearance = a.getInt(R.styleable.ContainerButtonComponentView_containerButtonAppearance, -1)
                    .takeIf { it >= 0 }
                    ?.let { Appearance.values()[it] }
                    ?: Appearance.FILL
                val color = a.getInt(R.styleable.ContainerButtonComponentView_containerButtonColor, -1)
                    .takeIf { it >= 0 }
                    ?.let { Color.values()[it] }
                    ?: Color.BLUE
                val type = a.getInt(R.styleable.ContainerButtonComponentView_containerButtonType, -1)
                    .takeIf { it >= 0 }
                    ?.let { Type.values()[it] }
                    ?: Type.TEXT_ONLY
                // A missing text attribute becomes an empty string, never null.
                val text = a.getText(R.styleable.ContainerButtonComponentView_containerButtonText) ?: ""
                val iconValue = TypedValue()
                val hasIcon = a.getValue(R.styleable.ContainerButtonComponentView_containerButtonIcon, iconValue)
                // An icon is kept only for non-text-only types, so a declared icon is dropped
                // under the default TEXT_ONLY type.
                val icon = if (hasIcon && type != Type.TEXT_ONLY) LocalImage(iconValue.resourceId) else null
                // Enabled is applied after the anatomy builds the base state, not passed into
                // build.
                var state = ContainerButtonAnatomy.build(
                    context = context,
                    appearance = appearance,
                    color = color,
                    size = componentSize,
                    text = text,
                    type = type,
                    image = icon,
                ).withEnabled(enabled)
                // The builder starts from the styles the anatomy produced, and the parsed layout
                // attributes are applied to that starting point.
                val builder = ContainerButtonStyleBuilder(state.styles)
                val styles = builder.parseLayoutAttributes(
                    context,
                    a,
                    ComponentAttributes(
                        width = R.styleable.ContainerButtonComponentView_android_layout_width,
                        height = R.styleable.ContainerButtonComponentView_android_layout_height,
                        visibility = R.styleable.ContainerButtonComponentView_android_visibility,
                        margin = R.styleable.ContainerButtonComponentView_android_layout_margin,
                        marginLeft = R.styleable.ContainerButtonComponentView_android_layout_marginLeft,
                        marginTop = R.styleable.ContainerButtonComponentView_android_layout_marginTop,
                        marginRight = R.styleable.ContainerButtonComponentView_android_layout_marginRight,
                        marginBottom = R.styleable.ContainerButtonComponentView_android_layout_marginBottom,
                        padding = R.styleable.ContainerButtonComponentView_android_padding,
                        paddingLeft = R.styleable.ContainerButtonComponentView_android_paddingLeft,
                        paddingTop = R.styleable.ContainerButtonComponentView_android_paddingTop,
                        paddingRight = R.styleable.ContainerButtonComponentView_android_paddingRight,
                        paddingBottom = R.styleable.ContainerButtonComponentView_android_paddingBottom,
                        marginStart = R.styleable.ContainerButtonComponentView_android_layout_marginStart,
                        marginEnd = R.styleable.ContainerButtonComponentView_android_layout_marginEnd,
                        paddingStart = R.styleable.ContainerButtonComponentView_android_paddingStart,
                        paddingEnd = R.styleable.ContainerButtonComponentView_android_paddingEnd,
                    ),
                ).build()
                // copy replaces only styles, so the enabled flag and content set above are kept.
                state = state.copy(styles = styles)
                // Assigned last so the component receives one complete state rather than
                // intermediate ones.
                component.state = state
            } finally {
                // Recycled only after parseLayoutAttributes has finished, because that call still
                // reads from the TypedArray.
                a.recycle()
            }
        } finally {
            if (isTracingEnabled()) {
                Trace.endSection()
            }
        }
    }
}
