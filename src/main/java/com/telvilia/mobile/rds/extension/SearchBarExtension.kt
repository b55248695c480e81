/*
 * Shows a drawable as the SearchBar logo by embedding it in one-character rich text; a null
 * drawable clears the logo text.
 */
package com.telvilia.mobile.rds.extension

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.telvilia.mobile.rds.extension.richtext.span.RdsImageItemSpan
import com.telvilia.mobile.rds.extension.richtext.span.SpanAlignment
import com.telvilia.mobile.rds.units.search.SearchBar

// Helper functions
public fun SearchBar.setLogoImage(drawable: Drawable?, w: Int, h: Int) {
    if (drawable != null) {
        // The span draws the drawable within these bounds, so w and h set the logo size in pixels;
        // for example, 48 and 24 give a 48×24 image.
        drawable.setBounds(0, 0, w, h)

        val imageSpan: RdsImageItemSpan = RdsImageItemSpan(drawable, SpanAlignment.CENTER_VERTICAL, 0)

        // A single space acts as a placeholder for the image span, which covers range 0 to 1 and
        // is exclusive at both ends so inserted text does not extend it.
        val ssb = SpannableStringBuilder(" ")
        ssb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.setLogoText(ssb)
    } else {
        this.setLogoText(null)
    }
}
