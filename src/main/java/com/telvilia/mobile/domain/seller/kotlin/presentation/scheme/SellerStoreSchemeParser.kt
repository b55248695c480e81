/*
 * Opens the seller store page from a deep-link Uri. launch requires a non-blank vId; without one
 * it logs a non-thrown exception and returns. It then reads the remaining query parameters with
 * empty-string defaults and resolves the page type and scroll view type. Everything is fed into a
 * store intent builder obtained through a Hilt entry point on the Activity found from the context.
 * When no Activity can be found from the context, nothing is started.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.scheme

import android.content.Context
import android.net.Uri

import com.telvilia.mobile.domain.seller.common.kotlin.SellerEntryPoint
import com.telvilia.mobile.domain.seller.common.kotlin.SellerStorePageType
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl
import com.telvilia.mobile.foundation.util.view.ActivityUtil

import dagger.hilt.android.EntryPointAccessors

import java.util.Locale

class SellerStoreSchemeParser {

    companion object {

        /**
         * 판매자상품 페이지 진입
         */
        @JvmStatic
        fun launch(context: Context?, uri: Uri?) {
            // A null uri gives a null toString and returns here, so the later safe calls on uri
            // never actually see null.
            if (uri?.toString().isNullOrBlank()) {
                return
            }
            val vendorId = uri?.getQueryParameter("vId").orEmpty()
            if (vendorId.isBlank()) {
                // The logged exception carries the sourceType value, so the entry that sent a Uri
                // without vId can be traced. It is only logged, never thrown.
                InternalLogImpl().log(SellerStoreSchemeParser::class.java, Exception("No vendorId when parseUri() " + uri?.getQueryParameter("sourceType").orEmpty()))
                return
            }
            val pageType = uri?.getQueryParameter("pageType").orEmpty()
            val ocId = uri?.getQueryParameter("ocId").orEmpty()
            val vendorItemId = uri?.getQueryParameter("vendorItemId").orEmpty()
            val sourceType = uri?.getQueryParameter("sourceType").orEmpty()
            val recommendationUrl = uri?.getQueryParameter("recommendationUrl").orEmpty()
            val brandKey = uri?.getQueryParameter("brandKey").orEmpty()
            val categoryId = uri?.getQueryParameter("categoryId").orEmpty()
            val webPcid = uri?.getQueryParameter("webPcid").orEmpty()

            // A null result here is replaced by SELLER_STORE_HOME when the page type is passed to
            // the builder below.
            val endPointSellerStorePageType = SellerStorePageType.findByPageType(pageType)
            val scrollViewType = resolveScrollViewType(uri, sourceType)

            ActivityUtil.findActivity(context)?.also {
                // For the SELLER_STORE_SUB_CATEGORY page type, the outbound center id is replaced
                // by an empty string, whatever ocId the Uri carried.
                EntryPointAccessors.fromActivity(it, SellerEntryPoint::class.java)
                    .sellerStoreRemoteIntentBuilder
                    .vendorId(vendorId)
                    .outboundCenterId(if (endPointSellerStorePageType == SellerStorePageType.SELLER_STORE_SUB_CATEGORY) "" else ocId)
                    .vendorItemId(vendorItemId)
                    .sourceType(sourceType)
                    .recommendationUrl(recommendationUrl)
                    .brandKey(brandKey)
                    .sellerStorePageType(endPointSellerStorePageType ?: SellerStorePageType.SELLER_STORE_HOME)
                    .categoryId(categoryId)
                    .webPcid(webPcid)
                    .scrollViewType(scrollViewType)
                    .start(context)
            }
        }

        private fun resolveScrollViewType(uri: Uri?, sourceType: String): String {
            val scrollViewType = uri?.getQueryParameter("scrollViewType").orEmpty()
            // An explicit scrollViewType parameter wins, and sourceType is consulted only when
            // that parameter is blank, compared after lower-casing. So "SDP_CONSOLIDATE" with no
            // scrollViewType yields "SELLER_STORE_FILTER_HEADER", and any other sourceType returns
            // the blank value unchanged.
            return scrollViewType.ifBlank {
                when (sourceType.lowercase(Locale.getDefault())) {
                    "sdp_consolidate" -> "SELLER_STORE_FILTER_HEADER"
                    else -> scrollViewType
                }
            }
        }
    }
}
