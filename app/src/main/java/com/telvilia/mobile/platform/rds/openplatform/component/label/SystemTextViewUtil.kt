/*
 * Two TextView extensions adjust rendering: Korean-locale text is switched to the English locale
 * when isSamsungRom() holds, and font padding and fallback line spacing are turned off.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.label

import android.os.Build
import android.widget.TextView
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.system.isSamsungRom
import java.util.Locale

fun TextView.applySamsungKoreanLocaleFix() {
    if (isSamsungRom() && isKoreanLocale()) {
        textLocale = Locale.ENGLISH
    }
}

fun TextView?.disableFontPadding() {
    this?.apply {
        includeFontPadding = false
        // setFallbackLineSpacing exists only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setFallbackLineSpacing(false)
        }
    }
}

private fun TextView.isKoreanLocale(): Boolean {
    return textLocale == Locale.KOREA || textLocale == Locale.KOREAN
}
