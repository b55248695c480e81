/*
 * Holds an inherited theme and a rebind flag, both fixed at construction, which are stored as a
 * tag on views that have no delegate.
 */
package com.telvilia.mobile.platform.rds.token.foundation

import com.telvilia.mobile.platform.rds.theme.Theme

class ByPassThemeData(
  private val parentTheme: Theme?,
  private val forceRebindDefaultTokenWhenApplyTheme: Boolean,
) {
  fun isForceRebindDefaultToken() = forceRebindDefaultTokenWhenApplyTheme

  fun getParentTheme(): Theme? = parentTheme
}
