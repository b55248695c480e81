/*
 * Android view for the text button. When inflated from XML, it turns the declared attributes into
 * an initial TextButtonState. The delegate and component are created at construction and exposed
 * through the ComponentView overrides. Parsing first builds a base state with
 * TextButtonAnatomy.build. TextButtonStyleBuilder then layers layout, visibility, margin and
 * padding attributes over the anatomy's styles, and the result becomes component.state.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.button

import android.content.Context
import android.os.Trace
import android.util.AttributeSet
import android.util.TypedValue
import com.telvilia.mobile.platform.rds.openplatform.R
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentAttributes
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentDelegate
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.LocalImage
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.parseLayoutAttributes
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled

/**
 * A button that contains text and/or an icon.
 */
class TextButtonComponentView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComponentView<TextButtonState>(context, attributeSet, defStyleAttr) {

    /**
     * Property initializers run in declaration order, so the delegate must come before the
     * component that wraps it, and both must come before the init block that sets the component's
     * state.
     */
    private val textButtonDelegate = TextButtonComponentDelegate(this)
    private val textButtonComponent = TextButtonComponent(textButtonDelegate)

    override val delegate: ComponentDelegate<TextButtonState>
        get() = textButtonDelegate
    override val component: TextButtonComponent = textButtonComponent

    init {
        // A view built in code has no AttributeSet and gets no initial state here.
        attributeSet?.let { initView(it) }
    }

    private fun initView(attrs: AttributeSet) =
        if (isTracingEnabled) {
            // The try/finally ends the trace section even when parsing throws.
            Trace.beginSection("TextButtonComponentView#initView")
            try {
                initViewInTracingSection(attrs)
            } finally {
                Trace.endSection()
            }
        } else {
            initViewInTracingSection(attrs)
        }

    private fun initViewInTracingSection(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.TextButtonComponentView
        )
        try {
            val text = array.getText(R.styleable.TextButtonComponentView_textButtonText)
            // An absent enum attribute reads as -1, which maps to null and then to TEXT_ONLY or
            // MEDIUM below; a stored 1 picks the enum's second declared constant.
            val type =
                array.getInt(R.styleable.TextButtonComponentView_textButtonType, -1)
                    .takeIf { it >= 0 }?.let { TextButtonAnatomy.Type.values()[it] }
            val size =
                array.getInt(R.styleable.TextButtonComponentView_textButtonSize, -1)
                    .takeIf { it >= 0 }?.let { Size.values()[it] }
            val value = TypedValue()
            // getValue reports whether the icon attribute is present, and its resourceId becomes
            // the LocalImage.
            val iconExists =
                array.getValue(R.styleable.TextButtonComponentView_textButtonIcon, value)

            // A missing text attribute becomes an empty string.
            val anatomy = TextButtonAnatomy.build(
                context,
                type ?: TextButtonAnatomy.Type.TEXT_ONLY,
                size ?: Size.MEDIUM,
                if (iconExists) LocalImage(value.resourceId) else null,
                text ?: ""
            )
            // The builder starts from the anatomy's styles and adds the attributes read through
            // the listed indices.
            val parsedStyles = TextButtonStyleBuilder(anatomy.styles).parseLayoutAttributes(
                context,
                array,
                ComponentAttributes(
                    R.styleable.TextButtonComponentView_android_layout_width,
                    R.styleable.TextButtonComponentView_android_layout_height,
                    R.styleable.TextButtonComponentView_android_visibility,
                    R.styleable.TextButtonComponentView_android_layout_margin,
                    R.styleable.TextButtonComponentView_android_layout_marginLeft,
                    R.styleable.TextButtonComponentView_android_layout_marginTop,
                    R.styleable.TextButtonComponentView_android_layout_marginRight,
                    R.styleable.TextButtonComponentView_android_layout_marginBottom,
                    R.styleable.TextButtonComponentView_android_padding,
                    R.styleable.TextButtonComponentView_android_paddingLeft,
                    R.styleable.TextButtonComponentView_android_paddingTop,
                    R.styleable.TextButtonComponentView_android_paddingRight,
                    R.styleable.TextButtonComponentView_android_paddingBottom,
                    R.styleable.TextButtonComponentView_android_layout_marginStart,
                    R.styleable.TextButtonComponentView_android_layout_marginEnd,
                    R.styleable.TextButtonComponentView_android_paddingStart,
                    R.styleable.TextButtonComponentView_android_paddingEnd
                )
            ).build()
            // Only the styles are replaced by the builder's result; the rest of the anatomy is
            // kept.
            component.state = anatomy.copy(styles = parsedStyles)
        } finally {
            // Recycling in finally releases the TypedArray even if building the state fails.
            array.recycle()
        }
    }
}
