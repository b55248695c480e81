/*
 * Converts a ProductDetail into analytics records. One is a ViewItemEvent priced in the selected
 * region's currency. The other is a FirebaseAnalyticsItem whose id and shape both depend on the
 * FIREBASE_SHALLOW_EVENT feature control. getItem reads category id, brand and price from the
 * detail's logging and price fields. It then builds either a plain item or one carrying a
 * FirebaseCustomParam, filled from add-to-cart parameters and the option table widget's unit
 * names. The region behaviour is fetched from the provider lazily, once, on first use.
 */
package com.telvilia.mobile.domain.sdp.monitoring.log.marketing

import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.logger.FirebaseAnalyticsItem
import com.telvilia.mobile.common.logger.FirebaseCustomParam
import com.telvilia.mobile.common.logger.event.MarketItem
import com.telvilia.mobile.common.logger.event.ViewItemEvent
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.domain.sdp.dto.OptionTableListViewEntity
import com.telvilia.mobile.domain.sdp.dto.getDeliveryType
import com.telvilia.mobile.domain.sdp.dto.getUnitNames
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.i18n.region.RegionBehavior
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import org.json.JSONException
import org.json.JSONObject

class ProductDetailAnalyticsLogConvertorImpl(private val regionBehaviorProvider: RegionBehaviorProvider) : ProductDetailAnalyticsLogConvertor {
    /**
     * The provider is queried on the first buildViewItemEvent call, and the result is reused for
     * the life of this instance.
     */
    private val regionBehavior: RegionBehavior by lazy {
        regionBehaviorProvider.regionBehavior
    }

    override fun buildViewItemEvent(
        name: String,
        productDetail: ProductDetail
    ): ViewItemEvent {
        val currencyCode = regionBehavior.selectedRegion.currency.name
        // The first and second values of the returned pair fill the two category positions of
        // MarketItem.
        val categoryIds = getUnitNames(productDetail)

        // The event value and the item price both use finalPrice, and the quantity is always one.
        return ViewItemEvent(
            currencyCode,
            productDetail.finalPrice,
            MarketItem(
                productDetail.productId,
                productDetail.itemId,
                name,
                productDetail.getBrand(name),
                productDetail.finalPrice,
                ONE_ITEM,
                getDeliveryType(productDetail),
                categoryIds.first,
                categoryIds.second,
                productDetail.cpCategoryIds
            )
        )
    }

    override fun getItem(name: String, productDetail: ProductDetail): FirebaseAnalyticsItem {
        // The feature control picks one of two lambdas, yielding either the item id text or the
        // product id text. Both yield an empty string when the id is missing.
        val id: String = FeatureControl.runFeature(
            CommonFeatureControl.FIREBASE_SHALLOW_EVENT.featureId,
            { getItemIdText(productDetail) },
            { getProductIdText(productDetail) }) as String

        // A category id is used only when the mandatory map holds a Long, so 1234L becomes "1234".
        // Any other type, or a missing value, gives an empty string.
        val categoryId: String = (productDetail.properties?.itemDetail?.logging?.loggingBypass?.exposureSchema?.mandatory?.get("categoryId") as? Long)?.toString().orEmpty()
        // Without a String brandName, the brand falls back to the name with all spaces removed, so
        // "Blue Shirt" becomes "BlueShirt".
        val brand: String = productDetail.properties?.itemDetail?.logging?.loggingBypass?.exposureSchema?.mandatory?.get("brandName") as? String ?: name.replace(" ", "")
        // A missing i18nFinalPrice yields a price of 0.0.
        val price: Double = productDetail.properties?.itemDetail?.i18nFinalPrice?.toDouble() ?: 0.0

        // The same control chooses between the rich item, which also receives productDetail, and
        // the basic six-field item.
        return FeatureControl.runFeature(
            CommonFeatureControl.FIREBASE_SHALLOW_EVENT.featureId,
            { createFirebaseItem(productDetail, id, name, categoryId, brand, price, ONE_ITEM) },
            { createBasicFirebaseItem(id, name, categoryId, brand, price, ONE_ITEM) }
        ) as FirebaseAnalyticsItem
    }

    private companion object {
        private const val ONE_ITEM = 1L

        private fun getItemIdText(productDetail: ProductDetail) : String
        = productDetail.properties?.itemDetail?.itemId?.toString() ?: ""

        private fun getProductIdText(productDetail: ProductDetail) : String
                = productDetail.properties?.itemDetail?.productId?.toString() ?: ""

        private fun createBasicFirebaseItem(id: String,
                                            name: String,
                                            categoryId: String,
                                            brand: String,
                                            price: Double,
                                            quantity: Long
        ): FirebaseAnalyticsItem
        = FirebaseAnalyticsItem(id, name, categoryId, brand, price, quantity)

        private fun createFirebaseItem(productDetail: ProductDetail,
                                       id: String,
                                       name: String,
                                       categoryId: String,
                                       brand: String,
                                       price: Double,
                                       quantity: Long
        ): FirebaseAnalyticsItem {
            val params = productDetail.properties?.directPurchaseAbandonAction?.event?.params
            val addToCartRequest: Map<*, *>? = params?.get("addToCartRequest") as? Map<*, *>
            // A missing or non-String deliveryType becomes an empty string, which maps to an empty
            // business value below.
            val deliveryType: String = addToCartRequest?.get("deliveryType") as? String ?: ""

            val business = when (deliveryType) {
                "ROCKET" -> "RETAIL"
                "COUPANG_GLOBAL" -> "JIKGU"
                else -> ""
            }

            // categoryIds is used only when it is a String; otherwise it is empty.
            val categories: String = (addToCartRequest?.get("categoryIds") as? String).orEmpty()

            // unitName of the option table widget on the ATF page, expected to hold a JSON object
            val unitNames: String = (productDetail.pageList?.find { it?.page == "PAGE_ATF" }?.widgetList
                ?.find { it?.commonViewType == CommonViewType.PRODUCT_OPTION_TABLE_LIST_VIEW } as? OptionTableListViewEntity)
                ?.loggingVO?.loggingBypass?.exposureSchema?.mandatory?.get("unitName") as? String ?: ""

            // The raw string is logged before parsing, so malformed values still appear in the
            // log.
            L.info("shallow", "unitName = $unitNames")

            // The custom param receives the business value, two blanks, the categories and "SDP".
            // The apply block then sets the unit-name fields.
            return FirebaseAnalyticsItem(
                id, name, categoryId, brand, price, quantity, FirebaseCustomParam(business, "", "", categories, "SDP").apply {
                    try {
                        // Example: {"unitName1":"Size"} sets cpUnitName1 to "Size" and cpUnitName2
                        // to "", because optString falls back to its default for absent keys.
                        val unitJson = JSONObject(unitNames)
                        cpUnitName1 = unitJson.optString("unitName1", "")
                        cpUnitName2 = unitJson.optString("unitName2", "")
                    } catch (e: JSONException) {
                        // When the widget or unitName is absent, the empty string fails to parse
                        // and lands here. The fields keep their constructor values and the item is
                        // still returned.
                        e.printStackTrace()
                        L.d("shallow", "unitName is not json format!")
                    }
                }
            )
        }
    }
}
