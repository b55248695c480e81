/*
 * Shows the children of one category as a grid of cells, each with a title, a subname, an optional
 * badge and an icon. setCategory stores the category, takes its children, drops those that
 * CategoryHelper marks as hidden everywhere, and refreshes the list. Binding then reads that
 * filtered list, and it also reads the parent category's group style to adjust the layout. A click
 * on a cell passes its child to the click listener, and under a feature flag each bind also
 * reports the child to the impress listener.
 */
package com.telvilia.mobile.domain.category.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager;
import com.telvilia.mobile.domain.category.R;
import com.telvilia.mobile.domain.category.abtest.CategoryFeatureControl;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CategoryGridItemAdapter extends RecyclerView.Adapter<CategoryGridItemAdapter.GridViewHolder> {

    private Context context;
    private CategoryIconManager iconManager;
    /**
     * Filtered copy of the current category's children. It stays null until setCategory runs, and
     * getItemCount and onBindViewHolder need it set first.
     */
    private List items;
    private OnCategoryGridItemClickListener clickListener;
    /**
     * Parent category whose group style decides the layout tweaks. Only setCategory sets it.
     */
    private CategoryVO category;
    private OnCategoryGridItemImpressListener impressListener;

    public CategoryGridItemAdapter(Context context, CategoryIconManager iconManager, OnCategoryGridItemClickListener clickListener) {
        this.context = context;
        this.iconManager = iconManager;
        this.clickListener = clickListener;
        setHasStableIds(true);
    }

    private View createItemView(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(context).inflate(layoutRes, parent, false);
    }

    /**
     * 카테고리 삭제 대상 판단 함수
     * - 아래 함수는 {@link CategoryGridItemAdapter} 와 {@link CategorySwipeBannerAdapter} 는 두 곳에서 사용
     */
    private void removeExcludedItems(){
        // Filters a copy so that the children list held by the category is left untouched. On any
        // exception, such as a null list, the failure is only logged and items keeps the
        // unfiltered list.
        try {
            List itemCopy = new ArrayList(items);
            Iterator iterator = itemCopy.iterator();
            while (iterator.hasNext())
                if (CategoryHelper.isHideAllArea((CategoryVO) iterator.next()))
                    iterator.remove();
            this.items = itemCopy;
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
        }
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridViewHolder(createItemView(parent, R.layout.item_category_item_left_icon));
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        // isEven alternates with position. Positions 0, 2 and 4 bind as even, with the divider
        // shown. Positions 1, 3 and 5 bind as odd, with the divider hidden and, in non-default
        // group styles, a 14dp left margin on the thumbnail.
        holder.bind((CategoryVO) items.get(position), position % 2 == 0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same value for every position, because it comes from the parent category.
        // onCreateViewHolder ignores this value and always inflates one layout.
        return isDefaultGroupStyle() ? 0 : 1;
    }

    private boolean isDefaultGroupStyle() {
        // The style counts as default when the category has no resource, or when its group style
        // string maps to DEFAULT.
        return category.getResource() == null || CategoryVO.GroupStyleValue.getCategoryGroupStyle(category.getResource().getGroupStyle())
                == CategoryVO.GroupStyleValue.DEFAULT;
    }

    public void setCategory(CategoryVO categoryVO) {
        this.category = categoryVO;
        this.items = category.getChildren();
        // Filtering runs before notifyDataSetChanged, so the views rebind against the filtered
        // list.
        removeExcludedItems();
        notifyDataSetChanged();
    }

    public void setImpressListener(OnCategoryGridItemImpressListener impressListener) {
        this.impressListener = impressListener;
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public TextView subname;
        public ViewGroup itemContainer;
        public ImageView badge;
        public View divider;

        public GridViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            badge = itemView.findViewById(R.id.category_badge);
            itemContainer = itemView.findViewById(R.id.item);
            title = itemView.findViewById(R.id.title);
            subname = itemView.findViewById(R.id.subname);
            divider = itemView.findViewById(R.id.divider);
        }

        public void bind(final CategoryVO category, boolean isEven) {
            title.setText(category.getName());
            subname.setText(category.getSubname());
            // Reset first because holders are recycled; otherwise a cell without a badge would
            // keep the previous child's badge.
            badge.setVisibility(View.GONE);

            if (StringUtil.isNotEmpty(category.getCategoryBadge())) {
                iconManager.loadIcon(category.getCategoryBadge(), badge, com.telvilia.mobile.commonui.R.drawable.mark_new_top_red);
                badge.setVisibility(View.VISIBLE);
            }

            int defaultIcon = iconManager.getDefaultIconResId();
            // The icon manager's default drawable is set directly when there is no icon URL, and
            // it is also passed to loadIcon along with the URL.
            if (category.getResource() != null && category.getResource().getIconUrl() != null) {
                iconManager.loadIcon(category.getResource().getIconUrl(), thumbnail, defaultIcon);
            } else {
                thumbnail.setImageResource(defaultIcon);
            }

            // A new listener is created on each bind and captures this child, so a recycled cell
            // reports the child it shows now.
            ClickHookDispatcher.setOnClickListener(itemContainer, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.setOnCategoryItemClick(category);
                    }
                }
            });

            if (divider != null) {
                divider.setVisibility(isEven ? View.VISIBLE : View.GONE);
            }

            if (!isEven && !isDefaultGroupStyle()) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) thumbnail.getLayoutParams();
                marginLayoutParams.leftMargin = Dp.toPx(thumbnail, 14);
                thumbnail.setLayoutParams(marginLayoutParams);
            }

            // The seller ingress feature flag decides impression reporting: one branch sends the
            // child to the impress listener and the other does nothing.
            FeatureControl.runByFeature(
                    CategoryFeatureControl.INGRESS_POINT_FOR_SELLER.getFeatureId(),
                    () -> sendImpress(category),
                    () -> doNothing());
        }

        private void sendImpress(CategoryVO category) {
            // The impress listener is optional; without one, the impression is dropped.
            if (impressListener != null) {
                impressListener.setOnCategoryItemImpress(category);
            }
        }

        private static void doNothing() {
            return;
        }
    }
}
