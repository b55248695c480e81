/*
 * Hands Dagger a CommonListPopupBuilder taken from SdpSingletonModule's companion. With no fields
 * to hold a result, each get call runs provideCommonListPopupBuilder again and returns whatever
 * the companion yields that time, after Preconditions.d.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import com.telvilia.mobile.domain.sdp.interfaces.widget.commonlistpopup.CommonListPopupBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SdpSingletonModule_Companion_ProvideCommonListPopupBuilderFactory implements Factory<CommonListPopupBuilder> {
  @Override
  public CommonListPopupBuilder get() {
    return provideCommonListPopupBuilder();
  }

  /**
   * Being static, it produces the same builder without needing an instance of this factory.
   */
  public static CommonListPopupBuilder provideCommonListPopupBuilder() {
    return Preconditions.d(SdpSingletonModule.Companion.provideCommonListPopupBuilder());
  }

  private static final class InstanceHolder {
    static final SdpSingletonModule_Companion_ProvideCommonListPopupBuilderFactory INSTANCE = new SdpSingletonModule_Companion_ProvideCommonListPopupBuilderFactory();
  }
}
