/*
 * Keeps quick-category tooltip state in two stores. The next-show time goes through
 * HomeSharedPreference, and the tooltip content, enabled flag, per-key show-once flags and
 * showing/shown flags go through the local data source. Each method makes one delegating call with
 * no added logic, so any defaults and persistence rules come from those two stores.
 */
package com.telvilia.mobile.domain.home.data.repository

import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.domain.home.data.datasource.QuickCategoryToolTipLocalDataSource
import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference

class QuickCategoryToolTipRepositoryImpl(
        private val localDataSource: QuickCategoryToolTipLocalDataSource,
        private val homeSharedPreference: HomeSharedPreference
) : QuickCategoryToolTipRepository {

    /**
     * The lookup key is the tooltip's type. A time written by setQuickCategoryToolTipNextTime is
     * found here only if the caller passed that same type string as its key.
     */
    override fun getQuickCategoryToolTipNextTime(toolTip: SpannedToolTipVO): Long {
        return homeSharedPreference.getQuickCategoryToolTipNextTime(toolTip.type)
    }

    override fun getToolTip(): SpannedToolTipVO {
        return localDataSource.getToolTip()
    }

    override fun isQuickCategoryToolTipEnable(): Boolean {
        return localDataSource.isTooltipEnable()
    }

    override fun isQuickCategoryToolTipShowOnce(key: String?): Boolean {
        return localDataSource.isQuickCategoryToolTipShowOnce(key)
    }

    override fun isToolTipShowing(): Boolean {
        return localDataSource.isToolTipShowing()
    }

    override fun isToolTipShown(): Boolean {
        return localDataSource.isToolTipShown()
    }

    override fun setQuickCategoryToolTipEnable(enable: Boolean) {
        localDataSource.setTooltipEnable(enable)
    }

    override fun setQuickCategoryToolTipNextTime(key: String?, nextTime: Long) {
        homeSharedPreference.setQuickCategoryToolTipNextTime(key, nextTime)
    }

    override fun setQuickCategoryToolTipShowOnce(key: String?, showOnce: Boolean) {
        localDataSource.setQuickCategoryToolTipShowOnce(key, showOnce)
    }

    override fun setToolTip(toolTip: SpannedToolTipVO?) {
        localDataSource.setToolTip(toolTip)
    }

    override fun setToolTipShowing(showing: Boolean) {
        localDataSource.setToolTipShowing(showing)
    }

    override fun setToolTipShown(shown: Boolean) {
        localDataSource.setToolTipShown(shown)
    }
}
