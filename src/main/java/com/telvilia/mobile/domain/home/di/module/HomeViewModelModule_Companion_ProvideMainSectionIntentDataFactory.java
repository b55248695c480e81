/*
 * Builds a MainSectionIntentData from the SavedStateHandle and a HomeSectionVO. get() reads both
 * providers, saved state first, and passes the values to the module's Companion method. The result
 * goes through Preconditions.d.
 */
package com.telvilia.mobile.domain.home.di.module;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.common.dto.HomeSectionVO;
import com.telvilia.mobile.domain.home.dto.source.MainSectionIntentData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ScopeMetadata here has no value, unlike the ViewModelScoped sibling factories.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModelModule_Companion_ProvideMainSectionIntentDataFactory implements Factory<MainSectionIntentData> {
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<HomeSectionVO> homeSectionProvider;

  @Override
  public MainSectionIntentData get() {
    return provideMainSectionIntentData(savedStateHandleProvider.get(), homeSectionProvider.get());
  }

  /**
   * The argument order follows get(): savedStateHandle first, then homeSection.
   */
  public static MainSectionIntentData provideMainSectionIntentData(
      SavedStateHandle savedStateHandle, HomeSectionVO homeSection) {
    return Preconditions.d(HomeViewModelModule.Companion.provideMainSectionIntentData(savedStateHandle, homeSection));
  }
}
