/*
 * Lets the base respect-null rich text adapter take the snack bar's inner text view, while
 * applyText sets the text on the snack bar itself.
 */
package com.telvilia.mobile.rds.extension

import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerDefaultRespectNullAdapter
import com.telvilia.mobile.rds.units.snackbar.SnackBarContentView

internal class SnackBarContentViewAdapter(
        private val snackBar: SnackBarContentView,
        respectNull: Boolean
) : RichTextContainerDefaultRespectNullAdapter(snackBar.textView, respectNull) {

    override fun applyText(richText: CharSequence?) {
        snackBar.text = richText
    }
}
