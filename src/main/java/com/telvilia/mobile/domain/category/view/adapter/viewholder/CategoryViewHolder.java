/*
 * Base class for the row holders: it keeps the row's root LinearLayout, the icon manager and click
 * listener passed in, and an inner grid adapter. Subclasses that show a grid must call
 * initGridList before bind touches innerAdapter, which stays null until then.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager;
import com.telvilia.mobile.domain.category.R;
import com.telvilia.mobile.domain.category.view.adapter.CategoryGridItemAdapter;
import com.telvilia.mobile.domain.category.view.adapter.OnCategoryGridItemClickListener;

public abstract class CategoryViewHolder extends RecyclerView.ViewHolder {
    protected LinearLayout rootLayout;
    protected CategoryGridItemAdapter innerAdapter;
    protected CategoryIconManager iconManager;
    protected OnCategoryGridItemClickListener clickListener;

    public CategoryViewHolder(View view, CategoryIconManager iconManager, OnCategoryGridItemClickListener clickListener) {
        super(view);
        // The item layout must provide root_layout as a LinearLayout, otherwise the cast fails;
        // subclasses that add children to rootLayout rely on it being there.
        rootLayout = (LinearLayout) view.findViewById(R.id.root_layout);

        this.iconManager = iconManager;
        this.clickListener = clickListener;
    }

    protected void initGridList(RecyclerView gridView) {
        // Each holder gets its own adapter, which shares this holder's icon manager and click
        // listener.
        innerAdapter = new CategoryGridItemAdapter(itemView.getContext(), iconManager, clickListener);

        // A vertical DividerItemDecoration draws the divider drawable between rows of the
        // two-column grid set up below.
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(itemView.getContext(), DividerItemDecoration.VERTICAL);
        final Drawable dividerDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.item_category_grid_divider);
        itemDecoration.setDrawable(dividerDrawable);

        gridView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
        gridView.addItemDecoration(itemDecoration);
        gridView.setAdapter(innerAdapter);
    }

    public abstract void bind(CategoryVO category);
}
