/*
 * Supplies the AffiliateMarketingInteractor bound under the PlpMarketingInteractor qualifier, with
 * metadata recording the Hilt ActivityScoped scope. get resolves the Activity and the
 * ShareModelProvider from their providers and hands both to the static method. That method calls
 * PlpActivityModule.Companion.provideAffiliateMarketingInteractor and returns its result through
 * Preconditions.d.
 */
package com.telvilia.mobile.domain.plp.di.module;

import android.app.Activity;

import com.telvilia.mobile.domain.share.common.model.AffiliateMarketingInteractor;
import com.telvilia.mobile.domain.share.common.module.ShareModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("com.telvilia.mobile.domain.plp.di.module.PlpMarketingInteractor")
@DaggerGenerated
public final class PlpActivityModule_Companion_ProvideAffiliateMarketingInteractorFactory implements Factory<AffiliateMarketingInteractor> {
  private Provider<Activity> activityProvider;

  private Provider<ShareModelProvider> shareModelProvider;

  @Override
  public AffiliateMarketingInteractor get() {
    return provideAffiliateMarketingInteractor(activityProvider.get(), shareModelProvider.get());
  }

  /**
   * Public and static, so a caller that already holds both dependencies can build the interactor
   * without this factory's Provider fields.
   */
  public static AffiliateMarketingInteractor provideAffiliateMarketingInteractor(Activity activity,
      ShareModelProvider shareModelProvider) {
    return Preconditions.d(PlpActivityModule.Companion.provideAffiliateMarketingInteractor(activity, shareModelProvider));
  }
}
