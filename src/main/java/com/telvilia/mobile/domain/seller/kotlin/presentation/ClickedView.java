/*
 * Gives access to an Android View through one getter, which may return null.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public interface ClickedView {
    @Nullable
    View getView();
}
