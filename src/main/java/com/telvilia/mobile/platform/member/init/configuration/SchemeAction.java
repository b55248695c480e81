/*
 * Hands a URL and a Context to an implementation, which returns a boolean result.
 */
package com.telvilia.mobile.platform.member.init.configuration;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface SchemeAction {
   boolean handleScheme(@NotNull Context context, @NotNull String url);
}
