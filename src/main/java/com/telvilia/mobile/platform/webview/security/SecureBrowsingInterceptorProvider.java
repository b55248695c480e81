/*
 * Supplies interceptors backed by a new DiagnosticImpl built from the context that WebViewInit
 * holds.
 */
package com.telvilia.mobile.platform.webview.security;

import com.telvilia.mobile.platform.webview.config.WebViewInit;
import com.telvilia.mobile.security.DiagnosticImpl;

public final class SecureBrowsingInterceptorProvider implements ISecureBrowsingInterceptorProvider {
  @Override
  public SecureBrowsingInterceptor newInstance() {
    // Each call builds a new DiagnosticImpl and interceptor, so no state is shared between
    // instances.
    return new SecureBrowsingWebRequestInterceptor(new DiagnosticImpl(WebViewInit.INSTANCE.getContext(), null, null, null, 14, null));
  }
}
