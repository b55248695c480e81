/*
 * Builds the wish pager intent: chained setters record page, source page, title, URL, single-page
 * flag, content type and contribution blocking in fields, and configureIntent later copies them
 * into the intent as extras. Setters must run before configureIntent, since it reads the fields
 * only at the moment it is called. The clearTop setter is the exception, acting on the base class
 * right away.
 */
package com.telvilia.mobile.domain.wish.deeplink

import android.content.Intent

import com.telvilia.mobile.common.dto.action.ProductWishListSourceType
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider
import com.telvilia.mobile.domain.wish.common.deeplink.WishPage
import com.telvilia.mobile.domain.wish.common.deeplink.WishPagerRemoteIntentBuilder

class WishPagerRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<WishPagerRemoteIntentBuilder>(WishPagerRemoteIntentBuilder.Companion.intentRoute().path()), WishPagerRemoteIntentBuilder {

    /**
     * Holds WishPage.name rather than the enum, so readers of the page extra get a String.
     */
    private var page: String? = null
    private var fromPage: ProductWishListSourceType? = null
    private var blockContribution = false
    private var title: String? = null
    private var url: String? = null
    private var isSinglePage: Boolean = false
    private var contentType: String? = null

    override fun configureIntent(intent: Intent) {
        // Builds a new ContributionIntentProvider on every call, using the blockContribution value
        // as it stands when configureIntent runs.
        addProvider(ContributionIntentProvider(blockContribution))
        // Null fields are still written, so unset values arrive as null extras, while isSinglePage
        // arrives as false unless set.
        intent.putExtra("page", page)
        intent.putExtra("fromPage", fromPage)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        intent.putExtra("isSinglePage", isSinglePage)
        intent.putExtra("contentType", contentType)
    }

    override fun blockContribution(): WishPagerRemoteIntentBuilderImpl {
        blockContribution = true
        return this
    }

    /**
     * Adds the flag immediately through the base class, unlike the other setters, which wait for
     * configureIntent.
     */
    override fun clearTop(): WishPagerRemoteIntentBuilderImpl {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return this
    }

    override fun fromPage(page: ProductWishListSourceType): WishPagerRemoteIntentBuilderImpl {
        this.fromPage = page
        return this
    }

    override fun page(page: WishPage): WishPagerRemoteIntentBuilderImpl {
        this.page = page.name
        return this
    }

    override fun isSinglePage(isSinglePage: Boolean): WishPagerRemoteIntentBuilder = apply {
        this.isSinglePage = isSinglePage
    }

    override fun title(title: String?): WishPagerRemoteIntentBuilder = apply {
        this.title = title
    }

    override fun url(url: String?): WishPagerRemoteIntentBuilder = apply {
        this.url = url
    }

    override fun contentType(contentType: String?): WishPagerRemoteIntentBuilder = apply {
        this.contentType = contentType
    }
}
