/*
 * Service that takes a Context and a URL string and returns a boolean result.
 */
package com.telvilia.mobile.rds.extension.service;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface RdsSchemeService extends Service {
    boolean handleUrl(@NotNull Context context, @NotNull String url);
}
