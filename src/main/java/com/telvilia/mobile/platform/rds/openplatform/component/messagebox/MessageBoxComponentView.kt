/*
 * A message box view that owns its delegate and component. When inflated from XML, it turns
 * attributes into the component's first state. initView reads the appearance, color and size enums
 * and the start, content, end and bottom anatomy. It builds a state with
 * MessageBoxAnatomy.createState, layers the standard layout width, height, visibility, margin and
 * padding attributes on top through MessageBoxStyleBuilder, and calls setState once. A view
 * created from code without attributes gets no state here.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.messagebox

import android.content.Context
import android.content.res.TypedArray
import android.os.Trace
import android.util.AttributeSet
import com.telvilia.mobile.platform.rds.openplatform.R
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentAttributes
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentDelegate
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.LocalImage
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.parseLayoutAttributes
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled

public class MessageBoxComponentView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : ComponentView<MessageBoxState>(context, attributeSet, defStyle) {

    /**
     * Declared before component because Kotlin runs property initializers in declaration order,
     * and component is built from this instance. delegate exposes the same object.
     */
    private val componentDelegate: MessageBoxComponentDelegate = MessageBoxComponentDelegate(this)

    override val component = MessageBoxComponent(componentDelegate)

    override val delegate: ComponentDelegate<MessageBoxState> get() = componentDelegate

    /**
     * This block runs after the property initializers above, so component already exists when
     * initView sets its state.
     */
    init {
        if (attributeSet != null) {
            initView(attributeSet)
        }
    }

    private fun initView(attributeSet: AttributeSet) {
        // The outer finally ends the trace section even if reading attributes throws.
        try {
            if (isTracingEnabled()) {
                Trace.beginSection("MessageBoxComponentView#initView")
            }
            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MessageBoxComponentView)
            try {
                // Negative enum index means the attribute is not set
                val appearance = typedArray.getInt(R.styleable.MessageBoxComponentView_messageBoxAppearance, -1).let { index ->
                    if (index >= 0) MessageBoxAnatomy.Appearance.values()[index] else MessageBoxAnatomy.Appearance.FILL
                }
                // The same rule applies here: an unset color falls back to BLUEGRAY and an unset
                // size to SMALL. A set index is the enum's ordinal, so 0 picks the first value.
                val color = typedArray.getInt(R.styleable.MessageBoxComponentView_messageBoxColor, -1).let { index ->
                    if (index >= 0) MessageBoxAnatomy.Color.values()[index] else MessageBoxAnatomy.Color.BLUEGRAY
                }
                val size = typedArray.getInt(R.styleable.MessageBoxComponentView_messageBoxSize, -1).let { index ->
                    if (index >= 0) Size.values()[index] else Size.SMALL
                }

                // Each anatomy helper below has its own defaults when attributes are missing.
                val start = readStartAnatomy(typedArray)
                val content = readContentAnatomy(typedArray)
                val end = readEndAnatomy(typedArray)
                val bottom = readBottomAnatomy(typedArray)

                val state = MessageBoxAnatomy.createState(
                    context = context,
                    appearance = appearance,
                    color = color,
                    size = size,
                    start = start,
                    content = content,
                    end = end,
                    bottom = bottom,
                )
                // The builder starts from the styles that createState produced, so layout
                // attributes are layered on top of them.
                val styleBuilder = MessageBoxStyleBuilder(state.styles)

                // The state is set once, as a copy whose only change is the styles with the layout
                // attributes applied.
                component.setState(
                    state.copy(
                        styles = styleBuilder.parseLayoutAttributes(
                            context = context,
                            ta = typedArray,
                            attrs = ComponentAttributes(
                                width = R.styleable.MessageBoxComponentView_android_layout_width,
                                height = R.styleable.MessageBoxComponentView_android_layout_height,
                                visibility = R.styleable.MessageBoxComponentView_android_visibility,
                                margin = R.styleable.MessageBoxComponentView_android_layout_margin,
                                marginLeft = R.styleable.MessageBoxComponentView_android_layout_marginLeft,
                                marginTop = R.styleable.MessageBoxComponentView_android_layout_marginTop,
                                marginRight = R.styleable.MessageBoxComponentView_android_layout_marginRight,
                                marginBottom = R.styleable.MessageBoxComponentView_android_layout_marginBottom,
                                padding = R.styleable.MessageBoxComponentView_android_padding,
                                paddingLeft = R.styleable.MessageBoxComponentView_android_paddingLeft,
                                paddingTop = R.styleable.MessageBoxComponentView_android_paddingTop,
                                paddingRight = R.styleable.MessageBoxComponentView_android_paddingRight,
                                paddingBottom = R.styleable.MessageBoxComponentView_android_paddingBottom,
                                marginStart = R.styleable.MessageBoxComponentView_android_layout_marginStart,
                                marginEnd = R.styleable.MessageBoxComponentView_android_layout_marginEnd,
                                paddingStart = R.styleable.MessageBoxComponentView_android_paddingStart,
                                paddingEnd = R.styleable.MessageBoxComponentView_android_paddingEnd,

                            )
                        ).build()
                    )
                )
            } finally {
                // Recycled only after every read, including the layout attribute parsing, has
                // finished.
                typedArray.recycle()
            }
        } finally {
            if (isTracingEnabled()) {
                Trace.endSection()
            }
        }
    }

    /**
     * The type defaults to 0, so without a type attribute the start is an Icon. The image id
     * defaults to 0, and types 0 to 3 all wrap that same id in LocalImage. Any other type gives no
     * start.
     */
    private fun readStartAnatomy(typedArray: TypedArray): MessageBoxAnatomy.Start? {
        val type = typedArray.getInt(R.styleable.MessageBoxComponentView_messageBox_start_type, 0)
        val resId = typedArray.getResourceId(
            R.styleable.MessageBoxComponentView_messageBox_start_imageSource,
            0
        )

        return when (type) {
            0 -> MessageBoxAnatomy.Start.Icon(imageSource = LocalImage(resId))
            1 -> MessageBoxAnatomy.Start.Logo(LocalImage(resId), -2, -2)
            2 -> MessageBoxAnatomy.Start.CircleImage(image = LocalImage(resId))
            3 -> MessageBoxAnatomy.Start.SquareImage(image = LocalImage(resId))
            else -> null
        }
    }

    /**
     * The content is always text. A missing label yields empty text rather than null.
     */
    private fun readContentAnatomy(typedArray: TypedArray): MessageBoxAnatomy.Content {
        val labelText = typedArray.getText(R.styleable.MessageBoxComponentView_messageBox_content_labelText)
        return MessageBoxAnatomy.Content.Text(labelText ?: "")
    }

    /**
     * The type defaults to 0, which is ArrowIcon, and 1 is CloseIcon. Types 2 and 3 need their
     * button text. Without that text, or for any other type, there is no end.
     */
    private fun readEndAnatomy(typedArray: TypedArray): MessageBoxAnatomy.End? {
        val type = typedArray.getInt(R.styleable.MessageBoxComponentView_messageBox_end_type, 0)

        return when (type) {
            1 -> MessageBoxAnatomy.End.CloseIcon
            0 -> MessageBoxAnatomy.End.ArrowIcon
            2 -> typedArray.getString(R.styleable.MessageBoxComponentView_messageBox_end_containerButtonText)?.let {
                MessageBoxAnatomy.End.ContainerButton(it)
            }
            3 -> typedArray.getString(R.styleable.MessageBoxComponentView_messageBox_end_textButtonText)?.let {
                MessageBoxAnatomy.End.TextButton(it)
            }
            else -> null
        }
    }

    /**
     * A bottom exists only when its text button text is set.
     */
    private fun readBottomAnatomy(typedArray: TypedArray): MessageBoxAnatomy.Bottom? {
        return typedArray.getString(R.styleable.MessageBoxComponentView_messageBox_bottom_textButtonText)?.let {
            MessageBoxAnatomy.Bottom.TextButton(it)
        }
    }

    /**
     * This empty companion means MessageBoxComponentView.Companion exists as a receiver for
     * extension members.
     */
    public companion object
}
