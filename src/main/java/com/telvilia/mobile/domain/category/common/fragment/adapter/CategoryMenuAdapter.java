/*
 * Lists category groups and picks each row's layout and view holder from the group style in the
 * item's resource. getItemViewType turns the style into its enum ordinal, and onCreateViewHolder
 * maps that ordinal back to a holder, so the two must stay in step. All holders share one icon
 * manager and the click listener, and the swipe and text banner holders also get the inner event
 * listener. Items stay empty until setItems supplies a list.
 */
package com.telvilia.mobile.domain.category.common.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager;
import com.telvilia.mobile.domain.category.common.R;
import com.telvilia.mobile.domain.category.common.databinding.ItemCategoryItemTextBannerBinding;
import com.telvilia.mobile.domain.category.common.fragment.adapter.viewholder.BannerItemViewHolder;
import com.telvilia.mobile.domain.category.common.fragment.adapter.viewholder.CategoryViewHolder;
import com.telvilia.mobile.domain.category.common.fragment.adapter.viewholder.DefaultViewHolder;
import com.telvilia.mobile.domain.category.common.fragment.adapter.viewholder.SquareItemViewHolder;
import com.telvilia.mobile.domain.category.common.fragment.adapter.viewholder.SwipeViewHolder;
import com.telvilia.mobile.domain.category.common.fragment.adapter.viewholder.TextBannerViewHolder;
import com.telvilia.mobile.domain.category.common.fragment.adapter.viewholder.TopLineGridViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CategoryMenuAdapter extends RecyclerView.Adapter<CategoryViewHolder>{
    /**
     * Starts as an empty list so getItemCount returns 0 before setItems runs.
     */
    private List<CategoryVO> items;
    private OnCategoryGridItemClickListener listener;
    private CategoryIconManager iconManager;
    private CategoryViewItemInnerEventListener innerEventListener;
    private Context context;


    public CategoryMenuAdapter(Context context, OnCategoryGridItemClickListener listener, CategoryViewItemInnerEventListener innerEventListener) {
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
        // One icon manager is created here and handed to every holder this adapter creates.
        this.iconManager = new CategoryIconManager();
        this.innerEventListener = innerEventListener;
        this.setHasStableIds(true);
    }


    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // Each branch compares viewType with a style ordinal from getItemViewType. For example, a
        // SWIPE item reports SWIPE.ordinal() and lands in the swipe branch.
        if (viewType == CategoryVO.GroupStyleValue.SQUARE.ordinal()) {                  // 스퀘어뷰
            view = inflateView(parent, R.layout.item_category_group_square);
           return  new SquareItemViewHolder(view, iconManager, listener);

        } else if (viewType == CategoryVO.GroupStyleValue.TOP_LINE_GRID.ordinal()) {    // 탑라인 그리드
            view = inflateView(parent, R.layout.item_category_group_grid_top_line);
            return  new TopLineGridViewHolder(view, iconManager, listener);

        } else if (viewType == CategoryVO.GroupStyleValue.BANNER.ordinal()) {           // 배너
            view = inflateView(parent, R.layout.item_category_group_banner);
            return new BannerItemViewHolder(view, iconManager, listener);

        } else if (viewType == CategoryVO.GroupStyleValue.SWIPE.ordinal()) {            // 스와이프형
            view = inflateView(parent, R.layout.item_category_swipe_list);
            return new SwipeViewHolder(view, iconManager, listener, innerEventListener);

        } else if (viewType == CategoryVO.GroupStyleValue.TEXT_BANNER.ordinal()) {      // 텍스트 배너
            // The text banner holder is built from a view binding rather than from a plain
            // inflated view.
            ItemCategoryItemTextBannerBinding itemBinding = ItemCategoryItemTextBannerBinding.inflate(LayoutInflater.from(context), parent, false);
            return new TextBannerViewHolder(itemBinding, iconManager, listener, innerEventListener);

        } else {                                                                        // 기본
            view = inflateView(parent, R.layout.item_category_group_grid_new);
            return new DefaultViewHolder(view, iconManager, listener);
        }
    }


    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // Holders bind only the item; the layout an item needs was fixed when its holder was
        // created for the item's view type.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private View inflateView(ViewGroup parent, int resource) {
        return LayoutInflater.from(context).inflate(resource, parent, false);
    }


    public void setItems(final List<CategoryVO> items) {
        // Keeps the caller's list reference without copying it and redraws all rows. The list must
        // not be null, because getItemCount reads its size.
        this.items = items;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        CategoryVO selectedCategory = items.get(position);
        // Every item must have a non-null resource, because its group style is read without a
        // check.
        CategoryVO.GroupStyleValue groupStyleValue = CategoryVO.GroupStyleValue.getCategoryGroupStyle(selectedCategory.getResource().getGroupStyle());
        return groupStyleValue.ordinal();
    }



}
