/*
 * Thin wrapper over HomeSharedPreference that reads and writes two stored home flags.
 */
package com.telvilia.mobile.domain.home.data.datasource

import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference

class HomeLocalDataSourceImpl(
    private val homeSharedPreference: HomeSharedPreference
) : HomeLocalDataSource {

    /**
     * Reports the stored init-main-deal-list flag; resetLoginStatus clears that same flag to
     * false.
     */
    override fun isLoginStatusChanged(): Boolean {
        return homeSharedPreference.getInitMainDealList()
    }

    override fun resetLoginStatus() {
        homeSharedPreference.setInitMainDealList(false)
    }

    override fun isRetailLaunchNoticeShowed(): Boolean {
        return homeSharedPreference.getRetailLaunchNoticeShowed()
    }

    override fun setRetailLaunchNoticeShowed() {
        homeSharedPreference.setRetailLaunchNoticeShowed()
    }
}
