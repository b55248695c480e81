/*
 * ProductDetailLandingParam gathers string values for a product-detail landing through chained
 * setters that each return the same instance. Two maps hold them: params gets every value a setter
 * receives, while requestParams gets only some keys, plus sid and chromeVersion, which the
 * constructor fills. Getters and read-only properties read back from params. buildLandingUrl puts
 * productId from params into a path, and getNonBlackRequestParams filters requestParams. The
 * preload image and the contribution are kept as objects that can only be changed through their
 * setters.
 */
package com.telvilia.mobile.domain.sdp.redesign.model

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler
import com.telvilia.mobile.common.referrer.ContributionVO
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil

class ProductDetailLandingParam {
    /**
     * Setters store null as a present key with a null value rather than removing the key, and a
     * repeated setter call overwrites the earlier value.
     */
    val params = hashMapOf<String, String?>()
    /**
     * Only setters that mirror their key here feed it. Keys such as prices, ratings, title,
     * productId and vehicleId never reach this map.
     */
    val requestParams = hashMapOf<String, String?>()

    /**
     * The constructor calls get() on this, so the device-user module is resolved as soon as an
     * instance is created.
     */
    private val deviceUserLazy = ModuleLazy<DeviceUser>(CommonModule.DEVICE_USER)

    var preloadImage: ImageVO? = null
        private set
    var contribution: ContributionVO? = null
        private set

    /**
     * These two keys are seeded before any setter runs and are never written to params.
     */
    constructor() {
        requestParams["sid"] = deviceUserLazy.get().sid
        requestParams["chromeVersion"] = DeviceInfoUtil.getChromeVersion(ModuleManager.get(CommonModule.APPLICATION_CONTEXT))
    }

    /**
     * This setter shows the common pattern: write the same value under the same key in both maps,
     * then return this so calls can chain.
     */
    fun setEgiftPromotion(isEGiftPromotion: String?): ProductDetailLandingParam {
        params["egiftPromotion"] = isEGiftPromotion
        requestParams["egiftPromotion"] = isEGiftPromotion
        return this
    }

    fun setItemId(itemId: String?): ProductDetailLandingParam {
        params["itemId"] = itemId
        requestParams["itemId"] = itemId
        return this
    }

    fun setItemProductId(itemProductId: String?): ProductDetailLandingParam {
        params["itemProductId"] = itemProductId
        requestParams["itemProductId"] = itemProductId
        return this
    }

    fun setKorePlacement(korePlacement: String?): ProductDetailLandingParam {
        params["korePlacement"] = korePlacement
        requestParams["korePlacement"] = korePlacement
        return this
    }

    fun setKoreSubPlacement(koreSubPlacement: String?): ProductDetailLandingParam {
        params["koreSubPlacement"] = koreSubPlacement
        requestParams["koreSubPlacement"] = koreSubPlacement
        return this
    }

    fun setNavigationType(navigationType: String?): ProductDetailLandingParam {
        params["navigationType"] = navigationType
        requestParams["navigationType"] = navigationType
        return this
    }

    /**
     * This value goes to params only, so getNonBlackRequestParams never returns it.
     */
    fun setOriginalPrice(originalPrice: String?): ProductDetailLandingParam {
        params["originalPrice"] = originalPrice
        return this
    }

    fun setOutboundShippingPlaceId(outboundShippingPlaceId: String?): ProductDetailLandingParam {
        params["outboundShippingPlaceId"] = outboundShippingPlaceId
        requestParams["outboundShippingPlaceId"] = outboundShippingPlaceId
        return this
    }

    fun setPickType(pickType: String?): ProductDetailLandingParam {
        params["pickType"] = pickType
        requestParams["pickType"] = pickType
        return this
    }

    fun setPreviousActivity(previousActivity: String?): ProductDetailLandingParam {
        params["previousActivity"] = previousActivity
        return this
    }

    fun setPreviousViewType(previousViewType: String?): ProductDetailLandingParam {
        params["previousViewType"] = previousViewType
        return this
    }

    /**
     * Unlike most setters, this one takes a non-null String. It writes to params only, which is
     * where buildLandingUrl reads it.
     */
    fun setProductId(productId: String): ProductDetailLandingParam {
        params["productId"] = productId
        return this
    }

    fun setPromotionId(promotionId: String?): ProductDetailLandingParam {
        params["promotionId"] = promotionId
        requestParams["promotionId"] = promotionId
        return this
    }

    fun setPvId(pvId: String?): ProductDetailLandingParam {
        params["pvId"] = pvId
        requestParams["pvId"] = pvId
        return this
    }

    fun setRank(rank: String?): ProductDetailLandingParam {
        params["rank"] = rank
        requestParams["rank"] = rank
        return this
    }

    fun setRatingAverage(ratingAverage: String?): ProductDetailLandingParam {
        params["ratingAverage"] = ratingAverage
        return this
    }

    fun setRatingCount(ratingCount: String?): ProductDetailLandingParam {
        params["ratingCount"] = ratingCount
        return this
    }

    fun setSalePrice(salePrice: String?): ProductDetailLandingParam {
        params["salePrice"] = salePrice
        return this
    }

    fun setSearchId(searchId: String?): ProductDetailLandingParam {
        params["searchId"] = searchId
        requestParams["searchId"] = searchId
        return this
    }

    fun setKeyword(searchKeyword: String?): ProductDetailLandingParam {
        params["keyword"] = searchKeyword
        requestParams["keyword"] = searchKeyword
        return this
    }

    fun setShareChannel(shareChannel: String?): ProductDetailLandingParam {
        params["shareChannel"] = shareChannel
        requestParams["shareChannel"] = shareChannel
        return this
    }

    fun setSourceType(sourceType: String?): ProductDetailLandingParam {
        params["sourceType"] = sourceType
        requestParams["sourceType"] = sourceType
        return this
    }

    fun setTemplateId(templateId: String?): ProductDetailLandingParam {
        params["templateId"] = templateId
        requestParams["templateId"] = templateId
        return this
    }

    /**
     * This delegates to storePreloadImage, so the passed object's url is rewritten before it is
     * kept.
     */
    fun setPreloadImage(preloadImage: ImageVO?): ProductDetailLandingParam {
        storePreloadImage(preloadImage)
        return this
    }

    /**
     * The url is normalized on the caller's own ImageVO instance, so the caller sees the changed
     * url too. Passing null clears preloadImage.
     */
    fun storePreloadImage(value: ImageVO?) {
        value?.let { it.url = UrlUtil.normalizeUrl(value.url) }
        this.preloadImage = value
    }

    fun setTitle(title: String?): ProductDetailLandingParam {
        params["title"] = title
        return this
    }

    /**
     * This returns null both when setCategoryId was never called and when it was called with null.
     */
    fun getCategoryId(): String? {
        return params["categoryId"]
    }

    fun setUnitPrice(unitPrice: String?): ProductDetailLandingParam {
        params["unitPrice"] = unitPrice
        return this
    }

    fun getCdpEntryType(): String? {
        return params["cdpEntryType"]
    }

    /**
     * The flag is stored as the text "true" or "false", and isNewApiConvention compares against
     * that text.
     */
    fun setUseNewApiConvention(useNewAPIConvention: Boolean): ProductDetailLandingParam {
        params["useNewAPIConvention"] = useNewAPIConvention.toString()
        requestParams["useNewAPIConvention"] = useNewAPIConvention.toString()
        return this
    }

    fun setVehicleId(vehicleId: String?): ProductDetailLandingParam {
        params["vehicleId"] = vehicleId
        return this
    }

    fun getItemProductId(): String? {
        return params["itemProductId"]
    }

    fun setVendorId(vendorId: String?): ProductDetailLandingParam {
        params["vendorId"] = vendorId
        requestParams["vendorId"] = vendorId
        return this
    }

    fun setVendorItemId(vendorItemId: String?): ProductDetailLandingParam {
        params["vendorItemId"] = vendorItemId
        requestParams["vendorItemId"] = vendorItemId
        return this
    }

    val previousActivity: String?
        get() = params["previousActivity"]

    fun setVendorItemPackageId(vendorItemPackageId: String?): ProductDetailLandingParam {
        params["vendorItemPackageId"] = vendorItemPackageId
        requestParams["vendorItemPackageId"] = vendorItemPackageId
        return this
    }

    val productId: String?
        get() = params["productId"]

    fun setVipId(vipId: String?): ProductDetailLandingParam {
        params["vipId"] = vipId
        requestParams["vipId"] = vipId
        return this
    }

    val rank: String?
        get() = params["rank"]

    /**
     * A null argument still stores the key with a null value rather than "false".
     */
    fun setWebSchema(webSchema: Boolean?): ProductDetailLandingParam {
        params["webSchema"] = webSchema?.toString()
        return this
    }

    // Live entries of the request params whose values pass the string check
    fun getNonBlackRequestParams(): MutableList<MutableMap.MutableEntry<String, String?>> {
        // The order of the returned list follows HashMap iteration, not the order of the setter
        // calls.
        return requestParams.entries.filter { StringUtil.isNotBlank(it.value) }.toMutableList()
    }

    val searchId: String?
        get() = params["searchId"]

    val keyword: String?
        get() = params["keyword"]

    val sourceType: String?
        get() = params["sourceType"]

    val title: String?
        get() = params["title"]

    /**
     * Only productId from params goes into the path; requestParams is not appended here.
     */
    fun buildLandingUrl(): String {
        return try {
            UrlParamsHandler.getApiUrlStringBuilder()
                .append("/modular/v1/endpoints/2333/sdp/v2/platform/products/${params["productId"]}")
                .toString()
        } catch (e: Exception) {
            // On any exception, this logs a new Exception whose message holds both maps, then
            // returns an empty string instead of throwing.
            ModuleManager.get(CommonModule.CRASHLYTICS).logException(Exception("ProductDetail Failed To Build Landing Url : params:$params, requestParams: $requestParams"))
            return ""
        }
    }

    fun getVehicleId(): String? {
        return params["vehicleId"]
    }

    /**
     * This is true only for the exact text "true". For example, an unset key or "false" gives
     * false.
     */
    fun isNewApiConvention(): Boolean {
        return "true" == params["useNewAPIConvention"]
    }

    fun setBenefitBadge(benefitBadge: String?): ProductDetailLandingParam {
        params["benefitBadge"] = benefitBadge
        requestParams["benefitBadge"] = benefitBadge
        return this
    }

    fun setCampaignId(campaignId: String?): ProductDetailLandingParam {
        params["campaignId"] = campaignId
        requestParams["campaignId"] = campaignId
        return this
    }

    fun setCategoryId(categoryId: String?): ProductDetailLandingParam {
        params["categoryId"] = categoryId
        requestParams["categoryId"] = categoryId
        return this
    }

    fun setCdpEntryType(cdpEntryType: String?): ProductDetailLandingParam {
        params["cdpEntryType"] = cdpEntryType
        requestParams["cdpEntryType"] = cdpEntryType
        return this
    }

    fun setClickEventId(clickEventId: String?): ProductDetailLandingParam {
        params["clickEventId"] = clickEventId
        requestParams["clickEventId"] = clickEventId
        return this
    }

    /**
     * A non-null contribution copies trAid and trCid into both maps. A later null clears the field
     * but leaves those map entries in place.
     */
    fun setContribution(contribution: ContributionVO?): ProductDetailLandingParam {
        this.contribution = contribution
        contribution?.let {
            params["trAid"] = contribution.trAid
            params["trCid"] = contribution.trCid
            requestParams["trAid"] = contribution.trAid
            requestParams["trCid"] = contribution.trCid
        }
        return this
    }

    fun setDiscountRate(discountRate: String?): ProductDetailLandingParam {
        params["discountRate"] = discountRate
        return this
    }

    fun setFilterKey(filterKey: String?): ProductDetailLandingParam {
        params["filterKey"] = filterKey
        requestParams["filterKey"] = filterKey
        return this
    }

    /**
     * This is the same as calling the constructor, so the returned instance already has sid and
     * chromeVersion seeded.
     */
    companion object {
        fun create(): ProductDetailLandingParam {
            return ProductDetailLandingParam()
        }
    }
}
