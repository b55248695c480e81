/*
 * Implemented by objects that own a TokenDelegate. Applying a theme sets the delegate's override
 * theme.
 */
package com.telvilia.mobile.platform.rds.token.foundation

import com.telvilia.mobile.platform.rds.theme.Theme

interface Themeable {
  val tokenDelegate: TokenDelegate<*>

  fun onBindDefaultToken()

  fun applyTheme(theme: Theme?) {
    tokenDelegate.setOverrideTheme(theme)
  }
}
