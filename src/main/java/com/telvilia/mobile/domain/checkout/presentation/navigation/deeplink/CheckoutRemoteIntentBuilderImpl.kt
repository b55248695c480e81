/*
 * Collects checkout launch options through chainable setters and writes them as intent extras for
 * the checkout deep link. A caller either passes a link directly or passes a landing prefetcher,
 * which also selects the default checkout link. The caller then calls any setters in any order;
 * each one stores its argument and returns the same instance. The values stay in private fields
 * until configureIntent copies them into the intent. Booleans start false except isOrganicLaunch,
 * which starts true, and goHomeAfterPurchase stays null until it is set.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.deeplink

import android.content.Intent

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutRemoteIntentBuilder
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO
import com.telvilia.mobile.domain.checkout.common.dto.OrderMappingLogging
import com.telvilia.mobile.domain.checkout.presentation.navigation.landing.CheckoutLandingApiPrefetcher

open class CheckoutRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<CheckoutRemoteIntentBuilder>,
    CheckoutRemoteIntentBuilder {
    private var webUrl: String? = null
    private var extraHeaders: HashMap<String, String>? = null
    private var atTitle: String? = null
    private var type: String? = null
    private var searchKeyword: String? = null
    private var accessType: String? = null
    private var subscribable = false
    private var clearWebviewHistory = false
    private var postParams: String? = null
    private var fromNativeCart = false
    private var isWebUrl = false
    private var isSchemaUrl = false
    private var userDefinedAttribute: String? = null
    private var requestVendorItems: String? = null
    private var giftEntry: String? = null
    private var referrer: String? = null
    private var checkoutLandingDTO: CheckoutLandingDTO? = null
    private var postData: CheckoutLandingPostDataDTO? = null
    private var eventData: String? = null
    private var cartInterstitialOrderMapping: OrderMappingLogging? = null
    /**
     * Starts true, so an intent built without calling setIsOrganicLaunch still carries true under
     * KEY_IS_ORGANIC_LAUNCH.
     */
    private var isOrganicLaunch = true
    private var redirectUrl: String? = null
    private var redirectPage: String? = null
    private var titleBarStyle: String? = null
    /**
     * Null here means the isGoHomeAfterPurchase extra is left out entirely rather than written as
     * false.
     */
    private var goHomeAfterPurchase: Boolean? = null

    /**
     * Takes the target link directly, which lets a caller or subclass build for a link other than
     * the default checkout one.
     */
    constructor(link: String) : super(link)

    /**
     * Builds against the checkout deep link from getLinkInfo, then registers the prefetcher
     * through addProvider once the base part is set up with that link.
     */
    constructor(landingApiPrefetcher: CheckoutLandingApiPrefetcher) : this(CheckoutRemoteIntentBuilder.getLinkInfo().deepLink) {
        addProvider(landingApiPrefetcher)
    }

    /**
     * Every setter follows this shape: it stores the argument and returns this so calls can chain.
     * The declared return type is nullable, but the value returned is always the builder itself.
     */
    override fun setWebUrl(webUrl: String): CheckoutRemoteIntentBuilderImpl? {
        this.webUrl = webUrl
        return this
    }

    /**
     * Only the map reference is kept, so any change made to the map before configureIntent runs
     * shows up in the written extra.
     */
    override fun setExtraHeaders(extraHeaders: HashMap<String, String>?): CheckoutRemoteIntentBuilderImpl? {
        this.extraHeaders = extraHeaders
        return this
    }

    override fun setAtTitle(atTitle: String): CheckoutRemoteIntentBuilderImpl? {
        this.atTitle = atTitle
        return this
    }

    override fun setType(type: String): CheckoutRemoteIntentBuilderImpl? {
        this.type = type
        return this
    }

    override fun setSearchKeyword(searchKeyword: String): CheckoutRemoteIntentBuilderImpl? {
        this.searchKeyword = searchKeyword
        return this
    }

    override fun setAccessType(accessType: String): CheckoutRemoteIntentBuilderImpl? {
        this.accessType = accessType
        return this
    }

    override fun setSubscribable(subscribable: Boolean): CheckoutRemoteIntentBuilderImpl? {
        this.subscribable = subscribable
        return this
    }

    override fun setClearWebviewHistory(clearWebviewHistory: Boolean): CheckoutRemoteIntentBuilderImpl? {
        this.clearWebviewHistory = clearWebviewHistory
        return this
    }

    override fun setPostParams(postParams: String?): CheckoutRemoteIntentBuilderImpl? {
        this.postParams = postParams
        return this
    }

    override fun setFromNativeCart(fromNativeCart: Boolean): CheckoutRemoteIntentBuilderImpl? {
        this.fromNativeCart = fromNativeCart
        return this
    }

    override fun setIsWebUrl(isWebUrl: Boolean): CheckoutRemoteIntentBuilderImpl? {
        this.isWebUrl = isWebUrl
        return this
    }

    override fun setIsSchemaUrl(isSchemaUrl: Boolean): CheckoutRemoteIntentBuilderImpl? {
        this.isSchemaUrl = isSchemaUrl
        return this
    }

    override fun setUserDefinedAttributeString(userDefinedAttribute: String): CheckoutRemoteIntentBuilderImpl? {
        this.userDefinedAttribute = userDefinedAttribute
        return this
    }

    override fun setRequestVendorItemsString(requestVendorItems: String): CheckoutRemoteIntentBuilderImpl? {
        this.requestVendorItems = requestVendorItems
        return this
    }

    override fun setGiftEntry(giftEntry: String?): CheckoutRemoteIntentBuilderImpl? {
        this.giftEntry = giftEntry
        return this
    }

    override fun setReferrer(referrer: String?): CheckoutRemoteIntentBuilderImpl? {
        this.referrer = referrer
        return this
    }

    override fun setCheckoutLandingDTO(checkoutLandingDTO: CheckoutLandingDTO?): CheckoutRemoteIntentBuilderImpl? {
        this.checkoutLandingDTO = checkoutLandingDTO
        return this
    }

    override fun setPostData(postData: CheckoutLandingPostDataDTO?): CheckoutRemoteIntentBuilderImpl? {
        this.postData = postData
        return this
    }

    override fun setEventData(eventData: String?): CheckoutRemoteIntentBuilderImpl? {
        this.eventData = eventData
        return this
    }

    override fun setCartInterstitialOrderMapping(logging: OrderMappingLogging?): CheckoutRemoteIntentBuilderImpl? {
        cartInterstitialOrderMapping = logging
        return this
    }

    override fun setIsOrganicLaunch(isOrganicLaunch: Boolean): CheckoutRemoteIntentBuilderImpl? {
        this.isOrganicLaunch = isOrganicLaunch
        return this
    }

    override fun setRedirectUrl(redirectUrl: String): CheckoutRemoteIntentBuilderImpl? {
        this.redirectUrl = redirectUrl
        return this
    }

    override fun setRedirectPage(redirectPage: String): CheckoutRemoteIntentBuilderImpl? {
        this.redirectPage = redirectPage
        return this
    }

    override fun setTitleBarStyle(titleBarStyle: String?): CheckoutRemoteIntentBuilderImpl? {
        this.titleBarStyle = titleBarStyle
        return this
    }

    override fun setGoHomeAfterPurchase(goHomeAfterPurchase: Boolean?): CheckoutRemoteIntentBuilderImpl? {
        this.goHomeAfterPurchase = goHomeAfterPurchase
        return this
    }

    /**
     * Writes all twenty-four fields except goHomeAfterPurchase under fixed keys, including null
     * strings and false flags. The key set is therefore the same on every build apart from
     * isGoHomeAfterPurchase. Key names mix snake_case, camelCase and one upper-case key, and
     * whatever reads the intent must match them exactly.
     */
    override fun configureIntent(intent: Intent) {
        intent.putExtra("web_url", webUrl)
        // A HashMap goes through the Serializable overload of putExtra.
        intent.putExtra("extra_headers", extraHeaders)
        intent.putExtra("at_title", atTitle)
        intent.putExtra("type", type)
        intent.putExtra("search_keyword", searchKeyword)
        intent.putExtra("access_type", accessType)
        intent.putExtra("subscribable", subscribable)
        intent.putExtra("clear_webview_history", clearWebviewHistory)
        intent.putExtra("post_params", postParams)
        intent.putExtra("from_native_cart", fromNativeCart)
        intent.putExtra("is_web_url", isWebUrl)
        intent.putExtra("is_schema_url", isSchemaUrl)
        intent.putExtra("userDefinedAttribute", userDefinedAttribute)
        intent.putExtra("requestVendorItems", requestVendorItems)
        intent.putExtra("giftEntry", giftEntry)
        intent.putExtra("referrer", referrer)
        intent.putExtra("checkoutLandingDTO", checkoutLandingDTO)
        intent.putExtra("post_data", postData)
        intent.putExtra("event_data", eventData)
        intent.putExtra("cartInterstitialOrderMapping", cartInterstitialOrderMapping)
        // The key string differs in style from the field name, so a search for isOrganicLaunch
        // alone will not find where it is read.
        intent.putExtra("KEY_IS_ORGANIC_LAUNCH", isOrganicLaunch)
        intent.putExtra("redirectUrl", redirectUrl)
        intent.putExtra("redirectPage", redirectPage)
        intent.putExtra("titleBarStyle", titleBarStyle)
        // For example, setGoHomeAfterPurchase(false) writes false, while leaving it null writes
        // nothing, so the reader's own default applies.
        goHomeAfterPurchase?.let {
            intent.putExtra("isGoHomeAfterPurchase", it)
        }
    }
}
