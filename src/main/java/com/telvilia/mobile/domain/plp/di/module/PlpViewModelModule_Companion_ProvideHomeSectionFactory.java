/*
 * Derives the HomeSectionVO for a view model from RluxHomeIntentData by calling
 * PlpViewModelModule.Companion.provideHomeSection. The binding is marked with DomainQualifier, so
 * only injection points carrying that qualifier receive it.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.common.dto.HomeSectionVO;
import com.telvilia.mobile.domain.plp.presentation.model.RluxHomeIntentData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata("com.telvilia.mobile.common.di.qualifier.DomainQualifier")
@DaggerGenerated
public final class PlpViewModelModule_Companion_ProvideHomeSectionFactory implements Factory<HomeSectionVO> {
  private Provider<RluxHomeIntentData> rluxHomeIntentDataProvider;

  /**
   * Returns the module's value directly, without the Preconditions.d step that most sibling
   * factories apply.
   */
  public static HomeSectionVO proxyProvideHomeSection(RluxHomeIntentData rluxHomeIntentData) {
    return PlpViewModelModule.Companion.provideHomeSection(rluxHomeIntentData);
  }

  @Override
  public HomeSectionVO get() {
    return proxyProvideHomeSection(rluxHomeIntentDataProvider.get());
  }
}
