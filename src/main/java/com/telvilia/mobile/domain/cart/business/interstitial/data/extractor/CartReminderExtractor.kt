/*
 * Turns a cart reminder JSON response into a JsonCartReminderPageDTO by reading it token by token
 * with a Gson JsonReader, instead of binding the whole body at once. onExtract walks the top-level
 * object for rCode, rMessage and the rData object. It decodes each known rData key into a local
 * variable, skips every other key, then packs the values into a CartFreshRecoVO. The entityList
 * array goes to parseEntities, which reads each element's type tag and hands its entity to
 * parseEntity; product groups go on through readGroupEntities and readProductEntities. All helpers
 * share one JsonReader, so each must consume exactly one value and leave the reader on the next
 * name.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.data.extractor

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.CouponTipVO
import com.telvilia.mobile.common.dto.product.EntityType
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor
import com.telvilia.mobile.common.network.data.extractor.json.RuntimeTypeAdapterFactory
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.domain.cart.abtest.CartABTestMap
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialBannerEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialLinkGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialPageHeader
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartNudge
import com.telvilia.mobile.domain.cart.business.interstitial.dto.InterstitialPageMode
import com.telvilia.mobile.domain.cart.business.interstitial.dto.JsonCartReminderPageDTO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.PrimaryItemVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.QATCConfig
import com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.dto.InterstitialViewableImpressionLogConfig
import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO
import com.telvilia.mobile.domain.cart.data.extractor.toGsonBuilder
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
import com.telvilia.mobile.domain.checkout.common.dto.OrderMappingLogging
import com.telvilia.mobile.foundation.util.L
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.io.Reader
import java.util.ArrayList
import java.util.HashMap

/**
 * Parser for the cart reminder page; the CommonGsonProvider is passed to the JsonExtractor base
 * and also supplies the default Gson builder for each parse.
 */
class CartReminderExtractor(
    private val gsonProvider: CommonGsonProvider
): JsonExtractor<JsonCartReminderPageDTO>(gsonProvider) {

    /**
     * Expects the reader to start at a JSON object; a body that is not an object makes beginObject
     * throw before anything is read. When parsing completes it always returns a non-null DTO, with
     * every missing key left at its default.
     */
    override fun onExtract(clazz: Class<*>, reader: Reader): JsonCartReminderPageDTO? {
        // Decodes polymorphic HeaderContent values by their "type" field: for example
        // {"type":"DIVIDER"} becomes a CartDividerRow, and HeaderContent itself is registered as
        // the default subtype for other tags.
        val headerContentTypeAdapter = RuntimeTypeAdapterFactory
            .of(HeaderContent::class.java, "type")
            .registerSubtype(CartButtonRow::class.java, "BUTTON")
            .registerSubtype(CartFixedButtonRow::class.java, "FIXED_BUTTON")
            .registerSubtype(CartProgressRow::class.java, "PROGRESS_BAR")
            .registerSubtype(CartTextButtonRow::class.java, "TEXT_WITH_ICON")
            .registerSubtype(CartDividerRow::class.java, "DIVIDER")
            .registerSubtype(CartStickyDividerRow::class.java, "STICKY_DIVIDER")
            .registerSubtype(CartBuyLaterManageAllRow::class.java, "BUY_LATER_MANAGE_ALL")
            .registerSubtype(CartManageTabRow::class.java, "MANAGE_TAB_SECTION")
            .registerDefaultSubtype(HeaderContent::class.java)

        // A Gson is built on every call from the provider's default builder plus the header
        // factory, so all nested fromJson calls below use the same HeaderContent rules.
        val gson = gsonProvider.defaultGsonBuilder
            .toGsonBuilder()
            .registerTypeAdapterFactory(headerContentTypeAdapter)
            .create()

        // Result code and message come from the top level, beside rData; both stay null if their
        // keys are absent.
        var rCode: String? = null
        var rMessage: String? = null

        var cartReminderEntityList: List<Any>? = null
        var badgeImages: Map<String, ImageVO>? = null
        var title: List<TextAttributeVO>? = null
        var messageInfoVOS: CartReminderMessageInfoVO? = null
        var cartInterstitialItemEntities: List<CartInterstitialItemVO>? = null
        var fatalErrorInfoList: List<String>? = null
        var apiInfo: CartApiInfo? = null
        var logging: LoggingVO? = null
        var noResultLogging: LoggingVO? = null
        // Starts at false rather than null, so a response without underThreshold reports false;
        // animationEnabled likewise defaults to false.
        var underThreshold: Boolean? = false
        var animationEnabled = false
        var viewableImpressionLogConfig: InterstitialViewableImpressionLogConfig? = null
        var config: Map<String, String>? = null
        // These defaults are kept when rData omits pageType or legacyPageType.
        var interstitialPageMode: InterstitialPageMode = InterstitialPageMode.NORMAL
        var pageName: String = ""
        var nudge: CartNudge? = null
        var qatcConfigVo: QATCConfig? = null
        var pageHeader: CartInterstitialPageHeader? = null
        var orderMapping: OrderMappingLogging? = null
        var freqControlLogging: LoggingVO? = null
        var layoutMap: Map<String, LegoPieceVO<*>>? = null

        // One streaming reader is shared by this method and the helpers below. Position matters,
        // so each branch must read or skip exactly one value.
        val jsonReader: JsonReader = JsonReader(reader)
        jsonReader.beginObject()

        // Top-level keys may come in any order; anything other than rCode, rMessage and rData is
        // skipped.
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "rCode" -> rCode = jsonReader.nextString()
                "rMessage" -> rMessage = jsonReader.nextString()

                "rData" -> {
                    // Enters the rData object. Its keys are matched independently, and a repeated
                    // key overwrites the earlier value.
                    jsonReader.beginObject()
                    while (jsonReader.hasNext()) {
                        when (jsonReader.nextName()) {
                            "entityList" -> cartReminderEntityList = parseEntities(gson, jsonReader)
                            "badgeImages" -> badgeImages =
                                gson.fromJson(jsonReader, object : TypeToken<Map<String?, ImageVO?>?>() {}.type)

                            "title" -> title = gson.fromJson(jsonReader, object : TypeToken<List<TextAttributeVO>?>() {}.type)
                            "messageInfo" -> messageInfoVOS =
                                gson.fromJson(jsonReader, CartReminderMessageInfoVO::class.java)

                            "selectedItems" -> cartInterstitialItemEntities =
                                gson.fromJson(jsonReader, object : TypeToken<List<CartInterstitialItemVO?>?>() {}.type)

                            "fatalValidErrorCode" -> fatalErrorInfoList =
                                gson.fromJson(jsonReader, object : TypeToken<List<String?>?>() {}.type)

                            "apiInfo" ->
                                apiInfo = gson.fromJson(jsonReader, CartApiInfo::class.java) as? CartApiInfo

                            "logging" ->
                                logging = gson.fromJson(jsonReader, LoggingVO::class.java) as? LoggingVO
                            "noResultLogging" ->
                                noResultLogging = gson.fromJson(jsonReader, LoggingVO::class.java) as? LoggingVO
                            "underThreshold" -> underThreshold = jsonReader.nextBoolean()
                            "animationEnable" -> animationEnabled = jsonReader.nextBoolean()
                            "viewableImpressionLogConfig" ->
                                viewableImpressionLogConfig =
                                    gson.fromJson(
                                        jsonReader,
                                        InterstitialViewableImpressionLogConfig::class.java
                                    ) as? InterstitialViewableImpressionLogConfig
                            "config" ->
                                config =
                                    gson.fromJson(jsonReader, object : TypeToken<Map<String?, String?>?>() {}.type)

                            "pageType" -> {
                                // Read through Gson rather than nextString, so a JSON null gives a
                                // null string instead of an exception; that value then goes to
                                // InterstitialPageMode.fromValue.
                                val pageTypeValue = gson.fromJson(jsonReader, String::class.java)
                                interstitialPageMode = InterstitialPageMode.fromValue(pageTypeValue)
                            }

                            "legacyPageType" -> pageName = jsonReader.nextString()
                            "nudge" ->
                                nudge = gson.fromJson(jsonReader, CartNudge::class.java)
                            "qatcConfigVo" -> qatcConfigVo = gson.fromJson(jsonReader, QATCConfig::class.java)
                            "pageHeader" -> {
                                pageHeader = gson.fromJson(jsonReader, CartInterstitialPageHeader::class.java)
                            }
                            "orderMapping" -> {
                                orderMapping = gson.fromJson(jsonReader, OrderMappingLogging::class.java)
                            }
                            "interstitialFrequencyControlLogging" -> {
                                freqControlLogging =
                                    gson.fromJson(jsonReader, LoggingVO::class.java) as? LoggingVO
                            }
                            "layoutMap" -> {
                                // Behind an A/B flag: when the flag is off, layoutMap is consumed
                                // but never decoded, so it stays null in the result even if the
                                // server sent it.
                                if (CartABTestMap.isLayoutMapEnabled) {
                                    layoutMap = gson.fromJson(
                                        jsonReader, object : TypeToken<Map<String, LegoPieceVO<*>>>() {}.type
                                    )
                                } else {
                                    // Skipping is still needed when disabled, because otherwise
                                    // the next nextName call would land on the unread value and
                                    // fail.
                                    jsonReader.skipValue()
                                }
                            }
                            else -> jsonReader.skipValue()
                        }
                    }
                    // Closes rData; this must match the beginObject above before the outer loop
                    // looks for the next top-level key.
                    jsonReader.endObject()
                }

                else -> jsonReader.skipValue()
            }
        }

        // Closes the root object; nothing after it in the reader is consumed.
        jsonReader.endObject()

        // All rData fields, parsed or defaulted, go into one CartFreshRecoVO. Fields whose keys
        // were absent are null, except for the defaults set above.
        val dto = CartFreshRecoVO(
            cartReminderEntityList = cartReminderEntityList,
            badgeImages = badgeImages,
            title = title,
            messageInfo = messageInfoVOS,
            cartInterstitialItemEntities = cartInterstitialItemEntities,
            fatalErrorInfoList = fatalErrorInfoList,
            apiInfo = apiInfo,
            logging = logging,
            noResultLogging = noResultLogging,
            underThreshold = underThreshold,
            viewableImpressionLogConfig = viewableImpressionLogConfig,
            config = config,
            interstitialPageMode = interstitialPageMode,
            animationEnabled = animationEnabled,
            pageName = pageName,
            nudge = nudge,
            qatcConfigVo = qatcConfigVo,
            pageHeader = pageHeader,
            orderMapping = orderMapping,
            freqControlLogging = freqControlLogging,
            layoutMap = layoutMap,
        )

        // The code and message are not constructor arguments of the wrapper, so they are applied
        // through its setters once it wraps the record.
        return JsonCartReminderPageDTO(recoVO = dto).apply {
            setrCode(rCode)
            setrMessage(rMessage)
        }
    }

    /**
     * Reads the entityList array into a mixed list of product and banner entities, links, link
     * groups and product groups, kept in array order. An element adds no entry if its type is
     * unknown or missing, if its type comes after "entity", or if its entity fails to parse.
     */
    override fun parseEntities(
        gson: Gson,
        jsonReader: JsonReader
    ): MutableList<Any> {
        val entities: MutableList<Any> = mutableListOf()

        // Expects an array of objects, each holding a "type" string and an "entity" value.
        jsonReader.beginArray()
        while (jsonReader.hasNext()) {
            jsonReader.beginObject()
            // Each array element carries its own type; an element without one is skipped.
            var type: EntityType = EntityType.NONE
            while (jsonReader.hasNext()) {
                when (jsonReader.nextName()) {
                    "type" -> {
                        // The type applies to this element only; the next element starts again at
                        // NONE.
                        type = EntityType.findEntityType(jsonReader.nextString())
                    }

                    "entity" -> {
                        // Dispatch uses the type seen so far, so "type" must come before "entity":
                        // {"entity":{…},"type":"BANNER"} is handled as NONE and its entity
                        // skipped.
                        parseEntity(type, gson, jsonReader, entities)
                    }

                    else -> jsonReader.skipValue()
                }
            }
            jsonReader.endObject()
        }
        jsonReader.endArray()

        return entities
    }

    private fun parseEntity(
        type: EntityType,
        gson: Gson,
        jsonReader: JsonReader,
        entities: MutableList<Any>
    ) {
        // An exception while decoding one entity is logged and swallowed here. The entity is left
        // out of the list, and the exception does not end onExtract.
        try {
            when (type) {
                // Product and banner entities go into the list typed as CommonListEntity.
                EntityType.PRODUCT -> {
                    entities.add(gson.fromJson(jsonReader, CartInterstitialProductEntity::class.java) as CommonListEntity)
                }
                EntityType.PRODUCT_GROUP -> {
                    // Each CartInterstitialProductEntity in the group gets the group's dataType as
                    // its viewType and the group as its parent. For example, a group with dataType
                    // "A" and two products gives both products viewType "A". The group is then
                    // added as one list entry.
                    readGroupEntities(gson, jsonReader).also {
                        it.productEntities?.forEach { entity ->
                            if (entity is CartInterstitialProductEntity) {
                                entity.viewType = it.dataType
                                entity.parent = it
                            }
                        }
                        entities.add(it)
                    }
                }
                EntityType.BANNER -> {
                    entities.add(gson.fromJson(jsonReader, CartInterstitialBannerEntity::class.java) as CommonListEntity)
                }
                EntityType.LINK -> {
                    // Links and link groups go in typed as ListItemEntity, unlike products and
                    // banners.
                    entities.add(gson.fromJson(jsonReader, LinkEntity::class.java) as ListItemEntity)
                }
                EntityType.LINK_PRODUCT_GROUP -> {
                    entities.add(gson.fromJson(jsonReader, CartInterstitialLinkGroupEntity::class.java) as ListItemEntity)
                }
                else -> jsonReader.skipValue()
            }
        } catch (e: Exception) {
            // Logs the tag and message at debug level; a null message is logged as the text
            // "null".
            L.d("Cart-Interstitial-parseEntity-Error", e.message.toString())
        }
    }

    /**
     * Reads one product-group object key by key. Absent keys stay null in the returned
     * CartInterstitialGroupEntity, and unknown keys are skipped. The product array goes through
     * readProductEntities so that each product gets a creation time.
     */
    private fun readGroupEntities(
        gson: Gson,
        reader: JsonReader
    ): CartInterstitialGroupEntity {
        var viewType: String? = null
        var dataType: String? = null
        var widgetType: String? = null
        var header: HeaderVO? = null
        var productEntities: List<CartInterstitialProductEntity>? = null
        var logging: LoggingVO? = null
        var couponTip: CouponTipVO? = null
        var primaryItem: PrimaryItemVO? = null
        var scrollLogging: LoggingVO? = null
        var widgetLogging: LoggingVO? = null
        var feedId: String? = null
        var attrs: Map<String?, Any?>? = null
        var couponTipList: List<CouponTipVO>? = null

        // The reader must be at the start of the group object, which is where parseEntity leaves
        // it after "entity".
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.nextName()) {
                "viewType" -> viewType = reader.nextString()
                "dataType" -> dataType = reader.nextString()
                "widgetType" -> widgetType = reader.nextString()
                "header" -> header = gson.fromJson(reader, HeaderVO::class.java)
                "productEntities" -> productEntities = readProductEntities(gson, reader)
                "logging" -> logging = gson.fromJson(reader, LoggingVO::class.java)
                "couponTip" -> couponTip = gson.fromJson(reader, CouponTipVO::class.java)
                "primaryItem" -> primaryItem = gson.fromJson(reader, PrimaryItemVO::class.java)
                "scrollLogging" -> scrollLogging = gson.fromJson(reader, LoggingVO::class.java)
                "widgetLogging" -> widgetLogging = gson.fromJson(reader, LoggingVO::class.java)
                "feedId" -> feedId = reader.nextString()
                "attrs" -> attrs = gson.fromJson(reader, HashMap::class.java)
                "couponTipList" -> couponTipList = gson.fromJson(
                    reader, object : TypeToken<List<CouponTipVO>>() {}.type
                )

                else -> reader.skipValue()
            }
        }

        // Consumes the group's closing brace so the caller's element loop continues at the next
        // key.
        reader.endObject()

        return CartInterstitialGroupEntity(
            viewType = viewType,
            dataType = dataType,
            widgetType = widgetType,
            header = header,
            productEntities = productEntities,
            logging = logging,
            couponTip = couponTip,
            primaryItem = primaryItem,
            scrollLogging = scrollLogging,
            widgetLogging = widgetLogging,
            feedId = feedId,
            attrs = attrs,
            couponTipList = couponTipList
        )
    }

    /**
     * Returns the products that decoded, in array order. An empty array gives an empty list, and
     * an element that fails is dropped.
     */
    private fun readProductEntities(gson: Gson, reader: JsonReader): List<CartInterstitialProductEntity> {
        val productEntities: MutableList<CartInterstitialProductEntity> = ArrayList()
        reader.beginArray()
        while (reader.hasNext()) {
            // Each element is first read whole into a tree by JsonParser and then mapped. If
            // mapping to CartInterstitialProductEntity throws, the element has already been
            // consumed and the loop moves on to the next one.
            try {
                productEntities.add(
                    gson.fromJson(
                        JsonParser().parse(reader),
                        CartInterstitialProductEntity::class.java
                    ).apply {
                        // Each product gets the clock reading at parse time, so products in one
                        // response carry times from successive clock reads.
                        this.createTime = SystemClockProvider.currentTime()
                    }
                )
            } catch (e: Exception) {
                // Logged and skipped; the product is simply missing from the group's list.
                L.d("Cart-Interstitial-Read-Product-Error", e.message.toString())
            }
        }
        // Closes the array so readGroupEntities resumes at the group's next key.
        reader.endArray()
        return productEntities
    }
}
