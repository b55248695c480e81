package com.telvilia.mobile.domain.sdp.di.module;

import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.ToolTipManagerV2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductDetailSingletonModule_Companion_ProvideToolTipManagerFactory implements Factory<ToolTipManagerV2> {
  @Override
  public ToolTipManagerV2 get() {
    return provideToolTipManager();
  }

  public static ToolTipManagerV2 provideToolTipManager() {
    return Preconditions.checkNotNullFromProvides(ProductDetailSingletonModule.companion.provideToolTipManager());
  }

  private static final class InstanceHolder {
    static final ProductDetailSingletonModule_Companion_ProvideToolTipManagerFactory INSTANCE = new ProductDetailSingletonModule_Companion_ProvideToolTipManagerFactory();
  }
}
