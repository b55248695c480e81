/*
 * Creates SavePendingLoyaltyReloadContextUseCaseImpl instances for Dagger. get pulls a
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
public final class SavePendingLoyaltyReloadContextUseCaseImpl_Factory implements Factory<SavePendingLoyaltyReloadContextUseCaseImpl> {
  private Provider<LoyaltyReloadContextRepository> loyaltyReloadContextRepositoryProvider;

  @Override
  public SavePendingLoyaltyReloadContextUseCaseImpl get() {
    // Every call produces a new use case object, since newInstance always runs the constructor;
    // only the repository it receives may be shared.
    return newInstance(loyaltyReloadContextRepositoryProvider.get());
  }

  public static SavePendingLoyaltyReloadContextUseCaseImpl newInstance(
      LoyaltyReloadContextRepository loyaltyReloadContextRepository) {
    return new SavePendingLoyaltyReloadContextUseCaseImpl(loyaltyReloadContextRepository);
  }
}
