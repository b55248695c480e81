/*
 * Receives loaded categories, which may arrive as null.
 */
package com.telvilia.mobile.common.domainmodel.category;

import org.jetbrains.annotations.Nullable;

public interface LoadCategoriesCallback {
    void onLoadedCategory(@Nullable Categories loadedCategories);
}
