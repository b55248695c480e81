/*
 * Resolves a state's styles against an optional theme. A null state gives null; otherwise the
 * result is the state itself or a copy with the evaluated styles, and the copy becomes null if
 * copyWithStyles returns another type.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation.token

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentState
import com.telvilia.mobile.platform.rds.theme.Theme

public fun ComponentState?.evaluate(theme: Theme?): ComponentState? {
    this ?: return null
    val styles = this.styles.map { it.evaluate(theme) }

    return when {
        styles.any { it != this.styles } -> copyWithStyles(styles) as? ComponentState
        else -> this
    }
}
