package com.telvilia.mobile.rds.foundation

/**
 * RDS에서 제공하거나 서비스 업무 중 제공해야하는 서비스 객체들을 관리한다.
 */
object RdsServiceProvider {
    /**
     * Keyed by simple class name, so same-named classes in different packages share one entry.
     */
    private val services: MutableMap<String, Service> = hashMapOf()

    /**
     * RDS에서 제공하는 서비스 객체를 등록할 때 사용한다.
     *
     * @param serviceClass 등록할 서비스 객체의 클래스
     * @param serviceInstance 등록할 서비스 객체의 인스턴스
     */
    fun registerService(
        serviceClass: Class<*>,
        serviceInstance: Service
    ) {
        val serviceClassName = serviceClass.simpleName
        // Registering again under the same name replaces the earlier instance.
        services[serviceClassName] = serviceInstance
    }

    /**
     * 등록한 서비스 객체를 요청할 때 사용한다.
     *
     * @param serviceClass 요청할 서비스 객체의 클래스
     * @return 서비스 객체의 인스턴스
     * @throws IllegalStateException 서비스 객체를 찾을 수 없는 경우
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Service> getService(serviceClass: Class<T>): T {
        val serviceClassName = serviceClass.simpleName
        return (services[serviceClassName]
            ?: throw IllegalStateException("ServiceProvider should have the service : $serviceClassName")) as T
    }

}
