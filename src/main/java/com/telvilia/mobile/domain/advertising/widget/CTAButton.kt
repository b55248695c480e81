/*
 * Builds a centred horizontal call-to-action row from an inflated layout that holds a title and an
 * arrow view, then applies text and arrow visibility from optional XML attributes. On Marshmallow
 * and later it also clips to its background outline and draws the theme's selectable-item ripple
 * over its content.
 */
package com.telvilia.mobile.domain.advertising.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import android.widget.TextView

import com.telvilia.mobile.domain.advertising.R
import com.telvilia.mobile.foundation.util.version.VersionUtils

class CTAButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val titleView: TextView
    private val arrowView: View

    init {
        LayoutInflater.from(context).inflate(R.layout.advertising_view_ad_cta_button, this, true)

        gravity = Gravity.CENTER
        orientation = HORIZONTAL

        // Setting a view foreground needs API 23, so older devices get no clipping or ripple.
        if (VersionUtils.isAtLeastMarshmallow()) {
            outlineProvider = ViewOutlineProvider.BACKGROUND
            clipToOutline = true

            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            foreground = context.getDrawable(outValue.resourceId)
        }

        // These lookups only work after the inflate above, because the child views exist only once
        // the layout is attached.
        titleView = findViewById(R.id.title)
        arrowView = findViewById(R.id.icon)

        // Without attributes the arrow keeps the layout's own visibility; with them, a missing
        // arrowVisible hides it and a missing text becomes an empty string.
        attrs?.let {
            context.theme.obtainStyledAttributes(it, R.styleable.CTAButton, 0, 0).run {
                try {
                    setArrowVisible(getBoolean(R.styleable.CTAButton_arrowVisible, false))
                    setText(getString(R.styleable.CTAButton_android_text).orEmpty())
                } finally {
                    recycle()
                }
            }
        }
    }

    fun setArrowVisible(visible: Boolean) {
        arrowView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setText(text: String) {
        titleView.text = text
    }
}
