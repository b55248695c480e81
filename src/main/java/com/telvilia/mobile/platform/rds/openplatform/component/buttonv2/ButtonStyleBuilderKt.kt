/*
 * Entry points that run a configuration block on a ButtonStyleBuilder and return the built style
 * list, either seeded with existing styles or created without any.
 */
@file:JvmName("ButtonStyleBuilderKt")

package com.telvilia.mobile.platform.rds.openplatform.component.buttonv2

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyleBuilder

fun buildButtonStyles(
    styles: List<ComponentStyle<*>>?,
    init: ButtonStyleBuilder.() -> Unit,
): List<ComponentStyle<*>> {
    // apply runs init on the builder before build collects the styles it added.
    return ButtonStyleBuilder(styles).apply(init).build()
}

fun newButtonStyles(
    init: ButtonStyleBuilder.() -> Unit,
): List<ComponentStyle<*>> {
    return ButtonStyleBuilder().apply(init).build()
}
