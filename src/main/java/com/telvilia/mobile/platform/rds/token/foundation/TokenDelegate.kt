/*
 * Tracks the theme of one Themeable. An override theme beats a parent theme, and the winner is
 * recorded as the applied theme. Each setter recomputes it, and only a real change calls
 * onAppliedThemeChanged, which rebinds default tokens when asked. Setting an override always asks
 * for a rebind; setting a parent theme asks only when the caller passes true.
 */
package com.telvilia.mobile.platform.rds.token.foundation

import com.telvilia.mobile.platform.rds.theme.Theme
import java.lang.ref.WeakReference

abstract class TokenDelegate<T: Themeable>(attachObject: Themeable?) {
  private val attachRef = WeakReference<Themeable?>(attachObject)
  private var overrideTheme: Theme? = null
  private var parentTheme: Theme? = null
  private var appliedTheme: Theme? = null
  private var rebindEnabled = false

  open fun isRebindEnabled() = rebindEnabled

  fun setParentTheme(theme: Theme?, forceRebindDefaultToken: Boolean = false) {
    parentTheme = theme
    updateAppliedTheme(forceRebindDefaultToken)
  }

  open fun setOverrideTheme(theme: Theme?) {
    overrideTheme = theme
    updateAppliedTheme(true)
  }

  fun getTheme(): Theme? = overrideTheme ?: parentTheme

  private fun updateAppliedTheme(forceRebindDefaultToken: Boolean) {
    val theme = getTheme()
    // Example: with override RLUX and parent COUPANG, setting the parent to RLUX_DARK leaves RLUX
    // applied, so nothing is called.
    if (appliedTheme != theme) {
      appliedTheme = theme
      onAppliedThemeChanged(forceRebindDefaultToken)
    }
  }

  protected open fun onAppliedThemeChanged(forceRebindDefaultToken: Boolean) {
    if (forceRebindDefaultToken) {
      attachObject?.onBindDefaultToken()
    }
  }

  protected val attachObject: Themeable? get() = attachRef.get()
}
