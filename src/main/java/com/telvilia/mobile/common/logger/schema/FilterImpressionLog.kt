/*
 * Models a filter impression log as a SchemaModel. A Builder takes the domain, page and event
 * names up front and the optional filter type strings later, and build hands them to the private
 * constructor. The mandatory getter turns them into a key map, with both category and type fixed
 * to impression. The map is created once per instance and rewritten on each read, so repeated
 * reads return the same object.
 */
package com.telvilia.mobile.common.logger.schema

import com.telvilia.mobile.logger.SchemaModel

class FilterImpressionLog private constructor(
	private val domain: String?,
	private val pageName: String?,
	private val eventName: String?,
	private val filterTypes: String?,
	private val filterViewTypes: String?,
	override val extra: MutableMap<kotlin.String, kotlin.Any?>,
	private val mandatoryMap: MutableMap<kotlin.String, kotlin.Any?> = mutableMapOf<kotlin.String, kotlin.Any?>().withDefault { null },
) : SchemaModel {
  override val id: String = "20328"

  override val version: String = "1"

  // Seven keys are written on every read, with nulls stored as entries. The filter strings are
  // copied as given, without parsing.
  override val mandatory: MutableMap<kotlin.String, kotlin.Any?>
    get() {
      mandatoryMap["domain"] = domain
      mandatoryMap["logCategory"] = "impression"
      mandatoryMap["logType"] = "impression"
      mandatoryMap["pageName"] = pageName
      mandatoryMap["eventName"] = eventName
      mandatoryMap["filterTypes"] = filterTypes
      mandatoryMap["filterViewTypes"] = filterViewTypes
      return mandatoryMap
    }

  data class Builder internal constructor(
    private var domain: String?,
    private var pageName: String?,
    private var eventName: String?,
    private var filterTypes: String? = null,
    private var filterViewTypes: String? = null,
    private val extra: MutableMap<String, Any?> =
        mutableMapOf<String, Any?>().withDefault { null },
    private var ignoredField: Boolean? = null,
  ) {
    // This public constructor starts a builder with the three identity fields, given positionally.
    // The two filter fields stay null until their setters run, and both setters accept null to
    // clear a value.
    constructor(domain: String?, pageName: String?, eventName: String?) :
        this(domain, pageName, eventName, ignoredField = null)

    fun setFilterTypes(filterTypes: String?): Builder {
      this.filterTypes = filterTypes
      return this
    }

    fun setFilterViewTypes(filterViewTypes: String?): Builder {
      this.filterViewTypes = filterViewTypes
      return this
    }

    // The new instance shares the builder's extra map rather than receiving a copy, so several
    // builds from one builder share it.
    fun build(): FilterImpressionLog {
      return FilterImpressionLog(
        domain = domain,
        pageName = pageName,
        eventName = eventName,
        filterTypes = filterTypes,
        filterViewTypes = filterViewTypes,
        extra = extra
      )
    }
  }

  companion object
}
