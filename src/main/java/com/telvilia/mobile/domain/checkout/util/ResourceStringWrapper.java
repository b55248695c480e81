/*
 * Abstracts fetching the default checkout title, which may be null.
 */
package com.telvilia.mobile.domain.checkout.util;

import org.jetbrains.annotations.Nullable;

public interface ResourceStringWrapper {
    @Nullable
    String getDefaultTitle();
}
