/*
 * Builds a style list in one call: the builder is seeded with initialStyles, the init block adds
 * or removes styles on it, and build collapses duplicates into the returned list, all inside one
 * trace section.
 */
@file:JvmName("ComponentStyleBuilderKt")

package com.telvilia.mobile.platform.rds.openplatform.component.foundation

import android.os.Trace
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled

/**
 * Kotlin DSL Feature를 제공한다.
 */
fun componentStyle(
    initialStyles: List<ComponentStyle>?,
    init: ComponentStyleBuilder.() -> Unit,
): List<ComponentStyle> {
    try {
        if (isTracingEnabled()) {
            Trace.beginSection("ComponentStyleBuilder#componentStyle?")
        }
        return ComponentStyleBuilder(initialStyles).apply {
            init()
        }.build()
    } finally {
        if (isTracingEnabled()) {
            Trace.endSection()
        }
    }
}
