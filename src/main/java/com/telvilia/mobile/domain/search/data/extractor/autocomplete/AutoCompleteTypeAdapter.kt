package com.telvilia.mobile.domain.search.data.extractor.autocomplete

import com.telvilia.mobile.common.dto.search.enums.AutoComplete.Type
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO
import com.telvilia.mobile.domain.search.util.Mapper
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Auto complete API 사용시
 * autocomplete API 응답은 type에 따라 entity가 달라짐.
 * type에 따라 매핑된 entity 클래스로 파싱.
 * @property entityTypeMapper type 별 entity 클래스 매퍼
 * @property gson 외부에서 생성된 gson 없을 시 commonGsonProvider 의 기본 gson 사용.
 */
class AutoCompleteTypeAdapter(
    private val entityTypeMapper: Mapper<Type, Class<out AutoCompleteVO>>,
    private val gson: Gson?,
    private val commonGsonProvider: CommonGsonProvider
) : TypeAdapter<AutoCompleteVO>() {
    override fun read(`in`: JsonReader?): AutoCompleteVO {
        // The object is buffered as a tree first because "type" may come after the entity fields,
        // and it must be known before picking a class. A non-object throws IllegalStateException.
        val element = Streams.parse(`in`).asJsonObject

        // json 데이터의 "type" 으로 어떤 타입을 가져올 것인지 결정 :
        val type = element.get("type").asString?.let { Type.findByName(it) }
            ?: Type.UNKNOWN

        // 해당 type의 엔터 클래스 가져옴
        val entityClass = entityTypeMapper.map(type) ?: return AutoCompleteVO(Type.UNKNOWN)
        // Without an injected gson, one is built from the common default builder on every read.
        return if (gson != null) {
            gson.fromJson(element, entityClass) as AutoCompleteVO
        } else {
            commonGsonProvider.defaultGsonBuilder.create().fromJson(element, entityClass) as AutoCompleteVO
        }
    }

    // 직렬화는 사용하지 않음
    override fun write(out: JsonWriter?, autoComplete: AutoCompleteVO) {
    }

    companion object
}
