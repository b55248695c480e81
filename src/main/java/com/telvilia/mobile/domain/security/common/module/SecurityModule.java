/*
 * Class objects used as lookup keys when security modules are registered with and fetched from
 * ModuleManager.
 */
package com.telvilia.mobile.domain.security.common.module;

public class SecurityModule {

    public static final Class<SecurityToolManager> SECURITY_TOOL_MANAGER = SecurityToolManager.class;
    public static final Class<SecureBrowsingInterceptorProvider> SECURE_BROWSING_INTERCEPTOR_PROVIDER = SecureBrowsingInterceptorProvider.class;
}
