/*
 * Entry points for the text-button style DSL. Both functions run init on a new
 * TextButtonStyleBuilder and return build(); only buildTextButtonStyle starts from an existing
 * list.
 */
@file:JvmName("TextButtonStyleBuilderKt")

package com.telvilia.mobile.platform.rds.openplatform.component.button

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle

fun buildTextButtonStyle(
    from: List<ComponentStyle<*>>?,
    init: TextButtonStyleBuilder.() -> Unit
): List<ComponentStyle<*>> {
    val builder = TextButtonStyleBuilder(from)
    builder.init()
    return builder.build()
}

fun buildDefaultTextButtonStyle(
    init: TextButtonStyleBuilder.() -> Unit
): List<ComponentStyle<*>> {
    val builder = TextButtonStyleBuilder()
    builder.init()
    return builder.build()
}
