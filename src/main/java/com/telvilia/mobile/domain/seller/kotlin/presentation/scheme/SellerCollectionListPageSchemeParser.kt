/*
 * Turns a seller collection list deep-link Uri into a started screen. buildIntentBuilder maps
 * query parameters onto a SellerCollectionListRemoteIntentBuilder, and launch starts it once the
 * Uri is present and non-blank. Unlike the detail parser there is no required parameter, so any
 * non-blank Uri launches the list page, with missing values passed as empty strings.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.scheme

import android.content.Context
import android.net.Uri

import com.telvilia.mobile.domain.seller.kotlin.model.clp.SclpPageType
import com.telvilia.mobile.domain.seller.kotlin.presentation.intentbuilder.SellerCollectionListRemoteIntentBuilder

class SellerCollectionListPageSchemeParser {

    companion object {

        fun buildIntentBuilder(uri: Uri): SellerCollectionListRemoteIntentBuilder.IntentBuilder {
            val pageType = uri.getQueryParameter("pageType").orEmpty()
            val title = uri.getQueryParameter("title").orEmpty()
            // The Uri names differ from the builder's: componentId becomes categoryId and keyword
            // becomes searchKeyword. So "?componentId=12&keyword=shoes" sets categoryId "12" and
            // searchKeyword "shoes".
            val categoryId = uri.getQueryParameter("componentId").orEmpty()
            val searchKeyword = uri.getQueryParameter("keyword").orEmpty()
            val pageTypeEnum = SclpPageType.fromPageType(pageType)

            return SellerCollectionListRemoteIntentBuilder.createIntentBuilder()
                .setPageType(pageTypeEnum)
                .setTitle(title)
                .setCategoryId(categoryId)
                .setSearchKeyword(searchKeyword)
        }

        /**
         * 셀러 컬렉션 리스트 페이지 진입
         */
        @JvmStatic
        fun launch(context: Context?, uri: Uri?) {
            if (uri?.toString().isNullOrBlank() || uri == null) {
                return
            }

            val builder = buildIntentBuilder(uri)
            builder.start(context)
        }
    }
}
