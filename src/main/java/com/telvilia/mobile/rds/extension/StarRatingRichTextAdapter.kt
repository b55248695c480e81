/*
 * Passes rich-text results for a StarRating's end text back into the view: the initial spannable
 * becomes endText, and the text view found by getTextView(StarRating) gets link movement or a
 * layout refresh.
 */
package com.telvilia.mobile.rds.extension

import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerAdapter
import com.telvilia.mobile.rds.extension.util.enableLinkMovement
import com.telvilia.mobile.rds.extension.util.refreshLayout
import com.telvilia.mobile.rds.parts.StarRating

internal class StarRatingRichTextAdapter(private val starRating: StarRating) : RichTextContainerAdapter {

    override fun onSpannableInitialized(text: CharSequence?) {
        starRating.endText = text
    }

    override fun onSpannableIsClickable() {
        getTextView(starRating)?.enableLinkMovement()
    }

    override fun onSpannableRefreshed(text: CharSequence?) {
        getTextView(starRating)?.refreshLayout()
    }
}
