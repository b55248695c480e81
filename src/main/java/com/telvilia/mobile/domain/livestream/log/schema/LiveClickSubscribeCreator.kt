/*
 * Builds the click log record for turning on live-start notices through a creator. The Builder
 * gathers page, streamer, follow, night-notice, nickname, feed, source, batch and live-type values
 * plus free-form extras, and build() forwards them to the private constructor. getMandatory()
 * merges them with fixed domain, category, type and event values into one map. Unlike the event
 * name, pageName comes from the caller, so it is null unless setPageName runs before build().
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * id: 5873
 * description: 크리에이터 ID를 통한 라이브 알림 받기를 설정한다.
 *
 * mandatory:
 * - eventName: 'setCreatorLiveStartNotice'
 */
class LiveClickSubscribeCreator private constructor(
    private val pageName: String?,
    private val streamerUserId: String?,
    private val isFollow: Boolean?,
    private val allowNightTimeNotice: Boolean?,
    private val streamerNickName: String?,
    private val feedsId: String?,
    private val source: String?,
    private val sourceType: String?,
    private val liveBatchId: String?,
    private val liveType: Long?,
    override val extra: MutableMap<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }

) : SchemaModel {

  override val id: String = "5873"
  override val version: String = "5"

  // Fills the instance's own map on each call and returns it, so calls overwrite the same fourteen
  // keys. Because the map was made with withDefault { null }, getValue on it yields null for an
  // absent key instead of throwing. Every key here is written, with null for any field left unset.
  override fun getMandatory(): MutableMap<String, Any?> {
    mandatory["domain"] = "cmgLive"
    mandatory["logCategory"] = "event"
    mandatory["logType"] = "click"
    mandatory["pageName"] = pageName
    mandatory["eventName"] = "setCreatorLiveStartNotice"
    mandatory["streamerUserId"] = streamerUserId
    mandatory["isFollow"] = isFollow
    mandatory["allowNightTimeNotice"] = allowNightTimeNotice
    mandatory["streamerNickName"] = streamerNickName
    mandatory["feedsId"] = feedsId
    mandatory["source"] = source
    mandatory["sourceType"] = sourceType
    mandatory["liveBatchId"] = liveBatchId
    mandatory["liveType"] = liveType

    return mandatory
  }

  /*
  extra:
  - 필수항목 없음
   */
  data class Builder constructor(
      private var pageName: String? = null,
      private var streamerUserId: String? = null,
      private var isFollow: Boolean? = null,
      private var allowNightTimeNotice: Boolean? = null,
      private var streamerNickName: String? = null,
      private var feedsId: String? = null,
      private var source: String? = null,
      private var sourceType: String? = null,
      private var liveBatchId: String? = null,
      private var liveType: Long? = null,
      private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
  ) {

    // Hands over the Builder's extra map itself, not a copy, so putExtra calls made after build()
    // also change extra on the built instance.
    fun build(): LiveClickSubscribeCreator =
        LiveClickSubscribeCreator(
            pageName = pageName,
            streamerUserId = streamerUserId,
            isFollow = isFollow,
            allowNightTimeNotice = allowNightTimeNotice,
            streamerNickName = streamerNickName,
            feedsId = feedsId,
            source = source,
            sourceType = sourceType,
            liveBatchId = liveBatchId,
            liveType = liveType,
            extra = extra
        )
    // setPageName, setStreamerUserId and setAllowNightTimeNotice take non-null arguments, so these
    // setters can fill their fields but never reset them to null.
    fun setPageName(pageName: String) = apply {
      this.pageName = pageName
    }
    fun setStreamerUserId(streamerUserId: String) = apply {
      this.streamerUserId = streamerUserId
    }
    fun setIsFollow(isFollow: Boolean?) = apply {
      this.isFollow = isFollow
    }
    fun setAllowNightTimeNotice(allowNightTimeNotice: Boolean) = apply {
      this.allowNightTimeNotice = allowNightTimeNotice
    }
    fun setStreamerNickName(streamerNickName: String?) = apply {
      this.streamerNickName = streamerNickName
    }
    fun setFeedsId(feedsId: String?) = apply {
      this.feedsId = feedsId
    }
    fun setSource(source: String?) = apply {
      this.source = source
    }
    fun setSourceType(sourceType: String?) = apply {
      this.sourceType = sourceType
    }
    fun setLiveBatchId(liveBatchId: String?) = apply {
      this.liveBatchId = liveBatchId
    }
    fun setLiveType(liveType: Long?) = apply {
      this.liveType = liveType
    }
    // A repeated key replaces the earlier value. Because the parameter is non-null, this method
    // cannot store a null value under a key.
    fun putExtra(key: String, value: Any) = apply {
      this.extra[key] = value
    }


  }

}
