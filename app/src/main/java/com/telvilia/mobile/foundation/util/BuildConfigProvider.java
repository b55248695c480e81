/*
 * Reports whether the build is a debug one through a singleton. It delegates to overrideProvider
 * when that is set, and otherwise to a default that is built lazily and whose debug() returns
 * false.
 */
package com.telvilia.mobile.foundation.util;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class BuildConfigProvider {
    public interface IBuildConfigProvider {
        boolean debug();
    }

    @NotNull
    public static final BuildConfigProvider INSTANCE = new BuildConfigProvider();

    /**
     * Kotlin's lazy without a mode argument is synchronized, so the default is built only once
     * even across threads.
     */
    private static final Lazy defaultProviderLazy = LazyKt.lazy(() -> createDefaultInstance());

    private BuildConfigProvider() {
    }

    private static DefaultBuildConfigProvider createDefaultInstance() {
        return new DefaultBuildConfigProvider();
    }

    private DefaultBuildConfigProvider getDefaultInstance() {
        return (DefaultBuildConfigProvider)defaultProviderLazy.getValue();
    }

    private static IBuildConfigProvider overrideProvider;

    // overrideProvider가 없으면 기본 구현을 사용한다.
    private IBuildConfigProvider resolveInstance() {
        return overrideProvider != null ? overrideProvider : (IBuildConfigProvider)this.getDefaultInstance();
    }

    public boolean isDebug() {
        return this.resolveInstance().debug();
    }
}
