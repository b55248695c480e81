/*
 * Wraps an optional Android View behind a one-method interface.
 */
package com.telvilia.mobile.domain.wish.interfaces;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public interface ClickedView {

    @Nullable
    View getView();
}
