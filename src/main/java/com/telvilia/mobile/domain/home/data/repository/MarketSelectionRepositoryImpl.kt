/*
 * Reports the member's selected market region and the region a change prompt should target, using
 * the region behavior provider and home shared preferences. getTargetChangeRegion also clears the
 * remembered popup region and resets the closed-by-user flag when a time-zone-matching region
 * differs from that remembered region, and isCloseMessageBoxByUser reads that flag back.
 */
package com.telvilia.mobile.domain.home.data.repository

import com.telvilia.mobile.common.util.isSameRegionAsTimeZone
import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.i18n.region.RegionCode
import com.telvilia.mobile.platform.member.init.Member
import io.reactivex.rxjava3.core.Single

internal class MarketSelectionRepositoryImpl(
        private val regionBehaviorProvider: RegionBehaviorProvider, private val homeSharedPreference: HomeSharedPreference) : MarketSelectionRepository {

    override fun getCurrentSelectRegion(): Single<MarketInfo> {
        val regionBehavior = regionBehaviorProvider.regionBehavior

        val currentRegion = regionBehavior.selectedRegion
        return Single.just(MarketInfo(currentRegion.regionCode, Member.getMemberInfoCache().isDuplicateInfo))
    }

    override fun getLastPopupRegion(): String? {
        return homeSharedPreference.lastPopupMarket
    }

    override fun getTargetChangeRegion(): Single<MarketInfo> {
        val currentRegion = regionBehaviorProvider.regionBehavior.selectedRegion
        val registeredRegions = regionBehaviorProvider.regionBehavior.registeredRegions

        val lastPopupRegion = getLastPopupRegion()

        // Returns the first region for which isSameRegionAsTimeZone holds and which differs from
        // the selected one. A match equal to the selected region still resets the preferences, but
        // the loop goes on. For example, with A selected and A then B registered and both
        // matching, B is returned.
        for (region in registeredRegions) {

            if (region.isSameRegionAsTimeZone) {

                if (region.regionCode.name != lastPopupRegion) {
                    homeSharedPreference.removeLastPopupMarket()
                    homeSharedPreference.setIsCloseMessageBoxByUser(false)

                }

                if (region.regionCode != currentRegion.regionCode) {
                    return Single.just(MarketInfo(region.regionCode, Member.getMemberInfoCache().isDuplicateInfo))

                }
            }
        }
        // When no region qualifies, the result is UNKNOWN with the duplicate flag forced to false.
        return Single.just(MarketInfo(RegionCode.UNKNOWN, false))
    }

    override fun isCloseMessageBoxByUser(): Boolean {
        return homeSharedPreference.isCloseMessageBoxByUser
    }

    override fun isCloseDuplicateAccountMessageBoxByUser(): Boolean {
        return homeSharedPreference.isCloseDuplicateAccountMessageBoxByUser
    }
}
