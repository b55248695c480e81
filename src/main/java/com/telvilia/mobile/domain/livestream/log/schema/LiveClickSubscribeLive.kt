/*
 * Builds the click log record for turning on a live-start notice for a single live batch. The
 * Builder collects page, batch id and name, streamer, follow, planned start time, feed, channel
 * and source values plus extras, and build() forwards them with tracking ids to the private
 * constructor. getMandatory() writes everything, with fixed domain, category, type and event
 * values, into one map it returns. Fields the caller never sets reach that map as null.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * id: 5743
 * description: 개별 라이브 ID를 통한 라이브 알림 받기를 설정한다.
 *
 * mandatory:
 * - eventName: 'setLiveStartNotice'
 * - liveBatchId: 라이브 접속 타입, 라이브ID, 방송회차ID
 */
class LiveClickSubscribeLive private constructor(
    private val pageName: String?,
    private val liveBatchId: String?,
    private val liveBatchName: String?,
    private val streamerUserId: String?,
    private val isFollow: Boolean?,
    private val planStartTime: Long?,
    private val feedsId: String?,
    private val channel: String?,
    private val source: String?,
    private val sourceType: String?,
    private val trCid: String?,
    private val trAid: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

  override val id: String = "5743"
  override val version: String = "5"

  /**
   * Rewrites the same sixteen keys into the instance's own map on every call and returns that map
   * itself rather than a copy. Any field left unset still lands as a key with a null value, so the
   * key set is fixed.
   */
  override fun getMandatory(): MutableMap<String, Any?> {
    mandatory["domain"] = "cmgLive"
    mandatory["logCategory"] = "event"
    mandatory["logType"] = "click"
    mandatory["pageName"] = pageName
    mandatory["eventName"] = "setLiveStartNotice"
    mandatory["liveBatchId"] = liveBatchId
    mandatory["liveBatchName"] = liveBatchName
    mandatory["streamerUserId"] = streamerUserId
    mandatory["isFollow"] = isFollow
    mandatory["planStartTime"] = planStartTime
    mandatory["feedsId"] = feedsId
    mandatory["channel"] = channel
    mandatory["source"] = source
    mandatory["sourceType"] = sourceType
    mandatory["trCid"] = trCid
    mandatory["trAid"] = trAid

    return mandatory
  }

  data class Builder constructor(
      private var pageName: String? = null,
      private var liveBatchId: String? = null,
      private var liveBatchName: String? = null,
      private var streamerUserId: String? = null,
      private var isFollow: Boolean? = null,
      private var planStartTime: Long? = null,
      private var feedsId: String? = null,
      private var channel: String? = null,
      private var source: String? = null,
      private var sourceType: String? = null,
      private var trCid: String? = null,
      private var trAid: String? = null,
      private val extra: MutableMap<String, Any?> = mutableMapOf()
  ) {

    /**
     * Passes the Builder's extra map by reference, so extras added through putExtra after build()
     * also appear on the already built instance, and all builds share it.
     */
    fun build(): LiveClickSubscribeLive =
        LiveClickSubscribeLive(
            pageName = pageName,
            liveBatchId = liveBatchId,
            liveBatchName = liveBatchName,
            streamerUserId = streamerUserId,
            isFollow = isFollow,
            planStartTime = planStartTime,
            feedsId = feedsId,
            channel = channel,
            source = source,
            sourceType = sourceType,
            trCid = trCid,
            trAid = trAid,
            extra = extra
        )

    fun setPageName(pageName: String) = apply {
      this.pageName = pageName
    }
    /**
     * setPageName, setLiveBatchId, setIsFollow and setPlanStartTime take non-null arguments, so
     * these setters can assign their fields but cannot clear them back to null.
     */
    fun setLiveBatchId(liveBatchId: String) = apply {
      this.liveBatchId = liveBatchId
    }
    fun setLiveBatchName(liveBatchName: String?) = apply {
      this.liveBatchName = liveBatchName
    }
    fun setStreamerUserId(streamerUserId: String?) = apply {
      this.streamerUserId = streamerUserId
    }
    fun setIsFollow(isFollow: Boolean) = apply {
      this.isFollow = isFollow
    }
    /**
     * Accepts any Long, including zero or negative values. Nothing here checks the range, and the
     * value reaches the map unchanged.
     */
    fun setPlanStartTime(planStartTime: Long) = apply {
      this.planStartTime = planStartTime
    }
    fun setFeedsId(feedsId: String?) = apply {
      this.feedsId = feedsId
    }
    fun setChannel(channel: String?) = apply {
      this.channel = channel
    }
    fun setSource(source: String?) = apply {
      this.source = source
    }
    fun setSourceType(sourceType: String?) = apply {
      this.sourceType = sourceType
    }
    /**
     * A repeated key overwrites the earlier value, and the non-null parameter means a null value
     * cannot be stored through this method.
     */
    fun putExtra(key: String, value: Any) = apply {
      this.extra[key] = value
    }

  }

}
