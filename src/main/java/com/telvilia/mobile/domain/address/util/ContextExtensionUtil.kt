/*
 * Returns the primary locale: the first list entry on Nougat and later, otherwise the single
 * locale.
 */
package com.telvilia.mobile.domain.address.util

import android.content.res.Configuration
import com.telvilia.mobile.foundation.util.version.VersionUtils
import java.util.Locale

fun Configuration.resolveLocale(): Locale =
    if (VersionUtils.isAtLeastNougat()) locales[0] else locale
