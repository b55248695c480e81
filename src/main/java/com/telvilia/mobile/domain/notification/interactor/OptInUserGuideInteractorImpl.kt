/*
 * Fetches the push opt-in guide popup content and posts the user's consent choices, turning each
 * network response into a popup value object or a stream error. Each method builds a request on
 * the injected network client, attaches one of three response parsers, takes the first emission
 * and maps it. A success code or flag yields the non-null payload, and anything else throws one of
 * the two nested exceptions. The two nested extractors decode JSON with Gson, register a
 * polymorphic adapter for ExpressionVO, and pick one of two Gson builders from an A/B test flag.
 */
package com.telvilia.mobile.domain.notification.interactor

import com.telvilia.mobile.common.dto.subscribe.AgreementStatesVO
import com.telvilia.mobile.common.dto.subscribe.ExpressionVO
import com.telvilia.mobile.common.dto.subscribe.OptInConsentResultResponse
import com.telvilia.mobile.common.dto.subscribe.PushOptInExtractor
import com.telvilia.mobile.common.dto.subscribe.PushOptInPopupVO
import com.telvilia.mobile.common.dto.subscribe.ResultPopupVO
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor
import com.telvilia.mobile.common.network.data.extractor.json.RuntimeTypeAdapterFactory
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref
import com.telvilia.mobile.common.util.ABTestMapAccessor
import com.telvilia.mobile.domain.notification.interfaces.model.JsonOptInConsentResult
import com.telvilia.mobile.domain.notification.interfaces.model.JsonOptInUserGuideContent
import com.telvilia.mobile.domain.notification.interfaces.module.OptInUserGuideInteractor
import com.telvilia.mobile.network.core.parser.ResponseParser
import com.google.gson.stream.JsonReader
import io.reactivex.rxjava3.core.Observable
import java.io.Reader

/**
 * Besides the injected client and Gson provider, the only state is the three parser fields at the
 * bottom, built once per interactor from the same provider.
 */
class OptInUserGuideInteractorImpl(
    private val network: CoupangNetwork,
    private val commonGsonProvider: CommonGsonProvider
) : OptInUserGuideInteractor {

    /**
     * The URL falls back from the argument to the stored nudging URL, then to an empty string.
     * Only rCode "RET0000" counts as success; a "RET0000" response with null rData still fails,
     * with IllegalArgumentException from requireNotNull instead of OptInUserGuideContentException.
     */
    override fun getOptInUserGuideContent(url: String?): Observable<PushOptInPopupVO> {
        return network.get(
            url ?: NetworkSharedPref.getInstance().optInPopupNudging ?: "",
            JsonOptInUserGuideContent::class.java
        )
            .setParser(contentParser)
            .firstOrError()
            .map { content ->
                if (content.rCode == "RET0000") requireNotNull(content.rData) else throw OptInUserGuideContentException()
            }

    }

    /**
     * The URL comes only from shared preferences, with no argument override, and agreementStates
     * is sent as the body. A non-"RET0000" code raises PopupNudgingContentException, not the
     * content exception, so callers can tell the two flows apart by error type.
     */
    override fun sendOptInConsent(agreementStates: AgreementStatesVO): Observable<ResultPopupVO> {
        return network.post(
            NetworkSharedPref.getInstance().optInConsent ?: "",
            JsonOptInConsentResult::class.java
        )
            .setParser(consentResultParser)
            .setBody(agreementStates)
            .firstOrError()
            .map { it ->
                if (it.rCode == "RET0000") requireNotNull(it.rData) else throw PopupNudgingContentException()
            }
    }

    /**
     * Unlike the other two calls, success is read from isSuccess and the payload from rdata. The
     * response is decoded by the generic PushOptInExtractor rather than the nested extractors.
     */
    override fun sendOptInConsentWithUrl(
        url: String,
        agreementStates: AgreementStatesVO
    ): Observable<OptInConsentResultResponse.OptInConsentResultVO> {
        return network.post(
            url,
            OptInConsentResultResponse::class.java
        )
            .setParser(urlConsentParser)
            .setBody(agreementStates)
            .firstOrError()
            .map { it ->
                if (it.isSuccess) {
                    // A successful response with null rdata still ends the stream with
                    // IllegalArgumentException.
                    requireNotNull(it.rdata)
                } else {
                    throw PopupNudgingContentException()
                }
            }
    }

    class OptInUserGuideExtractor constructor(private val commonGsonProvider: CommonGsonProvider) :
        JsonExtractor<JsonOptInUserGuideContent>(commonGsonProvider) {

        // Any of the C, D or E groups of the startup prefetch test selects the lazy action builder.
        private fun isPrefetchOptEnabled(): Boolean {
            // Any exception while reading the test map is swallowed to false, and a null map makes
            // each == true check false. The default builder is therefore used whenever the flag
            // can't be read.
            return runCatching {
                ABTestMapAccessor.getAbTestMap()?.isC(CommonABTestMap.STARTUP_API_PREFETCH_OPT) == true ||
                    ABTestMapAccessor.getAbTestMap()?.isD(CommonABTestMap.STARTUP_API_PREFETCH_OPT) == true ||
                    ABTestMapAccessor.getAbTestMap()?.isE(CommonABTestMap.STARTUP_API_PREFETCH_OPT) == true
            }.getOrDefault(false)
        }

        override fun parse3(clazz: Class<*>, reader: Reader): JsonOptInUserGuideContent {
            // A new factory is built on every parse, keyed on the JSON field "type" with six
            // labelled subclasses plus ExpressionFallbackVO. Unlike the result extractor's list,
            // this one has no RICH_TEXT entry.
            val runtimeTypeAdapterFactory =
                RuntimeTypeAdapterFactory.d(ExpressionVO::class.java, "type")
                    .g(ExpressionVO.ExpressionImageVO::class.java, "IMAGE")
                    .g(ExpressionVO.ExpressionTextButtonVO::class.java, "TEXT_BUTTON")
                    .g(ExpressionVO.ExpressionWebViewVO::class.java, "WEBVIEW")
                    .g(ExpressionVO.ExpressionTextVO::class.java, "TEXT")
                    .g(ExpressionVO.ExpressionCheckBoxVO::class.java, "CHECK_BOX")
                    .g(ExpressionVO.ExpressionTrailingTextButtonVO::class.java, "TRAILING_TEXT_BUTTON")
                    .f(ExpressionVO.ExpressionFallbackVO::class.java)
            // The reader stays positioned wherever Gson stops; the response body is read exactly
            // once through this wrapper.
            val jsonReader = JsonReader(reader)
            // Both branches register the same factory and decode the same class; they differ only
            // in which builder from the provider they start from.
            return if (isPrefetchOptEnabled()) {
                commonGsonProvider.lazyActionVOGsonBuilder.registerTypeAdapterFactory(
                    runtimeTypeAdapterFactory
                ).create().fromJson<JsonOptInUserGuideContent>(
                    jsonReader, JsonOptInUserGuideContent::class.java
                )
            } else {
                commonGsonProvider.defaultGsonBuilder.registerTypeAdapterFactory(
                    runtimeTypeAdapterFactory
                ).create().fromJson<JsonOptInUserGuideContent>(
                    jsonReader, JsonOptInUserGuideContent::class.java
                )
            }
        }
    }

    class OptInUserGuideResultExtractor(private val commonGsonProvider: CommonGsonProvider) :
        JsonExtractor<JsonOptInConsentResult>(commonGsonProvider) {

        // Any of the C, D or E groups of the startup prefetch test selects the lazy action builder.
        private fun isPrefetchOptEnabled(): Boolean {
            return runCatching {
                ABTestMapAccessor.getAbTestMap()?.isC(CommonABTestMap.STARTUP_API_PREFETCH_OPT) == true ||
                    ABTestMapAccessor.getAbTestMap()?.isD(CommonABTestMap.STARTUP_API_PREFETCH_OPT) == true ||
                    ABTestMapAccessor.getAbTestMap()?.isE(CommonABTestMap.STARTUP_API_PREFETCH_OPT) == true
            }.getOrDefault(false)
        }

        /**
         * Same flow as the content extractor, but the factory also accepts "RICH_TEXT" for
         * ExpressionRichTextVO, so consent result popups can carry rich text while guide content
         * cannot.
         */
        override fun parse3(clazz: Class<*>, reader: Reader): JsonOptInConsentResult {
            val runtimeTypeAdapterFactory =
                RuntimeTypeAdapterFactory.d(ExpressionVO::class.java, "type")
                    .g(ExpressionVO.ExpressionImageVO::class.java, "IMAGE")
                    .g(ExpressionVO.ExpressionTextButtonVO::class.java, "TEXT_BUTTON")
                    .g(ExpressionVO.ExpressionWebViewVO::class.java, "WEBVIEW")
                    .g(ExpressionVO.ExpressionRichTextVO::class.java, "RICH_TEXT")
                    .g(ExpressionVO.ExpressionTextVO::class.java, "TEXT")
                    .g(ExpressionVO.ExpressionCheckBoxVO::class.java, "CHECK_BOX")
                    .g(ExpressionVO.ExpressionTrailingTextButtonVO::class.java, "TRAILING_TEXT_BUTTON")
                    .f(ExpressionVO.ExpressionFallbackVO::class.java)
            val jsonReader = JsonReader(reader)
            return if (isPrefetchOptEnabled()) {
                commonGsonProvider.lazyActionVOGsonBuilder.registerTypeAdapterFactory(
                    runtimeTypeAdapterFactory
                ).create().fromJson<JsonOptInConsentResult>(
                    jsonReader, JsonOptInConsentResult::class.java
                )
            } else {
                commonGsonProvider.defaultGsonBuilder.registerTypeAdapterFactory(
                    runtimeTypeAdapterFactory
                ).create().fromJson<JsonOptInConsentResult>(
                    jsonReader, JsonOptInConsentResult::class.java
                )
            }
        }
    }

    /**
     * Carries no message or cause; only getOptInUserGuideContent throws it, for any rCode other
     * than "RET0000".
     */
    class OptInUserGuideContentException: Exception()

    /**
     * Shared by both consent methods, so an error of this type alone does not reveal which
     * endpoint failed.
     */
    class PopupNudgingContentException: Exception()

    /**
     * The lambda ignores the url argument and creates a fresh extractor per response. The A/B flag
     * is therefore re-read on every parse rather than fixed when the interactor is built.
     */
    private val contentParser =
        ResponseParser<JsonOptInUserGuideContent> { reader, clazz, url ->
            OptInUserGuideExtractor(commonGsonProvider).parse3(
                clazz,
                reader
            )
        }
    private val consentResultParser =
        ResponseParser<JsonOptInConsentResult> { reader, clazz, url ->
            OptInUserGuideResultExtractor(commonGsonProvider).parse3(
                clazz,
                reader
            )
        }

    /**
     * Uses the shared generic extractor with no ExpressionVO adapter registered here, matching the
     * isSuccess/rdata response shape.
     */
    private val urlConsentParser =
        ResponseParser<OptInConsentResultResponse> { reader, clazz, url ->
            PushOptInExtractor<OptInConsentResultResponse>(commonGsonProvider).parse3(clazz, reader)
        }
}
