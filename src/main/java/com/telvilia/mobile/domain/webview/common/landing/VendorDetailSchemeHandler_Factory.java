/*
 * Dagger factory for the vendor detail scheme handler, which has no dependencies. get delegates to
 * newInstance, so every call builds a new handler.
 */
package com.telvilia.mobile.domain.webview.common.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VendorDetailSchemeHandler_Factory implements Factory<VendorDetailSchemeHandler> {
  @Override
  public VendorDetailSchemeHandler get() {
    return newInstance();
  }

  public static VendorDetailSchemeHandler newInstance() {
    return new VendorDetailSchemeHandler();
  }

  /**
   * Holds one shared factory instance, created when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final VendorDetailSchemeHandler_Factory INSTANCE = new VendorDetailSchemeHandler_Factory();
  }
}
