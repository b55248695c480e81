/*
 * Dagger members injector that fills the delivery benefit group option view's repository field.
 * injectMembers takes a repository from the provider at injection time and hands it to the static
 * injectRepository. That method writes the field directly, so the field must be visible to code in
 * this package.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.deliverybenefitoption;

import com.telvilia.mobile.domain.sdp.business.utnudge.UTNudgeExposureConditionRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DeliveryBenefitGroupOptionView_MembersInjector implements MembersInjector<DeliveryBenefitGroupOptionView> {
  private final Provider<UTNudgeExposureConditionRepository> repositoryProvider;

  public DeliveryBenefitGroupOptionView_MembersInjector(
      Provider<UTNudgeExposureConditionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(DeliveryBenefitGroupOptionView instance) {
    // The provider is queried on each injection, so every view instance gets whatever the provider
    // supplies at that moment.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(DeliveryBenefitGroupOptionView instance,
      UTNudgeExposureConditionRepository repository) {
    // Plain assignment, so a second injection replaces the earlier repository.
    instance.repository = repository;
  }
}
