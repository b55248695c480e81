/*
 * Stores a product image's portrait view width in UI preferences, keyed by the sub view type of
 * the entity currently bound to the holder.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductImageDimensionStorage

class LegoProductImageDimensionStorage(
    private val preferencesLazy: Lazy<*>,
    private val itemHolder: LegoEntityViewHolder.VH
) : ProductImageDimensionStorage {

    /**
     * The key is read at save time, so a rebound holder saves under its new entity's type, and a
     * missing entity or value gives an empty string.
     */
    private fun getSubViewType(): String {
        return LegoEntityViewHolder.VH.getProductEntity(itemHolder)?.subViewTypeValue.orEmpty()
    }

    override fun savePortraitProductImageViewWidth(width: Int) {
        LegoEntityViewHolder.VH.resolveUiSharedPreferences(preferencesLazy).savePortraitImageViewWidth(getSubViewType(), width)
    }
}
