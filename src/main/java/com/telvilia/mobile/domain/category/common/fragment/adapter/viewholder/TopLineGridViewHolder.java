/*
 * Shows a category as a two-column grid only, with no header; the grid is wired once at
 * construction, and each bind hands the category to its adapter.
 */
package com.telvilia.mobile.domain.category.common.fragment.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager;
import com.telvilia.mobile.domain.category.common.R;
import com.telvilia.mobile.domain.category.common.fragment.adapter.OnCategoryGridItemClickListener;

public class TopLineGridViewHolder extends CategoryViewHolder {

    public TopLineGridViewHolder(View view, CategoryIconManager iconManager, OnCategoryGridItemClickListener itemClickListener) {
        super(view, iconManager, itemClickListener);
        // Must run here, because bind uses the gridAdapter that this creates.
        setupGrid((RecyclerView) view.findViewById(R.id.grid));
    }

    @Override
    public void bind(CategoryVO category) {
        gridAdapter.setCategory(category);
    }
}
