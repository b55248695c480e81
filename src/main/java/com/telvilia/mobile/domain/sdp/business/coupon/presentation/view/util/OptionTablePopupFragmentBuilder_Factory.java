/*
 * Dagger factory for OptionTablePopupFragmentBuilder; get delegates to newInstance, which calls
 * the no-argument constructor, so each request gets a fresh builder.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OptionTablePopupFragmentBuilder_Factory implements Factory<OptionTablePopupFragmentBuilder> {
  @Override
  public OptionTablePopupFragmentBuilder get() {
    return newInstance();
  }

  public static OptionTablePopupFragmentBuilder newInstance() {
    return new OptionTablePopupFragmentBuilder();
  }

  /**
   * Lazily holds a single shared factory instance, initialized on first access to this holder
   * class.
   */
  private static final class InstanceHolder {
    static final OptionTablePopupFragmentBuilder_Factory INSTANCE = new OptionTablePopupFragmentBuilder_Factory();
  }
}
