/*
 * Builds the click log record for opening the VOD clip list in a live room. The Builder collects
 * optional fields, and build() hands them to the private constructor. getMandatory() then writes
 * them, along with fixed domain, category, type, page and event values, into one map that it
 * returns. Neither the returned map nor the extra map is copied, so later changes to either stay
 * visible through the instance.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * id: 5950
 * description: 클립리스트 박스를 오픈한다.
 *
 * mandatory:
 * - pageName: 'liveRoom'
 * - eventName: 'vodClipListOpen'
 * - liveBatchId: 라이브 접속 타입, 라이브ID, 방송회차ID
 */
class LiveClickOpenVodClipList private constructor(
  private val liveBatchId: String?,
  private val streamerUserId: String?,
  private val isFollowStreamer: Boolean?,
  private val source: String?,
  private val sourceType: String?,
  override val extra : MutableMap<String, Any?>,
  private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>()
): SchemaModel {

  override val id: String = "5950"
  override val version: String = "2"

  /**
   * Writes into the instance's own map on every call, so repeated calls overwrite the same ten
   * keys and return the same object. Unset fields still appear as keys with null values, so the
   * key set never varies.
   */
  override fun getMandatory(): MutableMap<String, Any?> {
    mandatory["domain"] = "cmgLive"
    mandatory["logCategory"] = "event"
    mandatory["logType"] = "click"
    mandatory["pageName"] = "liveRoom"
    mandatory["eventName"] = "vodClipListOpen"
    mandatory["liveBatchId"] = liveBatchId
    mandatory["streamerUserId"] = streamerUserId
    mandatory["isFollowStreamer"] = isFollowStreamer
    mandatory["source"] = source
    mandatory["sourceType"] = sourceType

    return mandatory
  }

  /*
  extra:
  - 필수항목 없음
   */
  data class Builder constructor(
      private var liveBatchId: String? = null,
      private var streamerUserId: String? = null,
      private var isFollowStreamer: Boolean? = null,
      private var source: String? = null,
      private var sourceType: String? = null,
      private val extra: MutableMap<String, Any?> = mutableMapOf()
  ) {

    /**
     * Passes the Builder's own extra map rather than a copy, so every instance built from one
     * Builder shares that map.
     */
    fun build(): LiveClickOpenVodClipList =
        LiveClickOpenVodClipList(
            liveBatchId = liveBatchId,
            streamerUserId = streamerUserId,
            isFollowStreamer = isFollowStreamer,
            source = source,
            sourceType = sourceType,
            extra = extra
        )

    /**
     * Takes a non-null String, so this setter can set liveBatchId but never reset it to null.
     */
    fun setLiveBatchId(liveBatchId: String) = apply {
      this.liveBatchId = liveBatchId
    }
    fun setStreamerUserId(streamerUserId: String?) = apply {
      this.streamerUserId = streamerUserId
    }
    fun setIsFollowStreamer(isFollowStreamer: Boolean?) = apply {
      this.isFollowStreamer = isFollowStreamer
    }
    fun setSource(source: String?) = apply {
      this.source = source
    }
    fun setSourceType(sourceType: String?) = apply {
      this.sourceType = sourceType
    }
  }


}
