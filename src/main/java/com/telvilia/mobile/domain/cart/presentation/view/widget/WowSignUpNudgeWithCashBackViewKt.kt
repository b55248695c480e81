/*
 * Holds view helpers for this widget. loadIconImage hides an ImageView when there is no icon URL.
 * Otherwise it sizes the view from the icon's dimensions, loads the image, and reports completion
 * through onLoadEnd. setAttributeTexts can turn whitespace into no-break spaces before handing the
 * attributes to WidgetUtil for spannable text.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

fun ImageView.loadIconImage(
    icon: ImageVO?,
    convertToDp: Boolean = true,
    onLoadEnd: (() -> Unit)? = null,
) {
    if (icon == null || icon.url == null) {
        setGone()
        return
    }

    setVisible()
    // Both dimensions are converted from dp by default; if either ends up non-positive, the view
    // falls back to wrap_content.
    val iconWidth = if (convertToDp) dpToPixels(icon.width, context) else icon.width
    val iconHeight = if (convertToDp) dpToPixels(icon.height, context) else icon.height

    if (iconHeight > 0 && iconWidth > 0) {
        modifyViewSize(iconWidth, iconHeight)
    } else {
        modifyViewSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    ImageLoader.with(context).load(icon.url).into(this) { _, _ -> onLoadEnd?.invoke() }
}

private fun View.modifyViewSize(width: Int, height: Int) {
    // Existing layout params are reused so their subtype and margins survive; new plain params are
    // created only when the view has none.
    val lp = layoutParams ?: ViewGroup.LayoutParams(width, height)
    lp.width = width
    lp.height = height
    layoutParams = lp
}

/**
 * 재사용을 위해 TextView에서 Text Attribute설정 공통화
 */
fun TextView.setAttributeTexts(attributes: List<TextAttributeVO>?, noBreakSpace: Boolean = false) {
    // noBreakSpace: 모든 공백을 nbsp로 바꿔 단어 중간에서 줄바꿈되지 않게 한다
    if (noBreakSpace) {
        // This changes the caller's attribute objects in place. Java's \s does not match U+00A0,
        // so running it again on the same list leaves the text as it is.
        attributes?.forEachIndexed { index, textAttributeVO ->
            attributes[index].text = textAttributeVO.text.replace("\\s".toRegex(), "\u00A0")
        }
    }
    return WidgetUtil.setSpannableText(this, attributes)
}
