/*
 * Creates a ContainerButtonStyleBuilder, runs the caller's block on it and returns the built style
 * list.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.button

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyleBuilder

inline fun buildDefaultContainerButtonStyle(
    init: ContainerButtonStyleBuilder.() -> Unit,
): List<ComponentStyle<*>> {
    return ContainerButtonStyleBuilder().apply(init).build()
}

/**
 * Seeds the builder with an existing, possibly null, style list before the block runs.
 */
inline fun buildContainerButtonStyle(
    list: List<ComponentStyle<*>>?,
    init: ContainerButtonStyleBuilder.() -> Unit,
): List<ComponentStyle<*>> {
    return ContainerButtonStyleBuilder(list).apply(init).build()
}
