/*
 * Wraps a size token's raw value in Dp with no unit conversion.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation.token

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Dp
import com.telvilia.mobile.platform.rds.token.map.SizeUnit

public fun SizeUnit.toDp(): Dp {
    return Dp(this.value)
}
