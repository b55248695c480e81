/*
 * Models a deep-link fallback webview log event whose eventName is fixed in code. The Builder
 * takes domain, pageName and deepLinkUrl once, through its constructor, and build() passes them on
 * with the extra map. getMandatory fills the instance's own map with those three values plus the
 * constant category, type and event name.
 */
package com.telvilia.mobile.domain.mlp.monitor.schema

import com.telvilia.mobile.logger.SchemaModel

class MlpDeepLinkFallbackFilterWebview private constructor(private val domain : String?, private val pageName : String?,
		private val deepLinkUrl : String?, override val extra: Map<String, Any?>,
		private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }) : SchemaModel {

	private val schemaId: String = "18666"
	private val schemaVersion: String = "1"

	override fun getId(): String = schemaId

	override fun getMandatory() = mandatoryMap.apply {
		put("domain", domain)
		put("logCategory", "event")
		put("logType", "processing")
		put("pageName", pageName)
		put("eventName", "mlp_deep_link_fallback_filter_webview")
		put("deepLinkUrl", deepLinkUrl)
	}


	override fun getVersion(): String = schemaVersion

	data class Builder(private var domain : String?, private var pageName : String?,
		private var deepLinkUrl : String?, private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
		private var ignoredField: Boolean? = null) {

		// A three-argument call resolves to this constructor rather than to the primary one with
		// defaulted parameters. extra is left at its default empty map. With no setters, the three
		// values fixed here are what every build() produces.
		constructor(domain: String?, pageName: String?, deepLinkUrl: String?) : this(domain, pageName, deepLinkUrl, ignoredField = null)

		fun build(): MlpDeepLinkFallbackFilterWebview = MlpDeepLinkFallbackFilterWebview(domain,
				pageName, deepLinkUrl, extra)
	}
}
