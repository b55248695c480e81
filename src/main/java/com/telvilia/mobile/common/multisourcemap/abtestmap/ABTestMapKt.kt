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

// The same checks in the form that most callers write: isB(KEY).
fun isB(key: ABTestMapKey) = key.isB()
fun isC(key: ABTestMapKey) = key.isC()
fun isD(key: ABTestMapKey) = key.isD()
fun isE(key: ABTestMapKey) = key.isE()
