package com.telvilia.mobile.rds.extension.util

import android.content.Context

/** Gets the font scale for [this] context. Internal -- do not use. */
internal fun Context.getFontScale() = resources.configuration.fontScale

/**
 * Gets the font scale of [context] if [hasEnableFontScale] returns `true`, else 1.0.
 * Also 1.0 when [context] is `null`.
 *
 * Internal -- do not use.
 */
internal fun getFontScaleIfEnabled(context: Context?, hasEnableFontScale: () -> Boolean) =
    if (context != null) {
        // hasEnableFontScale is called only for a non-null context. For example, a font scale of
        // 1.3 gives 1.3 when enabled and 1.0 when disabled.
        if (hasEnableFontScale()) context.getFontScale() else 1.0F
    } else 1.0F
