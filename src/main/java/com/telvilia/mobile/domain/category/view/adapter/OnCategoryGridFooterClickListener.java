/*
 * Callback for a category grid footer's see-more button; the button data may be null.
 */
package com.telvilia.mobile.domain.category.view.adapter;

import com.telvilia.mobile.common.dto.category.CategoryFooterDataSeeMoreButtonVO;

import org.jetbrains.annotations.Nullable;

public interface OnCategoryGridFooterClickListener {
    void setOnMenuMoreClick(@Nullable CategoryFooterDataSeeMoreButtonVO data);
}
