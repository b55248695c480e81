/*
 * Maps a theme string to a Theme constant. parseTheme logs and returns a fixed default when the
 * value is null or unknown, parseThemeSafely returns null for null, empty or failing input, and
 * the String extension forwards to parseTheme.
 */
package com.telvilia.mobile.rds.extension.util

import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGER
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

internal fun parseTheme(
    themeValue: String?,
    extensionServiceProvider: RdsExtensionServiceProvider
): Theme {
    val validatedTheme = try {
        // valueOf needs an exact, case-sensitive constant name; any other text throws
        // IllegalArgumentException, which yields null here.
        themeValue?.let { Theme.valueOf(it) }
    } catch (exception: IllegalArgumentException) {
        null
    } catch (exception: NullPointerException) {
        null
    }

    validatedTheme ?: run {
        extensionServiceProvider.get(RDS_SERVICE_LOGGER)
            .log("RdsTag", "Invalid theme value found: $themeValue")
    }

    return validatedTheme ?: Theme.COUPANG
}

internal fun parseThemeSafely(themeValue: String?): Theme? {
    // Empty input returns null before parseTheme runs, so it is neither logged nor given the
    // default.
    return if (themeValue.isNullOrEmpty()) null else {
        try {
            parseTheme(
                themeValue = themeValue,
                extensionServiceProvider = RdsExtensionServiceProvider.getInstance()
            )
        } catch (_: Exception) { null }
    }
}

internal fun String?.parseTheme(extensionServiceProvider: RdsExtensionServiceProvider): Theme =
    parseTheme(this, extensionServiceProvider)
