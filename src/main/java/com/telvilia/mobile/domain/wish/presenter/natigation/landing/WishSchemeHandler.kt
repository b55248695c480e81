/*
 * Turns a wish-list scheme URI into an activity launch in two steps on the same instance.
 * handleUri copies the query parameters into the private fields, and handleContext then reads
 * those fields to configure the injected intent builder and start the activity for a result. If
 * handleContext runs first, the builder gets the initial nulls and false. accepts lets through
 * every non-null URI, whatever its scheme or host.
 */
package com.telvilia.mobile.domain.wish.presenter.natigation.landing

import android.content.Context
import android.net.Uri

import com.telvilia.mobile.common.dto.action.ProductWishListSourceType
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.domain.wish.common.WishABTest
import com.telvilia.mobile.domain.wish.common.deeplink.WishPage
import com.telvilia.mobile.domain.wish.common.deeplink.WishPagerRemoteIntentBuilder
import com.telvilia.mobile.foundation.util.view.ActivityUtil

internal class WishSchemeHandler(private val wishPagerRemoteIntentBuilder: WishPagerRemoteIntentBuilder) : SchemeAction() {
    private var title: String? = null
    private var url: String? = null
    private var contentType: String? = null
    private var isSinglePage: Boolean = false
    private var fromPage: ProductWishListSourceType? = null
    private var page: WishPage? = null

    private fun parseSourceType(uri: Uri?): ProductWishListSourceType? {
        return try {
            // A text that matches no constant name exactly (valueOf is case-sensitive) throws
            // IllegalArgumentException, and an absent value can surface as NullPointerException;
            // both become null.
            val sourceTypeString: String = Uri.decode(uri?.getQueryParameter("fromPage"))
            ProductWishListSourceType.valueOf(sourceTypeString)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: NullPointerException) {
            null
        }
    }

    private fun parsePage(uri: Uri?): WishPage? {
        return WishPage.valueOrNullOf(Uri.decode(uri?.getQueryParameter("page")))
    }

    override fun handleUri(uri: Uri?) {
        title = Uri.decode(uri?.getQueryParameter("title"))
        url = Uri.decode(uri?.getQueryParameter("url"))
        contentType = Uri.decode(uri?.getQueryParameter("contentType"))
        // Only the exact lowercase "true" gives true; "TRUE", "1" or a missing parameter give
        // false.
        isSinglePage = Uri.decode(uri?.getQueryParameter("isSinglePage")) == "true"
        fromPage = parseSourceType(uri)
        // When the flag is off, page is not reset, so it keeps whatever an earlier call on this
        // instance stored.
        if (WishABTest.isSchemeParamPageEnabled()) {
            page = parsePage(uri)
        }
    }

    override fun handleContext(context: Context?) {
        if (context == null) {
            return
        }

        wishPagerRemoteIntentBuilder
            .title(title)
            .url(url)
            .isSinglePage(isSinglePage)
            .contentType(contentType)
            .blockContribution()
            .apply {
                // AB 테스트 대상일 경우에만 page 가 붙게됨.
                if (WishABTest.isSchemeParamPageEnabled()) {
                    // The flag is read again at launch, so a page stored while it was on is not
                    // sent if it has since turned off.
                    page?.let { page(it) }
                }

                // A null fromPage skips the call and leaves the builder's own value as it was.
                fromPage?.let { fromPage(it) }
                startForResult(ActivityUtil.findActivity(context), 113)
            }
    }

    override fun accepts(uri: Uri?): Boolean {
        return uri != null
    }
}
