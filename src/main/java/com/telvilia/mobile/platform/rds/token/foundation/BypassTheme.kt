/*
 * Lets plain views carry an inherited theme in a view tag, and sets one lookup order for any
 * view's theme. A Themeable first uses its delegate's theme. A Themeable View then falls back to
 * its tag, then to a Themeable context, then to a Themeable application context. A plain view
 * reads only its tag, and a null view gives null.
 */
package com.telvilia.mobile.platform.rds.token.foundation

import android.view.View
import com.telvilia.mobile.platform.rds.theme.R
import com.telvilia.mobile.platform.rds.theme.Theme

private val BYPASS_TAG_KEY = R.id.bypass_rds_theme

var View.bypassThemeData
  get() = getTag(BYPASS_TAG_KEY) as? ByPassThemeData
  set(value) = setTag(BYPASS_TAG_KEY, value)

internal val View?.theme: Theme?
  get() = when (this) {
    is Themeable -> (this as Themeable).theme
    else -> this?.bypassThemeData?.getParentTheme()
  }

internal val Themeable.theme: Theme?
  get() = tokenDelegate.getTheme()
    ?: if (this is View) {
      bypassThemeData?.getParentTheme()
        ?: (context as? Themeable)?.tokenDelegate?.getTheme()
        ?: (context.applicationContext as? Themeable)?.tokenDelegate?.getTheme()
    } else null


/**
 * Themeable views hand the theme to their delegate, which may rebind tokens. Other views only
 * store it in the tag, which is read on a later lookup.
 */
fun View.applyBypassTheme(theme: Theme?, forceRebindDefaultTokenWhenApplyTheme: Boolean) {
  if (this is Themeable) {
    tokenDelegate.setParentTheme(theme, forceRebindDefaultTokenWhenApplyTheme)
  } else {
    bypassThemeData = ByPassThemeData(theme, forceRebindDefaultTokenWhenApplyTheme)
  }
}

/**
 * The theme this view resolves to; with none found it is COUPANG, the theme that a null theme
 * resolves to in ThemeRegister.
 */
fun View.resolveTheme(): Theme = theme ?: Theme.COUPANG
