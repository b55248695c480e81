package com.telvilia.mobile.rds.parts.util

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.telvilia.mobile.rds.parts.RdsFontWeight

/**
 * Scales the text size up by the user's font scale when [follow] is turned on, and back down when
 * it is turned off.
 */
fun TextView.rescaleForFontScale(follow: Boolean) {
    val scale = resources.configuration.fontScale
    setTextSize(TypedValue.COMPLEX_UNIT_PX, if (follow) textSize * scale else textSize / scale)
}

fun TextView.setHintColor(color: ColorStateList?) {
    color?.apply { setHintTextColor(this) }
}

fun TextView.setTextColor(color: ColorStateList?) {
    color?.apply { setTextColor(this) }
}

fun TextView.setTextColorList(color: ColorStateList?) {
    color?.apply { setTextColor(this) }
}

/**
 * 적용한 폰트의 weight 자체를 설정할 수 없어 Typeface 의 TextStyle 을 변경하는 수준으로 설정함.
 */
fun TextView.setFontWeight(fontWeight: RdsFontWeight) {
    // Every branch resets the typeface to a system one, so any custom font on this view is
    // dropped.
    when (fontWeight) {
        RdsFontWeight.REGULAR -> setTypeface(null, Typeface.NORMAL)
        RdsFontWeight.MEDIUM -> setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
        RdsFontWeight.BOLD -> setTypeface(null, Typeface.BOLD)
    }
}

fun TextView.setTextOrHide(text: CharSequence?) {
    // Null or empty text hides the view. The previous text stays in place while it is hidden.
    if (TextUtils.isEmpty(text)) {
        visibility = View.GONE
    } else {
        this.text = text
        visibility = View.VISIBLE
    }
}
