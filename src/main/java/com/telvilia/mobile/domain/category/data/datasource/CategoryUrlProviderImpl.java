/*
 * Reads the category home path from stored network request URIs on each call and returns a fixed
 * theme-category path.
 */
package com.telvilia.mobile.domain.category.data.datasource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref;

public final class CategoryUrlProviderImpl implements CategoryUrlProvider {
    /**
     * Not cached: each call re-reads shared preferences, so the value may change or be null.
     */
    @Nullable
    public String getCategoryHomeUrl() {
        return NetworkSharedPref.getRequestUris().getCategoriesHome();
    }

    /**
     * Constant path, so the theme request URL is the same on every call.
     */
    @NonNull
    private final String themeCategoryUrl = "/v3/categories/themeCategories";

    @NonNull
    public String getThemeCategoryRequestUrl() {
        return themeCategoryUrl;
    }
}
