/*
 * Maps service names to business service implementations. When a name has no registered service, a
 * dynamic proxy of the requested interface is handed out instead. Lookups check real registrations
 * first, then the cache of earlier proxies, and only then build a new proxy. Registering a real
 * service evicts the cached proxy for that name, so later lookups return the real one.
 */
package com.telvilia.mobile.domain.livestream.playersdk.framework.service

import java.lang.reflect.Method
import java.lang.reflect.Proxy

class BusinessServiceManager {

    companion object {
        const val tag = "BusinessServiceManager"
    }

    private val serviceMap = LinkedHashMap<String, IBusinessService>()
    private val proxyCache = LinkedHashMap<String, IBusinessService>()

    fun clearAll(){
        serviceMap.clear()
        proxyCache.clear()
    }

    /**
     * Lookup order is real service, then cached proxy, then a new proxy. So a name is resolved
     * only once per proxy until it is registered or clearAll runs.
     */
    fun getService(serviceName: String, clazz: Class<*>): IBusinessService? {
        val service = serviceMap[serviceName]
        if(service != null){
            return service
        }
        val cacheValue: IBusinessService? = proxyCache[serviceName]
        if(cacheValue != null){
            return cacheValue
        }
        // No service registered under this name: hand out a placeholder proxy instead
        val serviceInterface: IBusinessService? = createProxyService(clazz)
        // If proxy creation failed, the !! throws and the catch swallows it. Nothing is cached and
        // null is returned, so the next call tries again.
        try {
            proxyCache[serviceName] = serviceInterface!!
        } catch (e: Exception) {
        }
        return serviceInterface
    }

    private fun createProxyService(clazz: Class<*>): IBusinessService? {
        val value: IBusinessService?
        try {
            // The handler ignores the method and its arguments and returns a fresh plain Object
            // for every call on the proxy.
            value = Proxy.newProxyInstance(clazz.classLoader, arrayOf(clazz))
            { _: Any?, _: Method?, _: Array<Any?>? -> invokeProxy() } as IBusinessService
        } catch (exception: Exception) {
            return null
        }
        return value
    }

    /**
     * The first registration for a name wins, and later ones are ignored. Callers that already
     * hold the proxy keep it; only new lookups get the real service.
     */
    fun registerService(serviceName: String, service: IBusinessService) {
        if (serviceMap.containsKey(serviceName)) {
            return
        }
        serviceMap[serviceName] = service
        proxyCache.remove(serviceName)
    }

    private fun invokeProxy(): Any {
        return Any()
    }

}
