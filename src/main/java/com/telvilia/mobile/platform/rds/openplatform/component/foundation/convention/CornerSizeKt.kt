/*
 * Reports whether any of a CornerSize's four radii differ from the others, comparing them as Dp
 * values.
 */
@file:JvmName("CornerSizeKt")

package com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention

fun CornerSize.hasDifferentCorners(): Boolean {
    return bottomEnd != topEnd || bottomStart != topStart || bottomEnd != bottomStart || topEnd != topStart
}
