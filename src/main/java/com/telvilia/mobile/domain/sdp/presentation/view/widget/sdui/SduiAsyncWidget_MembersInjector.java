/*
 * Dagger members injector that fills an SduiAsyncWidget's commonGsonProvider and
 * crashlyticsWrapper fields. injectMembers takes one value from each provider and assigns it
 * through the static helpers, which other generated code can also call directly.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.sdui;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SduiAsyncWidget_MembersInjector implements MembersInjector<SduiAsyncWidget> {
  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<CommonGsonProvider> commonGsonProviderProvider;

  @Override
  public void injectMembers(SduiAsyncWidget instance) {
    // Each call fetches values through get(), assigning commonGsonProvider before
    // crashlyticsWrapper.
    injectCommonGsonProvider(instance, commonGsonProviderProvider.get());
    injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
  }

  /**
   * Writing the field directly requires it to be non-private and visible from this package.
   */
  public static void injectCrashlyticsWrapper(SduiAsyncWidget sduiAsyncWidget,
      CrashlyticsWrapper exceptionLogger) {
    sduiAsyncWidget.crashlyticsWrapper = exceptionLogger;
  }

  public static void injectCommonGsonProvider(SduiAsyncWidget sduiAsyncWidget,
      CommonGsonProvider commonGsonProvider) {
    sduiAsyncWidget.commonGsonProvider = commonGsonProvider;
  }
}
