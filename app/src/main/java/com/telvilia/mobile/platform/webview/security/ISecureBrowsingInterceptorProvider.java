/*
 * Factory contract returning a non-null SecureBrowsingInterceptor from newInstance.
 */
package com.telvilia.mobile.platform.webview.security;

import org.jetbrains.annotations.NotNull;

public interface ISecureBrowsingInterceptorProvider {
  @NotNull
  SecureBrowsingInterceptor newInstance();
}
