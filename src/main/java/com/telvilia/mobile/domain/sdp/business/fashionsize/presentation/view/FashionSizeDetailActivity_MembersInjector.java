/*
 * Fills the injected fields of a FashionSizeDetailActivity. injectMembers first sets the two
 * fields declared on the common activity base through CommonActivity_MembersInjector, then sets
 * the activity's own fontScaleInfoProvider field. Two separate providers feed
 * FontScaleInfoProvider, one for the base-class field and one for the subclass field, so the two
 * fields can hold different instances.
 */
package com.telvilia.mobile.domain.sdp.business.fashionsize.presentation.view;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FashionSizeDetailActivity_MembersInjector implements MembersInjector<FashionSizeDetailActivity> {
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> commonFontScaleInfoProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  @Override
  public void injectMembers(FashionSizeDetailActivity instance) {
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, commonFontScaleInfoProvider.get());
    injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
  }

  /**
   * Writes the field directly, so the activity's fontScaleInfoProvider must stay visible to this
   * package; it can also be called on its own with a ready instance.
   */
  public static void injectFontScaleInfoProvider(FashionSizeDetailActivity instance,
      FontScaleInfoProvider fontScaleInfoProvider) {
    instance.fontScaleInfoProvider = fontScaleInfoProvider;
  }
}
