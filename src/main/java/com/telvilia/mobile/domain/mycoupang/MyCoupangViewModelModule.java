/*
 * Hilt module installed in the ViewModelComponent that binds interfaces to their Impl classes for
 * selected language, selected region, consent check, global login check and market switch. Every
 * binding is marked @ViewModelScoped, so within one ViewModel each interface yields a single
 * shared instance, while two ViewModels each get their own. The grouping puts a remote data
 * source, a repository and a use case for each feature side by side, except region, which binds
 * only a use case. Because these bindings live in the ViewModel component, they can be injected
 * only into ViewModels and their dependencies, not into activities or fragments directly.
 */
package com.telvilia.mobile.domain.mycoupang;

import com.telvilia.mobile.domain.mycoupang.common.domain.usecase.UpdateSelectedLanguageUseCase;
import com.telvilia.mobile.domain.mycoupang.data.datasource.SelectedLanguageRemoteDataSource;
import com.telvilia.mobile.domain.mycoupang.data.datasource.SelectedLanguageRemoteDataSourceImpl;
import com.telvilia.mobile.domain.mycoupang.data.repository.SelectedLanguageRemoteRepository;
import com.telvilia.mobile.domain.mycoupang.data.repository.SelectedLanguageRemoteRepositoryImpl;
import com.telvilia.mobile.domain.mycoupang.domain.usecase.UpdateSelectedLanguageUseCaseImpl;
import com.telvilia.mobile.domain.mycoupang.domain.usecase.UpdateSelectedRegionUseCase;
import com.telvilia.mobile.domain.mycoupang.domain.usecase.UpdateSelectedRegionUseCaseImpl;
import com.telvilia.mobile.platform.member.consent.data.CheckConsentRemoteDataSource;
import com.telvilia.mobile.platform.member.consent.data.CheckConsentRemoteDataSourceImpl;
import com.telvilia.mobile.platform.member.consent.data.CheckConsentRepository;
import com.telvilia.mobile.platform.member.consent.data.CheckConsentRepositoryImpl;
import com.telvilia.mobile.platform.member.consent.data.GLobalLoginCheckRemoteDataSource;
import com.telvilia.mobile.platform.member.consent.data.GLobalLoginCheckRemoteDataSourceImpl;
import com.telvilia.mobile.platform.member.consent.data.GlobalLoginCheckRepository;
import com.telvilia.mobile.platform.member.consent.data.GlobalLoginCheckRepositoryImpl;
import com.telvilia.mobile.platform.member.consent.domain.CheckConsentUseCase;
import com.telvilia.mobile.platform.member.consent.domain.CheckConsentUseCaseImpl;
import com.telvilia.mobile.platform.member.consent.domain.GlobalLoginCheckUseCase;
import com.telvilia.mobile.platform.member.consent.domain.GlobalLoginCheckUseCaseImpl;
import com.telvilia.mobile.platform.member.marketswitch.data.MarketSwitchRemoteDataSource;
import com.telvilia.mobile.platform.member.marketswitch.data.MarketSwitchRemoteDataSourceImpl;
import com.telvilia.mobile.platform.member.marketswitch.data.MarketSwitchRepository;
import com.telvilia.mobile.platform.member.marketswitch.data.MarketSwitchRepositoryImpl;
import com.telvilia.mobile.platform.member.marketswitch.domain.MarketSwitchUseCase;
import com.telvilia.mobile.platform.member.marketswitch.domain.MarketSwitchUseCaseImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.scopes.ViewModelScoped;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({ViewModelComponent.class})
public interface MyCoupangViewModelModule {

  // Language bindings: a data source, a repository and the update use case, each resolved by
  // Dagger to the Impl named in its parameter, which must itself be buildable by the graph.
  @Binds
  @ViewModelScoped
  @NotNull
  SelectedLanguageRemoteDataSource bindSelectedLanguageRemoteDataSource(@NotNull SelectedLanguageRemoteDataSourceImpl impl);

  @Binds
  @ViewModelScoped
  @NotNull
  SelectedLanguageRemoteRepository bindSelectedLanguageRemoteRepository(@NotNull SelectedLanguageRemoteRepositoryImpl impl);

  @Binds
  @ViewModelScoped
  @NotNull
  UpdateSelectedLanguageUseCase bindUpdateSelectedLanguageUseCase(@NotNull UpdateSelectedLanguageUseCaseImpl impl);

  // Region has only a use case binding here; anything its Impl needs must be bound elsewhere in a
  // component this one can reach.
  @Binds
  @ViewModelScoped
  @NotNull
  UpdateSelectedRegionUseCase bindUpdateSelectedRegionUseCase(@NotNull UpdateSelectedRegionUseCaseImpl impl);

  // Consent check bindings: data source, repository and use case interfaces from the member
  // consent package, each mapped to its Impl and shared within one ViewModel.
  @NotNull
  @Binds
  @ViewModelScoped
  CheckConsentRemoteDataSource bindCheckConsentRemoteDataSource(@NotNull CheckConsentRemoteDataSourceImpl impl);

  @NotNull
  @Binds
  @ViewModelScoped
  CheckConsentRepository bindCheckConsentRepository(@NotNull CheckConsentRepositoryImpl impl);

  @NotNull
  @Binds
  @ViewModelScoped
  CheckConsentUseCase bindCheckConsentUseCase(@NotNull CheckConsentUseCaseImpl impl);

  // Global login check bindings; the data source interface name is spelled
  // GLobalLoginCheckRemoteDataSource, and the method name differs from it, which Dagger ignores
  // since only the types matter.
  @NotNull
  @Binds
  @ViewModelScoped
  GLobalLoginCheckRemoteDataSource bindGlobalLoginCheckRemoteDataSource(@NotNull GLobalLoginCheckRemoteDataSourceImpl impl);

  @NotNull
  @Binds
  @ViewModelScoped
  GlobalLoginCheckRepository bindGlobalLoginCheckRepository(@NotNull GlobalLoginCheckRepositoryImpl impl);

  @NotNull
  @Binds
  @ViewModelScoped
  GlobalLoginCheckUseCase bindGlobalLoginCheckUseCase(@NotNull GlobalLoginCheckUseCaseImpl impl);

  // Market switch bindings: data source, repository and use case, each kept as one instance per
  // ViewModel through @ViewModelScoped.
  @NotNull
  @Binds
  @ViewModelScoped
  MarketSwitchRemoteDataSource bindMarketSwitchRemoteDataSource(@NotNull MarketSwitchRemoteDataSourceImpl impl);

  @NotNull
  @Binds
  @ViewModelScoped
  MarketSwitchRepository bindMarketSwitchRepository(@NotNull MarketSwitchRepositoryImpl impl);

  @NotNull
  @Binds
  @ViewModelScoped
  MarketSwitchUseCase bindMarketSwitchUseCase(@NotNull MarketSwitchUseCaseImpl impl);
}
