/*
 * Hilt entry point into the singleton component for code that cannot receive injection. The
 * affiliate manager and model provider it returns have singleton-scoped bindings, so all callers
 * share one instance of each.
 */
package com.telvilia.mobile.domain.share;

import com.telvilia.mobile.domain.share.common.module.ShareAffiliateManager;
import com.telvilia.mobile.domain.share.common.module.ShareModelProvider;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface ShareModuleEntryPoint {
    @NotNull
    ShareAffiliateManager getShareAffiliateManager();
    @NotNull
    ShareModelProvider getShareModelProvider();
}
