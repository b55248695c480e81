/*
 * Wires the biometric login use cases into the activity-retained component, which Hilt keeps
 * across configuration changes such as rotation. Each @Binds method maps a use-case interface to
 * its Impl class and leaves construction to that class's own factory. None of these bindings
 * carries a scope annotation, so each injection point gets its own instance. The companion
 * supplies the one binding that needs a method body: a logger built from the member module's log
 * interactor.
 */
package com.telvilia.mobile.platform.member.biometric.di;

import com.telvilia.mobile.platform.member.biometric.domain.usecase.BiometricLoginUseCase;
import com.telvilia.mobile.platform.member.biometric.domain.usecase.BiometricLoginUseCaseImpl;
import com.telvilia.mobile.platform.member.biometric.domain.usecase.CheckBiometricRegistrableUseCase;
import com.telvilia.mobile.platform.member.biometric.domain.usecase.CheckBiometricRegistrableUseCaseImpl;
import com.telvilia.mobile.platform.member.biometric.domain.usecase.DeleteBiometricUseCase;
import com.telvilia.mobile.platform.member.biometric.domain.usecase.DeleteBiometricUseCaseImpl;
import com.telvilia.mobile.platform.member.biometric.domain.usecase.InitializeBiometricSignatureUseCase;
import com.telvilia.mobile.platform.member.biometric.domain.usecase.InitializeBiometricSignatureUseCaseImpl;
import com.telvilia.mobile.platform.member.biometric.domain.usecase.RegisterBiometricUseCase;
import com.telvilia.mobile.platform.member.biometric.domain.usecase.RegisterBiometricUseCaseImpl;
import com.telvilia.mobile.platform.member.biometric.domain.usecase.UpdateBiometricPopupExposureUseCase;
import com.telvilia.mobile.platform.member.biometric.domain.usecase.UpdateBiometricPopupExposureUseCaseImpl;
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricLogger;
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricLoggerImpl;
import com.telvilia.mobile.platform.member.init.Member;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public interface BiometricLoginActivityRetainedModule {
    /**
     * Shared handle to the companion, read by the logger factory class to reach
     * provideBiometricLogger.
     */
    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    @Binds
    @NotNull
    BiometricLoginUseCase bindBiometricLoginUseCase(@NotNull BiometricLoginUseCaseImpl impl);

    /**
     * Dagger keys a binding on its return type and not on the method name, so the name differing
     * from the bound type has no effect, and renaming the method changes nothing for consumers.
     */
    @Binds
    @NotNull
    CheckBiometricRegistrableUseCase bindCheckBiometricUseCase(@NotNull CheckBiometricRegistrableUseCaseImpl impl);

    @Binds
    @NotNull
    DeleteBiometricUseCase bindDeleteBiometricUseCase(@NotNull DeleteBiometricUseCaseImpl impl);

    @Binds
    @NotNull
    InitializeBiometricSignatureUseCase bindInitBiometricLoginUseCase(@NotNull InitializeBiometricSignatureUseCaseImpl impl);

    @Binds
    @NotNull
    RegisterBiometricUseCase bindRegisterBiometricUseCase(@NotNull RegisterBiometricUseCaseImpl impl);

    @Binds
    @NotNull
    UpdateBiometricPopupExposureUseCase bindUpdateBiometricPopupExposureDateUseCase(@NotNull UpdateBiometricPopupExposureUseCaseImpl impl);

    /**
     * Holds the provider methods that need bodies. The private constructor together with INSTANCE
     * keeps it to a single object.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();

        /**
         * Creates a new BiometricLoggerImpl on each call and reads the log interactor from
         * Member.INSTANCE at that moment. Each logger therefore wraps whatever interactor Member
         * holds when the logger is requested.
         */
        public final BiometricLogger provideBiometricLogger() {
            return new BiometricLoggerImpl(Member.INSTANCE.getLogInteractor());
        }

        private Companion() {}
    }
}
