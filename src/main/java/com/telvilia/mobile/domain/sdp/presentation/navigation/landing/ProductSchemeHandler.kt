/*
 * Turns a product deep link into a launch of the product detail screen through
 * SdpRemoteIntentBuilder. handleProxy copies the link's query parameters into the mutable fields
 * below, and buildSdpIntentBuilder reads those fields into a fresh builder, so the fields are the
 * state shared between parsing and launching. dispatch parses and launches in one call, while
 * handleContext builds from whatever the last handleProxy call stored, so handleProxy must run
 * before it. Each handleProxy call overwrites most fields, and without a non-blank pId no builder
 * is made and nothing starts.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.landing

import android.content.Context
import android.content.ContextWrapper
import android.net.Uri

import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.landing.scheme.SchemeActionWithUriProxy
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.common.util.uri.toUriProxy
import com.telvilia.mobile.domain.legacy.common.TrackingKey
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpRemoteIntentBuilder
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.foundation.util.view.Dp

import javax.inject.Provider

class ProductSchemeHandler(
    private val context: Context,
    private val intentBuilder: Provider<SdpRemoteIntentBuilder>
) : SchemeActionWithUriProxy() {
    private var feedId: String? = null

    private var pickType: String? = null

    private var promotionId: String? = null

    private var shareChannel: String? = null

    /**
     * Stays -1 unless the link carries a non-blank sdpMvp; a later link without it keeps the
     * earlier value.
     */
    private var sdpMvp: Int = -1

    private var title: String? = null

    private var salePrice: String? = null

    private var sdpImageUrl: String? = null

    private var overridable: String? = null

    private var trCid: String? = null

    private var trAid: String? = null

    private var sourceType: String? = null

    private var vipId: String? = null

    private var vendorItemPackageId: String? = null

    private var selectedAttribute: String? = null

    private var searchKeyword: String? = null

    private var categoryId: String? = null

    private var shoppingAgentImageSearchFrom: String? = null

    private var shoppingAgentMessageId: String? = null

    private var itemProductId: String? = null

    private var shoppingAgentConversationId: String? = null

    private var itemId: String? = null

    private var shortProductRelevance: String? = null

    private var pId: String? = null

    private var subSourceType: String? = null

    private var store: Boolean = false

    private var storeId: String? = null

    private var vendorId: String? = null

    private var imageModes: String? = null

    private var rank: String? = null

    private var searchId: String? = null

    private var vendorItemId: String? = null

    private var previousKeyword: String? = null

    private var previousCategoryId: String? = null

    private var enableAutoEasyLoginFromFailedUser: String? = null

    private var isAutoEasyLoginMultiAccounts: Boolean? = null

    private var autoEasyLoginV2Result: String? = null

    private var isAutoEasyLogin: Boolean? = null

    private var scaleType: String? = null

    private var kan3CategoryIdForPac: String? = null

    private var searchKeywordForPac: String? = null

    private var similarKeywordType: String? = null

    private var similarKeyword: String? = null

    private var similarCategoryId: String? = null

    private var useBitmap: Boolean = false

    private var adId: String? = null

    private var omsPageId: String? = null

    private var webSchema: Boolean = false

    private var webSchemaUrl: String? = null

    private var src: String? = null

    private var needSrcCoupon: String? = null

    private var preview: String? = null

    private var style: String? = null

    private var landingAfterAction: String? = null

    private var templateId: String? = null

    private var korePlacement: String? = null

    private var koreSubPlacement: String? = null

    private var clickEventId: String? = null

    private var navigationType: String? = null

    /**
     * Raw width from the link, read as dp or pixels depending on usePixelImageDimensions.
     */
    private var imageWidth: Int = 0

    private var imageHeight: Int = 0

    private var usePixelImageDimensions: Boolean = false

    /**
     * Missing keys give an empty string, so every field filled through this helper is non-null and
     * trimmed after handleProxy; fields read with getQueryParameter directly can still be null and
     * keep their whitespace.
     */
    private fun readQueryParam(uri: UriProxy, key: String): String {
        return uri.getQueryParameter(key)?.trim() ?: ""
    }

    /**
     * Null, "" and "   " all count as having no text.
     */
    private fun hasText(str: String?): Boolean {
        return str != null && str.trim().isNotEmpty()
    }

    private fun isBlank(str: String?): Boolean {
        return !hasText(str)
    }

    private fun fillFromWrefUrl(wref: String?) {
        if (isBlank(wref)) return
        try {
            val uri = UriProxy.parse(wref)
            if (isBlank(this.sourceType)) {
                sourceType = readQueryParam(uri, "sourceType")
            }
            if (isBlank(shareChannel)) {
                shareChannel = readQueryParam(uri, "shareChannel")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * With a URI, this parses it first; without one, it uses the fields as they stand. It returns
     * null when pId is missing or blank, and otherwise a builder taken fresh from the provider
     * with every field applied, which the caller still has to start.
     */
    private fun buildSdpIntentBuilder(uri: UriProxy? = null): SdpRemoteIntentBuilder? {
        if (uri != null) {
            handleProxy(uri)
        }

        // A local copy lets the null check smart-cast the mutable field.
        val productId = pId
        if (productId != null && hasText(productId)) {
            val builder: SdpRemoteIntentBuilder = intentBuilder.get()
                .from(productId)
                .setSearchKeyword(searchKeyword)
                .setCategoryId(categoryId)
                .setVendorItemId(vendorItemId)
                .setVendorId(vendorId)
                .setStoreId(storeId)
                .setStore(store)
                .setItemProductId(itemProductId)
                .setItemId(itemId)
                .setVipId(vipId)
                .setVendorItemPackageId(vendorItemPackageId)
                .setSourceType(sourceType)
                .setSubSourceType(subSourceType)
                .setShareChannel(shareChannel)
                .setSdpMvp(sdpMvp)
                .setCanShareData(false)
                .setPromotionId(promotionId)
                .setPickType(pickType)
                .setSearchId(searchId)
                .setRank(rank)
                .setSdpNavigationType(navigationType)
                .setClickEventId(clickEventId)
                .setKorePlacement(korePlacement)
                .setKoreSubPlacement(koreSubPlacement)
                .setTemplateId(templateId)
                .setImageModes(imageModes)
                .setWebSchema(webSchema)
                .setWebSchemaUrl(webSchemaUrl)
                .setLandingAfterAction(landingAfterAction)
                .setStyle(style)
                .setPreview(preview)
                .setFeedId(feedId)
                .setOmsPageId(omsPageId)
                .setAdId(adId)
                .setIsOrganicLaunch(isOrganic)
                .setNeedSrcCoupon(needSrcCoupon)
                .setSrc(src)
                .setIsAutoEasyLogin(isAutoEasyLogin)
                .setAutoEasyLoginV2Result(autoEasyLoginV2Result ?: "")
                .setIsAutoEasyLoginMultiAccounts(isAutoEasyLoginMultiAccounts)
                .setPreviousKeyword(previousKeyword)
                .setPreviousCategoryId(previousCategoryId)
                .setEnableAutoEasyLoginFromFailedUser(enableAutoEasyLoginFromFailedUser ?: "")
                .setShoppingAgentConversationId(shoppingAgentConversationId)
                .setShoppingAgentMessageId(shoppingAgentMessageId)
                .setShoppingAgentImageSearchFrom(shoppingAgentImageSearchFrom)
                .setSelectedAttribute(selectedAttribute)
            // The calls after the chain add optional values whose presence depends on the checks
            // below.
            builder.setScaleType(scaleType)

            FeatureControl.createFeature("ECFS-86898") {
                builder.setSimilarCategoryId(similarCategoryId)
                builder.setSimilarSearchKeyword(similarKeyword)
                builder.setSimilarSearchKeywordType(similarKeywordType)
            }

            builder.setSearchKeywordForPac(searchKeywordForPac)
            builder.setKan3CategoryIdForPac(kan3CategoryIdForPac)

            // The contribution path embeds both ids as they stand, so an empty one shows as empty
            // text: trAid "abc" with trCid "" gives "trAid=abc&trCid=".
            if (hasText(trAid) || hasText(trCid)) {
                val contributionVO = ContributionVO()
                contributionVO.setPath("trAid=$trAid&trCid=$trCid")
                // Overridable is true unless the parameter is "false" in any letter case; an empty
                // or missing value gives true.
                contributionVO.setOverridable(!("false".equals(overridable, ignoreCase = true)))
                builder.setContribution(contributionVO)
            }

            // The product name and sale price are only passed along with a thumbnail, so without
            // sdpImageUrl they are dropped.
            if (hasText(sdpImageUrl)) {
                val imageVO = ImageVO()
                imageVO.setUrl(sdpImageUrl)
                // With usePixelImageDimensions set, width and height go through Dp.toPixels with
                // this handler's context; otherwise they are passed unchanged, and 0 when the link
                // had none.
                imageVO.setWidth(if (usePixelImageDimensions) Dp.toPixels(imageWidth, context) else imageWidth)
                imageVO.setHeight(if (usePixelImageDimensions) Dp.toPixels(imageHeight, context) else imageHeight)
                imageVO.setUseBitmap(useBitmap)
                builder.setThumbnailImage(imageVO)
                builder.setProductName(title)
                builder.setSalePrice(salePrice)
            }

            // The theme is set only when getTheme3 returns non-null, using its string form.
            if (getTheme3() != null) {
                builder.setTheme(getTheme3().toString())
            }
            builder.setShortProductRelevance(shortProductRelevance)
            return builder
        }
        return null
    }

    /**
     * Passes null so no parsing happens here; the fields must already hold a parsed link.
     */
    override fun handleContext(context: Context?) {
        if (context == null) return

        val builder = buildSdpIntentBuilder(null)
        if (builder == null) {
            return
        }

        // For a wrapper with a base context, the previous-activity name comes from the base
        // context's class, but the wrapper itself still starts the screen.
        if (context is ContextWrapper) {
            var baseContext = context.baseContext
            if (baseContext != null) {
                builder.setPreviousActivity(baseContext.javaClass.simpleName).start(context)
                return
            }
        }
        builder.setPreviousActivity(context.javaClass.simpleName).start(context)
    }

    /**
     * Defaults to true; a blank sourceType keeps true, and only the listed values, matched
     * case-sensitively, switch it off. "search" gives false, "SEARCH" stays true.
     */
    private fun updateWebSchemaFlag() {
        webSchema = true
        if (isBlank(sourceType)) {
            return
        }
        when (sourceType) {
            "mycoupang_wishlist" -> webSchema = false
            "HOME_PROMOTION" -> webSchema = false
            "cart_fbi" -> webSchema = false
            "rlp_carousel" -> webSchema = false
            "wishlist_in_cart" -> webSchema = false
            "search" -> webSchema = false
            "CART" ->  webSchema = false
            "today_recommend" ->  webSchema = false
            "home_trending_ads" ->  webSchema = false
            "srp_top_banner_ads" ->  webSchema = false
            "HOME_GW_PROMOTION" -> webSchema = false
            "home_keep_shopping_ads" -> webSchema = false
            "HOME_FRESH_LAST_CHANCE" -> webSchema = false
        }
    }

    /**
     * Order matters here: sourceType must be final before the wref fallback and
     * updateWebSchemaFlag run, and both read it.
     */
    override fun handleProxy(uri: UriProxy) {

        // Kept raw, untrimmed and possibly null; buildSdpIntentBuilder checks it for text.
        pId = uri.getQueryParameter("pId")
        vendorItemId = readQueryParam(uri, "vendorItemId")
        itemId = readQueryParam(uri, "itemId")
        itemProductId = readQueryParam(uri, "itemProductId")
        categoryId = readQueryParam(uri, "category_id")
        searchKeyword = readQueryParam(uri, "q")
        vendorItemPackageId = readQueryParam(uri, "vendorItemPackageId")
        vipId = readQueryParam(uri, "vipId")
        sourceType = readQueryParam(uri, "sourceType")
        subSourceType = readQueryParam(uri, "subSourceType")
        trAid = readQueryParam(uri, "trAid")
        trCid = readQueryParam(uri, "trCid")
        overridable = readQueryParam(uri, "overridable")
        shareChannel = readQueryParam(uri, "shareChannel")
        sdpImageUrl = uri.getQueryParameter("sdpImageUrl")
        title = readQueryParam(uri, "title")
        salePrice = uri.getQueryParameter("salePrice")
        promotionId = readQueryParam(uri, "promotionId")
        pickType = readQueryParam(uri, "pickType")

        // A missing or non-numeric width or height falls back to 0.
        imageWidth = NumberUtil.parseIntOrDefault(uri.getQueryParameter("width"), 0)
        imageHeight = NumberUtil.parseIntOrDefault(uri.getQueryParameter("height"), 0)
        navigationType = readQueryParam(uri, "sdpNavigationType")
        searchId = readQueryParam(uri, "searchId")
        rank = readQueryParam(uri, "rank")
        clickEventId = readQueryParam(uri, "clickEventId")
        korePlacement = readQueryParam(uri, "korePlacement")
        koreSubPlacement = readQueryParam(uri, "koreSubPlacement")
        templateId = readQueryParam(uri, "templateId")
        imageModes = readQueryParam(uri, "imageModes")

        vendorId = readQueryParam(uri, "vendorId")
        storeId = readQueryParam(uri, "storeId")
        store = uri.getBooleanQueryParameter("store", false)
        landingAfterAction = readQueryParam(uri, "landingAfterAction")
        style = readQueryParam(uri, "style")
        preview = readQueryParam(uri, "preview")
        needSrcCoupon = readQueryParam(uri, "needSrcCoupon")
        src = readQueryParam(uri, "src")
        feedId = readQueryParam(uri, "feedId")
        adId = readQueryParam(uri, "adId")
        omsPageId = readQueryParam(uri, "omsPageId")
        useBitmap = uri.getBooleanQueryParameter("useBitmap", false)

        // These three fields are only written inside this block, so when it does not run they keep
        // their earlier values.
        FeatureControl.createFeature("ECFS-86898") {
            similarCategoryId = readQueryParam(uri, "slideSimilarCategoryId")
            similarKeyword = readQueryParam(uri, "slideSimilarKeyword")
            similarKeywordType = readQueryParam(uri, "slideSimilarKeywordType")
        }
        searchKeywordForPac = readQueryParam(uri, "searchKeywordForPac")
        kan3CategoryIdForPac = readQueryParam(uri, "kan3CategoryIdForPac")
        previousKeyword = readQueryParam(uri, "previousKeyword")
        previousCategoryId = readQueryParam(uri, "previousCategoryId")
        scaleType = readQueryParam(uri, "productImageScaleType")
        // Only an exact "Y" gives true; "y", "N" or a missing value give false.
        isAutoEasyLogin = "Y" == uri.getQueryParameter("isAutoEasyLogin")
        autoEasyLoginV2Result = uri.getQueryParameter("autoEasyLoginV2Result")
        enableAutoEasyLoginFromFailedUser = uri.getQueryParameter("enableAutoEasyLoginFromFailedUser")
        isAutoEasyLoginMultiAccounts = "Y" == uri.getQueryParameter("isAutoEasyLoginMultiAccounts")
        shortProductRelevance = uri.getQueryParameter("shortProductRelevance")
        shoppingAgentConversationId = uri.getQueryParameter("shoppingAgentConversationId")
        shoppingAgentMessageId = uri.getQueryParameter("shoppingAgentMessageId")
        shoppingAgentImageSearchFrom = uri.getQueryParameter("shoppingAgentImageSearchFrom")
        selectedAttribute = uri.getQueryParameter("selectedAttribute")
        // A non-numeric sdpMvp makes toInt throw, and the catch then skips the wref fallback too,
        // so sourceType and shareChannel stay as read directly.
        try {
            val sdpMvpTxt = uri.getQueryParameter("sdpMvp")
            if (sdpMvpTxt != null && hasText(sdpMvpTxt)) {
                sdpMvp = sdpMvpTxt.toInt()
            }

            // Explicit value priority
            fillFromWrefUrl(uri.getQueryParameter(TrackingKey.WREF.trackingName()))
        } catch (ignore: Exception) {
        }

        updateWebSchemaFlag()

        // When the check is off, webSchemaUrl is not cleared and keeps any value from an earlier
        // link.
        if (CommonABTestMap.isSdpWebSchemaUrlEnabled()) {
            webSchemaUrl = uri.toString()
        }

        usePixelImageDimensions = uri.getBooleanQueryParameter("usePixelImageDimensions", false)
    }

    /**
     * Accepts every URI; a link without pId is rejected later, when no builder is produced.
     */
    override fun canHandleProxy(uri: UriProxy): Boolean = true

    /**
     * Unlike handleContext, the previous-activity name is always the given context's own class.
     * Any exception from parsing or starting is ignored, and a null builder makes the chain do
     * nothing.
     */
    fun dispatch(context: Context?, uri: Uri?) {
        if (context == null || uri == null) return
        try {
            buildSdpIntentBuilder(uri.toUriProxy())
                ?.setPreviousActivity(context.javaClass.simpleName)
                ?.start(context)
        } catch (e: Exception) {
        }
    }
}
