package com.telvilia.mobile.platform.rds.openplatform.component.foundation.token

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentState
import com.telvilia.mobile.platform.rds.theme.Theme

/**
 * A copy of this state whose tokenized styles are resolved against [theme]; null stays null.
 */
@Suppress("UNCHECKED_CAST")
fun <S : ComponentState> S?.evaluateState(theme: Theme): S? =
    this?.copyWithStyles(styles.map { it.evaluate(theme) }) as S?
