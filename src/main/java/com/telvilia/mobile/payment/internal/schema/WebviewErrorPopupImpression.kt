/*
 * Describes an error popup impression log event. The Builder collects the domain, page, error and
 * URL fields, and build() hands them to the private constructor. Reading mandatory writes them
 * into one map, together with fixed category, type and event names.
 */
package com.telvilia.mobile.payment.internal.schema

import com.telvilia.mobile.logger.SchemaModel

import kotlin.collections.withDefault

class WebviewErrorPopupImpression
private constructor(
	private val domain: String?,
	private val pageName: String?,
	private val errorCode: String?,
	private val url: String?,
	private val errorDescription: String?,
	override val extra: Map<String, Any?>,
	private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
	override val id: String = _id

	override val version: String = _version

	// Each read overwrites the same eight keys in the one mandatoryMap and returns that instance,
	// so all callers share it; keys a caller adds stay in the map.
	override val mandatory: MutableMap<String, Any?>
	     get() {
			mandatoryMap["domain"] = domain
			mandatoryMap["logCategory"] = "impression"
			mandatoryMap["logType"] = "impression"
			mandatoryMap["pageName"] = pageName
			mandatoryMap["eventName"] = "impression_popup"
			mandatoryMap["errorCode"] = errorCode
			mandatoryMap["url"] = url
			mandatoryMap["errorDescription"] = errorDescription

			return mandatoryMap
	    }

	// Setters return the Builder for chaining; extra has no setter and can only come through this
	// constructor, defaulting to an empty map.
	data class Builder(
		private var domain: String? = null,
		private var pageName: String? = null,
		private var errorCode: String? = null,
		private var url: String? = null,
		private var errorDescription: String? = null,
		private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
	)
	{
		fun setDomain(domain: String) = apply { this.domain = domain }

		fun setErrorCode(errorCode: String?) = apply { this.errorCode = errorCode }

		fun setErrorDescription(errorDescription: String?) = apply { this.errorDescription = errorDescription }

		fun setPageName(pageName: String) = apply { this.pageName = pageName }

		fun setUrl(url: String?) = apply { this.url = url }

		fun build() = WebviewErrorPopupImpression(
				domain = domain,
				pageName = pageName,
				errorCode = errorCode,
				url = url,
				errorDescription = errorDescription,
				extra = extra
			)
	}

	companion object {
		/**
		 * Fixed values reported through id and version for every instance.
		 */
		private const val _id = "10157"
		private const val _version = "1"
	}
}
