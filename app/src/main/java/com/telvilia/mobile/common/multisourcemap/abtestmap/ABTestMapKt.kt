@file:JvmName("ABTestMapKt")

package com.telvilia.mobile.common.multisourcemap.abtestmap

/**
 * Goes through the static current implementation, so these return false until setImplementation
 * runs.
 */
fun ABTestMapKey.isB() = ABTestMap.isVariantB(this)
fun ABTestMapKey.isC() = ABTestMap.isVariantC(this)
fun ABTestMapKey.isD() = ABTestMap.isVariantD(this)
fun ABTestMapKey.isE() = ABTestMap.isVariantE(this)
