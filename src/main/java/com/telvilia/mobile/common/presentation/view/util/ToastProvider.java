/*
 * Single-call contract for showing a non-null message to the user as a toast.
 */
package com.telvilia.mobile.common.presentation.view.util;

import org.jetbrains.annotations.NotNull;

public interface ToastProvider {
    void showToast(@NotNull String message);
}
