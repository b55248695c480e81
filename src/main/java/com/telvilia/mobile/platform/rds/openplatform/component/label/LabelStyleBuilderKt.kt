/*
 * Offers DSL entry points that create a LabelStyleBuilder, run `init` with it as receiver, and
 * return build()'s list. The overload without baseStyles starts empty.
 */
@file:JvmName("LabelStyleBuilderKt")

package com.telvilia.mobile.platform.rds.openplatform.component.label

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle

inline fun buildLabelStyles(
    baseStyles: List<ComponentStyle<*>>?,
    init: LabelStyleBuilder.() -> Unit,
): List<ComponentStyle<*>> = LabelStyleBuilder(baseStyles).apply(init).build()

inline fun buildLabelStyles(
    init: LabelStyleBuilder.() -> Unit,
): List<ComponentStyle<*>> = LabelStyleBuilder().apply(init).build()
