/*
 * A small horizontal label that inflates an icon and a title, sets its own background and padding,
 * and reads an optional icon and text from XML. The icon can come from a Drawable or from a URL
 * loaded through ImageLoader. Each setter shows its child only when given a non-null value and
 * marks it gone otherwise.
 */
package com.telvilia.mobile.domain.advertising.view.widget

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
import com.telvilia.mobile.domain.advertising.util.setVisibleOrGone
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class Chip @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val iconView: ImageView


    init {
        LayoutInflater.from(context).inflate(R.layout.advertising_view_chip, this, true)

        setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.common_bg_price_wow_cash_promotion)
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
        val horizontalPadding = Dp.toPx(8, context)
        val verticalPadding = Dp.toPx(3, context)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        titleView = findViewById(R.id.title)
        iconView = findViewById(R.id.icon)

        // This is called only after both child views are assigned, because the setters it reaches
        // use them.
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?){
        // With no attributes, both children keep their layout defaults.
        attrs?:return
        context.obtainStyledAttributes(attrs, R.styleable.Chip).run {
            val chipIcon: Drawable? = getDrawable(R.styleable.Chip_chipIcon)
            // A missing chipText becomes "" rather than null, so the title stays visible but
            // empty.
            val chipText: String = getString(R.styleable.Chip_chipText) ?: ""
            recycle()
            setChipIcon(chipIcon)
            setChipText(chipText)
        }
    }

    @SuppressLint("PrivateResource")
    fun setChipIcon(drawable: Drawable?) {

        // A null drawable does not clear the previous image; it only hides the view.
        drawable?.let {
           iconView.setImageDrawable(drawable)
        }

        iconView.setVisibleOrGone(drawable != null)
    }

    fun setChipText(text: String?) {

        // As with the icon, null text leaves the old text in place and only hides the title.
        text?.let {
            titleView.text = text
        }

        titleView.setVisibleOrGone(text != null)
    }

    @Suppress("unused")
    fun setChipIcon(url: String?){

        url?.let {
            // The same URL serves as both the full image and the thumbnail; visibility below is
            // set at once, before loading finishes.
            ImageLoader.newRequester()
                .load(url)
                .thumbnailUrl(url)
                .centerCrop()
                .into(iconView)
        }

        iconView.setVisibleOrGone(url != null)

    }
}
