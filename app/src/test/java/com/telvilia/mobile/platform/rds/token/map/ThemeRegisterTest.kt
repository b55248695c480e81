/*
 * Checks that ThemeRegister resolves a null theme to the default token maps and the dark theme to
 * maps of its own. Dimension tokens come back as typed Sp or Dp values and colour tokens as ARGB
 * ints.
 */
package com.telvilia.mobile.platform.rds.token.map

import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.platform.rds.token.key.ColorToken
import com.telvilia.mobile.platform.rds.token.key.DimensionToken
import org.junit.Assert.assertEquals
import org.junit.Test

class ThemeRegisterTest {

    @Test
    fun aNullThemeResolvesToTheDefaultMapsWithTypedSizesAndArgbColors() {
        val maps = ThemeRegister().resolve(null)

        assertEquals(Sp(12f), maps.getDimension(DimensionToken.RDS_BASIC_TYPO_SIZE_100))
        assertEquals(Dp(3f), maps.getDimension(DimensionToken.RDS_BASIC_RADIUS_200))
        // toInt keeps the bit pattern of the Long literal, which gives the negative Int an opaque
        // ARGB colour has.
        assertEquals(0xFF212B36.toInt(), maps.getColor(ColorToken.RDS_ALIAS_COLOR_TEXT_DEFAULT))
    }

    @Test
    fun theDarkThemeHasItsOwnMaps() {
        val maps = ThemeRegister().resolve(Theme.RLUX_DARK)

        // The dark maps give radius 100 as Dp(2f), a different token from the default case checked
        // above.
        assertEquals(Dp(2f), maps.getDimension(DimensionToken.RDS_BASIC_RADIUS_100))
        assertEquals(0xFFFFFFFF.toInt(), maps.getColor(ColorToken.RDS_BASIC_COLOR_WHITE))
    }
}
