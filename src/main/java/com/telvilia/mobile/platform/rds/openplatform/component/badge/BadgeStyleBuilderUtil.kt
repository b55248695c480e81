/*
 * Inline helpers that run a configuration block on a BadgeStyleBuilder and return the built list.
 * build starts from a given list of styles, which may be null, and buildDefault starts with no
 * initial list.
 */
@file:JvmName("BadgeStyleBuilderUtil")

package com.telvilia.mobile.platform.rds.openplatform.component.badge

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle

inline fun build(styles: List<ComponentStyle<*>>?, init: BadgeStyleBuilder.() -> Unit): List<ComponentStyle<*>> {
    val builder = BadgeStyleBuilder(styles)
    builder.init()
    return builder.build()
}

inline fun buildDefault(init: BadgeStyleBuilder.() -> Unit): List<ComponentStyle<*>> {
    val builder = BadgeStyleBuilder()
    builder.init()
    return builder.build()
}
