/*
 * Builds the ShareVO used to share a product: share text from a string resource plus the product
 * name, a share url, an absolute thumbnail url and a deep link whose query string carries the
 * product ids. An optional url params builder is filled with the ids before its url is read, and a
 * non-empty marketing link takes precedence over that url for both url and webUrl.
 */
package com.telvilia.mobile.domain.sdp.util

import android.content.Context
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.MessageDescriptionVO
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.domain.share.common.url.ProductSharePageUrlParamsBuilder
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.UrlUtil

/**
 * The query string from buildQueryString is appended straight after the "?".
 */
private const val LOCAL_SCHEME = "coupang://product?"
private const val SHARE_SOURCE = "share"

fun createProductShareVO(
    thumbnailUrl: String?,
    productName: String?,
    searchKeyword: String?,
    productId: String,
    vendorItemId: Long,
    itemId: String,
    searchId: String?,
    vendorItemPackageId: String?,
    marketingLink: String?,
    noticeMessage: MessageDescriptionVO?,
    urlParamsBuilder: ProductSharePageUrlParamsBuilder?,
    vendorType: String?,
    defaultOptionOn: Boolean?,
    storeOption: Boolean?,
    customShareItemList: List<CoupangCustomShareItem>?,
    productSDUIData: UWidgetVO?,
): ShareVO {
    return ShareVO().apply {
        contentType = ShareVO.ContentType.PRODUCT
        contentId = productId
        text = buildShareText(productName)
        this.marketingLink = marketingLink
        this.noticeMessage = noticeMessage
        // Filled before its url is read below, so that url reflects these ids; the vendor item id
        // is set only when positive.
        urlParamsBuilder?.let {
            it.productID = productId
            it.itemId = itemId
            if (vendorItemId > 0) {
                it.vendorItemId = vendorItemId.toString()
            }
            it.vendorItemPackageId = vendorItemPackageId
        }

        // Null when there is neither a params builder nor a marketing link.
        var shareUrl = urlParamsBuilder?.url
        if (StringUtil.isNotEmpty(marketingLink)) {
            shareUrl = marketingLink
        }
        url = shareUrl

        // A null or blank thumbnail ends up as an empty string either way, since toAbsoluteUrl
        // maps blank input to "".
        if (StringUtil.isNotEmpty(thumbnailUrl)) {
            kakaoThumbnail = toAbsoluteUrl(thumbnailUrl)
        } else {
            kakaoThumbnail = toAbsoluteUrl("")
        }

        this.title = productName
        description = ""

        // Only sdpImageUrl is url-encoded; a null vipId is dropped by buildQueryString, and
        // hashMapOf gives no fixed order, so parameter order in the string may vary.
        val shareParams = hashMapOf(
            "sourceType" to SHARE_SOURCE,
            "pId" to productId,
            "itemId" to itemId,
            "vipId" to vendorItemPackageId,
            "sdpImageUrl" to UrlUtil.encodeUrl(kakaoThumbnail)
        )

        // Zero or negative ids are left out of the query string.
        if (vendorItemId > 0) {
            shareParams["vendorItemId"] = vendorItemId.toString()
        }

        val paramsStr = buildQueryString(shareParams)
        this.param = paramsStr
        this.scheme = LOCAL_SCHEME + paramsStr

        this.webUrl = shareUrl
        this.searchKeyword = searchKeyword
        this.itemProductId = productId
        this.searchId = searchId
        this.viewType = vendorType
        this.defaultOptionOn = defaultOptionOn ?: false
        this.storeOption = storeOption ?: false
        this.customShareItemList = customShareItemList
        this.sduiProductInfo = productSDUIData
    }
}

/**
 * Paths not starting with "http" get the low-quality CDN base prepended, so "/a.jpg" becomes that
 * base followed by "/a.jpg"; "https" urls pass through unchanged.
 */
private fun toAbsoluteUrl(uriString: String?): String {
    return when {
        uriString.isNullOrBlank() -> ""
        !uriString.startsWith("http") -> NetworkSharedPref.getLowQualityCdnUri() + uriString
        else -> uriString
    }
}

/**
 * Joins non-null entries as "key=value" pairs separated by "&", with no encoding applied.
 */
private fun buildQueryString(params: Map<String, String?>): String {
    val sb = StringBuilder("")
    params.forEach {
        if (it.key != null && it.value != null) {
            if (sb.isNotEmpty()) {
                sb.append("&")
            }
            sb.append(it.key).append("=").append(it.value)
        }
    }
    return sb.toString()
}

/**
 * Produces two lines: the common share text, then the product name, with the template's
 * indentation removed by trimIndent.
 */
private fun buildShareText(shareTitle: String?): String {
    val context: Context = ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT)
    return """
            ${context.getString(R.string.common_share_text)}
            $shareTitle
            """.trimIndent()
}
