/*
 * Builds the address of a purchase history or management page chosen by a sub category code. init
 * stores the provider and network, setSubCateCode stores the code, and getBuilder reads both.
 * buildEncodedUrl picks a base URL and a path from the code and URL-encodes them. getBuilder wraps
 * that result in a web auth URL with a fixed return URL, or returns the decoded plain URL when the
 * A/B flag is on.
 */
package com.telvilia.mobile.domain.mycoupang.url

import android.content.Context
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.domain.mycoupang.abtest.MyCoupangABTest
import com.telvilia.mobile.domain.mycoupang.common.url.PurchaseHistoryUrlParamsBuilder
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider
import com.telvilia.mobile.payment.common.module.RocketpayWrapper
import java.net.URLEncoder

class PurchaseHistoryUrlParamsBuilderImpl(
    private val rocketPayModelProvider: RocketPayModelProvider
) : PurchaseHistoryUrlParamsBuilder {
    private var network: CoupangNetwork? = null
    private var urlParamsBuilderProvider: UrlParamsBuilderProvider? = null
    private var subCateCode: String? = null

    override fun getBuilder(): StringBuilder? {
        // This is computed once and shared by both results below, so either branch points at the
        // same page.
        val encodedUrl = buildEncodedUrl(subCateCode)

        val authUrlBuilder = urlParamsBuilderProvider?.newUrlParamsBuilder(WebAuthUrlParamsBuilder::class.java)
        authUrlBuilder?.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_TRUE)

        val resultStringBuilder = authUrlBuilder?.builder?.let { builder ->
            builder.append("&rtnUrl=")
                .append("coupang://my")
                .append("&targetUrl=")
                .append(encodedUrl)
        }

        // Decoding undoes buildEncodedUrl's encoding, so this holds the plain page URL. It stays
        // empty when encodedUrl is null.
        val clearUrlStringBuilder = StringBuilder()
        encodedUrl?.let {
            clearUrlStringBuilder.append(UrlUtil.decodeUrl(it))
        }

        // With the flag on, the page opens directly without the auth wrapper and its return URL.
        return if (MyCoupangABTest.isMyCoupangNewWebviewLoginEnabled) {
            clearUrlStringBuilder
        } else {
            resultStringBuilder
        }
    }

    override fun getUrl(): String? = getBuilder().toString()

    override fun init(
        provider: UrlParamsBuilderProvider,
        builder: StringBuilder?,
        context: Context,
        deviceUser: DeviceUser,
        network: CoupangNetwork
    ) {
        this.urlParamsBuilderProvider = provider
        this.network = network
    }

    override fun setSubCateCode(subCateCode: String?) {
        this.subCateCode = subCateCode
    }

    // Picks the base web URL for the sub category code, appends its path and URL-encodes the result
    private fun buildEncodedUrl(code: String?): String? {
        return try {
            val rocketWebUrl = StringBuilder()
            // The base is chosen in this order: codes containing "/m/manage/", then codes
            // containing "/prime", then codes that are a substring of "ROCKETPAY_MANAGEMENT" (such
            // as "PAY"), and otherwise the mobile web URL.
            if (code?.contains("/m/manage/") == true) {
                rocketWebUrl.append(network?.coupangUrl?.subscriptionAdminUrl)
            } else if (code?.contains("/prime") == true) {
                rocketWebUrl.append(network?.coupangUrl?.clubAdminUrl)
            } else if (code != null && "ROCKETPAY_MANAGEMENT".contains(code)) {
                val pay: RocketpayWrapper = rocketPayModelProvider.rocketpayWrapper
                rocketWebUrl.append(pay.rocketpayMobileWebUrl)
            } else {
                rocketWebUrl.append(network?.coupangUrl?.mobileWebUrl)
            }
            if (code?.contains("/m/manage/") == true) {
                rocketWebUrl.append(code)
            } else if ("ENCORE" == code) {
                rocketWebUrl.append("/m/myEncore.pang")
            } else if (code?.contains("/prime") == true) {
                rocketWebUrl.append(code)
            }
            URLEncoder.encode(rocketWebUrl.toString(), "UTF-8")
        } catch (ignored: Exception) {
            null
        }
    }
}
