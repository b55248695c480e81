/*
 * Describes one dynamic module loading event as a SchemaModel with a fixed schema id and version.
 * Callers create it through the nested Builder, which holds the enum status and module type and
 * turns them into their string values only at build time. The optional duration and error message
 * are set with chained setters before build. getMandatory writes all nine mandatory fields,
 * including the constant log category and log type, into a map owned by the instance and returns
 * that map. Extra fields are handed over from the builder unchanged.
 */
package com.telvilia.mobile.domain.search.common.logger.schema

import com.telvilia.mobile.logger.SchemaModel

class DynamicModuleLoadingStatus private constructor(
        private val domain: String?,
        private val pageName: String?,
        private val eventName: String?,
        private val loadingStatus: String?,
        private val loadDuration: Long?,
        private val errorMessages: String?,
        private val moduleType: String?,
        override val extra: Map<String, Any?>,
        private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override fun getId(): String = SCHEMA_ID

    // Each call overwrites the same keys in the same map and returns that map, so repeated calls
    // give identical entries. A null field is stored as a null entry, not omitted.
    override fun getMandatory(): Map<String, Any?> {
        mandatoryFields["domain"] = domain
        mandatoryFields["logCategory"] = LOG_CATEGORY
        mandatoryFields["logType"] = LOG_TYPE
        mandatoryFields["pageName"] = pageName
        mandatoryFields["eventName"] = eventName
        mandatoryFields["loadingStatus"] = loadingStatus
        mandatoryFields["loadDuration"] = loadDuration
        mandatoryFields["errorMessages"] = errorMessages
        mandatoryFields["moduleType"] = moduleType

        return mandatoryFields
    }

    override fun getVersion(): String = SCHEMA_VERSION

    data class Builder(
            private var domain: String?,
            private var pageName: String?,
            private var eventName: String?,
            private var loadingStatus: LoadingStatus?,
            private var loadDuration: Long? = null,
            private var errorMessages: String? = null,
            private var moduleType: ModuleType?,
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
            private var ignoredField: Boolean? = null
    ) {

        // Covers the usual case, leaving duration, error message and extra at their defaults.
        // Named arguments are needed because moduleType comes after defaulted parameters in the
        // primary constructor.
        constructor(
                domain: String?,
                pageName: String?,
                eventName: String?,
                loadingStatus: LoadingStatus?,
                moduleType: ModuleType?
        ) : this(domain, pageName, eventName, loadingStatus, moduleType = moduleType, ignoredField = null)

        fun setErrorMessages(errorMessages: String?): Builder {
            this.errorMessages = errorMessages
            return this
        }

        fun setLoadDuration(loadDuration: Long?): Builder {
            this.loadDuration = loadDuration
            return this
        }

        // For example, ALREADY_LOADED with SPLITINSTALL builds loadingStatus "already_loaded" and
        // moduleType "splitInstall". A null enum gives a null string.
        fun build() = DynamicModuleLoadingStatus(
                domain = domain,
                pageName = pageName,
                eventName = eventName,
                loadingStatus = loadingStatus?.value,
                loadDuration = loadDuration,
                errorMessages = errorMessages,
                moduleType = moduleType?.value,
                extra = extra
        )
    }

    // getMandatory reports these value strings, not the enum names.
    enum class LoadingStatus(val value: String) {
        LOADING("loading"),
        LOADED("loaded"),
        ALREADY_LOADED("already_loaded"),
        ERROR("error"),
        FACTORY_CREATED("factory_created"),
        FIRST_TIME_DOWNLOAD_FACTORY_CREATED("first_time_download_factory_created")
    }

    enum class ModuleType(val value: String) {
        SPLITINSTALL("splitInstall"),
        OTHER("other")
    }

    companion object {
        private const val SCHEMA_ID = "19744"
        private const val SCHEMA_VERSION = "1"
        private const val LOG_TYPE = "processing"
        private const val LOG_CATEGORY = "event"
        /**
         * These two are public so callers can fill pageName and eventName. The private constants
         * are filled in by getId, getVersion and getMandatory.
         */
        const val PAGE_NAME_IMAGE_SEARCH = "image_search"
        const val EVENT_NAME_LOADING_STATUS = "dynamic_module_loading"
    }
}
