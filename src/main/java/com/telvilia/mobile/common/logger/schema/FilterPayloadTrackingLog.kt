/*
 * Models a filter payload tracking log as a SchemaModel with category and type fixed to
 * impression. A Builder takes domain, page name, event name and a type string up front and three
 * optional filter strings through chained setters. build passes these values to the private
 * constructor. The mandatory getter writes them into a map created once per instance and returns
 * that same map on every read, refreshing the values each time.
 */
package com.telvilia.mobile.common.logger.schema

import com.telvilia.mobile.logger.SchemaModel

class FilterPayloadTrackingLog private constructor(
	private val domain: String?,
	private val pageName: String?,
	private val eventName: String?,
	private val type: String?,
	private val filterTypes: String?,
	private val filterTypesWithData: String?,
	private val filterViewTypes: String?,
	override val extra: MutableMap<kotlin.String, kotlin.Any?>,
	private val mandatoryMap: MutableMap<kotlin.String, kotlin.Any?> = mutableMapOf<kotlin.String, kotlin.Any?>().withDefault { null },
) : SchemaModel {
  override val id: String = "20035"

  override val version: String = "1"

  // Nine keys are written on every read, with nulls stored as entries. The type value sits beside
  // the three filter strings, and all of them are passed through as given.
  override val mandatory: MutableMap<kotlin.String, kotlin.Any?>
    get() {
      mandatoryMap["domain"] = domain
      mandatoryMap["logCategory"] = "impression"
      mandatoryMap["logType"] = "impression"
      mandatoryMap["pageName"] = pageName
      mandatoryMap["eventName"] = eventName
      mandatoryMap["type"] = type
      mandatoryMap["filterTypes"] = filterTypes
      mandatoryMap["filterTypesWithData"] = filterTypesWithData
      mandatoryMap["filterViewTypes"] = filterViewTypes
      return mandatoryMap
    }

  data class Builder internal constructor(
    private var domain: String?,
    private var pageName: String?,
    private var eventName: String?,
    private var type: String?,
    private var filterTypes: String? = null,
    private var filterTypesWithData: String? = null,
    private var filterViewTypes: String? = null,
    private val extra: MutableMap<String, Any?> =
        mutableMapOf<String, Any?>().withDefault { null },
    private var ignoredField: Boolean? = null,
  ) {
    // This public constructor starts a builder by requiring the four leading fields positionally.
    // The filter fields default to null, and their setters accept null, so a value can be cleared
    // after it is set.
    constructor(domain: String?, pageName: String?, eventName: String?, type: String?) :
        this(domain, pageName, eventName, type, ignoredField = null)

    fun setFilterTypes(filterTypes: String?): Builder {
      this.filterTypes = filterTypes
      return this
    }

    fun setFilterTypesWithData(filterTypesWithData: String?): Builder {
      this.filterTypesWithData = filterTypesWithData
      return this
    }

    fun setFilterViewTypes(filterViewTypes: String?): Builder {
      this.filterViewTypes = filterViewTypes
      return this
    }

    // The builder's extra map goes to the new instance by reference. Repeated builds from one
    // builder therefore share one extra map.
    fun build(): FilterPayloadTrackingLog {
      return FilterPayloadTrackingLog(
        domain = domain,
        pageName = pageName,
        eventName = eventName,
        type = type,
        filterTypes = filterTypes,
        filterTypesWithData = filterTypesWithData,
        filterViewTypes = filterViewTypes,
        extra = extra
      )
    }
  }

  companion object
}
