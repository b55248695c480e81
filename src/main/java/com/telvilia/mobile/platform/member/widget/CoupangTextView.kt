/*
 * A TextView that loads its regular font from the app's assets at construction, and keeps that
 * face when only a style is requested.
 */
package com.telvilia.mobile.platform.member.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CoupangTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        init()
    }

    private fun init() {
        // The font file is read from assets again for every instance created.
        val typeface = Typeface.createFromAsset(context.assets, COUPANG_FONT_REGULAR)
        setTypeface(typeface)
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
    }

    // Keeps the current typeface and only applies the requested style.
    override fun setTypeface(tf: Typeface?, style: Int) {
        super.setTypeface(typeface, style)
    }

    companion object {
        const val COUPANG_FONT_REGULAR = "fonts/Roboto-Regular.ttf"
        const val COUPANG_FONT_BOLD = "fonts/Roboto-Bold.ttf"
    }
}
