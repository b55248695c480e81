/*
 * Streams a cart added-items response into a CartInterstitialAddedItemsResp with a JsonReader
 * instead of binding the whole body in one call. The top-level object supplies rCode and rMessage.
 * The nested rData object supplies five parts: four are bound by Gson, and entityList is handed to
 * the inherited readEntities. Each part starts as null and stays null when its key is absent, so a
 * body without rData still yields a response whose VO holds only nulls. Unknown keys at both
 * levels are skipped, so extra fields and key order do not matter.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model.extractor

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.network.json.JsonExtractor
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialAddedItemsVO
import com.telvilia.mobile.domain.cart.business.interstitial.model.PopupStyle
import com.telvilia.mobile.domain.cart.business.interstitial.model.response.CartInterstitialAddedItemsResp
import com.telvilia.mobile.domain.cart.dto.CartProgressRow
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.io.Reader

class CartAddedItemsExtractor : JsonExtractor<CartInterstitialAddedItemsResp>() {
    override fun onExtract(
        responseClass: Class<CartInterstitialAddedItemsResp>?,
        reader: Reader?
    ): CartInterstitialAddedItemsResp {
        // A plain Gson with no extra adapters, so header, logging, abValue and progressHeader are
        // bound by default reflection.
        val gson = GsonBuilder().create()
        var data: CartInterstitialAddedItemsVO? = null
        var rCode: String? = null
        var rMessage: String? = null
        val jsonReader = JsonReader(reader)
        // The root must be a JSON object; any other first token makes beginObject throw before
        // anything is read.
        jsonReader.beginObject()

        var crowdedHeader: List<TextAttributeVO>? = null
        var abValue: PopupStyle? = null
        var logging: LoggingVO? = null
        var entities: List<CommonListEntity>? = null
        var progressHeader: CartProgressRow? = null

        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "rData" -> {
                    jsonReader.beginObject()
                    while (jsonReader.hasNext()) {
                        when (jsonReader.nextName()) {
                            "header" -> {
                                val typeToken = object : TypeToken<List<TextAttributeVO>>() {}.type
                                crowdedHeader = gson.fromJson(jsonReader, typeToken)
                            }
                            "logging" -> {
                                logging = gson.fromJson(jsonReader, LoggingVO::class.java)
                            }
                            "entityList" -> {
                                // entityList is parsed by the readEntities that JsonExtractor
                                // provides, which is given this same Gson and reader.
                                entities = readEntities(gson, jsonReader)
                            }
                            "abValue" -> {
                                abValue = gson.fromJson(jsonReader, PopupStyle::class.java)
                            }
                            "progressHeader" -> {
                                progressHeader = gson.fromJson(jsonReader, CartProgressRow::class.java)
                            }
                            else -> jsonReader.skipValue()
                        }
                    }
                    // Closing rData returns the reader to the top-level object, so rCode and
                    // rMessage are read correctly whether they come before or after rData.
                    jsonReader.endObject()
                }
                "rCode" -> rCode = jsonReader.nextString()
                "rMessage" -> rMessage = jsonReader.nextString()
                else -> jsonReader.skipValue()
            }
        }

        jsonReader.endObject()

        data = CartInterstitialAddedItemsVO(entities, logging, crowdedHeader, abValue, progressHeader)

        return CartInterstitialAddedItemsResp(data).apply {
            setrCode(rCode)
            setrMessage(rMessage)
        }
    }
}
