/*
 * Base holder for the category list's rows: it keeps the row's root LinearLayout, icon manager and
 * click listener, and leaves bind to each subclass. Subclasses that show a two-column grid call
 * setupGrid once from their constructor, which creates the gridAdapter that their bind then feeds.
 */
package com.telvilia.mobile.domain.category.common.fragment.adapter.viewholder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager;
import com.telvilia.mobile.domain.category.common.R;
import com.telvilia.mobile.domain.category.common.fragment.adapter.CategoryGridItemAdapter;
import com.telvilia.mobile.domain.category.common.fragment.adapter.OnCategoryGridItemClickListener;

public abstract class CategoryViewHolder extends RecyclerView.ViewHolder {

    protected LinearLayout rootLayout;
    protected CategoryIconManager iconManager;

    protected OnCategoryGridItemClickListener itemClickListener;
    /**
     * Stays null until setupGrid runs, so a subclass that never calls it must not touch this field
     * in bind.
     */
    protected CategoryGridItemAdapter gridAdapter;

    public CategoryViewHolder(View view, CategoryIconManager iconManager, OnCategoryGridItemClickListener itemClickListener) {
        super(view);
        // The row layout must contain root_layout as a LinearLayout, since the cast fails
        // otherwise; the banner and square rows build their views into it.
        this.rootLayout = (LinearLayout) view.findViewById(R.id.root_layout);
        this.iconManager = iconManager;
        this.itemClickListener = itemClickListener;
    }

    public abstract void bind(CategoryVO category);

    protected void setupGrid(RecyclerView gridView) {
        this.gridAdapter = new CategoryGridItemAdapter(itemView.getContext(), iconManager, itemClickListener);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(itemView.getContext(),
                DividerItemDecoration.VERTICAL);

        Drawable itemDivider = ContextCompat.getDrawable(itemView.getContext(),
                R.drawable.item_category_grid_divider);
        dividerItemDecoration.setDrawable(itemDivider);

        gridView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
        // Each call adds another decoration, so calling setupGrid twice on one RecyclerView would
        // draw the divider twice.
        gridView.addItemDecoration(dividerItemDecoration);
        gridView.setAdapter(gridAdapter);
    }
}
