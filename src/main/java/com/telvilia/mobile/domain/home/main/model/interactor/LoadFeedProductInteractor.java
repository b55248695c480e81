/*
 * Contract for loading one page of feed products from a URL, reporting the payload or a failure
 * through Callback.
 */
package com.telvilia.mobile.domain.home.main.model.interactor;

import androidx.annotation.NonNull;

public interface LoadFeedProductInteractor {
    interface Callback {
        void onSuccess(final Object rdata);
        void onFailure();
    }

    void setPageIndex(final int pageIndex);

    void loadFeed(@NonNull final String requestUrl, @NonNull final Callback callback);

    void cancel();

    boolean isRunning();

    void reset();
}
