/*
 * Extracts the CategoryVO for a view model from RluxHomeIntentData through
 * PlpViewModelModule.Companion.provideCategoryInfo. Like the home section binding, it carries
 * DomainQualifier and reads the same intent data.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.domain.plp.presentation.model.RluxHomeIntentData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata("com.telvilia.mobile.common.di.qualifier.DomainQualifier")
@DaggerGenerated
public final class PlpViewModelModule_Companion_ProvideRluxHomeCategoryVOFactory implements Factory<CategoryVO> {
  private Provider<RluxHomeIntentData> rluxHomeIntentDataProvider;

  /**
   * Returned without Preconditions.d, matching the home section factory and unlike the other
   * companion factories.
   */
  public static CategoryVO proxyProvideRluxHomeCategoryVo(RluxHomeIntentData rluxHomeIntentData) {
    return PlpViewModelModule.Companion.provideCategoryInfo(rluxHomeIntentData);
  }

  @Override
  public CategoryVO get() {
    return proxyProvideRluxHomeCategoryVo(rluxHomeIntentDataProvider.get());
  }
}
