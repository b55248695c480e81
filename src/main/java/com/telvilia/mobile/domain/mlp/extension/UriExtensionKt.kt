/*
 * Extension functions that read the routing query parameters of an MLP deep link, decide whether
 * it is a route and which page it names, build the API URL to request, edit query strings and send
 * traffic logs. A link is checked with isMlpRoute, isValidLandingUrl and isRegionValid.
 * getMlpRouteUrl then picks a base URL, and getTargetUrl copies the link's own query parameters
 * onto it. The logging functions read the same getters (getFlowId, getTargetOrLandingId,
 * getPageName), so logged values line up with routing decisions. MlpConfig flags choose between
 * MlpSchemaLogger and FluentLogger builders and change which parameters getTargetUrl forwards.
 */
@file:JvmName("UriExtensionKt")

package com.telvilia.mobile.domain.mlp.extension

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import com.telvilia.mobile.common.dto.widget.MlpPageRouteEntity
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.MlpContext
import com.telvilia.mobile.domain.mlp.common.MlpPageName
import com.telvilia.mobile.domain.mlp.common.RedirectReason
import com.telvilia.mobile.domain.mlp.common.RedirectType
import com.telvilia.mobile.domain.mlp.common.SchemePrefix
import com.telvilia.mobile.domain.mlp.monitor.logger.MlpSchemaLogger
import com.telvilia.mobile.domain.mlp.monitor.schema.MlgwWidgetDataRetrieved
import com.telvilia.mobile.domain.mlp.monitor.schema.MlpDeepLinkFallbackFilterWebview
import com.telvilia.mobile.domain.mlp.monitor.schema.MlpTrafficEntry
import com.telvilia.mobile.domain.mlp.monitor.schema.MlpTrafficLanding
import com.telvilia.mobile.domain.mlp.monitor.schema.MlpTrafficRedirect
import com.telvilia.mobile.domain.mlp.monitor.schema.MlpTrafficSplitFront
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.platform.member.init.Member
import java.util.Locale

/**
 * 이 파일은 MLP 리다이렉션 흐름을 확장하여 URL 필터링 및 파라미터 조작 기능을 제공하는 확장 함수 모음입니다.
 */

/**
 * 트래픽 리다이렉트 로그를 기록합니다.
 * MlpConfig.isSchemaLoggingEnabled()가 true일 경우, MlpSchemaLogger를 통해 로그를 기록합니다.
 * 그렇지 않으면, 기존 FluentLogger를 사용하여 로그를 기록합니다.
 *
 * @param prefix 리다이렉션 스킴에서 prefix 부분 (없으면 scheme://host 사용)
 * @param reasonCode 리다이렉트 실패 사유 코드
 * @param targetUrl 리다이렉션 대상 URL
 * @param extraContent 추가 콘텐츠
 */
fun Uri.logRedirectTraffic(
    prefix: String?,
    reasonCode: String? = null,
    targetUrl: String? = null,
    extraContent: String? = null,
) {
    // With schema logging on, the Uri and arguments are passed to MlpSchemaLogger as they are;
    // none of the defaults below apply on that path.
    if (MlpConfig.isSchemaLoggingEnabled()) {
        MlpSchemaLogger.instance.logTrafficRedirect(
            this,
            prefix = prefix,
            targetUrl = targetUrl,
            reasonCode = reasonCode,
            extraContent = extraContent,
        )
    } else {
        MlpTrafficRedirect.Builder()
            .setTrafficTarget(getQueryParameter("target"))
            .setPrefix(prefix ?: "${scheme}://${host}")
            .setSourceUrl(toString())
            .setTargetUrl(targetUrl ?: toString())
            .setPageName(getPageName() ?: "")
            .setTrafficType(getTrafficType())
            .setTrafficName(getTarget())
            .setFlowId(getFlowId())
            .setSplitId("")
            .setExtraContent(extraContent)
            .setPageVisitId(getPageVisitId())
            .setReasonCode(reasonCode ?: (if (MlpConfig.isApiNotFoundEnabled()) RedirectReason.API_NOT_FOUND else RedirectReason.NOT_SUPPORT).value).build()
            .also { FluentLogger.createEventBuilder().log(it).send() }
    }
}

/**
 * 트래픽 유입(entry) 로그를 기록합니다.
 */
fun Uri.logTrafficEntry(pageVisitId: String) {
    // The page visit id comes from the caller, not from the query. The target scheme is always
    // null.
    MlpTrafficEntry.Builder()
        .setScheme(this.toString())
        .setRedirectType(this.getRedirectType())
        .setTargetScheme(null)
        .setFlowId(this.getFlowId())
        .setTrafficType(this.getTrafficType())
        .setTrafficName(this.getTarget())
        .setPrefix(this.getSchemeAndHost())
        .setPageId(this.getTargetOrLandingId())
        .setPageVisitId(pageVisitId)
        .build().also {
            FluentLogger.createEventBuilder().log(it).send()
        }
}

/**
 * 트래픽 랜딩 로그를 기록합니다.
 */
fun Uri.logTrafficLanding() {
    // Same fields as the entry event, but the page visit id is read from the pageVisitId query
    // parameter, so it is null when the link lacks it.
    MlpTrafficLanding.Builder()
        .setScheme(this.toString())
        .setRedirectType(this.getRedirectType())
        .setTargetScheme(null)
        .setFlowId(this.getFlowId())
        .setTrafficType(this.getTrafficType())
        .setTrafficName(this.getTarget())
        .setPrefix(this.getSchemeAndHost())
        .setPageId(this.getTargetOrLandingId())
        .setPageVisitId(this.getPageVisitId())
        .build().also {
            FluentLogger.createEventBuilder().log(it).send()
        }
}

/**
 * 트래픽 분할(split) 로그를 기록합니다.
 */
fun Uri.logTrafficSplitBack(apiUrl: String?) {
    // Builds an MlpTrafficSplitFront event carrying the entry fields plus the API URL passed in,
    // which may be null.
    MlpTrafficSplitFront.Builder()
        .setScheme(this.toString())
        .setTargetScheme(null)
        .setFlowId(this.getFlowId())
        .setTrafficType(this.getTrafficType())
        .setTrafficName(this.getTarget())
        .setPrefix(this.getSchemeAndHost())
        .setPageId(this.getTargetOrLandingId())
        .setPageVisitId(this.getPageVisitId())
        .setRedirectType(this.getRedirectType())
        .setApiUrl(apiUrl)
        .build().also {
            FluentLogger.createEventBuilder().log(it).send()
        }
}

/**
 * 위젯 데이터 조회 결과를 로깅합니다.
 */
fun Uri.logWidgetDataRetrieved(
    widgetId: String?,
    landingUrl: String?,
    type: String?,
) {
    // Guarded by the widget logging flag, which is separate from the schema logging flag used in
    // logRedirectTraffic.
    if (MlpConfig.isWidgetLoggingEnabled()) {
        MlpSchemaLogger.instance.logWidgetDataRetrieved(
            this,
            landingUrl,
            widgetId,
            type,
        )
    } else {
        // Domain and event name are fixed strings. The page name falls back to MLP when
        // getPageName returns null, which happens for any scheme other than the one it checks.
        MlgwWidgetDataRetrieved.Builder()
            .setDomain("mlp")
            .setPageName(this.getPageName() ?: MlpPageName.MLP.value)
            .setWidgetId(widgetId)
            .setPrefix(this.getTarget())
            .setTrafficType(this.getTrafficType())
            .setPageId(this.getTargetOrLandingId())
            .setPageVersion(this.getFlowId())
            .setEventName("mlp_data_retrieved")
            .setLandingUrl(landingUrl)
            .setPageVisitId(this.getPageVisitId())
            .setType(type)
            .setFlowId(this.getSchemeAndHost()).build()
            .also {
                FluentLogger.createEventBuilder().log(it).send()
            }
    }
}

/**
 * Deeplink의 Fallback 정책인 webview를 사용하고 있는지 로깅합니다.
 */
fun Uri.logDeepLinkFallback() {
    // The page name is an empty string when getPageName returns null.
    MlpDeepLinkFallbackFilterWebview.Builder(
        businessType = "mlp",
        pageName = this.getPageName().orEmpty(),
        pageUrl = this.toString(),
    ).build().also {
        FluentLogger.createEventBuilder().log(it).send()
    }
}

/**
 * fallback 파라미터가 web 호스트의 image URL을 가리키면, 로그를 남기고 fallback 파라미터를 제거한 Uri를 반환합니다.
 */
fun Uri.unwrapWebFallback(): Uri {
    // Any throwable raised while parsing the fallback or reading its parameters is swallowed, and
    // the unchanged Uri is returned.
    try {
        getQueryParameter("fallback")?.let { fallbackUrl ->
            val decodedUri = fallbackUrl.toUri()

            // fallback URI의 호스트가 "web"으로 시작하고 url 파라미터가 image URL이면 필터링
            val shouldFilter =
                decodedUri.host?.lowercase(Locale.getDefault())?.startsWith("web") == true && UrlUtil.isImageUrl(
                    decodedUri.getQueryParameter("url")
                )

            // Both conditions must hold. For example, a fallback whose host is "webapp" and whose
            // url parameter is an image URL is removed. A host "m.web" is kept because only the
            // start of the host is tested.
            if (shouldFilter) {
                logDeepLinkFallback()
                // Only the fallback parameter is dropped; every other key keeps all of its
                // repeated values.
                return removeQueryParameter("fallback")
            }
        }
    } catch (e: Throwable) {
        /* Do Nothing */
    }
    return this
}

/**
 * Appends without checking. Calling it twice leaves two tqwCacheToken values, and getCacheToken
 * then reads the first one.
 */
fun Uri.withCacheToken(key: String): Uri {
    return buildUpon()
        .appendQueryParameter("tqwCacheToken", key)
        .build()
}

/**
 * A null context returns the Uri unchanged. An existing recentKeywords parameter is kept even when
 * its value is empty, because getQueryParameter gives "" rather than null for an empty value.
 */
fun Uri.withRecentKeywords(context: Context?): Uri {
    if (context == null) return this

    if (getQueryParameter("recentKeywords") != null)
        return this

    return buildUpon()
        .appendQueryParameter("recentKeywords", context.getRecentKeywordsCsv())
        .build()
}

/**
 * lowercase() is locale-independent, so "Foo" and "FOO" give the same traffic name.
 */
fun Uri.getTarget(): String? = getQueryParameter("target")?.lowercase()

fun Uri.getEntryPoint(): String? = getQueryParameter("entryPoint")

fun Uri.getSubSourceType(): String = getQueryParameter("subSourceType").orEmpty()

fun Uri.getSourceType(): String = getQueryParameter("sourceType").orEmpty()

fun Uri.getRedirectType(): String? = getQueryParameter("redirectType")

/**
 * Only a missing trafficType becomes "organic"; an empty value stays empty.
 */
fun Uri.getTrafficType(): String = getQueryParameter("trafficType") ?: "organic"

fun Uri?.getLocalTmpFallback(): String? = this?.getQueryParameter("localTmpFallback")

/**
 * Only null falls through the chain. For example, "?landingId=7" with no target_ver yields "7",
 * while an empty target_ver yields "" and stops the chain.
 */
fun Uri.getTargetOrLandingId(): String? = getQueryParameter("target_ver") ?: getQueryParameter("landingId") ?: this.getPageName()

fun Uri.getCacheToken(): String? = getQueryParameter("tqwCacheToken")

/**
 * flowId wins over landingFlowId when both are present.
 */
fun Uri.getFlowId(): String? = getQueryParameter("flowId") ?: getQueryParameter("landingFlowId")

fun Uri.getPageVisitId(): String? = getQueryParameter("pageVisitId")

/**
 * A Uri without a host yields the text "null" after "//", because the null is interpolated into
 * the string.
 */
fun Uri.getSchemeAndHost(): String = "${scheme}://${host}"

/**
 * A null receiver counts as not a flow-engine redirect.
 */
fun Uri?.isFlowEngineRedirect(): Boolean {
    if (this == null) return false
    return getQueryParameter("redirectType") == RedirectType.FLOW_ENGINE.value
}

/**
 * Inside run, queryParameterNames and getQueryParameters resolve to the original Uri, not the
 * builder, so the rebuilt query keeps the original key order and repeated values minus
 * parameterName.
 */
fun Uri.removeQueryParameter(parameterName: String): Uri = buildUpon().clearQuery().run {
    queryParameterNames
        .filter { it != parameterName }
        .forEach { name ->
            getQueryParameters(name).forEach {
                appendQueryParameter(name, it)
            }
        }
    build()
}

/**
 * Only an exact "Y" counts; "y" or "true" do not.
 */
fun Uri.hasTqwGdsFlag(): Boolean {
    return getQueryParameter("tqwGDs") == "Y"
}

/**
 * Either parameter name set to "Y" marks the link as a nudge.
 */
fun Uri.isNudge(): Boolean {
    return getQueryParameter("isGwNudge") == "Y" ||
        getQueryParameter("isNudge") == "Y"
}

/**
 * The Uri content is not examined; the result is the config flag itself. Each false result also
 * logs an INVALID_REGION redirect.
 */
fun Uri.isRegionValid(): Boolean = MlpConfig.isRegionCheckEnabled().also {
    if (!it) logRedirectTraffic(null, reasonCode = RedirectReason.INVALID_REGION.value)
}

/**
 * 주어진 URL이 API 요청에 적합한지를 유효성 검사하고, 유효성을 반환합니다.
 */
fun Uri.isValidLandingUrl(networkUtilProvider: NetworkUtilProvider): Boolean {
    // With no "url" parameter and a null base URL this is null, so the link is treated as valid.
    // Under tqwGDs=Y the raw url value is checked; otherwise it is checked with this Uri's other
    // parameters appended.
    val landingUrl = getTargetUrl(apiKey = "url", baseUrl = null)
    return if (!landingUrl.isNullOrEmpty()) {
        when (networkUtilProvider.isValidApiRequestUrl(landingUrl)) {
            true -> true
            false -> {
                logRedirectTraffic(null, reasonCode = RedirectReason.LANDING_URL_INVALID.value)
                false
            }
        }
    } else true
}

/**
 * Checks run in order: scheme, in-flow flag, a rule for the goldbox host, then the general rule. A
 * goldbox link without landingId is a route. A goldbox link with landingId but without
 * isMlpRoute=Y falls through and needs flowId. For any other host, flowId alone qualifies, or
 * isMlpRoute=Y together with landingId.
 */
fun Uri.isMlpRoute(): Boolean {
    if (scheme != "coupang") return false
    if (isInFlow()) return false
    if (host == "goldbox" && (getQueryParameter("landingId") == null || getQueryParameter("isMlpRoute") == "Y")) {
        return true
    }
    return getQueryParameter("flowId") != null || (getQueryParameter("isMlpRoute") == "Y" && getQueryParameter(
        "landingId"
    ) != null)
}

/**
 * tqwInFlow=Y excludes a link from isMlpRoute.
 */
fun Uri.isInFlow(): Boolean {
    return getQueryParameter("tqwInFlow") == "Y"
}

/**
 * A null or empty string is returned as is. An existing parameter, even an empty one, is never
 * overwritten.
 */
fun String?.appendQueryParameterToUrl(parameterName: String, value: String): String? {
    if (isNullOrEmpty()) return this
    val uri = toUri()
    if (uri.getQueryParameter(parameterName) != null) return this
    return uri.buildUpon().appendQueryParameter(parameterName, value).build().toString()
}

/**
 * Adds the flag only when the user is not logged in and the stored account list is non-empty. If
 * entryPoint or its data source is null, the URL is returned unchanged.
 */
fun String?.withEasyLoginFlag(): String? {
    var output = this
    if (!isNullOrEmpty() && !Member.isLogin2()) {
        // 로그인 안했는데 로컬에 등록된 유저가 있으면 자동로그인 플래그를 추가
        MlpContext.entryPoint?.multiAccountsLocalDataSource?.getAccounts()?.run {
            if (isNotEmpty()) output = output.appendQueryParameterToUrl("registeredEasyLogin", "Y")
        }
    }
    return output
}

/**
 * Scheme and host must match exactly, case-sensitively. Every template query value that is kept
 * must equal this Uri's value, ignoring case. Extra parameters on this Uri are ignored. With
 * ignoreTargetCase, a template target "abc" matches target=xABCy through contains.
 */
fun Uri.matchesTemplate(template: String?, ignoreTargetCase: Boolean = false): Boolean {
    if (template.isNullOrEmpty()) return false
    val templateUri = Uri.parse(template)

    if (templateUri.scheme != scheme) return false
    if (templateUri.host != host) return false

    for (key in templateUri.queryParameterNames) {
        // Template keys whose value is turned into null by emptyToNull act as wildcards and are
        // skipped.
        val templateValue = templateUri.getQueryParameter(key)?.emptyToNull() ?: continue
        if (ignoreTargetCase && key == "target") {
            if (this.getQueryParameter(key)?.contains(templateValue, ignoreCase = true) != true) return false
        } else if (!templateValue.equals(this.getQueryParameter(key), ignoreCase = true)) { return false }
    }

    return true
}

/**
 * 스킴과 호스트, 쿼리 파라미터로 MLP 페이지 이름을 판별합니다.
 */
fun Uri.getPageName(): String? {
    // Callers decide what a null page name becomes: MLP for widget logs, an empty string for the
    // fallback log.
    if (scheme != "coupang") return null
    return when (host) {
        "mlp" -> when {
            isMlsrpUri() -> MlpPageName.MLSRP.value
            matchesTemplate(SchemePrefix.MLP_MLGW.value, true) -> MlpPageName.MLGW.value
            matchesTemplate(SchemePrefix.MLP_LAPSED_MLGW.value, true) -> MlpPageName.LAPSED_MLGW.value
            matchesTemplate(SchemePrefix.MLP_MLSDP.value, true) -> MlpPageName.MLSDP.value
            matchesTemplate(SchemePrefix.MLP_CCM.value, true) -> MlpPageName.CCM.value
            else -> MlpPageName.MLP.value
        }
        "mlgw" -> (if (isLapsedUri()) MlpPageName.LAPSED_MLGW else MlpPageName.MLGW).value
        "mlsdp" -> MlpPageName.MLSDP.value
        "goldbox" -> MlpPageName.GOLD_BOX.value
        else -> MlpPageName.MLP.value
    }
}

/**
 * fallback 파라미터 값을 반환하고, 없으면 호스트에 따른 기본 fallback 스킴을 반환합니다.
 */
fun Uri.getFallbackUrl(): String {
    // A present fallback parameter is returned even when it is empty. Otherwise the default
    // depends on whether the host is goldbox.
    return getQueryParameter("fallback")
        ?: if (host == "goldbox") "coupang://home" else "coupang://mlpAction?type=none"
}

/**
 * MLP Route 대상 Uri이면 flowId, landingId, goldbox 여부에 따라 요청할 API URL을 반환합니다.
 */
fun Uri.getMlpRouteUrl(): String? {
    // Computed before the route check so it can be passed as the extra fallback parameter to the
    // trafficSplit targets.
    val fallbackUrl = getFallbackUrl()
    val routeUri = if (isMlpRoute()) this else null
    if (routeUri == null) return null

    // The flowId route is tried first. getTargetUrl can return null here only when tqwGDs=Y and
    // there is no url parameter; in that case control falls through to the landingId route.
    if (routeUri.getQueryParameter("flowId")?.emptyToNull() != null) {
        getTargetUrl(
            apiKey = "url",
            baseUrl = "/modular/v1/endpoints/12602/mlp/v1/modules/trafficSplit",
            extraParams = mapOf("fallback" to fallbackUrl)
        )?.let { return it }
    }

    // The landingId route uses the landing base and adds no extra fallback parameter.
    val landingUrl = if (routeUri.getQueryParameter("landingId")?.emptyToNull() != null) {
        getTargetUrl(apiKey = "url", baseUrl = "/modular/v1/endpoints/125748/mlp/v1/modules/mlp-landing")
    } else null

    if (landingUrl != null) return landingUrl

    // A goldbox route with neither flowId nor landingId uses a base URL that already carries its
    // own flowId query.
    if (host == "goldbox") {
        return getTargetUrl(
            apiKey = "url",
            baseUrl = "/modular/v1/endpoints/12602/mlp/v1/modules/trafficSplit?flowId=38",
            extraParams = mapOf("fallback" to fallbackUrl)
        )
    }
    return null
}

/**
 * apiKey 쿼리 파라미터(없으면 baseUrl)를 Target Url로 사용하고, 현재 Uri의 쿼리 파라미터를 덧붙여 반환합니다.
 *
 * @param apiKey Target Url을 가져올 query parameter의 이름 (예: `url`)
 * @param baseUrl apiKey에 해당하는 query parameter가 없을 때 사용할 Url
 * @param excludedKeys Target Url에 덧붙이지 않을 query parameter 이름 목록
 * @param extraParams 현재 Uri에 없는 경우에만 추가할 query parameter Map
 *
 * @return 최종적으로 완성된 target Url
 */
fun Uri.getTargetUrl(
    apiKey: String,
    baseUrl: String?,
    excludedKeys: List<String>? = null,
    extraParams: Map<String, String>? = null,
): String? {
    // Under tqwGDs=Y the raw apiKey value is returned. baseUrl, extraParams and this Uri's other
    // parameters are ignored, and the result may be null.
    if (hasTqwGdsFlag()) {
        return getQueryParameter(apiKey)
    }

    // An empty apiKey value falls back to baseUrl. If both are missing the result is null.
    val targetUrl = getQueryParameter(apiKey)?.emptyToNull() ?: baseUrl ?: return null

    val targetUrlBuilder = Uri.parse(targetUrl).buildUpon()
    // Each key is copied once with its first value only, so repeated parameters collapse. Skipped
    // keys are: localTmpFallback when the config flag says so, the apiKey itself, excluded keys,
    // and values starting with "http". For example, a web fallback URL is dropped while an
    // app-scheme fallback is kept.
    queryParameterNames.forEach { queryKey ->
        if (MlpConfig.isLocalTmpFallbackSkipped() && queryKey == "localTmpFallback") return@forEach
        if (queryKey == apiKey) return@forEach
        if (excludedKeys != null && excludedKeys.contains(queryKey)) return@forEach
        getQueryParameter(queryKey)?.let { queryValue ->
            // http로 시작하지 않는 값만 Target Url에 삽입합니다.
            if (!queryValue.startsWith("http")) {
                targetUrlBuilder.appendQueryParameter(queryKey, queryValue)
            }
        }
    }

    // Extra parameters are added only when the config flag is on and the key is absent from this
    // Uri. A fallback that was dropped above for starting with "http" is therefore not re-added
    // from extraParams.
    if (MlpConfig.isExtraQueryParamsEnabled() && !extraParams.isNullOrEmpty()) {
        val queryNames = queryParameterNames
        extraParams.forEach { (key, value) ->
            if (!queryNames.contains(key)) {
                targetUrlBuilder.appendQueryParameter(key, value)
            }
        }
    }

    return targetUrlBuilder.toString()
}

/**
 *  주어진 url에서 쿼리 파라미터를 새로운 파라미터로 완전히 대체합니다.
 *
 *  @receiver 쿼리 파라미터를 교체할 원본 URL 문자열입니다.
 *  @param newParams: 새로운 쿼리 파라미터 Map입니다.
 *  이 Map의 키와 값에 해당하는 쿼리 파라미터가 URL에 설정됩니다.
 *  값이 null인 경우, 해당 키에 대한 쿼리 파라미터는 포함되지 않습니다.
 *
 *  @return 생성된 Uri 객체를 반환합니다.
 */
fun String.replaceQueryParameters(newParams: Map<String, String?>): Uri {
    // Keys in newParams replace every original occurrence, and a null value removes the key. For
    // example, "?a=1&a=2&b=3" with {a="9", b=null} becomes "?a=9". Untouched originals come first
    // and new values are appended after them.
    val originalUri = toUri()
    val uriBuilder = originalUri.buildUpon().clearQuery()

    // Add original query parameters to the new URI
    originalUri.queryParameterNames.forEach { key ->
        if (!newParams.containsKey(key)) {
            originalUri.getQueryParameters(key).forEach { value ->
                uriBuilder.appendQueryParameter(key, value)
            }
        }
    }

    // Add or update query parameters with new values
    newParams.forEach { (key, value) ->
        if (value != null) uriBuilder.appendQueryParameter(key, value)
    }

    return uriBuilder.build()
}

/**
 * trafficInfo의 값들을 query parameter로 가진 mlpRoute Uri를 생성합니다.
 */
fun MlpPageRouteEntity.toMlpRouteUri(): Uri {
    // Only String values in trafficInfo are copied; missing or non-String entries are skipped.
    // trafficName maps to target and pageId maps to landingId. A null trafficInfo yields the bare
    // mlpRoute Uri.
    val builder = Uri.parse("coupang://mlpRoute").buildUpon()
    trafficInfo?.let { info ->
        (info["trafficName"] as? String)?.let { builder.appendQueryParameter("target", it) }
        (info["trafficType"] as? String)?.let { builder.appendQueryParameter("trafficType", it) }
        (info["pageId"] as? String)?.let { builder.appendQueryParameter("landingId", it) }
        (info["productId"] as? String)?.let { builder.appendQueryParameter("productId", it) }
        (info["itemId"] as? String)?.let { builder.appendQueryParameter("itemId", it) }
        (info["vendorItemId"] as? String)?.let { builder.appendQueryParameter("vendorItemId", it) }
    }
    return builder.build()
}
