/*
 * Extension shortcuts that route VOs through CartInterstitialDisplayItem.getOrCreate, so every
 * call shares the companion cache and its setUp/reset lifecycle. applyEntity copies another
 * entity's fields into this one and then re-registers the cached display item.
 */
@file:JvmName("CartInterstitialDisplayItemKt")

package com.telvilia.mobile.domain.cart.business.interstitial.model

import com.telvilia.mobile.foundation.dto.VO

/**
 * Returns the cached item's LocalEntity, or one that is not kept when caching is off.
 */
fun VO.toLocalEntity(): CartInterstitialDisplayItem.LocalEntity {
    return CartInterstitialDisplayItem.getOrCreate(this).localEntity
}

/**
 * A null entity leaves this unchanged. Otherwise displayItem and viewType are copied first, and
 * then replaceEntity swaps the cached display item under this entity's hash code while keeping its
 * LocalEntity. The receiver is returned for chaining.
 */
fun CartInterstitialProductEntity.applyEntity(entity: CartInterstitialProductEntity?): CartInterstitialProductEntity {
    if(entity != null) {
        displayItem = entity.displayItem
        viewType = entity.viewType
        CartInterstitialDisplayItem.replaceEntity(this, entity)
    }
    return this
}

fun CartInterstitialProductEntity.toUnionLocalEntity(): CartInterstitialDisplayItem.UnionLocalEntity? {
    return CartInterstitialDisplayItem.getOrCreate(this).unionLocalEntity
}

fun UnionVO.toUnionLocalEntity(): CartInterstitialDisplayItem.UnionLocalEntity? {
    return CartInterstitialDisplayItem.getOrCreate(this).unionLocalEntity
}

fun VO.toDisplayItem(): CartInterstitialDisplayItem {
    return CartInterstitialDisplayItem.getOrCreate(this)
}
