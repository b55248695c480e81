/*
 * Decides whether a possibly null URL string is acceptable.
 */
package com.telvilia.mobile.network.core;

import org.jetbrains.annotations.Nullable;

public interface UrlValidator {
    boolean isValid(@Nullable String url);
}
