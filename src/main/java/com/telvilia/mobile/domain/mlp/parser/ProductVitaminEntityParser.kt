/*
 * Turns one product JSON element into a ProductVitaminEntity through Gson, then patches the result
 * in place. deserialize hands the element to parseEntity. parseEntity reads the entity and a typed
 * DisplayItemVO from the same JSON and fills in a star rating when only an average exists. Then,
 * depending on configuration flags, it stores typed copies of display item maps, applies
 * dynamic-data themes to the view type's group list and fills default margins. The flags and the
 * Gson instance are each read once per parser instance and kept from then on.
 */
package com.telvilia.mobile.domain.mlp.parser

import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.displayitem.RichTextGroupDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.common.dto.rds.StarRatingVO
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.commonui.rds.productunit.getProductUnit
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.dto.MlpProductDynamicData
import com.telvilia.mobile.domain.mlp.extension.fillDefaultMargins
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * MLP 상품 JSON 을 ProductVitaminEntity 로 변환하는 역직렬화기.
 */
class ProductVitaminEntityParser(
    private val gsonProvider: CommonGsonProvider,
) : JsonDeserializer<ProductVitaminEntity> {

    /**
     * DISPLAY_ITEM is the JSON key that parseDisplayItemVO reads. The prefix is put in front of
     * FREE_SHIPPING_DATA_KEY or STOCKING_INFO_KEY to form the keys for typed copies, e.g.
     * "MLP_DI_freeShippingInfo", so the raw maps stay in place beside them.
     */
    companion object {
        const val DISPLAY_ITEM: String = "displayItem"
        const val DISPLAY_ITEM_WORKAROUND_KEY_PREFIX: String = "MLP_DI_"
        const val FREE_SHIPPING_DATA_KEY: String = "freeShippingInfo"
        const val STOCKING_INFO_KEY: String = "stockingInfo"


        private fun createGson(parser: ProductVitaminEntityParser): Gson {
            return parser.gsonProvider.defaultGson
        }

        private fun readDisplayItemWorkaroundFlag(): Boolean = MlpConfig.isDisplayItemWorkaroundEnabled()
        private fun readMarginFixFlag(): Boolean = MlpConfig.isMarginFixEnabled()
    }

    /**
     * Both flags are read from MlpConfig on first use and cached, so a config change after the
     * first parse does not affect this parser instance.
     */
    private val displayItemWorkaroundEnabled: Lazy<Boolean> = lazy { readDisplayItemWorkaroundFlag() }
    private val marginFixEnabled: Lazy<Boolean> = lazy { readMarginFixFlag() }
    /**
     * Fixed to true, so the free-shipping group swap runs whenever the display item workaround
     * runs.
     */
    private val groupListFixEnabled: Boolean = true

    /**
     * Converts the raw "mlpDynamicData" map into MlpProductDynamicData by a toJson/fromJson round
     * trip and writes it back under the same key. It then edits the group list for the resource's
     * current viewType. If the value is not a map or the conversion fails, the elvis return leaves
     * the method with nothing changed.
     */
    private fun applyDynamicData(entity: ProductVitaminEntity) {
        entity.displayItem
            ?.get("mlpDynamicData")
            ?.let { origin ->
                val dynamicData = (origin as? Map<String, Any>)?.let {
                    runCatching {
                        gson.fromJson<MlpProductDynamicData?>(
                            gson.toJson(it),
                            object : TypeToken<MlpProductDynamicData?>() {}.type
                        )
                    }.getOrNull()
                }
                ?: return

                entity.displayItem?.set("mlpDynamicData", dynamicData)
                val resource = entity.resource
                // Only the list for the current viewType is edited; lists for other view types
                // keep their groups.
                val groupList = resource?.dynamicGroupList?.get(resource.viewType)

                val pddTheme: String? = dynamicData.pddTheme
                val progressBarTheme: String? = dynamicData.progressBarTheme

                // Both IN_FOOTER and OFF drop the sale progress bar group; any other value keeps
                // it.
                if (progressBarTheme == "IN_FOOTER" || progressBarTheme == "OFF") groupList?.remove(RdsGroupType.SALE_PROGRESS_BAR)

                // Every handled theme removes PDD_INFO; an unknown or null pddTheme changes
                // nothing here.
                when (pddTheme) {
                    "OFF" -> {
                        groupList?.remove(RdsGroupType.PDD_INFO)
                    }

                    "COMPACT" -> {
                        groupList?.remove(RdsGroupType.PDD_INFO)

                        dynamicData.pricingDeliveryBadge =
                            entity.displayItemVO?.eligibleFalcon?.badge?.deliveryBadgeIcon?.also {
                                if (it.height == 16) {
                                    // COMPACT 에서는 높이 16 배지를 14 로 비율에 맞춰 줄임
                                    it.height = 14
                                    // Integer arithmetic truncates: width 48 becomes 42 and width
                                    // 20 becomes 17. The icon object is changed in place, so the
                                    // same icon reached through displayItemVO shows the new size
                                    // too.
                                    it.width = it.width * 14 / 16
                                }
                            }
                    }

                    "COMPACT_LONG" -> {
                        groupList?.remove(RdsGroupType.PDD_INFO)

                        dynamicData.pricingDeliveryBadge = entity.displayItemVO?.eligibleFalcon?.badge?.deliveryBadgeIcon
                    }
                }
            }
    }

    /**
     * Each key is handled inside its own runCatching, so a failure in the free-shipping block does
     * not skip the stocking block.
     */
    private fun applyDisplayItemWorkarounds(entity: ProductVitaminEntity) {
        runCatching {
            entity.displayItem
                ?.get(FREE_SHIPPING_DATA_KEY)
                ?.let { json ->
                    (json as? Map<String, Any>)?.let {
                        runCatching {
                            gson.fromJson<RichTextGroupDataVO?>(
                                gson.toJson(it),
                                object : TypeToken<RichTextGroupDataVO?>() {}.type
                            )
                        }.getOrNull()
                    }?.also { gsonCorrupteddata ->
                        // NOTE: entity.displayItem 은 nullable 이다.
                        entity.displayItem?.put(
                            "$DISPLAY_ITEM_WORKAROUND_KEY_PREFIX$FREE_SHIPPING_DATA_KEY",
                            gsonCorrupteddata
                        )

                        // The first FREE_SHIPPING_INFO group is replaced by DELIVERY_INFO at the
                        // same position, e.g. [A, FREE_SHIPPING_INFO, B] becomes [A,
                        // DELIVERY_INFO, B]. An index of -1 is filtered out, so a list without
                        // that group is left alone.
                        if (groupListFixEnabled) {
                            entity.resource?.let { resource ->
                                resource.dynamicGroupList?.get(resource.viewType)
                                    ?.let { groupList ->
                                        groupList.indexOf(RdsGroupType.FREE_SHIPPING_INFO).takeIf { it >= 0 }?.let { index ->
                                            groupList.removeAt(index)
                                            groupList.add(index, RdsGroupType.DELIVERY_INFO)
                                            // NOTE: resource 내의 group 들은 viewType 별로 가져오는 방식으로 처리되기 때문에,
                                            //       viewType 에 해당하는 리스트를 변경해 줘야 한다.
                                        }
                                    }
                            }
                        }
                    }
                }
        }

        runCatching {
            entity.displayItem?.get(STOCKING_INFO_KEY)
                ?.let { json ->
                    (json as? Map<String, Any>)?.let {
                        runCatching {
                            gson.fromJson<RichTextGroupDataVO?>(
                                gson.toJson(it),
                                object : TypeToken<RichTextGroupDataVO?>() {}.type
                            )
                        }.getOrNull()
                    }?.also { gsonCorrupteddata ->
                        // NOTE: entity.displayItem 은 nullable 이다.
                        entity.displayItem?.put(
                            "$DISPLAY_ITEM_WORKAROUND_KEY_PREFIX$STOCKING_INFO_KEY",
                            gsonCorrupteddata
                        )
                    }
                }

            // Runs after the stocking conversion, whichever way it ended, unless something earlier
            // in this block threw.
            displayItemParser.parseMultiBadge(entity)
        }
    }

    private fun isDisplayItemWorkaroundEnabled(): Boolean {
        return displayItemWorkaroundEnabled.value
    }

    private fun isMarginFixEnabled(): Boolean {
        return marginFixEnabled.value
    }

    /**
     * lazyGson must stay declared above displayItemParser. Property initializers run in
     * declaration order, and reading gson while building displayItemParser forces the lazy value
     * during construction.
     */
    private val lazyGson = lazy { createGson(this) }
    /**
     * When true, exceptions from parseEntity reach the Gson caller. When false, they are swallowed
     * and deserialize returns null.
     */
    private val useDirectParse = MlpConfig.isDirectParseEnabled()
    val gson: Gson
        get() = lazyGson.value

    private val displayItemParser = DisplayItemParser(gson)

    /**
     * Reads the displayItem object a second time, into the typed DisplayItemVO, and returns null
     * when the key is absent. asJsonObject throws for a non-object element.
     */
    private fun parseDisplayItemVO(
        gson: Gson,
        jsonElement: JsonElement?
    ) : DisplayItemVO? {
        return if (jsonElement != null &&
            jsonElement.asJsonObject.has(DISPLAY_ITEM)) {
            gson.fromJson(jsonElement.asJsonObject.get(DISPLAY_ITEM),
                DisplayItemVO::class.java)
        } else null
    }

    private fun parseEntity(gson: Gson, jsonElement: JsonElement): ProductVitaminEntity {
        val productVitaminEntity = gson.fromJson(jsonElement, ProductVitaminEntity::class.java)
        val starRatingVo = parseDisplayItemVO(gson, jsonElement)
        productVitaminEntity.displayItemVO = starRatingVo

        // A rating is built only when all of these hold: the count is missing or empty, the raw
        // map has supportRatingWithoutCount set to true, the product unit has no rating yet, and
        // the average is above zero. For example, average 4.5 with no count gives
        // StarRatingVO(4.5, "", theme, ellipsize). A null average counts as 0.0 and adds nothing.
        if (productVitaminEntity.displayItemVO?.ratingCount.isNullOrEmpty()) {
            val supportRatingWithoutCount =
                productVitaminEntity.displayItem?.get("supportRatingWithoutCount") as? Boolean
                    ?: false

            if (supportRatingWithoutCount) {
                getProductUnit(productVitaminEntity)?.data?.let {
                    if (it.starRatingVO == null && (starRatingVo?.ratingAverage ?: 0.0) > 0.0) {
                        it.starRatingVO =
                            StarRatingVO(
                                starRatingVo?.ratingAverage,
                                starRatingVo?.ratingCount ?: "",
                                starRatingVo?.ratingTheme,
                                starRatingVo?.ratingCountEllipsize
                            )
                    }
                }
            }
        }

        if (isDisplayItemWorkaroundEnabled()) {
            applyDisplayItemWorkarounds(productVitaminEntity)
        }

        // Any exception from the dynamic data step is discarded, leaving the entity as the earlier
        // steps left it.
        runCatching {
            applyDynamicData(productVitaminEntity)
        }

        // Defaults are filled into both the style margin and the resource margin, each only when
        // present.
        if (isMarginFixEnabled()) {
            productVitaminEntity.resource?.style?.margin?.let { margin ->
                margin.fillDefaultMargins()
            }
            productVitaminEntity.resource?.margin?.let {
                it.fillDefaultMargins()
            }
        }

        return productVitaminEntity
    }

    /**
     * A null json or context yields null. Otherwise the context is not used and parsing goes
     * through this parser's own Gson.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ProductVitaminEntity? {
        if (json == null || context == null) {
            return null
        }

        return if (useDirectParse) {
            parseEntity(gson, json)
        }
        else {
            runCatching {
                parseEntity(gson, json)
            }
            .getOrNull()
        }
    }
}
