/*
 * Models one widget-data-retrieved log event as a SchemaModel. A Builder collects fourteen
 * optional string fields, and build() hands them to the private constructor. getMandatory() later
 * lays those fields out as named entries next to fixed logCategory and logType values. getId and
 * getVersion report the schema id and version, which are fixed for this class, and the extra map
 * passes through from the Builder unchanged.
 */
package com.telvilia.mobile.domain.mlp.monitor.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so instances come only from Builder.build. build passes fifteen
 * arguments and leaves mandatoryMap at its default, so each instance owns a fresh map. withDefault
 * only changes getValue, which yields null for a missing key instead of throwing.
 */
class MlgwWidgetDataRetrieved private constructor(private val domain : String?, private val pageName : String?,
		private val eventName : String?, private val landingUrl : String?, private val pageVisitId : String?, private val pageVersion : String?,
		private val trafficType : String?, private val pageId : String?, private val trafficName : String?, private val widgetId : String?,
		private val source : String?, private val flowId : String?, private val type : String?, private val prefix : String?,
		override val extra: Map<String, Any?>,
		private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }) : SchemaModel {

	private val schemaId: String = "9885"
	private val schemaVersion: String = "7"

	override fun getId(): String = schemaId

	// Writes into and returns the same mandatoryMap on every call rather than a new map. Repeated
	// calls overwrite the same sixteen keys, and a caller holding an earlier result sees later
	// writes. A null field still gets its key, with a null value.
	override fun getMandatory() = mandatoryMap.apply {
		put("domain", domain)
		// logCategory and logType are constants of this schema, not Builder inputs.
		put("logCategory", "event")
		put("logType", "processing")
		put("pageName", pageName)
		put("eventName", eventName)
		put("landingUrl", landingUrl)
		put("pageVisitId", pageVisitId)
		put("pageVersion", pageVersion)
		put("trafficType", trafficType)
		put("pageId", pageId)
		put("trafficName", trafficName)
		put("widgetId", widgetId)
		put("source", source)
		put("flowId", flowId)
		put("type", type)
		put("prefix", prefix)
	}


	override fun getVersion(): String = schemaVersion

	// Being a data class, the Builder gets equals, hashCode and copy over all its fields. A copy
	// has its own string fields but holds the same extra map reference. That default extra map is
	// created once per Builder.
	data class Builder(private var domain : String? = null, private var pageName : String? = null,
		private var eventName : String? = null, private var landingUrl : String? = null, private var pageVisitId : String? = null,
		private var pageVersion : String? = null, private var trafficType : String? = null, private var pageId : String? = null,
		private var trafficName : String? = null, private var widgetId : String? = null, private var source : String? = null,
		private var flowId : String? = null, private var type : String? = null, private var prefix : String? = null,
		private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }) {

		// The domain, pageName and eventName setters accept only non-null strings, while the rest
		// accept null. Skipping any setter leaves its field null.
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

		fun setLandingUrl(landingUrl: String?): Builder {
			this.landingUrl = landingUrl
			return this
		}

		fun setPageVisitId(pageVisitId: String?): Builder {
			this.pageVisitId = pageVisitId
			return this
		}

		fun setPageVersion(pageVersion: String?): Builder {
			this.pageVersion = pageVersion
			return this
		}

		fun setTrafficType(trafficType: String?): Builder {
			this.trafficType = trafficType
			return this
		}

		fun setPageId(pageId: String?): Builder {
			this.pageId = pageId
			return this
		}

		fun setTrafficName(trafficName: String?): Builder {
			this.trafficName = trafficName
			return this
		}

		fun setWidgetId(widgetId: String?): Builder {
			this.widgetId = widgetId
			return this
		}

		fun setSource(source: String?): Builder {
			this.source = source
			return this
		}

		fun setFlowId(flowId: String?): Builder {
			this.flowId = flowId
			return this
		}

		fun setType(type: String?): Builder {
			this.type = type
			return this
		}

		fun setPrefix(prefix: String?): Builder {
			this.prefix = prefix
			return this
		}

		// Each call makes a new instance from the current values, so later setter calls do not
		// change objects already built. Every instance built by this Builder shares its extra map.
		fun build(): MlgwWidgetDataRetrieved = MlgwWidgetDataRetrieved(domain, pageName,
				eventName, landingUrl, pageVisitId, pageVersion,
				trafficType, pageId, trafficName, widgetId, source, flowId, type, prefix,
				extra)
	}
}
