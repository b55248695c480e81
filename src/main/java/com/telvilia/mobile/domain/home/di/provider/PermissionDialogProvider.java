/*
 * Defines how a permission dialog is produced for a Context. The result pairs a Dialog with a View
 * and may be null.
 */
package com.telvilia.mobile.domain.home.di.provider;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PermissionDialogProvider {
    @Nullable
    Pair<Dialog, View> permissionDialog(@NotNull Context context);
}
