/*
 * Declares a handler for the acceptance and permission dialogs. Each dialog has a plain variant
 * and an RDS variant, and each takes a one-method click listener. isDialogShown reports whether a
 * dialog is up.
 */
package com.telvilia.mobile.domain.home.common.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface UserGuideHandler {
    public boolean isDialogShown();

    public void showAcceptance(boolean isForceApproved, boolean isAutoPermission,
                               final OnAcceptanceClosedClickListener listener);

    /**
     * The RDS acceptance variant accepts a null listener. showAcceptance leaves the listener's
     * nullness unmarked.
     */
    void showAcceptanceUseRDS(boolean isForceApproved, boolean isAutoPermission, @Nullable final OnAcceptanceClosedClickListener listener);

    public void showPermissionDialog(@NonNull final OnPermissionDialogClosedClickListener listener);

    void showPermissionDiallogUseRDS(@NonNull final OnPermissionDialogClosedClickListener listener);

    /**
     * Both listener interfaces have one no-argument method, so each can be supplied as a lambda.
     */
    public interface OnAcceptanceClosedClickListener {
        public void onClick();
    }

    public interface OnPermissionDialogClosedClickListener {
        public void onClick();
    }
}
