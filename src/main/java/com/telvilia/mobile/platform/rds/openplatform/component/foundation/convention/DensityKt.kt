@file:JvmName("DensityKt")

package com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention

import android.content.Context
import android.view.View
import com.telvilia.mobile.platform.rds.openplatform.internal.util.DensityImpl

/**
 * The display's density and font scale, read from the context's resources at each call.
 */
fun densityOf(context: Context): Density {
    val resources = context.resources
    return DensityImpl(resources.displayMetrics.density, resources.configuration.fontScale)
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
