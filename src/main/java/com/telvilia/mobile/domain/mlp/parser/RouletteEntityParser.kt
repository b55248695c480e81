/*
 * Reads a roulette JSON document into a RouletteEntity, then attaches a DisplayItemVO to each
 * reward's productInfo. Each DisplayItemVO is parsed separately from that reward's
 * productInfo.displayItem. Two list builders exist, and the list returned by
 * FeatureControl.runFeature for the named feature is the one applied. Entries are matched to
 * rewards by position.
 */
package com.telvilia.mobile.domain.mlp.parser

import com.telvilia.mobile.ads.dco.util.toJsonElement
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.widget.RouletteEntity
import com.telvilia.mobile.common.module.FeatureControl
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader

object RouletteEntityParser {

    /**
     * json 에서 productInfo 의 displayItem 만 추출한 뒤 별도로 DisplayItemVO 목록으로 파싱한다.
     * displayItem 이 없는 항목은 제외된다.
     */
    private fun parseDisplayItemList(jsonElement: JsonElement?, gson: Gson): List<DisplayItemVO> {
        // Keeps only array elements that are objects whose productInfo contains displayItem, so
        // this list can be shorter than the rewards array.
        val displayItemList: List<JsonElement>? = jsonElement?.asJsonArray?.filter {
            it.isJsonObject && it.asJsonObject.has("productInfo") && it.asJsonObject.get("productInfo").asJsonObject.has("displayItem")
        }

        return gson.fromJson(displayItemList?.map { it.asJsonObject.get("productInfo").asJsonObject.get("displayItem") }?.let { toJsonElement(it) }, object : TypeToken<List<DisplayItemVO>>() {}.type)
    }

    /**
     * displayItem 이 없는 항목도 null 로 남겨 rewards 와 순서를 맞춘다.
     */
    private fun parseDisplayItemListV2(jsonElement: JsonElement?, gson: Gson): List<DisplayItemVO> {
        // Maps every element, with null where productInfo or displayItem is absent, so the list
        // has one entry per rewards element and position i belongs to reward i.
        return gson.fromJson(
            jsonElement?.asJsonArray?.map { it.asJsonObject?.get("productInfo")?.asJsonObject?.get("displayItem") }?.let { toJsonElement(it) },
            object : TypeToken<List<DisplayItemVO>>() {}.type
        )
    }

    /**
     * MLP-1982 피처에 따라 V2 파싱 여부를 정한다.
     */
    fun parseRouletteEntity(gson: Gson, jsonReader: JsonReader): RouletteEntity {
        val jsonElement = JsonParser.parseReader(jsonReader)
        val rouletteEntity = gson.fromJson(jsonElement, RouletteEntity::class.java)

        // rewardsJsonElement is null when the document has no rewards key.
        val rewardsJsonElement = if(jsonElement.asJsonObject.has("rewards")) jsonElement.asJsonObject.get("rewards") else null
        val feature = "MLP-1982"
        // Each reward at index i receives the entry at index i of the chosen list.
        return rouletteEntity.apply {
            FeatureControl.runFeature(
                feature = feature,
                actionOnly = { parseDisplayItemListV2Delegate(rewardsJsonElement, gson) },
                actionElse = { parseDisplayItemListDelegate(rewardsJsonElement, gson) }
            ).let { displayItemVOList ->
                rewards?.forEachIndexed { index, reward ->
                    reward.productInfo?.displayItemVO = displayItemVOList[index]
                }
            }
        }
    }

    /**
     * Thin wrappers passed to runFeature as its two branch actions.
     */
    private fun parseDisplayItemListDelegate(rewardsJsonElement: JsonElement?, gson: Gson): List<DisplayItemVO> = parseDisplayItemList(rewardsJsonElement, gson)
    private fun parseDisplayItemListV2Delegate(rewardsJsonElement: JsonElement?, gson: Gson): List<DisplayItemVO> = parseDisplayItemListV2(rewardsJsonElement, gson)
}
