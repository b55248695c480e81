/*
 * Contract for models that supply optional icon URLs in 2x and 3x variants.
 */
package com.telvilia.mobile.paybox.foundation.domain.model;

import org.jetbrains.annotations.Nullable;

public interface IconUrlProvider {
    @Nullable
    String getIcon2xUrl();

    @Nullable
    String getIcon3xUrl();
}
