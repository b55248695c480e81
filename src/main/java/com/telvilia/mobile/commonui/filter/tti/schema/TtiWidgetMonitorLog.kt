/*
 * Builds a widget-analysis monitoring log record that reports schema id 17211, version 2, from
 * nullable values. The Builder collects values and build() hands them, along with the builder's
 * own extra map, to the private constructor. Each read of mandatory writes every field, plus the
 * fixed logCategory "system" and logType "debug", into one map that is created once per instance
 * and reused. Only analyzeDuration, widgetDistribution, widgetTotalCount and widgetTypeCount have
 * setters. domain, pageName and eventName can be given only through the Builder constructor.
 */
package com.telvilia.mobile.commonui.filter.tti.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 *
 * widget 분석시 통계를 위한 모니터링 로그
 *
 * @SchemaId 17211
 * @SchemaVersion 2
 */
class TtiWidgetMonitorLog private constructor(

	/** domain **/
	private val domain: String?,
	/** pageName **/
	private val pageName: String?,
	/** eventName **/
	private val eventName: String?,
	/** widgetTotalCount **/
	private val widgetTotalCount: Int?,
	/** widgetTypeCount **/
	private val widgetTypeCount: Int?,
	/** widgetDistribution **/
	private val widgetDistribution: String?,
	/** analyzeDuration **/
	private val analyzeDuration: Int?,
	/** extra payload **/
	override val extra: MutableMap<String, Any?>,

	/** Custom **/
	private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { _: String ->
		null
	}
) : SchemaModel {

	// Mandatory fields are written into the map on every access
	override val mandatory: MutableMap<String, Any?>
		get() = mandatoryFields.apply {
			// put stores the key even when the value is null, so every mandatory key is always
			// present in the map.
			this.put("domain", domain)
			// These two entries are constants and do not depend on anything the Builder was given.
			this.put("logCategory", "system")
			this.put("logType", "debug")
			this.put("pageName", pageName)
			this.put("eventName", eventName)
			this.put("widgetTotalCount", widgetTotalCount)
			this.put("widgetTypeCount", widgetTypeCount)
			this.put("widgetDistribution", widgetDistribution)
			this.put("analyzeDuration", analyzeDuration)
		}

	companion object

	// domain has no default, so every Builder must be given it, even if the value is null. All
	// other values default to null.
	data class Builder(
		/** domain **/
		private var domain: String? ,
		/** pageName **/
		private var pageName: String? = null,
		/** eventName **/
		private var eventName: String? = null,
		/** widgetTotalCount **/
		private var widgetTotalCount: Int? = null,
		/** widgetTypeCount **/
		private var widgetTypeCount: Int? = null,
		/** widgetDistribution **/
		private var widgetDistribution: String? = null,
		/** analyzeDuration **/
		private var analyzeDuration: Int? = null,

		private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { _: String -> null },

		private var ignoredField: Boolean? = null
	) {

		fun setAnalyzeDuration(analyzeDuration: Int?): Builder {
			this.analyzeDuration = analyzeDuration
			return this
		}

		// The builder's extra map is passed as the same instance, not a copy, so the built log and
		// the builder share one map.
		fun build(): TtiWidgetMonitorLog {
			return TtiWidgetMonitorLog(
				this.domain,
				this.pageName,
				this.eventName,
				this.widgetTotalCount,
				this.widgetTypeCount,
				this.widgetDistribution,
				this.analyzeDuration,
				extra
			)
		}

		fun setWidgetDistribution(widgetDistribution: String?): Builder {
			this.widgetDistribution = widgetDistribution
			return this
		}

		fun setWidgetTotalCount(widgetTotalCount: Int?): Builder {
			this.widgetTotalCount = widgetTotalCount
			return this
		}

		fun setWidgetTypeCount(widgetTypeCount: Int?): Builder {
			this.widgetTypeCount = widgetTypeCount
			return this
		}
	}

	// These values are fixed for every instance, whatever the Builder held.
	override val id: String = "17211"
	override val version: String = "2"
}
