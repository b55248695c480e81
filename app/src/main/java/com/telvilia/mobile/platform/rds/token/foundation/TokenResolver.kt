/*
 * Resolves color and dimension tokens by asking one shared ThemeRegister for the token map of a
 * theme, which may be null, and then reading the key from that map. Either lookup can return null
 * when the map lacks the key.
 */
package com.telvilia.mobile.platform.rds.token.foundation

import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.platform.rds.token.key.ColorToken
import com.telvilia.mobile.platform.rds.token.key.DimensionToken
import com.telvilia.mobile.platform.rds.token.map.SizeUnit
import com.telvilia.mobile.platform.rds.token.map.ThemeRegister

internal object TokenResolver {
  private val themeRegister = ThemeRegister()

  fun resolveColor(tokenKey: ColorToken, theme: Theme?): Int? {
    return themeRegister.resolve(theme).getColor(tokenKey)
  }

  fun resolveDimension(tokenKey: DimensionToken, theme: Theme?): SizeUnit? {
    return themeRegister.resolve(theme).getDimension(tokenKey)
  }
}
