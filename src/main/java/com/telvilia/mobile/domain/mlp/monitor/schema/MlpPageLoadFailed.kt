/*
 * Models a page-load-failure log event as a SchemaModel. A fluent Builder gathers fourteen
 * optional strings, including api, targetUrl and errorMessage, and build() passes them to the
 * private constructor. getMandatory writes them, together with constant logCategory and logType
 * entries, into a map the instance owns. getId and getVersion return this schema's fixed id and
 * version, and the extra map comes through from the Builder unchanged.
 */
package com.telvilia.mobile.domain.mlp.monitor.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is only reachable through Builder.build. That call omits mandatoryMap, so each
 * instance gets its own empty map whose getValue returns null for missing keys.
 */
class MlpPageLoadFailed private constructor(private val domain : String?, private val pageName : String?,
		private val eventName : String?, private val api : String?, private val targetUrl : String?,
		private val pageVersion : String?, private val trafficName : String?, private val trafficType : String?, private val pageId : String?,
		private val source : String?, private val errorMessage : String?, private val pageVisitId : String?,
		private val widgetId : String?, private val flowId : String?,
		override val extra: Map<String, Any?>,
		private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }) : SchemaModel {

	private val schemaId: String = "9887"
	private val schemaVersion: String = "3"

	override fun getId(): String = schemaId

	// Returns the same instance map each time, refilled with sixteen keys, so earlier results
	// reflect the latest call. A field the Builder never set appears as a key mapped to null
	// rather than being left out.
	override fun getMandatory() = mandatoryMap.apply {
		put("domain", domain)
		// Both logCategory and logType hold the constant "impression" whatever the inputs.
		put("logCategory", "impression")
		put("logType", "impression")
		put("pageName", pageName)
		put("eventName", eventName)
		put("api", api)
		put("targetUrl", targetUrl)
		put("pageVersion", pageVersion)
		put("trafficName", trafficName)
		put("trafficType", trafficType)
		put("pageId", pageId)
		put("source", source)
		put("errorMessage", errorMessage)
		put("pageVisitId", pageVisitId)
		put("widgetId", widgetId)
		put("flowId", flowId)
	}


	override fun getVersion(): String = schemaVersion

	// All fields default to null, so a bare Builder().build() yields an event with only the
	// constant entries non-null. The data-class copy shares the extra map with the original.
	data class Builder(private var domain : String? = null, private var pageName : String? = null,
		private var eventName : String? = null, private var api : String? = null, private var targetUrl : String? = null,
		private var pageVersion : String? = null, private var trafficName : String? = null, private var trafficType : String? = null,
		private var pageId : String? = null, private var source : String? = null, private var errorMessage : String? = null,
		private var pageVisitId : String? = null, private var widgetId : String? = null, private var flowId : String? = null,
		private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }) {

		// domain, pageName, eventName and api take non-null strings through their setters. The
		// remaining setters accept null, which clears a value set earlier.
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

		fun setApi(api: String): Builder {
			this.api = api
			return this
		}

		fun setTargetUrl(targetUrl: String?): Builder {
			this.targetUrl = targetUrl
			return this
		}

		fun setPageVersion(pageVersion: String?): Builder {
			this.pageVersion = pageVersion
			return this
		}

		fun setTrafficName(trafficName: String?): Builder {
			this.trafficName = trafficName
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

		fun setSource(source: String?): Builder {
			this.source = source
			return this
		}

		fun setErrorMessage(errorMessage: String?): Builder {
			this.errorMessage = errorMessage
			return this
		}

		fun setPageVisitId(pageVisitId: String?): Builder {
			this.pageVisitId = pageVisitId
			return this
		}

		fun setWidgetId(widgetId: String?): Builder {
			this.widgetId = widgetId
			return this
		}

		fun setFlowId(flowId: String?): Builder {
			this.flowId = flowId
			return this
		}

		// Produces a separate instance from the current field values on each call. Later setter
		// calls leave earlier results untouched, though all of them share this Builder's extra
		// map.
		fun build(): MlpPageLoadFailed = MlpPageLoadFailed(domain, pageName, eventName,
				api, targetUrl, pageVersion, trafficName, trafficType,
				pageId, source, errorMessage, pageVisitId, widgetId,
				flowId, extra)
	}
}
