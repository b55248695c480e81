/*
 * Collects the values that describe a landing on a product-detail page, then builds the page and
 * preload URLs from them. Most setters write their value under a fixed key in the public params
 * map and return the same instance, so calls chain. Many setters also copy the value into
 * requestParams, which holds what is meant for the request and is read back through requestEntries
 * and the two getNonEmpty methods. The init block seeds requestParams with device and logging
 * values at construction, and addRequestParams can later overwrite or extend it. Some setters skip
 * null or empty input, while the rest store null as a key with no value.
 */
package com.telvilia.mobile.domain.sdp.presentation.model

import android.content.Context
import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.i18n.PriceWrapper
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler
import com.telvilia.mobile.domain.sdp.monitoring.log.availablelog.SDPAvailabilityLogger
import com.telvilia.mobile.duplo.ModuleLazy
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.i18n.currency.CurrencyBehavior

/**
 * The network object is used only by buildLandingUrl and buildPreloadUrl, as the base passed to
 * UrlParamsHandler.createBaseBuilder.
 */
class ProductDetailLandingParam(private val network: CoupangNetwork) {

    /**
     * Holds every value a setter accepts, including display-only ones such as title, prices and
     * ratings. It is public and mutable, so outside code can add keys that no getter here reads. A
     * null put keeps the key, which matters to the containsKey check in getNonEmptyProductEntries.
     */
    val params = HashMap<String, String?>()
    /**
     * Filled by the init block, by the setters that copy their value here, and by
     * addRequestParams. It is read only through the entry methods and in the error messages of the
     * URL builders.
     */
    private val requestParams = HashMap<String, String?>()

    /**
     * Read once, in the init block, for the sid value.
     */
    private val deviceUserLazy = ModuleLazy<DeviceUser>(CommonModule.DEVICE_USER)
    /**
     * Written only through applyImage, so code reading it sees the url after decoding.
     */
    var image: ImageVO? = null
        private set
    /**
     * setContribution replaces this even with null, but any trAid and trCid entries it wrote
     * earlier stay in both maps.
     */
    var contribution: ContributionVO? = null
        private set

    /**
     * Writes params only. productId reaches requestParams only if addRequestParams puts it there,
     * and that is the only way the productId branch of getNonEmptyProductEntries can match.
     */
    fun setProductId(productId: String): ProductDetailLandingParam {
        this.params["productId"] = productId
        return this
    }

    /**
     * Display-only: like title, originalPrice, salePrice and the rating values, it never enters
     * requestParams, so nothing returned by requestEntries carries it.
     */
    fun setUnitPrice(price: String?): ProductDetailLandingParam {
        this.params["unitPrice"] = price
        return this
    }

    /**
     * Writes both maps. A null keyword still leaves the key in each, and getNonEmptyRequestEntries
     * then applies its StringUtil.isNotEmpty check to that entry.
     */
    fun setKeyword(keyword: String?): ProductDetailLandingParam {
        this.params["keyword"] = keyword
        this.requestParams["keyword"] = keyword
        return this
    }

    /**
     * Reads params, so a keyword placed only through addRequestParams is not seen here; the same
     * holds for every getter in this class.
     */
    val keyword: String?
        get() = params["keyword"]

    fun setOriginalPrice(originalPrice: String?): ProductDetailLandingParam {
        this.params["originalPrice"] = originalPrice
        return this
    }

    fun setTitle(title: String?): ProductDetailLandingParam {
        this.params["title"] = title
        return this
    }

    val title: String?
        get() = params["title"]

    fun setSelectedAttribute(selectedAttribute: String?): ProductDetailLandingParam {
        this.params["selectedAttribute"] = selectedAttribute
        this.requestParams["selectedAttribute"] = selectedAttribute
        return this
    }

    fun setItemId(itemId: String?): ProductDetailLandingParam {
        this.params["itemId"] = itemId
        this.requestParams["itemId"] = itemId
        return this
    }

    val itemId: String?
        get() = params["itemId"]

    fun setCategoryId(categoryId: String?): ProductDetailLandingParam {
        this.params["categoryId"] = categoryId
        this.requestParams["categoryId"] = categoryId
        return this
    }

    val categoryId: String?
        get() = params["categoryId"]

    fun setVendorItemId(vendorItemId: String?): ProductDetailLandingParam {
        this.params["vendorItemId"] = vendorItemId
        this.requestParams["vendorItemId"] = vendorItemId
        return this
    }

    fun setKan3CategoryIdForPac(kan3CategoryIdForPac: String?): ProductDetailLandingParam {
        this.params["kan3CategoryIdForPac"] = kan3CategoryIdForPac
        this.requestParams["kan3CategoryIdForPac"] = kan3CategoryIdForPac
        return this
    }

    /**
     * Skips null and empty input, so after setSrc("a") a later setSrc("") keeps "a" in both maps.
     * Unguarded setters such as setKeyword overwrite with null instead.
     */
    fun setSrc(src: String?): ProductDetailLandingParam {
        if (src != null && src.isNotEmpty()) {
            this.params["src"] = src
            this.requestParams["src"] = src
        }
        return this
    }

    fun setRatingAverage(ratingAverage: String?): ProductDetailLandingParam {
        this.params["ratingAverage"] = ratingAverage
        return this
    }

    fun setRank(rank: String?): ProductDetailLandingParam {
        this.params["rank"] = rank
        this.requestParams["rank"] = rank
        return this
    }

    val rank: String?
        get() = params["rank"]

    fun setSearchKeywordForPac(searchKeywordForPac: String?): ProductDetailLandingParam {
        this.params["searchKeywordForPac"] = searchKeywordForPac
        this.requestParams["searchKeywordForPac"] = searchKeywordForPac
        return this
    }

    fun setRatingCount(ratingCount: String?): ProductDetailLandingParam {
        this.params["ratingCount"] = ratingCount
        return this
    }

    fun setPreviousCategoryId(previousCategoryId: String?): ProductDetailLandingParam {
        this.params["previousCategoryId"] = previousCategoryId
        this.requestParams["previousCategoryId"] = previousCategoryId
        return this
    }

    fun setLandingAfterAction(landingAfterAction: String?): ProductDetailLandingParam {
        this.params["landingAfterAction"] = landingAfterAction
        this.requestParams["landingAfterAction"] = landingAfterAction
        return this
    }

    fun setPreviousViewType(previousViewType: String?): ProductDetailLandingParam {
        this.params["previousViewType"] = previousViewType
        return this
    }

    fun setPreviousKeyword(previousKeyword: String?): ProductDetailLandingParam {
        this.params["previousKeyword"] = previousKeyword
        this.requestParams["previousKeyword"] = previousKeyword
        return this
    }

    fun setSearchRank(searchRank: String?): ProductDetailLandingParam {
        this.params["searchRank"] = searchRank
        this.requestParams["searchRank"] = searchRank
        return this
    }

    val searchRank: String?
        get() = params["searchRank"]

    fun setPreviousActivity(previousActivity: String?): ProductDetailLandingParam {
        this.params["previousActivity"] = previousActivity
        return this
    }

    val previousActivity: String?
        get() = params["previousActivity"]

    fun setSearchId(searchId: String?): ProductDetailLandingParam {
        this.params["searchId"] = searchId
        this.requestParams["searchId"] = searchId
        return this
    }

    val searchId: String?
        get() = params["searchId"]

    fun setNavigationType(navigationType: String?): ProductDetailLandingParam {
        this.params["navigationType"] = navigationType
        this.requestParams["navigationType"] = navigationType
        return this
    }

    fun setPromotionId(promotionId: String?): ProductDetailLandingParam {
        this.params["promotionId"] = promotionId
        this.requestParams["promotionId"] = promotionId
        return this
    }

    fun setVendorId(vendorId: String?): ProductDetailLandingParam {
        this.params["vendorId"] = vendorId
        this.requestParams["vendorId"] = vendorId
        return this
    }

    fun setOutboundShippingPlaceId(outboundShippingPlaceId: String?): ProductDetailLandingParam {
        this.params["outboundShippingPlaceId"] = outboundShippingPlaceId
        this.requestParams["outboundShippingPlaceId"] = outboundShippingPlaceId
        return this
    }

    fun setItemProductId(itemProductId: String?): ProductDetailLandingParam {
        this.params["itemProductId"] = itemProductId
        this.requestParams["itemProductId"] = itemProductId
        return this
    }

    fun setSourceType(sourceType: String?): ProductDetailLandingParam {
        this.params["sourceType"] = sourceType
        this.requestParams["sourceType"] = sourceType
        return this
    }

    val sourceType: String?
        get() = params["sourceType"]

    fun setPickType(pickType: String?): ProductDetailLandingParam {
        this.params["pickType"] = pickType
        this.requestParams["pickType"] = pickType
        return this
    }

    /**
     * Same guard as setSrc: null or empty input leaves both maps unchanged.
     */
    fun setComponentId(componentId: String?): ProductDetailLandingParam {
        if (componentId != null && componentId.isNotEmpty()) {
            this.params["componentId"] = componentId
            this.requestParams["componentId"] = componentId
        }
        return this
    }

    fun setRegisteredEasyLogin(registeredEasyLogin: String?): ProductDetailLandingParam {
        this.params["registeredEasyLogin"] = registeredEasyLogin
        this.requestParams["registeredEasyLogin"] = registeredEasyLogin
        return this
    }

    fun setNeedSrcCoupon(needSrcCoupon: String?): ProductDetailLandingParam {
        if (needSrcCoupon != null && needSrcCoupon.isNotEmpty()) {
            this.params["needSrcCoupon"] = needSrcCoupon
            this.requestParams["needSrcCoupon"] = needSrcCoupon
        }
        return this
    }

    fun setBenefitBadge(benefitBadge: String?): ProductDetailLandingParam {
        this.params["benefitBadge"] = benefitBadge
        this.requestParams["benefitBadge"] = benefitBadge
        return this
    }

    fun setFeedId(feedId: String?): ProductDetailLandingParam {
        if (feedId != null && feedId.isNotEmpty()) {
            this.params["feedId"] = feedId
            this.requestParams["feedId"] = feedId
        }
        return this
    }

    /**
     * Takes a non-null String and writes params only, so the value is never part of requestParams.
     */
    fun setAutoEasyLoginV2Result(autoEasyLoginV2Result: String): ProductDetailLandingParam {
        this.params["autoEasyLoginV2Result"] = autoEasyLoginV2Result
        return this
    }

    /**
     * Falls back to an empty string when the setter was never called, so callers get a non-null
     * value without a check.
     */
    val autoEasyLoginV2Result: String
        get() = params["autoEasyLoginV2Result"] ?: ""

    fun setVendorItemIdRankingList(vendorItemIdRankingList: String?): ProductDetailLandingParam {
        if (vendorItemIdRankingList != null && vendorItemIdRankingList.isNotEmpty()) {
            this.params["vendorItemIdRankingList"] = vendorItemIdRankingList
            this.requestParams["vendorItemIdRankingList"] = vendorItemIdRankingList
        }
        return this
    }

    fun setRegisteredBiometricLogin(registeredBiometricLogin: String?): ProductDetailLandingParam {
        this.params["registeredBiometricLogin"] = registeredBiometricLogin
        this.requestParams["registeredBiometricLogin"] = registeredBiometricLogin
        return this
    }

    fun setWidgetPosition(widgetPosition: String?): ProductDetailLandingParam {
        this.params["widgetPosition"] = widgetPosition
        this.requestParams["widgetPosition"] = widgetPosition
        return this
    }

    fun setPreview(preview: String?): ProductDetailLandingParam {
        this.params["preview"] = preview
        this.requestParams["preview"] = preview
        return this
    }

    /**
     * Stored as the text "true" or "false". The Boolean setters here use this form, and the
     * Boolean getters compare against the literal "true".
     */
    fun setAutoTranslateReview(autoTranslateReview: Boolean): ProductDetailLandingParam {
        this.params["autoTranslateReview"] =
            autoTranslateReview.toString()
        this.requestParams["autoTranslateReview"] =
            autoTranslateReview.toString()
        return this
    }

    val vendorItemId: String?
        get() = params["vendorItemId"]

    fun setDiscountRate(discountRate: String?): ProductDetailLandingParam {
        this.params["discountRate"] = discountRate
        return this
    }

    /**
     * Computed on each read, so it reflects requestParams at that moment. The order follows
     * HashMap iteration, not the order in which the setters ran.
     */
    val requestEntries: List<Map.Entry<String, String?>>
        get() {
            return getNonEmptyRequestEntries()
        }

    fun setEgiftPromotion(egiftPromotion: String?): ProductDetailLandingParam {
        this.params["egiftPromotion"] = egiftPromotion
        this.requestParams["egiftPromotion"] = egiftPromotion
        return this
    }

    fun setSalePrice(salePrice: String?): ProductDetailLandingParam {
        this.params["salePrice"] = salePrice
        return this
    }

    fun setKorePlacement(korePlacement: String?): ProductDetailLandingParam {
        this.params["korePlacement"] = korePlacement
        this.requestParams["korePlacement"] = korePlacement
        return this
    }

    fun setKoreSubPlacement(koreSubPlacement: String?): ProductDetailLandingParam {
        this.params["koreSubPlacement"] = koreSubPlacement
        this.requestParams["koreSubPlacement"] = koreSubPlacement
        return this
    }

    fun setFilterKey(filterKey: String?): ProductDetailLandingParam {
        this.params["filterKey"] = filterKey
        this.requestParams["filterKey"] = filterKey
        return this
    }

    fun setLayoutScenario(layoutScenario: String?): ProductDetailLandingParam {
        this.params["layoutScenario"] = layoutScenario
        this.requestParams["layoutScenario"] = layoutScenario
        return this
    }

    val layoutScenario: String?
        get() = params["layoutScenario"]

    fun setOmsPageId(omsPageId: String?): ProductDetailLandingParam {
        if (omsPageId != null && omsPageId.isNotEmpty()) {
            this.params["omsPageId"] = omsPageId
            this.requestParams["omsPageId"] = omsPageId
        }
        return this
    }

    fun setSubSourceType(subSourceType: String?): ProductDetailLandingParam {
        this.params["subSourceType"] = subSourceType
        this.requestParams["subSourceType"] = subSourceType
        return this
    }

    val subSourceType: String?
        get() = params["subSourceType"]

    fun setStore(isStore: Boolean): ProductDetailLandingParam {
        this.params["store"] = isStore.toString()
        this.requestParams["store"] = isStore.toString()
        return this
    }

    /**
     * Writes params only, yet the key's mere presence, even with a null value, lets
     * getNonEmptyProductEntries include sourceType.
     */
    fun setProductImageScaleType(productImageScaleType: String?): ProductDetailLandingParam {
        this.params["productImageScaleType"] = productImageScaleType
        return this
    }

    val productImageScaleType: String?
        get() = params["productImageScaleType"]

    fun setImageModes(imageModes: String?): ProductDetailLandingParam {
        this.params["imageModes"] = imageModes
        this.requestParams["imageModes"] = imageModes
        return this
    }

    fun setAdId(adId: String?): ProductDetailLandingParam {
        if (adId != null && adId.isNotEmpty()) {
            this.params["adId"] = adId
            this.requestParams["adId"] = adId
        }
        return this
    }

    fun setCampaignId(campaignId: String?): ProductDetailLandingParam {
        this.params["campaignId"] = campaignId
        this.requestParams["campaignId"] = campaignId
        return this
    }

    /**
     * Uses the key banner_id in both maps, unlike the camelCase keys elsewhere, so lookups must
     * use that exact spelling.
     */
    fun setBannerId(bannerId: String?): ProductDetailLandingParam {
        if (bannerId != null && bannerId.isNotEmpty()) {
            this.params["banner_id"] = bannerId
            this.requestParams["banner_id"] = bannerId
        }
        return this
    }

    /**
     * Delegates to applyImage, which decodes the url on the passed object itself.
     */
    fun setImage(image: ImageVO?): ProductDetailLandingParam {
        applyImage(image)
        return this
    }

    fun setStyle(style: String?): ProductDetailLandingParam {
        this.params["style"] = style
        this.requestParams["style"] = style
        return this
    }

    fun setContribution(contribution: ContributionVO?): ProductDetailLandingParam {
        this.contribution = contribution
        // Only a non-null contribution writes trAid and trCid. With null, the field above is
        // cleared, but map entries from an earlier call remain.
        if (contribution != null) {
            this.params["trAid"] = contribution.trAid
            this.params["trCid"] = contribution.trCid
            this.requestParams["trAid"] = contribution.trAid
            this.requestParams["trCid"] = contribution.trCid
        }
        return this
    }

    /**
     * Guarded like setSrc but writes params only, so this value is never among the request
     * entries.
     */
    fun setToggleViewType(toggleViewType: String?): ProductDetailLandingParam {
        if (toggleViewType != null && toggleViewType.isNotEmpty()) {
            this.params["toggleViewType"] = toggleViewType
        }
        return this
    }

    fun setSlideSimilarKeywordType(keywordType: String?): ProductDetailLandingParam {
        this.params["slideSimilarKeywordType"] = keywordType
        this.requestParams["slideSimilarKeywordType"] = keywordType
        return this
    }

    fun setSlideSimilarKeyword(keyword: String?): ProductDetailLandingParam {
        this.params["slideSimilarKeyword"] = keyword
        this.requestParams["slideSimilarKeyword"] = keyword
        return this
    }

    fun setSlideSimilarCategoryId(categoryId: String?): ProductDetailLandingParam {
        this.params["slideSimilarCategoryId"] = categoryId
        this.requestParams["slideSimilarCategoryId"] = categoryId
        return this
    }

    fun setDeliveryFeeToggleStatusFromPrevPage(status: Boolean): ProductDetailLandingParam {
        this.params["deliveryFeeToggleStatusFromPrevPage"] =
            status.toString()
        this.requestParams["deliveryFeeToggleStatusFromPrevPage"] =
            status.toString()
        return this
    }

    fun setEnableAutoEasyLoginFromFailedUser(enableAutoEasyLoginFromFailedUser: String): ProductDetailLandingParam {
        this.params["enableAutoEasyLoginFromFailedUser"] = enableAutoEasyLoginFromFailedUser
        return this
    }

    val enableAutoEasyLoginFromFailedUser: String
        get() = params["enableAutoEasyLoginFromFailedUser"] ?: ""

    /**
     * Stored as given in both maps, with no parsing or check of its content.
     */
    fun setExposureCounts(exposureCountsJson: String): ProductDetailLandingParam {
        this.params["exposureCounts"] = exposureCountsJson
        this.requestParams["exposureCounts"] = exposureCountsJson
        return this
    }

    fun setStoreId(storeId: String?): ProductDetailLandingParam {
        this.params["storeId"] = storeId
        this.requestParams["storeId"] = storeId
        return this
    }

    fun setTemplateId(templateId: String?): ProductDetailLandingParam {
        this.params["templateId"] = templateId
        this.requestParams["templateId"] = templateId
        return this
    }

    fun setCdpEntryType(cdpEntryType: String?): ProductDetailLandingParam {
        this.params["cdpEntryType"] = cdpEntryType
        this.requestParams["cdpEntryType"] = cdpEntryType
        return this
    }

    val cdpEntryType: String?
        get() = params["cdpEntryType"]

    fun setShoppingAgentImageSearchFrom(shoppingAgentImageSearchFrom: String?): ProductDetailLandingParam {
        this.params["shoppingAgentImageSearchFrom"] = shoppingAgentImageSearchFrom
        this.requestParams["shoppingAgentImageSearchFrom"] = shoppingAgentImageSearchFrom
        return this
    }

    fun setUnitPriceWithDeliveryFee(withDeliveryFee: Boolean): ProductDetailLandingParam {
        this.params["unitPriceWithDeliveryFee"] =
            withDeliveryFee.toString()
        this.requestParams["unitPriceWithDeliveryFee"] =
            withDeliveryFee.toString()
        return this
    }

    fun setVendorItemPackageId(vendorItemPackageId: String?): ProductDetailLandingParam {
        this.params["vendorItemPackageId"] = vendorItemPackageId
        this.requestParams["vendorItemPackageId"] = vendorItemPackageId
        return this
    }

    fun setShowWowPriceHandleBar(showWowPriceHandleBar: Boolean): ProductDetailLandingParam {
        this.params["showWowPriceHandleBar"] =
            showWowPriceHandleBar.toString()
        this.requestParams["showWowPriceHandleBar"] =
            showWowPriceHandleBar.toString()
        return this
    }

    /**
     * A null argument stores a null value, which the getter below reads as false, the same result
     * as an absent key.
     */
    fun setAutoEasyLoginMultiAccounts(isAutoEasyLoginMultiAccounts: Boolean?): ProductDetailLandingParam {
        this.params["isAutoEasyLoginMultiAccounts"] =
            isAutoEasyLoginMultiAccounts?.toString()
        return this
    }

    /**
     * Null, an absent key and "false" all give false; only the exact text "true" gives true.
     */
    val isAutoEasyLoginMultiAccounts: Boolean
        get() = "true" == this.params["isAutoEasyLoginMultiAccounts"]

    fun setShoppingAgentMessageId(shoppingAgentMessageId: String?): ProductDetailLandingParam {
        this.params["shoppingAgentMessageId"] = shoppingAgentMessageId
        this.requestParams["shoppingAgentMessageId"] = shoppingAgentMessageId
        return this
    }

    fun setClickEventId(clickEventId: String?): ProductDetailLandingParam {
        this.params["clickEventId"] = clickEventId
        this.requestParams["clickEventId"] = clickEventId
        return this
    }

    fun setWebSchema(isWebSchema: Boolean?): ProductDetailLandingParam {
        this.params["webSchema"] = isWebSchema?.toString()
        return this
    }

    fun setWebSchemaUrl(webSchemaUrl: String?): ProductDetailLandingParam {
        this.params["webSchemaUrl"] = webSchemaUrl
        return this
    }

    fun setAutoEasyLogin(autoEasyLogin: Boolean?): ProductDetailLandingParam {
        this.params["isAutoEasyLogin"] = autoEasyLogin?.toString()
        return this
    }

    val isAutoEasyLogin: Boolean
        get() = "true" == this.params["isAutoEasyLogin"]

    val itemProductId: String?
        get() = params["itemProductId"]

    fun setHighLightReview(isHighLightReview: Boolean): ProductDetailLandingParam {
        this.params["isHighLightReview"] =
            isHighLightReview.toString()
        return this
    }

    val isHighLightReview: Boolean
        get() = "true" == this.params["isHighLightReview"]

    /**
     * Unlike the other nullable setters, a null theme returns early through the elvis before the
     * put, so an existing theme is kept rather than overwritten.
     */
    fun setLandingParamTheme(theme: String?): ProductDetailLandingParam {
        this.params["landingParamTheme"] =
            theme ?: return this
        return this
    }

    fun setPvId(pvId: String?): ProductDetailLandingParam {
        this.params["pvId"] = pvId
        this.requestParams["pvId"] = pvId
        return this
    }

    /**
     * The key is useNewAPIConvention with capital API; the getter below reads the same spelling,
     * so both must change together.
     */
    fun setUseNewApiConvention(useNewApiConvention: Boolean): ProductDetailLandingParam {
        this.params["useNewAPIConvention"] =
            useNewApiConvention.toString()
        this.requestParams["useNewAPIConvention"] =
            useNewApiConvention.toString()
        return this
    }

    val isUseNewApiConvention: Boolean
        get() = "true" == this.params["useNewAPIConvention"]

    fun setVipId(vipId: String?): ProductDetailLandingParam {
        this.params["vipId"] = vipId
        this.requestParams["vipId"] = vipId
        return this
    }

    /**
     * Converts the amount to a Double, formats it through the given CurrencyBehavior, and stores
     * only the formatted text in params. A null wrapper leaves any earlier value in place.
     */
    fun setSalePriceWrapper(
        salePriceWrapper: PriceWrapper?,
        currencyBehavior: CurrencyBehavior
    ): ProductDetailLandingParam {
        if (salePriceWrapper != null) {
            this.params["salePriceWrapper"] =
                currencyBehavior.formatDecimalAmountByPattern(salePriceWrapper.amount.toDouble())
        }
        return this
    }

    val productId: String?
        get() = params["productId"]

    fun setShoppingAgentConversationId(shoppingAgentConversationId: String?): ProductDetailLandingParam {
        this.params["shoppingAgentConversationId"] = shoppingAgentConversationId
        this.requestParams["shoppingAgentConversationId"] = shoppingAgentConversationId
        return this
    }

    fun setShareChannel(shareChannel: String?): ProductDetailLandingParam {
        this.params["shareChannel"] = shareChannel
        this.requestParams["shareChannel"] = shareChannel
        return this
    }

    /**
     * Builds the page URL from the network's base with productId in the path. On any exception it
     * logs the failure and returns an empty string, so callers must treat "" as failure.
     */
    fun buildLandingUrl(): String {
        return try {
            // A missing productId is only reported as an availability event with errorType
            // noLandingProductID. The build still goes on after the report.
            if (params["productId"] == null) {
                SDPAvailabilityLogger.logEvent(
                    eventType = CspUnavailableEvent.EventType.RENDER,
                    pageType = "sdpPage",
                    errorType = "noLandingProductID",
                    type = CspUnavailableEvent.Source.NATIVE
                )
            }

            // Only the path is set here. No entries from params or requestParams are appended by
            // this method beyond productId.
            val builder = UrlParamsHandler.createBaseBuilder(network)
                .append("/modular/v1/endpoints/2333/sdp/v2/platform/products/${params["productId"]}")
            builder.toString()
        } catch (e: Exception) {
            // Logs the availability event with the exception message first. It then sends a new
            // exception holding both maps' full contents to the error collector, so a report shows
            // every input that was set.
            SDPAvailabilityLogger.logEvent(
                eventType = CspUnavailableEvent.EventType.RENDER,
                pageType = "sdpPage",
                errorType = "generateLandingUrlError",
                message = "Error: ${e.message}",
                type = CspUnavailableEvent.Source.NATIVE
            )
            ErrorCollectorFacadeObject.run {
                startActionCrashlyticsCollect(Exception("ProductDetail Failed To Build Landing Url : params:$params, requestParams: $requestParams"))
            }
            ""
        }
    }

    /**
     * Uses the same base and productId path shape as buildLandingUrl, but under a different
     * endpoint segment and with /preload appended. It logs no availability event, neither for a
     * missing productId nor on failure, and returns "" on exception after reporting both maps.
     */
    fun buildPreloadUrl(): String {
        return try {
            val builder = UrlParamsHandler.createBaseBuilder(network)
                .append("/modular/v1/endpoints/112322/sdp/v2/platform/products/${params["productId"]}")
                .append("/preload")
            builder.toString()
        } catch (e: Exception) {
            ErrorCollectorFacadeObject.run {
                startActionCrashlyticsCollect(Exception("ProductDetail Failed To Build Preload Image Url : params:$params, requestParams: $requestParams"))
            }
            ""
        }
    }

    /**
     * Decodes the url on the passed object itself before keeping it, so the caller's ImageVO
     * changes too. Passing the same object again decodes its url a second time. A null argument
     * clears the image field.
     */
    fun applyImage(d: ImageVO?) {
        if (d != null) {
            d.url = UrlUtil.decodeUrl(d.url)
        }
        this.image = d
    }

    // Only productId/itemId, plus sourceType when an image scale type was given
    fun getNonEmptyProductEntries(): List<Map.Entry<String, String?>> {
        // A containsKey check, not a value check: setProductImageScaleType(null) still counts as
        // media here.
        val hasMedia = params.containsKey("productImageScaleType")
        val entries = ArrayList<Map.Entry<String, String?>>()
        // Example: requestParams {itemId="5", sourceType="x", keyword="k"} with
        // productImageScaleType set yields itemId and sourceType, assuming each value passes
        // StringUtil.isNotEmpty. Without it, the result is only itemId. keyword never appears in
        // either case.
        for (entry in requestParams.entries) {
            val key = entry.key
            if (StringUtil.isNotEmpty(entry.value)) {
                if (key == "productId" || key == "itemId")
                    entries.add(entry)
                if (key == "sourceType" && hasMedia)
                    entries.add(entry)
            }

        }
        return entries
    }

    /**
     * Applies the same StringUtil.isNotEmpty check to all of requestParams. The init seeds sid,
     * chromeVersion and implicitLogging are included whenever their values pass it.
     */
    fun getNonEmptyRequestEntries(): List<Map.Entry<String, String?>> {
        val entries = ArrayList<Map.Entry<String, String?>>()
        for (entry in requestParams.entries) {
            if (StringUtil.isNotEmpty(entry.value)) {
                entries.add(entry)
            }

        }
        return entries
    }

    /**
     * Copies into requestParams only, so the getters, which read params, never see these values.
     * Incoming keys overwrite existing ones, including the init seeds and values from setters. A
     * null map changes nothing and still returns this.
     */
    fun addRequestParams(requestParams: Map<String, String?>?): ProductDetailLandingParam {
        requestParams?.forEach {
            this.requestParams[it.key] = it.value
        }
        return this
    }

    companion object {
        /**
         * Equivalent to calling the constructor directly; no setters run, so only the init seeds
         * are present.
         */
        fun create(network: CoupangNetwork): ProductDetailLandingParam {
            return ProductDetailLandingParam(network)
        }
    }

    /**
     * Must stay below the requestParams and deviceUserLazy declarations. Kotlin runs property
     * initializers and init blocks in textual order, so placed above them this block would read
     * those fields before they were set.
     */
    init {
        // Calls getModule at construction rather than when a URL is built, so the device user is
        // read as soon as the object exists.
        requestParams["sid"] = deviceUserLazy.getModule().sid
        // The WebView version comes from the application context, which is fetched through
        // ModuleManager.requireModule.
        requestParams["chromeVersion"] =
            DeviceInfoUtil.getWebViewVersion(ModuleManager.requireModule<Context>(CommonModule.APPLICATION_CONTEXT))
        // A fixed value under implicitLogging. Like sid and chromeVersion, it is never placed in
        // params, so no getter exposes it and only addRequestParams can replace it.
        requestParams["implicitLogging"] = "B"
    }
}
