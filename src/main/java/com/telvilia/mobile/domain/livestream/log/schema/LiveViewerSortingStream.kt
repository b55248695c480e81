/*
 * Records a stream-sorting click as a SchemaModel. Its page name, feeds id and sorting value are
 * written into mandatory each time it is read.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is public and takes id, version and the mandatoryMap that the getter fills. The
 * caller therefore holds that map and sees every key written into it.
 */
class LiveViewerSortingStream(
    private val pageName: String?,
    private val feedsId: String?,
    private val sortingValue: String?,
    override val extra: Map<String, Any>,
    private val mandatoryMap: MutableMap<String, Any?>,
    override val id: String,
    override val version: String,
) : SchemaModel<MutableMap<String, Any?>> {
    override val mandatory: MutableMap<String, Any?>
        get() = apply {
            mandatoryMap["domain"] = "cmgLive"
            mandatoryMap["logCategory"] = "event"
            mandatoryMap["logType"] = "click"
            mandatoryMap["pageName"] = pageName
            mandatoryMap["eventName"] = "streamSorting"
            mandatoryMap["feedsId"] = feedsId
            mandatoryMap["sortingValue"] = sortingValue
        }.let { mandatoryMap }


    data class Builder(
        private val pageName: String?,
        private val feedsId: String?,
        private val sortingValue: String?,
        private val extra: Map<String, Any>,
    )
}
