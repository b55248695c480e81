/*
 * Passes category shortcut reads and writes straight through to a CategoryShortcutDataStore.
 */
package com.telvilia.mobile.domain.plp.data.datasource

import com.telvilia.mobile.domain.plp.common.dto.CategorySourceTypeInfo

class CategoryShortcutLocalDataSource(
        private val localData: CategoryShortcutDataStore
): CategoryShortcutDataSource {

    override fun getSourceTypeInfo(): CategorySourceTypeInfo? = localData.getSourceTypeInfo()

    /**
     * A null from the store means the flag was never saved, and it reads as false, so callers
     * always get a Boolean.
     */
    override fun getTabSticky(): Boolean = localData.getTabSticky() ?: false

    override fun saveSourceTypeInfo(sourceTypeInfo: CategorySourceTypeInfo) = localData.setSourceTypeInfo(sourceTypeInfo)

    override fun saveTabSticky(tabSticky: Boolean) = localData.setTabSticky(tabSticky)

    override fun clear() = localData.clear()
}
