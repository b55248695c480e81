package com.telvilia.mobile.rds.extension.util

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerAdapter
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlProvider

/**
 * With textUnchanged set and the feature enabled, the view keeps its current text. Visibility is
 * still updated.
 */
open class TextViewRichTextContainerAdapter(
    private val textView: TextView? = null,
    private val textUnchanged: Boolean = false
) : RichTextContainerAdapter {

    /**
     * Property used to define the font color of the text.
     */
    override fun getFontColor(): Int =
        textView?.currentTextColor ?: Color.BLACK

    /**
     * Property used to define the text size of the text.
     */
    override fun getTextSize(): Float =
        textView?.textSize ?: 0f

    /**
     * Callback function that is used to handle when the spannable text has been initialized.
     */
    override fun onSpannableInitialized(text: CharSequence?) {
        // default implementation
        textView?.let {
            // A null result hides the view completely. Any non-null result, even an empty one,
            // shows it.
            if (text != null) {
                RdsLibraryFeatureControlProvider.control.run(
                    featureId = "PEQA-56830",
                    feature = {
                        if (!textUnchanged) {
                            // Skips reassigning the text when the same data was already rendered
                            // into this view.
                            it.text = text
                        }
                    },
                    fallback = { it.text = text }
                )
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Callback function that is used when the spannable has clickable items; enables link movement on the [TextView].
     */
    override fun onSpannableIsClickable() {
        textView?.enableLinkMovement()
    }

    /**
     * Callback function that is used to handle moments where the capturer's text is reloaded, and its
     * view's metrics needs to be manually refreshed.
     */
    override fun onSpannableRefreshed(text: CharSequence?) {
        // default implementation
        textView?.refreshLayout()
    }
}
