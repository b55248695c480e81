/*
 * Dagger module for Hilt's FragmentComponent that supplies AiChatLoggingServiceImpl wherever an
 * AiChatLoggingService is requested, with one shared instance per fragment because of
 * @FragmentScoped.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.logger.aichat.AiChatLoggingService;
import com.telvilia.mobile.common.logger.aichat.AiChatLoggingServiceImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.scopes.FragmentScoped;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(FragmentComponent.class)
public interface FragmentModule {
    @Binds
    @FragmentScoped
    @NotNull
    AiChatLoggingService bindAiChatLogger(@NotNull AiChatLoggingServiceImpl impl);
}
