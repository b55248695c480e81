/*
 * A centered, horizontal call-to-action row that inflates its own title and arrow children, clips
 * itself to its background shape with a themed touch-feedback foreground, and then applies text
 * and arrow visibility from XML attributes once both children have been looked up.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import com.telvilia.mobile.domain.advertising.R

class CTAButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val arrowView: View

    init {
        LayoutInflater.from(context).inflate(R.layout.advertising_view_ad_cta_button, this, true)

        gravity = Gravity.CENTER
        orientation = HORIZONTAL
        // Taking the outline from the background lets clipToOutline crop the children and the
        // foreground ripple to the background's shape.
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = true

        val value = TypedValue()
        // The last argument resolves references, so resourceId names the drawable itself.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
        foreground = context.getDrawable(value.resourceId)

        titleView = findViewById(R.id.title)
        arrowView = findViewById(R.id.icon)

        // This runs after both findViewById calls because the setters write to those views; with
        // no XML attributes, the arrow keeps its visibility from the layout.
        attrs?.let { attr ->
            context.theme.obtainStyledAttributes(attr, R.styleable.CTAButton, 0, 0).run {
                try {
                    setArrowVisible(getBoolean(R.styleable.CTAButton_arrowVisible, false))
                    setText(getString(R.styleable.CTAButton_android_text) ?: "")
                } finally {
                    // Recycling in finally returns the TypedArray even if a setter throws.
                    recycle()
                }
            }
        }
    }

    fun setArrowVisible(visible: Boolean) {
        arrowView.visibility = if (visible) VISIBLE else GONE
    }

    fun setText(text: String) {
        titleView.text = text
    }
}
