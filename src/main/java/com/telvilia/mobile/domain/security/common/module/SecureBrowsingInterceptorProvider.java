package com.telvilia.mobile.domain.security.common.module;

/**
 * Hands out a new SecureBrowsingInterceptor for each web view client.
 */
public interface SecureBrowsingInterceptorProvider {
    SecureBrowsingInterceptor newInstance();
}
