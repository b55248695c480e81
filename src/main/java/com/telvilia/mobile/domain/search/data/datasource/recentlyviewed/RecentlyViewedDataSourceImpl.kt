/*
 * Fetches the recently viewed shortcut response from a URL the caller supplies, using a GET that
 * skips the auth check. Only the first emission is taken, and the Single fails if none arrives.
 */
package com.telvilia.mobile.domain.search.data.datasource.recentlyviewed

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.search.dto.RecentlyViewedShortcutResponseVO
import io.reactivex.rxjava3.core.Single

class RecentlyViewedDataSourceImpl(
    private val network: CoupangNetwork
) : RecentlyViewedDataSource {

    override fun getRecentlyViewed(url: String): Single<RecentlyViewedShortcutResponseVO> =
        network.get(url, RecentlyViewedShortcutResponseVO::class.java)
            .excludeAuthCheck(true)
            .observe()
            .firstOrError()
}
