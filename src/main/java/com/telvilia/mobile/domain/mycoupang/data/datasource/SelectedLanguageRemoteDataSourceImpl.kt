/*
 * Sends parameter maps as POST requests to caller-supplied URLs through the network client, one to
 * update the region on the member service and one to save the selected language.
 */
package com.telvilia.mobile.domain.mycoupang.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.JsonBase
import com.telvilia.mobile.domain.mycoupang.data.dto.CoudataMobileAppinfoUpdateResponseDto
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class SelectedLanguageRemoteDataSourceImpl(
        private val network: CoupangNetwork
) : SelectedLanguageRemoteDataSource {

    /**
     * The response is parsed as CoudataMobileAppinfoUpdateResponseDto, but the Single's element
     * type is star, so callers see it as unknown.
     */
    override fun updateRegionOnMemberService(requestUrl: String, params: Map<String, String>): Single<*> {
        return network.post(requestUrl, CoudataMobileAppinfoUpdateResponseDto::class.java)
            .r(params)
            .l()
    }

    /**
     * Callers get only success or failure as a Completable, because the parsed JsonBase body is
     * not passed back.
     */
    override fun updateSelectedLanguage(requestUrl: String, params: Map<String, String>): Completable {
        return network.post(requestUrl, JsonBase::class.java)
            .r(params)
            .k()
            .f0()
    }
}
