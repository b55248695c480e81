/*
 * Sets CvsActivity's injected fields. The intent validator and font scale info are read with get()
 * at injection time and set through CommonActivity's injector. The presenter provider is then
 * stored as it is, without being called.
 */
package com.telvilia.mobile.domain.address.presentation.view;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CvsActivity_MembersInjector implements MembersInjector<CvsActivity> {
  private Provider<IntentValidator> validatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleProvider;

  /**
   * Declared without a type argument, so the presenter type is not fixed at this point.
   */
  private Provider presenterProvider;

  @Override
  public void injectMembers(CvsActivity instance) {
    CommonActivity_MembersInjector.injectIntentValidator(instance, validatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleProvider.get());
    // The provider itself is injected, not a provided instance
    injectPresenterProvider(instance, presenterProvider);
  }

  /**
   * Takes a javax.inject.Provider, which the dagger.internal.Provider field can be passed as. The
   * activity can then call get() itself, so it decides when a presenter is obtained and how often.
   */
  public static void injectPresenterProvider(CvsActivity instance,
      javax.inject.Provider presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
