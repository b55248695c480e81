/*
 * Receives the category the user tapped in these category adapters.
 */
package com.telvilia.mobile.domain.category.common.fragment.adapter;

import com.telvilia.mobile.common.dto.category.CategoryVO;

/**
 * 카테고리 아이템 클릭 리스너
 */
public interface OnCategoryGridItemClickListener {
    void onItemClick(CategoryVO category);
}
