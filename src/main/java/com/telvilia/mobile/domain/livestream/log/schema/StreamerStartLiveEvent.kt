/*
 * Records a streamer starting a live broadcast as a SchemaModel. It follows the end event's layout
 * but carries the streamer's fan total in place of an end time.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The caller supplies id, version and the mandatoryMap. Each read of mandatory writes eleven keys
 * into that same map and returns it.
 */
class StreamerStartLiveEvent(
  private val liveBatchId: String?,
  private val liveBatchName: String?,
  private val liveBatchStartTime: Long?,
  private val streamerUserId: String?,
  private val streamerNickName: String?,
  private val streamerFansTotal: Long?,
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
      mandatoryMap["pageName"] = "liveRoom"
      mandatoryMap["eventName"] = "startLive"
      mandatoryMap["liveBatchId"] = liveBatchId
      mandatoryMap["liveBatchName"] = liveBatchName
      mandatoryMap["liveBatchStartTime"] = liveBatchStartTime
      mandatoryMap["streamerUserId"] = streamerUserId
      mandatoryMap["streamerNickName"] = streamerNickName
      // streamerFansTotal is a nullable Long, so a missing count is written as null, not as zero.
      mandatoryMap["streamerFansTotal"] = streamerFansTotal
    }.let { mandatoryMap }

  data class Builder(
    private val liveBatchId: String?,
    private val liveBatchName: String?,
    private val liveBatchStartTime: Long?,
    private val streamerUserId: String?,
    private val streamerNickName: String?,
    private val streamerFansTotal: Long?,
    private val extra: Map<String, Any>,
  )
}
