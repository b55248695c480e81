/*
 * Hilt module installed in the ActivityRetainedComponent that binds four interfaces to their
 * implementations: a repository, a data source and two use cases. Callers inject only the
 * interface types, and Dagger hands them the matching Impl.
 */
package com.telvilia.mobile.domain.mycoupang;

import com.telvilia.mobile.domain.mycoupang.data.datasource.MyCoupangLingoDataSource;
import com.telvilia.mobile.domain.mycoupang.data.datasource.MyCoupangLingoDataSourceImpl;
import com.telvilia.mobile.domain.mycoupang.data.repository.MyCoupangLingoRepository;
import com.telvilia.mobile.domain.mycoupang.data.repository.MyCoupangLingoRepositoryImpl;
import com.telvilia.mobile.domain.mycoupang.domain.CreateDeviceAccountStatusUseCase;
import com.telvilia.mobile.domain.mycoupang.domain.CreateDeviceAccountStatusUseCaseImpl;
import com.telvilia.mobile.domain.mycoupang.domain.usecase.GetGwLingoPopupCountUseCase;
import com.telvilia.mobile.domain.mycoupang.domain.usecase.GetGwLingoPopupCountUseCaseImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public interface MyCoupangActivityRetainedModule {

  // A @Binds method has no body; Dagger resolves the interface to the parameter type, so each Impl
  // must itself be something the graph can build.
  @Binds
  @NotNull
  MyCoupangLingoRepository bindMyCoupangLingoRepository(@NotNull MyCoupangLingoRepositoryImpl impl);

  // No scope annotation is on any binding here, so whether instances are shared depends on how
  // each Impl is scoped.
  @Binds
  @NotNull
  MyCoupangLingoDataSource bindMyCoupangLingoDataSource(@NotNull MyCoupangLingoDataSourceImpl impl);

  @Binds
  @NotNull
  CreateDeviceAccountStatusUseCase bindCreateDeviceAccountStatusUseCase(
      @NotNull CreateDeviceAccountStatusUseCaseImpl impl);

  @NotNull
  @Binds
  GetGwLingoPopupCountUseCase bindGetGwLingoPopupCountUseCase(@NotNull GetGwLingoPopupCountUseCaseImpl impl);
}
