/*
 * Implements SelectLanguageUseCase without doing any work: selectLanguage always returns
 * LanguageNotChanged at once and never suspends.
 */
package com.telvilia.mobile.domain.startup.region.domain;

import kotlin.coroutines.Continuation;

public final class DummySelectLanguageUseCaseImpl implements SelectLanguageUseCase {
    @Override
    public Object selectLanguage(Continuation<? super SelectLanguageResponse> continuation) {
        return SelectLanguageResponse.LanguageNotChanged.INSTANCE;
    }
}
