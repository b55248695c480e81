/*
 * Supplies the category menu screen by returning a new CategoryMenuFragment on each call.
 */
package com.telvilia.mobile.domain.category;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.domain.category.common.module.CategoryModelProvider;
import com.telvilia.mobile.domain.category.view.fragment.CategoryMenuFragment;

public final class CategoryModelProviderImpl implements CategoryModelProvider {
    @NonNull
    @Override
    public Fragment newCategoryMenuFragment() {
        // Creates a fresh fragment on every call; nothing is cached.
        return CategoryMenuFragment.Companion.newInstance();
    }
}
