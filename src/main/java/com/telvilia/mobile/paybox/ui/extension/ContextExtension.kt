/*
 * Chooses an icon URL by screen density: 2x below 640 dpi, else 3x.
 */
package com.telvilia.mobile.paybox.ui.extension

import android.content.Context
import com.telvilia.mobile.paybox.foundation.domain.model.IconUrlProvider

internal fun Context.resolveIconUrl(icon: IconUrlProvider): String? {
    val (primary, fallback) = if (resources.displayMetrics.densityDpi < 640) {
        icon.icon2xUrl to icon.icon3xUrl
    } else {
        icon.icon3xUrl to icon.icon2xUrl
    }
    // A null or blank primary yields the fallback, which may be null.
    return primary?.takeIf { it.isNotBlank() } ?: fallback
}
