/*
 * Parses a JSON response stream by hand into a JsonWishSimilarDTO. The top-level rCode, rMessage
 * and rData values are collected into locals and copied onto the DTO at the end. Inside rData,
 * badgeImages, apiInfo and title are decoded with Gson, and entityList goes through the inherited
 * parseEntities. Any other key at either level is skipped, so key order and extra fields do not
 * matter.
 */
package com.telvilia.mobile.domain.wish.extractor

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.wish.common.dto.WishApiInfo
import com.telvilia.mobile.domain.wish.common.dto.WishSimilarVO
import com.telvilia.mobile.domain.wish.vo.JsonWishSimilarDTO
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.io.Reader

class WishSimilarExtractor(
    private val commonGsonProvider: CommonGsonProvider
) : JsonExtractor<JsonWishSimilarDTO>(commonGsonProvider) {

    override fun parse3(type: Class<*>, reader: Reader): JsonWishSimilarDTO {
        val gson = commonGsonProvider.defaultGsonBuilder.create()
        val result = JsonReader(reader)
        val dto = JsonWishSimilarDTO()

        result.beginObject()
        // Each local stays null while its key is absent, so a response without rData yields a DTO
        // whose RData is null.
        var similarVO: WishSimilarVO? = null
        var rCode: String? = null
        var rMessage: String? = null
        while (result.hasNext()) {
            when (result.nextName()) {
                "rData" -> {
                    result.beginObject()
                    // Created only when rData is reached; a second rData key would replace the
                    // earlier object.
                    similarVO = WishSimilarVO()
                    while (result.hasNext()) {
                        when (result.nextName()) {
                            "badgeImages" -> {
                                // badgeImages is read as a map of keys to ImageVO and title as a
                                // list of TextAttributeVO, using TypeToken because the element
                                // types are generic.
                                similarVO.badgeImages = gson.fromJson(result, object : TypeToken<Map<String, ImageVO>>() {}.type)
                            }
                            "entityList" -> {
                                similarVO.entityList = parseEntities(gson, result)
                            }
                            "apiInfo" -> {
                                similarVO.apiInfo = gson.fromJson(result, WishApiInfo::class.java)
                            }
                            "title" -> {
                                similarVO.title = gson.fromJson(result, object : TypeToken<List<TextAttributeVO>>() {}.type)
                            }
                            else -> result.skipValue()
                        }
                    }
                    result.endObject()
                }
                "rCode" -> rCode = result.nextString()
                "rMessage" -> rMessage = result.nextString()
                else -> result.skipValue()
            }
        }
        result.endObject()

        dto.apply {
            setrCode(rCode)
            setrMessage(rMessage)
            setRData(similarVO)
        }

        return dto
    }
}
