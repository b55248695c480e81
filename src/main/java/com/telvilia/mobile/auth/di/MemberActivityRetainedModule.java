/*
 * Binds the OTPPopupLogger interface to OTPPopupLoggerImpl in Hilt's activity-retained component.
 * The binding is scoped, so one logger instance is shared within that component and survives
 * configuration changes.
 */
package com.telvilia.mobile.auth.di;

import com.telvilia.mobile.auth.otppopup.logger.OTPPopupLogger;
import com.telvilia.mobile.auth.otppopup.logger.OTPPopupLoggerImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn({ActivityRetainedComponent.class})
public interface MemberActivityRetainedModule {
    @Binds
    @ActivityRetainedScoped
    @NotNull
    OTPPopupLogger bindOTPPopupLogger(@NotNull final OTPPopupLoggerImpl logger);
}
