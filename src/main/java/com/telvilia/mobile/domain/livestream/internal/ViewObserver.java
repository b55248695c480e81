/*
 * Callback handed a non-null view of type V and a data value on each change.
 */
package com.telvilia.mobile.domain.livestream.internal;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewObserver<V extends View, T> {
    void onChanged(@NotNull V view, T data);

}
