/*
 * Chooses the TokenMaps for a theme and an optional variant key, using the COUPANG maps when the
 * theme is null or has no entry.
 */
package com.telvilia.mobile.platform.rds.token.map

import com.telvilia.mobile.platform.rds.theme.Theme

class ThemeRegister {

    private val theme = Theme.COUPANG

    private val defaultMaps: TokenMaps = TokenMapsCoupang()

    private val themeMaps: Map<Theme, TokenMaps> = mapOf(
        Theme.RLUX to TokenMapsRlux(),
        Theme.RLUX_DARK to TokenMapsRlux_dark(),
        theme to TokenMapsCoupang(),
    )

    /**
     * Empty, so every variantKey falls back to themeMaps; e.g. resolve(Theme.RLUX, "x") returns
     * the RLUX maps.
     */
    private val variantMaps: Map<String, Map<Theme, TokenMaps>> = mapOf()

    /**
     * 테마 및 서브 테마 유무에 따라서 토큰 매핑 정보를 반환합니다.
     * */
    fun resolve(theme: Theme?, variantKey: String? = null): TokenMaps =
        (variantMaps[variantKey] ?: themeMaps)[theme ?: this.theme]
            ?: defaultMaps
}
