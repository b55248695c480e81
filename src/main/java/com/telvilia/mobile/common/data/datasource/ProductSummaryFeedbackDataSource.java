/*
 * Contract for sending product-summary feedback, which may be of any object type, to a given URL
 * as a Completable.
 */
package com.telvilia.mobile.common.data.datasource;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface ProductSummaryFeedbackDataSource {
    @NotNull
    Completable submitProductSummaryFeedback(@NotNull String url, @NotNull Object feedback);
}
