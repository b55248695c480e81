/*
 * Returns a ShortcutTooltipActionStream for injection. The static method calls
 * SearchEventStreamModule.Companion.provideShortcutTooltipActionStream(), then Preconditions.d,
 * then casts to the stream type. The factory takes no dependencies and keeps no state between
 * calls.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.presentation.stream.ShortcutTooltipActionStream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class SearchEventStreamModule_Companion_ProvideShortcutTooltipActionStreamFactory implements Factory<ShortcutTooltipActionStream> {
    @Override
    public ShortcutTooltipActionStream get() {
        return provideShortcutTooltipActionStream();
    }

    /**
     * Callable without a factory instance. get() also uses this path, so changing the module call
     * here changes both.
     */
    public static ShortcutTooltipActionStream provideShortcutTooltipActionStream() {
        return (ShortcutTooltipActionStream) Preconditions.d(SearchEventStreamModule.Companion.provideShortcutTooltipActionStream());
    }

    private static final class InstanceHolder {
        static final SearchEventStreamModule_Companion_ProvideShortcutTooltipActionStreamFactory INSTANCE = new SearchEventStreamModule_Companion_ProvideShortcutTooltipActionStreamFactory();
    }
}
