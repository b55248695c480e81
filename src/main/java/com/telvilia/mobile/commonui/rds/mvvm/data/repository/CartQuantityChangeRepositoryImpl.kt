/*
 * Tracks which vendor item ids have had their cart quantity changed, using a
 * ConcurrentHashMap-backed set shared across calls. Marking an id twice has no further effect, and
 * clearing an id that is absent does nothing.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.repository

import java.util.concurrent.ConcurrentHashMap

class CartQuantityChangeRepositoryImpl : CartQuantityChangeRepository {

    private val changedVendorItemIds = ConcurrentHashMap.newKeySet<String>()

    override fun markChanged(vendorItemId: String) {
        changedVendorItemIds.add(vendorItemId)
    }

    override fun isChanged(vendorItemId: String): Boolean {
        return changedVendorItemIds.contains(vendorItemId)
    }

    override fun clearChanged(vendorItemId: String) {
        changedVendorItemIds.remove(vendorItemId)
    }
}
