/*
 * Contract for loading widget data of type T from a URL, handing back the url and trId with the
 * result; cancel stops loading.
 */
package com.telvilia.mobile.domain.fbi.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface FbiWidgetInteractor<T> {

    void fetch(@Nullable String url, @NonNull String trId, @NonNull Callback<T> callback);

    void cancel();

    interface Callback<T> {
        void onLoaded(@NonNull final String url, @NonNull final String trId, @NonNull T body);
    }
}
