package com.telvilia.mobile.domain.sdp.redesign.utility

import com.telvilia.mobile.common.dto.MessageDescriptionVO
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.NetworkSharedPref
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.domain.share.common.url.ProductSharePageUrlParamsBuilder
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.UrlUtil

/**
 * The provider is resolved through ModuleLazy on get(), not when the file is loaded.
 */
private val urlParamsBuilderLazy = ModuleLazy<UrlParamsBuilderProvider>(CommonModule.URL_PARAMS_BUILDER_PROVIDER)

fun createShareVO(
    shareImage: String?,
    title: String?,
    searchKeyword: String?,
    productId: String,
    vendorItemId: Long,
    itemId: String,
    searchId: String?,
    vipId: String?,
    marketingLink: String?,
    noticeMessage: MessageDescriptionVO?,
): ShareVO {
    val url = createProductShareUrlBuilder(productId, vendorItemId, itemId, vipId)
    val shareVO = ShareVO()
    shareVO.setContentType(ShareVO.ContentType.PRODUCT)
    shareVO.setContentId(productId)
    shareVO.text = createShareText(title)
    shareVO.setMarketingLink(marketingLink)
    shareVO.setNoticeMessage(noticeMessage)
    shareVO.url = if (StringUtil.isNotEmpty(marketingLink)) marketingLink else url
    // This must run before createShareQueryString below, which reads kakaoThumbnail into
    // sdpImageUrl.
    shareVO.kakaoThumbnail = createImageUrl(shareImage)
    shareVO.title = title
    shareVO.description = ""

    val scheme = "shopapp://product?"
    val param = createShareQueryString(
        productId,
        itemId,
        vipId,
        vendorItemId,
        shareVO.kakaoThumbnail,
    )

    // Entries whose value is null are dropped, and the HashMap gives no fixed parameter order. For
    // example, pId "12", itemId "34", a null vipId and vendorItemId 0 yield sourceType, pId,
    // itemId and sdpImageUrl in some order.
    shareVO.param = toQueryString(param)
    shareVO.scheme = scheme + shareVO.param
    shareVO.webUrl = shareVO.url

    shareVO.searchKeyword = searchKeyword
    shareVO.itemProductId = productId
    shareVO.searchId = searchId

    return shareVO
}

private fun createShareText(title: String?): String {
    val shareText: String = ModuleManager.get(CommonModule.APPLICATION_CONTEXT).getString(R.string.common_share_text)
    // trimIndent strips the shared indentation and the blank first and last lines, which leaves
    // the share text and the title on two lines. A null title appears as the text "null".
    return """
            $shareText
            $title
            """.trimIndent()
}

private fun createProductShareUrlBuilder(
    productId: String?,
    vendorItemId: Long,
    itemId: String?,
    vipId: String?,
): String? {
    // This returns null when the provider cannot create the builder. vendorItemId is sent only
    // when it is positive.
    return urlParamsBuilderLazy.get().create(ProductSharePageUrlParamsBuilder::class.java)?.also {
        it.setProductId(productId)
        it.setItemId(itemId)
        if (vendorItemId > 0) it.setVendorItemId(vendorItemId.toString())
        it.setVipId(vipId)
    }?.build()
}

private fun createShareQueryString(
    productId: String?,
    itemId: String?,
    vipId: String?,
    vendorItemId: Long,
    imageUrl: String?,
): Map<String, String?> {
    // Only the image URL is encoded here; the ID values go into the query string as given.
    val params = hashMapOf(
        "sourceType" to "share",
        "pId" to productId,
        "itemId" to itemId,
        "vipId" to vipId,
        "sdpImageUrl" to UrlUtil.encode(imageUrl),
    )
    if (vendorItemId > 0) {
        params["vendorItemId"] = vendorItemId.toString()
    }
    return params
}

private fun toAbsoluteUrl(url: String?): String {
    // Null or blank input gives "". Paths not starting with "http", which also covers https, get
    // the low-quality CDN prefix.
    if (url.isNullOrBlank()) return ""

    return if (!url.startsWith("http")) NetworkSharedPref.getLowQualityCdnUri() + url else url
}

private fun toQueryString(map: Map<String, String?>): String {
    return StringBuilder("").apply {
        map.forEach {
            val key = it.key
            val value = it.value
            // Null values are skipped, and "&" is added only once the builder is non-empty, so the
            // string never starts with a separator.
            if (key != null && value != null) {
                if (length > 0) {
                    append("&")
                }
                append(key)
                append("=")
                append(value)
            }
        }
    }.toString()
}

private fun createImageUrl(originalUrl: String?): String {
    // Both branches pass through toAbsoluteUrl, so a null or empty original ends up as "".
    return if (StringUtil.isNotEmpty(originalUrl)) {
        toAbsoluteUrl(originalUrl)
    } else {
        toAbsoluteUrl("")
    }
}
