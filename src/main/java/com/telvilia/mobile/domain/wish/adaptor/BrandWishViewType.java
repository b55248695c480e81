/*
 * Maps each kind of brand wish row to a RecyclerView view type number and builds the holder for
 * it. Each constant pairs a number with a CommonViewType and overrides getHolder to inflate its
 * own layout into a matching holder. The adapter calls findViewType to turn an item's
 * CommonViewType into a number, and RecyclerView later hands that number to
 * createRecyclerViewType, which finds the constant again and calls its getHolder. Both lookups
 * scan values() in order and return the first match, so the numbers must stay unique.
 */
package com.telvilia.mobile.domain.wish.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.domain.wish.R;
import com.telvilia.mobile.domain.wish.view.viewholder.BaseWishViewHolder;
import com.telvilia.mobile.domain.wish.view.viewholder.BindErrorViewHolder;
import com.telvilia.mobile.domain.wish.view.viewholder.BrandWishCategoryLabelViewHolder;
import com.telvilia.mobile.domain.wish.view.viewholder.BrandWishCategoryTitleViewHolder;
import com.telvilia.mobile.domain.wish.view.viewholder.BrandWishEmptyViewHolder;
import com.telvilia.mobile.domain.wish.view.viewholder.BrandWishListViewHolder;
import com.telvilia.mobile.domain.wish.view.viewholder.BrandWishRecommendViewHolder;

enum BrandWishViewType {
    /**
     * Only this constant and WISH_BRAND_RECOMMEND pass the click listener to their holder; the
     * other constants ignore it.
     */
    BRAND_SHOP_WISH(0, CommonViewType.BRAND_SHOP_WISH) {
        @Override
        public BaseWishViewHolder getHolder(Context context, ViewGroup parent, BrandWishRecyclerAdapter.OnWishListClickEvents clickListener) {
            // attachToRoot is false because RecyclerView attaches the row view itself; parent is
            // still passed so the layout params resolve against it.
            return new BrandWishListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wish_brand_list, parent, false), clickListener);
        }
    },
    WISH_BRAND_EMPTY(1, CommonViewType.WISH_BRAND_EMPTY) {
        @Override
        public BaseWishViewHolder getHolder(Context context, ViewGroup parent, BrandWishRecyclerAdapter.OnWishListClickEvents clickListener) {
            return new BrandWishEmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_brand_wish_empty_list, parent, false));
        }
    },
    WISH_BRAND_CATEGORY_TITLE(2, CommonViewType.WISH_BRAND_CATEGORY_TITLE) {
        @Override
        public BaseWishViewHolder getHolder(Context context, ViewGroup parent, BrandWishRecyclerAdapter.OnWishListClickEvents clickListener) {
            // Inflates a layout from the shared commonui module's resources rather than from this
            // module's R.
            return new BrandWishCategoryTitleViewHolder(LayoutInflater.from(context).inflate(com.telvilia.mobile.commonui.R.layout.item_flat_title_list_view, parent, false));
        }
    },
    WISH_BRAND_RECOMMEND(3, CommonViewType.WISH_BRAND_RECOMMEND) {
        @Override
        public BaseWishViewHolder getHolder(Context context, ViewGroup parent, BrandWishRecyclerAdapter.OnWishListClickEvents clickListener) {
            return new BrandWishRecommendViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wish_recommend_brand_list, parent, false), clickListener);
        }
    },
    WISH_BRAND_CATEGORY_GROUP_BANNER(4, CommonViewType.WISH_BRAND_CATEGORY_GROUP_BANNER) {
        @Override
        public BaseWishViewHolder getHolder(Context context, ViewGroup parent, BrandWishRecyclerAdapter.OnWishListClickEvents clickListener) {
            return new BrandWishCategoryLabelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wish_brand_category_label, parent, false));
        }
    },
    ;

    private int viewType;
    private CommonViewType commonViewType;

    public abstract BaseWishViewHolder getHolder(Context context, ViewGroup parent, BrandWishRecyclerAdapter.OnWishListClickEvents clickListener);

    BrandWishViewType(int viewType, CommonViewType commonViewType) {
        this.viewType = viewType;
        this.commonViewType = commonViewType;
    }

    /**
     * Example: viewType 3 matches WISH_BRAND_RECOMMEND and yields a BrandWishRecommendViewHolder;
     * -1, or any number outside 0 to 4, matches nothing.
     */
    public static BaseWishViewHolder createRecyclerViewType(Context context, ViewGroup parent, int viewType, BrandWishRecyclerAdapter.OnWishListClickEvents clickEvents) {
        for (BrandWishViewType viewTypeNumeric : values()) {
            if (viewType != viewTypeNumeric.getViewType()) continue;
            return viewTypeNumeric.getHolder(context, parent, clickEvents);
        }
        // An unknown number gets an error holder over an empty View instead of throwing.
        return new BindErrorViewHolder(new View(context));
    }

    /**
     * Example: WISH_BRAND_EMPTY returns 1, while NONE, which no constant carries, returns -1; type
     * must be non-null because equals is called on it.
     */
    public static int findViewType(CommonViewType type) {
        for (BrandWishViewType viewTypeNumeric : BrandWishViewType.values()) {
            if (!type.equals(viewTypeNumeric.getCommonViewType())) continue;
            return viewTypeNumeric.viewType;
        }
        return -1;
    }

    public int getViewType() {
        return viewType;
    }

    public CommonViewType getCommonViewType() {
        return commonViewType;
    }
}
