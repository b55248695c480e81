/*
 * Keeps a registry of service instances keyed by class simple name, filled at construction with
 * the rich text and view creator implementations. get looks up by simple name and casts the result
 * to the requested type.
 */
package com.telvilia.mobile.rds.extension.service

open class RdsExtensionServiceProviderImpl internal constructor(): RdsExtensionServiceProvider {

    // key : class simple name
    // value : instance of Class with class simple name
    private val services = HashMap<String, Any>()

    init {
        addService(RDS_SERVICE_RICH_TEXT, RdsRichTextServiceImpl())
        addService(RDS_SERVICE_VIEW_CREATOR, RdsViewCreatorServiceImpl())
    }

    internal fun <T: Service> addService(serviceClass: Class<*>, serviceInstance: T) {
        services[serviceClass.simpleName] = serviceInstance
    }

    protected fun getServices(): MutableMap<String, Any> {
        return services
    }

    /**
     * Throws IllegalStateException when nothing is stored under the name; two classes with the
     * same simple name share one entry.
     */
    override fun <T: Service> get(serviceClass: Class<out T>): T {
        return services[serviceClass.simpleName] as? T ?: throw IllegalStateException("ServiceProvider should have the service : ${serviceClass.simpleName}")
    }
}
