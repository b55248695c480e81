/*
 * Builds a provider by copying eight fixed service classes from another provider at construction;
 * putService can add or replace entries afterwards.
 */
package com.telvilia.mobile.rds.extension.service

class RdsCustomExtensionServiceProvider : RdsExtensionServiceProviderImpl {

    constructor() : super() {
        registerServices(RdsExtensionServiceProvider.getInstance())
    }

    internal constructor(provider: RdsExtensionServiceProvider?) {
        // Services can only be copied from an RdsExtensionServiceProviderImpl. Any other provider,
        // or none, is replaced by a new default one.
        val impl = if(provider is RdsExtensionServiceProviderImpl) provider else RdsExtensionServiceProvider.getInstance()
        registerServices(impl)
    }

    /**
     * Each service is looked up and added on its own, so one missing service does not stop the
     * rest.
     */
    private fun registerServices(impl: RdsExtensionServiceProviderImpl) {
        this.registerService(impl, RDS_SERVICE_IMAGE_LOADER)

        this.registerService(impl, RDS_SERVICE_LOGGER)
        this.registerService(impl, RDS_SERVICE_LOGGING)

        this.registerService(impl, RDS_SERVICE_ACTION_HANDLE)
        this.registerService(impl, RDS_SERVICE_DEFAULT_DYNAMIC_VIEW_MANAGER)
        this.registerService(impl, RDS_SERVICE_RICH_TEXT)
        this.registerService(impl, RDS_SERVICE_VIEW_CREATOR)

        this.registerService(impl, RDS_SERVICE_FEATURE_CONTROL)
    }

    private fun registerService(impl: RdsExtensionServiceProviderImpl, serviceClass: Class<out Service>) {
        serviceClass.also {
            // If the source provider throws IllegalStateException for this class, the error is
            // ignored and this provider lacks that service.
            try {
                this.addService(it, impl.get(it))
            } catch (e: IllegalStateException) {}
        }
    }

    fun putService(serviceClass: Class<*>, serviceInstance: Service) {
        // Keyed by simple name, so same-named classes from different packages overwrite each
        // other, and a later call replaces an earlier instance.
        this.getServices()[serviceClass.simpleName] = serviceInstance
    }
}
