/*
 * Exposes, under the Java class name FallbackableKt, a top-level runFeature with an optional id
 * and an inline helper that runs the fallback only when it is needed.
 */
@file:JvmName("FallbackableKt")

package com.telvilia.mobile.common.module

inline fun Fallbackable.runIfFallbackNeeded(fallback: Runnable) {
    if (isFallbackNeeded) {
        fallback.run()
    }
}

fun runFeature(
    isEnabled: Boolean,
    featureId: String? = null,
    feature: Runnable
) = Fallbackable.runFeature(isEnabled, featureId, feature)
