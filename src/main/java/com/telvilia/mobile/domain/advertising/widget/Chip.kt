/*
 * Renders a small pill with an optional icon and an optional title on a fixed promotion
 * background. Content comes from XML attributes at construction or later from the setters, and
 * each setter hides its view when given null.
 */
package com.telvilia.mobile.domain.advertising.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.telvilia.mobile.domain.advertising.R
import com.telvilia.mobile.domain.advertising.extension.setVisibleIf
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class Chip @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val titleView: TextView
    private val iconView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.advertising_view_chip, this, true)

        setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.common_bg_price_wow_cash_promotion)
            gravity = Gravity.CENTER
        orientation = HORIZONTAL

            // Horizontal padding of 8 and vertical padding of 3 both go through Dp.toPx for this
            // context.
            val h = Dp.toPx(8, context)
            val v = Dp.toPx(3, context)

            setPadding(h, v, h, v)

        titleView = findViewById(R.id.title)
        iconView = findViewById(R.id.icon)

        loadAttributes(attrs)
    }

    private fun loadAttributes(attrs: AttributeSet?) {
        if (attrs == null) return

        // Both values are copied out before recycle, so the typed array can be released before the
        // setters run. Because the text goes through orEmpty, a chip built from XML always shows
        // its title view, even when the text is empty.
        context.obtainStyledAttributes(attrs, R.styleable.Chip).run {
            val icon = getDrawable(R.styleable.Chip_chipIcon)
            val text = getString(R.styleable.Chip_chipText).orEmpty()

            recycle()

            setChipIcon(icon)
            setChipText(text)
        }
    }

    @SuppressLint("PrivateResource")
    fun setChipIcon(drawable: Drawable?) {
        // A null drawable hides the view but does not clear the image that was already set.
        drawable?.let { iconView.setImageDrawable(it) }

        iconView.setVisibleIf(drawable != null)
    }

    fun setChipText(text: String?) {
        text?.let { titleView.setText(it) }

        titleView.setVisibleIf(text != null)
    }

    fun setChipIcon(iconUrl: String?) {
        // The URL also serves as the cache key, and the image is fitted centred inside the icon
        // view.
        iconUrl?.let { ImageLoader.getInstance().load(it).cacheKey(it).fitCenter().into(iconView) }

        iconView.setVisibleIf(iconUrl != null)
    }
}
