/*
 * Extends the base review callback with hooks for loaded reviews, list data and sort data.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.callback;

import androidx.annotation.NonNull;

public interface ReviewListInteractorCallback extends ReviewInteractorCallback {
    void onReviewsLoaded(@NonNull Object data);

    void onListLoaded(Object data);

    void onSortLoaded(Object data);
}
