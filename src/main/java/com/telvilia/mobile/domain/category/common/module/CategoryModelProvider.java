/*
 * Abstraction for creating the category menu fragment; implementations must never return null.
 */
package com.telvilia.mobile.domain.category.common.module;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public interface CategoryModelProvider {
    @NonNull Fragment newCategoryMenuFragment();
}
