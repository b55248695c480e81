/*
 * Turns a seller collection detail deep-link Uri into a started screen. buildIntentBuilder reads
 * query parameters into a SellerCollectionDetailRemoteIntentBuilder, and launch checks the Uri,
 * builds, and starts it with the given context. buildIntentBuilder returns null when no usable
 * collection id exists, and launch then does nothing.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.scheme

import android.content.Context
import android.net.Uri

import com.telvilia.mobile.domain.seller.kotlin.presentation.intentbuilder.SellerCollectionDetailRemoteIntentBuilder

class SellerCollectionDetailPageSchemeParser {

    companion object {

        fun buildIntentBuilder(uri: Uri): SellerCollectionDetailRemoteIntentBuilder.IntentBuilder? {
            val collectionId = uri.getQueryParameter("collectionId").orEmpty()
            // A missing collectionId and a blank one are treated alike, because orEmpty turns a
            // missing parameter into an empty string before the isBlank check.
            if (collectionId.isBlank()) {
                return null
            }

            val title = uri.getQueryParameter("title").orEmpty()
            val vendorId = uri.getQueryParameter("vendorId").orEmpty()
            val requestUri = uri.getQueryParameter("requestUri").orEmpty()
            // The other parameters default to empty strings, but cdpEntryType falls back to
            // "NONE". For example, "?collectionId=7&cdpEntryType=" yields title "" and
            // cdpEntryType "NONE".
            val cdpEntryType = uri.getQueryParameter("cdpEntryType").orEmpty()
                .ifBlank { "NONE" }

            return SellerCollectionDetailRemoteIntentBuilder.createIntentBuilder()
                .setTitle(title)
                .setVendorId(vendorId)
                .setCollectionId(collectionId)
                .setRequestUri(requestUri)
                .setCdpEntryType(cdpEntryType)
        }

        /**
         * 셀러 컬렉션 DP 진입
         */
        @JvmStatic
        fun launch(context: Context?, uri: Uri?) {
            // The null check on uri lets the compiler treat uri as non-null when it is passed to
            // buildIntentBuilder below.
            if (uri?.toString().isNullOrBlank() || uri == null) {
                return
            }

            val builder = buildIntentBuilder(uri) ?: return
            builder.start(context)
        }
    }
}
