/*
 * Holds one dimension token per corner and turns them into a concrete CornerSize for a given
 * theme. Each token is looked up through TokenResolver and converted to Dp on its own.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.token.toDp
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.platform.rds.token.foundation.TokenResolver
import com.telvilia.mobile.platform.rds.token.key.DimensionToken

data class CornerSizeToken(
    val topStart: DimensionToken,
    val topEnd: DimensionToken,
    val bottomStart: DimensionToken,
    val bottomEnd: DimensionToken,
) {

    constructor(all: DimensionToken) : this(all, all, all, all)

    /**
     * A token that resolves to null becomes Dp(0f), so an unresolved corner gets a zero radius
     * while the other corners keep their values.
     */
    fun resolve(theme: Theme?) = CornerSize(
        TokenResolver.resolveDimension(topStart, theme)?.toDp() ?: Dp(0f),
        TokenResolver.resolveDimension(topEnd, theme)?.toDp() ?: Dp(0f),
        TokenResolver.resolveDimension(bottomStart, theme)?.toDp() ?: Dp(0f),
        TokenResolver.resolveDimension(bottomEnd, theme)?.toDp() ?: Dp(0f),
    )
}
