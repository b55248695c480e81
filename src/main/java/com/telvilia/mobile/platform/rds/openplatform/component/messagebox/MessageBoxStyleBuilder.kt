/*
 * Collects message box styles through a receiver lambda. The builder's add methods append
 * BackgroundColor entries to the inherited styles list. The two top-level helpers create a
 * builder, run the lambda on it and return what build produces.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.messagebox

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList

class MessageBoxStyleBuilder: ComponentStyleBuilder {
    constructor(styles: List<ComponentStyle<*>>? = null): super(styles)

    /**
     * The Int becomes a default-only state list through the BackgroundColor convenience
     * constructor.
     */
    fun addBackgroundColor(color: Int) {
        styles.add(MessageBoxStyle.BackgroundColor(color))
    }

    fun addStateBackgroundColor(color: StateList<Int>) {
        styles.add(MessageBoxStyle.BackgroundColor(color))
    }
}

/**
 * Works like buildStyles, but first passes an existing style list, which may be null, to the
 * builder's constructor; init runs after that.
 */
fun buildStylesFrom(
    styles: List<ComponentStyle<*>>?,
    init: MessageBoxStyleBuilder.() -> Unit
): List<ComponentStyle<*>> {
    val builder = MessageBoxStyleBuilder(styles)
    builder.init()
    return builder.build()
}

/**
 * Starts from a builder made with no initial styles.
 */
fun buildStyles(init: MessageBoxStyleBuilder.() -> Unit): List<ComponentStyle<*>> {
    val builder = MessageBoxStyleBuilder()
    builder.init()
    return builder.build()
}
