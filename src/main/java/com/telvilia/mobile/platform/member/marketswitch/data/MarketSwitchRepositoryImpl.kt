/*
 * Forwards market-switch requests to the remote data source and stores the new tokens in Member as
 * a side effect on each emitted AccessTokenVO. A result with legacy session info updates the full
 * member info cache; otherwise only the access token is replaced.
 */
package com.telvilia.mobile.platform.member.marketswitch.data

import com.telvilia.mobile.platform.member.init.Member
import io.reactivex.rxjava3.core.Observable

class MarketSwitchRepositoryImpl constructor(
    private val ds: MarketSwitchRemoteDataSource
) : MarketSwitchRepository {
    override fun marketSwitch(
        targetMarket: String,
        targetLocale: String,
        accessToken: String,
        sourceMarket: String
    ): Observable<AccessTokenVO> {
        // doOnNext runs before the value is passed downstream, so observers already find Member
        // updated when they receive it.
        return ds.marketSwitch(targetMarket, targetLocale, accessToken, sourceMarket)
            .doOnNext { response ->
                if (response.legacySessionInfo != null) {
                    // MARK - Legacy User.

                    Member.updateMemberInfoCache(
                        response.accessToken,
                        response.legacySessionInfo.refreshToken,
                        response.legacySessionInfo.accessTokenSecret,
                        response.legacySessionInfo.updateToken,
                        response.legacySessionInfo.sessionKey
                    )

                    // A null flag leaves the cached isDuplicatedInfo as it was.
                    if (response.showDuplicatedInfo != null) {
                        Member.getMemberInfoCache().isDuplicatedInfo = response.showDuplicatedInfo
                    }
                } else {
                    // MARK - New User.

                    Member.replaceAccessTokenDirectly(response.accessToken)
                }
            }
    }
}
