/*
 * Dagger module in the singleton component. Its companion supplies RdsExtensionServiceProvider by
 * returning RdsExtensionServiceProvider.Companion.getInstance() instead of constructing one. The
 * interface exposes that companion as a constant so generated factories can call it.
 */
package com.telvilia.mobile.commonui.rds;

import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({SingletonComponent.class})
public interface SingletonRdsModule {
    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    final class Companion {
        static final Companion INSTANCE = new Companion();

        public final RdsExtensionServiceProvider provideRdsExtensionServiceProvider() {
            return RdsExtensionServiceProvider.Companion.getInstance();
        }

        /**
         * The private constructor leaves INSTANCE as the only companion object.
         */
        private Companion() {
        }
    }
}
