/*
 * Contract that submits feedback for a product summary by id, completing once without returning a
 * value.
 */
package com.telvilia.mobile.common.data.repository;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface ProductSummaryFeedbackRepository {
    @NotNull
    Completable submitProductSummaryFeedback(@NotNull String id, @NotNull Object feedback);
}
