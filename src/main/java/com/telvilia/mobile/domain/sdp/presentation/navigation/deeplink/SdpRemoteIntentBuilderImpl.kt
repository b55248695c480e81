/*
 * Collects navigation extras for the product detail screen in a private Bundle and copies them
 * onto an Intent when the base builder calls configureIntent. Most public setters write keys
 * straight into the bundle and return the builder for chaining. The from overloads and a few
 * setters only store product sources, the clicked view and image options in fields.
 * configureIntent turns those fields into extras: it registers the contribution and prefetch
 * providers, expands the stored display item or product into id, price and rating keys, picks and
 * sizes a thumbnail, logs the bundle and copies it onto the intent. Keys are overwritten in place,
 * so the order of setter calls and of the steps in configureIntent decides which value survives.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.deeplink

import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.telvilia.front.datamodel.common.definition.action.MoveToProductDetailVO
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.domainmodel.product.DisplayItemModel
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.i18n.PriceWrapper
import com.telvilia.mobile.common.dto.product.BadgeBackgroundType
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ItemResourceVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminVO
import com.telvilia.mobile.common.dto.widget.BadgeType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.SizeVO
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider
import com.telvilia.mobile.common.logger.util.parseLoggingItem
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.abtest.SdpABTestMap
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpIntentLinkInfo
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpRemoteIntentBuilder
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpRequestSource
import com.telvilia.mobile.domain.sdp.monitoring.log.logger.intent.IntentLogger
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.SdpLandingApiPrefetcher
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.i18n.currency.CurrencyBehaviorProvider
import com.telvilia.mobile.platform.rds.theme.Theme
import java.io.Serializable
import java.util.HashMap

/**
 * SDP(상품상세) 화면으로 이동할 때 전달한 데이터를 표현하는 사용되는 데이터를 제어하는 builder 클래스
 */
class SdpRemoteIntentBuilderImpl(
    private val currencyProvider: CurrencyBehaviorProvider,
    private val intentLogger: IntentLogger,
    private var themeProvider: ApplicationThemeProvider,
    private val landingApiPrefetcher: SdpLandingApiPrefetcher
) : BaseRemoteIntentBuilder<SdpRemoteIntentBuilder>(SdpIntentLinkInfo.PRODUCT_DETAIL.deepLink),
    SdpRemoteIntentBuilder {

    /**
     * Last value passed to setSourceType; applyCommonParams reads it for the A/B re-apply and
     * configureIntent uses it when logging the intent.
     */
    private var sourceType: String? = null
    private var subSourceType: String? = null
    /**
     * Source of the thumbnail and benefit badge; the from overloads fill it and
     * applyThumbnailImage consumes it during configureIntent.
     */
    private var itemResource: ItemResourceVO? = null
    /**
     * At most one of these three product sources is applied, in the order displayItemVo,
     * displayItemModel, productVitamin, even when several from calls have set more than one.
     */
    private var displayItemVo: DisplayItemVO? = null
    private var displayItemModel: DisplayItemModel? = null
    private var productVitamin: ProductVitaminVO? = null

    /**
     * View type taken from the entity given to from; it is written as sdp.previousViewType only
     * when non-empty.
     */
    private var commonViewType: String? = null

    /**
     * Copied into each thumbnail ImageVO and used by resolveImageUrl to choose the high or low
     * quality CDN base; defaults to high quality.
     */
    private var highQuality: Boolean = true
    /**
     * When set, replaces the measured thumbnail width and height in applyThumbnailImage; a null
     * dimension inside it becomes 0.
     */
    private var thumbnailSizeOverride: SizeVO? = null

    private var canShareData: Boolean = true

    /**
     * Clicked item view. Its image views size the thumbnail and its context names the previous
     * screen. setThumbnailImage reads it immediately, so set it before calling that method.
     */
    private var clickedView: View? = null
    /**
     * Handed to ContributionIntentProvider when configureIntent registers providers.
     */
    private var homeContributionBlocked: Boolean = false

    /**
     * Single bundle that every setter writes into; configureIntent copies all of it onto the
     * target intent, so a later write to a key replaces an earlier one.
     */
    private val extras: Bundle

    init {
        extras = Bundle()
    }

    override fun setBannerId(bannerId: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("sdp.bannerId", bannerId)
    }

    override fun setCampaignId(campaignId: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("KEY_CAMPAIGN_ID", campaignId)
    }

    override fun setCanShareData(canShare: Boolean): SdpRemoteIntentBuilderImpl {
        canShareData = canShare

        return this
    }

    override fun setCategoryId(categoryId: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("KEY_CATEGORY_ID", categoryId)
    }

    override fun setTemplateId(templateId: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("sdp.templateId", templateId)
    }

    override fun setCdpEntryType(cdpEntryType: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("sdp.cdpEntryType", cdpEntryType)
    }

    override fun setClickEventId(clickEventId: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("sdp.clickEventId", clickEventId)
    }

    /**
     * Only stored here; setThumbnailImage reads it at once, while applyThumbnailImage and
     * getPreviousActivityName read it later inside configureIntent.
     */
    override fun setClickedView(view: View?): SdpRemoteIntentBuilderImpl {
        clickedView = view

        return this
    }

    /**
     * Goes through setSerializable, so a null contribution replaces an earlier one with null.
     */
    override fun setContribution(contribution: ContributionVO?): SdpRemoteIntentBuilderImpl {
        return setSerializable("tracking_contribution", contribution)
    }

    override fun setEnableAutoEasyLoginFromFailedUser(easyLogin: String?): SdpRemoteIntentBuilderImpl {
        // Only a non-null, non-empty value is stored; otherwise the key is left as it was.
        easyLogin?.takeIf { it.isNotEmpty() }?.let { extras.putString("enableAutoEasyLoginFromFailedUser", it) }

        return this
    }

    override fun setExtraIntent(intent: Intent?): SdpRemoteIntentBuilderImpl {
        // Copies every extra of the given intent into the bundle. Matching keys set before this
        // call are overwritten, and setters called afterwards win over it.
        intent?.extras?.let { extras.putAll(it) }

        return this
    }

    override fun setFilterKey(filterKey: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("KEY_FILTER_KEY", filterKey)
    }

    override fun setWebSchema(webSchema: Boolean) : SdpRemoteIntentBuilderImpl {
        return setBoolean("sdp.webSchema", webSchema)
    }

    override fun setHighQuality(highQuality: Boolean): SdpRemoteIntentBuilderImpl {
        // Only remembered here. It takes effect when a thumbnail is built, so it must be set
        // before configureIntent or putThumbnailImage runs.
        this.highQuality = highQuality

        return this
    }

    override fun setIsEGiftPromotion(isEGiftPromotion: Boolean): SdpRemoteIntentBuilderImpl {
        // The Boolean is stored as the text true or false, which is never empty, so the key is
        // always written.
        return setNonBlankString("sdp.egiftPromotion", isEGiftPromotion.toString())
    }

    override fun setItemId(itemId: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("KEY_ITEM_ID", itemId)
    }

    override fun setItemProductId(itemProductId: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("KEY_ITEM_PRODUCT_ID", itemProductId)
    }

    override fun setKorePlacement(korePlacement: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("sdp.korePlacement", korePlacement)
    }

    override fun setKoreSubPlacement(koreSubPlacement: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("sdp.koreSubPlacement", koreSubPlacement)
    }

    override fun setLandingAfterAction(landingAfterAction: String?): SdpRemoteIntentBuilderImpl {
        // Unlike most setters this writes null or empty values too, so calling it can clear an
        // earlier sdp.landingAfterAction.
        return setString("sdp.landingAfterAction", landingAfterAction)
    }

    override fun setNeedSrcCoupon(needSrcCoupon: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("sdp.needSrcCoupon", needSrcCoupon)
    }

    override fun setPickType(pickType: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("KEY_PICK_TYPE", pickType)
    }

    override fun setPreview(preview: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("sdp.preview", preview)
    }

    override fun setPreviousActivity(previousActivity: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("sdp.previousActivity", previousActivity)
    }

    override fun setPreviousCategoryId(previousCategoryId: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("KEY_PREVIOUS_CATEGORY_ID", previousCategoryId)
    }

    override fun configureIntent(intent: Intent) {
        // Providers are registered on the base builder before any extras are assembled; the
        // contribution provider receives the flag set through blockHomeContribution.
        addProvider(ContributionIntentProvider(homeContributionBlocked))
        addProvider(landingApiPrefetcher)

        // Runs after all caller setters, so values derived from the stored product source
        // overwrite caller values under the same keys, while empty derived values leave caller
        // values in place.
        applyCommonParams()

        onBeforeBuild()

        // The bundle is logged under the caller's source type before the theme entry below is
        // added.
        intentLogger.logIntentData(sourceType, extras, "fbi_pup_migration")

        // Under the RLUX theme the value RLUX replaces any sdp.theme given through setTheme; other
        // themes keep whatever the caller set.
        when (themeProvider.getTheme()) {
            Theme.RLUX -> extras.putString("sdp.theme", "RLUX")
            else -> {}
        }

        // Bundle contents are copied onto the intent as the last step, so anything written to the
        // builder afterwards does not reach this intent.
        intent.putExtras(extras)
    }

    private fun applyCommonParams() {
        // Captured before the product source is applied, because the apply methods call
        // setSourceType and overwrite sourceType. Example: with the A/B flag on, a caller source
        // of search and a display item source of home, the display item first writes home and the
        // step below restores search; with the flag off, home stays.
        val fbiSourceType = if (SdpABTestMap.isFbiSourceTypeEnabled()) sourceType else null
        val displayItem = displayItemVo
        // Chooses one product source: a DisplayItemVO first, then a DisplayItemModel, then a
        // ProductVitaminVO. When none is set, only the thumbnail and view type steps run.
        if (displayItem != null) {
            applyDisplayItemVo(displayItem)
        }else if (displayItemModel != null) {
            applyDisplayItemModel(displayItemModel!!)
        } else if (productVitamin != null) {
            applyProductVitamin(productVitamin!!)
        }
        if (!fbiSourceType.isNullOrEmpty()) {
            setSourceType(fbiSourceType)
        }
        // Runs after the product source, so the badge and thumbnail written here are the final
        // ones.
        itemResource?.let { applyThumbnailImage(it) }
        if (StringUtil.isNotEmpty(commonViewType)) {
            setNonBlankString("sdp.previousViewType", commonViewType)
        }
    }

    private fun onBeforeBuild() {}

    override fun setPreviousKeyword(previousKeyword: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("KEY_PREVIOUS_KEYWORD", previousKeyword)
    }

    private fun setProductId(productId: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("KEY_PRODUCT_ID", productId)
    }

    override fun setProductName(name: String?): SdpRemoteIntentBuilderImpl {
        if (StringUtil.isNotEmpty(name)) {
            setNonBlankString("KEY_PRODUCT_NAME", name)
        }

        return this
    }

    override fun setPromotionId(promotionId: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("KEY_PROMOTION_ID", promotionId)
    }

    override fun setRank(rank: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("KEY_RANK", rank)
    }

    override fun blockHomeContribution(block: Boolean): SdpRemoteIntentBuilderImpl {
        homeContributionBlocked = block

        return this
    }

    override fun setRatingVO(
        ratingAverage: Double,
        ratingCount: String?,
        isHighlightReview: Boolean?
    ): SdpRemoteIntentBuilderImpl {
        // A non-positive average is treated as no rating and leaves any earlier KEY_RATING_AVERAGE
        // unchanged.
        if (ratingAverage > 0.0) {
            extras.putDouble("KEY_RATING_AVERAGE", ratingAverage)
        }

        setNonBlankString("KEY_RATING_COUNT", ratingCount)

        // The highlight flag is always written; a null argument stores false and replaces an
        // earlier true.
        extras.putBoolean("KEY_RATING_HIGHLIGHT", isHighlightReview ?: false)

        return this
    }

    override fun setRecommendId(recommendId: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("KEY_RECOMMEND_ID", recommendId)
    }

    override fun setRequestSource(requestSource: SdpRequestSource?): SdpRemoteIntentBuilderImpl {
        return setSerializable("KEY_REQUEST_SOURCE", requestSource)
    }

    override fun setSalePrice(salePrice: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("KEY_SALE_PRICE", salePrice)
    }

    override fun setSalesPriceWrapper(salesPriceWrapper: PriceWrapper?): SdpRemoteIntentBuilderImpl {
        return setSerializable("KEY_SALE_PRICE_WRAPPER", salesPriceWrapper)
    }

    override fun setSdpMvp(sdpMvp: Int): SdpRemoteIntentBuilderImpl {
        extras.putInt("sdp.mvp", sdpMvp)

        return this
    }

    override fun setSdpNavigationType(sdpNavigationType: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("sdp.navigationType", sdpNavigationType)
    }

    override fun setSearchCount(searchCount: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("KEY_SEARCH_COUNT", searchCount)
    }

    override fun setSearchId(searchId: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("KEY_SEARCH_ID", searchId)
    }

    override fun setSearchKeyword(searchKeyword: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("KEY_SEARCH_KEYWORD", searchKeyword)
    }

    override fun setSearchRank(searchRank: Int): SdpRemoteIntentBuilderImpl {
        // The rank is stored as decimal text, so every Int is written, negative ones included;
        // from(actionData) calls this only for ranks of 0 or more.
        return setNonBlankString("KEY_SEARCH_RANK", searchRank.toString())
    }

    override fun setSelectedFilters(selectedFilters: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("sdp.selectedFilters", selectedFilters)
    }

    override fun setShareChannel(shareChannel: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("sdp.shareChannel", shareChannel)
    }

    override fun setAdId(adId: String?): SdpRemoteIntentBuilder {
        setNonBlankString("adId", adId)

        return this
    }

    override fun setAutoEasyLoginV2Result(autoEasyLoginV2Result: String): SdpRemoteIntentBuilder {
        // An empty result removes the key instead of storing it, so this can undo an earlier
        // value.
        val result = autoEasyLoginV2Result.takeIf { it.isNotEmpty() }
        if (result != null) {
            extras.putString("autoEasyLoginV2Result", result)
        } else {
            extras.remove("autoEasyLoginV2Result")
        }

        return this
    }

    override fun setComponentId(componentId: Long?): SdpRemoteIntentBuilder {
        // Null leaves the key untouched; any Long is written as decimal text.
        if (componentId != null) {
            setNonBlankString("sdp.componentId", componentId.toString())
        }

        return this
    }

    override fun setFeedId(feedId: String?): SdpRemoteIntentBuilder {
        setNonBlankString("feedId", feedId)

        return this
    }

    override fun setImageModes(imageModes: String?): SdpRemoteIntentBuilder {
        setNonBlankString("sdp.imageModes", imageModes)

        return this
    }

    /**
     * A null flag removes the key rather than storing false.
     */
    override fun setIsAutoEasyLogin(isAutoEasyLogin: Boolean?): SdpRemoteIntentBuilder {
        if (isAutoEasyLogin != null) {
            extras.putBoolean("isAutoEasyLogin", isAutoEasyLogin)
        } else {
            extras.remove("isAutoEasyLogin")
        }

        return this
    }

    override fun setIsAutoEasyLoginMultiAccounts(isMultiAccounts: Boolean?): SdpRemoteIntentBuilder {
        if (isMultiAccounts != null) {
            extras.putBoolean("isAutoEasyLoginMultiAccounts", isMultiAccounts)
        } else {
            extras.remove("isAutoEasyLoginMultiAccounts")
        }

        return this
    }

    override fun setIsOrganicLaunch(isOrganicLaunch: Boolean): SdpRemoteIntentBuilder {
        extras.putBoolean("KEY_IS_ORGANIC_LAUNCH", isOrganicLaunch)

        return this
    }

    override fun setKan3CategoryIdForPac(categoryId: String?): SdpRemoteIntentBuilder {
        setNonBlankString("KEY_KAN_3_CATEGORY_ID_FOR_PAC", categoryId)

        return this
    }

    override fun setOmsPageId(omsPageId: String?): SdpRemoteIntentBuilder {
        setNonBlankString("omsPageId", omsPageId)

        return this
    }

    override fun setScaleType(scaleType: String?): SdpRemoteIntentBuilder {
        setNonBlankString("sdp.productImageScaleType", scaleType)

        return this
    }

    override fun setSdpRequestParams(requestParams: Map<String, String>?): SdpRemoteIntentBuilder {
        if (requestParams != null) {
            // Copied into a HashMap so the value can go into the bundle as a Serializable; a null
            // map leaves an earlier value in place.
            extras.putSerializable("sdp.requestParams", HashMap(requestParams))
        }

        return this
    }

    override fun setSearchKeywordForPac(searchKeyword: String?): SdpRemoteIntentBuilder {
        setNonBlankString("KEY_SEARCH_KEYWORD_FOR_PAC", searchKeyword)

        return this
    }

    override fun setSelectedAttribute(selectedAttribute: String?): SdpRemoteIntentBuilder {
        setNonBlankString("sdp.selectedAttribute", selectedAttribute)

        return this
    }

    override fun setShoppingAgentConversationId(conversationId: String?): SdpRemoteIntentBuilder {
        setNonBlankString("shoppingAgentConversationId", conversationId)

        return this
    }

    override fun setShoppingAgentImageSearchFrom(imageSearchFrom: String?): SdpRemoteIntentBuilder {
        setNonBlankString("shoppingAgentImageSearchFrom", imageSearchFrom)

        return this
    }

    override fun setShoppingAgentMessageId(messageId: String?): SdpRemoteIntentBuilder {
        setNonBlankString("shoppingAgentMessageId", messageId)

        return this
    }

    override fun setShortProductRelevance(shortProductRelevance: String?): SdpRemoteIntentBuilder {
        // Replaces the whole sdp.requestParams map with a single entry and discards anything set
        // through setSdpRequestParams, so whichever of the two runs last wins. A null relevance is
        // stored as an empty string.
        val requestParams = HashMap<String, String>()
        requestParams["shortProductRelevance"] = shortProductRelevance ?: ""
        extras.putSerializable("sdp.requestParams", requestParams)

        return this
    }

    override fun setSimilarCategoryId(similarCategoryId: String?): SdpRemoteIntentBuilder {
        setNonBlankString("KEY_SIMILAR_CATEGORY_ID", similarCategoryId)

        return this
    }

    override fun setSimilarSearchKeyword(similarSearchKeyword: String?): SdpRemoteIntentBuilder {
        setNonBlankString("KEY_SIMILAR_SEARCH_KEYWORD", similarSearchKeyword)

        return this
    }

    override fun setSimilarSearchKeywordType(similarSearchKeywordType: String?): SdpRemoteIntentBuilder {
        setNonBlankString("KEY_SIMILAR_SEARCH_KEYWORD_TYPE", similarSearchKeywordType)

        return this
    }

    override fun setTheme(theme: String?): SdpRemoteIntentBuilder {
        // Writes the value even when it is null; configureIntent overrides it for the RLUX theme.
        extras.putString("sdp.theme", theme)

        return this
    }

    override fun setVendorItemIdRankingList(rankingList: String?): SdpRemoteIntentBuilder {
        if (!rankingList.isNullOrEmpty()) {
            setNonBlankString("sdp.vendorItemIdRankingList", rankingList)
        }

        return this
    }

    override fun setWebSchemaUrl(webSchemaUrl: String?): SdpRemoteIntentBuilder {
        if (!webSchemaUrl.isNullOrEmpty()) {
            extras.putString("sdp.webSchemaUrl", webSchemaUrl)
        }

        return this
    }

    override fun setWidgetPosition(widgetPosition: Int?): SdpRemoteIntentBuilder {
        if (widgetPosition != null) {
            setNonBlankString("widgetPosition", widgetPosition.toString())
        }

        return this
    }

    override fun setSourceExtra(extraParam: HashMap<*, *>): SdpRemoteIntentBuilderImpl {
        extras.putSerializable("sdp.sourceExtra", extraParam)

        return this
    }

    override fun setSourceType(sourceType: String?): SdpRemoteIntentBuilderImpl {
        // Besides the bundle key, the raw value is kept in sourceType for logging and the A/B
        // re-apply, even when it is empty and therefore not written to the bundle.
        setNonBlankString("KEY_SOURCE_TYPE", sourceType)
        this.sourceType = sourceType

        return this
    }

    override fun setSrc(src: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("sdp.src", src)
    }

    override fun setStore(isStore: Boolean): SdpRemoteIntentBuilderImpl {
        extras.putBoolean("KEY_STORE", isStore)

        return this
    }

    override fun setStoreId(storeId: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("KEY_STORE_ID", storeId)
    }

    override fun setStyle(style: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("KEY_STYLE", style)
    }

    override fun setSubSourceType(subSourceType: String?): SdpRemoteIntentBuilderImpl {
        // The field is updated even when the value is empty and skipped by the bundle write.
        setNonBlankString("KEY_SUB_SOURCE_TYPE", subSourceType)
        this.subSourceType = subSourceType

        return this
    }

    private fun setSubDiscount(subDiscount: Double): SdpRemoteIntentBuilderImpl {
        extras.putDouble("sdp.sub.discount", subDiscount)

        return this
    }

    private fun setSubPrice(subPrice: Long): SdpRemoteIntentBuilderImpl {
        extras.putLong("sdp.sub.price", subPrice)

        return this
    }

    private fun setBenefitBadge(benefitBadge: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("sdp.benefit.badge", benefitBadge)
    }

    private fun setDiscountRate(discountRate: Int): SdpRemoteIntentBuilderImpl {
        // Zero or negative rates are skipped, so they produce no sdp.discount key.
        if (discountRate > 0) {
            setDiscount(discountRate.toString())
        }

        return this
    }

    private fun setDiscount(discount: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("sdp.discount", discount)
    }

    private fun setOriginalPrice(originalPrice: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("sdp.o.price", originalPrice)
    }

    private fun setPreviousViewType(previousViewType: String?): SdpRemoteIntentBuilderImpl {
        if (!previousViewType.isNullOrEmpty()) {
            setNonBlankString("sdp.previousViewType", previousViewType)
        }

        return this
    }

    override fun setSubscribeSalesPriceWrapper(subSalesPriceWrapper: PriceWrapper?): SdpRemoteIntentBuilderImpl {
        return setSerializable("sdp.sub.price.wrapper", subSalesPriceWrapper)
    }

    override fun setThumbnailImage(thumbnailImage: ImageVO?): SdpRemoteIntentBuilderImpl {
        if (thumbnailImage != null) {
            // Reads the clicked view now, so setClickedView must come first. If no visible image
            // view is found, the image keeps its own size.
            val imageView = WidgetUtil.findFirstVisibleImageView(clickedView)
            if (imageView != null) {
                @Suppress("DEPRECATION")
                thumbnailImage.width = imageView.width
                @Suppress("DEPRECATION")
                thumbnailImage.height = imageView.height
            }

            // This value can still be replaced, because applyThumbnailImage writes the same key
            // during configureIntent whenever the item resource yields a thumbnail.
            extras.putParcelable("KEY_THUMBNAIL_IMAGE", thumbnailImage)
        }

        return this
    }

    override fun setThumbnailImageOverride(thumbnailSizeVO: SizeVO?): SdpRemoteIntentBuilderImpl {
        thumbnailSizeOverride = thumbnailSizeVO

        return this
    }

    /**
     * Builds the final KEY_THUMBNAIL_IMAGE from the item resource. It writes the benefit badge
     * text, picks a square or panorama image, sizes it from the clicked view or the override, and
     * rewrites its URL for the chosen quality.
     */
    private fun applyThumbnailImage(itemResource: ItemResourceVO?) {
        var thumbnailImage: ImageVO? = null
        var imageView: ImageView? = null
        if (itemResource != null) {
            setBenefitBadge(findBadgeText(itemResource, BadgeType.BENEFIT))

            thumbnailImage = itemResource.thumbnailSquare
            if (clickedView != null) {
                // The item_image view is preferred; the first visible image view is the fallback
                // when the clicked view has no view with that id.
                imageView = clickedView!!.findViewById(R.id.item_image)
                if (imageView == null) {
                    imageView = WidgetUtil.findFirstVisibleImageView(clickedView)
                }
            }

            if (imageView != null) {
                // A view more than 16 dp wider than it is tall gets the panorama image when one
                // exists. Example: a 360 by 200 px view at density 2 differs by 160 px, above the
                // 32 px threshold, so the panorama is used.
                if (imageView.width - imageView.height > WidgetUtil.dpToPx(16) && itemResource.thumbnailPanorama != null) {
                    thumbnailImage = itemResource.thumbnailPanorama
                }
                if (thumbnailImage != null && imageView.layoutParams != null) {
                    // The larger of layout size and measured size is used, so MATCH_PARENT (-1) or
                    // WRAP_CONTENT (-2) layout values fall back to the measured size. Example:
                    // layout width -1 and measured width 540 give 540.
                    @Suppress("DEPRECATION")
                    thumbnailImage.width =
                        kotlin.math.max(imageView.layoutParams.width, imageView.measuredWidth)
                    @Suppress("DEPRECATION")
                    thumbnailImage.height =
                        kotlin.math.max(imageView.layoutParams.height, imageView.measuredHeight)
                }
            }
        }
        if (thumbnailImage != null) {
            val thumbnailImageOverride = thumbnailSizeOverride
            // The override is applied after measuring, so it wins over the view size.
            if (thumbnailImageOverride != null) {
                @Suppress("DEPRECATION")
                thumbnailImage.width = thumbnailImageOverride.width ?: 0
                @Suppress("DEPRECATION")
                thumbnailImage.height = thumbnailImageOverride.height ?: 0
            }

            // The same highQuality flag also picks the CDN base in the next step.
            thumbnailImage.highQuality = this.highQuality
            // 네트워크 설정의 HQ 여부에 따라 URL 보정
            @Suppress("DEPRECATION") thumbnailImage.url = resolveImageUrl(thumbnailImage.url, highQuality)

            extras.putParcelable("KEY_THUMBNAIL_IMAGE", thumbnailImage)
        }
    }

    override fun setToggleViewType(toggleViewType: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("sdp.toggleViewType", toggleViewType)
    }

    private fun setUnitPrice(unitPrice: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("sdp.unit.price", unitPrice)
    }

    override fun setVendorId(vendorId: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("KEY_VENDOR_ID", vendorId)
    }

    override fun setVendorItemId(vendorItemId: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("KEY_VENDOR_ITEM_ID", vendorItemId)
    }

    override fun setVendorItemPackageId(vendorItemPackageId: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("KEY_VENDOR_ITEM_PACKAGE_ID", vendorItemPackageId)
    }

    override fun setVipId(vipId: String?): SdpRemoteIntentBuilderImpl {
        return setNonBlankString("KEY_VIP_ID", vipId)
    }

    /**
     * Writes only when StringUtil.isNotEmpty accepts the value; otherwise the key keeps whatever
     * was stored before, so an empty value never clears an earlier one.
     */
    private fun setNonBlankString(key: String, value: String?): SdpRemoteIntentBuilderImpl {
        if (StringUtil.isNotEmpty(value)) {
            extras.putString(key, value)
        }

        return this
    }

    private fun setSerializable(
        key: String,
        value: Serializable?
    ): SdpRemoteIntentBuilderImpl {
        // Unlike setNonBlankString, a null value is still put, replacing an earlier value under
        // the key with null.
        extras.putSerializable(key, value)

        return this
    }

    /**
     * Stores null and empty strings exactly as given.
     */
    private fun setString(key: String, value: String?): SdpRemoteIntentBuilderImpl {
        extras.putString(key, value)

        return this
    }

    private fun setBoolean(key: String, value: Boolean): SdpRemoteIntentBuilderImpl {
        extras.putBoolean(key, value)

        return this
    }

    /**
     * DisplayItem 형태의 정보로 ItemResourceVO 생성
     */
    private fun buildItemResourceFromModel(
        displayItem: DisplayItemModel?,
        displayItemVO: DisplayItemVO?
    ): ItemResourceVO? {
        if (displayItem == null) {
            return null
        }

        // ItemResourceVO 생성
        val resourceVO = ItemResourceVO()
        // Square thumbnail sources are tried in this order: the VO productThumbnail, the VO
        // thumbnailSquareInfo with a non-blank URL, the model thumbnailSquareInfo with a non-blank
        // URL, then the model thumbnailSquare URL alone. The first match wins; if none matches, no
        // square thumbnail is set.
        if (displayItemVO?.productThumbnail != null) {
            @Suppress("DEPRECATION") val thumbnailSquareImage = ImageVO()
            @Suppress("DEPRECATION") thumbnailSquareImage.url = displayItemVO.productThumbnail!!.url
            @Suppress("DEPRECATION") thumbnailSquareImage.width = displayItemVO.productThumbnail!!.width
            @Suppress("DEPRECATION") thumbnailSquareImage.height = displayItemVO.productThumbnail!!.height
            resourceVO.thumbnailSquare= thumbnailSquareImage
        } else if (displayItemVO?.thumbnailSquareInfo != null && !displayItemVO.thumbnailSquareInfo?.url.isNullOrBlank()) {
            @Suppress("DEPRECATION") val thumbnailSquareImage = ImageVO()
            @Suppress("DEPRECATION") thumbnailSquareImage.url = displayItemVO.thumbnailSquareInfo!!.url
            @Suppress("DEPRECATION") thumbnailSquareImage.width = displayItemVO.thumbnailSquareInfo!!.width
            @Suppress("DEPRECATION") thumbnailSquareImage.height = displayItemVO.thumbnailSquareInfo!!.height

            resourceVO.thumbnailSquare= thumbnailSquareImage
        } else if (displayItem.thumbnailSquareInfo != null && !displayItem.thumbnailSquareInfo.url.isNullOrBlank()) {
            resourceVO.thumbnailSquare=displayItem.thumbnailSquareInfo
        } else if (displayItem.thumbnailSquare.isNotBlank()) {
            resourceVO.thumbnailSquare=ImageVO().apply {
                url = displayItem.thumbnailSquare
            }
        }
        // The panorama comes only from the model, never from the VO.
        if (StringUtil.isNotEmpty(displayItem.thumbnailPanorama)) {
            resourceVO.thumbnailPanorama = ImageVO().apply {
                this.url = displayItem.thumbnailPanorama
            }
        }

        val benefitBadge: Map<*, *>? = displayItem.benefitBadge
        // The benefit badge map becomes a single badge, and each missing key reads as an empty
        // string through the default argument.
        if (CollectionUtil.isMapNotEmpty(benefitBadge)) {
            resourceVO.badges=listOf(ImageVO().apply {
                id = DisplayItemExtractUtil.getStringValue(benefitBadge, "id", "")
                backgroundType =
                    DisplayItemExtractUtil.getStringValue(benefitBadge, "backgroundType", "")
                text = DisplayItemExtractUtil.getStringValue(benefitBadge, "text", "")
                prefix = DisplayItemExtractUtil.getStringValue(benefitBadge, "prefix", "")
                postfix = DisplayItemExtractUtil.getStringValue(benefitBadge, "postfix", "")
                type = DisplayItemExtractUtil.getStringValue(benefitBadge, "type", "")
            })
        }

        return resourceVO
    }

    /**
     * DisplayItemVO 형태의 정보로 ItemResourceVO 생성
     */
    private fun buildItemResourceFromVo(displayItem: DisplayItemVO?): ItemResourceVO? {
        if (displayItem == null) {
            return null
        }

        // ItemResourceVO 생성
        val resourceVO = ItemResourceVO()
        // Follows the same order as the model version, except that thumbnailSquareInfo is taken
        // without checking its URL and thumbnailSquare is used only when not blank.
        if (displayItem.productThumbnail != null) {
            resourceVO.thumbnailSquare=ImageVO().apply {
                url = displayItem.productThumbnail!!.url
                width = displayItem.productThumbnail!!.width
                height = displayItem.productThumbnail!!.height
            }
        } else if (displayItem.thumbnailSquareInfo != null) {
            resourceVO.thumbnailSquare= ImageVO().apply {
                url = displayItem.thumbnailSquareInfo!!.url
                width = displayItem.thumbnailSquareInfo!!.width
                height = displayItem.thumbnailSquareInfo!!.height
            }
        } else if (!displayItem.thumbnailSquare.isNullOrBlank()) {
            resourceVO.thumbnailSquare= ImageVO().apply {
                url = displayItem.thumbnailSquare
            }
        }
        if (!displayItem.thumbnailPanorama.isNullOrBlank()) {
            resourceVO.thumbnailPanorama= ImageVO().apply {
                url = displayItem.thumbnailPanorama
            }
        }

        // Only a badge of BENEFIT background type is copied, and its null fields become empty
        // strings.
        val benefitBadge = displayItem.findBadgeByType(BadgeBackgroundType.BENEFIT)
        if (benefitBadge != null) {
            resourceVO.badges= listOf(ImageVO().apply{
                id = benefitBadge.id?: ""
                backgroundType =benefitBadge.backgroundType?: ""
                text = benefitBadge.text?: ""
                prefix = benefitBadge.prefix?: ""
                postfix = benefitBadge.postfix?: ""
                type = benefitBadge.type?: ""
            })
        }

        return resourceVO
    }

    /**
     * Returns the text of the first badge whose backgroundType equals the type name: its text if
     * non-empty, otherwise prefix and postfix joined by a space if either is non-empty. The search
     * stops at that first match, so a later badge of the same type is never used. Example: empty
     * text, prefix Save and postfix 10% give Save 10%.
     */
    private fun findBadgeText(resourceVO: ItemResourceVO, type: BadgeType): String? {
        if (resourceVO.badges == null || resourceVO.badges.isEmpty()) return null

        for (badge in resourceVO.badges) {
            if (badge != null && type.name == badge.backgroundType) {
                if (StringUtil.isNotEmpty(badge.text)) {
                    return badge.text
                } else if (StringUtil.isNotEmpty(badge.prefix) || StringUtil.isNotEmpty(badge.postfix)) {
                    return badge.prefix + " " + badge.postfix
                }
                return null
            }
        }
        return null
    }

    /**
     * 네트워크 설정의 HQ 여부에 따라 URL 보정
     */
    private fun resolveImageUrl(url: String?, highQuality: Boolean): String {
        // Empty input yields an empty string rather than null.
        if (StringUtil.isEmpty(url)) {
            return ""
        }
        val resultUrlBuilder = StringBuilder()
        // A URL with no http anywhere in it is treated as a path and prefixed with the high or low
        // quality CDN base from NetworkSharedPref; any URL containing http is returned unchanged.
        // Example: /p/a.jpg with highQuality true becomes the high quality base followed by
        // /p/a.jpg.
        if (url?.contains("http") == false) {
            if (highQuality) {
                resultUrlBuilder.append(NetworkSharedPref.getHighQualityCdnUri())
            } else {
                resultUrlBuilder.append(NetworkSharedPref.getLowQualityCdnUri())
            }
        }
        resultUrlBuilder.append(url)
        return resultUrlBuilder.toString()
    }

    private fun getPreviousActivityName(): String {
        var activityName = ""
        // Returns an empty string when there is no clicked view. For a ContextWrapper context it
        // names the class of the wrapped base context, one level down; for any other context it
        // names the context class itself.
        if (clickedView != null && clickedView!!.getContext() != null) {
            if (clickedView!!.getContext() is ContextWrapper) {
                val baseContext = (clickedView!!.getContext() as ContextWrapper).baseContext
                if (baseContext != null) {
                    activityName = baseContext.javaClass.simpleName
                }
            } else {
                activityName = clickedView!!.getContext().javaClass.simpleName
            }
        }

        return activityName
    }

    private fun parseFirstPositiveLong(values: List<Any?>?): Long {
        // Returns the first String whose parsed value is positive, or the first Int or Long
        // reached, even if that number is zero or negative. Other element types are skipped, and
        // an empty list gives 0. Example: [-3, "15900"] gives -3 because the Int is returned at
        // once, and [null, 7L] gives 7.
        if (CollectionUtil.isEmpty(values)) return 0

        values?.forEach { value ->
            when (value) {
                is String -> {
                    val parsedValue = SdpTextUtil.parseLong(value)
                    if (parsedValue > 0) return parsedValue
                }
                is Int -> return value.toLong()
                is Long -> return value
            }
        }

        return 0
    }

    private fun joinListToString(values: List<Any?>?): String? {
        // Concatenates each element's text with no separator. Example: ["$", "12.90"] gives
        // $12.90. An empty list gives null, so no key is written.
        if (CollectionUtil.isEmpty(values)) return null

        val builder = StringBuilder()
        values?.forEach { value -> builder.append(value) }

        return builder.toString()
    }

    private fun applyDisplayItemVo(displayItem: DisplayItemVO) {
        // Each chained setter writes only non-empty values, so fields the display item lacks leave
        // earlier caller values in place. The previous activity is derived from the clicked view,
        // and setSourceType here also overwrites the sourceType field.
        setProductId(displayItem.getId())
            .setVendorItemId(displayItem.getVendorItemId())
            .setItemId(displayItem.getItemId())
            .setItemProductId(displayItem.getItemProductId())
            .setProductName(displayItem.getTitle())
            .setSalePrice(joinListToString(displayItem.getSalesPrice()))
            .setOriginalPrice(joinListToString(displayItem.getOriginalPrice()))
            .setDiscount(displayItem.getDiscountRate())
            .setUnitPrice(displayItem.getUnitPrice())
            .setSubPrice(parseFirstPositiveLong(displayItem.getSubscribeSalesPrice()))
            .setSubDiscount(
                parseFirstPositiveLong(displayItem.getSubscribeDiscountRate()).toDouble()
            )
            .setRatingVO(
                displayItem.getRatingAverage(),
                displayItem.getRatingCount()
            )
            .setSdpMvp(displayItem.getSdpMvp())
            .setPromotionId(displayItem.getPromotionId())
            .setPickType(displayItem.getPickType())
            .setSearchId(displayItem.getSearchId())
            .setPreviousActivity(getPreviousActivityName())
            .setSearchKeyword(displayItem.getSearchKeywordOrKeyword())
            .setSdpNavigationType(displayItem.getSdpNavigationType())
            .setIsEGiftPromotion(displayItem.getEgiftPromotion())
            .setRank(displayItem.getRank())
            .setCategoryId(displayItem.getCategoryId())
            .setSourceType(displayItem.getSourceType())
            .setFeedId(displayItem.getFeedId())
            .setOmsPageId(displayItem.getOmsPageId())
    }

    private fun applyDisplayItemModel(displayItem: DisplayItemModel) {
        // Same mapping as applyDisplayItemVo, except that the search keyword comes from
        // getSearchKeyword and the highlight-review flag is passed on to setRatingVO.
        setProductId(displayItem.getId())
            .setVendorItemId(displayItem.getVendorItemId())
            .setItemId(displayItem.getItemId())
            .setItemProductId(displayItem.getItemProductId())
            .setProductName(displayItem.getTitle())
            .setSalePrice(joinListToString(displayItem.getSalesPrices()))
            .setOriginalPrice(joinListToString(displayItem.getOriginalPrice()))
            .setDiscount(displayItem.getDiscountRate())
            .setUnitPrice(displayItem.getUnitPrice())
            .setSubPrice(parseFirstPositiveLong(displayItem.getSubscribeSalesPrice()))
            .setSubDiscount(
                parseFirstPositiveLong(displayItem.getSubscribeDiscountRates()).toDouble()
            )
            .setRatingVO(
                displayItem.getRatingAverage(),
                displayItem.getRatingCount(),
                displayItem.getIsHighlightReview()
            )
            .setSdpMvp(displayItem.getSdpMvp())
            .setPromotionId(displayItem.getPromotionId())
            .setPickType(displayItem.getPickType())
            .setSearchId(displayItem.getSearchId())
            .setPreviousActivity(getPreviousActivityName())
            .setSearchKeyword(displayItem.getSearchKeyword())
            .setSdpNavigationType(displayItem.getSdpNavigationType())
            .setIsEGiftPromotion(displayItem.isEgiftPromotion())
            .setRank(displayItem.getRank())
            .setCategoryId(displayItem.getCategoryId())
            .setSourceType(displayItem.getSourceType())
            .setFeedId(displayItem.getFeedId())
            .setOmsPageId(displayItem.getOmsPageId())
    }

    private fun applyProductVitamin(productVitamin: ProductVitaminVO) {
        // Unlike the display item paths, sales prices are passed as PriceWrapper objects, and the
        // original price is formatted from the wrapper amount by the current currency behavior.
        val currencyBehavior = currencyProvider.currencyBehavior
        setProductId(productVitamin.getId())
            .setVendorItemId(productVitamin.getVendorItemId())
            .setItemId(productVitamin.getItemId())
            .setItemProductId(productVitamin.getItemProductId())
            .setProductName(productVitamin.getName())
            .setDiscountRate(productVitamin.getDiscountRate().toInt())
            .setUnitPrice(productVitamin.getUnitPrice())
            .setSubDiscount(productVitamin.getSubscribeDiscountRate())
            .setSdpMvp(productVitamin.getSdpMvp())
            .setPromotionId(productVitamin.getPromotionId())
            .setPreviousActivity(getPreviousActivityName())
            .setSearchId(productVitamin.getSearchId())
            .setSalesPriceWrapper(productVitamin.getSalesPriceWrapper())
            .setOriginalPrice(currencyBehavior.formatDecimalAmountByPattern(productVitamin.getOriginalPriceWrapper()!!.getAmount()
                .toDouble()))
            .setSubscribeSalesPriceWrapper(productVitamin.getSubscribeSalesPriceWrapper())

        // Rating extras are written only when the product has a rating; the count is stored as
        // text.
        val rating = productVitamin.getRating()
        if (rating != null) {
            setRatingVO(
                rating.ratingAverage,
                rating.ratingCount.toString()
            )
        }
    }

    override fun from(productId: String): SdpRemoteIntentBuilderImpl {
        return setProductId(productId)
    }

    override fun from(productId: String, vendorItemId: String?): SdpRemoteIntentBuilderImpl {
        return setProductId(productId).setVendorItemId(vendorItemId)
    }

    override fun from(entity: ProductVitaminEntity): SdpRemoteIntentBuilderImpl {
        // A non-empty display item map takes priority: it becomes a DisplayItemModel and the
        // resource is built from it, with the entity's DisplayItemVO supplying preferred
        // thumbnails. Otherwise the product and its own resource are used unchanged.
        if (CollectionUtil.isMapNotEmpty(entity.getDisplayItem())) {
            displayItemModel = DisplayItemModel(entity.getDisplayItem()!!)
            this.itemResource = buildItemResourceFromModel(displayItemModel, entity.getDisplayItemVO())
        } else {
            productVitamin = entity.getProduct()
            itemResource = entity.getResource()
        }
        commonViewType = entity.getCommonViewType().value()

        return this
    }

    override fun from(entity: ProductVitaminEntity, displayItemVO: DisplayItemVO): SdpRemoteIntentBuilderImpl {
        // Sets only displayItemVo, which applyCommonParams prefers over any model or product
        // stored by another from call; the entity supplies just the view type.
        displayItemVo = displayItemVO
        itemResource = buildItemResourceFromVo(displayItemVO)
        commonViewType = entity.getCommonViewType().value()

        return this
    }

    override fun from(displayItem: Map<String, Any>?): SdpRemoteIntentBuilderImpl {
        // A null or empty map leaves the builder unchanged.
        if (displayItem != null && !displayItem.isEmpty()) {
            displayItemModel = DisplayItemModel(displayItem)
            this.itemResource = buildItemResourceFromModel(displayItemModel,null)
        }

        return this
    }

    /**
     * Maps a product-detail action and optional screen extras straight into bundle keys, without
     * storing a product source for configureIntent. Inside this method the name extras refers to
     * the ExtraDTO parameter, which shadows the bundle field, so all bundle writes go through the
     * setters.
     */
    override fun from(actionData: MoveToProductDetailVO, extras: ExtraDTO?): SdpRemoteIntentBuilder {
        //ActionData
        setProductId(actionData.id)
            .setVendorItemId(actionData.vendorItemId)
            .setItemId(actionData.itemId)
            .setItemProductId(actionData.itemProductId)
            .setProductName(actionData.productTitle)

        // Prices of zero or below are skipped; positive Doubles are stored in their toString form,
        // for example 12900.0.
        if (actionData.salesPrice > 0.0) {
            setSalePrice(actionData.salesPrice.toString())
        }
        if (actionData.originalPrice > 0.0) {
            setOriginalPrice(actionData.originalPrice.toString())
        }

        // The previous activity and previous view type come from the screen extras rather than
        // from a clicked view.
        setDiscount(actionData.discountRate)
            .setUnitPrice(actionData.unitPrice)
            .setSubPrice(actionData.subscribeSalesPrice)
            .setSubDiscount(actionData.subscribeDiscountRate)
            .setRatingVO(
                actionData.ratingAverage,
                actionData.ratingCount
            )
            .setSdpMvp(actionData.sdpMvp)
            .setPromotionId(actionData.promotionId)
            .setPickType(actionData.pickType)
            .setSearchId(actionData.searchId)
            .setPreviousActivity(extras?.nameOfScreenWhereProductIsClicked)
            .setPreviousViewType(extras?.viewTypeOfClickedProduct)
            .setSearchKeyword(actionData.searchKeyword)
            .setSdpNavigationType(actionData.sdpNavigationType)
            .setIsEGiftPromotion(actionData.egiftPromotion)
            .setRank(extras?.rank.toString())
            .setCategoryId(extras?.categoryId)
            .setSourceType(actionData.sourceType)
            .setFeedId(actionData.feedId)
            .setOmsPageId(actionData.omsPageId)
        // setHighQuality(true) runs before putThumbnailImage below, so the thumbnail built there
        // is high quality even after an earlier setHighQuality(false).
        setBenefitBadge(actionData.benefitBadge)
            .setHighQuality(true)
            .setSearchKeyword(actionData.searchKeyword)
            .setSearchId(actionData.searchId)
            .setSearchCount(actionData.searchCount.toString())
            .setFilterKey(actionData.filterKey)
            .setScaleType(actionData.scaleTypeForSDP)

        // Only a Map-typed log is parsed; anything else leaves loggingItem null, and the click,
        // placement and template keys stay unset.
        val loggingItem = (actionData.adzerkLog as? Map<*, *>)?.let { parseLoggingItem(it) }

        var clickLogUri: UriProxy?= null
        val uriPath = loggingItem?.clickLogUri
        // An empty click log URI is not parsed, so the query lookups below yield null.
        uriPath?.let{
            if(it.isNotEmpty()) {
                clickLogUri = UriProxy.parse(it)
            }
        }
        // Placement and template ids are read as query parameters of the click log URI; without a
        // URI they stay unset.
        setClickEventId(loggingItem?.eventId)
            .setKorePlacement(clickLogUri?.getQueryParameter("korePlacement")?:null)
            .setKoreSubPlacement(clickLogUri?.getQueryParameter("koreSubPlacement")?:null)
            .setTemplateId(clickLogUri?.getQueryParameter("templateId")?:null)

        // A missing or empty thumbnailSquare skips the thumbnail. When one is present, its size
        // comes from the extras' productImageSize, and each missing dimension becomes 0.
        val thumbnailSquareImage: String? = if(actionData?.thumbnailSquare.isNullOrEmpty()) null else actionData?.thumbnailSquare
        thumbnailSquareImage?.let {
            putThumbnailImage(thumbnailSquareImage,extras?.productImageSize?.height ?: 0,extras?.productImageSize?.width ?: 0)}

        extras?.selectedFilters?.let { setSelectedFilters(it) }

        // subSourceType and toggleViewType come only from the screen extras; a null extras writes
        // neither.
        setSubSourceType(extras?.subSourceType)
            .setToggleViewType(extras?.toggleViewType)

        // The theme is set only when present; configureIntent may still replace it under RLUX.
        actionData.theme?.let { setTheme(it) }

        // Negative ranks are skipped.
        if (actionData.searchRank >= 0) {
            setSearchRank(actionData.searchRank)
        }

        return this
    }

    /**
     * 주어진 이미지 주소로 썸네일 이미지를 설정한다
     * @param url 이미지 주소
     * @param height 이미지 세로 길이
     * @param width 이미지 가로 길이
     */
    private fun putThumbnailImage(
        url: String,
        height: Int,
        width: Int
    ): SdpRemoteIntentBuilder {
        val thumbnailSquareImage = ImageVO()
        @Suppress("DEPRECATION") thumbnailSquareImage.width = width
        @Suppress("DEPRECATION") thumbnailSquareImage.height = height
        // Uses the current highQuality for both the flag and the CDN base, and writes the same key
        // that applyThumbnailImage may replace during configureIntent.
        thumbnailSquareImage.highQuality = this.highQuality

        @Suppress("DEPRECATION") thumbnailSquareImage.url = resolveImageUrl(url, highQuality)

        extras.putParcelable("KEY_THUMBNAIL_IMAGE",thumbnailSquareImage)

        return this
    }
}
