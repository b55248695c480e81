/*
 * Service-locator contract: get returns the implementation for a Service subtype's class. The
 * Companion builds one RdsExtensionServiceProviderImpl at class initialization and shares it
 * through getInstance and companion.getImpl.
 */
package com.telvilia.mobile.rds.extension.service;

import org.jetbrains.annotations.NotNull;

public interface RdsExtensionServiceProvider {
    /**
     * The bound lets callers get a typed result without casting.
     */
    @NotNull
    <T extends Service> T get(@NotNull Class<? extends T> serviceClass);

    @NotNull
    Companion companion = Companion.INSTANCE;

    final class Companion {
        static final Companion INSTANCE = new Companion();

        private static final RdsExtensionServiceProviderImpl impl = new RdsExtensionServiceProviderImpl();

        @NotNull
        public final RdsExtensionServiceProviderImpl getImpl() {
            return impl;
        }

        private Companion() {
        }
    }

    @NotNull
    static RdsExtensionServiceProviderImpl getInstance() {
        return companion.getImpl();
    }
}
