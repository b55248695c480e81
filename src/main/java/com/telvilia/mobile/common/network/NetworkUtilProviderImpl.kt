/*
 * Implements NetworkUtilProvider by passing the time, auth-header and WebView-error helpers to
 * NetworkUtil and doing the URL checks itself. The host checks compare a URI's host with fixed
 * domains, two string-array resources and the cookie domain, and most of them reject any URI that
 * carries user info. Request objects are built in a fixed order: the path or URL is resolved into
 * an HttpRequestVO, {name} placeholders are replaced, then fresh headers from createHeaderInfo and
 * the query entries are attached.
 */
package com.telvilia.mobile.common.network

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.R
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.url.UrlUtils
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.common.wrapper.AdDcoWrapper
import com.telvilia.mobile.common.wrapper.EngModeWrapper
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.network.HttpMethod
import com.telvilia.mobile.network.HttpRequestVO
import java.util.Locale

class NetworkUtilProviderImpl(
    private val engMode: EngModeWrapper,
    private val deviceUser: DeviceUser,
    private val referrerStore: ReferrerStore,
    private val localeBehavior: LocaleBehaviorProvider,
    private val regionBehavior: RegionBehaviorProvider,
    private val coupangNetwork: CoupangNetwork,
    private val adDcoWrapper: AdDcoWrapper,
    private val applicationCodeDataSource: ApplicationCodeDataSource,
    private val clientInfo: String?,
    private val fontScaleInfoProvider: FontScaleInfoProvider,
    private val packageName: String,
    private val appContext: Context,
    private val pcidVerification: PcidVerification
) : NetworkUtilProvider {

    override fun isExpiredNotWithinServerTimeCalibrated(expireInMs: Long, serverTimeInMsCalibrated: Long, max: Int): Boolean =
        NetworkUtil.isExpiredNotWithinServerTimeCalibrated(expireInMs, serverTimeInMsCalibrated, max)

    override fun isIgnoreWebViewError(errorCode: Int): Boolean = NetworkUtil.isIgnoreWebViewError(errorCode)

    override fun isValidScheme(scheme: String?): Boolean {
        if (scheme == null) return true

        val schemeArray = arrayOf("http", "https", "file", "javascript", "coupang", "about")
        return try {
            val uri = Uri.parse(scheme)
            val schemeValue = uri.scheme
            // Input with no scheme, such as "path/page", is accepted but logged under the same tag
            // as a rejected scheme.
            if (schemeValue.isNullOrEmpty()) {
                UnusedChecking.logCheckingUnused("MPA-10000", scheme)
                return true
            }

            if (schemeArray.contains(schemeValue)) true
            else false.also {
                UnusedChecking.logCheckingUnused("MPA-10000", scheme)
            }
        } catch (throwable: Throwable) {
            true
        }
    }

    /**
     * An order URL must pass the host check and must also be a checkout URL according to UrlUtils.
     */
    override fun isValidOrderUrl(url: String?): Boolean = isCoupangDomain(url) && UrlUtils.isCheckoutUrl(url)

    /**
     * Parse failures return false rather than propagating.
     */
    override fun isCoupangDomain(url: String?): Boolean {
        return try {
            val uri = Uri.parse(url)
            isCoupangDomain(uri)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Both resource arrays are read and the sets rebuilt on every call. A null host, as in a
     * relative URI, leaves the result false.
     */
    override fun isCoupangDomain(uri: Uri?): Boolean {
        if (uri == null) {
            return false
        }
        var isCoupangDomain = false
        val host = uri.host
        val domainHosts = appContext.resources.getStringArray(R.array.domain_hosts)
        val exactMatchPartnerCosHosts = domainHosts.toSet()
        // Prefixing each resource host with "." lets subdomains match: entry "partner.com" accepts
        // "shop.partner.com" but not "notpartner.com".
        val suffixMatchPartnerCosHosts = exactMatchPartnerCosHosts.map {
            ".$it"
        }.toSet()
        val paymentHosts = appContext.resources.getStringArray(R.array.payment_hosts)
        if (host != null) {
            val userInfo: String? = uri.userInfo
            // A host written as "user@host" is rejected even when the host itself would match.
            if (userInfo != null && userInfo.isNotEmpty()) {
                return isCoupangDomain
            }
            // The fixed domains, the resource hosts and the cookie domain match exactly or as a
            // dot-suffix. Payment hosts match only exactly, and "coupa.ng" matches only as an
            // exact host.
            if (host.endsWith(".telvilia.com") || host == "telvilia.com" ||
                host.endsWith(".coupangpay.com") || host == "coupangpay.com" ||
                host.endsWith(".coupangeats.com") || host.endsWith(".coupangdev.com") || host.endsWith(".coupangcdn.com") || host == "coupangeats.com" ||
                exactMatchPartnerCosHosts.contains(host) ||
                paymentHosts.contains(host) ||
                suffixMatchPartnerCosHosts.any { host.endsWith(it) } ||
                host.endsWith(".$cookieDomain") ||
                host == cookieDomain ||
                host == "coupa.ng"
            ) {
                isCoupangDomain = true
            }
        }
        return isCoupangDomain
    }

    override fun isOtherWebPage(url: String?): Boolean {
        return try {
            val uri = Uri.parse(url)
            isOtherWebPage(uri)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns true only for a web scheme whose host fails the domain check.
     */
    override fun isOtherWebPage(uri: Uri?): Boolean {
        if (uri == null) {
            return false
        }

        val scheme = uri.scheme
        // When the test flag is on, any scheme that starts with "http" passes the web-scheme test.
        // When it is off, only exactly "http" or "https" passes.
        val defaultScheme = if (CommonABTestMap.useHttpPrefixSchemeCheck()) {
            scheme?.startsWith("http")?:false
        } else {
            scheme == "https" || scheme == "http"
        }
        return (defaultScheme && !isCoupangDomain(uri))
    }

    /**
     * Read from the network object on each access, so a single host check may evaluate it more
     * than once.
     */
    override val cookieDomain: String
        get() = coupangNetwork.getCoupangUrl().getCookieDomain()

    override fun isValidApiRequestUrl(url: String?): Boolean {
        if (url == null) {
            return false
        }
        try {
            val lowerCaseUrl = url.lowercase(Locale.ROOT)
            val newUrl = if (!lowerCaseUrl.startsWith("http") && !url.startsWith("/")) {
                "http://$url"
            } else {
                url
            }
            return isValidApiRequestUrlAsB(UriProxy.parse(newUrl))
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Rejects user info, hosts containing a backslash, and schemes other than http and https. It
     * accepts only the fixed domains and the cookie domain; the resource host lists are not
     * consulted.
     */
    override fun isValidApiRequestUrlAsB(uriProxy: UriProxy?): Boolean {
        if (uriProxy == null) {
            return false
        }
        val userInfo: String? = uriProxy.userInfo
        if (userInfo != null && userInfo.isNotEmpty()) {
            return false
        }
        val scheme = uriProxy.scheme
        // A missing host means a relative URL such as "/api/x", which is accepted.
        val host = uriProxy.host ?: return true

        return if(host.contains("\\")) {
            false
        } else {
            if ("https" == scheme || "http" == scheme) {
                if (host.endsWith(".telvilia.com") || host == "telvilia.com" || host.endsWith(".coupangpay.com") || host == "coupangpay.com" ||
                    host.endsWith(".$cookieDomain") || host == cookieDomain) {
                    return true
                }
            }
            false
        }
    }

    /**
     * Applies the same host rules as the variant above, but it does not check the scheme or
     * backslashes.
     */
    override fun isValidApiRequestUrl(uriProxy: UriProxy?): Boolean {
        if (uriProxy == null) {
            return false
        }
        val userInfo: String? = uriProxy.userInfo
        if (userInfo != null && userInfo.isNotEmpty()) {
            return false
        }
        val host = uriProxy.host ?: return true

        return host.endsWith(".telvilia.com") || host == "telvilia.com" || host.endsWith(".coupangpay.com") || host == "coupangpay.com" ||
            host.endsWith(".$cookieDomain") || host == cookieDomain
    }

    override val currentTimeInMsServerTimeCalibrated: Long
        get() = NetworkUtil.getCurrentTimeInMsServerTimeCalibrated()

    override fun addAuthorizationHeader(header: MutableMap<String, String>, deviceUser: DeviceUser) =
        NetworkUtil.addAuthHeaders(header, deviceUser)

    /**
     * Each call builds a new map, and the first argument is always passed as null.
     */
    override fun createHeaderInfo(): HashMap<String, String?> {
        val headers = NetworkUtil.createHeaderInfo(
            null,
            engMode,
            deviceUser,
            referrerStore,
            localeBehavior.getLocaleBehavior(),
            regionBehavior.getRegionBehavior(),
            adDcoWrapper,
            applicationCodeDataSource,
            clientInfo,
            fontScaleInfoProvider,
            packageName,
            pcidVerification
        )
        return headers
    }

    override fun getHttpRequestVO(tos: String, queries: MutableList<*>?): HttpRequestVO =
        getHttpRequestVO(tos, null, queries)

    /**
     * Placeholders are replaced only after createRequest has set the URL, because replacement
     * edits vo.url.
     */
    override fun getHttpRequestVO(
        tos: String,
        paths: MutableMap<String, String?>?,
        queries: MutableList<*>?
    ): HttpRequestVO {
        val vo = createRequest(tos)
        replacePlaceholders(vo, paths)
        vo.headers = createHeaderInfo()
        vo.params = NetworkUtil.toSimpleEntries(queries)
        return vo
    }

    /**
     * The URL is configured directly, so no placeholder replacement or legacy resolution happens
     * here.
     */
    override fun getHttpRequestVO(
        url: String?,
        returnClass: Class<*>?,
        synchronous: Boolean,
        debug: Boolean,
        queries: MutableList<*>?
    ): HttpRequestVO {
        val vo = HttpRequestVO()
        vo.configure(url, returnClass, synchronous, debug)
        vo.headers = createHeaderInfo()
        vo.params = NetworkUtil.toSimpleEntries(queries)
        return vo
    }

    /**
     * A URL starting with "http" becomes a GET request as given. Any other value is treated as a
     * key that the network object resolves into the request.
     */
    private fun createRequest(url: String): HttpRequestVO {
        val vo = HttpRequestVO()
        if (url.startsWith("http")) {
            vo.apply {
                this.url = url
                this.method = HttpMethod.GET
            }
        } else {
            coupangNetwork.applyLegacyRequestUrlInfo(vo, url)
        }
        return vo
    }

    /**
     * {foo} 같은 path parameter를 replaceMap에 매칭되는 값으로 치환합니다. null이 전달되면 아무 작업도 하지 않습니다.
     */
    private fun replacePlaceholders(
        vo: HttpRequestVO,
        replaceMap: MutableMap<String, String?>?
    ) {
        replaceMap?.forEach { entry ->
            val value = entry.value.orEmpty()
            // Each key is placed into the pattern as written, so the map id→"42" turns
            // "/items/{id}" into "/items/42". A null value removes the placeholder entirely.
            vo.url = vo.url.replace(Regex("\\{${entry.key}\\}"), value)
        }
    }
}
