/*
 * Produces the HomeSectionVO for the ViewModel scope by reading it from the SavedStateHandle that
 * savedStateHandleProvider supplies. The binding has no qualifier, as the empty QualifierMetadata
 * shows.
 */
package com.telvilia.mobile.domain.home.di.module;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.common.dto.HomeSectionVO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModelModule_Companion_ProvideHomeSectionFactory implements Factory<HomeSectionVO> {
  private Provider<SavedStateHandle> savedStateHandleProvider;

  @Override
  public HomeSectionVO get() {
    return provideHomeSection(savedStateHandleProvider.get());
  }

  public static HomeSectionVO provideHomeSection(SavedStateHandle savedStateHandle) {
    // This result is returned unchanged, with no Preconditions.d wrapper, unlike the other module
    // factories here.
    return HomeViewModelModule.Companion.provideHomeSection(savedStateHandle);
  }
}
