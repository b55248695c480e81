@file:JvmName("ImageStyleKt")

package com.telvilia.mobile.platform.rds.openplatform.component.image

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle

/**
 * Builds image styles on top of [styles] using [init].
 */
fun imageStyle(
    styles: List<ComponentStyle<*>>? = null,
    init: ImageStyleBuilder.() -> Unit
) = ImageStyleBuilder(styles).apply(init).build()

/**
 * Builds image styles from an empty builder using [init].
 */
fun buildDefaultStyles(
    init: ImageStyleBuilder.() -> Unit
) = ImageStyleBuilder().apply(init).build()
