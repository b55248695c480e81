/*
 * Shows first-level category tabs as a vertical list of text rows, one for each CategoryTabVO.
 * Each row's text is built from the tab's style, and its selected state mirrors the tab's flag. A
 * click on a row passes its position and tab to the optional ItemClickListener. The list is stored
 * as given, not copied, so callers can change tab flags and then notify the adapter to redraw.
 */
package com.telvilia.mobile.domain.category.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.category.CategoryTabVO;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.category.R;

import java.util.List;

public class FirstCategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CategoryTabVO> categories;
    private final ItemClickListener itemClickListener;

    public FirstCategoryListAdapter(final List<CategoryTabVO> categories, final ItemClickListener itemClickListener) {
        this.categories = categories;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_text_normal, parent, false);
        return new CategoryListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final CategoryTabVO vo = categories.get(position);

        final TextView categoryTextView = ((CategoryListViewHolder) holder).categoryName;
        categoryTextView.setText(SpannedUtil.createSpanned(vo.getStyle()));
        // Rows are rebound on each notify, so the selected look follows whatever the tab's flag is
        // at that time.
        categoryTextView.setSelected(vo.isSelected());
        // The lambda captures this bind's position and tab; a later rebind replaces the listener,
        // so a click reports the values from the latest bind.
        categoryTextView.setOnClickListener(view -> onItemClicked(position, vo, view));
    }

    private void onItemClicked(final int position, final CategoryTabVO vo, final View view) {
        // With a null listener, clicks do nothing.
        if (itemClickListener != null) {
            itemClickListener.onClickItem(position, vo);
        }
    }

    static class CategoryListViewHolder extends RecyclerView.ViewHolder {
        private TextView categoryName;

        public CategoryListViewHolder(View view) {
            super(view);
            categoryName = view.findViewById(R.id.categoryName);
        }
    }

    public interface ItemClickListener {
        void onClickItem(int position, CategoryTabVO vo);
    }
}
