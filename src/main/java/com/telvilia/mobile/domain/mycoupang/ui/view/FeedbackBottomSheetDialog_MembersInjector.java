/*
 * Dagger members injector for the feedback bottom sheet. It takes a CommonGsonProvider from its
 * provider and assigns it to the sheet's package-visible field. The static method makes the same
 * assignment with a supplied instance, without going through the provider.
 */
package com.telvilia.mobile.domain.mycoupang.ui.view;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeedbackBottomSheetDialog_MembersInjector implements MembersInjector<FeedbackBottomSheetDialog> {
  private Provider<CommonGsonProvider> commonGsonProviderProvider;

  @Override
  public void injectMembers(FeedbackBottomSheetDialog instance) {
    // The provider is asked again on every injection, so its scoping decides whether sheets share
    // one Gson provider.
    injectCommonGsonProvider(instance, commonGsonProviderProvider.get());
  }

  public static void injectCommonGsonProvider(FeedbackBottomSheetDialog instance,
      CommonGsonProvider commonGsonProvider) {
    instance.commonGsonProvider = commonGsonProvider;
  }
}
