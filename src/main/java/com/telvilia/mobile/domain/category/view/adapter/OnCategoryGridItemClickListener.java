/*
 * Callback that receives the category whose item was tapped.
 */
package com.telvilia.mobile.domain.category.view.adapter;

import com.telvilia.mobile.common.dto.category.CategoryVO;

public interface OnCategoryGridItemClickListener {
    void setOnCategoryItemClick(CategoryVO categoryVO);
}
