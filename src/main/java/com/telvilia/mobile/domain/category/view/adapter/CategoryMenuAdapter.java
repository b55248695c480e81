/*
 * Renders a list of category groups and picks a row layout for each group style. getItemViewType
 * turns each item's group style string into the ordinal of CategoryVO.GroupStyleValue, and
 * onCreateViewHolder maps that ordinal back to a matching CategoryViewHolder subtype, falling back
 * to a default grid row. Every holder gets the same icon manager and item click listener. Some
 * holders also get the inner event listener, and the grid-with-footer row also gets the footer
 * click listener and, under a feature flag, the impress listener. setItems replaces the whole list
 * and redraws it.
 */
package com.telvilia.mobile.domain.category.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager;
import com.telvilia.mobile.domain.category.R;
import com.telvilia.mobile.domain.category.abtest.CategoryFeatureControl;
import com.telvilia.mobile.domain.category.databinding.ItemCategoryGroupGridWithFooterBinding;
import com.telvilia.mobile.domain.category.databinding.ItemCategoryGroupLargeBinding;
import com.telvilia.mobile.domain.category.databinding.ItemCategoryGroupScrollSquareBinding;
import com.telvilia.mobile.domain.category.databinding.ItemCategoryItemLinkBannerBinding;
import com.telvilia.mobile.domain.category.databinding.ItemCategoryItemTextBannerBinding;
import com.telvilia.mobile.domain.category.databinding.ItemCategoryMessageboxBinding;
import com.telvilia.mobile.domain.category.view.adapter.viewholder.BannerItemViewHolder;
import com.telvilia.mobile.domain.category.view.adapter.viewholder.CategoryViewHolder;
import com.telvilia.mobile.domain.category.view.adapter.viewholder.DefaultViewHolder;
import com.telvilia.mobile.domain.category.view.adapter.viewholder.FlexBoxViewHolder;
import com.telvilia.mobile.domain.category.view.adapter.viewholder.GridWithFooterViewHolder;
import com.telvilia.mobile.domain.category.view.adapter.viewholder.LargeGridViewHolder;
import com.telvilia.mobile.domain.category.view.adapter.viewholder.LinkBannerViewHolder;
import com.telvilia.mobile.domain.category.view.adapter.viewholder.MessageBoxViewHolder;
import com.telvilia.mobile.domain.category.view.adapter.viewholder.ScrollSquareItemViewHolder;
import com.telvilia.mobile.domain.category.view.adapter.viewholder.SquareItemViewHolder;
import com.telvilia.mobile.domain.category.view.adapter.viewholder.SwipeViewHolder;
import com.telvilia.mobile.domain.category.view.adapter.viewholder.TextBannerViewHolder;
import com.telvilia.mobile.domain.category.view.adapter.viewholder.TopLineGridViewHolder;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class CategoryMenuAdapter extends RecyclerView.Adapter<CategoryViewHolder> {

    private Context context;
    private OnCategoryGridItemClickListener clickListener;
    private OnCategoryGridFooterClickListener footerClickListener;
    /**
     * Starts as an empty list, so the adapter shows nothing until setItems runs.
     */
    private List items;
    /**
     * One icon manager is created here and shared by every view holder this adapter creates.
     */
    private CategoryIconManager iconManager;
    private CategoryViewItemInnerEventListener innerEventListener;

    /**
     * Package-private. It is handed only to grid-with-footer rows, and only when the feature flag
     * picks that branch.
     */
    OnCategoryGridItemImpressListener impressListener;

    public CategoryMenuAdapter(Context context, OnCategoryGridItemClickListener clickListener,
                               OnCategoryGridFooterClickListener footerClickListener,
                               CategoryViewItemInnerEventListener innerEventListener,
                               OnCategoryGridItemImpressListener impressListener) {
        this.context = context;
        this.clickListener = clickListener;
        this.footerClickListener = footerClickListener;
        this.items = new ArrayList();
        this.iconManager = new CategoryIconManager();
        this.innerEventListener = innerEventListener;
        this.impressListener = impressListener;
        setHasStableIds(true);
    }

    private View createItemView(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(context).inflate(layoutRes, parent, false);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CategoryViewHolder viewHolder;
        // viewType is the ordinal produced by getItemViewType, so each branch must match an enum
        // constant. Any ordinal without a branch here, DEFAULT included, gets a DefaultViewHolder.
        if (viewType == CategoryVO.GroupStyleValue.SQUARE.ordinal()) {
            // Some styles inflate a layout resource and pass the view, while others inflate a
            // generated view binding. In both cases the parent is passed with attachToRoot false,
            // so the row gets the parent's layout params without being added to it.
            View itemView = createItemView(parent, R.layout.item_category_group_square);
            viewHolder = new SquareItemViewHolder(itemView, iconManager, clickListener, innerEventListener);
        } else if (viewType == CategoryVO.GroupStyleValue.SCROLL_SQUARE.ordinal()) {
            ItemCategoryGroupScrollSquareBinding binding = ItemCategoryGroupScrollSquareBinding.inflate(LayoutInflater.from(context), parent, false);
            viewHolder = new ScrollSquareItemViewHolder(binding, iconManager, clickListener, innerEventListener);
        } else if (viewType == CategoryVO.GroupStyleValue.TOP_LINE_GRID.ordinal()) {
            View itemView = createItemView(parent, R.layout.item_category_group_grid_top_line);
            viewHolder = new TopLineGridViewHolder(itemView, iconManager, clickListener);
        } else if (viewType == CategoryVO.GroupStyleValue.BANNER.ordinal()) {
            View itemView = createItemView(parent, R.layout.item_category_group_banner);
            viewHolder = new BannerItemViewHolder(itemView, iconManager, clickListener);
        } else if (viewType == CategoryVO.GroupStyleValue.SWIPE.ordinal()) {
            View itemView = createItemView(parent, R.layout.item_category_swipe_list);
            viewHolder = new SwipeViewHolder(itemView, iconManager, clickListener, innerEventListener);
        } else if (viewType == CategoryVO.GroupStyleValue.TEXT_BANNER.ordinal()) {
            ItemCategoryItemTextBannerBinding binding = ItemCategoryItemTextBannerBinding.inflate(LayoutInflater.from(context), parent, false);
            viewHolder = new TextBannerViewHolder(binding, iconManager, clickListener, innerEventListener);
        } else if (viewType == CategoryVO.GroupStyleValue.LINK_BANNER.ordinal()) {
            ItemCategoryItemLinkBannerBinding binding = ItemCategoryItemLinkBannerBinding.inflate(LayoutInflater.from(context), parent,false);
            viewHolder = new LinkBannerViewHolder(binding, iconManager, clickListener, innerEventListener);
        } else if (viewType == CategoryVO.GroupStyleValue.LARGE_GRID.ordinal()) {
            ItemCategoryGroupLargeBinding binding = ItemCategoryGroupLargeBinding.inflate(LayoutInflater.from(context), parent, false);
            viewHolder = new LargeGridViewHolder(binding, iconManager, clickListener);
        } else if(viewType == CategoryVO.GroupStyleValue.MESSAGE_BOX.ordinal()) {
            ItemCategoryMessageboxBinding binding = ItemCategoryMessageboxBinding.inflate(LayoutInflater.from(context), parent, false);
            viewHolder = new MessageBoxViewHolder(binding, iconManager, clickListener);
        } else if (viewType == CategoryVO.GroupStyleValue.GRID_WITH_FOOTER.ordinal()) {
            ItemCategoryGroupGridWithFooterBinding binding = ItemCategoryGroupGridWithFooterBinding.inflate(LayoutInflater.from(context), parent, false);
            // The feature flag decides whether footer rows report impressions: one supplier passes
            // impressListener and the other passes null. The result is cast back to
            // CategoryViewHolder.
            viewHolder = (CategoryViewHolder) FeatureControl.getByFeature(
                    CategoryFeatureControl.INGRESS_POINT_FOR_SELLER.getFeatureId(),
                    () -> createGridWithFooter(binding),
                    () -> createGridWithFooterWithoutImpress(binding));
        } else if (viewType == CategoryVO.GroupStyleValue.FLEX_BOX.ordinal()) {
            // This row is created in code instead of being inflated from a layout.
            final FlexboxLayout flexboxLayout = new FlexboxLayout(context);
            viewHolder = new FlexBoxViewHolder(flexboxLayout, iconManager, clickListener);
        } else {
            View itemView = createItemView(parent, R.layout.item_category_group_grid_new);
            viewHolder = new DefaultViewHolder(itemView, iconManager, clickListener);
        }
        return viewHolder;
    }

    private GridWithFooterViewHolder createGridWithFooter(ItemCategoryGroupGridWithFooterBinding binding) {
        return new GridWithFooterViewHolder(binding, iconManager, clickListener, footerClickListener, innerEventListener, impressListener);
    }

    private GridWithFooterViewHolder createGridWithFooterWithoutImpress(ItemCategoryGroupGridWithFooterBinding binding) {
        // Same holder as above but with a null impress listener, so the footer row has nowhere to
        // report impressions.
        return new GridWithFooterViewHolder(binding, iconManager, clickListener, footerClickListener, innerEventListener, null);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // The cast assumes every list entry is a CategoryVO.
        holder.bind((CategoryVO) items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every item needs a non-null resource here. Example: an item whose group style maps to
        // SWIPE returns SWIPE.ordinal(), which onCreateViewHolder turns into a SwipeViewHolder.
        CategoryVO categoryVO = (CategoryVO) items.get(position);

        return CategoryVO.GroupStyleValue.getCategoryGroupStyle(categoryVO.getResource().getGroupStyle()).ordinal();
    }

    public void setItems(List items) {
        // Keeps the caller's list itself, not a copy, and redraws every row. Later changes to that
        // list need another notify call before they show.
        this.items = items;
        notifyDataSetChanged();
    }
}
