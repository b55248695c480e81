/*
 * Helpers for the seller store page. createPresenter picks a presenter by page type and wires it
 * with a matching interactor, a latency logger and the shared preference value for that page.
 * createSearchTitle builds the two-line styled heading for in-store search. Page data is passed
 * through copy with sharedValue replaced, so each presenter starts from the value stored for its
 * own page kind. The private latency checks are handed to the loggers as function references.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.store.util

import android.content.Context
import android.text.SpannableString
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.resource.ResourceWrapper
import com.telvilia.mobile.common.tti.SimpleLatencyLoggerImpl
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.seller.R
import com.telvilia.mobile.domain.seller.common.kotlin.SellerStorePageType
import com.telvilia.mobile.domain.seller.kotlin.cache.SellerSharedPref
import com.telvilia.mobile.domain.seller.kotlin.domain.log.LogHandlerInterface
import com.telvilia.mobile.domain.seller.kotlin.domain.store.SellerStoreHomePresenter
import com.telvilia.mobile.domain.seller.kotlin.domain.store.SellerStorePagePresenter
import com.telvilia.mobile.domain.seller.kotlin.domain.store.SellerStoreSearchPresenter
import com.telvilia.mobile.domain.seller.kotlin.domain.store.SellerStoreSubCategoryPresenter
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageData
import com.telvilia.mobile.domain.seller.kotlin.remote.store.SellerStorePageMainInteractorImpl
import com.telvilia.mobile.domain.seller.kotlin.remote.store.SellerStorePageSearchInteractorImpl
import com.telvilia.mobile.domain.seller.kotlin.remote.store.SellerStorePageSubCategoryInteractorImpl
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLog

object SellerStoreUtils {
    @JvmStatic
    fun createPresenter(sellerStorePageData: SellerStorePageData,
                        logHandler: LogHandlerInterface, resourceWrapper: ResourceWrapper, internalLog: InternalLog): SellerStorePagePresenter {
        // Both search page types, plain and web view, share the search presenter, and
        // SELLER_STORE_SUB_CATEGORY gets its own. Every other type, including home, falls to the
        // home presenter.
        return when (sellerStorePageData.pageType) {
            SellerStorePageType.SELLER_STORE_SEARCH_RESULT,
            SellerStorePageType.SELLER_STORE_SEARCH_RESULT_WEB_VIEW -> {
                SellerStoreSearchPresenter(sellerStorePageData.copy(sharedValue = SellerSharedPref.getSearchPageValue()),
                        SellerStorePageSearchInteractorImpl.create(), logHandler, resourceWrapper,
                        SimpleLatencyLoggerImpl("SELLER_STORE_HOME_K", false, ::isSearchLatencyZero), internalLog)
            }
            SellerStorePageType.SELLER_STORE_SUB_CATEGORY -> {
                SellerStoreSubCategoryPresenter(sellerStorePageData.copy(sharedValue = SellerSharedPref.getSubCategoryPageValue()),
                        SellerStorePageSubCategoryInteractorImpl.create(), logHandler, resourceWrapper,
                        SimpleLatencyLoggerImpl("SELLER_STORE_SUB_K", false, ::isSubCategoryLatencyZero), internalLog)
            }
            else -> {
                SellerStoreHomePresenter(sellerStorePageData.copy(sharedValue = SellerSharedPref.getHomePageValue()),
                        SellerStorePageMainInteractorImpl.create(), logHandler, resourceWrapper,
                        SimpleLatencyLoggerImpl("", false, ::isHomeLatencyZero), internalLog)
            }
        }
    }
    /**
     * Each of the three checks returns true only for a latency of exactly 0, so 0 gives true while
     * 1 or -1 gives false. They are passed to SimpleLatencyLoggerImpl as its third argument.
     */
    private fun isSearchLatencyZero(latencyTime: Int): Boolean {
        return latencyTime == 0
    }

    private fun isSubCategoryLatencyZero(latencyTime: Int): Boolean {
        return latencyTime == 0
    }

    private fun isHomeLatencyZero(latencyTime: Int): Boolean {
        return latencyTime == 0
    }

    @JvmStatic
    fun createSearchTitle(context: Context, keyword: String): SpannableString {
        val spannableBuilder = SpannedUtil.SpannableBuilder()

        // isBlank treats whitespace-only text such as "  " like an empty keyword, so the generic
        // two-line prompt is shown instead of quoting spaces.
        if (keyword.isBlank()) {
            // No keyword: generic in-store search prompt
            val headerColor = ContextCompat.getColor(context, com.telvilia.mobile.commonui.R.color.black_111111)
            spannableBuilder.appendText(context.getString(R.string.seller_store_in_store), headerColor, true)

            spannableBuilder.newLine()

            spannableBuilder.appendText(context.getString(R.string.seller_store_search_products), headerColor, true)
        } else {
            // A keyword such as shoes is shown as 'shoes' in its own colour. The first message
            // follows on the same line and the second on a new line, both in the header colour.
            spannableBuilder.appendText("'$keyword'", ContextCompat.getColor(context, com.telvilia.mobile.commonui.R.color.blue_346aff), true)
            val headerColor = ContextCompat.getColor(context, com.telvilia.mobile.commonui.R.color.black_111111)
            spannableBuilder.appendText(context.getString(com.telvilia.mobile.commonui.R.string.msg_search_text02), headerColor, true)

            spannableBuilder.newLine()

            spannableBuilder.appendText(context.getString(com.telvilia.mobile.commonui.R.string.msg_search_text03), headerColor, true)
        }

        // Both branches give two lines, split by one newLine call, before makeString turns the
        // builder into the result.
        return spannableBuilder.makeString()
    }
}
