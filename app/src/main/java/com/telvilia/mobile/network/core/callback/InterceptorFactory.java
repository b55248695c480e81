/*
 * Supplies an Interceptor each time makeInterceptor is called.
 */
package com.telvilia.mobile.network.core.callback;

public interface InterceptorFactory {

    Interceptor makeInterceptor();
}
