/*
 * Maps three OTP popup interfaces (the data source, the repository and the use case) to their
 * implementations inside Hilt's ViewModelComponent. Each binding is ViewModel-scoped. One instance
 * of each is created per ViewModel and reused wherever that interface is injected within it, and
 * another ViewModel gets its own set.
 */
package com.telvilia.mobile.auth.di;

import com.telvilia.mobile.auth.otppopup.data.OTPPopupDataSource;
import com.telvilia.mobile.auth.otppopup.data.OTPPopupDataSourceImpl;
import com.telvilia.mobile.auth.otppopup.data.OTPPopupRepository;
import com.telvilia.mobile.auth.otppopup.data.OTPPopupRepositoryImpl;
import com.telvilia.mobile.auth.otppopup.usecase.OTPPopupUseCase;
import com.telvilia.mobile.auth.otppopup.usecase.OTPPopupUseCaseImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.scopes.ViewModelScoped;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn({ViewModelComponent.class})
public interface MemberViewModelModule {
    // A @Binds method has no body; its parameter type names the implementation supplied for the
    // returned interface.
    @Binds
    @ViewModelScoped
    @NotNull
    OTPPopupDataSource bindOTPPopupDataSource(@NotNull final OTPPopupDataSourceImpl dataSource);

    @Binds
    @ViewModelScoped
    @NotNull
    OTPPopupRepository bindOTPPopupRepository(@NotNull final OTPPopupRepositoryImpl repository);

    @Binds
    @ViewModelScoped
    @NotNull
    OTPPopupUseCase bindOTPPopupUseCase(@NotNull final OTPPopupUseCaseImpl useCase);
}
