/*
 * Records a streamer ending a live broadcast as a SchemaModel. On every read, mandatory receives
 * the batch id, name, start and end times and the streamer's identity, next to five constant keys.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The caller passes in id and version, and also the mandatoryMap that the getter fills and
 * returns. That map is shared with whoever created the event.
 */
class StreamerEndLiveEvent(
    private val liveBatchId: String?,
        private val liveBatchName: String?,
        private val liveBatchStartTime: Long?,
        private val liveBatchEndTime: Long?,
        private val streamerUserId: String?,
        private val streamerNickName: String?,
        override val extra: Map<String, Any>,
        private val mandatoryMap: MutableMap<String, Any?>,
        override val id: String,
        override val version: String
): SchemaModel<MutableMap<String, Any?>> {
    override val mandatory: MutableMap<String, Any?>
        get() = apply {
            mandatoryMap["domain"] = "cmgLive"
            mandatoryMap["logCategory"] = "event"
            mandatoryMap["logType"] = "click"
            mandatoryMap["pageName"] = "liveRoom"
            mandatoryMap["eventName"] = "endLive"
            mandatoryMap["liveBatchId"] = liveBatchId
            mandatoryMap["liveBatchName"] = liveBatchName
            // Start and end times are nullable Long values stored boxed, so an unset time shows up
            // as a null entry.
            mandatoryMap["liveBatchStartTime"] = liveBatchStartTime
            mandatoryMap["liveBatchEndTime"] = liveBatchEndTime
            mandatoryMap["streamerUserId"] = streamerUserId
            mandatoryMap["streamerNickName"] = streamerNickName
        }.let { mandatoryMap }


    data class Builder(
        private val liveBatchId: String?,
        private val liveBatchName: String?,
        private val liveBatchStartTime: Long?,
        private val liveBatchEndTime: Long?,
        private val streamerUserId: String?,
        private val streamerNickName: String?,
        private val extra: Map<String, Any>
    )
}
