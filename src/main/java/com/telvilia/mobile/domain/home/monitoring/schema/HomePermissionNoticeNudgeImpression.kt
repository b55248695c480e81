/*
 * Builds an impression log record for a home permission notice nudge. Callers fill a Builder,
 * build() passes its values to the private constructor, and the mandatory getter merges them with
 * fixed logCategory and logType values into one map.
 */
package com.telvilia.mobile.domain.home.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * @property domain 도메인
 * @property pageName 페이지 명
 * @property eventName 이벤트 명
 */
class HomePermissionNoticeNudgeImpression private constructor(
  private val domain: String?,
  private val pageName: String?,
  private val eventName: String?,
  override val extra: MutableMap<String, Any?>,
  private val mandatoryFields: MutableMap<String, Any?> =
      mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
  override val id: String = "13315"

  override val version: String = "1"

  // Each read rewrites the same five keys into the one mandatoryFields map and returns that map
  // itself. Repeated reads therefore give equal content, and a caller holding an earlier result
  // holds the same object.
  override val mandatory: Map<String, Any?>
    get() {
      mandatoryFields["domain"] = domain
      mandatoryFields["logCategory"] = "impression"
      mandatoryFields["logType"] = "impression"
      mandatoryFields["pageName"] = pageName
      mandatoryFields["eventName"] = eventName
      return mandatoryFields
    }

  data class Builder constructor(
    private var domain: String? = null,
    private var pageName: String? = null,
    private var eventName: String? = null,
    private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {
      null
    }
  ) {
    fun setDomain(domain: String): Builder {
      this.domain = domain
      return this
    }

    fun setPageName(pageName: String): Builder {
      this.pageName = pageName
      return this
    }

    fun setEventName(eventName: String): Builder {
      this.eventName = eventName
      return this
    }

    // Fields never set stay null and appear as null entries. The extra map is passed on as is, not
    // copied.
    fun build(): HomePermissionNoticeNudgeImpression = HomePermissionNoticeNudgeImpression(
        domain, pageName, eventName, extra)
  }

  companion object
}
