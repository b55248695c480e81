/*
 * Supplies the request paths for category calls. The home path is nullable; the theme path is
 * never null.
 */
package com.telvilia.mobile.domain.category.data.datasource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CategoryUrlProvider {
    @Nullable String getCategoryHomeUrl();

    @NotNull String getThemeCategoryRequestUrl();
}
