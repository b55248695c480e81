/*
 * Defines the review-quest data contract. A load call reports only completion or error as a
 * Completable. Quest data, bottom quest info and snackbar messages reach callers as Observable
 * streams. Bottom quest info and snackbar messages can also be pushed in by callers, so publishers
 * and subscribers share state held by the implementation.
 */
package com.telvilia.mobile.domain.review.data.repository.reviewquest;

import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO;
import com.telvilia.mobile.domain.review.dto.ReviewProfileQuestVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReviewQuestRepository extends Repository {

    /**
     * The Completable carries no value, so a caller learns only whether the load finished or
     * failed.
     */
    @NotNull Completable loadReviewQuest(@NotNull String sourceType, boolean isFromReviewList, @Nullable List<? extends Interceptor<?>> interceptorList);

    @NotNull Observable<ReviewProfileQuestVO> subscribeReviewQuest();
    @NotNull Observable<ReviewProfileQuestVO> subscribeBottomQuestInfo();

    void publishBottomQuestInfo(@NotNull ReviewProfileQuestVO reviewProfileQuestInfo);

    @NotNull Observable<SnackBarMessageVO> subscribeSnackBarMessage();

    void keepSnackBarMessage(@NotNull SnackBarMessageVO snackbarMessage);

    /**
     * Takes no message of its own, so whatever it emits must come from state the implementation
     * already holds.
     */
    void publishSnackBarMessage();
}
