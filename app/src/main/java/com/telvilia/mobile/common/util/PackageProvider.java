/*
 * Contract for reading facts about an installed package through a Context: its application name,
 * installer and key hash; only the key-hash lookup may return null.
 */
package com.telvilia.mobile.common.util;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PackageProvider {
    @NotNull String getApplicationNameFromPackage(@NotNull Context context, @NotNull String packageName);
    @NotNull String getInstallerFromPackage();
    @NotNull String getInstallerFromPackage(@NotNull Context context, @NotNull String packageName);
    @Nullable String getKeyHashFromPackage(@NotNull Context context, @NotNull String packageName);
}
