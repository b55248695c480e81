/*
 * Reports keyword selection changes as a nullable keyword value and an applied flag, in two
 * variants with identical signatures.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.Nullable;

public interface LLMKeywordAction extends ScopedModule.Proxy {
    void onKeywordSelectionUpdated(@Nullable String keywordValue, boolean applied);

    void onKeywordSelectionUpdatedV2(@Nullable String keywordValue, boolean applied);
}
