/*
 * Shows a category as a header with a group title and subtitle above a two-column grid, whose
 * adapter is created by the base class's setupGrid.
 */
package com.telvilia.mobile.domain.category.common.fragment.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager;
import com.telvilia.mobile.domain.category.common.CategoryABTest;
import com.telvilia.mobile.domain.category.common.R;
import com.telvilia.mobile.domain.category.common.fragment.adapter.OnCategoryGridItemClickListener;

public class DefaultViewHolder extends CategoryViewHolder {

    private LinearLayout headerLayout;
    private View dividerView;
    private TextView nameKoText, nameEnText;
    private RecyclerView gridView;

    public DefaultViewHolder(View view, CategoryIconManager iconManager, OnCategoryGridItemClickListener itemClickListener) {
        super(view, iconManager, itemClickListener);

        // bindViews must run first because setupGrid needs the grid view it finds; setupGrid in
        // turn creates the gridAdapter that bind uses.
        bindViews(view);
        setupGrid(gridView);

        // The check runs once at construction, so a holder keeps the hidden header and recolored
        // divider for its whole life.
        if (CategoryABTest.isThemeCategoryEnabled()) {
            headerLayout.setVisibility(View.GONE);
            dividerView.setBackgroundColor(WidgetUtil.parseColor("#eeeeee"));
        }
    }

    private void bindViews(View view) {
        this.headerLayout = (LinearLayout) view.findViewById(R.id.header_layout);
        this.dividerView = (View) view.findViewById(R.id.divider);
        this.nameKoText = (TextView) view.findViewById(R.id.categoryNameKo);
        this.nameEnText = (TextView) view.findViewById(R.id.categoryNameEn);
        this.gridView = (RecyclerView) view.findViewById(R.id.grid);
    }

    @Override
    public void bind(CategoryVO category) {
        nameKoText.setText(category.getResource().getGroupTitle());
        nameEnText.setText(category.getResource().getGroupSubTitle());
        // The titles are set even when the constructor has hidden the header.
        gridAdapter.setCategory(category);
    }
}
