/*
 * Stores purchase-page launch options set through chained setters and writes all of them onto the
 * Intent passed to configureIntent, against the deep link returned by
 * PurchaseRemoteIntentBuilder.intentLink(). Each setter only assigns a field and returns this
 * builder, so the order of calls does not matter and a later call for the same option overwrites
 * an earlier one. The string options default to null and the four Boolean flags default to false,
 * and every option is written even when it is unset.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.checkout.common.deeplink.PurchaseRemoteIntentBuilder

/**
 * [PurchaseRemoteIntentBuilder] interface 를 구현한 클래스.
 * 결제하기 페이지로 진입하기 위한 [Intent] 생성을 담당한다.
 *
 * @see [BaseRemoteIntentBuilder]
 * @see [PurchaseRemoteIntentBuilder]
 */
class PurchaseRemoteIntentBuilderImpl:
        BaseRemoteIntentBuilder<PurchaseRemoteIntentBuilder>(PurchaseRemoteIntentBuilder.intentLink().deepLink),
        PurchaseRemoteIntentBuilder {

    private var webUrl: String? = null
    private var atTitle: String? = null
    private var type: String? = null
    private var searchKeyword: String? = null
    private var accessType: String? = null
    /**
     * These flags are plain non-null Booleans, so an unset one is sent as false and the receiver
     * cannot tell it apart from an explicit false.
     */
    private var subscribable = false
    private var clearWebviewHistory = false
    private var postParams: String? = null
    private var fromNativeCart = false
    private var isWebUrl = false
    private var giftEntry: String? = null

    override fun configureIntent(intent: Intent) {
        intent.apply {
            putExtra("web_url", webUrl)
            putExtra("at_title", atTitle)
            putExtra("type", type)
            putExtra("search_keyword", searchKeyword)
            putExtra("access_type", accessType)
            putExtra("subscribable", subscribable)
            putExtra("clear_webview_history", clearWebviewHistory)
            putExtra("post_params", postParams)
            putExtra("from_native_cart", fromNativeCart)
            putExtra("is_web_url", isWebUrl)
            // This key is camelCase while every other key here is snake_case; each string must
            // match the reading side exactly.
            putExtra("giftEntry", giftEntry)
        }
    }

    override fun setAccessType(accessType: String) = apply { this.accessType = accessType }

    override fun setAtTitle(atTitle: String) = apply { this.atTitle = atTitle }

    override fun setClearWebviewHistory(clearWebviewHistory: Boolean) = apply { this.clearWebviewHistory = clearWebviewHistory }

    override fun setFromNativeCart(fromNativeCart: Boolean) = apply { this.fromNativeCart = fromNativeCart }

    override fun setGiftEntry(giftEntry: String?) = apply { this.giftEntry = giftEntry }

    override fun setIsWebUrl(isWebUrl: Boolean) = apply { this.isWebUrl = isWebUrl }

    override fun setPostParams(postParams: String?) = apply { this.postParams = postParams }

    override fun setSearchKeyword(searchKeyword: String?) = apply { this.searchKeyword = searchKeyword }

    override fun setSubscribable(subscribable: Boolean) = apply { this.subscribable = subscribable }

    override fun setType(type: String) = apply { this.type = type }

    override fun setWebUrl(webUrl: String?) = apply { this.webUrl = webUrl }
}
