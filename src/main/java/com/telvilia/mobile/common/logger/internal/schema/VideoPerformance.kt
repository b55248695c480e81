/*
 * Describes one video performance log entry as a SchemaModel with a fixed id and version. Values
 * are gathered through the nested Builder and passed by build into the private constructor, then
 * exposed through the mandatory map. Reading mandatory writes every field, plus the constant
 * category and type, into one map held per instance and returns that same map, so each read
 * refreshes it and every caller holds the same object. The extra map comes straight from the
 * builder without copying.
 */
package com.telvilia.mobile.common.logger.internal.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so in the shown code instances come only from Builder.build.
 */
class VideoPerformance private constructor(
	private val domain: String?,
	private val pageName: String?,
	private val eventName: String?,
	private val videoUrl: String?,
	private val useCache: Boolean?,
	private val errorCount: Long?,
	private val videoOffsetTime: Long?,
	private val videoTotalTime: Long?,
	private val firstFrameTime: Long?,
	override val extra: MutableMap<kotlin.String, kotlin.Any?>,
	private val mandatoryMap: MutableMap<kotlin.String, kotlin.Any?> = mutableMapOf<kotlin.String, kotlin.Any?>().withDefault { null },
) : SchemaModel {
  override val id: String = "15192"

  override val version: String = "1"

  // Each access overwrites these eleven keys with the constructor values, storing nulls as entries
  // rather than leaving keys out. Keys added to the returned map under other names survive later
  // reads.
  override val mandatory: MutableMap<kotlin.String, kotlin.Any?>
    get() {
      mandatoryMap["domain"] = domain
      mandatoryMap["logCategory"] = "system"
      mandatoryMap["logType"] = "performance"
      mandatoryMap["pageName"] = pageName
      mandatoryMap["eventName"] = eventName
      mandatoryMap["videoUrl"] = videoUrl
      mandatoryMap["useCache"] = useCache
      mandatoryMap["errorCount"] = errorCount
      mandatoryMap["videoOffsetTime"] = videoOffsetTime
      mandatoryMap["videoTotalTime"] = videoTotalTime
      mandatoryMap["firstFrameTime"] = firstFrameTime
      return mandatoryMap
    }

  // Every field starts null and each setter returns this for chaining. Only setPageName accepts
  // null, so the other fields can stay null only by never being set. As a data class, equals and
  // copy work on these fields, and copy shares the same extra map.
  data class Builder internal constructor(
    private var domain: String? = null,
    private var pageName: String? = null,
    private var eventName: String? = null,
    private var videoUrl: String? = null,
    private var useCache: Boolean? = null,
    private var errorCount: Long? = null,
    private var videoOffsetTime: Long? = null,
    private var videoTotalTime: Long? = null,
    private var firstFrameTime: Long? = null,
    private val extra: MutableMap<String, Any?> =
        mutableMapOf<String, Any?>().withDefault { null }
  ) {
    fun setDomain(domain: String): Builder {
      this.domain = domain
      return this
    }

    fun setErrorCount(errorCount: Long): Builder {
      this.errorCount = errorCount
      return this
    }

    fun setEventName(eventName: String): Builder {
      this.eventName = eventName
      return this
    }

    fun setFirstFrameTime(firstFrameTime: Long): Builder {
      this.firstFrameTime = firstFrameTime
      return this
    }

    fun setPageName(pageName: String?): Builder {
      this.pageName = pageName
      return this
    }

    fun setUseCache(useCache: Boolean): Builder {
      this.useCache = useCache
      return this
    }

    fun setVideoOffsetTime(videoOffsetTime: Long): Builder {
      this.videoOffsetTime = videoOffsetTime
      return this
    }

    fun setVideoTotalTime(videoTotalTime: Long): Builder {
      this.videoTotalTime = videoTotalTime
      return this
    }

    fun setVideoUrl(videoUrl: String): Builder {
      this.videoUrl = videoUrl
      return this
    }

    // The builder's extra map is passed by reference. Instances built from one builder therefore
    // share one extra map, and a change made through one instance's extra shows in the others.
    fun build(): VideoPerformance {
      return VideoPerformance(
        domain = domain,
        pageName = pageName,
        eventName = eventName,
        videoUrl = videoUrl,
        useCache = useCache,
        errorCount = errorCount,
        videoOffsetTime = videoOffsetTime,
        videoTotalTime = videoTotalTime,
        firstFrameTime = firstFrameTime,
        extra = extra
      )
    }
  }

  companion object
}
