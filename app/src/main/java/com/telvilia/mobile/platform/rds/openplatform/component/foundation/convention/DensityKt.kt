@file:JvmName("DensityKt")

package com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention

import android.content.Context
import android.view.View

/**
 * The display's density and font scale, read from the context's resources at each call.
 */
fun densityOf(context: Context): Density {
    val metrics = context.resources.displayMetrics
    val configuration = context.resources.configuration
    return object : Density {
        override fun getDensity(): Float = metrics.density

        override fun getFontScale(): Float = configuration.fontScale
    }
}

fun Context.toDensity(): Density = densityOf(this)

val Context.density: Density
    get() = densityOf(this)

val View.density: Density
    get() = densityOf(context)

/**
 * The pixel size of any size unit, for callers that hold only the SizeUnit interface.
 */
fun SizeUnit.toPx(density: Density): Px = Px(toPx_0zG8LIg(density))
