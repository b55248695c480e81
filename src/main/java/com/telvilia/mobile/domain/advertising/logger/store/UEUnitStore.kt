/*
 * Operations each per-type store provides; the wrapper's iterator returns these stores in the same
 * order that insert tries them.
 */
package com.telvilia.mobile.domain.advertising.logger.store

interface UEUnitStore {
    fun get(type: Int, size: Int): List<UEStoreItem>

    fun handle(remove: Collection<UEStoreItem>?, update: Collection<UEStoreItem>?)

    fun insert(ueStoreItem: UEStoreItem): Boolean

    fun insertOrUpdate(ueStoreItem: UEStoreItem)

    /**
     * Always returns true, whatever insertOrUpdate did.
     */
    fun insertOrUpdateDefault(ueStoreItem: UEStoreItem): Boolean {
        insertOrUpdate(ueStoreItem)
        return true
    }

    fun remove(ueStoreItem: UEStoreItem)
}
