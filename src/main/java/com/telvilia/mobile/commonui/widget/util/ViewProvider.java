/*
 * Declares a single-method supplier whose provide call returns a non-null View.
 */
package com.telvilia.mobile.commonui.widget.util;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewProvider {
    @NotNull
    View provide();
}
