/*
 * Keeps the header dropdown tooltip state in two stores. The shown flag and the tooltip content go
 * to the local data source, while the last display time goes to HomeSharedPreference. Each getter
 * and setter pair reads and writes the same backing value with no checks of its own.
 */
package com.telvilia.mobile.domain.home.data.repository

import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.domain.home.data.datasource.HeaderDropdownToolTipLocalDataSource
import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference

class HeaderDropdownToolTipRepositoryImpl(
    private val homeSharedPreference: HomeSharedPreference,
    private val headerDropdownToolTipLocalDataSource: HeaderDropdownToolTipLocalDataSource,
) : HeaderDropdownToolTipRepository {
    override fun getHasShown(): Boolean = headerDropdownToolTipLocalDataSource.hasShown

    override fun setHasShown(value: Boolean) {
        headerDropdownToolTipLocalDataSource.hasShown = value
    }

    override fun getToolTipVO(): SpannedToolTipVO? = headerDropdownToolTipLocalDataSource.toolTipVO

    /**
     * Null is passed through, so the stored tooltip content can be cleared this way.
     */
    override fun setToolTipVO(value: SpannedToolTipVO?) {
        headerDropdownToolTipLocalDataSource.toolTipVO = value
    }

    /**
     * The repository adds no unit or default; the value is whatever Long the preference holds.
     */
    override fun getLastToolTipTime(): Long = homeSharedPreference.headerDropdownToolTipLastTime

    override fun setLastToolTipTime(value: Long) {
        homeSharedPreference.headerDropdownToolTipLastTime = value
    }
}
