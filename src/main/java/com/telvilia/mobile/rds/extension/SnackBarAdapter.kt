/*
 * Hands the base adapter the view returned by getTextView(snackBar), while text itself is applied
 * through the SnackBar's withText call.
 */
package com.telvilia.mobile.rds.extension

import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerDefaultRespectNullAdapter
import com.telvilia.mobile.rds.units.SnackBar

internal class SnackBarAdapter(
        private val snackBar: SnackBar,
        respectNull: Boolean
) : RichTextContainerDefaultRespectNullAdapter(getTextView(snackBar), respectNull) {

    override fun applyText(richText: CharSequence?) {
        snackBar.withText(richText)
    }
}
