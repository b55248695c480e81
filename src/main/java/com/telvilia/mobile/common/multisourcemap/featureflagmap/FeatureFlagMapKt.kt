/*
 * Lets a key read its own value through the global flag map holder.
 */
@file:JvmName("FeatureFlagMapKt")

package com.telvilia.mobile.common.multisourcemap.featureflagmap

fun<V: Any> FeatureFlagMapKey<V>.getFeatureFlag(): V =
    FeatureFlagMap.getValue(this)
