/*
 * Builds a processing event record in the mlp domain with eventName lazy_Interceptor. A Builder
 * collects the page, scheme, success flag, two delays and a check index; build() hands them to the
 * private constructor, and the mandatory getter lays them out as one map beside fixed domain,
 * logCategory and logType values. Every setter except setPageName accepts null, so a field set
 * earlier can be cleared again.
 */
package com.telvilia.mobile.domain.home.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * @version 1
 * @property pageName 페이지 명
 */
class MlpSplashNudge private constructor(
  private val pageName: String?,
  private val scheme: String?,
  private val isSuccess: Boolean?,
  private val delayTime: Long?,
  private val checkIndex: String?,
  private val delayTimeByConfig: Long?,
  override val extra: MutableMap<String, Any?>,
  private val mandatoryFields: MutableMap<String, Any?> =
      mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
  override val id: String = "14297"

  override val version: String = "1"

  // delayTime and delayTimeByConfig go in as Long and isSuccess as Boolean, so the returned map
  // mixes value types. Unset values appear as null entries under their keys, not as missing keys.
  override val mandatory: Map<String, Any?>
    get() {
      mandatoryFields["domain"] = "mlp"
      mandatoryFields["logCategory"] = "event"
      mandatoryFields["logType"] = "processing"
      mandatoryFields["pageName"] = pageName
      mandatoryFields["eventName"] = "lazy_Interceptor"
      mandatoryFields["scheme"] = scheme
      mandatoryFields["isSuccess"] = isSuccess
      mandatoryFields["delayTime"] = delayTime
      mandatoryFields["checkIndex"] = checkIndex
      mandatoryFields["delayTimeByConfig"] = delayTimeByConfig
      return mandatoryFields
    }

  data class Builder constructor(
    private var pageName: String? = null,
    private var scheme: String? = null,
    private var isSuccess: Boolean? = null,
    private var delayTime: Long? = null,
    private var checkIndex: String? = null,
    private var delayTimeByConfig: Long? = null,
    private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {
      null
    }
  ) {
    // Takes a non-null String, so pageName can be set here but not reset to null. A fresh Builder
    // leaves it null.
    fun setPageName(pageName: String): Builder {
      this.pageName = pageName
      return this
    }

    fun setScheme(scheme: String?): Builder {
      this.scheme = scheme
      return this
    }

    fun setIsSuccess(isSuccess: Boolean?): Builder {
      this.isSuccess = isSuccess
      return this
    }

    fun setDelayTime(delayTime: Long?): Builder {
      this.delayTime = delayTime
      return this
    }

    fun setCheckIndex(checkIndex: String?): Builder {
      this.checkIndex = checkIndex
      return this
    }

    fun setDelayTimeByConfig(delayTimeByConfig: Long?): Builder {
      this.delayTimeByConfig = delayTimeByConfig
      return this
    }

    // Passes the Builder's own extra map without copying it, so the built record and the Builder
    // share one map.
    fun build(): MlpSplashNudge = MlpSplashNudge(pageName, scheme, isSuccess, delayTime, checkIndex,
        delayTimeByConfig, extra)
  }

  companion object
}
