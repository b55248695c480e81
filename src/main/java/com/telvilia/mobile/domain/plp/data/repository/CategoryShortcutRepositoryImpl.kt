/*
 * Passes the category source-type info and the tab-sticky flag through to a single data source,
 * which alone decides how these values are stored and what clear() removes. This class keeps no
 * state of its own.
 */
package com.telvilia.mobile.domain.plp.data.repository

import com.telvilia.mobile.domain.plp.common.dto.CategorySourceTypeInfo
import com.telvilia.mobile.domain.plp.data.datasource.CategoryShortcutDataSource

class CategoryShortcutRepositoryImpl(
    private val dataSource: CategoryShortcutDataSource
) : CategoryShortcutRepository {
    override fun clear() {
        dataSource.clear()
    }

    /**
     * Returns whatever the data source holds, and null means it has no saved info.
     */
    override fun getSourceTypeInfo(): CategorySourceTypeInfo? {
        return dataSource.getSourceTypeInfo()
    }

    /**
     * The flag comes from the data source as stored and is not combined with the source-type info
     * here.
     */
    override fun getTabSticky(): Boolean {
        return dataSource.getTabSticky()
    }

    override fun saveSourceTypeInfo(sourceTypeInfo: CategorySourceTypeInfo) {
        dataSource.saveSourceTypeInfo(sourceTypeInfo)
    }

    override fun saveTabSticky(tabSticky: Boolean) {
        dataSource.saveTabSticky(tabSticky)
    }
}
