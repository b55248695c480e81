/*
 * Contract for loading data from a URL, delivering it through a callback, and cancelling the load.
 */
package com.telvilia.mobile.domain.home.main.model.interactor;

import androidx.annotation.NonNull;

public interface BenefitWidgetInteractor<T> {
    void load(@NonNull final String url, @NonNull final Callback<T> callback);

    void cancel();

    interface Callback<T> {
        void onLoaded(@NonNull final T data);
    }
}
