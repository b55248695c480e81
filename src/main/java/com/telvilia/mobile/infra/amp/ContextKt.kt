/*
 * Counts a null context, an unknown activity or a non-foreground activity as background.
 */
@file:JvmName("ContextKt")

package com.telvilia.mobile.infra.amp

internal val Context?.isInBackground
    get() = this?.activityInfo?.foreground != true
