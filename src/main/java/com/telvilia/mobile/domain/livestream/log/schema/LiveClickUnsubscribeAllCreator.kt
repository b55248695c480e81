/*
 * Builds the analytics record for a click that cancels live-start notices for every creator on the
 * follow list. Callers fill a Builder and call build(), and the logger then reads getId,
 * getVersion, getMandatory and getExtra, where getMandatory merges fixed event labels with the
 * captured fields.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class LiveClickUnsubscribeAllCreator private constructor(
    private val numberOfUnsubscribeCreator: String?,
    private val feedsId: String?,
    private val source: String?,
    private val sourceType: String?,
    private val extra: MutableMap<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    companion object

    private val schemaId = "5947"
    private val schemaVersion = "3"

    /**
     * feedsId and extra have no setter here, so they can be set only through the Builder
     * constructor arguments; otherwise feedsId stays null and extra stays empty.
     */
    data class Builder(
        private var numberOfUnsubscribeCreator: String? = null,
        private var feedsId: String? = null,
        private var source: String? = null,
        private var sourceType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        fun numberOfUnsubscribeCreator(numberOfUnsubscribeCreator: String?) = apply { this.numberOfUnsubscribeCreator = numberOfUnsubscribeCreator }
        fun source(source: String?) = apply { this.source = source }
        fun sourceType(sourceType: String?) = apply { this.sourceType = sourceType }
        fun build() = LiveClickUnsubscribeAllCreator(numberOfUnsubscribeCreator, feedsId, source, sourceType, extra)
    }

    override fun getExtra(): MutableMap<String, Any?> {
        return extra
    }

    override fun getId(): String {
        return schemaId
    }

    override fun getVersion(): String {
        return schemaVersion
    }

    /**
     * Writes into the same retained map on every call, so repeated calls return one instance with
     * identical values; unset fields become keys holding null rather than being left out.
     */
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatory["domain"] = "cmgLive"
        mandatory["logCategory"] = "event"
        mandatory["logType"] = "click"

        mandatory["pageName"] = "followList"
        mandatory["eventName"] = "cancelAllCreatorLiveStartNotice"
        mandatory["numberOfUnsubscribeCreator"] = numberOfUnsubscribeCreator
        mandatory["feedsId"] = feedsId
        mandatory["source"] = source
        mandatory["sourceType"] = sourceType
        return mandatory
    }
}
