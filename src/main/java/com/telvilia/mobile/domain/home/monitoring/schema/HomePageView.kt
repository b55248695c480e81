/*
 * Packages a page-view log record for the home domain, with category view and type page fixed.
 * Page name, event name, landing source, query, system language and two font scales come from
 * Builder. Builder starts from a page name, chained setters fill the rest, putExtra adds free-form
 * entries to extra, and build passes everything to the private constructor. Readers take the
 * mandatory map, extra, id and version through SchemaModel.
 */
package com.telvilia.mobile.domain.home.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class HomePageView private constructor(
        private val pageName: String?,
        private val eventName: String?,
        private val appLandingSrc: String?,
        private val query: String?,
        private val systemLanguage: String?,
        private val systemFontScale: String?,
        private val appliedFontScale: String?,
        override val extra: Map<String, Any?>,
        private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
        // Refills the same map on every read.
        override val mandatory: Map<String, Any?>
            get() = mandatoryMap.apply {
                // Only domain, logCategory and logType are literals. The other seven keys echo
                // constructor values and are null when never set.
                put("domain", "home")
                put("logCategory", "view")
                put("logType", "page")
                put("pageName", pageName)
                put("eventName", eventName)
                put("appLandingSrc", appLandingSrc)
                put("query", query)
                put("systemLanguage", systemLanguage)
                put("systemFontScale", systemFontScale)
                put("appliedFontScale", appliedFontScale)
            }

        override val id: String = "375"
        override val version: String = "4"

        data class Builder(
            private var pageName: String?,
            private var eventName: String? = null,
            private var appLandingSrc: String? = null,
            private var query: String? = null,
            private var systemLanguage: String? = null,
            private var systemFontScale: String? = null,
            private var appliedFontScale: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
            private var ignoredField: Boolean? = null,
        ) {

                // eventName has no setter, so after this constructor it stays null; only the
                // primary constructor with a named eventName sets it. ignoredField is named so the
                // call reaches the primary constructor rather than this one.
                constructor(pageName: String?) : this(
                    pageName,
                    ignoredField = null,
                )

                fun setAppLandingSrc(appLandingSrc: String?): Builder {
                        this.appLandingSrc = appLandingSrc
                        return this
                }

                // Font scales are kept as strings, so the caller decides their format; nothing
                // here parses or range-checks them.
                fun setAppliedFontScale(appliedFontScale: String?): Builder {
                        this.appliedFontScale = appliedFontScale
                        return this
                }

                // extra is handed over as the same map object. Later putExtra calls on this
                // Builder therefore also appear in records it has already built.
                fun build(): HomePageView {
                        return HomePageView(
                            pageName,
                            eventName,
                            appLandingSrc,
                            query,
                            systemLanguage,
                            systemFontScale,
                            appliedFontScale,
                            extra,
                        )
                }

                // Only non-null values are accepted here, though extra itself can hold nulls.
                // Putting an existing key overwrites it, so the last value put wins.
                fun putExtra(key: String, value: Any): Builder {
                        extra[key] = value
                        return this
                }

                fun setQuery(query: String?): Builder {
                        this.query = query
                        return this
                }

                fun setSystemFontScale(systemFontScale: String?): Builder {
                        this.systemFontScale = systemFontScale
                        return this
                }

                fun setSystemLanguage(systemLanguage: String?): Builder {
                        this.systemLanguage = systemLanguage
                        return this
                }
        }

        companion object
}
