/*
 * Calls the market-switch API with the target market, locale, current access token and source
 * market, and turns each NetworkResponse into an AccessTokenVO or an error. A response with a
 * result code becomes a token when extractAccessToken yields one, and otherwise an AuthnException
 * carrying that code and message. A response without rData or code becomes the response's own
 * bad-response exception.
 */
package com.telvilia.mobile.platform.member.marketswitch.data

import com.telvilia.mobile.platform.member.network.NetworkResponse
import io.reactivex.rxjava3.core.Observable

class MarketSwitchRemoteDataSourceImpl constructor(
    private val api: MarketSwitchApi
) : MarketSwitchRemoteDataSource {
    override fun marketSwitch(
        targetMarket: String,
        targetLocale: String,
        accessToken: String,
        sourceMarket: String
    ): Observable<AccessTokenVO> {
        return api.marketSwitch(
            MarketSwitchRequest(
                targetMarket,
                targetLocale, accessToken, sourceMarket
            )
        ).flatMap { networkResponse: NetworkResponse<MarketSwitchResponse> ->
            when {
                // A present code is read as a server answer, and the check also makes rData usable
                // below without safe calls.
                networkResponse.rData?.code != null -> {
                    // MARK - Access Token.

                    extractAccessToken(networkResponse.rData)?.let { response ->
                        val tokenVO = AccessTokenVO(
                            accessToken = response,
                            legacySessionInfo = networkResponse.rData.data?.legacySessionInfo?.let { parseLegacyToken(it) },
                            showDuplicatedInfo = networkResponse.rData.data?.showDuplicatedInfo ?: false
                        )
                        // showDuplicatedInfo falls back to false, so this path never emits a null
                        // flag. Returning here keeps the error below from being emitted as well.
                        return@flatMap Observable.just(tokenVO)
                    } // MARK - On Failure.
                    // Reached when extractAccessToken returns null even though the response
                    // carried a code.
                    return@flatMap Observable.error<AccessTokenVO>(
                        AuthnException(
                            networkResponse.rData.code,
                            networkResponse.rData.message
                        )
                    )
                }
                else -> return@flatMap Observable.error<AccessTokenVO>(networkResponse.createBadResponseException())
            }
        }
    }
}
