/*
 * Turns a seller link record into a ShareVO for sharing a seller store. build copies the ids and
 * links across and uses helpers to make image paths absolute, form the vId and ocId query string,
 * and join three lines of share text.
 */
package com.telvilia.mobile.domain.seller.util

import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.domain.seller.common.kotlin.dto.SellerLinkShareVO

class SellerShareBuilderImpl(private val resourceWrapper: ResourceWrapper) : SellerShareBuilder {

    override fun build(sellerLinkShareVO: SellerLinkShareVO): ShareVO {
        return ShareVO().apply {
            contentId = sellerLinkShareVO.vendorId
            contentType = ShareVO.ContentType.SELLER_STORE
            text = buildShareText(sellerLinkShareVO.vendorName)
            title = sellerLinkShareVO.vendorName
            description = ""
            thumbnail = sellerLinkShareVO.imageUrl.toAbsoluteUrl()
            kakaoThumbnail = sellerLinkShareVO.imageUrl.toAbsoluteUrl()
            param = buildQueryParam(sellerLinkShareVO)
            url = sellerLinkShareVO.mobileWebLink
            scheme = sellerLinkShareVO.schemeLink
            webUrl = sellerLinkShareVO.webLink
        }
    }

    /**
     * Null or empty gives an empty string. A path not starting with http gets the low-quality CDN
     * base from NetworkSharedPref put in front, so "/a.jpg" becomes that base followed by
     * "/a.jpg".
     */
    private fun String?.toAbsoluteUrl(): String =
        when {
            isNullOrEmpty() -> ""
            !startsWith("http") -> "${NetworkSharedPref.getLowQualityCdn()}$this"
            else -> this
        }

    /**
     * A null id would appear here as the text null, because string templates do not skip nulls.
     */
    private fun buildQueryParam(sellerLinkShareVO: SellerLinkShareVO): String =
        "vId=${sellerLinkShareVO.vendorId}&ocId=${sellerLinkShareVO.outboundShippingPlaceId}"

    /**
     * A null title is written as the text null between the two resource lines.
     */
    private fun buildShareText(title: String?): String =
        resourceWrapper.getString(R.string.common_share_text) + "\n" +
                title + "\n" +
                resourceWrapper.getString(com.telvilia.mobile.domain.seller.R.string.seller_store_is_store)
}
