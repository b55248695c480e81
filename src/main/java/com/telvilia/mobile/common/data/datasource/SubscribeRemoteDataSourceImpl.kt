/*
 * Requests a subscription change or a subscription check from a given URL and unwraps the
 * response's rdata into an Rx Single. Both calls fail with SubscribeException when the URL is null
 * or the response does not report success. Only the change call sets the custom responseParser.
 */
package com.telvilia.mobile.common.data.datasource

import com.telvilia.mobile.common.dto.subscribe.PushOptInExtractor
import com.telvilia.mobile.common.dto.subscribe.SubscribeCheckResponse
import com.telvilia.mobile.common.dto.subscribe.SubscribeResponse
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.network.core.parser.ResponseParser
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class SubscribeRemoteDataSourceImpl @Inject constructor(
    private val network: CoupangNetwork,
    private val commonGsonProvider: CommonGsonProvider
) : SubscribeRemoteDataSource {

    /**
     * Parses the change response with PushOptInExtractor backed by the shared Gson provider; the
     * lambda's third argument is ignored.
     */
    private val responseParser = ResponseParser<SubscribeResponse> { reader, clazz, _ ->
        val parse = PushOptInExtractor<SubscribeResponse>(commonGsonProvider).parse3(clazz, reader)
        parse as SubscribeResponse
    }

    override fun changeSubscribeState(url: String?): Single<SubscribeResponse.SubscribeVO> =
        if (url == null) {
            // A null URL fails at once, before any network request is built.
            Single.error(SubscribeException())
        } else {
            network.get(url, SubscribeResponse::class.java)
                .setParser(responseParser)
                .observe()
                .singleOrError()
                .flatMap {
                    // A body that does not report success becomes a SubscribeException error
                    // instead of data.
                    if (it.isSuccess) Single.just(it.rdata)
                    else Single.error(SubscribeException())
                }
        }

    override fun getSubscribeState(url: String?): Single<SubscribeCheckResponse.SubscribeCheckVO> =
        if (url == null) {
            Single.error(SubscribeException())
        } else {
            // Unlike changeSubscribeState, this call sets no parser.
            network.get(url, SubscribeCheckResponse::class.java)
                .observe()
                .singleOrError()
                .flatMap {
                    if (it.isSuccess) Single.just(it.rdata)
                    else Single.error(SubscribeException())
                }
        }

    class SubscribeException: Throwable()
}
