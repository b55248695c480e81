/*
 * Creates ConsumePendingLoyaltyReloadContextUseCaseImpl instances for Dagger. get pulls a
 * LoyaltyReloadContextRepository from the stored provider, and newInstance hands it to the
 * constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.loyalty;

import com.telvilia.mobile.domain.search.data.repository.contract.loyalty.LoyaltyReloadContextRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConsumePendingLoyaltyReloadContextUseCaseImpl_Factory implements Factory<ConsumePendingLoyaltyReloadContextUseCaseImpl> {
  /**
   * The save counterpart's factory depends on this same repository type, so whether both use cases
   * see one shared store depends on how the binding for this repository is scoped.
   */
  private Provider<LoyaltyReloadContextRepository> loyaltyReloadContextRepositoryProvider;

  @Override
  public ConsumePendingLoyaltyReloadContextUseCaseImpl get() {
    return newInstance(loyaltyReloadContextRepositoryProvider.get());
  }

  public static ConsumePendingLoyaltyReloadContextUseCaseImpl newInstance(
      LoyaltyReloadContextRepository loyaltyReloadContextRepository) {
    return new ConsumePendingLoyaltyReloadContextUseCaseImpl(loyaltyReloadContextRepository);
  }
}
