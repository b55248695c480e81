/*
 * Callback that reports a category item as shown; the category may be null.
 */
package com.telvilia.mobile.domain.category.view.adapter;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.category.CategoryVO;

public interface OnCategoryGridItemImpressListener {
    void setOnCategoryItemImpress(@Nullable CategoryVO categoryVO);
}
