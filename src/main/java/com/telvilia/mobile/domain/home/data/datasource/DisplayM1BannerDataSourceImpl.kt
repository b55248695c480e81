/*
 * Supplies the current logging session id and keeps the displayed M1 banner record as one String
 * in HomeSharedPreference, with read, overwrite and clear operations.
 */
package com.telvilia.mobile.domain.home.data.datasource

import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference
import com.telvilia.mobile.logger.Molly

class DisplayM1BannerDataSourceImpl(private val homeSharedPreference: HomeSharedPreference): DisplayM1BannerDataSource {
    override fun getSessionId(): String = Molly.requireInstance().availableSessionId()

    override fun getDisplayedM1Banners(): String = homeSharedPreference.displayedM1Banners

    override fun setDisplayedM1Banners(displayedM1Banners: String) {
        homeSharedPreference.setDisplayedM1Banners(displayedM1Banners)
    }

    override fun removeDisplayedM1Banners() {
        homeSharedPreference.clearDisplayedM1Banners()
    }
}
