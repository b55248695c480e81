/*
 * Parses the cart reminder interstitial response into a JsonCartReminderPageDTO by streaming it
 * with a JsonReader. onExtract builds one Gson that picks HeaderContent subclasses from a "type"
 * property. It reads rCode and rMessage from the top level and twelve keys from rData, and sends
 * entityList through readEntities. readEntities reads each type/entity wrapper and lets readEntity
 * dispatch on the type, with product groups going through readProductGroup and readProducts, which
 * link each product to its group. Exceptions raised while reading a single entity or product are
 * caught, and that element is left out of the result.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model.extractor

import android.os.SystemClock
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.CouponTipVO
import com.telvilia.mobile.common.dto.product.EntityType
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.network.json.JsonExtractor
import com.telvilia.mobile.common.network.json.RuntimeTypeAdapterFactory
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartFreshRecoVO
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialBannerEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialLinkGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.InterstitialPageMode
import com.telvilia.mobile.domain.cart.business.interstitial.model.JsonCartReminderPageDTO
import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO
import com.telvilia.mobile.domain.cart.dto.CartApiInfo
import com.telvilia.mobile.domain.cart.dto.CartButtonRow
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterManageAllRow
import com.telvilia.mobile.domain.cart.dto.CartDividerRow
import com.telvilia.mobile.domain.cart.dto.CartFixedButtonRow
import com.telvilia.mobile.domain.cart.dto.CartManageTabRow
import com.telvilia.mobile.domain.cart.dto.CartProgressRow
import com.telvilia.mobile.domain.cart.dto.CartReminderMessageInfoVO
import com.telvilia.mobile.domain.cart.dto.CartStickyDividerRow
import com.telvilia.mobile.domain.cart.dto.CartTextButtonRow
import com.telvilia.mobile.domain.cart.dto.HeaderContent
import com.telvilia.mobile.domain.cart.model.json.applySafeCollectionAdapter
import com.telvilia.mobile.foundation.util.L
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.io.Reader

/**
 * 장바구니 인터스티셜 데이터 parsing
 */
class CartReminderExtractor : JsonExtractor<JsonCartReminderPageDTO>() {

    /**
     * Reads the value of one "entity" key according to type and appends the result to the caller's
     * list, which is the only output. Only PRODUCT_GROUP, BANNER, LINK_PRODUCT_GROUP and LINK
     * produce an entry. Every other type, NONE included, has its value skipped so the reader still
     * moves past it.
     */
    private fun readEntity(
        type: EntityType,
        gson: Gson,
        reader: JsonReader,
        entityList: MutableList<CommonListEntity>
    ) {
        try {
            when (type) {
                // Each CartInterstitialProductEntity in the group is given the group's dataType,
                // not its viewType, as its own viewType, and the group itself as parent; elements
                // of any other class are left unchanged.
                EntityType.PRODUCT_GROUP -> {
                    readProductGroup(gson, reader).apply {
                        productEntities?.forEach {
                            if (it is CartInterstitialProductEntity) {
                                it.viewType = dataType
                                it.parent = this
                            }
                        }
                        // The group is added after its products are linked, and it is added even
                        // when productEntities is null or empty.
                        entityList.add(this)
                    }
                }
                // Banners, link groups and links are bound straight from the reader by Gson with
                // no further processing.
                EntityType.BANNER -> entityList.add(
                    gson.fromJson(reader, CartInterstitialBannerEntity::class.java) as CommonListEntity
                )
                EntityType.LINK_PRODUCT_GROUP -> entityList.add(
                    gson.fromJson(reader, CartInterstitialLinkGroupEntity::class.java) as ListItemEntity
                )
                EntityType.LINK -> entityList.add(
                    gson.fromJson(reader, LinkEntity::class.java) as ListItemEntity
                )
                else -> reader.skipValue()
            }
        } catch (e: Exception) {
            // 읽지 못한 entity는 목록에서 제외한다
        }
    }

    /**
     * Reads a product group object field by field. Unknown fields are skipped and missing ones
     * stay null, so the constructor always receives all seven values in the same order.
     */
    private fun readProductGroup(gson: Gson, reader: JsonReader): CartInterstitialGroupEntity {
        var viewType: String? = null
        var dataType: String? = null
        var widgetType: String? = null
        var header: HeaderVO? = null
        var productEntities: List<CommonListEntity>? = null
        var loggingVO: LoggingVO? = null
        var couponTip: CouponTipVO? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "viewType" -> viewType = reader.nextString()
                "dataType" -> dataType = reader.nextString()
                "widgetType" -> widgetType = reader.nextString()
                "header" -> header = gson.fromJson(reader, HeaderVO::class.java)
                "productEntities" -> productEntities = readProducts(gson, reader)
                "logging" -> loggingVO = gson.fromJson(reader, LoggingVO::class.java)
                "couponTip" -> couponTip = gson.fromJson(reader, CouponTipVO::class.java)
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return CartInterstitialGroupEntity(viewType, dataType, widgetType, header, productEntities, loggingVO, couponTip)
    }

    /**
     * Collects one CartInterstitialProductEntity per array element into a new list; an empty array
     * gives an empty list.
     */
    private fun readProducts(
        gson: Gson,
        reader: JsonReader
    ) : List<CommonListEntity> {
        val productEntities = ArrayList<CommonListEntity>()
        reader.beginArray()
        while (reader.hasNext()) {
            try {
                // Parsing the element into a tree first consumes it from the reader completely, so
                // if the Gson conversion then fails, only that element is lost and the loop
                // resumes at the next one.
                gson.fromJson(JsonParser().parse(reader), CartInterstitialProductEntity::class.java)
                    .apply {
                        // Each product is stamped with SystemClock.elapsedRealtime(), milliseconds
                        // since boot, at the moment it is parsed, so products from one response
                        // get close but not necessarily equal times.
                        createTime = SystemClock.elapsedRealtime()
                        productEntities.add(this)
                    }
            } catch (e : Exception) {
                L.d("Cart-Interstitial-Read-Product-Error", e.message.toString())
            }
        }
        reader.endArray()
        return productEntities
    }

    /**
     * Reads the entity array, in which every element is an object holding a "type" key and an
     * "entity" key. The type is remembered while the keys are scanned, so it must come before
     * "entity". For an element written as {"entity":{...},"type":"..."} the entity is read while
     * entityType is still NONE, and its value is skipped.
     */
    override fun readEntities(gson: Gson, reader: JsonReader): List<CommonListEntity> {
        val entityList = ArrayList<CommonListEntity>()
        reader.beginArray()
        while (reader.hasNext()) {
            reader.beginObject()
            // Reset for each element so that a type from the previous element never carries over
            // to the next.
            var entityType = EntityType.NONE
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "type" -> entityType = EntityType.findEntityType(reader.nextString())
                    "entity" -> readEntity(entityType, gson, reader, entityList)
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }
        reader.endArray()
        return entityList
    }

    override fun onExtract(responseClass: Class<JsonCartReminderPageDTO>?, reader: Reader?): JsonCartReminderPageDTO {
        // Header rows are polymorphic: Gson reads the "type" property of each HeaderContent value
        // and creates the subclass registered under the matching RowType name. For example, a row
        // with "type":"DIVIDER" becomes a CartDividerRow. HeaderContent itself is registered as
        // the default subtype.
        val headerContentFactory = RuntimeTypeAdapterFactory
            .of(HeaderContent::class.java, "type")
            .registerSubtype(CartButtonRow::class.java, HeaderContent.RowType.BUTTON.name)
            .registerSubtype(CartFixedButtonRow::class.java, HeaderContent.RowType.FIXED_BUTTON.name)
            .registerSubtype(CartProgressRow::class.java, HeaderContent.RowType.PROGRESS_BAR.name)
            .registerSubtype(CartTextButtonRow::class.java, HeaderContent.RowType.TEXT_WITH_ICON.name)
            .registerSubtype(CartDividerRow::class.java, HeaderContent.RowType.DIVIDER.name)
            .registerSubtype(CartStickyDividerRow::class.java, HeaderContent.RowType.STICKY_DIVIDER.name)
            .registerSubtype(CartBuyLaterManageAllRow::class.java, HeaderContent.RowType.BUY_LATER_MANAGE_ALL.name)
            .registerSubtype(CartManageTabRow::class.java, HeaderContent.RowType.MANAGE_TAB_SECTION.name)
            .registerDefaultSubtype(HeaderContent::class.java)

        // The same Gson binds every rData field and is passed to readEntities, so any value in the
        // response that Gson binds as HeaderContent goes through the factory.
        val gson = GsonBuilder()
            .applySafeCollectionAdapter()
            .registerTypeAdapterFactory(headerContentFactory).create()
        var rCode: String? = null
        var rMessage: String? = null
        val jsonReader = JsonReader(reader)

        jsonReader.beginObject()

        var badgeImages: Map<String, ImageVO>? = null
        var apiInfo: CartApiInfo? = null
        var entities: List<CommonListEntity>? = null
        var title: List<TextAttributeVO>? = null
        var messageInfo: CartReminderMessageInfoVO? = null
        var selectedItems: List<CartInterstitialItemVO>? = null
        var loggingVO: LoggingVO? = null
        // Keys missing from rData keep these defaults: null for objects and lists, false for both
        // flags and NORMAL for pageType.
        var underThreshold: Boolean = false
        var animationEnable: Boolean = false
        var pageType = InterstitialPageMode.NORMAL
        var fatalValidErrorCode: List<String>? = null
        var config: Map<String, String>? = null

        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "rData" -> {
                    jsonReader.beginObject()
                    while (jsonReader.hasNext()) {
                        when (jsonReader.nextName()) {
                            "badgeImages" -> {
                                val typeToken = object : TypeToken<Map<String, ImageVO>>() {}.type
                                badgeImages = gson.fromJson(jsonReader, typeToken)
                            }
                            "entityList" -> {
                                // entityList goes to this class's readEntities override, not the
                                // base version, so the product-group linking and per-element error
                                // handling above apply.
                                entities = readEntities(gson, jsonReader)
                            }
                            "title" -> {
                                val typeToken = object : TypeToken<List<TextAttributeVO>>() {}.type
                                title = gson.fromJson(jsonReader, typeToken)
                            }
                            "messageInfo" -> {
                                messageInfo = gson.fromJson(jsonReader, CartReminderMessageInfoVO::class.java)
                            }
                            "apiInfo" -> {
                                apiInfo = gson.fromJson(jsonReader, CartApiInfo::class.java)
                            }
                            "selectedItems" -> {
                                val type = object : TypeToken<List<CartInterstitialItemVO>>() {}.type
                                selectedItems = gson.fromJson(jsonReader, type)
                            }
                            "logging" -> {
                                loggingVO = gson.fromJson(jsonReader, LoggingVO::class.java)
                            }
                            "underThreshold" -> {
                                // nextBoolean accepts only a JSON boolean; a quoted "true" or a
                                // null makes it throw, and that exception propagates out of
                                // onExtract.
                                underThreshold = jsonReader.nextBoolean()
                            }
                            "animationEnable" -> {
                                animationEnable = jsonReader.nextBoolean()
                            }
                            "pageType" -> {
                                // Gson's String adapter turns a JSON null into null, where
                                // nextString would throw; that null or the string is then mapped
                                // by InterstitialPageMode.toPageMode.
                                pageType = InterstitialPageMode.toPageMode(gson.fromJson(jsonReader, String::class.java))
                            }
                            "fatalValidErrorCode" -> {
                                val type = object : TypeToken<List<String>>() {}.type
                                fatalValidErrorCode = gson.fromJson(jsonReader, type)
                            }
                            "config" -> {
                                val type = object : TypeToken<Map<String, String>>() {}.type
                                config = gson.fromJson(jsonReader, type)
                            }
                            else -> jsonReader.skipValue()
                        }
                    }
                    // Closing rData returns the reader to the top level, so rCode and rMessage can
                    // appear before or after rData.
                    jsonReader.endObject()
                }
                "rCode" -> rCode = jsonReader.nextString()
                "rMessage" -> rMessage = jsonReader.nextString()
                else -> jsonReader.skipValue()
            }
        }

        jsonReader.endObject()

        // All fields are passed by name, so their order here need not match the CartFreshRecoVO
        // constructor; fatalValidErrorCode is stored as fatalError.
        return JsonCartReminderPageDTO(
            CartFreshRecoVO(
                apiInfo = apiInfo,
                entityList = entities,
                badgeImages = badgeImages,
                title = title,
                messageInfo = messageInfo,
                selectedItems = selectedItems,
                fatalError = fatalValidErrorCode,
                animationEnable = animationEnable,
                logging = loggingVO,
                underThreshold = underThreshold,
                config = config,
                pageType = pageType
            )).apply {
            // rCode and rMessage were read with nextString, so a numeric code such as 200 arrives
            // as "200", while a JSON null in either would already have thrown.
            setrCode(rCode)
            setrMessage(rMessage)
        }
    }
}
