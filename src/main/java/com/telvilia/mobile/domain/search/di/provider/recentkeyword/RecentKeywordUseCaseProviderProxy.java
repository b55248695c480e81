/*
 * Lets holders of this ScopedModule.Proxy subtype fetch a non-null RecentKeywordUseCaseProvider
 * through its single accessor.
 */
package com.telvilia.mobile.domain.search.di.provider.recentkeyword;

import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface RecentKeywordUseCaseProviderProxy extends ScopedModule.Proxy {
    @NotNull
    RecentKeywordUseCaseProvider recentKeywordUseCaseProvider();
}
