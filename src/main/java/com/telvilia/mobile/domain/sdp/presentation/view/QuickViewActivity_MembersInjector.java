/*
 * Fills QuickViewActivity's fields: two that belong to its base activity and one of its own.
 * injectMembers first writes the inherited fields through the base injector's static setters, then
 * sets its own network field through the setter below.
 */
package com.telvilia.mobile.domain.sdp.presentation.view;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.BaseMvvmActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class QuickViewActivity_MembersInjector implements MembersInjector<QuickViewActivity> {
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  @Override
  public void injectMembers(QuickViewActivity instance) {
    // Reuses BaseMvvmActivity_MembersInjector's setters for the inherited intent validator and
    // font scale fields, so this class needs only one setter of its own.
    BaseMvvmActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    BaseMvvmActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
  }

  public static void injectCoupangNetwork(QuickViewActivity instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }
}
