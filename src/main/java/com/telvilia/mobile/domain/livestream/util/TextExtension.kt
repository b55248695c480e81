/*
 * Extension helpers that set a TextView's text and show the view only when that text is non-blank,
 * otherwise hiding it; attributed text parts are turned into a span through SpannedUtil or joined
 * into plain text.
 */
package com.telvilia.mobile.domain.livestream.util

import android.content.Context
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil

fun TextView.bindAttributedText(attrList: List<TextAttributeVO>?, isPermanentHide: Boolean = false): Boolean =
    buildSpannable(attrList, context).also { span ->
        val reachable = !span.isNullOrBlank()
        if (reachable) {
            setText(span)
            visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the layout space while GONE frees it; the previous text stays set in
            // this branch.
            visibility = if (isPermanentHide) View.INVISIBLE else View.GONE
        }
    }.isNullOrBlank().not()

fun TextView.setTextOrHide(text: CharSequence?): Boolean = text.isNullOrBlank().not().also {
    if (it) {
        setText(text)
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
        setText("")
    }
}

/**
 * A null or empty list gives "", and a part with null text adds nothing.
 */
fun List<TextAttributeVO>?.joinTexts() = this?.takeIf { it.isNotEmpty() }?.joinToString("") { it.textOrEmpty }.orEmpty()

private val TextAttributeVO.textOrEmpty: CharSequence
    get() = text ?: ""

fun buildSpannable(attrList: List<TextAttributeVO>?, context: Context): SpannableString? = attrList?.let {
    SpannedUtil.buildSpannableList(context, attrList)
}
