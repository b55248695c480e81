/*
 * Models a live page-view log record as a SchemaModel, with schema id 5069, version 6. build hands
 * the values gathered in the Builder to the private constructor. getMandatory later lays them into
 * one map together with the fixed domain cmgLive, logCategory view and logType page. Unlike the
 * other two records, pageName and eventName come from the caller and are not fixed.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 라이브 페이지 뷰
 *
 */
class LiveAppPageView private constructor(
        private val pageName: String?,
        private val eventName: String?,
        private val liveBatchId: String?,
        private val feedsId: String?,
        private val sourceType: String?,
        private val trCid: String?,
        private val trAid: String?,
        private val source: String?,
        private val q: String?,
        private val searchId: String?,
        private val isLive: Boolean?,
        private val objectType: Long?,
        private val objectId: String?,
        override val extra: MutableMap<String, Any?>,
        private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    override val id = "5069"

    override val version = "6"

    /**
     * isLive and objectType are stored as Boolean and Long values, not strings, so whatever reads
     * the map sees mixed value types. Unset fields appear as null entries. Each call overwrites
     * the same keys and returns the same map.
     */
    override fun getMandatory() = mandatoryMap.apply {
        mandatoryMap["domain"] = "cmgLive"
        mandatoryMap["logCategory"] = "view"
        mandatoryMap["logType"] = "page"
        mandatoryMap["pageName"] = pageName
        mandatoryMap["eventName"] = eventName
        mandatoryMap["liveBatchId"] = liveBatchId
        mandatoryMap["feedsId"] = feedsId
        mandatoryMap["sourceType"] = sourceType
        mandatoryMap["trCid"] = trCid
        mandatoryMap["trAid"] = trAid
        mandatoryMap["source"] = source
        mandatoryMap["q"] = q
        mandatoryMap["searchId"] = searchId
        mandatoryMap["isLive"] = isLive
        mandatoryMap["objectType"] = objectType
        mandatoryMap["objectId"] = objectId
    }

    /**
     * eventName, q and searchId have no setters, so they can be given only through constructor or
     * copy arguments. Otherwise they reach getMandatory as null.
     */
    data class Builder(
            private var pageName: String? = null,
            private var eventName: String? = null,
            private var liveBatchId: String? = null,
            private var feedsId: String? = null,
            private var sourceType: String? = null,
            private var trCid: String? = null,
            private var trAid: String? = null,
            private var source: String? = null,
            private var q: String? = null,
            private var searchId: String? = null,
            private var isLive: Boolean? = null,
            private var objectType: Long? = null,
            private var objectId: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        fun build() = LiveAppPageView(
                pageName,
                eventName,
                liveBatchId,
                feedsId,
                sourceType,
                trCid,
                trAid,
                source,
                q,
                searchId,
                isLive,
                objectType,
                objectId,
                extra)

        /**
         * Writes into the same extra map that build hands over, so a putExtra after build still
         * shows up in records already built from this Builder. A repeated key keeps the last value
         * written.
         */
        fun putExtra(key: String, value: Any) = apply { extra[key] = value }

        fun feedsId(feedsId: String?) = apply { this.feedsId = feedsId }

        /**
         * isLive and objectType accept null, so an unknown state can be passed straight through.
         * pageName and source, by contrast, take only non-null strings.
         */
        fun isLive(isLive: Boolean?) = apply { this.isLive = isLive }

        fun liveBatchId(liveBatchId: String?) = apply { this.liveBatchId = liveBatchId }

        fun objectId(objectId: String?) = apply { this.objectId = objectId }

        fun objectType(objectType: Long?) = apply { this.objectType = objectType }

        fun pageName(pageName: String) = apply { this.pageName = pageName }

        fun source(source: String) = apply { this.source = source }

        fun sourceType(sourceType: String?) = apply { this.sourceType = sourceType }

        fun trAid(trAid: String?) = apply { this.trAid = trAid }

        fun trCid(trCid: String?) = apply { this.trCid = trCid }
    }
}
