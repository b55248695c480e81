/*
 * Builds one intro error-log record: a Builder collects nullable strings and free-form extras,
 * build() passes them to the private constructor, and getMandatory() combines them with three
 * constant keys into a single map. The extras stay separate and are exposed through the extra
 * property. Because the constructor is private, the Builder is the only way to create an instance.
 */
package com.telvilia.mobile.domain.intro.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 시스템 요소의 동작이나 리소스 엑세스 결과로 예외가 발생했을 때, 이를 기록
 *
 * @property[pageName] 로그가 발생한 화면명 (String)
 * @property[eventName] 이벤트명 (String)
 * @property[exceptionName] 예외명 (String)
 * @property[factoryInfo] ServiceFallbackProvider 팩토리 정보 (String)
 * @property[coroutineVersion] Coroutine 버전 정보 (String)
 * @property[classLoaderInfo] ClassLoader 정보 (String)
 * @property[splitSourceDirs] splitSourceDirs (String)
 * @property[serviceLoadingContext] ServiceFallbackProvider가 Load된 Thread Context (String)
 */
class DispatchFallbackProvider private constructor(
    private val pageName: String?,
    private val eventName: String?,
    private val exceptionName: String?,
    private val factoryInfo: String?,
    private val coroutineVersion: String?,
    private val classLoaderInfo: String?,
    private val splitSourceDirs: String?,
    private val serviceLoadingContext: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    
    // Constant for this class and returned unchanged by getId().
    private val schemaId = "20248"

    private val schemaVersion = "1"

    override fun getVersion(): String = schemaVersion

    override fun getId(): String = schemaId

    // Writes into this instance's own mandatoryFields map instead of a new one. Every call
    // therefore overwrites the same eleven keys and returns that same map object. Null properties
    // are stored as explicit null entries, so all eleven keys are present even when a value was
    // never set.
    override fun getMandatory(): Map<String, Any?> {
        // These three values are constant; every other key comes from a builder-supplied property.
        mandatoryFields["domain"] = "intro"
        mandatoryFields["logCategory"] = "system"
        mandatoryFields["logType"] = "error"
        mandatoryFields["pageName"] =  pageName
        mandatoryFields["eventName"] =  eventName
        mandatoryFields["exceptionName"] =  exceptionName
        mandatoryFields["factoryInfo"] =  factoryInfo
        mandatoryFields["coroutineVersion"] =  coroutineVersion
        mandatoryFields["classLoaderInfo"] =  classLoaderInfo
        mandatoryFields["splitSourceDirs"] =  splitSourceDirs
        mandatoryFields["serviceLoadingContext"] =  serviceLoadingContext

        return mandatoryFields
    }

    // eventName has no default, so it must be passed when the Builder is created, while every
    // other field starts as null. Each setter returns the builder through apply, so calls chain,
    // e.g. Builder(eventName = "e").pageName("p").build().
    data class Builder(
        var pageName: String? = null,
        var eventName: String?,
        var exceptionName: String? = null,
        var factoryInfo: String? = null,
        var coroutineVersion: String? = null,
        var classLoaderInfo: String? = null,
        var splitSourceDirs: String? = null,
        var serviceLoadingContext: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        var ignoredField: Boolean? = null
    ) {
        fun pageName(pageName: String?) = apply { this.pageName = pageName }

        fun exceptionName(exceptionName: String?) = apply { this.exceptionName = exceptionName }

        fun factoryInfo(factoryInfo: String?) = apply { this.factoryInfo = factoryInfo }

        fun coroutineVersion(coroutineVersion: String?) = apply { this.coroutineVersion = coroutineVersion }

        fun classLoaderInfo(classLoaderInfo: String?) = apply { this.classLoaderInfo = classLoaderInfo }

        fun splitSourceDirs(splitSourceDirs: String?) = apply { this.splitSourceDirs = splitSourceDirs }

        fun serviceLoadingContext(serviceLoadingContext: String?) = apply { this.serviceLoadingContext = serviceLoadingContext }

        fun putExtra(key: String, value: Any) = apply {
            // A repeated key replaces the earlier value.
            extra[key] = value
        }

        // The builder's extra map is passed directly, so entries put after build() also appear in
        // the built object's extra. mandatoryFields is not passed, so each built instance starts
        // with its own empty map.
        fun build() = DispatchFallbackProvider(
            pageName,
            eventName,
            exceptionName,
            factoryInfo,
            coroutineVersion,
            classLoaderInfo,
            splitSourceDirs,
            serviceLoadingContext,
            extra
        )
    }

    companion object
}
