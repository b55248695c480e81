/*
 * Describes a click log event for deleting one recent search keyword, tagged domain srp and
 * eventName cross_button_click, with the query, typed prefix, position, category id and feature
 * name. Builder.build is the only way to reach the private constructor. The logger side then reads
 * id, version, extra and getMandatory, which merges the constant tags and the field values into
 * one map owned by the instance.
 */
package com.telvilia.mobile.domain.search.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 *
 *	최근 검색어 개별 삭제
 *
 */
class DeleteRecentKw
/**
 * The five value fields are read only by getMandatory. Because mandatoryMap uses withDefault,
 * getValue on a missing key yields null instead of throwing, while plain get is unaffected.
 */
private constructor(private val query: String?, private val prefix: String?, private val position: Long?, private val categoryId: String?, private val featureName: String?, override val extra: Map<String, @JvmSuppressWildcards Any?>, private val mandatoryMap: MutableMap<String, @JvmSuppressWildcards Any?> = mutableMapOf<String, @JvmSuppressWildcards Any?>().withDefault { null }) : SchemaModel {

    private val schemaId = "9624"
    private val schemaVersion = "1"

    override val id: String
    	get() {
    		return schemaId
    	}
    	
    override val version: String
    	get() {
    		return schemaVersion
    	}

    // As a data class, equals, hashCode, toString and copy cover all six constructor values. build
    // passes this builder's own extra map, so two builds from one builder share it.
    data class Builder constructor(private var q: String? = null, private var prefix: String? = null, private var position: Long? = null, private var categoryId: String? = null, private var featureName: String? = null, private val extra: MutableMap<String, @JvmSuppressWildcards Any?> = mutableMapOf<String, @JvmSuppressWildcards Any?>().withDefault { null }) {

        /**
         *	query(검색어)
         *
         *	@annotation Type : String
         *
         */
        fun setQuery(q: String) = apply { this.q = q }

        /**
         *	prefix(키입력값)
         *
         *	@annotation Type : String
         *
         */
        fun setPrefix(prefix: String?) = apply { this.prefix = prefix }

        /**
         *	position(위치)
         *
         *	@annotation Type : Long
         *
         */
        fun setPosition(position: Long?) = apply { this.position = position }

        /**
         *	categoryId(카테고리 아이디)
         *
         *	@annotation Type : String
         *
         */
        fun setCategoryId(categoryId: String?) = apply { this.categoryId = categoryId }

        /**
         *	featureName(기능이름)
         *
         *	@annotation Type : String
         *
         */
        fun setFeatureName(featureName: String?) = apply { this.featureName = featureName }

        /**
         * DeleteRecentKw 객체 생성
         *
         * @return DeleteRecentKw
         */
        fun build() = DeleteRecentKw(q, prefix, position, categoryId, featureName, extra)
    }

    // Each call puts all ten keys into the same map again and returns that map, so repeat calls
    // give one instance with values replaced. Unset fields are stored as null entries, which keeps
    // ten keys, and the builder field q ends up under the key q.
    override fun getMandatory() : Map<String, @JvmSuppressWildcards Any?> {
        mandatoryMap.put("domain", "srp")
        mandatoryMap.put("logCategory", "event")
        mandatoryMap.put("logType", "click")
        mandatoryMap.put("pageName", "srp")
        mandatoryMap.put("eventName", "cross_button_click")
        mandatoryMap.put("q", query)
        mandatoryMap.put("prefix", prefix)
        mandatoryMap.put("position", position)
        mandatoryMap.put("categoryId", categoryId)
        mandatoryMap.put("featureName", featureName)
    	return mandatoryMap
    }

    companion object {

    }
}
