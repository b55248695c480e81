/*
 * Turns an incoming landing deep link into redirect targets using remote feature-flag
 * configuration. load is the only entry point. It reads the flag "mlp_traffic_def" and takes the
 * first scheme entry whose source template matches the uri. It then fetches that entry's
 * SchemeConfigVO and fills one group of result properties, trying fallback, split proxy, splitV2,
 * split and finally the API route, in that order. The private helpers rebuild URLs from
 * parameter-mapping rules, and URLs made by resolveTransformedUrl and buildFlowEngineUrl carry
 * tqwGDs=Y. ffStatus records how far load got and is exposed through status.
 */
package com.telvilia.mobile.domain.mlp.landing.model

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.domain.mlp.common.IndexedMap
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.RedirectReason
import com.telvilia.mobile.domain.mlp.common.RedirectType
import com.telvilia.mobile.domain.mlp.dto.ApiTransformRuleVO
import com.telvilia.mobile.domain.mlp.dto.SchemeConfigFFData
import com.telvilia.mobile.domain.mlp.dto.SchemeConfigVO
import com.telvilia.mobile.domain.mlp.dto.SchemeRedirectConfigV2
import com.telvilia.mobile.domain.mlp.dto.SchemeRedirectConfigVO
import com.telvilia.mobile.domain.mlp.dto.SchemeTransformConfigVO
import com.telvilia.mobile.domain.mlp.extension.getRecentKeywordsCsv
import com.telvilia.mobile.domain.mlp.extension.hasTqwGdsFlag
import com.telvilia.mobile.domain.mlp.extension.logRedirectTraffic
import com.telvilia.mobile.domain.mlp.extension.matchesTemplate
import com.telvilia.mobile.platform.featureflag.FeatureFlagClient
import com.telvilia.mobile.platform.featureflag.Utils.FeatureFlagLifecycle
import com.telvilia.mobile.platform.featureflag.Utils.LogType

/**
 * MLP Landing FeatureFlag Handler
 */
class MlpLandingConfigFF(private val featureFlagClient: FeatureFlagClient) : MlpLandingConfig {
    /**
     * Progress marker advanced by load. LOAD after load means the uri was null or hasTqwGdsFlag
     * held, and LOAD_FF means the mlp_traffic_def flag could not be read.
     */
    private var ffStatus: FFStatus = FFStatus.INIT

    /**
     * Result fields are only assigned by load and never cleared, so values from an earlier load on
     * the same instance remain.
     */
    override var schemePrefix: String? = null

    override var targetParameter: String? = null

    override var version: String? = null

    override var fallbackScheme: String? = null

    override var flowEngineScheme: String? = null

    override var splitScheme: String? = null

    override var splitId: String? = null

    override var apiUrl: String? = null

    override var apiFallbackScheme: String? = null

    override var pageName: String? = null

    override var uri: Uri? = null

    override var splitSchemeV2: String? = null

    override var splitProxyUrl: String? = null

    override var splitProxyTimeoutMs: Long? = null

    override val status: String
        get() = ffStatus.name

    /**
     * Builds the API URL from vo.url with the vo.p mapping rules applied, then appends client-side
     * values for the names listed in vo.pi. Only recentKeywords is filled, from
     * getRecentKeywordsCsv, and only when a context is given and it yields a value; other pi names
     * are ignored.
     */
    private fun buildApiUrl(context: Context?, uri: Uri?, vo: ApiTransformRuleVO?): String? {
        if (uri == null || vo == null) return null
        val builder = buildTransformUri(uri, vo.url, vo.p) ?: return null
        // pi 에 지정된 파라미터는 클라이언트에서 값을 채워서 추가한다
        vo.pi?.forEach {
            when (it) {
                "recentKeywords" -> {
                    context?.let { ctx ->
                        getRecentKeywordsCsv(ctx)?.let { keywords ->
                            builder.appendQueryParameter("recentKeywords", keywords)
                        }
                    }
                }
            }
        }
        return builder.toString()
    }

    /**
     * Parses s and, when the list has rules, copies parameters from uri through
     * appendMappedParams; a null or empty list leaves s unchanged. Returns null when uri or s is
     * missing, even if no rule would read uri.
     */
    private fun buildTransformUri(uri: Uri?, s: String?, list: List<String>?): Uri.Builder? {
        if (uri == null || s == null) return null
        if (list != null && list.isNotEmpty()) {
            val builder = Uri.parse(s).buildUpon()
            appendMappedParams(builder, uri, list)
            return builder
        } else {
            return Uri.parse(s).buildUpon()
        }
    }

    /**
     * Looks up a SchemeTransformConfigVO under flag key s and takes the first rule whose source
     * template matches uri. It builds config.schema with that rule's mappings, and if the rule
     * defines an API, nests the built API URL as a query parameter named rule.api.name. Returns
     * null when the flag or a matching rule is absent.
     */
    private fun resolveTransformedUrl(context: Context?, uri: Uri, s: String): String? {
        val config = featureFlagClient.getValue(s, SchemeTransformConfigVO::class.java) ?: return null
        val rule = config.p?.firstOrNull {
            uri.matchesTemplate(it.source)
        } ?: return null
        val api = buildApiUrl(context, uri, rule.api)
        val builder = buildTransformUri(uri, config.schema, rule.rule)
        builder?.apply {
            if (!api.isNullOrEmpty()) appendQueryParameter(rule.api!!.name, api)
            // Appended after the mapped and API parameters, so it is the last parameter of the
            // result.
            appendQueryParameter("tqwGDs", "Y")
        }
        return builder?.build().toString()
    }

    /**
     * 규칙에 따라 uri 의 파라미터를 builder 에 추가한다.
     * "*": 전체 복사, "a->b": a 의 값을 b 로 추가, "k=v": 고정값 추가, 그 외: 같은 이름으로 복사
     */
    private fun appendMappedParams(
        builder: Uri.Builder,
        uri: Uri?,
        list: List<String>,
    ): Uri.Builder {
        // Worked example: rules ["q->keyword", "src=app", "id"] on ?q=shoes&id=7 give
        // keyword=shoes, src=app, id=7. A rule naming a parameter absent from uri adds nothing,
        // while a k=v rule always adds.
        val map = IndexedMap<String, String>()

        list.forEach {
            when {
                it == "*" -> {
                    uri?.queryParameterNames?.forEach { name ->
                        val value = uri?.getQueryParameter(name)
                        value?.let { map.putAndMoveToEnd(name, value) }
                    }
                }

                // The -> test runs before the = test, so "a->b=c" renames a to "b=c". A rule with
                // two = signs, such as "a=b=c", splits into three parts and falls through to the
                // plain copy branch.
                it.split("->").size == 2 -> {
                    val param = it.split("->")
                    val value = uri?.getQueryParameter(param[0])
                    value?.let { map.putAndMoveToEnd(param[1], value) }
                }

                it.split("=").size == 2 -> {
                    val param = it.split("=")
                    val value = param[1]
                    map.putAndMoveToEnd(param[0], value)
                }

                else -> {
                    val value = uri?.getQueryParameter(it)
                    value?.let { map.putAndMoveToEnd(it, value) }
                }
            }
        }
        // Parameters reach the builder only after all rules have run, in the order map.toList
        // yields them.
        map.toList().forEach {
            builder.appendQueryParameter(it.key, it.value)
        }
        return builder
    }

    /**
     * flowId 와 enableFlowEngine=Y 가 있는 경우 FlowEngine 으로 보내는 mlpRoute 스킴을 만든다
     */
    private fun buildFlowEngineUrl(uri: Uri?): String? {
        if (uri == null) return null
        // tqwInFlow=Y is what the fallback built below adds to the original uri, so when that
        // fallback comes back here it is not routed to the flow engine again.
        if (uri.getQueryParameter("tqwInFlow") == "Y") return null

        uri.getQueryParameter("flowId") ?: return null
        val enableFlowEngine = uri.getQueryParameter("enableFlowEngine")
        if (enableFlowEngine != "Y") return null
        val routeUri = Uri.parse("shopapp://mlpRoute").buildUpon()
        val flowGatewayUri =
            Uri.parse("/modular/v1/endpoints/12602/mlp/v1/modules/trafficSplit").buildUpon()
        // The gateway path carries the whole original encoded query plus the original host as
        // tqwHost; a missing host becomes an empty value.
        flowGatewayUri.encodedQuery(uri.encodedQuery)
        flowGatewayUri.appendQueryParameter("tqwHost", uri?.host ?: "")
        routeUri.appendQueryParameter("url", flowGatewayUri.toString())
        // 트래픽 들어온 랜딩페이지로 native 로 다시 Redirection
        val fallbackUrl = uri.takeIf { MlpConfig.webFallbackEnable }?.getQueryParameter("fallback")
            ?: uri?.buildUpon()
                ?.appendQueryParameter("tqwInFlow", "Y")
                ?.apply {
                    if (MlpConfig.nativeEnable) {
                        appendQueryParameter("redirectType", RedirectType.NATIVE.value)
                    }
                }.toString()

        // The fallback is the uri's own fallback parameter when webFallbackEnable is on and that
        // parameter exists. Otherwise it is the original uri with tqwInFlow=Y, plus redirectType
        // native when nativeEnable is on.
        routeUri.appendQueryParameter("fallback", fallbackUrl)
        if (MlpConfig.nativeEnable) {
            routeUri.appendQueryParameter("tqwInFlow", "Y")
            routeUri.appendQueryParameter(
                "redirectType",
                RedirectType.FLOW_ENGINE.value,
            )
            // Original parameters are copied onto the route except url and fallback, which the
            // route already set; each copied key takes only its first value.
            uri.queryParameterNames?.forEach { key ->
                if (key != "url" && key != "fallback") {
                    routeUri.appendQueryParameter(key, uri.getQueryParameter(key))
                }
            }
        }
        routeUri.appendQueryParameter("tqwGDs", "Y")
        return routeUri.toString()
    }

    /**
     * Returns a URL only when every cond entry equals the uri parameter of the same key (a missing
     * parameter fails), ffkey and ffvalues are set, and the string flag at ffkey gives a non-empty
     * variant. The first ffvalues entry with a non-empty target and v equal to the variant is
     * used. splitId is set before the transform, so it stays set even when the transform returns
     * null.
     */
    private fun resolveSplitV2(config: SchemeRedirectConfigV2, context: Context?, uri: Uri?): String? {
        if (uri == null) return null
        val conditions = config.cond
        conditions?.onEach { (key, value) ->
            if (uri.getQueryParameter(key) != value) return null
        }
        val ffKey = config.ffkey
        if (ffKey.isNullOrEmpty()) return null
        val ffValues = config.ffvalues
        if (ffValues.isNullOrEmpty()) return null
        val variant =
            featureFlagClient.getValue(ffKey, String::class.java, FeatureFlagLifecycle.APPLICATION, LogType.ON_QUERY)
        if (variant.isNullOrEmpty()) return null

        ffValues.onEach { filter ->
            val target = filter.target
            if (!target.isNullOrEmpty() && variant == filter.v) {
                splitId = filter.id
                return resolveTransformedUrl(context, uri, target)
            }
        }
        return null
    }

    /**
     * Same cond check as resolveSplitV2, but the flag at ffkey is a boolean gate that defaults to
     * false; an entry with no ffkey passes. An entry without a target is rejected.
     */
    private fun resolveSplitConfig(config: SchemeRedirectConfigVO, context: Context?, uri: Uri?): String? {
        if (uri == null) return null
        val target = config.target ?: return null
        val conditions = config.cond
        conditions?.onEach { (key, value) ->
            if (uri.getQueryParameter(key) != value) return null
        }
        config.ffkey?.let {
            if (!featureFlagClient.getBooleanValue(it, false)) return null
        }
        return resolveTransformedUrl(context, uri, target)
    }

    override fun load(context: Context?, uri: Uri?) {
        ffStatus = FFStatus.LOAD

        // With a null uri, or one for which hasTqwGdsFlag holds, nothing is set and status stays
        // LOAD.
        if (uri == null) return

        if (hasTqwGdsFlag(uri)) return

        this.uri = uri
        targetParameter = uri.getQueryParameter("target")

        ffStatus = FFStatus.LOAD_FF

        val ffConfig = featureFlagClient.getValue("mlp_traffic_def", SchemeConfigFFData::class.java)
        if (ffConfig != null) {
            version = ffConfig.version

            ffStatus = FFStatus.GOT_FF
        }

        // Only the first config entry whose source template matches is used; its ffkey names the
        // flag that holds the SchemeConfigVO.
        val schemeConfig = ffConfig?.config?.firstOrNull {
            uri.matchesTemplate(it["source"])
        }
        val vo =
            if (schemeConfig != null) {
                schemePrefix = schemeConfig["source"]
                ffStatus = FFStatus.LOAD_CONFIG
                schemeConfig["ffkey"]?.let {
                    featureFlagClient.getValue(it, SchemeConfigVO::class.java)
                }
            } else {
                null
            }
        // With no SchemeConfigVO, a LOAD_FF status means mlp_traffic_def itself was missing, and
        // this is logged as INVALID_FF. A flow engine route is then tried unless a scheme matched
        // (LOAD_CONFIG). With disableFlowEngine on, the route goes to flowEngineScheme; otherwise
        // it goes to fallbackScheme.
        if (vo == null) {
            if (ffStatus == FFStatus.LOAD_FF) {
                uri.logRedirectTraffic(schemePrefix, RedirectReason.INVALID_FF.value)
            }
            if (MlpConfig.flowEngineEnable && ffStatus != FFStatus.LOAD_CONFIG) {
                if (MlpConfig.disableFlowEngine) {
                    flowEngineScheme = buildFlowEngineUrl(uri)
                } else {
                    fallbackScheme = buildFlowEngineUrl(uri)
                }
            }
            return
        }
        ffStatus = FFStatus.GOT_CONFIG
        // A fallback target takes priority over every branch below, but only when its transform
        // resolves; otherwise the next branch is tried.
        vo.fallback?.let {
            resolveTransformedUrl(context, uri, it)?.let { url ->
                fallbackScheme = url
                return // fallback 대상이 지정된 경우에는 서버 분기, fallback, 등의 로직 처리가 불필요하다.
            }
        }
        // A split proxy ends load with the proxy URL, timeout and API values set. When
        // disableFlowEngine is on it is skipped and the later branches run.
        vo.splitProxy?.let {
            if (MlpConfig.disableFlowEngine) {
                return@let
            }
            splitProxyUrl = buildTransformUri(uri, it.url, it.p)?.build().toString()
            splitProxyTimeoutMs = it.timeoutMs
            apiUrl = buildApiUrl(context, uri, vo.api)
            apiFallbackScheme = vo.api?.fallback?.let { fallback ->
                resolveTransformedUrl(context, uri, fallback)
            }
            return
        }
        // The first splitV2 entry that resolves wins and ends load.
        vo.splitV2?.forEach {
            resolveSplitV2(it, context, uri)?.let { url ->
                splitSchemeV2 = url
                return
            }
        }
        // Like splitProxy, the split list is skipped entirely when disableFlowEngine is on.
        // Otherwise the first entry that resolves sets splitScheme and splitId.
        vo.split?.let { split ->
            if (MlpConfig.disableFlowEngine) {
                return@let
            }
            split.forEach {
                resolveSplitConfig(it, context, uri)?.let { url ->
                    splitScheme = url
                    splitId = it.id
                    return
                }
            }
        }
        // Reached only when no branch above returned: load ends with status LOAD_API and with
        // apiUrl and its fallback built from vo.api.
        pageName = vo.pageName
        ffStatus = FFStatus.LOAD_API
        apiUrl = buildApiUrl(context, uri, vo.api)
        apiFallbackScheme = vo.api?.fallback?.let { fallback ->
            resolveTransformedUrl(context, uri, fallback)
        }
    }
}
