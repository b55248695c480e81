/*
 * Exposes no-hit suggestions as an RxJava Flowable, so callers subscribe and receive each emitted
 * NoHitSuggestions instead of reading one snapshot.
 */
package com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion;

import com.telvilia.mobile.domain.search.presentation.viewstate.NoHitSuggestions;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

public interface ObserveNoHitSuggestedKeywordsUseCase extends UseCase {
    /**
     * Never null per the annotation, so callers can subscribe without a null check.
     */
    @NotNull
    Flowable<NoHitSuggestions> invoke();
}
