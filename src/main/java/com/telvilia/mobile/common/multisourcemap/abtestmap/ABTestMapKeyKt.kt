/*
 * Collects the distinct ABTestInfo objects behind a group of keys by flattening each key's set and
 * removing duplicates by equals.
 */
@file:JvmName("ABTestMapKeyKt")

package com.telvilia.mobile.common.multisourcemap.abtestmap

import com.telvilia.mobile.abtest.extentions.ABTestInfo

internal fun Iterable<ABTestMapKey>.toKeySet(): Set<ABTestInfo> {
    return this.flatMap(ABTestMapKey::getKeySet)
        .map(InternalABTestMapKey::info)
        .toSet()
}

internal fun Array<ABTestMapKey>.toKeySet(): Set<ABTestInfo> {
    return asList().toKeySet()
}
